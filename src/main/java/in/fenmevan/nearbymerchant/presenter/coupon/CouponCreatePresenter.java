/*
 * Runs the first step of coupon creation: it collects an activity title, a start and end date and
 * a money type, and enables the next button once all three are valid. Next then requests a
 * recommended template for that range and opens the form screen for a result. Dates are kept as
 * "yyyy-MM-dd" strings, and minDate and the initial startDate come from the server time in the
 * launch bundle. The end date comes either from a list of preset durations capped by a configured
 * expiry limit or from a date picker. create, resume and pause manage a delayed focus on the empty
 * title field.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponCreateFormActivity;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/***
 *
 * 创建优惠券界面的Presenter
 *
 */

public class CouponCreatePresenter extends BasePresenter {
    public Context context;
    /**
     * Server date at launch; the start-date picker offers no earlier day.
     */
    public String minDate;
    public String startDate;
    /**
     * Stays null until an end date is chosen, so the range check fails before that.
     */
    public String endDate;
    public CouponCreateView view;
    public CouponActivityDataRepo couponActivityDataRepo;
    public String couponActivityTitle;
    public String couponMoneyType = null;
    public String couponType;
    /**
     * Built once, on the first getRegularEndTimeChooseList call; its last entry is always the
     * custom-date choice.
     */
    public List<String> regularEndTimeOptions;


    @Inject
    public AppConfigModelMapper appConfigModelMapper;

    @Inject
    public CouponTemplateModelMapper couponTemplateModelMapper;

    public Handler handler;
    public Runnable focusRunnable;
    /**
     * Upper limit, in days after the start, for both the preset list and the custom end-date
     * picker; 90 unless the cached app config supplies another value.
     */
    public int expireDays = 90;

    @Inject
    public CouponCreatePresenter(Context context, CouponActivityDataRepo couponActivityDataRepo) {
        this.context = context;
        this.couponActivityDataRepo = couponActivityDataRepo;
    }

    @Override
    public void create() {
        super.create();
        // The Handler is bound to the looper of the thread that calls create, and focusRunnable is
        // posted on it.
        handler = new Handler();
    }


    @Override
    public void resume() {
        super.resume();
        // Focuses the title input half a second after resuming, and only while the title is empty.
        if (TextUtils.isEmpty(view.getTitle())) {
            focusRunnable = () -> focusTitleInput();
            handler.postDelayed(focusRunnable, 500);
        }
    }


    @Override
    public void pause() {
        super.pause();
        view.stopFocusTitleInput();
        view.stopTimeChooseFocus();
        // Removes a pending focus so it cannot fire while paused; the null checks cover a pause
        // before create or before any runnable was posted.
        if (handler != null && focusRunnable != null) {
            handler.removeCallbacks(focusRunnable);
        }
    }

    @Override
    public void destroy() {
        // Both focus effects are stopped before the base teardown.
        view.stopFocusTitleInput();
        view.stopTimeChooseFocus();
        super.destroy();
    }

    //点击返回按钮
    public void handleBack(boolean back) {
        // Only true logs the close and finishes; showExitDialog passes false on cancel.
        if (back) {
            NearStatistic.onEvent(context, "COUPON_BUILDING_CLOSE_CLICK");
            interaction.finishActivity();
        }
    }

    public void clickStartTimeChoose() {
        // The year and month of minDate go to DateUtil.calculateDays to size the picker window; if
        // minDate does not split into three parts the window is 30 days.
        String[] split = minDate.split("-");
        int days = 30;
        if (split.length == 3) {
            days = DateUtil.calculateDays(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        }
        long startDate = DateUtil.strToLong(minDate, "yyyy-MM-dd");
        // The picker spans from minDate to that many days later, and an already chosen startDate
        // becomes the initial selection.
        long endDate = DateUtil.getNextDayLong(minDate, days, "yyyy-MM-dd");

        if (TextUtils.isEmpty(this.startDate)){
            view.showStartDatePicker(startDate, endDate, minDate);
        }else {
            view.showStartDatePicker(startDate, endDate, this.startDate);
        }

    }

    public void chooseStartTime(int year, int month, int day) {
        // The chosen day is stored as "yyyy-MM-dd" for logic and shown in the date_template3
        // format.
        Calendar calendar = buildCalendar(year, month, day);
        startDate = DateUtil.dateToStr(calendar.getTime(), "yyyy-MM-dd");
        view.renderStartTime(DateUtil.dateToStr(calendar.getTime(), context.getString(R.string.date_template3)));
        checkEnableNext();
    }

    @NonNull
    public final Calendar buildCalendar(int year, int month, int day) {
        // month goes into Calendar.MONTH unchanged, so it must be zero-based; hour, minute and
        // second keep the current time.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    public void chooseEndTime(int year, int month, int day) {
        Calendar calendar = buildCalendar(year, month, day);
        //更新endDate
        endDate = DateUtil.dateToStr(calendar.getTime(), "yyyy-MM-dd");
        view.renderEndTimeText(DateUtil.dateToStr(calendar.getTime(), context.getString(R.string.date_template3)));
        //check enable next
        checkEnableNext();
    }

    public List<String> getRegularEndTimeChooseList() {
        // expireDays is re-read from the cached config on every call, but the list is built only
        // the first time, so a later change reaches chooseEndDate and not the presets.
        AppConfigModelCache appConfigModelCache = new AppConfigModelCache(context);
        if (appConfigModelCache.isCached()) {
            AppConfigModel appConfigModel = appConfigModelCache.get();
            if (appConfigModel != null) {
                expireDays = appConfigModel.getCouponExpireDays();
            }
        }
        if (regularEndTimeOptions == null) {
            regularEndTimeOptions = new ArrayList<>();
            // A preset is added only if it fits within expireDays; e.g. with expireDays 30 the
            // list is 7, 15, 30 and the custom entry.
            addRegularOption("7 " + context.getString(R.string.days));
            addRegularOption("15 " + context.getString(R.string.days));
            addRegularOption("30 " + context.getString(R.string.days));
            addRegularOption("60 " + context.getString(R.string.days));
            addRegularOption("90 " + context.getString(R.string.days));
            regularEndTimeOptions.add(context.getString(R.string.more_date_choose));
        }
        return regularEndTimeOptions;
    }

    public final void addRegularOption(String date) {
        // Recovers the number by cutting the label and its preceding space: "15 " plus the label,
        // shortened by the label length and one character, leaves "15".
        int recommendDays = Integer.valueOf(date.substring(0, date.length() - context.getString(R.string.days).length() - 1));
        if (expireDays >= recommendDays) {
            regularEndTimeOptions.add(date);
        }
    }

    public void chooseRegularEndTime(int position) {
        if (regularEndTimeOptions != null) {
            // The last position is the custom-date entry and opens the end-date picker. Any other
            // position sets the end that many days after startDate; e.g. position 1 of a full list
            // gives 15 days.
            if (position == regularEndTimeOptions.size() - 1) {
                chooseEndDate();
            } else {
                String endTime = regularEndTimeOptions.get(position);
                int recommendDays = Integer.valueOf(endTime.substring(0, endTime.length() - context.getString(R.string.days).length() - 1));
                endDate = DateUtil.getNextDayString(startDate, recommendDays, "yyyy-MM-dd");
                view.renderEndTimeText(DateUtil.transferFormat(endDate, "yyyy-MM-dd", context.getString(R.string.date_template3)));
                checkEnableNext();
            }
        }
    }

    public final void chooseEndDate() {
        // Here minDate holds the latest allowed end, startDate plus expireDays; the bound is set
        // to 23:59:59 of that day so the whole last day can be picked.
        long minDate = DateUtil.getNextDayLong(startDate, expireDays, "yyyy-MM-dd");
        long startDate = DateUtil.strToLong(this.startDate, "yyyy-MM-dd");
        long endDate = DateUtil.strToLong(DateUtil.longToStr(minDate, "yyyy-MM-dd") + " 23:59:59", "yyyy-MM-dd HH:mm:ss");

        // The picker opens on the current end date, or on the start date when none is chosen yet.
        if (TextUtils.isEmpty(this.endDate)){
            view.showEndDatePicker(startDate, endDate, this.startDate);
        }else {
            view.showEndDatePicker(startDate, endDate, this.endDate);
        }
    }


    public void setView(CouponCreateView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        // The bundle supplies coupon_type and current_server_time in milliseconds; a missing time
        // reads as 0.
        if (bundle != null) {
            couponType = bundle.getString("coupon_type");
            long currentServerTime = bundle.getLong("current_server_time");
            Date mData = new Date(currentServerTime);
            minDate = DateUtil.dateToStr(mData, "yyyy-MM-dd");
            // The start date defaults to the server day.
            startDate = minDate;
            view.renderActivityStartTime(DateUtil.dateToStr(mData, context.getString(R.string.date_template3)));
        }
    }

    public void checkEnableNext() {
        // Both focus effects are cleared first. Then the title focus restarts when the title is
        // empty and the date focus when the range is invalid, so only missing inputs are
        // highlighted.
        boolean valid = true;
        view.stopFocusTitleInput();
        view.stopTimeChooseFocus();

        if (!TextUtils.isEmpty(couponActivityTitle)) {
            view.stopFocusTitleInput();
        } else {
            view.startFocusTitleInput();
            valid = false;
        }

        if(!isValidDateRange(startDate, endDate)){
            view.startTimeChooseFocus();
            valid = false;
        }else {
            view.stopTimeChooseFocus();
        }
        // Next is enabled only with a title, a valid range and a chosen money type.
        if (couponMoneyType != null) {//已选择金额类型
            valid = valid && true;
        } else {
            valid = false;
        }
        view.enableNext(valid);
    }

    public final boolean isValidDateRange(String startDate, String endDate) {
        // A missing date fails; otherwise the range passes when DateUtil.compareTime of start
        // against end is zero or less.
        if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
            return false;
        }
        if(DateUtil.compareTime(startDate, endDate, "yyyy-MM-dd") <= 0){
            return true;
        }
        return false;
    }

    private void focusTitleInput() {
        view.startFocusTitleInput();
    }

    public void setCouponActivityTitle(String couponActivityTitle) {
        this.couponActivityTitle = couponActivityTitle;
    }

    public void setCouponMoneyType(String couponMoneyType) {
        this.couponMoneyType = couponMoneyType;
    }

    public void clickNext() {
        // Rapid repeated taps are ignored; couponMoneyType is parsed to int, and checkEnableNext
        // enables the button only once it is set.
        if (!TouchUtil.isFastDoubleClick()) {
            requestTemplate(startDate, endDate, Integer.valueOf(couponMoneyType));
        }
    }

    public final void requestTemplate(String startTime, String endTime, int couponType) {
        // Loading shows here and is hidden in onFinally whether the request succeeds or fails; the
        // subscription is registered with the base presenter.
        view.showLoading();
        // The entity becomes a form model in map, before the threading transformer is applied. On
        // success the form screen opens with ARG_REQUEST_CODE so its result comes back here.
        addSubscription(couponActivityDataRepo.getCouponTemplate(startTime, endTime, couponType)
                .map(this::buildFormModelFromTemplate)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<CouponCreateFormModel>(context) {
                    @Override
                    public void onNext(CouponCreateFormModel couponCreateFormModel) {
                        super.onNext(couponCreateFormModel);
                        interaction.startNearActivityForResult(CouponCreateFormActivity.getCallIntent(context, couponCreateFormModel), CouponCreateActivity.ARG_REQUEST_CODE);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // The view may already be detached when the request finishes.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                }));
    }

    /**
     * Copies this screen's choices into a new form model. The template is attached only when at
     * least one of its values is nonzero, so an empty response gives the form nothing to prefill
     * or compare.
     */
    private CouponCreateFormModel buildFormModelFromTemplate(CouponTemplateEntity couponTemplateEntity) {
        CouponCreateFormModel model = new CouponCreateFormModel();
        model.setCouponType(couponType);
        model.setCouponActivityTitle(couponActivityTitle);
        model.setCouponMoneyType(couponMoneyType);
        model.setStartTime(startDate);
        model.setEndTime(endDate);
        if (!isEmptyTemplate(couponTemplateEntity)) {
            model.setCouponTemplateModel(couponTemplateModelMapper.transfer(couponTemplateEntity));
        }
        return model;
    }

    public final boolean isEmptyTemplate(CouponTemplateEntity couponTemplateEntity) {
        // All eight numeric fields being zero means no recommendation was returned.
        return couponTemplateEntity.getAmt_max() == 0 && couponTemplateEntity.getAmt_min() == 0 &&
                couponTemplateEntity.getCoupon_lifetime() == 0 &&
                couponTemplateEntity.getCoupon_offset() == 0 &&
                couponTemplateEntity.getNum() == 0 &&
                couponTemplateEntity.getObtain_limit_amt() == 0 &&
                couponTemplateEntity.getTotal_amt() == 0 &&
                couponTemplateEntity.getUse_limit_amt() == 0;
    }

    public void clickHelp() {
        NearStatistic.onEvent(context, "COUPON_BUILDING_OTHER_SETTING");
        // Logs the event and opens the help page in the in-app web screen.
        interaction.startNearActivity(WebActivity.getIntent(context, "http://coupon-help.example/near-v2/coupon-recommend.html", "", false));
    }

    public void showExitDialog() {
        NearStatistic.onEvent(context, "COUPON_CLOSE_PAGE_COUNT");
        // Cancel passes false to handleBack, which leaves the screen open; confirm passes true,
        // which finishes it.
        interaction.showNormalDialog(context.getString(R.string.now_editing_confirm_to_exit),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onCancel() {
                        NearStatistic.onEvent(context, "COUPON_CLOSE_CANCEL_COUNT");
                        handleBack(false);
                    }

                    @Override
                    public void onConfirm() {
                        NearStatistic.onEvent(context, "COUPON_CLOSE_SURE_COUNT");
                        handleBack(true);
                    }
                });
    }
}
