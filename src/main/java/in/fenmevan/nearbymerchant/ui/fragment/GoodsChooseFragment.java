/*
 * Shows the merchant's goods in a pull-to-refresh list so that one can be picked, and offers two
 * buttons for adding a new good. The presenter drives the screen: onAttach injects it and sets
 * this fragment as its view, onActivityCreated builds the list and then calls initLoad, and the
 * presenter calls back showLoading, initialRenderList, onDataChangeRender, onMoreDataRender and
 * the empty-layout methods. A tap on a row goes to the presenter's itemClick, while edit and
 * delete taps are only logged. Adding a good opens GoodsEditActivity for a result, and a RESULT_OK
 * reply reloads the list from the start.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsEditActivity;
import in.fenmevan.nearbymerchant.ui.adapter.FoodManagerListAdapter;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

import java.util.List;

import timber.log.Timber;

public class GoodsChooseFragment extends BaseFragment<GoodsChoosePresenter> implements SwipeRefreshLayout.OnRefreshListener, FoodManagerListAdapter.OnRecycleViewListener, GoodsChooseView<FoodInfo.Info> {

    @BindView(R.id.rv_food_manage)
    public RecyclerView rvFoodManage;
    @BindView(R.id.srl_food_manage)
    public SwipeRefreshLayout srlFoodManage;
    @BindView(R.id.cv_empty_hint)
    public CardView cvNoFoodHint;
    @BindView(R.id.pv_loadmore)
    public ProgressView pvLoadMore;
    @BindView(R.id.ll_bottom_add_food)
    public LinearLayout llBottomAddFood;
    @BindView(R.id.tv_empty_hint_msg)
    public TextView tvEmptyHintMsg;
    @BindView(R.id.tv_empty_btn_msg)
    public TextView tvEmptyBtnMsg;

    /**
     * Kept in a field so the scroll listener can read the item count and the last visible position
     * through getLayoutManager.
     */
    public RecyclerView.LayoutManager layoutManager;
    public FoodManagerListAdapter adapter;

    /**
     * Request code shared by both add buttons; handleActivityResult reloads only when a reply
     * carries this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_ADD_GOODS = 11;

    public static GoodsChooseFragment createFragment() {
        return new GoodsChooseFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes first because the next line already uses presenter.
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
        if (getActivity() != null) {
            // The host activity must implement GoodsChooseView.InteractionListener, or this cast
            // throws ClassCastException.
            GoodsChooseView.InteractionListener interactionListener = (GoodsChooseView.InteractionListener) getActivity();
            presenter.setInteractionListener(interactionListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_mange, container, false);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs, so
        // all view setup waits for onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The shared empty card and bottom bar get goods-specific text, and the bottom add bar is
        // made visible for this screen.
        tvEmptyBtnMsg.setText(getString(R.string.add_goods));
        tvEmptyHintMsg.setText(R.string.not_find_goods_add_now);
        llBottomAddFood.setVisibility(View.VISIBLE);


        srlFoodManage.setOnRefreshListener(this);
        srlFoodManage.setColorSchemeResources(R.color.palette_orange);

        adapter = new FoodManagerListAdapter(getActivity());
        adapter.setHaveSubItem(false);
        adapter.setOnRecycleViewListener(this);

        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        rvFoodManage.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        rvFoodManage.setLayoutManager(layoutManager);
        rvFoodManage.setAdapter(adapter);
        rvFoodManage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page once the last visible row is one of the final two and the
                // list is scrolling down. For example, with 20 rows, seeing position 18 or 19
                // while dy > 0 calls loadMore, but scrolling up (dy < 0) never does.
                if (((LinearLayoutManager) getLayoutManager(GoodsChooseFragment.this)).findLastVisibleItemPosition() >= getLayoutManager(GoodsChooseFragment.this).getItemCount() - 2 && dy > 0) {
                    presenter.loadMore();
                }
            }
        });


        // The first load runs only after the adapter and listeners exist, so results can render as
        // soon as they arrive.
        presenter.initLoad();

    }

    @Override
    public void showLoading() {
        if (srlFoodManage != null) {
            // Posting delays setRefreshing until the view's message queue runs, after layout. The
            // null check covers calls that arrive while the views are not bound.
            srlFoodManage.post(this::startRefreshing);
        }
    }

    @Override
    public void hideLoading() {
        // Only an indicator that is spinning gets switched off; otherwise the call does nothing.
        if (srlFoodManage != null && srlFoodManage.isRefreshing()) {
            srlFoodManage.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void startRefreshing() {
        srlFoodManage.setRefreshing(true);
    }

    @Override
    public void showEmptyLayout() {
        // Swaps the list for the hint card; hideEmptyLayout does the reverse, so exactly one of
        // the two is visible.
        srlFoodManage.setVisibility(View.GONE);
        cvNoFoodHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        srlFoodManage.setVisibility(View.VISIBLE);
        cvNoFoodHint.setVisibility(View.GONE);
    }

    @Override
    public void onDataChangeRender() {
        // Redraws the whole list; the null check covers calls made before onActivityCreated has
        // created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoreDataRender() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts loading through initLoad, the same path as the first load.
        presenter.initLoad();
    }

    @Override
    public void onItemClicked(int adapterPosition, View view) {
        Timber.v("item clicked");
        // The position is passed on unchanged; the presenter finds the row and acts on it.
        presenter.itemClick(adapterPosition);
    }

    @Override
    public void onEditClicked(int adapterPosition) {
        // This picker offers no editing, so the tap is logged and dropped.
        Timber.v("edit item clicked ignored");
    }

    @Override
    public void onDeleteClicked(int adapterPosition) {
        Timber.v("delete item clicked ignored");
    }

    @OnClick(R.id.ll_bottom_add_food)
    public void onAddFoodClicked() {
        Timber.v("add food clicked");
        // Uses the same screen and request code as the empty-card button, so either path leads to
        // the same reload.
        startActivityForResult(GoodsEditActivity.getIntent(this.getActivity()), REQUEST_CODE_ADD_GOODS);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled replies and other request codes leave the list unchanged.
        if (requestCode == REQUEST_CODE_ADD_GOODS && resultCode == Activity.RESULT_OK) {
            presenter.initLoad();
        }
    }

    @OnClick(R.id.ll_empty_btn_click)
    public void onEmptyCardAddClick() {
        Timber.v("empty card add food clicked");
        startActivityForResult(GoodsEditActivity.getIntent(this.getActivity()), REQUEST_CODE_ADD_GOODS);
    }

    private void onCloseClicked(View v) {
        onFragmentBackPressed();
    }

    /**
     * Static accessor used by the scroll listener to reach the layoutManager field.
     */
    public static RecyclerView.LayoutManager getLayoutManager(GoodsChooseFragment fragment) {
        return fragment.layoutManager;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Uses the host activity's AppBar rather than the parameter, so the host must be a
        // BaseActivity.
        AppBar mAppBar = ((BaseActivity) getActivity()).getAppBar();
        mAppBar.setTitle(getString(R.string.choose_goods_takeout));
        // Close goes through onFragmentBackPressed, so the close button and the back key both end
        // the screen.
        mAppBar.setLeftNavigation(getString(R.string.head_close), GoodsChooseFragment.this::onCloseClicked);
        mAppBar.setShowRight(false);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Finishes the whole host activity and reports the back press as handled by returning
        // true.
        getActivity().finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to handleActivityResult, which does the filtering.
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initialRenderList(List<FoodInfo.Info> foodList) {
        // Replaces the adapter's rows with the first page and redraws the list.
        adapter.setData(foodList);
        adapter.notifyDataSetChanged();
    }
}
