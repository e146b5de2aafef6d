/*
 * Adds list-screen callbacks to the base view: refresh indicators, rendering data of type M, and
 * load-more states.
 */
package com.cyrabex.qtsdk.ui.mvp.view;

/**
 * @Description: 列表内容显示的View
 */

public interface QFBaseListView<M> extends QFBaseView {

    void showRefresh();

    void renderList(M m);

    void showNoMore();

    void hideLoadMore();

    void stopRefresh();

    void loadMoreError(Throwable throwable);
}
