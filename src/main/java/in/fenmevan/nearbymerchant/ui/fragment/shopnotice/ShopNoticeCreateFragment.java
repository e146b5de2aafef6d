/*
 * Drives the screen for creating a promotion notice, where the merchant types up to 30 characters,
 * picks a start and an end date and can preview the result. The fragment mostly forwards user
 * actions to the injected presenter, which answers through the view callbacks that fill in dates,
 * content, rules and the date dialog. The order is fixed: onAttach injects and hands the view to
 * the presenter, onCreateView binds the views, and onActivityCreated logs a statistic, starts the
 * presenter and registers for state changes. That registration is undone in onDestroyView. Two
 * flags remember which date field opened the shared picker.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeCreateView;
import in.fenmevan.nearbymerchant.widget.DraTextView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 促销通知创建
 */
public class ShopNoticeCreateFragment extends BaseFragment<ShopNoticeCreatePresenter> implements ShopNoticeCreateView, DatePickerDialog.OnDateSetListener, StateChangeListenerManager.StateChangeListener {


    @BindView(R.id.create_tv_start_time)
    public TextView tvStartTime;

    @BindView(R.id.create_tv_end_time)
    public TextView tvEndTime;

    @BindView(R.id.create_et_content)
    public EditText etContent;

    /**
     * Shows how many characters may still be typed; onContentTextChanged updates it.
     */
    @BindView(R.id.create_tv_limit)
    public TextView tvContentLimit;
    /**
     * Container that renderRule appends one text row to for each rule line.
     */
    @BindView(R.id.create_ll_rule)
    public LinearLayout llRule;



    /**
     * Set by the two date click handlers so that exactly one is true after a click; onDateSet
     * reads them to know which date was chosen.
     */
    public boolean startDatePicking = false;
    public boolean endDatePicking = false;

    /**
     * Filled in by the members injector during onAttach; used only to register in
     * onActivityCreated and unregister in onDestroyView.
     */
    @Inject
    public StateChangeListenerManager changeListenerManager;





    public static ShopNoticeCreateFragment newInstance() {
        return new ShopNoticeCreateFragment();
    }

    /**
     * Retrying from the error page repeats the same presenter start-up as onActivityCreated.
     */
    @Override
    public void clickErrorView() {
        presenter.init();
    }

    @OnClick(R.id.create_tv_preview)
    public void clickPreview() {
        // Content is trimmed before preview, so leading and trailing spaces are not shown.
        presenter.clickPreviewBtn(etContent.getText().toString().trim());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_ACTIVITY_CREATE_COUNT");
        presenter.init();
        // Paired with the unregister call in onDestroyView, so events only arrive while a view
        // exists.
        changeListenerManager.registerChangeListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView, because the presenter field is only set by the
        // injector; swapping these lines would dereference null.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    /**
     * Counts the untrimmed text. Example: pasting to 32 characters gives leftNum -2, so the label
     * shows "0", a toast names the 30 limit and the text is cut to its first 30 characters with
     * the cursor at the end. That setText fires this listener again with leftNum 0, so no further
     * cut happens.
     */
    @OnTextChanged(R.id.create_et_content)
    public void onContentTextChanged() {
        String trim = etContent.getText().toString();
        int leftNum = 30 - trim.length();
        tvContentLimit.setText(getString(R.string.common_last_input_num, leftNum <= 0 ? "0" : (String.valueOf(leftNum))));
        if (leftNum < 0) {
            showToast(getString(R.string.outreach_act_most_input, String.valueOf(30)));
            // trim.length() + leftNum always equals 30 here, so this keeps the first 30
            // characters.
            String substring = trim.substring(0, trim.length() + leftNum);
            etContent.setText(substring);
            etContent.setSelection(substring.length());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_notice_create, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The month arrives zero-based from the DatePicker and is passed to the presenter unchanged.
     * Both flags are checked separately; the click handlers keep them from both being true.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Timber.v("选择的日期----->" + year + "-" + month + "-" + dayOfMonth);
        if (this.startDatePicking) {
            presenter.onStartDateChosen(year, month, dayOfMonth);
        }
        if (this.endDatePicking) {
            presenter.onEndDateChosen(year, month, dayOfMonth);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        changeListenerManager.unregisterChangeListener(this);
    }

    @OnClick(R.id.create_tv_end_time)
    public void onEndTimeClick() {
        startDatePicking = false;
        endDatePicking = true;
        presenter.clickEndDateView();
    }

    /**
     * Hands the trimmed content to the presenter, which decides about the draft cache and leaving
     * the screen; returning true tells the host the back press is handled here.
     */
    @Override
    public boolean onFragmentBackPressed() {
        presenter.checkCacheIdNeed(etContent.getText().toString().trim());
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        // The toolbar back arrow takes the same path as the system back key.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onNavigationClick);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.notice_module_create_promotion_notice_nav_title));
    }

    private void onNavigationClick(View v) {
        onFragmentBackPressed();
    }

    /**
     * After a successful create, the local draft is deleted before leaving so it is not offered
     * again.
     */
    @Override
    public void onMarketCreated() {
        presenter.deleteLocalCache();
        presenter.handleBack(true);
    }

    @Override
    public void onMarketDeleted() {

    }

    @Override
    public void onMarketModified() {

    }

    @OnClick(R.id.create_tv_start_time)
    public void onStartTimeClick() {
        startDatePicking = true;
        endDatePicking = false;
        presenter.clickStartDateView();
    }

    /**
     * Builds one row per rule string, with a 5dp top margin, a purple dot drawable on the left
     * with 8dp padding, and 14sp black text parsed as HTML. Each call appends rows and never
     * removes existing ones.
     */
    @Override
    public void renderRule(ShopNoticeRule rule) {
        for (String s : rule.getRule_descr()) {
            DraTextView draTextView = new DraTextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ScreenUtil.dip2px(getContext(), 5), 0, 0);
            draTextView.setLayoutParams(layoutParams);
            draTextView.setLeftDrawables(ResourceUtil.getDrawable(getResources(), R.drawable.shape_circle_purple_dot_small));
            draTextView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 8));
            draTextView.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
            draTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            draTextView.setText(Html.fromHtml(s));
            llRule.addView(draTextView);
        }
    }

    @Override
    public void setContent(String content) {
        // Null or empty content leaves the field untouched. Setting text fires
        // onContentTextChanged, so the counter updates and anything past 30 characters is cut.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    public void setEndDate(String endDate) {
        tvEndTime.setText(endDate);
    }

    @Override
    public void setStartDate(String startDate) {
        tvStartTime.setText(startDate);
    }

    @Override
    public void showCacheConfirmDialog(ShopNoticeCreateEntity entity) {
        // The confirmation itself is handled by the presenter, not by this fragment.
        presenter.showCacheConfirmDialog();
    }

    /**
     * Opens the picker preset to the year, month and day of defaultPickDateTime, limited to the
     * minDate to maxDate range in epoch milliseconds.
     */
    @Override
    public void showDatePick(long minDate, long maxDate, Date defaultPickDateTime) {
        Calendar instance;
        instance = Calendar.getInstance();
        instance.setTime(defaultPickDateTime);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), this, instance
                .get(Calendar.YEAR)
                , instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));

        // Each bound has its own try block, so if the picker rejects one bound the other is still
        // applied and the dialog still opens, only logged.
        try {
            dialog.getDatePicker().setMinDate(minDate);
        } catch (IllegalArgumentException e) {
            NearLogger.log(e);
        }
        try {
            dialog.getDatePicker().setMaxDate(maxDate);
        } catch (IllegalArgumentException e) {
            NearLogger.log(e);
        }
        dialog.show();
    }


}
