/*
 * Shows the form for a member notify coupon. The member count travels in the fragment arguments;
 * the presenter reads them and writes back through setNotifyMemberCount, setDefaultValidateDays
 * and setRules. Lifecycle order matters: onAttach wires the presenter, onCreateView finds the
 * views, and only then does onActivityCreated start the presenter, so its callbacks have views to
 * write to. The preview button hands the raw money and condition text to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponCreateView;

import java.util.List;

/**
 * Form of a member notify coupon: its money and use condition; the members it goes to, the days it
 * is valid and the rules come from the server.
 */
public class NotifyCouponCreateFragment extends BaseFragment<NotifyCouponCreatePresenter> implements NotifyCouponCreateView {

    public TextView tvMemberCount;
    public EditText etCouponMoney;
    public EditText etUseCondition;
    public TextView tvValidateDays;
    public TextView tvRules;

    /**
     * The count is stored under "member_count", and the whole bundle is later passed unchanged to
     * presenter.initData.
     */
    public static NotifyCouponCreateFragment newInstance(long memberCount) {
        NotifyCouponCreateFragment fragment = new NotifyCouponCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("member_count", memberCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
        // The host context must implement OnFragmentInteractionListener; any other host makes this
        // cast throw ClassCastException during attach.
        presenter.setFragmentListener((OnFragmentInteractionListener) context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_coupon_create, container, false);
        tvMemberCount = (TextView) view.findViewById(R.id.tv_notify_member_count);
        etCouponMoney = (EditText) view.findViewById(R.id.et_notify_coupon_money);
        etUseCondition = (EditText) view.findViewById(R.id.et_notify_coupon_use_condition);
        tvValidateDays = (TextView) view.findViewById(R.id.tv_notify_coupon_validate_days);
        tvRules = (TextView) view.findViewById(R.id.tv_notify_coupon_rules);
        // Both values are sent exactly as typed and may be empty; checking and parsing are left to
        // clickPreview.
        view.findViewById(R.id.btn_notify_coupon_preview).setOnClickListener(v ->
                presenter.clickPreview(etCouponMoney.getText().toString(), etUseCondition.getText().toString()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the text views exist when the presenter fills them.
        presenter.initData(getArguments());
    }

    @Override
    public void setNotifyMemberCount(String count) {
        tvMemberCount.setText(count);
    }

    @Override
    public void setDefaultValidateDays(String days) {
        tvValidateDays.setText(days);
    }

    @Override
    public void setRules(List<String> rules) {
        // A null list clears the text; otherwise the rules are shown one per line, e.g. ["a", "b"]
        // becomes "a\nb".
        tvRules.setText(rules == null ? "" : TextUtils.join("\n", rules));
    }

    /**
     * Hosts implement this so the preview screen can be opened with the filled-in coupon model.
     */
    public interface OnFragmentInteractionListener extends Interaction {
        void gotoPreviewActivity(NotifyCouponCreateModel createModel);
    }
}
