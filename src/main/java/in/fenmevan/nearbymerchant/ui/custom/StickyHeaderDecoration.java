/*
 * Draws sticky group headers for a RecyclerView whose items share header ids from a
 * StickyHeaderAdapter. getItemOffsets leaves room above the first item of each group equal to its
 * header's height. onDrawOver then draws a header into that room, and also pins a header at the
 * top for the first visible child. Header holders are built, bound and measured once per id and
 * kept in headerCache. They are never rebound, so clearHeaderCache must be called when header
 * content changes.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.ui.adapter.StickyHeaderAdapter;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public StickyHeaderAdapter adapter;
    /**
     * Maps a header id to its holder, which is already bound and laid out.
     */
    public ArrayMap<Long, RecyclerView.ViewHolder> headerCache;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        headerCache = new ArrayMap<>();
    }

    // 吸顶的View的位置
    public final int getHeaderTop(View view) {
        // Adding translationY keeps headers aligned with items while they animate.
        return view.getTop() + (int)view.getTranslationY();
    }

    public final RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int position){
        long key = adapter.getHeaderId(position);
        // A cached holder is returned as is, without rebinding for this position.
        if (headerCache.containsKey(key)) {
            return headerCache.get(key);
        } else {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;
            adapter.onBindHeaderViewHolder(holder, position);
            // The header is measured at the parent's exact width and with unlimited height, minus
            // the parent's padding, using its own layout params. It is then laid out at the
            // origin, since it is never attached to the RecyclerView.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
            return holder;
        }
    }

    public final int getHeaderOffset(RecyclerView parent, View firstView, View header, int adapterPos, int firstChildIndex) {
        // The default places the header just above firstView, in the gap that getItemOffsets
        // reserved.
        int offset = getHeaderTop(firstView) - header.getHeight();
        // Only the first visible child gets the pinning and push-up logic; later group starts keep
        // the default offset.
        if (firstChildIndex == 0) {
            int childCount = parent.getChildCount();
            final long currentId = adapter.getHeaderId(adapterPos);
            for (int i = 1; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    long nextId = adapter.getHeaderId(position);
                    if (nextId != currentId) {
                        final View next = parent.getChildAt(i);
                        RecyclerView.ViewHolder nextHolder = getHeaderViewHolder(parent, position);
                        // The next group's header occupies the space just above its first item, so
                        // the current header must end above both. For example, with two 40 px
                        // headers and the next item's top at 60, nextOffset is 60 - 80 = -20, and
                        // the current header is drawn 20 px above the top edge.
                        final int headerHeight = header.getHeight() + nextHolder.itemView.getHeight();
                        int nextOffset = getHeaderTop(next) - headerHeight;
                        // the next header pushes the current one up
                        if (nextOffset < 0) {
                            return nextOffset;
                        }
                        break;
                    }
                }
            }
            // The header is pinned at the top: a first view at top 10 with a 40 px header gives
            // -30, which is clamped to 0.
            offset = Math.max(0, offset);
        }
        return offset;
    }

    public void clearHeaderCache() {
        headerCache.clear();
    }

    // 是否是具有相同header的Item中第一个Item
    public final boolean isHeaderPosition(int position) {
        // Position 0 always starts a group. With header ids [1, 1, 2], positions 0 and 2 are
        // header positions.
        if (position == 0) {
            return true;
        }
        long id = adapter.getHeaderId(position);
        long previousId = adapter.getHeaderId(position - 1);
        return id != previousId;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(position != RecyclerView.NO_POSITION){
            // Only the first item of each group gets top space, equal to its header's measured
            // height; other items get none.
            outRect.set(0, isHeaderPosition(position) ?
                    getHeaderViewHolder(parent, position).itemView.getHeight() : 0, 0, 0);
        } else {
            // Children without an adapter position, such as items being removed, get no extra
            // space.
            outRect.set(0,0,0,0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);

            if(adapterPos != RecyclerView.NO_POSITION
                    && (layoutPos == 0 || isHeaderPosition(adapterPos))){
                final View header = getHeaderViewHolder(parent, adapterPos).itemView;
                // Save and restore keep this translation from shifting the next header drawn or
                // anything drawn after it.
                canvas.save();
                final int left = child.getLeft();
                final int top = getHeaderOffset(parent, child, header, adapterPos, layoutPos);
                canvas.translate(left, top);
                header.draw(canvas);
                canvas.restore();
            }
        }
    }
}
