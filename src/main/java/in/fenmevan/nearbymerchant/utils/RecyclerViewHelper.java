/*
 * Translates RecyclerView holder positions, and applies header and footer edits, for lists whose
 * adapter is a HeaderAndFooterRecyclerViewAdapter. Each method reads the adapter currently set on
 * the view at call time. For that adapter type, the position getters subtract the header count and
 * the add and remove calls delegate to it. Any other adapter, or none, gets raw positions and
 * silent no-ops. The adapter must therefore be attached before headers or footers are added.
 */
package in.fenmevan.nearbymerchant.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.widget.HeaderAndFooterRecyclerViewAdapter;

public class RecyclerViewHelper {

    /**
     * Returns a data index rather than a raw adapter position. Example: with one header, the
     * holder at adapter position 3 maps to 2, and the header itself maps to -1.
     */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            int headerViewCount = headerAndFooterRecyclerViewAdapter.getHeaderViewsCount();
            if (headerViewCount > 0) {
                return viewHolder.getAdapterPosition() - headerViewCount;
            } else {
                return viewHolder.getAdapterPosition();

            }

        } else {
            return viewHolder.getAdapterPosition();
        }
    }

    /**
     * Applies the same header offset as getAdapterPosition, but to the layout position, which
     * reflects the latest layout pass rather than pending adapter changes.
     */
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            int headerViewCount = headerAndFooterRecyclerViewAdapter.getHeaderViewsCount();
            if (headerViewCount > 0) {
                return viewHolder.getLayoutPosition() - headerViewCount;
            } else {
                return viewHolder.getLayoutPosition();

            }

        } else {
            return viewHolder.getLayoutPosition();
        }
    }

    public static void addHeaderView(RecyclerView recyclerView, View headerView) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            headerAndFooterRecyclerViewAdapter.addHeaderView(headerView);
        }
    }

    /**
     * Removes only the view the adapter returns from getHeaderView, and only when at least one
     * header is present; with none, the call does nothing.
     */
    public static void removeHeaderView(RecyclerView recyclerView) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (headerAndFooterRecyclerViewAdapter.getHeaderViewsCount() > 0) {
                headerAndFooterRecyclerViewAdapter.removeHeaderView(headerAndFooterRecyclerViewAdapter.getHeaderView());
            }
        }
    }

    public static void addFooterView(RecyclerView recyclerView, View footerView) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            headerAndFooterRecyclerViewAdapter.addFooterView(footerView);
        }
    }

    /**
     * Mirrors removeHeaderView for footers, guarded by the footer count.
     */
    public static void removeFooterView(RecyclerView recyclerView) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (headerAndFooterRecyclerViewAdapter.getFooterViewsCount() > 0) {
                headerAndFooterRecyclerViewAdapter.removeFooterView(headerAndFooterRecyclerViewAdapter.getFooterView());
            }
        }
    }
}
