/*
 * Displays the merchant's goods as a category list and a goods list, driven by an injected
 * GoodsPresenter that calls back through the GoodsView methods. The presenter is injected and
 * wired in onAttach, views are bound in onCreateView, and presenter.init runs in
 * onActivityCreated, so the presenter has a view before loading starts. Taps, swipe-to-refresh,
 * error-view clicks and back presses are forwarded to the presenter, which decides what to render.
 * In sort mode the goods list allows dragging through an ItemTouchHelper.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeSimpleListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.SimpleItemTouchHelperCallback;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

import java.util.List;

public class GoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsView, OnStartDragListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_goods_classify_list)
    public RecyclerView rvGoodsClassifyList;

    @BindView(R.id.rv_goods_list)
    public RecyclerView rvGoodsList;

    @BindView(R.id.ll_goods_bottom)
    public LinearLayout llGoodsBottom;

    @BindView(R.id.rl_goods_sort_bottom)
    public RelativeLayout rlGoodsSortBottom;

    @BindView(R.id.iv_goods_list_empty)
    public ImageView ivGoodsListEmpty;

    @BindView(R.id.iv_goods_error)
    public ImageView ivGoodsError;

    @BindView(R.id.ll_goods_content)
    public LinearLayout llGoodsContent;

    @BindView(R.id.tv_goods_sold_out_hint)
    public TextView tvGoodsSoldOutHint;

    @BindView(R.id.srl_goods_list)
    public SwipeRefreshLayout srlGoodsList;

    /**
     * Both adapters are created by the first matching render call and reused afterwards.
     */
    public GoodsListAdapter goodsListAdapter;
    public GoodsTypeSimpleListAdapter goodsTypeAdapter;

    /**
     * Null until the first renderGoodsList call; onStartDrag and the sort toggles check for that.
     */
    public ItemTouchHelper itemTouchHelper;
    public SimpleItemTouchHelperCallback touchHelperCallback;

    /**
     * Kept so onDestroyView can clear the bindings. View fields are null after that, which is why
     * the refresh methods check srlGoodsList.
     */
    private Unbinder unbinder;

    public static GoodsFragment createFragment() {
        return new GoodsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The fragment itself handles pulls, passing them to presenter.refreshGoodsList through
        // onRefresh.
        srlGoodsList.setOnRefreshListener(this);
        srlGoodsList.setColorSchemeResources(R.color.palette_orange);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement GoodsView.InteractionListener, otherwise the cast
        // throws ClassCastException. Injection happens here, before onActivityCreated calls
        // presenter.init, so presenter is set by then.
        if (activity != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((GoodsView.InteractionListener) activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    public void renderClassifyList(List<GoodsTypeModel> goodsTypeModels) {
        // The first call builds the adapter, layout manager and selection callback; later calls
        // only swap the data and redraw the whole list.
        if (goodsTypeAdapter == null) {
            goodsTypeAdapter = new GoodsTypeSimpleListAdapter(getContext());
            goodsTypeAdapter.setData(goodsTypeModels);
            // Category taps go through onGoodsTypeSelected to presenter.clickGoodsType with the
            // tapped position.
            goodsTypeAdapter.setGoodsTypeListener((view, position) -> onGoodsTypeSelected(view, position));

            rvGoodsClassifyList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsClassifyList.setAdapter(goodsTypeAdapter);
        } else {
            goodsTypeAdapter.setData(goodsTypeModels);
            goodsTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderChoosedType(int positon) {
        rvGoodsClassifyList.setHasFixedSize(true);

        // Requires renderClassifyList to have run, since goodsTypeAdapter is used without a null
        // check. Every row is redrawn, so the previously chosen row also updates.
        goodsTypeAdapter.setCurrentChoosedPositon(positon);
        goodsTypeAdapter.notifyItemRangeChanged(0, goodsTypeAdapter.getItemCount());
    }

    @Override
    public void renderGoodsList(List<NewGoodsModel> newGoodsModels) {
        // On the first call the touch helper is attached with a callback built around the adapter,
        // so drag gestures on rvGoodsList reach that callback.
        if (goodsListAdapter == null) {
            goodsListAdapter = new GoodsListAdapter(getContext());
            goodsListAdapter.setData(newGoodsModels);
            // Edit and sold-out taps pass only the row position to the presenter.
            goodsListAdapter.setItemClickListener(new GoodsListAdapter.GoodsItemClickListener() {
                @Override
                public void onEdit(View v, int position) {
                    presenter.clickEditGoods(position);
                }

                @Override
                public void onSoldOut(View v, int position) {
                    presenter.clickSoldOut(position);
                }
            });
            rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsList.setAdapter(goodsListAdapter);

            touchHelperCallback = new SimpleItemTouchHelperCallback(goodsListAdapter);
            itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
            itemTouchHelper.attachToRecyclerView(rvGoodsList);
        } else {
            // Any later data load leaves sort mode: dragging is turned off and rows use the normal
            // layout before the new data is shown.
            if (touchHelperCallback != null) {
                touchHelperCallback.setCanDrag(false);
            }
            goodsListAdapter.renderAsSortTypeLayout(false);
            goodsListAdapter.setData(newGoodsModels);
            goodsListAdapter.notifyDataSetChanged();
        }
    }


    private void onGoodsTypeSelected(View v, int position) {
        presenter.clickGoodsType(position);
    }

    @Override
    public void renderGoodsListAsSortType(boolean isSortType) {
        // Requires goodsListAdapter, so the goods list must have been rendered first. Turning sort
        // mode on enables dragging and the sort row layout, and turning it off reverses both.
        if (isSortType) {
            if (touchHelperCallback != null) {
                touchHelperCallback.setCanDrag(true);
            }
            goodsListAdapter.renderAsSortTypeLayout(true);
        } else {
            if (touchHelperCallback != null) {
                touchHelperCallback.setCanDrag(false);
            }
            goodsListAdapter.renderAsSortTypeLayout(false);
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showListLayout() {
        llGoodsContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLayout() {
        llGoodsContent.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Toggles the error image ivGoodsError; the empty-list image ivGoodsListEmpty has its own
        // show and hide methods below.
        ivGoodsError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        ivGoodsError.setVisibility(View.GONE);
    }

    @Override
    public void showRefresh() {
        if (srlGoodsList != null) {
            srlGoodsList.setRefreshing(true);
        }
    }

    @Override
    public void hideRefresh() {
        if (srlGoodsList != null) {
            srlGoodsList.setRefreshing(false);
        }
    }

    @Override
    public void showGoodsListEmptyView() {
        ivGoodsListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGoodsListEmptyView() {
        ivGoodsListEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showSortSaveDialog() {
        presenter.showSortSaveDialog();
    }

    @Override
    public void showBottomMenu() {
        llGoodsBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomMenu() {
        llGoodsBottom.setVisibility(View.GONE);
    }

    @Override
    public void showBottomSortMenu() {
        rlGoodsSortBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomSortMenu() {
        rlGoodsSortBottom.setVisibility(View.GONE);
    }

    @Override
    public void showSoldOutHintView() {
        tvGoodsSoldOutHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSoldOutHintView() {
        tvGoodsSoldOutHint.setVisibility(View.GONE);
    }

    @Override
    public void stopRefreshLayoutProgress() {
        // Same effect as hideRefresh, with the same guard for an unbound view.
        if (srlGoodsList != null) {
            srlGoodsList.setRefreshing(false);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Ignored until renderGoodsList has created the touch helper.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshGoodsList();
    }

    @OnClick(R.id.ll_goods_sort)
    public void onClickSort() {
        presenter.clickSort();
    }

    @OnClick(R.id.ll_goods_add_new)
    public void onClickAddNewGoods() {
        presenter.clickAddNewGoods();
    }

    @OnClick(R.id.tv_sort_menu_done)
    public void onClickSortDone() {
        presenter.clickSortDone();
    }

    @Override
    public void clickErrorView() {
        super.clickErrorView();

        // After the base handling, loading restarts through presenter.init, the same entry point
        // used at startup.
        presenter.init();
    }

    public void handleBack() {
        // presenter is set only once onAttach has injected it, so a back press before then does
        // nothing here.
        if (presenter != null) {
            presenter.handleBack();
        }
    }
}
