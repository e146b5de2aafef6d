/*
 * Runs one request per refresh or loadMore through QFBasePresenter.execute and hands the result to
 * the subclass through loadFinish. After each result it hides the error view and shows the empty
 * view if the list is empty. A failure during load-more goes to the list's load-more error, while
 * a refresh failure shows the error view with the message. onFinally stops the refresh indicator
 * and hides load-more.
 */
package com.cyrabex.qtsdk.ui.mvp.presenter;

import android.content.Context;

import com.cyrabex.qtsdk.core.interactor.BaseObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseListView;

import io.reactivex.Observable;

/**
 * Presenter of a paged list: refresh loads the first page, loadMore the next; the view is told when
 * loading stops, when nothing more comes and when the list is empty.
 */
public abstract class QFBaseListPresenter<V extends QFBaseListView, M> extends QFBasePresenter<V> {

    /**
     * Passed to loadFinish, and also decides which error path a failed load takes.
     */
    public enum LoadType {REFRESH, LOAD_MORE}

    protected final Context context;

    public QFBaseListPresenter(Context context) {
        this.context = context;
    }

    public void refresh() {
        load(LoadType.REFRESH);
    }

    public void loadMore() {
        load(LoadType.LOAD_MORE);
    }

    private void load(LoadType type) {
        // createRequest is called right away on the calling thread, so any paging state it reads
        // must be set before load runs.
        execute(createRequest(), new BaseObserver<M>() {
            @Override
            public void onNext(M m) {
                loadFinish(m, type);
                // loadFinish runs first, so getDataListSize already counts the new items when the
                // empty view is decided.
                mView.setErrorViewVisible(false, null);
                mView.setEmptyViewVisible(getDataListSize() == 0);
            }

            @Override
            public void onError(Throwable e) {
                if (type == LoadType.LOAD_MORE) {
                    // A load-more failure leaves the list already shown and the error view
                    // untouched.
                    mView.loadMoreError(e);
                } else {
                    mView.setErrorViewVisible(true, e.getMessage());
                }
                // BaseObserver's own error handling runs after the view has been updated.
                super.onError(e);
            }

            @Override
            public void onFinally() {
                mView.stopRefresh();
                mView.hideLoadMore();
            }
        });
    }

    public abstract Observable<M> createRequest();

    public abstract void loadFinish(M data, LoadType loadType);

    public abstract int getDataListSize();
}
