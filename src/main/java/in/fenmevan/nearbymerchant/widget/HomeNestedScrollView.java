/*
 * A ScrollView that, while its content is scrolled to the very top, reports each vertical drag
 * step to a listener, which may take over the step, for example to show a pull-to-refresh offset.
 * Drags that move more sideways than vertically are not intercepted. lastX and lastY are shared by
 * the intercept and touch handlers. The listener is told when a touch begins and when it ends or
 * is cancelled.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;

public class HomeNestedScrollView extends ScrollView {
    public float lastY = 0;
    public float lastX = 0;
    public PullToRefreshOffsetChangeListener changeListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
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
                // For example, a move of 30px across and 10px down returns false and skips the
                // ScrollView's own intercept check for this event.
                if (Math.abs(xDiff) > Math.abs(yDiff)) {
                    return false;
                }
                // A lastY of 0 is the reset value left by an up or cancel, so a move that arrives
                // in that state takes the current y as its starting point.
                if (lastY == 0) {
                    lastY = ev.getY();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float scrollY = getScrollY();
                float newY = ev.getY();
                // The offset is the change since the previous move, not since the touch went down;
                // for example, a lastY of 100 and a new y of 130 give an offset of 30.
                float offset = newY - lastY;
                lastY = newY;
                // The listener is consulted only at scroll position 0 and only for a non-zero
                // step.
                if (scrollY == 0 && changeListener != null && offset != 0) {
                    boolean handled = changeListener.onOffsetChanged(offset);
                    if (handled) {
                        // restart the scroll gesture from the current position
                        MotionEvent downEvent = MotionEvent.obtain(System.nanoTime(), 0, MotionEvent.ACTION_DOWN, ev.getX(), ev.getY(), 0);
                        // ScrollView takes its drag start from a down event, so the distance the
                        // listener consumed is not also applied to the content on the next move.
                        super.onTouchEvent(downEvent);
                    }
                    // When the listener took the step, the move is not passed to the ScrollView,
                    // so the content does not scroll.
                    return handled || super.onTouchEvent(ev);
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting lastY makes the next gesture start fresh; after notifying the
                // listener, the event falls through to the ScrollView's default handling.
                lastY = 0;
                if (changeListener != null) {
                    changeListener.onTouchCancel();
                }
        }
        return super.onTouchEvent(ev);
    }

    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeListener(PullToRefreshOffsetChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface PullToRefreshOffsetChangeListener {
        boolean onOffsetChanged(float offset);
        void onTouchCancel();
        void onTouchBegin();
    }
}
