/*
 * Wraps another RecyclerView adapter and lays out positions as headers, then the inner adapter's
 * rows, then footers. The header and footer views are held in two lists. Their view types count up
 * from two negative bases, so getItemViewType and onCreateViewHolder can map a type back to its
 * view without asking the inner adapter. An observer on the inner adapter forwards its change
 * events, shifted by the header count. Adding or removing a header or footer refreshes the whole
 * list.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows header views before its rows and footer views after them.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types run up from Integer.MIN_VALUE and footer types up from MIN_VALUE / 2; for
     * example, the second header has type MIN_VALUE + 1. onCreateViewHolder treats any type in
     * these ranges as a header or footer, so inner adapter types must stay outside them.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Inner rows sit after the headers, so range events are shifted by the header count at the
        // time of the event. For example, with 2 headers an insert at inner position 0 is reported
        // at position 2.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full refresh instead of being shifted.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        // Refreshes only when the view was in the list; removing an unknown view does nothing.
        if (headerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        // Gives only the first header, or null when none has been added.
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers and 5 inner rows, positions 0 and 1 are headers and positions 2 to 6 are
        // inner positions 0 to 4. Position 7 is the first footer, with type TYPE_FOOTER_BASE + 0.
        int inner = innerAdapter.getItemCount();
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        } else if (position < headerViews.size() + inner) {
            return innerAdapter.getItemViewType(position - headerViews.size());
        }
        return TYPE_FOOTER_BASE + position - headerViews.size() - inner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type in a header or footer range maps back to its index in that list; any other type
        // is created by the inner adapter.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            return holderFor(headerViews.get(viewType - TYPE_HEADER_BASE));
        } else if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return holderFor(footerViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders have nothing to bind, so only inner positions are forwarded,
        // shifted back by the header count.
        int pos = position - headerViews.size();
        if (pos >= 0 && pos < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, pos);
        }
    }

    private static RecyclerView.ViewHolder holderFor(View view) {
        // A view can have only one parent, and RecyclerView cannot add a view that already has
        // one, so the view is detached before a new holder wraps it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // A view without layout params gets full width and wrap-content height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
