/*
 * A RecyclerView version of the same pull-to-top pattern. While the first item is fully visible,
 * each vertical drag step goes to a listener of HomeNestedScrollView's interface type, which may
 * take over the step. Drags that move more sideways than vertically are not intercepted. Unlike
 * the scroll view, the intercept handler updates lastX and lastY on every vertical move, and
 * onTouchEvent measures its offsets from those values.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public class HomePDRRecycleView extends RecyclerView {
    public float lastY = 0;
    public float lastX = 0;
    public HomeNestedScrollView.PullToRefreshOffsetChangeListener changeListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A NoClassDefFoundError raised while tracking positions is printed and the event still
        // reaches the RecyclerView's own intercept logic.
        try {
            int action = MotionEventCompat.getActionMasked(ev);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    lastX = ev.getX();
                    if (changeListener != null) {
                        changeListener.onTouchBegin();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float yDiff = ev.getY() - lastY;
                    float xDiff = ev.getX() - lastX;
                    // When sideways movement is larger than vertical movement, the event is not
                    // intercepted and the superclass intercept check is skipped.
                    if (Math.abs(xDiff) > Math.abs(yDiff)) {
                        return false;
                    }
                    // Saving both coordinates on each vertical move means the next comparison
                    // looks only at the latest step, not at the whole drag.
                    lastY = ev.getY();
                    lastX = ev.getX();
                    break;
            }
        }catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Without a LinearLayoutManager, or with none set, this returns false and the listener is
     * never consulted. It also returns false when the first item is only partly visible or the
     * list is empty, since the position found is then not 0.
     */
    public final boolean isAtTop() {
        LayoutManager manager = getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only logs the y position; the down event itself goes to the default handling
                // below.
                Timber.d("onTouchEvent: ACTION_DOWN = %f", ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = ev.getY();
                // The offset is the change since the last recorded y; for example, going from 200
                // to 185 gives -15.
                float offset = newY - lastY;
                lastY = newY;
                if (isAtTop() && changeListener != null && offset != 0) {
                    boolean handled = changeListener.onOffsetChanged(offset);
                    if (handled) {
                        // Keeps the list pinned at its first item while the listener is consuming
                        // the drag.
                        scrollToPosition(0);
                        // restart the scroll gesture from the current position
                        MotionEvent downEvent = MotionEvent.obtain(System.nanoTime(), 0, MotionEvent.ACTION_DOWN, ev.getX(), ev.getY(), 0);
                        // A down event at the current point resets the RecyclerView's drag start,
                        // so the consumed distance is not scrolled again on the next move.
                        super.onTouchEvent(downEvent);
                    }
                    // A step the listener handled is not passed on, so the list does not scroll
                    // for it.
                    return handled || super.onTouchEvent(ev);
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting lastY and notifying the listener happen before the event falls through
                // to the default up or cancel handling.
                lastY = 0;
                if (changeListener != null) {
                    changeListener.onTouchCancel();
                }
        }
        return super.onTouchEvent(ev);

    }

    public HomePDRRecycleView(Context context) {
        super(context);
    }

    public HomePDRRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePDRRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChangeListener(HomeNestedScrollView.PullToRefreshOffsetChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface PullToRefreshOffsetChangeListener {
        boolean onOffsetChanged(float offset);
        void onTouchCancel();
        void onTouchBegin();
    }
}
