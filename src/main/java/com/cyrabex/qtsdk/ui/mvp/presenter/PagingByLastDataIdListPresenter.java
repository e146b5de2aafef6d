/*
 * Adds last-data-id paging to QFBaseListPresenter: loadMore stores the id the subclass reports,
 * refresh clears it, and the final createRequest passes the stored id to the subclass's
 * createRequest(String).
 */
package com.cyrabex.qtsdk.ui.mvp.presenter;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.cyrabex.qtsdk.ui.mvp.view.QFBaseListView;

import io.reactivex.Observable;

/**
 * @param <M> the response of the request
 */
public abstract class PagingByLastDataIdListPresenter<V extends QFBaseListView, M> extends QFBaseListPresenter<V, M> {

    private String mLastDataId = null;

    public PagingByLastDataIdListPresenter(Context context) {
        super(context);
    }

    @CallSuper
    @Override
    public void loadMore() {
        // Stored before delegating, so a request built during super.loadMore sees the new id.
        mLastDataId = getLastDataId();
        super.loadMore();
    }

    @CallSuper
    @Override
    public void refresh() {
        // Null, as on a new presenter, is what createRequest passes after a refresh.
        mLastDataId = null;
        super.refresh();
    }

    /**
     * 获取下次分页时使用的last_data_id
     */
    public abstract String getLastDataId();

    @Override
    public final Observable<M> createRequest() {
        return createRequest(mLastDataId);
    }

    /**
     * 发起请求
     */
    public abstract Observable<M> createRequest(String lastDataId);

}
