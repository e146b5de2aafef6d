/*
 * Builds its child views in code: a SwipeRefreshLayout wrapping a BaseRecyclerView, with a centred
 * TextView layered over both for the empty or error page. Callers switch pull-down refresh on or
 * off, set the adapter, and show or hide the page tip. The error and empty methods share that one
 * TextView, so whichever is called last decides what it shows. LoadMoreAdapter passes
 * RecyclerView's adapter callbacks one to one to its getChild* and create/bind-child methods.
 */
package com.cyrabex.qtsdk.ui.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull-down refresh and an empty/error page shown over it.
 */
public class RecyclerViewWithRefresh extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final BaseRecyclerView recyclerView;
    private final TextView pageTip;

    public RecyclerViewWithRefresh(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        // Built with null attributes, so its only setup is the layout manager its own constructor
        // sets.
        recyclerView = new BaseRecyclerView(context, null);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageTip = new TextView(context);
        pageTip.setGravity(Gravity.CENTER);
        pageTip.setVisibility(GONE);
        // Added after the refresh layout, so when visible it is drawn on top and, matching the
        // parent's size, covers the list.
        addView(pageTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPullDownRefresh(boolean enabled) {
        // Passing false stops the swipe gesture from starting a refresh.
        refreshLayout.setEnabled(enabled);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does exactly what setEmptyPageVisible does.
     */
    public void setErrorPageVisible(boolean visible, String title, int image) {
        showPage(visible, title, image);
    }

    public void setEmptyPageVisible(boolean visible, String title, int image) {
        showPage(visible, title, image);
    }

    /**
     * Text and drawable are set even when hiding, so the hidden view keeps the last title and
     * image. image is a drawable resource id placed above the text, and 0 shows none.
     */
    private void showPage(boolean visible, String title, int image) {
        pageTip.setVisibility(visible ? VISIBLE : GONE);
        pageTip.setText(title);
        pageTip.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Adapter of the list's own rows ("child" items); subclasses report their rows through the
     * getChild* methods.
     */
    public abstract static class LoadMoreAdapter<VH extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<VH> {

        protected final Context mContext;
        /**
         * Null until setOnClickListener is called; nothing in this class invokes it.
         */
        protected OnItemClickListener mClickListener;

        public LoadMoreAdapter(Context context) {
            mContext = context;
        }

        public void setOnClickListener(OnItemClickListener listener) {
            mClickListener = listener;
        }

        public abstract void updateData(D data);

        public abstract int getChildItemCount();

        public abstract int getChildItemViewType(int position);

        public abstract VH onCreateChildViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int childViewType);

        public abstract void onBindChildViewHolder(@NonNull VH holder, int childPosition);

        @Override
        public int getItemCount() {
            // The count and positions pass through unchanged, so child position equals adapter
            // position and no header or footer rows are added.
            return getChildItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getChildItemViewType(position);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater comes from the parent's context, not from mContext.
            return onCreateChildViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            onBindChildViewHolder(holder, position);
        }
    }
}
