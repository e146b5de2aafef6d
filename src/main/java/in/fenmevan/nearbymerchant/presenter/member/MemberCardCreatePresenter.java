/*
 * Backs the member-card form in two modes chosen by the bundle's "type": 1 creates a new card
 * activity, and 2 modifies one passed in as a parcel. init fills in the points choice, start and
 * expiry times, day limits and the repeat-points flag. The click handlers open date pickers
 * bounded by those limits, and the picker callbacks write back startTime and expireTime.
 * checkEnableBtn validates the three text fields and the date range, caching the field text, and
 * clickComplete parses that text into a preview parcel and opens the preview screen. In modify
 * mode the points type cannot change, and a start date already reached is locked.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardPreviewActivity;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MemberCardCreatePresenter extends BasePresenter {

    /**
     * Fallback "now" used when the create bundle carries no server time; it is the moment this
     * class was loaded, not the moment of use.
     */
    public static final long classLoadTime = new Date().getTime();

    public Context context;
    public MemberCardCreateView view;

    public long startTime;
    /**
     * Lets the modify-mode alert in clickPresetInfo appear only once per presenter.
     */
    public boolean presetInfoPending = true;
    public boolean payOnceGatherMorePoints = false;
    /**
     * Set only in modify mode and null in create mode, so code that reads it must check
     * activityType first.
     */
    public MemberCardPreviewPcl modifyInfo;
    public long expireTime;
    public int pointsType;
    public String presentsName;
    public String activityId;
    public int activityType;
    public int startDaysLimit;
    public int maxActivityDays;
    public long serverTime;
    public String conditionText;
    public String presentMoneyText;
    /**
     * Set in modify mode once the original start has passed; clickExpireTime then uses the current
     * expiry as the earliest choice.
     */
    public boolean startTimeLocked = false;


    @Inject
    public MemberCardCreatePresenter(Context context) {
        this.context = context;
    }

    public void setView(MemberCardCreateView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        if (bundle == null) {
            showDataErrorAndExit();
            return;
        }

        // A missing type reads as 0 and ends in the error path.
        activityType = bundle.getInt("type", 0);
        if (activityType == 2) {
            initFromModifyBundle(bundle);
        } else if (activityType == 1) {
            initFromCreateBundle(bundle);
        } else {
            showDataErrorAndExit();
        }
    }

    public final void initFromModifyBundle(Bundle bundle) {
        modifyInfo = bundle.getParcelable("info_modify");
        activityId = bundle.getString("activity_Id");
        if (modifyInfo == null) {
            showDataErrorAndExit();
            return;
        }
        // The old choice is checked in the 1–10 chooser and stored as the current points type;
        // clickPointType later refuses any change to it.
        int pointsType = modifyInfo.getPointsType();

        view.renderModifyOldPointsChooseView(buildPointsChooseModels(pointsType));
        setPointsType(pointsType);

        // 修改会员赠送
        {
            // 总体信息
            view.renderOldActivityInfo(
                    modifyInfo.getConditionMoney(),
                    modifyInfo.getPresentsName(),
                    modifyInfo.getPresentMoney());
            // 开始结束时间
            {
                // 1. 服务器时间取后台的
                serverTime = modifyInfo.getServerTime();
                // 2. 开始时间就是之前设定的开始时间
                startTime = modifyInfo.getStartTime();
                // 3. 结束时间取之前设定的结束时间
                expireTime = modifyInfo.getEndTime();
                // 4. 允许开始时间天数选择
                startDaysLimit = (int) modifyInfo.getStartDaysLimit();
                // 5. 允许活动天数选择
                maxActivityDays = (int) modifyInfo.getMaxActivityDays();

                String startTime = DateUtil.longToStr(expireTime, "yyyy.MM.dd");
                view.renderExpireTime(startTime);

                String endTime = DateUtil.longToStr(this.startTime, "yyyy.MM.dd");
                view.renderStartTime(endTime);
            }

            // 底部按钮显示修改文字
            view.renderBottomBtnText(this.context.getString(R.string.member_card_create_bottom_btn_modify_text));

            // 单次消费多次积分
            {
                // 1. 预置的情况
                if (modifyInfo.isPayOnceGatherMorePoints()) {
                    payOnceGatherMorePoints = true;
                    view.checkGatherMorePoints();
                } else {
                    // 1. 没有预置的情况下，默认为没得选
                    view.unCheckGatherMorePoints();
                }
            }

            // 如果服务器时间在活动开始时间之后，则不允许选修改开始时间
            if (serverTime >= modifyInfo.getStartTime()) {
                // Example: with the server at day 10 and the original start on day 8, the start is
                // locked; equal times lock it as well.
                startTimeLocked = true;
                view.disableStartTimeChoose();
            }
        }
    }

    public final void initFromCreateBundle(Bundle bundle) {
        // 最大活动天数
        maxActivityDays = bundle.getInt("activity_max_days", 60);
        // 允许选择开始时间截至天数，如多少天后
        startDaysLimit = bundle.getInt("start_days_limit", 30);
        // 服务器当前时间
        serverTime = bundle.getLong("current_server_time");

        // A missing long reads as 0, which isDateRangeValid would treat as unset.
        if (serverTime == 0) {
            serverTime = classLoadTime;
        }

        startTime = serverTime;

        // Start and expiry begin equal, so in create mode, where expiry must be strictly later,
        // the button stays disabled until an expiry date is picked.
        expireTime = startTime;

        // 默认选中5积分
        clickPointType(5);
    }

    public final void showDataErrorAndExit() {
        view.showToast(context.getString(R.string.data_error_please_retry));
        interaction.finishActivity();
    }

    /**
     * Returns true so the caller treats the back press as consumed after it is logged and the
     * screen closes.
     */
    public boolean handleBack() {
        NearStatistic.onSdkEvent(context, "MEMBER_EXITCREATION_CLICK");
        interaction.finishActivity();
        return true;
    }

    public void clickPresetInfo() {
        if (activityType == 2) {

            if (presetInfoPending) {
                view.showModifyOldAlert();
                presetInfoPending = false;
            }
        }
    }

    public final List<MemberPointsChooseAdapter.PointsChooseModel> buildPointsChooseModels(int alreadyChoose) {
        List<MemberPointsChooseAdapter.PointsChooseModel> models = new ArrayList<MemberPointsChooseAdapter.PointsChooseModel>();
        // Builds exactly ten entries numbered 1 to 10 and checks only the one equal to
        // alreadyChoose, so a value outside that range leaves none checked.
        for (int i = 1; i <= 10; i++) {
            MemberPointsChooseAdapter.PointsChooseModel model = new MemberPointsChooseAdapter.PointsChooseModel();
            model.setNummber(String.valueOf(i));
            if (alreadyChoose == i) {
                model.setChoosed(true);
            }
            models.add(model);
        }
        return models;
    }

    public void showCreatePointsChooser(int choose) {
        view.renderCreateNewPointsChooseView(buildPointsChooseModels(choose));
        setPointsType(choose);
    }

    public void checkPointsTypeChange(int clickType, int originalPoints) {
        // Modify mode only warns here: pointsType is not changed, so the original value still goes
        // into the preview.
        if (originalPoints != clickType) {
            view.showToast(context.getString(R.string.member_card_modify_cannot_change_points_type));
        }
    }

    public void clickPointType(int type) {
        // 创建
        if (activityType == 1) { // 创建时自由选择积分数
            showCreatePointsChooser(type);
        } else if (activityType == 2) {
            checkPointsTypeChange(type, modifyInfo.getPointsType());
        }
    }

    public boolean checkEnableBtn(NearEditText editText1, NearEditText editText2, NearEditText editText3, TextView textView, int mode) {
        // The raw text is kept in fields because clickComplete parses these same values after
        // validation succeeds.
        conditionText = getTextOrEmpty(editText1);
        presentsName = getTextOrEmpty(editText2);
        presentMoneyText = getTextOrEmpty(editText3);


        // Each field validates itself with the given mode. The first failure returns false without
        // rendering the button state, so only a date failure calls renderUnableBtn here.
        if (!editText1.checkCondition(conditionText, mode)) {
            return false;
        }
        if (!editText2.checkCondition(presentsName, mode)) {
            return false;
        }
        if (!editText3.checkCondition(presentMoneyText, mode)) {
            return false;
        }

        if (!isDateRangeValid(startTime, expireTime)) {
            view.renderUnableBtn();
            // Mode 2 is what clickComplete passes; only then does a bad date range raise a toast.
            if (mode == 2) {
                view.showToast(context.getString(R.string.member_card_create_expire_time_error_msg));
            }
            return false;
        }
        view.renderEnableBtn();
        return true;
    }

    public final boolean isDateRangeValid(long startTime, long endTime) {
        // Zero marks an unset time, for example an expireTime cleared by onStartDateSet.
        if (startTime == 0 || endTime == 0) {
            return false;
        }
        if (activityType == 1) {
            // Example: a start and end both on day 5 fail in create mode but pass in modify mode,
            // where a one-day activity may be kept.
            return endTime > startTime;
        } else {
            return endTime >= startTime;
        }
    }

    public final boolean isExceedMaxDays(long startTime, long endTime, long maxActivityDays) {
        // maxActivityDays is a long, so the product is computed in 64 bits: 60 days gives
        // 5,184,000,000 ms, which is beyond int range.
        long maxStamp = maxActivityDays * 24 * 60 * 60 * 1000;
        return (endTime - startTime) > maxStamp;
    }


    public void clickComplete(NearEditText editText1, NearEditText editText2, NearEditText editText3, TextView textView) {
        NearStatistic.onSdkEvent(context, "MEMBER_CREATE_CLICK");
        if (checkEnableBtn(editText1, editText2, editText3, textView, 2)) {
            // Parsing relies on checkCondition having accepted the text; the condition money must
            // be an integer, while the present amount may carry decimals.
            int conditionMoney = Integer.parseInt(conditionText);

            float presentMoney = Float.parseFloat(presentMoneyText);
            MemberCardPreviewPcl presentPcl = new MemberCardPreviewPcl(
                    conditionMoney,
                    pointsType,
                    presentsName,
                    expireTime,
                    presentMoney,
                    startDaysLimit,
                    maxActivityDays,
                    startTime);

            presentPcl.setPayOnceGatherMorePoints(payOnceGatherMorePoints);

            if (this.activityType == 2) {
                // Both modes use request code 1; modify mode also passes activityId so the preview
                // knows which activity to update.
                interaction.startNearActivityForResult(
                        MemberCardPreviewActivity.getCallIntent(this.context, presentPcl, activityId),
                        1);
            } else if (this.activityType == 1) {
                interaction.startNearActivityForResult(
                        MemberCardPreviewActivity.getCallIntent(this.context, presentPcl),
                        1);
            }
        }
    }

    public final void setPointsType(int type) {
        pointsType = type;
    }

    /**
     * A null view or null text both yield an empty string, which is then handed to the field
     * checks.
     */
    public final String getTextOrEmpty(TextView v) {
        String ret = "";
        if (v != null) {
            if (v.getText() != null) {
                ret = v.getText().toString();
            }
        }
        return ret;
    }


    public void clickStartTime() {
        // The picker runs from server time to startDaysLimit days later, as
        // DateUtil.getNextDayLong computes it; it opens on the current start, or on server time
        // when the start is unset.
        long oldServer = serverTime;

        long newServer = DateUtil.getNextDayLong(serverTime, startDaysLimit);

        Date date;

        if (startTime == 0) {
            date = DateUtil.longToDate(serverTime);
        } else {
            date = DateUtil.longToDate(startTime);
        }
        view.showDatePicker(oldServer, newServer, date, this::onStartDateSet);
    }

    public void clickExpireTime() {
        long minTime;

        if (activityType == 2) {
            // In modify mode a locked start means the expiry may only move later than its current
            // value; otherwise it may go back as far as the start day.
            if (startTimeLocked) {
                minTime = expireTime;
            } else {
                minTime = startTime;
            }
        } else if (activityType == 1) {
            // Create mode requires at least one day after the start, matching the strict check in
            // isDateRangeValid.
            minTime = DateUtil.getNextDayLong(startTime, 1L);
        } else {
            minTime = new Date().getTime();
        }

        // Taking the later of start plus maxActivityDays and the current expiry keeps an existing
        // longer expiry selectable.
        long maxTime = Math.max(
                DateUtil.getNextDayLong(startTime, maxActivityDays),
                expireTime);


        // The bounds are widened to the start of the first day and the end of the last, so whole
        // days can be picked.
        long oldMin = DateUtil.longToDayMinLong(minTime);
        long oldMax = DateUtil.longToDayMaxLong(maxTime);

        // An unset expiry is seeded with the earliest allowed day so the picker opens on a valid
        // date.
        if (expireTime == 0) {
            expireTime = oldMin;
        }

        Date date = DateUtil.longToDate(expireTime);
        view.showDatePicker(oldMin, oldMax, date, this::onExpireDateSet);
    }

    public void clickOncePayMoreGather() {
        // Unchecking takes effect at once; checking only shows an alert, and the flag is set later
        // by confirmOncePayMoreGather.
        if (payOnceGatherMorePoints) {
            // 要放弃
            payOnceGatherMorePoints = false;
            view.unCheckGatherMorePoints();
        } else {
            view.showGatherMoreAlert();
        }
    }

    public void confirmOncePayMoreGather() {
        payOnceGatherMorePoints = true;
        view.checkGatherMorePoints();
    }

    private void onStartDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = DateUtil.getCalendar(year, month, dayOfMonth);
        startTime = calendar.getTimeInMillis();
        String txt = DateUtil.dateToStr(calendar.getTime(), "yyyy.MM.dd");
        this.view.renderStartTime(txt);

        // 超出最大天数或早于开始时间时清除结束时间
        if (isExceedMaxDays(startTime, expireTime, maxActivityDays) || startTime > expireTime) {
            this.view.cleanExpireTime();
            expireTime = 0;
        }

    }

    private void onExpireDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = DateUtil.getCalendar(year, month, dayOfMonth);
        // No range check happens here; checkEnableBtn validates the start against the expiry
        // before the form can complete.
        expireTime = calendar.getTimeInMillis();
        String txt = DateUtil.dateToStr(calendar.getTime(), "yyyy.MM.dd");
        this.view.renderExpireTime(txt);
    }
}
