/*
 * Lists shop types by name, one platform text row per entry. setData swaps the list without
 * notifying, so the caller must refresh the view. getItem returns the whole entity for a click
 * handler to use.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop types of one level, by name.
 */
public class ShopTypeAdapter extends BaseAdapter {

    public Context context;
    public List<ShopTypeEntity.ShopTypesEntity> data = new ArrayList<>();

    public ShopTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ShopTypeEntity.ShopTypesEntity> data) {
        // Null becomes an empty list. Otherwise the list is kept by reference, not copied.
        this.data = data == null ? new ArrayList<>() : data;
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
        // Reuses the recycled row if given, or else inflates the platform one-line row, whose root
        // is a TextView.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        // Only the name is shown; the other fields of the entity stay reachable through getItem.
        tv.setText(data.get(position).getName());
        return tv;
    }
}
