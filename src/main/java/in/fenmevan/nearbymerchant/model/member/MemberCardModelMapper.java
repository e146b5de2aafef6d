/*
 * Converts the member card detail entity into a MemberCardModel for the member card screen.
 * transfer first works out the account status and pay state from the card info's status and its
 * expiry compared with the server time. If there is an expiry and at least one activity exists, it
 * fills the activity fields using the build helpers, which produce SpannableStringBuilder text
 * from resource strings with spans on the numbers. It reads the shop name from UserCache and uses
 * the inherited pay-button and free-days helpers from AccountPayStateModelMapper.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MemberCardModelMapper extends AccountPayStateModelMapper {

    public Context context;
    /**
     * The injected constructor obtains this through UserCache.getInstance; the two-argument
     * constructor accepts one from the caller.
     */
    public UserCache userCache;

    @Inject
    public MemberCardModelMapper(Context context) {
        super(context);
        this.context = context;
        this.userCache = UserCache.getInstance(context);
    }

    /**
     * Concatenates start, the "arrive" resource text and end, with no spans.
     */
    public final SpannableStringBuilder buildArriveText(Context context, String startDate, String endDate) {
        StringBuilder actValidityText = new StringBuilder();
        String arriveText = context.getString(R.string.common_arrive);
        actValidityText.append(startDate).append(arriveText).append(endDate);
        return new SpannableStringBuilder(actValidityText);
    }

    /**
     * Same present-detail template as the history mapper, but with plain arguments and no colour
     * markup.
     */
    public final SpannableStringBuilder buildPresentDetailText(Context context, String exchangePt, String giftName) {
        String contentText = context.getString(R.string.member_card_preview_present_detail, exchangePt, giftName);
        return new SpannableStringBuilder(contentText);
    }

    /**
     * 活动有效期
     */
    public final SpannableStringBuilder buildActEndTip (Context context, String daysLeft) {
        // Two layouts depending on daysLeft. Only the exact string "0" takes the "ends today"
        // branch; any other value, including an empty one, is shown as a day count.
        StringBuilder tipText = new StringBuilder();
        if ("0".equals(daysLeft)) {
            String toadyText = context.getString(R.string.today);
            String activityWillEndText = context.getString(R.string.member_act_end, toadyText);
            tipText.append(activityWillEndText);
            SpannableStringBuilder actWillExpireTipSSB = new SpannableStringBuilder(tipText);
            // Position of the first occurrence of the today text inside the formatted template;
            // the three spans cover just that word.
            int toadyStartIndex = tipText.indexOf(toadyText);
            actWillExpireTipSSB.setSpan(new AbsoluteSizeSpan(17, true), toadyStartIndex,
                    toadyStartIndex + toadyText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            actWillExpireTipSSB.setSpan(new StrokeSpan(context),toadyStartIndex,
                    toadyStartIndex + toadyText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            actWillExpireTipSSB.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(),
                            R.color.palette_black)),
                    toadyStartIndex, toadyStartIndex + toadyText.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            return actWillExpireTipSSB;
        } else {
            // Layout is note + days + day unit + expired + click prompt + update text. The days
            // span is measured from the front, the purple span from the end.
            String noteText = context.getString(R.string.member_act_will_end);
            String daysLeftText = daysLeft + context.getString(R.string.common_day);
            String expiredText = context.getString(R.string.member_act_expired);
            String clickUpdateText = context.getString(R.string.member_card_click_update_act);
            String updateText = context.getString(R.string.extend_member_act);
            tipText.append(noteText).append(daysLeftText).append(expiredText).append(clickUpdateText).append(updateText);
            SpannableStringBuilder actWillExpireTipSSB = new SpannableStringBuilder(tipText);
            // Example: note 4, days "3" plus a 1-char unit = 2, expired 3, click 4, update 2 gives
            // a total of 15. Days span [4,6), purple click span [15-2-4=9, 13).
            actWillExpireTipSSB.setSpan(new AbsoluteSizeSpan(17, true), noteText.length(),
                    noteText.length() + daysLeftText.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            actWillExpireTipSSB.setSpan(new StrokeSpan(context), noteText.length(),
                    noteText.length() + daysLeftText.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            actWillExpireTipSSB.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black)),
                    noteText.length(), noteText.length() + daysLeftText.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            actWillExpireTipSSB.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_purple_royal)),
                    tipText.length() - updateText.length() - clickUpdateText.length(),
                    tipText.length() - updateText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            return actWillExpireTipSSB;
        }
    }

    /**
     * Same layout as the history count text, but the count is 21dp and orange.
     */
    public final SpannableStringBuilder buildCustomerCountText(Context context, String count) {
        StringBuilder cardSendCountText = new StringBuilder();
        String memberTotalText = context.getString(R.string.member_total);
        String memberCountTakeText = context.getString(R.string.member_count_take);
        cardSendCountText.append(memberTotalText).append(count).append(memberCountTakeText);
        SpannableStringBuilder cardSendCountTextSSB = new SpannableStringBuilder(cardSendCountText);
        int countTextStartIndex = memberTotalText.length();
        int countTextEndIndex = cardSendCountText.length() - memberCountTakeText.length();
        cardSendCountTextSSB.setSpan(new AbsoluteSizeSpan(21, true),
                countTextStartIndex, countTextEndIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardSendCountTextSSB.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(),
                R.color.palette_orange)), countTextStartIndex, countTextEndIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardSendCountTextSSB.setSpan(new StrokeSpan(context), countTextStartIndex, countTextEndIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return cardSendCountTextSSB;
    }


    /**
     * Limit prefix, the given amount and a suffix, returned without any styling.
     */
    public final SpannableStringBuilder buildWxPayLimitText(Context context, String limitText) {
        StringBuilder collectPointConditionText = new StringBuilder();
        String memberLimitText = context.getString(R.string.wx_pay_linit);
        String activityAmountLimitText = context.getString(R.string.accumulative_one_point);
        collectPointConditionText.append(memberLimitText).append(limitText).append(activityAmountLimitText);
        return new SpannableStringBuilder(collectPointConditionText);
    }

    /**
     * The span range is measured from the front using loseCustomerCount's own length, so any unit
     * the caller appends to it is styled together with the number.
     */
    public final SpannableStringBuilder buildLostCustomerText(Context context, String loseCustomerCount) {
        StringBuilder loseCustomerCountText = new StringBuilder();
        String cannotPayText = context.getString(R.string.cause_not_pay);
        String affectCountText = context.getString(R.string.affect_member_count);
        loseCustomerCountText.append(cannotPayText).append(loseCustomerCount).append(affectCountText);
        SpannableStringBuilder sb = new SpannableStringBuilder(loseCustomerCountText);
        int countStartIndex = cannotPayText.length();
        // Example: a 6-char prefix and "5" plus a 1-char unit gives span [6, 8).
        int countEndIndex = cannotPayText.length() + loseCustomerCount.length();
        sb.setSpan(new AbsoluteSizeSpan(18, true),
                countStartIndex, countEndIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple)),
                countStartIndex, countEndIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StrokeSpan(context), countStartIndex, countEndIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * 会员活动是否即将到期 ，判断条件是活动时间在2天内
     */
    public final boolean isActExpireSoon(Date actExpireDate, Date nowDate) {
        // Both comparisons are strict, so an expiry equal to now, or equal to the cutoff that
        // DateUtil.getNextDayLong returns for now and 2, gives false. Both dates must be non-null.
        return actExpireDate.after(nowDate)
                && DateUtil.longToDate(DateUtil.getNextDayLong(nowDate, 2L))
                                                .after(actExpireDate);
    }

    public final boolean isActLeftWarn(MemberActEntity memberActInfo) {
        // Only the value 1 counts as a warning; any other value means no tip.
        return memberActInfo.getLeft_warn() == 1;
    }

    public final boolean isFreeLeftWarn(MemberCardDetailEntity.CardInfo memberCardInfo) {
        // Only the value 1 causes the surplus free days text to be built.
        return memberCardInfo.getFree_left_warn() == 1;
    }

    /**
     * Needs non-null card info. The activity info, its customers list and the times are only used
     * once an expiry exists and total_num is at least 1.
     */
    public MemberCardModel transfer(MemberCardDetailEntity memberCardDetailEntity) {
        try {
            MemberCardModel memberCardModel = new MemberCardModel();
            MemberCardDetailEntity.CardInfo memberCardInfo = memberCardDetailEntity.getMchnt_info();
            MemberActEntity memberActInfo = memberCardDetailEntity.getActv_info();
            // Server time as a number, stored before any branching so it is always set.
            memberCardModel.setServerTime(DateUtil.strToLong(memberCardDetailEntity
                            .getNow(),
                    "yyyy-MM-dd HH:mm:ss"));
            memberCardModel.setHasCreatedActCount(memberCardDetailEntity.getTotal_num());
            memberCardModel.setActMaxDays(memberCardDetailEntity.getMax_expire_day());
            memberCardModel.setActStartDaysLimit(memberCardDetailEntity.getMax_start_day());
            memberCardModel.setAccountFreeDays(memberCardInfo.getFree());
            String now = memberCardDetailEntity.getNow();
            String expireDate = memberCardInfo.getExpire_time();
            // An empty or null expiry means the card was never opened: status -1 and pay state
            // "1", with every activity field left unset.
            if (!TextUtils.isEmpty(expireDate)) {
                // Status "1" is the free trial. A positive compareTime result means the expiry is
                // still after now: status 0, pay state "2" and a trial expiry label. Otherwise
                // status 1 and pay state "3".
                if ("1"
                            .equals(memberCardInfo.getStatus())) {
                    if (DateUtil.compareTime(expireDate, now,
                            "yyyy-MM-dd HH:mm:ss") > 0) {
                        memberCardModel.setMemberAccountStatus(0);
                        memberCardModel.setAccountPayState("2");
                        memberCardModel.setAccountExpireDate(context.getString(R.string
                                .member_points_taste_duration_date) + DateUtil
                                .transferFormat(memberCardInfo.getExpire_time(),
                                        "yyyy-MM-dd HH:mm:ss",
                                        "yyyy.MM.dd"));
                    } else {
                        memberCardModel.setMemberAccountStatus(1);
                        memberCardModel.setAccountPayState("3");
                    }
                } else if ("2"
                            .equals(memberCardInfo.getStatus())) {
                    if (DateUtil.compareTime(expireDate, now,
                            "yyyy-MM-dd HH:mm:ss") > 0) {
                        memberCardModel.setMemberAccountStatus(2);
                        memberCardModel.setAccountPayState("4");
                        memberCardModel.setAccountExpireDate(context.getString(R.string
                                .member_points_pay_duration_date) + DateUtil
                                .transferFormat(memberCardInfo.getExpire_time(),
                                        "yyyy-MM-dd HH:mm:ss",
                                        "yyyy.MM.dd"));
                    } else {
                        memberCardModel.setMemberAccountStatus(3);
                        memberCardModel.setAccountPayState("5");
                    }
                }
                // With no activity created, mark NOT_CREATED and return early, which skips the
                // shop name, the pay button text and every activity field.
                int implTotalNum = memberCardDetailEntity.getTotal_num();
                if (implTotalNum < 1) {
                    memberCardModel.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_NOT_CREATED);
                    return memberCardModel;
                }
                int actStatus = memberActInfo.getStatus();
                int actState = memberActInfo.getState();
                // state 2 is checked before status 2, so an activity with both is reported as
                // OVER, not CLOSE.
                if (actState == 2) {
                    memberCardModel.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_OVER);
                } else if (actStatus == 2) {
                    memberCardModel.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_CLOSE);
                } else{
                    memberCardModel.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_UNDER_WAY);
                }
                memberCardModel.setPayOnceGatherMultiplePoints("0"
                        .equals(memberActInfo.getObtain_limit()));
                memberCardModel.setActId(memberActInfo.getId());
                memberCardModel.setShopName(userCache.getShopName());
                // Pay button text depends on the pay state chosen above, so this must run after
                // the status branches.
                memberCardModel.setPayBtnText(getPayBtnText(memberCardModel.getAccountPayState()));
                // getSurplusFreeDaysSSB also receives the pay state, so it likewise depends on the
                // branches above.
                if (isFreeLeftWarn(memberCardInfo)) {
                    memberCardModel.setSurplusFreeDays(getSurplusFreeDaysSSB(memberCardModel
                            .getAccountPayState(), memberCardInfo.getFree_left_day()));
                }
                memberCardModel.setCardSendCount(buildCustomerCountText(context,
                        memberActInfo.getCustomer_num()));
                // The unit is appended before styling, so buildLostCustomerText styles the number
                // and the unit together.
                memberCardModel.setLoseCustomerCount(buildLostCustomerText(context,
                        memberActInfo.getLost_customer_num() + context.getString(R.string
                                .count_unit)));
                if (isActLeftWarn(memberActInfo)) {
                    memberCardModel.setActWillExpireTip(buildActEndTip(context,
                            memberActInfo.getLeft_day()));
                }
                memberCardModel.setActExpireDate(DateUtil.strToDate(memberActInfo.getExpire_time(),
                        "yyyy-MM-dd HH:mm:ss"));
                // Joined with "-" without spaces, unlike the " - " used in the history rows.
                memberCardModel.setActExpiredTip(DateUtil.transferFormat(memberActInfo.getStart_time(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd") + "-"
                        + DateUtil.transferFormat(memberActInfo.getExpire_time(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")
                        + context.getString(R.string.member_card_act_end));
                memberCardModel.setCollectedPointCount(memberActInfo.getTotal_pt());
                memberCardModel.setCompleteCount(memberActInfo.getExchange_num());
                List<Uri> avatars = new ArrayList<>();
                List<MemberEntity> customers = memberActInfo.getCustomers();
                // Each customer's avatar string is parsed with Uri.parse in order; the customers
                // list must be non-null.
                for (MemberEntity memberEntity : customers) {
                    avatars.add(Uri.parse(memberEntity.avatar));
                }
                memberCardModel.setMemberAvatars(avatars);
                // The currency symbol is added here, before the plain limit text is built.
                memberCardModel.setCollectPointCondition(buildWxPayLimitText(context,
                        MoneyUtil.getCurrencySymbolNoBlank(context)
                                + MoneyUtil.convertFromUnitPrice(memberActInfo.getObtain_amt(), context)));
                // The points suffix is appended to the exchange points before the template is
                // filled.
                memberCardModel.setActGift(buildPresentDetailText(context,
                        memberActInfo.getExchange_pt() + context.getString(R.string.points_str),
                       memberActInfo.getGoods_name()));
                memberCardModel.setActDuration(buildArriveText(context,
                        DateUtil.transferFormat(memberActInfo.getStart_time(),
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy.MM.dd"),
                        DateUtil.transferFormat(memberActInfo.getExpire_time(),
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy.MM.dd")
                ));
                memberCardModel.setActMaterialUrl(memberActInfo.getPromotion_url());
                // The expiry and now strings are parsed again here instead of reusing the
                // actExpireDate set above.
                memberCardModel.setActLastDay(isActExpireSoon(DateUtil.strToDate(memberActInfo.getExpire_time(),
                                "yyyy-MM-dd HH:mm:ss"),
                        DateUtil.strToDate(memberCardDetailEntity.getNow(), "yyyy-MM-dd HH:mm:ss"))
                );
            } else {
                memberCardModel.setMemberAccountStatus(-1);
                memberCardModel.setAccountPayState("1");
            }
            return memberCardModel;
        } catch (ParseDomainDataException e) {
            throw new ParseDomainDataException(context);
        }
    }

    /**
     * Not annotated for injection, so the Dagger factory always uses the one-argument constructor;
     * this one lets a caller supply its own UserCache.
     */
    public MemberCardModelMapper(Context context, UserCache userCache) {
        super(context);
        this.context = context;
        this.userCache = userCache;
    }
}
