/*
 * Adds page-number paging to the list presenter. refresh resets to page 1, and loadMore works out
 * the next page from how many items are already held. The parameterless createRequest, which
 * QFBaseListPresenter calls while loading, passes that page number on.
 */
package com.cyrabex.qtsdk.ui.mvp.presenter;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.cyrabex.qtsdk.ui.mvp.view.QFBaseListView;

import io.reactivex.Observable;

/**
 * A paged list that asks for pages by number, starting at 1, of PAGE_SIZE items.
 */
public abstract class PagingByPageNumListPresenter<V extends QFBaseListView, M> extends QFBaseListPresenter<V, M> {

    public static final int PAGE_SIZE = 20;
    private int mPageNum = 1;

    public PagingByPageNumListPresenter(Context context) {
        super(context);
    }

    @CallSuper
    @Override
    public void refresh() {
        mPageNum = 1;
        // The page must be set before super, because super.refresh builds the request immediately.
        super.refresh();
    }

    @CallSuper
    @Override
    public void loadMore() {
        // Next page from the item count: 40 items gives 40 / 20 + 1 = 3. A short last page of 45
        // items also gives 3, so page 3 is asked for again.
        mPageNum = getDataListSize() / PAGE_SIZE + 1;
        super.loadMore();
    }

    @Override
    public final Observable<M> createRequest() {
        return createRequest(mPageNum, PAGE_SIZE);
    }

    public abstract Observable<M> createRequest(int pageNum, int pageSize);
}
