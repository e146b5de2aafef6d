/*
 * Drives the screen where a merchant creates a new member-card points activity or edits an
 * existing one. The fragment holds no business rules: every click, focus change and grid selection
 * is forwarded to the presenter, which calls back through the render, show and check methods to
 * update the views. The two factory methods record the mode and its limits in the arguments
 * bundle. onAttach injects the presenter and links it to this view, onCreateView binds the widgets
 * and attaches input conditions and a watcher, and onActivityCreated hands the arguments to
 * presenter.init. Because init runs last, any render call it makes finds the views already bound.
 * onDestroyView detaches the condition listeners and the watcher again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;
import in.fenmevan.nearbymerchant.widget.edit.ConditionEmpty;
import in.fenmevan.nearbymerchant.widget.edit.ConditionInteger;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNotPoint;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNotZero;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNumber;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNumberic;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;
import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements ConditionListener so that a failed check on any of the three NearEditText fields
 * reaches conditionError.
 */
public class MemberCardCreateFragment extends BaseFragment<MemberCardCreatePresenter> implements
        MemberCardCreateView,NearEditText.ConditionListener {

    @BindView(R.id.et_member_card_create_get_point_price)
    public NearEditText etMemberCardCreateGetPointPrice;

    @BindView(R.id.et_member_card_create_present_name)
    public NearEditText etMemberCardCreatePresentName;

    @OnFocusChange(R.id.et_member_card_create_present_name)
    public void onFocusPresentName(boolean hasFocus) {
        // Acts only when the field gains focus, not when it loses it.
        if (hasFocus) {
            if (null != etMemberCardCreatePresentName && null !=
                    etMemberCardCreatePresentName.getText()) {
                Editable etable = etMemberCardCreatePresentName.getText();
                // Setting the selection to the text length puts the cursor after the last
                // character, so "Gift" places it at 4 and typing appends.
                etMemberCardCreatePresentName.setSelection(etable.toString().length());
            }
            presenter.clickPresetInfo();
        }
    }

    private void onPointItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions start at 0 but the presenter expects point types that start at 1, so the
        // first cell becomes type 1.
        presenter.clickPointType(position + 1);
    }

    @BindView(R.id.et_member_card_create_present_price)
    public NearEditText etMemberCardCreatePresentPrice;

    @OnFocusChange(R.id.et_member_card_create_present_price)
    public void onFocusPresentPrice(boolean hasFocus) {
        if (hasFocus) {
            if (null != etMemberCardCreatePresentPrice && null !=
                    etMemberCardCreatePresentPrice.getText()) {
                Editable etable = etMemberCardCreatePresentPrice.getText();
                etMemberCardCreatePresentPrice.setSelection(etable.toString().length());
            }
            presenter.clickPresetInfo();
        }
    }

    @BindView(R.id.tv_member_card_create_expire_time)
    public TextView tvMemberCardCreateExpireTime;

    @BindView(R.id.tv_member_card_create_start_time)
    public TextView tvMemberCardCreateStartTime;

    public MemberPointsChooseAdapter pointsAdapter;

    @BindView(R.id.tv_member_card_create_complete)
    public TextView tvMemberCardCreateComplete;

    @BindView(R.id.gv_member_card_create_points)
    public NoScrollGridView gvMemberCardCreatePoints;

    @OnClick({R.id.rl_member_card_create_present_price})
    public void onClickPresentPrice() {
        // Tapping anywhere on the surrounding row moves focus into the field. If focus actually
        // changes, the binding's focus listener then runs onFocusPresentPrice.
        NearEditText editText = etMemberCardCreatePresentPrice;
        editText.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), editText);
    }

    @OnClick({R.id.rl_member_card_create_present_name})
    public void onClickPresentName() {
        // The presenter is told before focus is requested. If the field was not already focused,
        // requestFocus also fires onFocusPresentName, so clickPresetInfo runs twice.
        presenter.clickPresetInfo();
        etMemberCardCreatePresentName.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etMemberCardCreatePresentName);
    }

    @OnClick(R.id.ll_member_card_crate_expire_time)
    public void onClickExpireTimeChoose() {
        presenter.clickExpireTime();
    }

    @OnClick(R.id.tv_member_card_create_complete)
    public void onClickComplete() {
        // The views themselves are passed, not their text, so the presenter reads whatever is on
        // screen at the moment of the click.
        presenter.clickComplete(etMemberCardCreateGetPointPrice, etMemberCardCreatePresentName,
                etMemberCardCreatePresentPrice, tvMemberCardCreateExpireTime);
    }

    @BindView(R.id.iv_member_card_create_more_points_check)
    public ImageView ivMemberCardCreateMorePointsCheck;

    @OnClick(R.id.rl_member_card_create_gather_multiple_check)
    public void onClickOncePayMorePointsGather() {
        presenter.clickOncePayMoreGather();
    }

    @BindView(R.id.ll_member_card_crate_start_time)
    public RelativeLayout rlStartTime;

    @BindView(R.id.member_card_tv_get_point_price1)
    public TextView tvGetPointPrice1;

    @BindView(R.id.member_card_tv_present_price)
    public TextView tvPresentPrice;

    /**
     * Kept as a field so removeListeners can detach the same instance that was added to the
     * expire-time view.
     */
    public NearTextWatcher textWatcher;
    // 1 创建
    // 2 修改
    public static final int TYPE_CREATE_NEW = 1;
    public static final int TYPE_MODIFY_OLD = 2;
    public static final String ARG_TYPE = "type";
    public static final String ARG_ACTIVITY_ID = "activity_Id";
    public static final String ARG_START_DAYS_LIMIT = "start_days_limit";
    public static final String ARG_ACTIVITY_MAX_DAYS = "activity_max_days";
    public static final String ARG_INFO_PARCELABLE = "info_modify";
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";

    /**
     * New-activity mode. The bundle carries the server time and both day limits, but no activity
     * id or stored info.
     */
    public static MemberCardCreateFragment createFragment(long serverTime, int startTimeLimit, int maxInvalidTime) {
        MemberCardCreateFragment fragment = new MemberCardCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, TYPE_CREATE_NEW);
        bundle.putInt(ARG_ACTIVITY_MAX_DAYS, maxInvalidTime);
        bundle.putInt(ARG_START_DAYS_LIMIT, startTimeLimit);
        bundle.putLong(ARG_CURRENT_SERVER_TIME, serverTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Edit mode. The bundle carries the activity id and the stored card info, but none of the
     * server time or day limits that createFragment supplies.
     */
    public static MemberCardCreateFragment createModifyFragment(MemberCardPreviewPcl pcl,
                                                                String activityId) {
        MemberCardCreateFragment fragment = new MemberCardCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, TYPE_MODIFY_OLD);
        bundle.putString(ARG_ACTIVITY_ID, activityId);
        bundle.putParcelable(ARG_INFO_PARCELABLE, pcl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.ll_member_card_crate_start_time)
    public void onClickStartTimeChoose() {
        presenter.clickStartTime();
    }

    @OnClick(R.id.et_member_card_create_present_name)
    public void onClickPresetName() {
        presenter.clickPresetInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and onAttach, so the presenter already has its view and every
        // bound field is set.
        presenter.init(getArguments());
        // Builds the label from a string resource, a space and the currency symbol, while the
        // present-price label shows the symbol alone.
        tvGetPointPrice1.setText(getString(R.string.member_card_create_consume_above) + " " +
                MoneyUtil.getCurrencySymbolNoBlank(getContext()));
        tvPresentPrice.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_card_create, container, false);
        ButterKnife.bind(this, view);
        // Puts the initial focus on the consumption amount field.
        etMemberCardCreateGetPointPrice.requestFocus();
        // These two condition objects are added to both price fields below, so any state they hold
        // is shared between the fields.
        ConditionNotZero conditionNotZero = new ConditionNotZero(getString(R
                .string.member_card_create_presente_price_can_not_be_zero));
        ConditionNumber conditionNumber = new ConditionNumber(getString(R
                .string.member_card_create_present_price_error_msg));
        // The consumption amount gets five checks: empty, no decimal point, integer format, not
        // zero, and the shared number condition.
        etMemberCardCreateGetPointPrice.addCondition(new ConditionEmpty(getString(R
                .string.member_card_create_condition_money_empty)))
                .addCondition(new ConditionNotPoint(getString(R.string.member_card_creat_only_integer)))
                .addCondition(new ConditionInteger(getString(R.string.member_card_create_condition_money_format)))
                .addCondition(conditionNotZero)
                .addCondition(conditionNumber);
        // Registering this fragment means any failing condition greys out the complete button
        // through conditionError.
        etMemberCardCreateGetPointPrice.addConditionListener(this);
        etMemberCardCreatePresentName.addCondition(new ConditionEmpty(getString(R.string
                .member_card_create_preset_name_empty)));
        etMemberCardCreatePresentName.addConditionListener(this);
        // Unlike the consumption amount, the present price adds ConditionNumberic instead of the
        // decimal-point and integer checks.
        etMemberCardCreatePresentPrice.addCondition(new ConditionEmpty(getString(R.string
                .member_card_create_presente_price_empty)))
                .addCondition(new ConditionNumberic(getString(R.string
                        .member_card_create_presente_price_format)))
                .addCondition(conditionNotZero)
                .addCondition(conditionNumber);
        etMemberCardCreatePresentPrice.addConditionListener(this);
        // The watcher goes only on the expire-time TextView. The three edit fields report through
        // their conditions instead.
        textWatcher = new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                MemberCardCreateFragment.this.textChange();
            }
        };
        // Clearing or setting the expire time, for example through cleanExpireTime or
        // renderExpireTime, re-runs the presenter's enable check through textChange.
        tvMemberCardCreateExpireTime.addTextChangedListener(textWatcher);
        gvMemberCardCreatePoints.setOnItemClickListener(this::onPointItemClick);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView must happen here, before onActivityCreated calls presenter.init.
        if (null != context) {
            MemberComponent component = getComponent(MemberComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, and the binding may already have nulled the fields,
        // which is why removeListeners checks each one.
        removeListeners();
    }

    /**
     * Each field is null-checked because the binding's unbind sets all of them to null.
     */
    public final void removeListeners() {
        if (null != etMemberCardCreateGetPointPrice) {
            etMemberCardCreateGetPointPrice.removeConditionListener();
        }
        if (null != etMemberCardCreatePresentName) {
            etMemberCardCreatePresentName.removeConditionListener();
        }
        if (null != etMemberCardCreatePresentPrice) {
            etMemberCardCreatePresentPrice.removeConditionListener();
        }
        if (null != tvMemberCardCreateExpireTime) {
            tvMemberCardCreateExpireTime.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Whether the back press is consumed is decided entirely by the presenter.
        return presenter.handleBack();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_purple, this::onBackClick);
        appBar.setTitle(getString(R.string.member_card_create_title));
        appBar.setShowRight(false);
    }

    private void onBackClick(View view) {
        // Same presenter call as a hardware back press, with its result ignored.
        presenter.handleBack();
    }

    @Override
    public void conditionError(TextViewCondition condition) {
        // Any failing condition on any field greys the button. Only the presenter can restore it,
        // through renderEnableBtn.
        renderUnableBtn();
    }

    @Override
    public void cleanExpireTime() {
        tvMemberCardCreateExpireTime.setText("");
    }

    @Override
    public void renderBottomBtnText(String text) {
        if (null != tvMemberCardCreateComplete) {
            tvMemberCardCreateComplete.setText(text);
        }
    }

    @Override
    public void renderUnableBtn() {
        // Only the background colour changes. The button keeps its click listener, so
        // onClickComplete still reaches the presenter.
        tvMemberCardCreateComplete.setBackgroundResource(R.color.palette_gray_athens);
    }

    @Override
    public void renderEnableBtn() {
        tvMemberCardCreateComplete.setBackgroundResource(R.color.palette_orange);
    }

    @Override
    public void renderStartTime(String timeString) {
        tvMemberCardCreateStartTime.setText(timeString);
    }

    @Override
    public void renderExpireTime(String timeString) {
        tvMemberCardCreateExpireTime.setText(timeString);
    }

    @Override
    public void renderOldActivityInfo(int getPrice, String presentInfo, float presentPrice) {
        // String.valueOf on a float always shows a fraction, so 10f is rendered as "10.0" and
        // 12.5f as "12.5".
        etMemberCardCreateGetPointPrice.setText(String.valueOf(getPrice));
        etMemberCardCreatePresentName.setText(presentInfo);
        etMemberCardCreatePresentPrice.setText(String.valueOf(presentPrice));
    }

    @Override
    public void renderCreateNewPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> models) {
        // The adapter is created only on the first call. Later calls in either mode reuse it and
        // only replace its data, so the create or modify adapter chosen first stays in place.
        if (null == pointsAdapter) {
            pointsAdapter = MemberPointsChooseAdapter.cardCreateAdapter(getActivity()
                    .getApplicationContext(), models);
            gvMemberCardCreatePoints.setAdapter(pointsAdapter);
        } else {
            pointsAdapter.setData(models);
            pointsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void disableStartTimeChoose() {
        tvMemberCardCreateStartTime.setTextColor(getResources().getColor(R.color.gray));
        // This works only after binding has run, because setOnClickListener makes the view
        // clickable again.
        rlStartTime.setClickable(false);
    }

    @Override
    public void renderModifyOldPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> models) {
        if (null == pointsAdapter) {
            pointsAdapter = MemberPointsChooseAdapter.cardModifyAdapter(getActivity()
                    .getApplicationContext(), models);
            gvMemberCardCreatePoints.setAdapter(pointsAdapter);
        } else {
            pointsAdapter.setData(models);
            pointsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGatherMoreAlert() {
        // Touching outside the dialog dismisses it without calling onGatherConfirmed. Only the
        // confirm button reaches the presenter.
        DialogFactory.getKnowItDialogBuilder()
                .setTitle(getString(R.string.member_card_create_gather_more_alert_title))
                .setSubtitle(getString(R.string.member_card_create_gather_more_alert_subtitle))
                .setMsg(getString(R.string.member_card_create_gather_more_alert_content))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(this::onGatherConfirmed)
                .build(getActivity())
                .show();
    }

    private void onGatherConfirmed() {
        presenter.confirmOncePayMoreGather();
    }

    @Override
    public void showModifyOldAlert() {
        // The title is set to an empty string, so only the message and the button are shown.
        DialogFactory.getSingleBtnDialogBuilder()
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setMsg(getString(R.string.member_card_modify_points_type_click_hint))
                .setTitle("")
                .build(getActivity())
                .show();
    }

    @Override
    public void showDatePicker(long startTime, long endTime, Date currentTime, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The date fields are read from currentTime. Calendar.MONTH counts from 0, which is also
        // what DatePickerDialog expects, so no adjustment is needed.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(currentTime);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // If either bound throws IllegalArgumentException, show() is skipped and the picker never
        // appears. The exception is only printed.
        try {
            dialog.getDatePicker().setMinDate(startTime);
            dialog.getDatePicker().setMaxDate(endTime);
            dialog.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void textChange() {
        // Passes the same four views as clickComplete, plus the constant 3.
        presenter.checkEnableBtn(etMemberCardCreateGetPointPrice, etMemberCardCreatePresentName,
                etMemberCardCreatePresentPrice, tvMemberCardCreateExpireTime, 3);
    }

    @Override
    public void checkGatherMorePoints() {
        // Only the checkbox icon changes here. The checked state itself is tracked by the
        // presenter.
        ivMemberCardCreateMorePointsCheck.setImageResource(R.drawable.ic_points_checkbox_sel);
    }

    @Override
    public void unCheckGatherMorePoints() {
        ivMemberCardCreateMorePointsCheck.setImageResource(R.drawable.ic_points_checkbox);
    }
}
