/*
 * Shows the merchant's food list with pull-to-refresh, loading of more items on scroll, and an
 * empty-state card, and hands every user action (edit, delete, add, back) to the injected
 * presenter. The presenter answers through the FoodManageListView callbacks, which redraw the
 * adapter or switch between the list and the empty card. Calls must come in lifecycle order:
 * onAttach injects the presenter and gives it this view and the host activity as listener.
 * onCreateView binds the widgets, onActivityCreated builds the list and starts the first load, and
 * onDestroyView destroys the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.FoodManagerListAdapter;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

import java.util.List;

public class GoodsManageFragment extends BaseFragment<GoodsManagePresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        FoodManagerListAdapter.OnRecycleViewListener, FoodManageListView<FoodInfo.Info> {

    @BindView(R.id.rv_food_manage)
    public RecyclerView rvFoodManage;
    @BindView(R.id.srl_food_manage)
    public SwipeRefreshLayout srlFoodManage;
    @BindView(R.id.pv_loadmore)
    public ProgressView pvLoadmore;
    @BindView(R.id.ll_bottom_add_food)
    public LinearLayout llBottomAddFood;
    @BindView(R.id.tv_empty_hint_msg)
    public TextView tvHintMsg;
    @BindView(R.id.tv_empty_btn_msg)
    public TextView tvBtnMsg;
    @BindView(R.id.cv_empty_hint)
    public CardView cvEmptyHint;

    /**
     * Created in onActivityCreated, so the render callbacks below only work once that has run.
     */
    public FoodManagerListAdapter adapter;
    /**
     * Kept as a field so the scroll listener can ask for the last visible position. The cast there
     * holds because a LinearLayoutManager is always assigned.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Belongs to the host activity and is fetched in initAppBar, not created here.
     */
    public AppBar appBar;

    public static  GoodsManageFragment createFragment(){
        return new GoodsManageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAppBar casts the host activity to BaseActivity, so this fragment can only live in
        // one.
        initAppBar();

        srlFoodManage.setColorSchemeResources(R.color.palette_orange);
        srlFoodManage.setOnRefreshListener(this);

        adapter = new FoodManagerListAdapter(getActivity());
        adapter.setOnRecycleViewListener(this);

        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip relayout of itself.
        rvFoodManage.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rvFoodManage.setLayoutManager(layoutManager);
        rvFoodManage.setAdapter(adapter);

        // load more when scrolling down near the end of the list
        rvFoodManage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Example: with 20 items, once item 18 or later is visible while scrolling down
                // (dy > 0), loadMore is called. It can fire again on every later downward scroll
                // event near the end. Upward scrolls never trigger it.
                if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                    presenter.loadMore();}
            }
        });

        // Runs only after the adapter and layout manager are attached, so results can be drawn
        // straight away.
        presenter.initialLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_mange,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.ll_empty_btn_click)
    public void onAddFoodClick() {
        presenter.addGoods();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component lookup and the cast both need the host activity, and the host must
        // implement FoodManageListener. The view itself is handed to the presenter in every case.
        if (getActivity() != null){
            getComponent(ManageComponent.class).inject(this);
            FoodManageListView.FoodManageListener activityView = (FoodManageListView.FoodManageListener)getActivity();
            presenter.setFoodManageListener(activityView);
        }
        presenter.setFoodManageListView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down with the view, because its callbacks touch the bound widgets.
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public final void initAppBar(){
        appBar = ((BaseActivity)getActivity()).getAppBar();
        appBar.setTitle(getString(R.string.title_food_manage));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setRightNavigation(R.drawable.btn_add, this::onAddGoodsClick2);
    }

    private void onBackClick(View view){
        getActivity().onBackPressed();
    }

    private void onAddGoodsClick2(View view) {
        presenter.addGoods();
    }

    private void showRefreshing() {
        // The null check covers calls after the widgets are unbound. The isRefreshing check avoids
        // setting a spinner that is already showing.
        if (srlFoodManage != null && !srlFoodManage.isRefreshing()){
            srlFoodManage.setRefreshing(true);
        }
    }

    @Override
    public void initialRenderList(List<FoodInfo.Info> list) {
        // Swaps in a new list and redraws every row.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChangeRender() {
        // Redraws from the list the adapter already holds; no new list is passed in.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEditClicked(int position) {
        // The position is the adapter position and goes to the presenter unchanged.
        presenter.editFood(position);
    }

    @Override
    public void onDeleteClicked(int position) {
        presenter.clickDelete(position);
    }

    @Override
    public void onItemClicked(int position, View itemView) {
    }

    @Override
    public void showLoading() {
        // A delay of 0 still defers the spinner to a later pass of this thread's looper instead of
        // the current call. The no-argument Handler needs a looper on the calling thread.
        new Handler().postDelayed(()->{
            showRefreshing();
        }, 0);
    }

    @Override
    public void hideLoading() {
        srlFoodManage.setRefreshing(false);
    }

    @Override
    public void showEmptyLayout() {
        // showEmptyLayout and hideEmptyLayout keep the list and the hint card mutually exclusive:
        // exactly one is visible.
        srlFoodManage.setVisibility(View.GONE);
        cvEmptyHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        srlFoodManage.setVisibility(View.VISIBLE);
        cvEmptyHint.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the start through the same path as the first load.
        presenter.initialLoad();
    }

    @Override
    public void onMoreDataRender() {
        // Extra items are expected to be in the adapter's list already; only a redraw happens
        // here.
        adapter.notifyDataSetChanged();
    }

}
