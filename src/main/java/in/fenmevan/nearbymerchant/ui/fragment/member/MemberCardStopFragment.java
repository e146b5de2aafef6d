/*
 * Screen where the merchant stops a member card activity by writing a notice and choosing a stop
 * date. Each input goes to MemberCardStopPresenter, which decides whether confirm looks enabled
 * and answers through this class's render and show methods. onAttach must inject the presenter and
 * hand it this view and the host activity first. onCreateView then binds the views and attaches
 * the text watcher, and onActivityCreated passes the arguments built by createFragment to
 * presenter.init. The render methods check their views for null, so calls made before binding do
 * nothing.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MemberCardStopFragment extends BaseFragment<MemberCardStopPresenter> implements MemberCardStopView {

    @BindView(R.id.et_member_card_stop_notification)
    public EditText etMemberCardStopNotification;
    @BindView(R.id.tv_words_num)
    public TextView tvWordsNum;
    @BindView(R.id.tv_member_card_stop_confirm)
    public TextView tvMemberCardStopConfirm;
    @BindView(R.id.tv_member_card_stop_time)
    public TextView tvMemberCardStopTime;

    /**
     * Kept as a field so onDestroyView removes the same watcher instance it added.
     */
    public TextWatcher notificationWatcher;

    public static final String ARG_ACTIVITY_ID = "id";
    public static final String ARG_SERVER_TIME = "server_time";
    public static final String ARG_EXPIRE_TIME = "expire_time";

    /**
     * Packs the activity id, server time and expire time into the fragment arguments, which
     * presenter.init reads in onActivityCreated.
     */
    public static MemberCardStopFragment createFragment(String activityId, long serverTime, long expireTime) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ACTIVITY_ID, activityId);
        bundle.putLong(ARG_SERVER_TIME, serverTime);
        bundle.putLong(ARG_EXPIRE_TIME, expireTime);

        MemberCardStopFragment memberCardStopFragment = new MemberCardStopFragment();
        memberCardStopFragment.setArguments(bundle);
        return memberCardStopFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Injection must run before setView, because the presenter field is filled by inject.
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The host activity must implement MemberCardStopView.InteractionListener, or this
            // cast throws ClassCastException.
            presenter.setInteractionListener((MemberCardStopView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_card_stop, null);
        ButterKnife.bind(this, view);

        notificationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm check needs both the notice and the chosen time label, so it is
                // skipped until the time view is bound.
                if (tvMemberCardStopTime == null) {
                    return;
                }
                presenter.checkConfirmEnable(s.toString(), tvMemberCardStopTime.getText().toString());
                presenter.setEditWordsNum(s.toString());
            }
        };
        etMemberCardStopNotification.addTextChangedListener(notificationWatcher);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        etMemberCardStopNotification.removeTextChangedListener(notificationWatcher);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returns true whatever handleBack does, so navigation is left entirely to the presenter.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_purple, this::onBackClick);
        appBar.setTitle(getString(R.string.member_card_stop_title));
        appBar.setShowRight(false);
    }

    @OnClick(R.id.tv_member_card_stop_confirm)
    public void onStopTimeConfirm() {
        // The click is logged before the null check, so it is counted even when the views are not
        // bound.
        NearStatistic.onSdkEvent(getContext(), "MEMBER_CONFIRM_STOP_CLICK");
        if (etMemberCardStopNotification == null || tvMemberCardStopTime == null) {
            return;
        }

        presenter.clickConfirm(etMemberCardStopNotification.getText().toString(), tvMemberCardStopTime.getText().toString());
    }

    @OnClick(R.id.ll_member_card_stop_time)
    public void onStopTimeClick() {
        presenter.clickStopTime();
    }

    private void onBackClick(View v) {
        presenter.handleBack();
    }

    @Override
    public void renderEnableConfirm() {
        if (tvMemberCardStopConfirm != null) {
            // Only the background changes; taps still reach presenter.clickConfirm in either
            // state.
            tvMemberCardStopConfirm.setBackgroundResource(R.color.palette_orange);
        }
    }

    @Override
    public void renderUnableConfirm() {
        if (tvMemberCardStopConfirm != null) {
            tvMemberCardStopConfirm.setBackgroundResource(R.color.palette_gray_athens);
        }
    }

    @Override
    public void renderWordsNum(String text) {
        if (tvWordsNum != null) {
            tvWordsNum.setText(text);
        }
    }

    @Override
    public void showConfirmAlert() {
        // The presenter requests the alert and this method sends back the current notice text for
        // it.
        if (etMemberCardStopNotification != null) {
            presenter.showConfirmAlert(etMemberCardStopNotification.getText().toString());
        }
    }

    @Override
    public void renderEndTimeText(String time) {
        if (tvMemberCardStopTime != null) {
            tvMemberCardStopTime.setText(time);
        }
    }

    @Override
    public void showDatePicker(long minTime, long currentTime, Date endTime) {
        DatePickerDialog.OnDateSetListener dateChangeListener = (view, year, month, dayOfMonth) -> onStopTimePicked(view, year, month, dayOfMonth);
        // Uses the default time zone, with Locale.CHINA affecting only locale-dependent calendar
        // rules.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(endTime);
        // The dialog opens on endTime's date; Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateChangeListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Limits selection to the range from minTime to currentTime, both in epoch milliseconds.
        datePickerDialog.getDatePicker().setMinDate(minTime);
        datePickerDialog.getDatePicker().setMaxDate(currentTime);
        datePickerDialog.show();
    }

    private void onStopTimePicked(DatePicker view, int year, int month, int dayOfMonth) {
        // month arrives zero-based from the picker. chooseStopTime runs first, so the following
        // check reads the time label after any update it made.
        presenter.chooseStopTime(year, month, dayOfMonth);
        presenter.checkConfirmEnable(etMemberCardStopNotification.getText().toString(), tvMemberCardStopTime.getText().toString());
    }
}
