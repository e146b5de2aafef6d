/*
 * Generic view contract for a list screen over items of type T. It covers first render, paging,
 * changes, an empty layout and tab selection, re-declares the three load-toast methods of
 * BaseUiLogicView, and exposes its hosting Fragment.
 */
package in.fenmevan.nearbymerchant.view;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface ActivityManageView<T> extends BaseUiLogicView  {

    void initialRenderList(List<T> initList);

    void onTabChoose(int position);

    void onMoreDataRender();

    void onDataChangeRender();

    void showEmptyLayout();

    void hideEmptyLayout();

    Fragment getFragment();

    @Override
    void showLoadToast(String msg);

    @Override
    void loadToastSuccess();

    @Override
    void loadToastFail();
}
