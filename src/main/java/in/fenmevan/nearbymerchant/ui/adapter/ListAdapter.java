/*
 * Shows a list of strings for a list dialog, one TextView per row, and reuses row views through a
 * ViewHolder kept in each view's tag.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.util.List;

public class ListAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;

    public ListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // stored in the tag saves the findViewById lookup.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_dialog_item, viewGroup, false);
            TextView textView = view.findViewById(R.id.tv_content);
            holder = new ViewHolder();
            holder.textView = textView;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.textView.setText(items.get(i));
        return view;
    }

    public class ViewHolder {
        public TextView textView;
    }
}
