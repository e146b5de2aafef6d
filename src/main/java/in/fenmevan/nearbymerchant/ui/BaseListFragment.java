package in.fenmevan.nearbymerchant.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.view.BaseListView;

/**
 * A fragment showing one list (rvBaseListFragment) inside a pull-to-refresh layout
 * (srlBaseListFragment). Its own layout is fragment_base_list; subclasses with their own layout
 * keep both views under the same ids. Pulling refreshes a BaseListPresenter, reaching the end of
 * the list asks it for more.
 */
public abstract class BaseListFragment<T extends BasePresenter> extends BaseFragment<T> implements BaseListView {

    public RecyclerView rvBaseListFragment;

    public SwipeRefreshLayout srlBaseListFragment;

    /** The layout's root, over which the empty page may be placed. */
    public FrameLayout flContentRoot;

    /**
     * Shown instead of the list when it has no rows: the layout's common empty view, or the one
     * set with setEmptyView.
     */
    public View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (emptyView == null) {
            emptyView = view.findViewById(R.id.common_v_empty);
        }
        if (rvBaseListFragment != null) {
            if (rvBaseListFragment.getLayoutManager() == null) {
                rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            rvBaseListFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMoreData();
                    }
                }
            });
        }
        if (srlBaseListFragment != null) {
            srlBaseListFragment.setOnRefreshListener(this::refreshData);
        }
    }

    /**
     * The end of the list was reached: asks the presenter for the next page.
     */
    public void loadMoreData() {
        if (presenter instanceof BaseListPresenter) {
            ((BaseListPresenter) presenter).loadMore();
        }
    }

    /**
     * The list was pulled down: reloads it from the first page.
     */
    public void refreshData() {
        if (presenter instanceof BaseListPresenter) {
            ((BaseListPresenter) presenter).refresh();
        } else {
            stopRefresh();
        }
    }

    /**
     * Uses view as the empty page, placed over the list (it replaces the previous one).
     */
    public void setEmptyView(View view) {
        if (emptyView != null && emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyView = view;
        if (view != null && view.getParent() == null && getView() instanceof ViewGroup) {
            view.setVisibility(View.GONE);
            ((ViewGroup) getView()).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The text the empty page shows.
     */
    public void setEmptyText(String text) {
        if (emptyView == null) {
            return;
        }
        View tv = emptyView instanceof TextView ? emptyView : emptyView.findViewById(R.id.common_tv_empty);
        if (tv instanceof TextView) {
            ((TextView) tv).setText(text);
        }
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            super.setEmptyPageVisible(visible);
        }
    }

    @Override
    public void startRefresh() {
        if (srlBaseListFragment != null) {
            srlBaseListFragment.setRefreshing(true);
        }
    }

    @Override
    public void stopRefresh() {
        if (srlBaseListFragment != null) {
            srlBaseListFragment.setRefreshing(false);
        }
    }
}
