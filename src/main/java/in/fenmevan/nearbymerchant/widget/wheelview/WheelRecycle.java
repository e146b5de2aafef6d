/*
 * Pools item views removed from a WheelView for reuse. recycleItems removes children whose index
 * is outside the visible range. On a non-cyclic wheel, views whose index falls outside the adapter
 * count go to the empty-item pool, and the others go to the item pool. getItem and getEmptyItem
 * hand views back first in, first out; each list is created on its first add.
 */
package in.fenmevan.nearbymerchant.widget.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel items to reuse.
 */
public class WheelRecycle {

    // Cached items
    public List<View> recycledItems;

    // Cached empty items
    public List<View> recycledEmptyItems;

    public WheelView wheelView;

    public WheelRecycle(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Creates the list when it is null, so callers must keep the returned reference.
     */
    public final List<View> addToList(View view, List<View> items) {
        if (items == null) {
            items = new LinkedList<>();
        }
        items.add(view);
        return items;
    }

    public final View pollFirstView(List<View> items) {
        if (items != null && items.size() > 0) {
            View view = items.get(0);
            items.remove(0);
            return view;
        }

        return null;
    }

    public final void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // On a cyclic wheel every index counts as a real item.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            recycledEmptyItems = addToList(view, recycledEmptyItems);
        } else {
            while (index < 0) {
                index += count;
            }
            recycledItems = addToList(view, recycledItems);
        }
    }

    public void clearAll() {
        if (recycledItems != null) {
            recycledItems.clear();
        }
        if (recycledEmptyItems != null) {
            recycledEmptyItems.clear();
        }
    }

    public View getEmptyItem() {
        return pollFirstView(recycledEmptyItems);
    }

    public View getItem() {
        return pollFirstView(recycledItems);
    }

    /**
     * Child i holds adapter index `index`. Removing a child shifts later ones down, so i advances
     * only when a child is kept. Returns the new first index: with firstItem 3, children 3 to 5
     * and range 4 to 5, child 3 is recycled and 4 is returned.
     */
    public int recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) {
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }
}
