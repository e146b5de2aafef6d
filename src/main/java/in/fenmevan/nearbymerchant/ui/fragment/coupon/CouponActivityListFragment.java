/*
 * Shows a merchant's coupon activities as a list in one of two modes, fixed by a boolean argument:
 * ongoing activities (status 1) or finished ones (status 2). The fragment is the view for a
 * presenter. Lifecycle callbacks set the status, attach the adapter, register a local broadcast
 * receiver and call reload(), which asks the presenter for data and starts the refresh indicator.
 * The presenter then calls back to render rows and to toggle the create button, create tip, empty
 * view and error view. Row clicks are logged as statistic events and passed to the presenter by
 * position, and outside create or delete notices trigger another reload.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponSucGuideActivity;
import in.fenmevan.nearbymerchant.ui.adapter.CouponListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.coupon.CouponListView;
import in.fenmevan.nearbymerchant.widget.CouponFreeExpireDialog;

import java.util.List;

public class CouponActivityListFragment extends BaseListFragment<CouponActivityListPresenter> implements CouponListView, CouponListAdapter.OnRecycleViewListener {
    /**
     * Argument key read in onCreate; when it is missing the fragment stays in ongoing mode
     * (false).
     */
    public static final String ARG_IS_COUPON_ACTIVITY_OVER = "is_coupon_activity_over";

    @BindView(R.id.view_create_coupon_activity_tip)
    public View             createCouponActivityTip;
    @BindView(R.id.ll_create_new_coupon_activity)
    public LinearLayout     llCreateNewCouponActivity;

    /**
     * Set through setParentFragment; while it is null, changeToOverFragment does nothing.
     */
    public CouponsManagerFragment parentFragment;

    /**
     * Created in onActivityCreated; renderList and setLoseCustomerToAdapter rely on it existing by
     * the time the presenter calls them.
     */
    public CouponListAdapter adapter = null;

    /**
     * True means finished mode. It picks the presenter status and decides whether the create
     * button and tip, or the plain empty view, are used.
     */
    public boolean couponActivityOver;

    /**
     * May be set before or after attach; onAttach and setExpireTipView both pass it to the
     * presenter so neither order loses it.
     */
    public ServiceExpireTipView expireTipView;

    /**
     * Storing the mode in the arguments Bundle lets it survive the fragment being re-created by
     * the system.
     */
    public static CouponActivityListFragment newInstance(boolean couponActivityOver) {
        CouponActivityListFragment fragment = new CouponActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_COUPON_ACTIVITY_OVER, couponActivityOver);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            couponActivityOver  = bundle.getBoolean(ARG_IS_COUPON_ACTIVITY_OVER, false);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Status is set before the adapter and the first reload, so the first fetch already asks
        // for the right set: 2 for finished, 1 for ongoing.
        if (couponActivityOver) {
                presenter.setActivityStatus(2);
        } else {
            presenter.setActivityStatus(1);
        }

        adapter = new CouponListAdapter(getActivity());
        adapter.setOnRecycleViewListener(this);
        rvBaseListFragment.setAdapter(adapter);
        // Converted from 5 dp once, outside the decoration, so each row gets the same bottom gap
        // without recomputing it per item.
        final int padding = ScreenUtil.dip2px(getContext(), 5.0F);
        rvBaseListFragment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = padding;
            }
        });

        // These four actions match the checks in actionReceiver. The registration is undone in
        // onDestroyView, so each view lifetime registers exactly once.
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.member_pay_success");
        filter.addAction("in.fenmevan.action.member_free_trail");
        filter.addAction("in.fenmevan.action.hb_create");
        filter.addAction("in.fenmevan.action.hb_delete");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(actionReceiver, filter);
        // First load, run only after the status is set and the adapter is attached.
        reload();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView. Until it runs, presenter is null, which is why
        // reload and actionReceiver check it.
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
        // The presenter gets the tip view held at attach time. One set after attaching is handed
        // on by setExpireTipView.
        presenter.setExpireTipView(expireTipView);
    }

    /**
     * Wired by the generated binding class through a debounced listener, so rapid repeat taps are
     * collapsed.
     */
    @OnClick(R.id.ll_create_new_coupon_activity)
    public void createNewCouponActivity() {
        presenter.createNewCouponActivity();
    }

    @Override
    public void showCreateCouponActivityBtn() {
        llCreateNewCouponActivity.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreateCouponActivityBtn() {
        llCreateNewCouponActivity.setVisibility(View.GONE);
    }

    @Override
    public void enableCreateCouponActivityBtn() {
        llCreateNewCouponActivity.setBackgroundResource(R.color.palette_hb_red);
    }

    @Override
    public void disableCreateCouponActivityBtn() {
        llCreateNewCouponActivity.setBackgroundResource(R.color.palette_gray);
    }

    @Override
    public void showCreateCouponActivityTipView() {
        createCouponActivityTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreateCouponActivityTipView() {
        createCouponActivityTip.setVisibility(View.GONE);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_activity_list, container, false);
        // The bound view fields are null until this call, so the show/hide methods must not run
        // before it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(actionReceiver);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        // An error hides the create button. On recovery the button returns only in ongoing mode,
        // because finished lists never offer creation.
        if (visible) {
            errorView.setVisibility(View.VISIBLE);
            hideCreateCouponActivityBtn();
        } else {
            errorView.setVisibility(View.GONE);
            if (!couponActivityOver) {
                showCreateCouponActivityBtn();
            }
        }
    }

    @Override
    public void showAccountPayTipDialog(String title, String content, OpenServiceDialog.Builder.OpenServiceDialogClickListener clickListener) {
        DialogFactory.getOpenServiceDialogBuilder()
                .setTitle(title)
                .setContent(content)
                .setClickListener(clickListener)
                .build(getContext())
                .show();
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        // In finished mode the generic empty view is used; in ongoing mode the create tip takes
        // its place.
        if (visible) {
            if (couponActivityOver) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                showCreateCouponActivityTipView();
            }
        } else {
            if (couponActivityOver) {
                emptyView.setVisibility(View.GONE);
            } else {
                hideCreateCouponActivityTipView();
            }
        }
    }

    @Override
    public void renderList(List<CouponModel> list) {
        adapter.setViewModels(list);
    }

    @Override
    public void setLoseCustomerToAdapter(int loseCustomer) {
        adapter.setLoseCustomerCount(loseCustomer);
    }

    @Override
    public void showAccountFreeExpireDialog() {
        CouponFreeExpireDialog freeExpireDialog = CouponFreeExpireDialog.newInstance(getContext());
        freeExpireDialog.show();
    }
    @Override
    public void onDownLoadMaterialBtnClicked(int position) {
        // Each row callback logs its own event name and forwards only the position; the presenter
        // resolves which coupon that is.
        NearStatistic.onEvent(getContext(), "COUPON_LIST_PICDOWN_CLICK");
        presenter.onDownLoadMaterialBtnClick(position);
    }

    @Override
    public void onCheckDetailBtnClicked(int position) {
        NearStatistic.onEvent(getContext(), "COUPON_LIST_DBUTTON_CLICK");
        presenter.onCheckDetailBtnClick(position);
    }

    @Override
    public void onItemClicked(int position) {
        NearStatistic.onEvent(getContext(), "COUPON_LIST_DETAIL_CLICK");
        presenter.onListItemClick(position);
    }

    @Override
    public void changeToOverFragment() {
        if (parentFragment != null) {
            parentFragment.changeToOverFragment();
        }
    }

    public void setParentFragment(CouponsManagerFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Meant for outside callers after a coupon is created: the list is refetched, and only the
     * ongoing list may follow up with the guide.
     */
    public void createSuccessNotify() {
        reload();
        if (!couponActivityOver) {
            showCreateSuccessTip();
        }

    }

    /**
     * Meant for outside callers after a delete; only a refetch is needed.
     */
    public void deleteSuccessNotify() {
        reload();
    }

    public void setExpireTipView(ServiceExpireTipView expireTipView) {
        this.expireTipView = expireTipView;
        // A page already attached (kept from an earlier view) hands the new tip view on at once.
        if (presenter != null) {
            presenter.setExpireTipView(expireTipView);
        }
    }

    /**
     * 创建成功后引导使用框提示
     */
    public final void showCreateSuccessTip() {
        // The preference defaults to true, so the guide keeps showing until something stores
        // false; nothing here writes it.
        if (SpManager.getInstance(getContext()).getBoolean("is_show_create_coupon_act_success_tip", true)) {
            // Runs startCreateCouponGuide 300 ms later on the looper of the calling thread. If the
            // fragment has gone away first, the guide is not started.
            new Handler().postDelayed(this::startCreateCouponGuide, 300);
        }
    }

    private void startCreateCouponGuide() {
        // Guards against the fragment being detached during the 300 ms delay, since startActivity
        // needs an attached fragment.
        if (isAdded()) {
            startActivity(CreateCouponSucGuideActivity.getCallingIntent(getContext()));
        }
    }

    /**
     * Does nothing until the presenter has been injected in onAttach.
     */
    public final void reload() {
        if (presenter != null) {
            presenter.initData();
            startRefresh();
        }
    }

    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores a null intent and any broadcast that arrives before injection; the action
            // check repeats the filter set in onActivityCreated.
            if (intent != null && presenter != null &&
                    ("in.fenmevan.action.member_pay_success".equals(intent.getAction()) ||
                            "in.fenmevan.action.member_free_trail".equals(intent.getAction()) ||
                            "in.fenmevan.action.hb_create".equals(intent.getAction()) ||
                            "in.fenmevan.action.hb_delete".equals(intent.getAction())
                    )) {
                reload();
            }
        }
    };

}
