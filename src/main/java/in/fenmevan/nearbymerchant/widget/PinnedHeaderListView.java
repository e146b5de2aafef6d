/*
 * Overlays a header view at the top of the list: the header is measured and laid out here, but
 * drawn after the children so it covers them. For the first visible position, the adapter decides
 * whether the header is hidden, fixed at the top, or being pushed up, and it sets the header's
 * content and alpha. onMeasure records headerWidth and headerHeight, onLayout places the header
 * and reapplies the state, and configureHeaderView repositions the header for a given position.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.cyrabex.essential.widget.NeverOverScrollListView;

public class PinnedHeaderListView extends NeverOverScrollListView {
    public PinnedHeaderAdapter adapter;
    public View headerView;

    public boolean headerVisible;

    public int headerWidth;

    public int headerHeight;

    public PinnedHeaderListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context) {
        super(context);
    }


    /**
     * An adapter that does not implement PinnedHeaderAdapter makes the cast below throw
     * ClassCastException.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (PinnedHeaderAdapter) adapter; //将adapter提升为PinnedHeaderAdapter
    }

    /**
     * 配置顶滚的header，既header跟着item上拉
     * @param position 第一个可见item的位置
     */
    public void configureHeaderView(int position) {
        if (headerView == null) {
            return;
        }

        int state = adapter.getPinnedHeaderState(position);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE: {
                headerVisible = false;
                break;
            }

            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: {
                adapter.configurePinnedHeader(headerView, position, 255);
                // The header is relaid out only when it has moved, so repeated calls while it
                // stays pinned do no layout work.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            }

            // With a 60 px header and the first child's bottom at 45, y is -15 and alpha is
            // 255*45/60 = 191, so the header slides up and fades as the next section arrives.
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                firstView.getHeight();
                // The offset uses the header's laid-out height, but the layout bottom uses the
                // measured headerHeight field.
                int headerHeight = headerView.getHeight();
                int y;
                int alpha;
                if (bottom < headerHeight) {
                    y = (bottom - headerHeight);
                    alpha = 255 * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = 255;
                }
                adapter.configurePinnedHeader(headerView, position, alpha);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, this.headerHeight + y);
                }
                headerVisible = true;
                break;
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after super places the header above the list children.
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        // 把要顶部显示的View给'post'上去了，所以要去掉fading效果
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            // The header is reset to the top before the adapter state moves it, so each layout
            // starts from a known place.
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs, so it can take the full width
            // available to the list.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    /**
     * The states returned by getPinnedHeaderState select the cases in configureHeaderView; any
     * other value leaves headerVisible unchanged.
     */
    public interface PinnedHeaderAdapter {

        public static final int PINNED_HEADER_GONE = 0;
        public static final int PINNED_HEADER_VISIBLE = 1;
        public static final int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Configures the pinned header view to match the first visible list item.
         *
         * @param header   The pinned header view.
         * @param position The position of the header.
         * @param alpha    The alpha value of the header view.
         */
        void configurePinnedHeader(View header, int position, int alpha);

        /**
         * Returns the state of the pinned header for the specified position.
         * The return value should be one of
         * {@link #PINNED_HEADER_GONE}, {@link #PINNED_HEADER_VISIBLE}
         * or {@link #PINNED_HEADER_PUSHED_UP}.
         *
         * @param position The position to check.
         * @return The state of the header for the given position.
         */
        int getPinnedHeaderState(int position);
    }
}
