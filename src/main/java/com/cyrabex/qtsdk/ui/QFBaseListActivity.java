/*
 * Provides a base list screen that binds a list presenter to a list view of items of type M; each
 * refresh and load-more callback here is empty until a subclass overrides it.
 */
package com.cyrabex.qtsdk.ui;

import com.cyrabex.qtsdk.ui.mvp.presenter.QFBaseListPresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseListView;

public abstract class QFBaseListActivity<P extends QFBaseListPresenter<?, ?>,
        M> extends QFBaseActivity<P>
        implements QFBaseListView<M> {

    @Override
    public void showRefresh() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void hideLoadMore() {
    }

    @Override
    public void loadMoreError(Throwable tr) {
    }

    @Override
    public void showNoMore() {
    }

}
