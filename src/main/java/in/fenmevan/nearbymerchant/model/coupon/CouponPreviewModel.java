/*
 * Holds every text shown in a coupon preview as strings: title, fixed face value or random range,
 * use and obtain thresholds with hints, effective time, activity and card dates, shop name and
 * address, count, budget, attention note and four rule lines. CouponPreviewModelMapper.transfer
 * fills it from a CouponCreateModel. Several fields hold HTML markup made by
 * FormatUtil.formatColorHtml rather than plain text.
 */
package in.fenmevan.nearbymerchant.model.coupon;

public class CouponPreviewModel {

    public String cardCouponActivityTitle;
    /**
     * Always set to the face value's string form, even when the random range is used; for example
     * 5 becomes 5.0.
     */
    public String cardCouponMoney;
    // 代金券
    public String cardCouponRandomMoneyMin;
    /**
     * The random bounds are set only when the money type is not "1" and stay null otherwise.
     */
    public String cardCouponRandomMoneyMax;

    /**
     * The use-condition amount as plain text; the matching hint below is the formatted sentence.
     */
    public String cardCouponUsableMoney;
    public String cardCouponUsableHint;

    /**
     * The obtain-condition amount. Its hint is set only for coupon types 21 and 20 and stays null
     * for any other type.
     */
    public String cardCouponGetableMoney;
    public String cardCouponGetableHint;

    /**
     * Built from the active_after_get_time resource and the create model's effect time text.
     */
    public String cardCouponEffectiveTime;
    /**
     * Keeps the dates as entered, in yyyy-MM-dd, while the card start and end fields hold the
     * reformatted yyyy.M.d versions.
     */
    public String couponActivityDuration;
    // 卡券开始日期
    public String cardCouponStartTime;
    // 卡券结束日期
    public String cardCouponEndTime;

    /**
     * Shop name and address come from UserCache, not from the create model.
     */
    public String cardShopName;
    public String cardShopAddress;

    public String couponCount; //总数

    /**
     * HTML text: the face value with currency symbol, wrapped in red markup and placed in the
     * coupon_activity_budget sentence.
     */
    public String couponMoneyHtmlStr; //总预算

    /**
     * Quotes three amounts: the coupon amount plus 15, the coupon amount, and 15.
     */
    public String couponAttentionNote;

    /**
     * With money type "1" this is face value times count. With any other type it is the create
     * model's random budget total.
     */
    public String couponBudgetAll;
    /**
     * Rule lines one to three hold HTML markup. Rule four is plain text. Rules one and four stay
     * null when the coupon type is neither 21 nor 20.
     */
    public String couponUseRuleOneHtmlStr;
    public String couponUseRuleTwoHtmlStr;
    public String couponUseRuleThreeHtmlStr;
    public String couponUseRuleFourStr;

    /**
     * Setters and getters store and return the value as given.
     */
    public void setCardCouponActivityTitle(String cardCouponActivityTitle) {
        this.cardCouponActivityTitle = cardCouponActivityTitle;
    }

    public void setCardCouponEffectiveTime(String cardCouponEffectiveTime) {
        this.cardCouponEffectiveTime = cardCouponEffectiveTime;
    }

    public void setCardCouponEndTime(String cardCouponEndTime) {
        this.cardCouponEndTime = cardCouponEndTime;
    }

    public void setCardCouponGetableHint(String cardCouponGetableHint) {
        this.cardCouponGetableHint = cardCouponGetableHint;
    }

    public void setCardCouponGetableMoney(String cardCouponGetableMoney) {
        this.cardCouponGetableMoney = cardCouponGetableMoney;
    }

    public void setCardCouponMoney(String cardCouponMoney) {
        this.cardCouponMoney = cardCouponMoney;
    }

    public void setCardCouponRandomMoneyMax(String cardCouponRandomMoneyMax) {
        this.cardCouponRandomMoneyMax = cardCouponRandomMoneyMax;
    }

    public void setCardCouponRandomMoneyMin(String cardCouponRandomMoneyMin) {
        this.cardCouponRandomMoneyMin = cardCouponRandomMoneyMin;
    }

    public void setCardCouponStartTime(String cardCouponStartTime) {
        this.cardCouponStartTime = cardCouponStartTime;
    }

    public void setCardCouponUsableHint(String cardCouponUsableHint) {
        this.cardCouponUsableHint = cardCouponUsableHint;
    }

    public void setCardCouponUsableMoney(String cardCouponUsableMoney) {
        this.cardCouponUsableMoney = cardCouponUsableMoney;
    }

    public void setCardShopAddress(String cardShopAddress) {
        this.cardShopAddress = cardShopAddress;
    }

    public void setCardShopName(String cardShopName) {
        this.cardShopName = cardShopName;
    }

    public void setCouponActivityDuration(String couponActivityDuration) {
        this.couponActivityDuration = couponActivityDuration;
    }

    public void setCouponAttentionNote(String couponAttentionNote) {
        this.couponAttentionNote = couponAttentionNote;
    }

    public void setCouponBudgetAll(String couponBudgetAll) {
        this.couponBudgetAll = couponBudgetAll;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponMoneyHtmlStr(String couponMoneyHtmlStr) {
        this.couponMoneyHtmlStr = couponMoneyHtmlStr;
    }

    public void setCouponUseRuleFourStr(String couponUseRuleFourStr) {
        this.couponUseRuleFourStr = couponUseRuleFourStr;
    }

    public void setCouponUseRuleOneHtmlStr(String couponUseRuleOneHtmlStr) {
        this.couponUseRuleOneHtmlStr = couponUseRuleOneHtmlStr;
    }

    public void setCouponUseRuleThreeHtmlStr(String couponUseRuleThreeHtmlStr) {
        this.couponUseRuleThreeHtmlStr = couponUseRuleThreeHtmlStr;
    }

    public void setCouponUseRuleTwoHtmlStr(String couponUseRuleTwoHtmlStr) {
        this.couponUseRuleTwoHtmlStr = couponUseRuleTwoHtmlStr;
    }

    public String getCardCouponActivityTitle() {
        return cardCouponActivityTitle;
    }

    public String getCardCouponEffectiveTime() {
        return cardCouponEffectiveTime;
    }

    public String getCardCouponEndTime() {
        return cardCouponEndTime;
    }

    public String getCardCouponGetableHint() {
        return cardCouponGetableHint;
    }

    public String getCardCouponGetableMoney() {
        return cardCouponGetableMoney;
    }

    public String getCardCouponMoney() {
        return cardCouponMoney;
    }

    public String getCardCouponRandomMoneyMax() {
        return cardCouponRandomMoneyMax;
    }

    public String getCardCouponRandomMoneyMin() {
        return cardCouponRandomMoneyMin;
    }

    public String getCardCouponStartTime() {
        return cardCouponStartTime;
    }

    public String getCardCouponUsableHint() {
        return cardCouponUsableHint;
    }

    public String getCardCouponUsableMoney() {
        return cardCouponUsableMoney;
    }

    public String getCardShopAddress() {
        return cardShopAddress;
    }

    public String getCardShopName() {
        return cardShopName;
    }

    public String getCouponActivityDuration() {
        return couponActivityDuration;
    }

    public String getCouponAttentionNote() {
        return couponAttentionNote;
    }

    public String getCouponBudgetAll() {
        return couponBudgetAll;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getCouponMoneyHtmlStr() {
        return couponMoneyHtmlStr;
    }

    public String getCouponUseRuleFourStr() {
        return couponUseRuleFourStr;
    }

    public String getCouponUseRuleOneHtmlStr() {
        return couponUseRuleOneHtmlStr;
    }

    public String getCouponUseRuleThreeHtmlStr() {
        return couponUseRuleThreeHtmlStr;
    }

    public String getCouponUseRuleTwoHtmlStr() {
        return couponUseRuleTwoHtmlStr;
    }
}
