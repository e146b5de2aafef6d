/*
 * Turns an AccountPayStateEntity into an AccountPayStateModel for display. map first reduces the
 * entity's status and overdue values to a state string, and every other derived field is then
 * computed from that string: isAccountExpired chooses between buildExpireTip and
 * getSurplusFreeDaysSSB for the tip, and getPayBtnText chooses the button label. All text comes
 * from string resources through the injected Context, so that Context must support resource lookup
 * before map is called.
 */
package in.fenmevan.nearbymerchant.model.account;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import javax.inject.Inject;

public class AccountPayStateModelMapper {
    /**
     * Used here only for getString and getResources calls, and held for the mapper's whole
     * lifetime.
     */
    public Context context;

    @Inject public AccountPayStateModelMapper(Context context) {
        this.context = context;
    }

    public final SpannableStringBuilder buildExpireTip(String payState) {
        SpannableStringBuilder expireTip;

        // State "3" gets the free-expiry text, and every other state, including "5", gets the
        // general service-expired text; map calls this only for "3" or "5".
        if (payState.equals("3")) {
            expireTip = new SpannableStringBuilder(context.getString(R.string
                .member_card_account_free_expire_tip));

        } else {
            expireTip = new SpannableStringBuilder(context.getString(R.string
                .common_member_service_has_expired));
        }
        return expireTip;
    }

    public String getPayBtnText(String accountPayState) {

        // Stays empty for state "1" and for any value outside "2" to "5".
        String payBtnText = "";
        if (accountPayState.equals("2")
            || accountPayState.equals(
            "3")) {
            payBtnText = context.getString(
                R.string.common_open_now);

        } else if (accountPayState.equals(
            "4")
            || accountPayState
            .equals(
                "5")) {
            payBtnText = context.getString(
                R.string.common_buy_now);

        }
        return payBtnText;
    }

    public SpannableStringBuilder getSurplusFreeDaysSSB(
        String accountPayState, int leftDays) {
        StringBuilder builder = new StringBuilder();
        String freeOrService;
        String expireMsg;
        String leftDay;

        // With zero days left the text reads prefix, today, expire; otherwise it is the day count
        // joined to the day unit, followed by the after-expire suffix. The prefix is chosen the
        // same way in both branches: state "2" gets the free-trial wording and every other state
        // gets the member-service wording.
        if (leftDays == 0) {
            if (accountPayState.equals("2")) {
                freeOrService = context.getString(R.string.free_trail_will);
            } else {
                freeOrService = context.getString(R.string.member_service);
            }

            leftDay = context.getString(R.string.today);
            expireMsg = context.getString(R.string.expire);

            builder.append(freeOrService).append(leftDay).append(expireMsg);
        } else {
            if (accountPayState.equals("2")) {
                freeOrService = context.getString(R.string.free_trail_will);
            } else {
                freeOrService = context.getString(R.string.member_service);
            }

            leftDay = leftDays + context.getString(R.string.common_day);
            expireMsg = context.getString(R.string.after_to_expire);

            builder.append(freeOrService).append(leftDay).append(expireMsg);

        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
        // Both spans cover only the middle day segment, from the end of the prefix to the start of
        // the suffix. For example, with leftDays 12, a 4-char prefix, a 1-char day unit and a
        // 3-char suffix, the text is 10 chars long and the spans run from 4 to 7. The size is 16
        // dip because the second argument is true.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), freeOrService.length(),
            builder.length() - expireMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(
            new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange)),
            freeOrService.length(), builder.length() - expireMsg.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * Only states "3" and "5" count as expired, and map produces both only when the entity's
     * overdue value is non-zero.
     */
    public boolean isAccountExpired(String accountPayState) {
        return accountPayState.equals("3") || accountPayState.equals
            ("5");
    }

    public AccountPayStateModel map(AccountPayStateEntity accountPayStateEntity) {
        AccountPayStateModel model = new AccountPayStateModel();

        try {
            int status = accountPayStateEntity.getStatus();
            int overDue = accountPayStateEntity.getOverdue();

            // Status 0 gives "1". Status 1 gives "2" or "3", and status 2 gives "4" or "5", taking
            // the higher value when overdue is non-zero. Any other status leaves the state null,
            // so the first equals call on it below throws, and the catch turns that into
            // ParseDomainDataException.
            if (status == 0) {
                model.setAccountPayState("1");
            }
            if (status == 1) {
                if (overDue == 0) {
                    model.setAccountPayState("2");
                } else {
                    model.setAccountPayState("3");
                }
            }
            if (status == 2) {
                if (overDue == 0) {
                    model.setAccountPayState("4");
                } else {
                    model.setAccountPayState("5");
                }
            }

            model.setExpireTime(accountPayStateEntity.getExpire_time());
            // True when left_warn is 1 or the account is expired, and false only when neither
            // holds.
            model.setShowExpireTip(
                accountPayStateEntity.getLeft_warn() != 1 && !isAccountExpired(model
                    .getAccountPayState()) ? false : true);

            if (isAccountExpired(model.getAccountPayState())) {
                model.setExpireTip(buildExpireTip(model.getAccountPayState()));
            } else {
                model.setExpireTip(
                    getSurplusFreeDaysSSB(model.getAccountPayState(), accountPayStateEntity
                        .getLeft_day()));
            }

            model.setFree(accountPayStateEntity.getFree());
            model.setLoseMemberNum(accountPayStateEntity.getMember_num());
            model.setPayBtnText(getPayBtnText(model.getAccountPayState()));
        } catch (Exception e) {
            // Any failure while reading the entity, including a null entity, surfaces as
            // ParseDomainDataException carrying the original message.
            throw new ParseDomainDataException(e.getMessage());
        }

        return model;
    }
}
