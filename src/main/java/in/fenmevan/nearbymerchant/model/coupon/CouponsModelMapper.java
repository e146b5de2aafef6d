/*
 * Maps coupon activity entities into list-row models, turning counts, dates and amounts into
 * strings and styled Spannable text for prices and expiry hints. The list map must run first: it
 * stores the response's warning threshold and server time in leftWarnDay and nowTime, which
 * buildEndWarning reads while each item is mapped. Per item, map fills counts, a date range, the
 * price span, an icon and the expiry tip, and turns any failure into a ParamsMappingException
 * after logging it.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityListItemEntity;
import in.fenmevan.nearbymerchant.data.exception.ParamsMappingException;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CouponsModelMapper {

    public Context context;
    /**
     * Day threshold for expiry hints, copied from the last ActivitiesEntity passed to the list
     * map.
     */
    public int leftWarnDay;
    /**
     * Server time string in yyyy-MM-dd HH:mm:ss form from the same response; null until the list
     * map has run.
     */
    public String nowTime;

    @Inject
    public CouponsModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Sizes a single price: the leading currency symbol at 15dip and the rest at 20dip, split at
     * the symbol's length. It assumes the text starts with that symbol; for a one-character symbol
     * and a four-character string, the spans cover [0,1) and [1,4). Null or empty input gives an
     * empty, unstyled span.
     */
    public final SpannableString buildPriceSpan(String moneyAddSuffix) {
        if (TextUtils.isEmpty(moneyAddSuffix)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(moneyAddSuffix);

        int endOfCurrencySymbol = MoneyUtil.getCurrencySymbol(context).length();
        spannableString.setSpan(new AbsoluteSizeSpan(15, true),
                0, endOfCurrencySymbol, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(20, true),
                endOfCurrencySymbol, moneyAddSuffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 处理优惠券价格显示处理
     * @param isUnderWay    是否为进行中
     */
    public final SpannableString buildRangePriceSpan(String moneyAddSuffix, boolean isUnderWay) {
        if (TextUtils.isEmpty(moneyAddSuffix)) {
            return new SpannableString("");
        }
        // Expects min, newline, separator string, newline, max, as built in map; with a
        // one-character separator, startOfTo - 1 is the first newline and startOfTo + 2 ends just
        // past the second. Example with a one-character symbol, a two-character min and a
        // three-character max: the length is 8 and the separator sits at 3, giving [0,1) 12dip,
        // [1,2) 15dip, [2,5) 10dip, [5,6) 12dip and [6,8) 15dip. Without the separator, indexOf
        // gives -1 and setSpan rejects the negative offsets.
        SpannableString spannableString = new SpannableString(moneyAddSuffix);

        //货币符号
        int endOfCurrencySymbol = MoneyUtil.getCurrencySymbol(context).length();
        //“至”字符串的起点
        int startOfTo = moneyAddSuffix.indexOf(context.getString(R.string.to));
        int color = context.getResources().getColor(R.color.palette_yellow2);
        //“至”字符串的终点（即后面的换行符）
        int endOfTo = startOfTo + 2;

        spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                0, endOfCurrencySymbol, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(15, true),
                endOfCurrencySymbol, startOfTo - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(10, true),
                startOfTo - 1, endOfTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only in-progress coupons tint the separator block with palette_yellow2; ended ones keep
        // the default text color.
        if (isUnderWay) {
            spannableString.setSpan(new ForegroundColorSpan(color),
                    startOfTo - 1, endOfTo, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // The second amount repeats the first's pattern: symbol at 12dip, then digits at 15dip,
        // starting right after the separator block.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                endOfTo, endOfTo + endOfCurrencySymbol, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(15, true),
                endOfTo + endOfCurrencySymbol, moneyAddSuffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * When the max and min amounts differ, the card count comes from
     * CouponCreateFormPresenter.calculateCouponCount using the total budget and both bounds; when
     * they are equal, the entity's num is used as is. Integer.parseInt throws on null or
     * non-integer amounts, and map turns that into ParamsMappingException.
     */
    public final String calculateCouponCount(ActivityListItemEntity activityListItemEntity) {
        int amountMax = Integer.parseInt(activityListItemEntity.getCoupon_amt_max());
        int amountMin = Integer.parseInt(activityListItemEntity.getCoupon_amt_min());
        int totalAmount = Integer.parseInt(activityListItemEntity.getTotal_amt());
        boolean isEqual = amountMax == amountMin ? false : true;
        return isEqual ?
                CouponCreateFormPresenter.calculateCouponCount(totalAmount, amountMin, amountMax)
                : String.valueOf(activityListItemEntity.getNum());
    }

    /**
     * Returns null unless the activity ends within leftWarnDay days of nowTime. The text is
     * activity_will, then the remaining time, then an ending phrase. At 3 days the middle is "3"
     * plus common_day, followed by end_after_and_attention. At 0 days it uses today and
     * end_and_attention. A negative count also takes the days branch.
     */
    public final SpannableStringBuilder buildEndWarning(String endTime, String couponType) {
        int days = (int) DateUtil.getDaysOfDates(nowTime, endTime, "yyyy-MM-dd HH:mm:ss");
        String endTag = "";
        String remainingTimeTag = "";
        String formatEndTag = "";
        SpannableStringBuilder spannableStringBuilder = null;

        if (days > leftWarnDay) {
            return null;
        } else if (days == 0) {
            remainingTimeTag = context.getString(R.string.today);
            formatEndTag = context.getString(R.string.end_and_attention);
        } else {
            remainingTimeTag = days + context.getString(R.string.common_day);
            formatEndTag = context.getString(R.string.end_after_and_attention);
        }
        endTag = context.getString(R.string.activity_will);

        StringBuilder builder = new StringBuilder();
        builder.append(endTag);
        builder.append(remainingTimeTag);
        builder.append(formatEndTag);

        spannableStringBuilder= new SpannableStringBuilder(builder);

        // Only the middle remaining-time part is styled, from the end of endTag to the start of
        // formatEndTag: red for type "20", orange otherwise, each with a StrokeSpan.
        if (couponType.equals("20")) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_hb_red)),
                    endTag.length(), builder.length() - formatEndTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StrokeSpan(context),
                    endTag.length(), builder.length() - formatEndTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_hb_orange)),
                    endTag.length(), builder.length() - formatEndTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StrokeSpan(context),
                    endTag.length(), builder.length() - formatEndTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    /**
     * Maps a whole response; num goes unchanged to every item, so one call yields either all
     * in-progress or all ended cards.
     */
    public CouponActivityListModel map(ActivitiesEntity activitysEntity, int num) {
        CouponActivityListModel activityListModel = new CouponActivityListModel();

        List<CouponModel> couponModels = new ArrayList<CouponModel>();
        // These fields must be set before the loop because buildEndWarning reads them for each
        // item; they stay on the mapper after the call.
        leftWarnDay = activitysEntity.left_warn_day;
        nowTime = activitysEntity.now;
        for (ActivityListItemEntity activityListItemEntity : activitysEntity.activities) {
            CouponModel couponModel = map(activityListItemEntity, num);
            couponModels.add(couponModel);
        }

        activityListModel.setCurrentSystemTime(DateUtil.strToLong(activitysEntity.now, "yyyy-MM-dd HH:mm:ss"));
        activityListModel.setCouponViewModelList(couponModels);
        activityListModel.setTotalCouponCount(activitysEntity.act_num);
        activityListModel.setCurrentPayCouponCount(activitysEntity.sponsor_act_num);
        activityListModel.setCurrentShareCouponCount(activitysEntity.share_act_num);

        return activityListModel;
    }

    /**
     * Maps one activity; num == 1 marks it in progress, any other value marks it ended.
     */
    public CouponModel map(ActivityListItemEntity activityListItemEntity, int num) {
        CouponModel couponModel = new CouponModel();

        // Any exception below, from number parsing, date conversion or a null field, is logged and
        // rethrown as ParamsMappingException.
        try {
            if (num == 1) {
                couponModel.setUnderWay(true);
            } else {
                couponModel.setUnderWay(false);
            }

            couponModel.setActivityId(activityListItemEntity.getId());
            couponModel.setCouponName(activityListItemEntity.getTitle());
            couponModel.setCouponTotalCount(calculateCouponCount(activityListItemEntity));
            couponModel.setUsedCouponCount(String.valueOf(activityListItemEntity.getUse_num()));
            couponModel.setCouponActMaterialUrl(activityListItemEntity.getPromotion_url());
            Calendar start = DateUtil.getCalendar(DateUtil.strToDate(activityListItemEntity.getStart_time(), "yyyy-MM-dd HH:mm:ss"));
            Calendar end = DateUtil.getCalendar(DateUtil.strToDate(activityListItemEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss"));
            // The date range reads year.month.day for the start and the end, joined by
            // coupon_tv_to, with each part taken from DateUtil and not padded by this code.
            couponModel.setActivityDate(String.valueOf(DateUtil.getYearOfTime(start))
                    + '.' + String.valueOf(DateUtil.getMonthOfTime(start))
                    + '.' + String.valueOf(DateUtil.getDayOfTime(start))
                    + context.getString(R.string.coupon_tv_to)
                    + String.valueOf(DateUtil.getYearOfTime(end))
                    + '.' + String.valueOf(DateUtil.getMonthOfTime(end))
                    + '.' + String.valueOf(DateUtil.getDayOfTime(end)));
            // Unused count is obtained minus used; for example, 50 obtained and 12 used gives 38.
            couponModel.setUnusedCouponCount(String.valueOf(
                    activityListItemEntity.getObtain_num() - activityListItemEntity.getUse_num()));
            //判定优惠券的类型以及领取张数
            if (String.valueOf(activityListItemEntity.getType()).equals("20")) {
                // Type "20" keeps its code and reports award_num as the received count.
                couponModel.setCouponType("20");
                couponModel.setCouponReceiveCount(String.valueOf(activityListItemEntity.getAward_num()));
            } else {
                // Any other type value is stored as "21" and reports obtain_num instead.
                couponModel.setCouponType("21");
                couponModel.setCouponReceiveCount(String.valueOf(activityListItemEntity.getObtain_num()));
            }

            // Range versus single price is decided by comparing the raw amount strings, before any
            // conversion.
            boolean isRangePrice = !activityListItemEntity.getCoupon_amt_min().equals(activityListItemEntity.getCoupon_amt_max());

            String couponType = couponModel.getCouponType();
            boolean isUnderWay = couponModel.isUnderWay();

            if (isRangePrice) {
                // The joined text of min, newline, separator, newline and max is the layout that
                // buildRangePriceSpan indexes into.
                couponModel.setCouponMoneySpan(
                        buildRangePriceSpan(MoneyUtil.moneyAddSuffix(context,
                                MoneyUtil.convertFromUnitPrice(activityListItemEntity.getCoupon_amt_min(), context))
                                + '\n'
                                + context.getString(R.string.to)
                                + '\n'
                                + MoneyUtil.moneyAddSuffix(context,
                                MoneyUtil.convertFromUnitPrice(activityListItemEntity.getCoupon_amt_max(), context)),
                                isUnderWay));
            } else {
                couponModel.setCouponMoneySpan(
                        buildPriceSpan(MoneyUtil.moneyAddSuffix(context,
                                MoneyUtil.convertFromUnitPrice(activityListItemEntity.getCoupon_amt_min(), context)
                        )));
            }

            // Icon choice: red for an in-progress type "20", yellow for any other in-progress
            // type, gray whenever the activity has ended.
            if (isUnderWay) {
                if ("20".equals(couponType)) {
                    couponModel.setCouponImgResId(R.drawable.ic_red_coupon);
                } else {
                    couponModel.setCouponImgResId(R.drawable.ic_yellow_coupon);
                }
            } else {
                couponModel.setCouponImgResId(R.drawable.ic_gray_coupon);
            }

            // Passes the raw type value rather than the stored code, so the hint is red only when
            // that value reads "20".
            couponModel.setCouponExpireTip(buildEndWarning(activityListItemEntity.getExpire_time(), String.valueOf(activityListItemEntity.getType())));
            couponModel.setBigMerchantCreate(activityListItemEntity.getBig_create() == 1 ? true : false);
        } catch (Exception e) {
            // The cause is logged here because ParamsMappingException is built from the context
            // alone and does not carry it.
            NearLogger.log(e);
            throw new ParamsMappingException(context);
        }

        return couponModel;
    }
}
