/*
 * Lists a merchant's coupon notification activities, with a header of totals, a create button and
 * a service-expiry tip. setupViews runs once the activity exists. It creates the adapter, injects,
 * connects the presenter to this view and to the optional activity listener, starts loading
 * through presenter.initData, and registers a local receiver for payment broadcasts; onDestroyView
 * unregisters that receiver. The presenter drives the screen through the NotifyCouponListView
 * methods, and clicks from the adapter, the create button and the expiry tip go back to the
 * presenter. createSuccessCallBack and delSuccessCallBack are public entry points for updating the
 * list after a coupon is created or deleted.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NotifyCouponsAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

public class NotifyCouponListFragment extends BaseListFragment<NotifyCouponListPresenter> implements NotifyCouponListView, NotifyCouponsAdapter.OnItemClickListener, ServiceExpireTipView.ExpireTipViewListener {
    @BindView(R.id.coupon_v_header)
    public NotifyListHeaderView headerView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_create_new_act)
    public TextView tvCreateNewAct;

    @BindView(R.id.view_service_expire_tip)
    public ServiceExpireTipView serviceExpireTipView;

    /**
     * Created in setupViews, so it is null before onActivityCreated. The delayed add and remove
     * helpers check it.
     */
    public NotifyCouponsAdapter adapter;

    /**
     * Asks the presenter to refresh the payment state when a payment-success or free-trial action
     * arrives. Null intents, and broadcasts arriving while the presenter is null, are ignored.
     */
    public BroadcastReceiver payStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && presenter != null) {
                if ("in.fenmevan.action.member_pay_success".equals(intent.getAction()) ||
                        "in.fenmevan.action.member_free_trail".equals(intent.getAction())) {
                    presenter.refreshPayState();
                }
            }
        }
    };

    public static NotifyCouponListFragment newInstance() {
        return new NotifyCouponListFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_member_notify_coupon_list, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setupViews, so each view lifetime registers the receiver
        // once and removes it once.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(payStateReceiver);
    }

    /**
     * Order matters: the adapter is attached before any data can arrive, injection comes before
     * the first presenter call, and setView comes before initData so the presenter has a view to
     * render into.
     */
    public final void setupViews() {
        adapter = new NotifyCouponsAdapter(getContext());
        adapter.setListener(this);
        rvBaseListFragment.setAdapter(adapter);
        ivBack.setOnClickListener(this::onBackClick);
        serviceExpireTipView.setOnExpireTipViewListener(this);
        getComponent(MemberComponent.class).inject(this);
        // The activity listener is optional. If the host does not implement it, the presenter is
        // given none.
        if(getActivity() instanceof NotifyCouponListView.InteractionListener){
            presenter.setInteractionListener((NotifyCouponListView.InteractionListener) getActivity());
        }
        presenter.setView(this);
        presenter.initData(serviceExpireTipView);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(payStateReceiver, new IntentFilter("in.fenmevan.action.member_pay_success"));

    }

    private void onBackClick(View view) {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void clickCheckDetail(int couponId) {
        // Logs an analytics event, then forwards the tapped coupon's id to the presenter.
        NearStatistic.onSdkEvent(getContext(),"NOTIFY_COUPON_DETAILS_COUNT");
        presenter.clickCoupon(couponId);
    }

    @OnClick(R.id.tv_create_new_act)
    public void onClickCreateNewAct() {
        presenter.clickCreateNewAct();
    }

    @Override
    public void onClickBuyBtn() {
        presenter.clickBuyBtn();
    }

    @Override
    public void renderList(List<CouponNotifyItemModel> items) {
        adapter.setData(items);
    }

    @Override
    public void setTotalSendCouponCount(String count) {
        headerView.setLeftText(count);
    }

    @Override
    public void setTotalSimulateConsume(String money) {
        headerView.setRightText(money);
    }


    @Override
    public void setCreateBtnUsable(boolean usable) {
        // Only changes the background colour, orange or gray. Clicks still reach
        // onClickCreateNewAct in both states.
        if (usable) {
            tvCreateNewAct.setBackgroundResource(R.color.palette_orange);
        } else {
            tvCreateNewAct.setBackgroundResource(R.color.palette_gray);
        }
    }

    @Override
    public void setCreateBtnVisible(boolean visible) {
        // GONE also removes the button's space from the layout.
        tvCreateNewAct.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showExpireDialog() {
        // Confirming takes the same purchase path as the expiry tip's buy button. Cancelling runs
        // no code.
        DialogFactory.getOpenServiceDialogBuilder()
                .setTitle(getString(R.string.open_service_dialog_title))
                .setContent(getString(R.string.open_service_dialog_content))
                .setClickListener(new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        onClickBuyBtn();
                    }

                    @Override
                    public void onCancel() { //取消购买

                    }
                })
                .build(getActivity())
                .show();
    }

    @Override
    public void showRepeatCreateTipDialog() {
        // Single-button notice with an empty title; its confirm callback adds no action of its
        // own.
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(getString(R.string.notify_only_create_one_act))
                .setConfirmClickListener(()->{

                }).build(getActivity())
                .show();
    }

    @Override
    public void addItem(CouponNotifyItemModel model, int index) {
        // Defers the insert by 500 ms through a Handler bound to the calling thread's looper. The
        // view may be destroyed within that delay, which is why addItemToList checks for null.
        new Handler().postDelayed(()->addItemToList(model,index),500L);
    }

    @Override
    public void delItem(int index) {
        // Same 500 ms deferral as addItem, for removal.
        new Handler().postDelayed(()->removeItemAt(index),500L);
    }

    @Override
    public void onExpireTipShow(int state) {

    }

    @Override
    public void onExpireTipHide() {

    }

    /**
     * Has the presenter prepare a refreshed list, then starts the base list's refresh.
     */
    public void createSuccessCallBack() {
        presenter.createSucRefreshList();
        startRefresh();
    }

    /**
     * position is the list index of the deleted coupon, passed unchanged to the presenter.
     */
    public void delSuccessCallBack(int position) {
        presenter.delCouponFromList(position);
    }

    /**
     * Skips the insert if the adapter or list view is gone when the delayed call fires. Afterwards
     * it always scrolls to the top, whatever index was used.
     */
    private void addItemToList(CouponNotifyItemModel model, int index){
        if(adapter != null&&rvBaseListFragment!=null){
            adapter.addItem(model,index);
            rvBaseListFragment.scrollToPosition(0);
        }
    }
    /**
     * Only notifies the adapter of a removal; it does not touch the adapter's data. For
     * RecyclerView to stay consistent, the item at index must already be gone from that data.
     */
    private void removeItemAt(int index){
        if(adapter!=null){
            adapter.notifyItemRemoved(index);
        }
    }
}
