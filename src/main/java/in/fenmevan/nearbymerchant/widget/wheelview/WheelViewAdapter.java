package in.fenmevan.nearbymerchant.widget.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a {@link WheelView}.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The view of row index, reusing convertView when it is not null.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * The view of a slot before the first or after the last row; null for none.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
