/*
 * Converts a CouponCreateModel into a CouponPreviewModel made only of display strings. It reads
 * the shop name and address from UserCache. It builds sentences from string resources with
 * getString or String.format and wraps highlighted values in red HTML through
 * FormatUtil.formatColorHtml. Branches depend on the money type ("1" or not) and the coupon type
 * (21, 20 or other).
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

public class CouponPreviewModelMapper {

    /**
     * Supplies the resources, colours, currency symbol and UserCache access for every transfer
     * call.
     */
    public Context context;

    @Inject
    public CouponPreviewModelMapper(Context context) {

        this.context = context;
    }

    /**
     * Builds a new preview model on each call. Start and end times are parsed as yyyy-MM-dd.
     */
    public CouponPreviewModel transfer(CouponCreateModel couponCreateModel) {

        CouponPreviewModel couponPreviewModel = new CouponPreviewModel();
        //卡券名
        couponPreviewModel.setCardCouponActivityTitle(couponCreateModel.getActivityName());
        // 代金券面额
        couponPreviewModel.setCardCouponMoney(couponCreateModel.getCouponMoney() + "");

        // Money type "1" is the fixed case, where budget equals face value times count; for
        // example 5.0 times 100 gives "500.0". Any other value, including null, takes the random
        // branch.
        if("1".equals(couponCreateModel.getCouponMoneyType())){
        couponPreviewModel.setCouponBudgetAll(couponCreateModel.getCouponMoney() * couponCreateModel.getCouponCount() + "");
        }else {
            // Each random bound goes through FormatUtil.subZeroAndDot before it is stored.
            couponPreviewModel.setCardCouponRandomMoneyMax(FormatUtil.subZeroAndDot(couponCreateModel.getRandomMax()));
            couponPreviewModel.setCardCouponRandomMoneyMin(FormatUtil.subZeroAndDot(couponCreateModel.getRandomMin()));
            couponPreviewModel.setCouponBudgetAll(couponCreateModel.getRandomBudgetAll()+"");
        }

        // The use condition is inserted into the use_by_consume_above sentence through
        // String.format.
        couponPreviewModel.setCardCouponUsableHint(String.format(context.getString(R.string.use_by_consume_above), couponCreateModel.getCouponUseConditionMoney()));
        // 限额
        couponPreviewModel.setCardCouponUsableMoney(couponCreateModel.getCouponUseConditionMoney() + "");

        // The cache instance is fetched on every call, so preview text shows the shop details
        // stored when transfer runs.
        UserCache userCache = UserCache.getInstance(context);

        // 卡券地址
        couponPreviewModel.setCardShopAddress(userCache.getShopAddress());
        // 卡券店名
        couponPreviewModel.setCardShopName(userCache.getShopName());
        // 生效时间描述
        couponPreviewModel.setCardCouponEffectiveTime(context.getString(R.string.active_after_get_time, couponCreateModel.getCouponEffectTime()));
        // 可得金额
        couponPreviewModel.setCardCouponGetableMoney(couponCreateModel.getCouponGetConditionMoney() + "");

        // 活动时间
        String couponActivityDuration = String.format(context.getString(R.string.placeholder_to_pllaceholder), couponCreateModel.getCouponStartTime(), couponCreateModel.getCouponEndTime());
        // Joins the raw yyyy-MM-dd dates with the placeholder_to_pllaceholder pattern.
        couponPreviewModel.setCouponActivityDuration(couponActivityDuration);

        // 开始日期
        String startStr = DateUtil.dateToStr(DateUtil.strToDate(couponCreateModel.getCouponStartTime(), "yyyy-MM-dd"), "yyyy.M.d");
        // Parsed from yyyy-MM-dd and printed as yyyy.M.d, which drops leading zeros.
        couponPreviewModel.setCardCouponStartTime(startStr);

        // 结束日期
        String endStr = DateUtil.dateToStr(DateUtil.strToDate(couponCreateModel.getCouponEndTime(), "yyyy-MM-dd"), "yyyy.M.d");
        couponPreviewModel.setCardCouponEndTime(endStr);

        couponPreviewModel.setCouponCount(couponCreateModel.getCouponCount() + "");

        // Uses the unformatted face value after the no-blank currency symbol, so a fixed value
        // shows in its float form, for example 5.0.
        couponPreviewModel.setCouponMoneyHtmlStr(String.format(context.getString(R.string.coupon_activity_budget), FormatUtil.formatColorHtml(context, MoneyUtil.getCurrencySymbolNoBlank(context) + couponCreateModel.getCouponMoney(), R.color.palette_hb_red)));

        // A face value of exactly 0 switches to randomMin; otherwise the face value's string form
        // is used. Either way it goes through FormatUtil.subZeroAndDot.
        String couponMoney = FormatUtil.subZeroAndDot(couponCreateModel.getCouponMoney() == 0 ? couponCreateModel.getRandomMin() : couponCreateModel.getCouponMoney() + "");
        // MathUtil.add sums the amount and 15 as strings. For example, an amount of 5 yields 20,
        // and the note then shows the sum, the amount and 15, each with the currency symbol.
        String moneyPlus = MathUtil.add(couponMoney + "", "15");
        couponPreviewModel.setCouponAttentionNote(context.getString(R.string.coupon_content_pay_by_merchant_tip, MoneyUtil.getCurrencySymbolNoBlank(context) + moneyPlus
                , MoneyUtil.getCurrencySymbolNoBlank(context) + couponMoney
                , MoneyUtil.getCurrencySymbolNoBlank(context) + "15"));

        // Type 21 uses the share sentence and type 20 the payment sentence for rule one and the
        // obtain hint. Any other type leaves both null.
        if ("21".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleOneHtmlStr(String.format(context.getString(R.string.consumer_get_coupon_by_weixin_share), FormatUtil.formatColorHtml(context, MoneyUtil.getCurrencySymbolNoBlank(context) + couponCreateModel.getCouponGetConditionMoney(), R.color.palette_hb_red)));
            couponPreviewModel.setCardCouponGetableHint(context.getString(R.string.above_money_after_share_can_get));
        } else if ("20".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleOneHtmlStr(String.format(context.getString(R.string.consumer_get_coupon_by_weixin_pay_above), FormatUtil.formatColorHtml(context, MoneyUtil.getCurrencySymbolNoBlank(context) + couponCreateModel.getCouponGetConditionMoney(), R.color.palette_hb_red)));
            couponPreviewModel.setCardCouponGetableHint(context.getString(R.string.above_money_can_get));
        }

        // Rule four follows the same type selection and is left null for other types.
        if ("21".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleFourStr(context.getString(R.string.one_person_get_one_coupon_by_share));
        } else if ("20".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleFourStr(context.getString(R.string.consumer_obtain_one_only));
        }

        // Rule two highlights both the effect time text and the day limit in red inside the
        // coupon_valide_day_by_after_today sentence.
        couponPreviewModel.setCouponUseRuleTwoHtmlStr(String.format(context.getString(R.string.coupon_valide_day_by_after_today), FormatUtil.formatColorHtml(context, couponCreateModel.getCouponEffectTime(), R.color.palette_hb_red), FormatUtil.formatColorHtml(context, couponCreateModel.getCouponDayLimit() + "", R.color.palette_hb_red)));
        // Rule three highlights the use-condition amount, with currency symbol, in red.
        couponPreviewModel.setCouponUseRuleThreeHtmlStr(String.format(context.getString(R.string.consumer_get_money_by_weixin_pay_above), FormatUtil.formatColorHtml(context, MoneyUtil.getCurrencySymbolNoBlank(context) + couponCreateModel.getCouponUseConditionMoney(), R.color.palette_hb_red)));
        return couponPreviewModel;
    }
}
