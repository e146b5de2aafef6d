/*
 * Shows five fixed-height rows centred on currentItem and rebuilds them from a WheelViewAdapter
 * whenever the adapter, its data, the cyclic flag or the current row changes. Touch drags move the
 * current row through setCurrentItem one or more rows at a time. Slots outside the data take the
 * adapter's empty view unless the wheel is cyclic, in which case indexes wrap around.
 */
package in.fenmevan.nearbymerchant.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker showing the current row in the middle with its neighbours above and below.
 * Dragging by one row height moves the current row by one; scrolling listeners hear when a drag
 * starts and ends.
 */
public class WheelView extends LinearLayout {

    /**
     * The number of slots shown at once; the current row sits in the middle, with two above and
     * two below.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    private final WheelRecycle recycle = new WheelRecycle(this);
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastY;
    private float dragged;

    /**
     * Any change or invalidation of the adapter's data rebuilds the rows.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateView();
        }

        @Override
        public void onInvalidated() {
            updateView();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Unregistering the observer stops changes in the old adapter from rebuilding this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        recycle.clearAll();
        updateView();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        updateView();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With no adapter or no rows, the call is ignored and currentItem keeps its value.
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps into 0..count-1 even for negative input: with 10 rows, -1 becomes 9 and 12
            // becomes 2.
            index = ((index % count) + count) % count;
        } else {
            // Clamps to the ends: with 10 rows, -3 becomes 0 and 12 becomes 9.
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        updateView();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    /**
     * Rebuilds the shown rows from the adapter around the current row.
     */
    public void updateView() {
        // Pulls currentItem back to the last row when the data has shrunk below it.
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0
                && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = viewAdapter.getItemsCount() - 1;
        }
        // With the current row at 0, first is -2. In a non-cyclic wheel of 10 rows, slots -2 and
        // -1 get empty views, while a cyclic one shows rows 8 and 9 there.
        int first = currentItem - VISIBLE_ITEMS / 2;
        recycle.recycleItems(this, first, new ItemsRange(first, 0));
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        for (int i = first; i < first + VISIBLE_ITEMS; i++) {
            View view;
            if (count > 0 && (cyclic || (i >= 0 && i < count))) {
                view = viewAdapter.getItem(((i % count) + count) % count, recycle.getItem(), this);
            } else {
                view = viewAdapter.getEmptyItem(recycle.getEmptyItem(), this);
            }
            // A blank view stands in for null so that every slot keeps its height.
            if (view == null) {
                view = new View(getContext());
            }
            // A view can have only one parent, so a view still attached elsewhere is detached
            // before it is added here.
            if (view.getParent() != null) {
                ((LinearLayout) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
        }
    }

    private int itemHeight() {
        // Forty density-independent pixels, e.g. 80 px at density 2. This is also the drag
        // distance that moves one row.
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                lastY = event.getY();
                dragged = 0;
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes dragged positive and moves to later rows. The cast
                // truncates toward zero and only whole rows are subtracted, so the remainder
                // carries over: with 80 px rows, a 170 px upward drag moves two rows and leaves 10
                // px.
                dragged += lastY - event.getY();
                lastY = event.getY();
                int steps = (int) (dragged / itemHeight());
                if (steps != 0) {
                    dragged -= steps * itemHeight();
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
