/*
 * Shows the details of one coupon notification in read-only text views and offers a menu for
 * ending it. In onAttach the fragment is injected, registers itself with the presenter and passes
 * the host activity to it as the listener. Once the activity exists, it hands the arguments
 * bundle, which holds the coupon id set by newInstance, to presenter.initData. The setters and
 * showSomeExplain implement NotifyCouponDetailView and only copy the values they are given into
 * bound views. The menu that showDelBtn adds leads back to presenter.clickDelCouponBtn.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponDetailView;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

import java.util.List;

public class NotifyCouponDetailFragment extends BaseFragment<NotifyCouponDetailPresenter> implements NotifyCouponDetailView {

    /**
     * Key for the coupon id inside the arguments bundle. The whole bundle goes to
     * presenter.initData, so the code that reads the id there depends on this exact key.
     */
    public static final String ARG_COUPON_ID = "coupon_id";
    @BindView(R.id.tv_notify_member_count)
    public TextView tvNotifyMemberCount;

    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;

    @BindView(R.id.tv_use_condition)
    public TextView tvUseCondition;

    @BindView(R.id.tv_notify_time)
    public TextView tvNotifyTime;

    @BindView(R.id.tv_validate_days)
    public TextView tvValidateDays;


    @BindView(R.id.ll_coupon_show_example)
    public NotifyPreviewShowLayout notifyPreviewShowLayout;

    /**
     * The host activity, cast in onAttach and also handed to the presenter as its listener.
     */
    public OnFragmentInteraction interaction;

    public NotifyCouponDetailFragment() {

    }

    /**
     * Stores the id in the fragment arguments, which the framework keeps when it recreates the
     * fragment. A null couponId is stored as is.
     */
    public static NotifyCouponDetailFragment newInstance(String couponId) {
        NotifyCouponDetailFragment fragment = new NotifyCouponDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ID, couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach has set the presenter's view and after onCreateView has bound the
        // views. Setter calls made from initData therefore find non-null views.
        presenter.initData(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before any presenter call in this method.
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
        if (context instanceof OnFragmentInteraction) {
            interaction = (OnFragmentInteraction) context;
            presenter.setListener(interaction);
        } else {
            // Attaching to a host without the callback fails at once rather than later, when a
            // deletion completes.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_notify_coupon_detail, container, false);
        // Fills the @BindView fields from this layout. Until this runs they are null, and any
        // setter call would throw.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setCouponMoney(String money) {
        tvCouponMoney.setText(money);
    }

    @Override
    public void setNotifyCount(String count) {
        tvNotifyMemberCount.setText(count);
    }

    @Override
    public void setNotifyTime(String time) {
        tvNotifyTime.setText(time);
    }

    @Override
    public void setUseCondition(String condition) {
        tvUseCondition.setText(condition);
    }


    @Override
    public void setValidateDays(String days) {
        tvValidateDays.setText(days);
    }

    @Override
    public void showDelBtn() {
        // Logs an analytics event each time the delete option is offered. It then puts the "more"
        // icon in the app bar, and tapping the icon opens showMoreDialog.
        NearStatistic.onSdkEvent(getContext(),"NOTIFY_COUPON_DETAILS_MORE_COUNTT");
        appBar.setRightNavigation(R.drawable.btn_more_orange, this::showMoreDialog);
    }

    @Override
    public void showSomeExplain(List<NotifyCouponPreEntity.PreShow> showList) {
        notifyPreviewShowLayout.setPreviewData(showList);
    }

    public interface OnFragmentInteraction extends Interaction {
        void delSuccess();
    }

    /**
     * List dialog with a single entry, the finish-activity text, so index 0 is the only index it
     * can report.
     */
    private void showMoreDialog(View view) {
        new AlertDialog.Builder(getContext())
                .setItems(new CharSequence[]{getString(R.string.coupon_detail_tv_finish_coupon_activity)},
                        this::onMoreItemSelected).create().show();
    }


    /**
     * The dialog passes the tapped row index. Index 0 is the only row, and it forwards to the
     * presenter's delete flow.
     */
    private void onMoreItemSelected(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            presenter.clickDelCouponBtn();
        }
    }

}
