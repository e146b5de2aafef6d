/*
 * Shows the home screen as a list of blocks, filled by an injected presenter through the HomeView
 * callbacks. Loading is deferred: each resume with needsInitialLoad set schedules loadInitialData
 * one second later. A local broadcast receiver sets that flag when membership or tm, jd, hb or tz
 * data changes, so the reload happens on the next resume, not at once. The receiver lives from
 * onActivityCreated until onDestroyView. Resume, pause and hidden changes are passed to the
 * adapter, and clicks from the adapter go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.adapter.HomeAdapter;
import in.fenmevan.nearbymerchant.ui.custom.HomeRvDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.HomeView;
import in.fenmevan.nearbymerchant.view.HomeViewListener;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, HomeAdapter.HomeOperateListener {
    @BindView(R.id.home_recycle_view)
    public HomePDRRecycleView recycleView;
    @BindView(R.id.home_v_progress)
    public View vProgress;
    @BindView(R.id.iv_beer)
    public ImageView ivBeer;

    public LinearLayoutManager linearLayoutManager;
    public HomeAdapter adapter;
    /**
     * May stay null; gotoAllServicePage does nothing until setHomeViewListener is called.
     */
    public HomeViewListener viewListener;

    /**
     * True on creation so the first resume loads. actionReceiver, or a load skipped because the
     * view went away, sets it again so the next resume reloads.
     */
    public boolean needsInitialLoad = true;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        // These actions must match the checks in actionReceiver. One registered here but not
        // listed there would wake the receiver without effect.
        filter.addAction("in.fenmevan.action.member_pay_success");
        filter.addAction("in.fenmevan.action.member_free_trail");

        filter.addAction("in.fenmevan.action.tm_create");
        filter.addAction("in.fenmevan.action.tm_delete");
        filter.addAction("in.fenmevan.action.tm_update");

        filter.addAction("in.fenmevan.action.jd_create");
        filter.addAction("in.fenmevan.action.jd_delete");
        filter.addAction("in.fenmevan.action.jd_update");

        filter.addAction("in.fenmevan.action.hb_create");
        filter.addAction("in.fenmevan.action.hb_delete");
        filter.addAction("in.fenmevan.action.hb_update");

        filter.addAction("in.fenmevan.action.tz_create");
        filter.addAction("in.fenmevan.action.tz_delete");
        filter.addAction("in.fenmevan.action.tz_update");
        // Registered on each view creation and unregistered in onDestroyView, so one registration
        // pairs with each view.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(actionReceiver, filter);

        linearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setHasFixedSize(true);
        recycleView.addItemDecoration(new HomeRvDecoration(getContext()));
        adapter = new HomeAdapter(getContext());
        adapter.setListener(this);
        recycleView.setAdapter(adapter);

        // Only initialises the presenter; the refresh itself is scheduled from onResume.
        presenter.initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes first so presenter exists; it is given the view only when an activity is
        // attached.
        getComponent(MainComponent.class).inject(this);

        if (getActivity() != null) {
            presenter.setView(this);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The home screen draws its own header, so the shared app bar is turned off.
        setHasAppBar(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before scheduling, so resumes during the one-second delay do not
        // queue extra loads.
        if (needsInitialLoad) {
            needsInitialLoad = false;
            scheduleLoad();
        }
        if (adapter != null) {
            // The adapter is null until onActivityCreated, and resume can reach this check before
            // it exists.
            adapter.onHiddenChanged(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onHiddenChanged(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(actionReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setHasAppBar(false);
            // Window.setStatusBarColor exists only from API 21 (Lollipop) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On becoming visible again, the app bar is hidden and the status bar takes the
                // home header colour, since other screens may have changed both.
                getActivity().getWindow().setStatusBarColor(
                        ResourceUtil.getColor(getResources(), R.color.home_head_background_color));
            }
        }
        if (adapter != null) {
            adapter.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
        // Records one statistics event per pull-down reload.
        NearStatistic.onSdkEvent(getContext(), "PULL_DOWN_RELOAD");
    }

    @Override
    public void onClickService(int type) {
        presenter.clickHomeService(type);
    }

    @Override
    public void refreshAdvice(HomePresenter.BlockDataWrapper wrapper) {
        adapter.refreshAdvice(wrapper);
    }

    @Override
    public void onClickAdvice() {
        presenter.clickAdvice();
    }

    @Override
    public void onClickNextAdvice() {
        presenter.clickNextAdvice();
    }

    @Override
    public void onClickData(int position) {
        presenter.clickDataCard(position);
    }

    @Override
    public void onClickBanner(int position) {
        presenter.clickBanner(position);
    }

    @Override
    public void onClickNotify() {
        presenter.clickNotify();
    }

    @Override
    public void onClickHeaderBtn(String account) {
        presenter.clickHeaderBtn(account);
    }

    @Override
    public void gotoAllServicePage() {
        if (viewListener != null) {
            viewListener.gotoAllServicePage();
        }
    }

    @Override
    public void setErrorPageVisible(boolean isVisible) {
        super.setErrorPageVisible(isVisible);
        if (isVisible) {
            // tvError comes from BaseFragment; the retry text replaces it only when the page is
            // being shown.
            tvError.setText(getString(R.string.common_net_error_retry));
        }
    }

    @Override
    public void clickErrorView() {
        // Retry from the error page shows the full progress view, then refreshes.
        showLoading();
        presenter.refreshData();
    }

    @Override
    public void showAuditUpdateDialog() {
        DialogFactory.getStatusChangeDialogBuilder()
                .setStatusChangeClickListener(this::gotoShopInfo)
                .build(getActivity())
                .show();
    }

    @Override
    public void showLoading() {
        if (vProgress != null) {
            vProgress.setVisibility(View.VISIBLE);
        }
        // Calls the base version directly: loading hides the error page, and no text needs
        // setting.
        super.setErrorPageVisible(false);
    }

    @Override
    public void hideLoading() {
        vProgress.setVisibility(View.GONE);
    }

    @Override
    public void renderData(List<HomePresenter.BlockDataWrapper> blockDataWrappers) {
        // The second argument is true when the presenter holds no cached data.
        adapter.notifyDataChanged(blockDataWrappers, !presenter.hasCacheData());
    }

    public void setHomeViewListener(HomeViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void setRefreshable(boolean refreshable) {
        adapter.setRefreshable(refreshable);
    }

    @Override
    public void startRefresh() {
        adapter.startRefresh();
    }

    @Override
    public void stopRefresh() {
        adapter.stopRefresh();
    }

    /**
     * presenter is null before injection, so an intent arriving then is ignored. Otherwise the
     * adapter's refresh indicator shows while data reloads.
     */
    public void onNewIntent() {
        if (presenter != null) {
            startRefresh();
            presenter.refreshData();
        }
    }

    // marks the data for reload on the next resume when related business data changes
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // presenter is null before onAttach injects it, so a broadcast then is dropped.
            if (intent == null || presenter == null) {
                return;
            }

            String action = intent.getAction();
            if ("in.fenmevan.action.member_pay_success".equals(action)
                    || "in.fenmevan.action.member_free_trail".equals(action)
                    || "in.fenmevan.action.hb_create".equals(action)
                    || "in.fenmevan.action.hb_delete".equals(action)
                    || "in.fenmevan.action.hb_update".equals(action)
                    || "in.fenmevan.action.jd_create".equals(action)
                    || "in.fenmevan.action.jd_delete".equals(action)
                    || "in.fenmevan.action.jd_update".equals(action)
                    || "in.fenmevan.action.tm_create".equals(action)
                    || "in.fenmevan.action.tm_delete".equals(action)
                    || "in.fenmevan.action.tm_update".equals(action)
                    || "in.fenmevan.action.tz_create".equals(action)
                    || "in.fenmevan.action.tz_delete".equals(action)
                    || "in.fenmevan.action.tz_update".equals(action)) {
                // Only marks the data stale; the reload waits for the next onResume.
                needsInitialLoad = true;
            }
        }
    };

    public final void scheduleLoad() {
        // Posting on recycleView runs the load on the main thread after 1000 ms.
        recycleView.postDelayed(() -> {
            loadInitialData();
        }, 1000);
    }

    private void loadInitialData() {
        // Skips the load if the view was destroyed (the fragment removed or detached) during the
        // delay; the next resume of a new view schedules it again.
        if (getView() == null) {
            needsInitialLoad = true;
            return;
        }
        // With cached data, the content stays visible under the adapter's refresh indicator;
        // without it, the full progress view covers the screen.
        if (presenter.hasCacheData()) {
            startRefresh();
        } else {
            showLoading();
        }
        presenter.refreshData();
    }

    private void gotoShopInfo() {
        // Opens CommonSingleActivity to host SignInfoFragment, named by class name, with the shop
        // info title. If the host is MainActivity, it then switches it to the "me" tab.
        startActivity(CommonSingleActivity.getCallingIntent(getActivity(),
                getActivity().getString(R.string.shop_info_title),
                SignInfoFragment.class.getName()));
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onTabMeClicked();
        }
    }
}
