/*
 * Shows a paged three-column grid of new customers for one coupon activity, whose id and type
 * arrive as fragment arguments. Setup happens in onActivityCreated, and only when arguments exist.
 * The presenter is injected, given this view and the arguments, and asked to refresh; then the
 * grid and adapter are attached. The presenter reports back through setTitle, renderListView and
 * setErrorPageVisible, and the last two end the loading state begun at setup. Scrolling enables
 * pull-to-refresh only at the top and asks the presenter for more rows near the end.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NewCustomersAdapter;
import in.fenmevan.nearbymerchant.view.coupon.NewCustomersView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新客列表
 */
public class NewCustomersFragment extends BaseListFragment<NewCustomersPresenter> implements NewCustomersView {
    public static final String ARG_COUPON_ACTIVITY_ID = "coupon_activity_id";
    public static final String ARG_COUPON_TYPE = "coupon_type";

    public GridLayoutManager gridLayoutManager;
    public NewCustomersAdapter adapter;
    /**
     * Empty list handed to the adapter in initView. renderListView passes the presenter's list to
     * the adapter instead of filling this one.
     */
    public List<NewCustomerModel> customers = new ArrayList<>();

    /**
     * Plain accessor used by the scroll listener; it returns null until initAdapters has run.
     */
    public static GridLayoutManager getGridLayoutManager(NewCustomersFragment fragment) {
        return fragment.gridLayoutManager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_new_customers, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments nothing is set up: no presenter, adapter, grid or scroll listener.
        if (args != null) {
            initPresenter(args);
            initAdapters();
            initView();
        }
    }

    public final void initAdapters() {
        // Three columns per row, so the three-item threshold in ScrollLoadListener is one row.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        adapter = new NewCustomersAdapter(getContext());

    }

    public final void initPresenter(Bundle args) {
        // Injection runs before presenter is used, and the view is set before refresh so the
        // presenter can report results to it.
        getComponent(ManageComponent.class).inject(this);
        presenter.create();
        presenter.setView(this);
        presenter.initFragmentArguments(args);
        presenter.refresh();
        // The loading indicator stays until renderListView or setErrorPageVisible hides it.
        showLoading();
    }

    public final void initView() {
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setShowTitleImage(false);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::goBack);
        rvBaseListFragment.setLayoutManager(gridLayoutManager);
        rvBaseListFragment.setHasFixedSize(true);
        // Each cell gets the ScreenUtil value for 20 as top, left and right space and none at the
        // bottom, so vertical gaps between rows come only from the top offset.
        final int offset = ScreenUtil.dip2px(getContext(), 20);
        rvBaseListFragment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = offset;
                outRect.left = offset;
                outRect.right = offset;
            }
        });
        rvBaseListFragment.addOnScrollListener(new ScrollLoadListener());
        rvBaseListFragment.setAdapter(adapter);
        adapter.setData(customers);
    }

    private void goBack(View v) {
        // Back navigation is handed to the activity's own back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @Override
    public void renderListView(List<NewCustomerModel> models) {
        adapter.setData(models);
        hideLoading();
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        hideLoading();
    }

    /**
     * 废弃使用
     */
    @Deprecated
    public static NewCustomersFragment newInstance(String activityId) {
        // Older entry point that fixes the activity type to "20".
        return newInstance(activityId, "20");
    }

    public static NewCustomersFragment newInstance(String activityId, String activityType) {
        NewCustomersFragment fragment = new NewCustomersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ACTIVITY_ID, activityId);
        args.putString(ARG_COUPON_TYPE, activityType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every scroll event, so both checks are re-evaluated as the grid moves.
     */
    public class ScrollLoadListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Pull-to-refresh is enabled only while the first item is fully visible, so a downward
            // swipe mid-list scrolls instead of refreshing.
            if (getGridLayoutManager(NewCustomersFragment.this).findFirstCompletelyVisibleItemPosition() == 0) {
                srlBaseListFragment.setEnabled(true);
            } else {
                srlBaseListFragment.setEnabled(false);
            }
            // 需要提前加载更多新数据
            if (getGridLayoutManager(NewCustomersFragment.this).findLastVisibleItemPosition() >=
                    gridLayoutManager.getItemCount() - 3 && dy > 0) {
                // Fires when scrolling down (dy > 0) and the last visible index is within three of
                // the end. With 30 items, index 27 gives 27 >= 27 and loads more; scrolling up
                // never does.
                presenter.loadMore();
            }

        }


    }
}
