/*
 * Supplies text rows from one string list to both a wheel view and ordinary AdapterViews, with
 * getItem(index, convertView, parent) reusing getView. The row at currPosition is drawn larger and
 * black, and the other rows smaller and gray. Changing the selection through setCurrPosition or
 * setPositionAndSrc therefore redraws every row. Recycled rows keep their TextView as the view
 * tag, which avoids repeated lookups.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.wheelview.WheelViewAdapter;

import java.util.ArrayList;

public class ChooseTimeAdapter extends BaseAdapter implements WheelViewAdapter {
    
    public Context context;
    
    public ArrayList<String> items = new ArrayList<>();
    
    /**
     * Index of the highlighted row. It is not checked against the list size, so an out-of-range
     * value highlights no row.
     */
    public int currPosition;
    
    public ChooseTimeAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getView(index, convertView, parent);
    }
    
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }
    
    @Override
    public int getItemsCount() {
        return items.size();
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end of the list returns the recycled view unchanged.
        if(items.size() <= position)
            return convertView;
        
        TextView tv = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.viewholder_date_choose, parent, false);
            tv = (TextView) convertView.findViewById(R.id.holder_tv_date);
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }
        
        // Style is set on every bind, because a recycled view may still carry the other style.
        if(currPosition == position) {
            applySelectedStyle(tv);
        } else {
            applyNormalStyle(tv);
        }
        
        tv.setText(items.get(position));
        return convertView;
    }
    
    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
        notifyDataSetChanged();
    }
    
    public final void applySelectedStyle(TextView itemView) {
        // setTextSize with a single argument is in sp, so the selected row is 19sp against 17sp
        // for the others.
        itemView.setTextSize(19);
        itemView.setTextColor(context.getResources().getColor(R.color.palette_black));
    }

    public final void applyNormalStyle(TextView itemView) {
        itemView.setTextSize(17);
        itemView.setTextColor(context.getResources().getColor(R.color.gray));
    }
    
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show on the
     * next redraw.
     */
    public void setPositionAndSrc(int currPosition, ArrayList<String> items) {
        this.currPosition = currPosition;
        this.items = items;
        notifyDataSetChanged();
    }
}
