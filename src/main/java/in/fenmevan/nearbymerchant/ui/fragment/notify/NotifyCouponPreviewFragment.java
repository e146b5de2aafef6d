/*
 * Shows a preview of a coupon notification before it is created and lets the merchant confirm it.
 * newInstance puts a parcelable NotifyCouponCreateModel into the arguments. onAttach injects the
 * fragment, registers it with the presenter and requires the host to implement
 * OnFragmentInteractionListener. onActivityCreated then gives the presenter that listener and the
 * arguments bundle. The setters and setShowStyle only copy given values into bound views; the
 * confirm button logs an event and calls presenter.confirmCreate.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponPreviewView;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

import java.util.List;

public class NotifyCouponPreviewFragment extends BaseFragment<NotifyCouponPrePresenter> implements NotifyCouponPreviewView {

    /**
     * Key for the create model in the arguments bundle, which is passed whole to
     * presenter.initData.
     */
    public static final String ARG_CREATE_MODEL = "create_model";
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

    @BindView(R.id.btn_confirm_create)
    public Button btnConfirmCreate;

    @BindView(R.id.ll_coupon_show_example)
    public NotifyPreviewShowLayout llCouponShowExample;

    /**
     * Set in onAttach and cleared in onDetach.
     */
    public OnFragmentInteractionListener interactionListener;


    public NotifyCouponPreviewFragment() {
        // Required empty public constructor
    }

    public static NotifyCouponPreviewFragment newInstance(NotifyCouponCreateModel createModel) {
        NotifyCouponPreviewFragment fragment = new NotifyCouponPreviewFragment();
        Bundle args = new Bundle();
        // The model is stored as a Parcelable, so it is kept when the framework recreates the
        // fragment.
        args.putParcelable(ARG_CREATE_MODEL,createModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Non-null at this point, because onAttach throws when the host lacks the interface.
        presenter.setListener(interactionListener);
        presenter.initData(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
        if (context instanceof OnFragmentInteractionListener) {
            interactionListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails as soon as the fragment attaches to a host that cannot receive the result.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_notify_coupon_preview, container, false);
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity so this fragment does not hold it after detaching.
        interactionListener = null;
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

    @OnClick(R.id.btn_confirm_create)
    public void onClickConfirmBtn(){
        // Logs an analytics event on every tap before asking the presenter to create the coupon.
        NearStatistic.onSdkEvent(getContext(),"NOTIFY_COUPON_CONFIRM_COUNT");
        presenter.confirmCreate();
    }

    /**
     * Host callback; refresh tells the host whether to reload its list on return.
     */
    public interface OnFragmentInteractionListener extends Interaction {
        void backToUpActivity(boolean refresh);
    }

    @Override
    public void setShowStyle(List<NotifyCouponPreEntity.PreShow> explain) {
        // Passes the preview entries unchanged to the preview layout.
        llCouponShowExample.setPreviewData(explain);
    }
}
