/*
 * Makes a RecyclerView act like a pager that settles on one item at a time. A fling is slowed by
 * flingScale and then redirected to the neighbouring position in the fling direction. A drag
 * records the centred child; when scrolling goes idle, the pager moves one item back or forward if
 * that child moved more than pageSwipeRatio of its width, and otherwise snaps back. Both scroll-to
 * methods update currentPosition, and smoothScrollToPosition also reports the new position to the
 * optional page listener.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.R;

public class RecycleViewPager extends RecyclerView {

    /**
     * Fraction of an item's width a drag must exceed to change page: 0.25 on an 800 px item means
     * 200 px. initAttrs can override this value and flingScale from XML.
     */
    public float pageSwipeRatio = 0.25f;
    /**
     * Multiplier applied to both fling velocities before the fling is passed on.
     */
    public float flingScale     = 0.15f;
    /**
     * State of the drag in progress: the child spanning the centre when dragging began and its
     * left edge at that moment; centerChild is cleared when the drag is resolved on idle.
     */
    public View  centerChild;
    public int   scrollStartLeft;
    public boolean isDragging;
    public int     currentPosition;
    public OnPageChangeListener pageChangeListener;

    public RecycleViewPager(Context context) {
        this(context, null);
    }

    public RecycleViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleViewPager(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    public final void scrollToAdjacentPage(int velocityX) {
        if (getChildCount() > 0) {
            smoothScrollToPosition(getAdjacentPosition(currentPosition, velocityX));
        }
    }

    // Falls back to the last child checked when none spans the center.
    public final View findCenterChild(RecyclerView rv) {
        View retChild = null;
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            retChild = child;
            if (isChildCentered(this, child)) {
                break;
            }
        }
        return retChild;
    }

    /**
     * A positive velocity moves forward, clamped to the last item; zero or negative moves back,
     * clamped to 0. With 5 items, a forward fling from position 4 stays on 4.
     */
    public final int getAdjacentPosition(int currentPosition, int velocityX) {
        if (velocityX > 0) {
            return Math.min(currentPosition + 1, getItemCount() - 1);
        } else {
            return Math.max(currentPosition - 1, 0);
        }
    }

    /**
     * Reads two floats from the RecycleViewPager styleable by index, keeping the field defaults
     * for any attribute that is absent; nothing is read when the view is built without attributes.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecycleViewPager);
            pageSwipeRatio = ta.getFloat(1, 0.25f);
            flingScale = ta.getFloat(0, 0.15f);
            ta.recycle();
        }
    }

    public final boolean isChildCentered(RecyclerView rv, View child) {
        int[] rvPosition = new int[2];
        int[] childPosition = new int[2];
        rv.getLocationOnScreen(rvPosition);
        child.getLocationOnScreen(childPosition);
        // A child counts as centred when its left edge is left of the centre line and its right
        // edge is at or past it. For a RecyclerView at x 0 with width 1080, the centre is 540; a
        // child at 400 with width 300 reaches 700, so it is centred. Screen coordinates make
        // parent offsets irrelevant.
        int rvCenterX = rvPosition[0] + rv.getWidth() / 2;
        return childPosition[0] < rvCenterX && childPosition[0] + child.getWidth() >= rvCenterX;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A 2000 px/s fling becomes 300 px/s at a scale of 0.15. When the fling is accepted and
        // the layout manager scrolls horizontally, an explicit smooth scroll to the adjacent page
        // follows, using the unscaled velocity's sign.
        boolean isFling = super.fling((int) (velocityX * flingScale), (int) (velocityY * flingScale));
        if (isFling) {
            RecyclerView.LayoutManager lm = getLayoutManager();
            if (lm == null) {
                Log.e("RecycleViewPager", "fling: the LayoutManager of RecyclerView is "+ lm);
                return isFling;
            }
            if (lm.canScrollHorizontally()) {
                scrollToAdjacentPage(velocityX);
            }
        }
        return isFling;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Acts only when a drag was released without a fling; idle after a fling or after
                // a programmatic scroll skips this block.
                if (isDragging) {
                    int itemWidth = centerChild.getWidth();
                    int totalDistance = centerChild.getLeft() - scrollStartLeft;
                    int centerAdapterPosition = getChildAdapterPosition(centerChild);
                    // For an 800 px item, moving right by more than 200 px selects the previous
                    // position, moving left by more than 200 px selects the next one (clamped to
                    // the last item), and anything smaller snaps back to the same item. From
                    // position 0, a rightward drag gives -1, which equals NO_POSITION, so no
                    // scroll starts.
                    if (totalDistance > itemWidth * pageSwipeRatio) {
                        centerAdapterPosition -= 1;
                    } else if (totalDistance < -itemWidth * pageSwipeRatio) {
                        centerAdapterPosition = Math.min(centerAdapterPosition + 1, getItemCount() - 1);
                    }
                    if (centerAdapterPosition != RecyclerView.NO_POSITION) {
                        smoothScrollToPosition(centerAdapterPosition);
                    }
                    isDragging = false;
                    centerChild = null;
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // The child at the centre when the finger starts moving is the reference whose
                // left edge measures the drag distance.
                centerChild = findCenterChild(this);
                scrollStartLeft = centerChild.getLeft();
                isDragging = true;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                // A drag released with a fling passes through settling, so clearing the flag here
                // stops the later idle state from overriding the fling's adjacent-page scroll.
                isDragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Keeps currentPosition in step so the next fling counts from here; unlike
        // smoothScrollToPosition, it does not notify the page listener.
        currentPosition = position;
    }

    public void setOnPageChangeListener(
            OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        currentPosition = position;
        // The listener is optional; with none set, only currentPosition changes.
        if(this.pageChangeListener != null){
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * No-op implementation, so a caller can subclass it and override only the callbacks it needs.
     */
    public static class DefaultPageChangeListener implements OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int position) {
            // ignore
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ignore
        }

        @Override
        public void onPageSelected(int position) {
            // ignore
        }
    }

    /**
     * Within this class only onPageSelected is ever invoked, from smoothScrollToPosition.
     */
    public interface OnPageChangeListener {

        void onPageScrollStateChanged(int position);

        void onPageScrolled(int position, float positionOffset,
                                        int positionOffsetPixels);

        void onPageSelected(int position);
    }
}
