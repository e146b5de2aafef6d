/*
 * Feeds one column of a two-level picker into an AdapterView, one line of text per row. setData
 * replaces the rows and setEnable records which index is current. getView paints that row white
 * and selected, but only when the adapter was built with TYPE_GROUP. Neither setter calls
 * notifyDataSetChanged, so the caller must refresh the list after changing the data or the index.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one column of a two-level choice (type 0: groups, type 1: children). In the group
 * column the current group (setEnable) is shown selected.
 */
public class CustomArrayAdapter extends BaseAdapter {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    public Context context;
    public int type;
    public List<String> data = new ArrayList<>();
    /**
     * -1 matches no position, so no row is marked until setEnable is called.
     */
    public int enableIndex = -1;

    public CustomArrayAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<String> data) {
        // Null becomes an empty list, so getCount returns 0 instead of failing. A non-null list is
        // kept by reference, so later changes to it show up on the next refresh.
        this.data = data == null ? new ArrayList<>() : data;
    }

    /**
     * Marks the row at index as the current one.
     */
    public void setEnable(int index) {
        this.enableIndex = index;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, or else inflates the platform's one-line row,
        // whose root is a TextView, so the cast holds.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        tv.setText(data.get(position));
        // A child column never marks a row. In a group column with enableIndex 2, only row 2 is
        // current.
        boolean current = type == TYPE_GROUP && position == enableIndex;
        // Both the background and the selected state are set on every call, so a recycled row that
        // was current before is reset.
        tv.setBackgroundColor(current ? Color.WHITE : Color.TRANSPARENT);
        tv.setSelected(current);
        return tv;
    }
}
