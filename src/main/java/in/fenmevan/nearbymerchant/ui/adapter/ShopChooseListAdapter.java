/*
 * Shows shops in a list grouped by letter. Each row shows the shop's index string and its selected
 * state, and the first row of each letter section also shows that section's heading. The section
 * lookups come from the inherited mSectionIndexer. The parent DefaultAdapter receives the same
 * list that is passed to this constructor.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

public class ShopChooseListAdapter extends LetterClassifyAndIndexGroupView.DefaultAdapter {
    public LayoutInflater inflater2;
    /**
     * This is the same list given to the parent constructor, and getView reads rows from it by
     * position.
     */
    public List<ShopModel> shopModels;

    public ShopChooseListAdapter(Context context, List<ShopModel> list) {
        super(context, list);
        this.shopModels = list;
        this.inflater2 = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder holder;
        // A view is inflated and its two text views are looked up only for a fresh row. Reused
        // rows take their holder from the tag.
        if (convertView == null) {
            convertView = this.inflater2.inflate(R.layout.viewholder_letter_index_item, parent, false);
            holder = new LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder) convertView.getTag();
        }
        ShopModel model = shopModels.get(position);
        int selection = mSectionIndexer.getSectionForPosition(position);
        // A row shows the heading only when it is the first position of its section. If a section
        // begins at position 4, row 4 shows its letter while rows 5 onward in that section hide
        // it.
        if (mSectionIndexer.getPositionForSection(selection) == position) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(mSectionIndexer.getSections()[selection]);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.content.setText(model.getIndexString());
        // The selected flag is applied on every bind, so a reused row never keeps another shop's
        // highlight.
        holder.content.setSelected(model.isSelected());
        return convertView;
    }
}
