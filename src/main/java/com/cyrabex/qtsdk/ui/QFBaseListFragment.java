package com.cyrabex.qtsdk.ui;

import com.cyrabex.qtsdk.ui.mvp.presenter.QFBaseListPresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseListView;

/**
 * A page holding a list; the refresh and load-more callbacks do nothing unless a list overrides
 * them.
 */
public abstract class QFBaseListFragment<P extends QFBaseListPresenter<?, ?>, M> extends QFBaseFragment<P>
        implements QFBaseListView<M> {

    @Override
    public void showRefresh() {
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void hideLoadMore() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void loadMoreError(Throwable throwable) {
    }
}
