/*
 * Display model for the merchant's member card screen, covering both the account subscription
 * state and the current member activity. MemberCardModelMapper.transfer fills it. The integer
 * status constants below match the literals the mapper assigns, and the inherited
 * AccountPayStateModel carries the pay-state string and pay button text. Many fields are
 * SpannableStringBuilder text that is already styled for direct display.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;

import java.util.Date;
import java.util.List;

public class MemberCardModel extends AccountPayStateModel {

    /**
     * Values of memberAccountStatus: -1 when the entity has no expiry time, 0 or 1 for an
     * unexpired or expired free trial, 2 or 3 for an unexpired or expired paid account.
     */
    public static final int MEMBER_CARD_STATUS_NOT_OPEN = -1;
    public static final int MEMBER_CARD_STATUS_FREE = 0;
    public static final int MEMBER_CARD_STATUS_FREE_EXPIRE = 1;
    public static final int MEMBER_CARD_STATUS_PAYMENT = 2;
    public static final int MEMBER_CARD_STATUS_PAYMENT_EXPIRE = 3;

    /**
     * Values of actStatus. There is no 0, so a freshly built model holds 0 until the mapper sets
     * one of these.
     */
    public static final int MEMBER_ACT_STATUS_NOT_CREATED = -1;
    public static final int MEMBER_ACT_STATUS_UNDER_WAY = 1;
    public static final int MEMBER_ACT_STATUS_OVER = 2;
    public static final int MEMBER_ACT_STATUS_CLOSE = 3;

    /**
     * One of the MEMBER_CARD_STATUS_* values. It stays 0 if the mapper meets an entity status
     * other than "1" or "2".
     */
    public int memberAccountStatus;
    /**
     * Server "now" parsed with yyyy-MM-dd HH:mm:ss through DateUtil.strToLong.
     */
    public long serverTime;
    /**
     * Total number of activities created; transfer stops early with NOT_CREATED when it is below
     * 1.
     */
    public int hasCreatedActCount;
    /**
     * Copied from the entity's max_expire_day.
     */
    public int actMaxDays;
    /**
     * Copied from the entity's max_start_day.
     */
    public int actStartDaysLimit;
    public int accountFreeDays;
    /**
     * One of the MEMBER_ACT_STATUS_* values.
     */
    public int actStatus;
    /**
     * True only when the activity's obtain limit is the string "0".
     */
    public boolean payOnceGatherMultiplePoints;

    /**
     * A label resource followed by the expiry date as yyyy.MM.dd; set only while the trial or paid
     * account is still unexpired.
     */
    public String accountExpireDate;
    public String shopName;
    public String collectedPointCount;
    public String completeCount;
    /**
     * Start and expiry as yyyy.MM.dd joined by "-", followed by the activity-end resource text.
     */
    public String actExpiredTip;
    public String actMaterialUrl;
    /**
     * Activity id; it stays null when no activity has been created.
     */
    public String actId;

    /**
     * One Uri per customer of the activity, in entity order.
     */
    public List<Uri> memberAvatars;

    /**
     * Set only when the card info's free_left_warn equals 1, otherwise null.
     */
    public SpannableStringBuilder surplusFreeDays;
    public SpannableStringBuilder cardSendCount;
    /**
     * Lost-customer count with its unit, styled inside a sentence.
     */
    public SpannableStringBuilder loseCustomerCount;
    /**
     * Set only when the activity's left_warn equals 1.
     */
    public SpannableStringBuilder actWillExpireTip;
    /**
     * Plain text with no spans: limit prefix, currency-prefixed amount and suffix.
     */
    public SpannableStringBuilder collectPointCondition;
    public SpannableStringBuilder actGift;
    public SpannableStringBuilder actDuration;

    /**
     * Activity expiry parsed to a Date; actLastDay comes from the same value compared with the
     * server now.
     */
    public Date actExpireDate;
    /**
     * True when the expiry lies strictly between now and the two-day cutoff of isActExpireSoon.
     */
    public boolean  actLastDay;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSurplusFreeDays(SpannableStringBuilder surplusFreeDays) {
        this.surplusFreeDays = surplusFreeDays;
    }

    public void setAccountExpireDate(String accountExpireDate) {
        this.accountExpireDate = accountExpireDate;
    }

    public void setAccountFreeDays(int accountFreeDays) {
        this.accountFreeDays = accountFreeDays;
    }

    public String getAccountExpireDate() {
        return accountExpireDate;
    }

    public int getAccountFreeDays() {
        return accountFreeDays;
    }

    public SpannableStringBuilder getActDuration() {
        return actDuration;
    }

    public Date getActExpireDate() {
        return actExpireDate;
    }

    public String getActExpiredTip() {
        return actExpiredTip;
    }

    public SpannableStringBuilder getActGift() {
        return actGift;
    }

    public String getActId() {
        return actId;
    }

    public String getActMaterialUrl() {
        return actMaterialUrl;
    }

    public int getActMaxDays() {
        return actMaxDays;
    }

    public int getActStartDaysLimit() {
        return actStartDaysLimit;
    }

    public int getActStatus() {
        return actStatus;
    }

    public SpannableStringBuilder getActWillExpireTip() {
        return actWillExpireTip;
    }

    public SpannableStringBuilder getCardSendCount() {
        return cardSendCount;
    }

    public SpannableStringBuilder getCollectPointCondition() {
        return collectPointCondition;
    }

    public String getCollectedPointCount() {
        return collectedPointCount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public int getHasCreatedActCount() {
        return hasCreatedActCount;
    }

    public SpannableStringBuilder getLoseCustomerCount() {
        return loseCustomerCount;
    }

    public int getMemberAccountStatus() {
        return memberAccountStatus;
    }

    public List<Uri> getMemberAvatars() {
        return memberAvatars;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getShopName() {
        return shopName;
    }

    public SpannableStringBuilder getSurplusFreeDays() {
        return surplusFreeDays;
    }

    public void setActDuration(SpannableStringBuilder actDuration) {
        this.actDuration = actDuration;
    }

    public void setActExpireDate(Date actExpireDate) {
        this.actExpireDate = actExpireDate;
    }

    public boolean isActLastDay() {
        return actLastDay;
    }

    public boolean isPayOnceGatherMultiplePoints() {
        return payOnceGatherMultiplePoints;
    }

    public void setActExpiredTip(String actExpiredTip) {
        this.actExpiredTip = actExpiredTip;
    }

    public void setActGift(SpannableStringBuilder actGift) {
        this.actGift = actGift;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActLastDay(boolean actLastDay) {
        this.actLastDay = actLastDay;
    }

    public void setActMaterialUrl(String actMaterialUrl) {
        this.actMaterialUrl = actMaterialUrl;
    }

    public void setActMaxDays(int actMaxDays) {
        this.actMaxDays = actMaxDays;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public void setActWillExpireTip(SpannableStringBuilder actWillExpireTip) {
        this.actWillExpireTip = actWillExpireTip;
    }

    public void setCardSendCount(SpannableStringBuilder cardSendCount) {
        this.cardSendCount = cardSendCount;
    }

    public void setCollectPointCondition(SpannableStringBuilder collectPointCondition) {
        this.collectPointCondition = collectPointCondition;
    }

    public void setActStartDaysLimit(int actStartDaysLimit) {
        this.actStartDaysLimit = actStartDaysLimit;
    }

    public void setPayOnceGatherMultiplePoints(boolean payOnceGatherMultiplePoints) {
        this.payOnceGatherMultiplePoints = payOnceGatherMultiplePoints;
    }

    public void setCollectedPointCount(String collectedPointCount) {
        this.collectedPointCount = collectedPointCount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public void setHasCreatedActCount(int hasCreatedActCount) {
        this.hasCreatedActCount = hasCreatedActCount;
    }

    public void setLoseCustomerCount(SpannableStringBuilder loseCustomerCount) {
        this.loseCustomerCount = loseCustomerCount;
    }

    public void setMemberAccountStatus(int memberAccountStatus) {
        this.memberAccountStatus = memberAccountStatus;
    }

    public void setMemberAvatars(List<Uri> memberAvatars) {
        this.memberAvatars = memberAvatars;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
