/*
 * Drives a screen that stops a member card at a chosen end date. init reads the card id and the
 * expire and server times from a Bundle, and closes the screen if any of them is missing.
 * clickStopTime opens a date picker bounded by those times, and chooseStopTime stores the picked
 * day in endTimeMillis. clickConfirm checks the inputs, and confirmAgain sends the stop request,
 * maps the reply to a Boolean and lets StopSubscriber close the screen on success. setView and
 * setInteractionListener must run before init or the click handlers, because these dereference
 * view and listener.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class MemberCardStopPresenter extends BasePresenter {

    public Context                               context;
    public MemberManagerDataRepo                 repo;
    public ExecutorTransformer                   transformer;
    public MemberCardStopView                    view;
    public MemberCardStopView.InteractionListener listener;
    /**
     * Written by checkConfirmEnable only when a check fails. It therefore holds the message from
     * the latest failed check, and clickConfirm shows it as a toast.
     */
    public String                                errorMessage;
    public MemberCardStopModelMapper modelMapper;

    public String cardId;
    public long   expireTime;
    /**
     * The picked end date in milliseconds. Zero means nothing has been picked yet; clickStopTime
     * then fills it with the floored server day.
     */
    public long   endTimeMillis;
    public long   serverTime;

    @Inject
    public MemberCardStopPresenter(Context context, MemberManagerDataRepo repo, ExecutorTransformer transformer, MemberCardStopModelMapper mapper) {
        this.context = context;
        this.repo = repo;
        this.transformer = transformer;
        this.modelMapper = mapper;
    }

    /**
     * The end date is checked before the remark, so when both are empty only the end-date message
     * is stored. The confirm button state in the view is updated as a side effect.
     */
    public boolean checkConfirmEnable(String notice, String endTime) {
        if (!isEndTimeNotEmpty(endTime)) {
            errorMessage = context.getString(R.string.member_card_stop_input_end_time_msg);
            view.renderUnableConfirm();
            return false;
        } else if (!isNoteNotEmpty(notice)) {
            errorMessage = context.getString(R.string.member_card_stop_notify_msg_not_empty);
            view.renderUnableConfirm();
            return false;
        } else {
            view.renderEnableConfirm();
            return true;
        }
    }

    public void chooseStopTime(int year, int month, int day) {
        Calendar calendar = DateUtil.getCalendar(year, month, day);
        // This value, not the text shown to the user, is what confirmAgain later formats into the
        // request date. The display uses dots, while the request uses dashes.
        endTimeMillis = calendar.getTimeInMillis();
        String endTimeStr = DateUtil.dateToStr(calendar.getTime(), "yyyy.MM.dd");
        view.renderEndTimeText(endTimeStr);
    }

    public void clickConfirm(String remark, String endTime) {
        if (checkConfirmEnable(remark, endTime)) {
            view.showConfirmAlert();
        } else {
            view.showToast(errorMessage);
        }
    }

    public void clickStopTime() {
        long minTimeLong;
        long maxTimeLong;
        long showTimeLong;
        minTimeLong = this.serverTime;

        // The upper bound is the expiry moved back one day by DateUtil. If that day is earlier
        // than the server time, the server time is used instead. For example, when the expiry is
        // the same day as the server time, the bound falls back to the server time rather than a
        // day in the past.
        long lastDay = DateUtil.getNextDayLong(expireTime, -1L);
        maxTimeLong = lastDay < serverTime ? serverTime : lastDay;

        // The lower bound and the initial date shown in the picker are both the server time
        // floored by longToDayMinLong.
        showTimeLong = DateUtil.longToDayMinLong(minTimeLong);
        minTimeLong = showTimeLong;
        maxTimeLong = DateUtil.longToDayMaxLong(maxTimeLong);
        // This only seeds an empty selection, so confirming without picking still has a date. A
        // date picked earlier is kept on later opens.
        if (endTimeMillis == 0L) {
            endTimeMillis = showTimeLong;
        }
        Date showDate = DateUtil.longToDate(showTimeLong);
        view.showDatePicker(minTimeLong, maxTimeLong, showDate);
    }

    public void confirmAgain(String remark) {
        view.showLoadToast(context.getString(R.string.member_card_stoping));
        // The date is formatted from endTimeMillis, not from the endTime text used in validation.
        // The two agree only because chooseStopTime and clickStopTime both write this field.
        final String endDate = DateUtil.longToStr(endTimeMillis, "yyyy-MM-dd");
        // The reply is mapped to a Boolean before the transformer is applied, so StopSubscriber
        // only ever receives that mapped value.
        addSubscription(repo.activityStop(cardId, endDate, remark)
                .map(entity -> mapEntity(entity))
                .compose(transformer.<Boolean>transformer())
                .subscribe(new StopSubscriber(context)));
    }

    private Boolean mapEntity(MemberActivityStopEntity memberActivityStopEntity) {
        return modelMapper.transfer(memberActivityStopEntity);
    }

    public final boolean isEndTimeNotEmpty(String endTime) {
        return !TextUtils.isEmpty(endTime);
    }

    public final boolean isNoteNotEmpty(String notice) {
        return !TextUtils.isEmpty(notice);
    }

    public void handleBack() {
        listener.finishActivity();
    }

    public void init(Bundle bundle) {
        // A missing bundle closes the screen, and the return stops the field reads below from
        // running.
        if (null == bundle) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            listener.finishActivity();
            return;
        }

        // getLong returns 0 when a key is missing, so a missing time and an explicit zero are
        // treated the same by the check below.
        serverTime = bundle.getLong("server_time", 0L);
        expireTime = bundle.getLong("expire_time", 0L);
        cardId = bundle.getString("id");

        if (TextUtils.isEmpty(cardId) || (expireTime == 0) || serverTime == 0) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            listener.finishActivity();
        } else {
            // The counter starts at zero, matching an empty remark box.
            view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, "0"));
        }
    }

    public void setEditWordsNum(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            // The count is String.length(), which counts UTF-16 units, so a character outside the
            // basic plane counts as two.
            view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint
                    , String.valueOf(notice.length())));
        } else {
            view.renderWordsNum(context.getString(R.string.member_card_stop_edit_num_hint, "0"));
        }
    }

    public void setInteractionListener(MemberCardStopView.InteractionListener l) {
        listener = l;
    }

    public void setView(MemberCardStopView v) {
        view = v;
    }

    /**
     * Cancel does nothing. Confirm calls confirmAgain with the remark captured when this dialog
     * was built.
     */
    public void showConfirmAlert(final String remark) {
        interaction.showNormalDialog(context.getString(R.string.member_card_stop_confirm_alert_title),
                context.getString(R.string.member_card_stop_confirm_alert_msg),
                "",
                context.getString(R.string.common_think_agin),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        confirmAgain(remark);
                    }
                });
    }

    public class StopSubscriber extends DefaultSubscriber<Boolean> {
        public StopSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // The superclass handling runs first, and then the loading toast is marked as failed
            // and the error message is shown.
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            // True marks the result OK and closes the screen. False keeps the screen open with an
            // error so the user can try again.
            if (result) {
                view.loadToastSuccess();
                listener.setResultOk();
                listener.finishActivity();
            } else {
                view.loadToastFail();
                view.showError(context.getString(R.string.data_error_please_retry));
            }
        }
    }
}
