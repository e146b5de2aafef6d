/*
 * Shows the home services tab as a list of service groups, with pull-to-refresh. When the view is
 * created it sets up the refresh spinner and scroll listener, then calls presenter.create(). The
 * presenter answers through renderServices, startRefresh and stopRefresh. Each group becomes a
 * ServiceGroupView that reports clicks back here, and onClickService passes them to the presenter.
 * Pull-to-refresh is enabled only while the scroll view is at its top. The app bar is set up again
 * each time the tab is shown.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.ServiceView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.List;

/**
 * 首页 - 服务
 */
public class HomeServiceFragment extends BaseFragment<HomeServicePresenter> implements ServiceView,ServiceGroupView.OnServiceClickListener{

    /**
     * Holds one ServiceGroupView per group; renderServices empties it before each rebuild.
     */
    @BindView(R.id.ll_service_container)
    public LinearLayout llServiceContainer;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    /**
     * Visible only when the last render got a null or empty group list.
     */
    @BindView(R.id.common_v_empty)
    public View vEmpty;

    /**
     * The bar passed to the last onInitAppBar call, kept so onHiddenChanged can set it up again
     * when the tab is shown.
     */
    public AppBar appBar;

    /**
     * Refresh listener target; the presenter reports progress back through startRefresh and
     * stopRefresh.
     */
    private void refreshServices() {
        presenter.requestAllService();
    }


    public static HomeServiceFragment newInstance() {
        return new HomeServiceFragment();
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before the presenter is touched on the next lines; the host activity must
        // implement Interaction or the cast throws ClassCastException.
        getComponent(MainComponent.class).inject(this);
        presenter.setView(this);
        presenter.setInteraction((Interaction) getActivity());
    }

    @Override
    public void onClickService(MchtServiceModel mchtService) {
        presenter.clickService(mchtService);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_service, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the tab sets up the stored bar again; hiding it gives up the app bar so another
        // tab can claim it.
        if (!hidden) {
            setHasAppBar(true);
            onInitAppBar(appBar);
        }else {
            setHasAppBar(false);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        this.appBar = appBar;

        appBar.setVisibility(View.VISIBLE);
        appBar.setTitle(getString(R.string.home_service));
        appBar.setShowLeft(false);
        appBar.setShowRight(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.palette_orange);
        // Without the scroll listener below, a downward drag inside the scrolled content would
        // start a refresh instead of scrolling up.
        refreshLayout.setOnRefreshListener(this::refreshServices);
        //监听滑动，控制下拉刷新是否可用
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The offset is 0 only at the very top. For example, after scrolling 120px down
                // the offset is 120, so refresh is disabled until the user returns to the top.
                if (v.computeVerticalScrollOffset() == 0) {//滑动到顶部，允许下拉刷新
                    refreshLayout.setEnabled(true);
                }else{
                    refreshLayout.setEnabled(false);
                }
            }
        });
        // Runs last, after the views are bound and the listeners are set.
        presenter.create();
    }

    @Override
    public void renderServices(List<ServiceGroupModel> serviceGroupModels) {
        // With no context (the fragment is detached) no ServiceGroupView can be built, so the
        // render is dropped.
        if (getContext() == null) {
            return;
        }

        // Cleared first so repeated renders replace the groups rather than stacking duplicates.
        llServiceContainer.removeAllViews();
        if (serviceGroupModels == null || serviceGroupModels.size() == 0) {
            vEmpty.setVisibility(View.VISIBLE);
        }else {
            vEmpty.setVisibility(View.GONE);
            for (ServiceGroupModel model : serviceGroupModels) {
                //生成view
                ServiceGroupView view = new ServiceGroupView(getContext());
                view.setOnServiceClickListener(this);
                view.setData(model);
                llServiceContainer.addView(view);
            }
        }

    }

    @Override
    public void startRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefresh() {
        // Unlike startRefresh, this tolerates an unbound refreshLayout and does nothing then.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }


}
