/*
 * Turns an ActivityDetailEntity into display text and models for a coupon activity's detail
 * screen. map builds a CouponDetailModel by computing day counts against the entity's own now
 * value, formatting money through MoneyUtil and string resources, and calling toCouponCreateModel,
 * formatCouponCountText and formatAmountRange. Each of those helpers reads sponsor_coupon_info
 * when the type is 20 and obtain_coupon_info otherwise. Customer entries are mapped by the
 * injected NewCustomersModelMapper, which has to be set before map meets a non-null customer list.
 * Any exception inside map's try block is rethrown as ParseDomainDataException.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.text.Html;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomerEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CouponDetailModelMapper {

    /**
     * Source of every string, colour and currency lookup in this class, so each formatting method
     * depends on it.
     */
    public Context context;

    /**
     * Set by field injection after the constructor has run; map calls it once per customer entry,
     * so it must be assigned before map gets a non-null customer list.
     */
    @Inject public NewCustomersModelMapper newCustomersViewModelMapper;

    @Inject
    public CouponDetailModelMapper(Context context) {
        this.context = context;
    }

    /**
     * 优惠券数量描述
     */
    public final String formatCouponCountText(ActivityDetailEntity entity) {

        // total_amt is held as a string and parsed here, so a null or non-numeric value throws
        // before any text is built.
        int total = Integer.parseInt(entity.getTotal_amt());
        int maxMoney, minMoney;

        // getType goes through String.valueOf before the comparison. Type 20 reads the sponsor
        // block and any other value reads the obtain block.
        if ("20".equals(String.valueOf(entity.getType()))) {
            maxMoney = entity.getSponsor_coupon_info().getAmt_max();
            minMoney = entity.getSponsor_coupon_info().getAmt_min();
        } else {
            maxMoney = entity.getObtain_coupon_info().getAmt_max();
            minMoney = entity.getObtain_coupon_info().getAmt_min();
        }
        // 随机金额时按总预算计算数量
        boolean isSingleVaule = maxMoney == minMoney ? false : true;
        String result = null;

        // With differing bounds, the count comes from
        // CouponCreateFormPresenter.calculateCouponCount over the parsed total and both bounds.
        // With equal bounds, the stored num is shown unchanged.
        if (isSingleVaule) {
            result = context.getString(R.string.coupon_count_placeholder,
                    CouponCreateFormPresenter.calculateCouponCount(total, minMoney, maxMoney));
        } else {
            result = context.getString(R.string.coupon_count_placeholder, String.valueOf(entity.getNum()));
        }
        return result;
    }

    /**
     * 格式化金额范围
     */
    public final String formatAmountRange(ActivityDetailEntity entity) {

        // Picks its source block by type in the same way as formatCouponCountText.
        int maxMoney, minMoney;
        if ("20".equals(String.valueOf(entity.getType()))) {
            maxMoney = entity.getSponsor_coupon_info().getAmt_max();
            minMoney = entity.getSponsor_coupon_info().getAmt_min();
        } else {
            maxMoney = entity.getObtain_coupon_info().getAmt_max();
            minMoney = entity.getObtain_coupon_info().getAmt_min();
        }
        // 随机金额
        boolean isSingleVaule = maxMoney == minMoney ? false : true;
        String result = null;
        // Differing bounds fill coupon_detail_hint with two currency-prefixed amounts, max passed
        // first and min second. Equal bounds give one currency-prefixed amount.
        if (isSingleVaule) {

            String maxStr = MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(maxMoney, context);
            String minStr = MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(minMoney, context);
            result = context.getString(R.string.coupon_detail_hint, maxStr, minStr);
        } else {
            result = MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(maxMoney, context);
        }
        return result;
    }

    /**
     * Copies an activity's settings into a CouponCreateModel. Amounts are converted from unit
     * price to display strings, and the type is normalised to 20 or 21.
     */
    public final CouponCreateModel toCouponCreateModel(ActivityDetailEntity entity) {

        CouponCreateModel couponCreateModel = new CouponCreateModel();

        couponCreateModel.setActivityName(entity.getTitle()); //优惠券名称
        couponCreateModel.setCouponCount(entity.getNum()); // 设置数量
        // substring(0, 10) keeps the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss timestamp; a null or
        // shorter string throws.
        couponCreateModel.setCouponStartTime(entity.getStart_time().substring(0, 10)); // 设置有效期起始日期
        couponCreateModel.setCouponEndTime(entity.getExpire_time().substring(0, 10)); // 设置有效期终止日期
        couponCreateModel.setCouponGetConditionMoney(MoneyUtil.convertFromUnitPrice(entity.getObtain_limit_amt(), context)); //领取条件

        int effect_offset;

        if ("20".equals(String.valueOf(entity.getType()))) { // 微信支付后赠送
            couponCreateModel.setCouponType("20");
            // The face value is the range maximum, converted to a display string and parsed back
            // to a float for the model.
            couponCreateModel.setCouponMoney(Float.parseFloat(MoneyUtil.convertFromUnitPrice(entity.getSponsor_coupon_info().getAmt_max(), context))); // 支付后赠送优惠券的最大面额
            couponCreateModel.setCouponValidDay(entity.getSponsor_coupon_info().getEffect_len()); // 设置优惠券有效时间
            couponCreateModel.setCouponUseConditionMoney(MoneyUtil.convertFromUnitPrice(entity.getSponsor_coupon_info().getUse_limit_amt(), context)); // 使用优惠券条件（订单金额超过）
            effect_offset = entity.getSponsor_coupon_info().getEffect_offset();
        } else { // 分享赠送
            couponCreateModel.setCouponType("21");
            couponCreateModel.setCouponMoney(Float.parseFloat(MoneyUtil.convertFromUnitPrice(entity.getObtain_coupon_info().getAmt_max(), context))); // 分享赠送优惠券的最大面额
            // Reaches the same int as the sponsor branch, but by way of a string round trip.
            couponCreateModel.setCouponValidDay(Integer.parseInt(String.valueOf(entity.getObtain_coupon_info().getEffect_len())));
            couponCreateModel.setCouponUseConditionMoney(MoneyUtil.convertFromUnitPrice(entity.getObtain_coupon_info().getUse_limit_amt(), context)); // 使用优惠券条件（订单金额超过）
            effect_offset = entity.getObtain_coupon_info().getEffect_offset();
        }
        // The offset is handed over as a string, for example 0 becomes "0" and 1 becomes "1".
        applyEffectTime(couponCreateModel, effect_offset + "");

        return couponCreateModel;
    }

    /**
     * 应用生效时间
     */
    public final void applyEffectTime(CouponCreateModel couponCreateModel, String effect_offset) {
        // Only the exact string "0" selects effect type 0 and the valid-now text. Any other value,
        // including null or "00", selects type 1 and the valid-tomorrow text.
        if ("0".equals(effect_offset)) {
            couponCreateModel.setCouponEffectType("0");
            couponCreateModel.setCouponEffectTime(context.getString(R.string.coupon_valid_now)); //领取后有效
        } else {
            couponCreateModel.setCouponEffectType("1");
            couponCreateModel.setCouponEffectTime(context.getString(R.string.coupon_valid_tomorrow)); //领取次日有效
        }
    }

    /**
     * Builds the whole detail model. Steps run in order inside one try block, so a failure at any
     * step, such as a malformed date or amount, ends the mapping and nothing partial is returned.
     */
    public CouponDetailModel map(ActivityDetailEntity activityDetailEntity) throws RuntimeException {

        CouponDetailModel couponDetailModel = new CouponDetailModel();

        // The raw entity is logged at verbose level through Timber. This call sits outside the try
        // block, so a null entity throws here before any mapping starts.
        Timber.v("activityDetailEntity---->" + activityDetailEntity.toString());

        // Wraps every conversion below so that any failure reaches the caller as the single
        // exception type this class rethrows.
        try {
            // 活动id
            String id = activityDetailEntity.getId();
            couponDetailModel.setId(id);

            // 距离活动开始天数
            int startDays = (int) DateUtil.getDaysOfDates(activityDetailEntity.getStart_time(), activityDetailEntity.getNow(), "yyyy-MM-dd HH:mm:ss");

            // 距离活动结束天数
            int endDays = (int) DateUtil.getDaysOfDates(activityDetailEntity.getNow(), activityDetailEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss");

            // 优惠活动描述
            StringBuilder stringBuilder = new StringBuilder();

            // status 为 1：活动进行中
            if (String.valueOf(1).equals(activityDetailEntity.getStatus())) {
                // Status is compared as the string "1". Inside, a startDays value of 0 or more
                // counts as started. Both day counts are measured against the entity's now
                // timestamp rather than the device clock.
                couponDetailModel.setUnderWay(true);
                // 如果活动已经开始
                if (startDays >= 0) {
                    // 当天活动也显示已经发放 x 天，所以以下要加 1
                    stringBuilder.append(context.getString(R.string.coupon_detail_tv_activity_already_start_days,
                            FormatUtil.formatColorHtml(context,
                                    (Math.abs(startDays) + 1) + context.getString(R.string.common_day),
                                    R.color.palette_black_coupon)));

                    // 判断是否有活动结束天数
                    if (endDays != 0) {
                        // When endDays is 0, only the elapsed-days sentence is shown.
                        stringBuilder.append(context.getString(R.string.coupon_detail_tv_activity_end_days,
                                FormatUtil.formatColorHtml(context,
                                        endDays + context.getString(R.string.common_day),
                                        R.color.palette_black_coupon)));
                    }

                } else {
                    // Not started yet: the absolute value plus one is shown, so a startDays of -3
                    // renders as 4 days.
                    stringBuilder.append(context.getString(R.string.coupon_detail_tv_activity_start_from,
                            FormatUtil.formatColorHtml(context,
                                    // 当天活动也显示即将在 x 天发放,所以以下要加 1
                                    ((Math.abs(startDays) + 1)) + context.getString(R.string.common_day),
                                    R.color.palette_black_coupon)));
                }
            } else {
                // Any status other than "1", including null, shows the finished text in the
                // aluminium colour and marks the model as not under way.
                stringBuilder.append(FormatUtil.formatColorHtml(context, context.getString(R.string.coupon_detail_tv_activity_finished), R.color.palette_aluminium));
                couponDetailModel.setUnderWay(false);
            }

            // Html.fromHtml parses the coloured fragments built above into styled text.
            couponDetailModel.setActivityDes(Html.fromHtml(stringBuilder.toString()));

            //活动名称
            couponDetailModel.setActivityTitle(activityDetailEntity.getTitle());

            //交易金额（使用优惠券后）
            couponDetailModel.setPayMoneyWithCoupon(MoneyUtil.convertFromUnitPrice(activityDetailEntity.getOrder_total_amt(), context));
            //卡券使用数
            couponDetailModel.setCouponUsedCount(String.valueOf(activityDetailEntity.getUse_num()));
            //活动素材的URL
            couponDetailModel.setActivityMaterielUrl(activityDetailEntity.getPromotion_url());

            //优惠券实体
            couponDetailModel.setCouponCreateViewModel(toCouponCreateModel(activityDetailEntity));

            // 活动优惠券总数
            couponDetailModel.setCouponTotalCount(formatCouponCountText(activityDetailEntity));

            // 剩余预算
            String surplusBudgetMoney = MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(MoneyUtil.subtract(activityDetailEntity.getTotal_amt(), String.valueOf(activityDetailEntity.getUsed_amt())), context);
            // The remaining budget is total_amt minus used_amt, computed by MoneyUtil.subtract on
            // strings, then converted and prefixed with the currency symbol.
            couponDetailModel.setSurplusBudget(surplusBudgetMoney);

            // 总预算
            String totalBudgetMoney = MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(activityDetailEntity.getTotal_amt(), context);
            couponDetailModel.setTotalBudget(totalBudgetMoney);

            //活动开始日期-活动结束日期
            String startTime = DateUtil.transferFormat(activityDetailEntity.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.M.d");
            // Both ends are reformatted from yyyy-MM-dd HH:mm:ss to yyyy.M.d, so single-digit
            // months and days lose their leading zero.
            String entTime = DateUtil.transferFormat(activityDetailEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.M.d");
            // The two dates are joined by the localized "to" string with a space on each side.
            couponDetailModel.setCouponActDuration(startTime + " " + context.getString(R.string.to) + " " + entTime);

            //卡券的面额或面额范围
            couponDetailModel.setCouponMoney(formatAmountRange(activityDetailEntity));

            //是否是大商户建立的优惠活动
            couponDetailModel.setBigMerchantCreate(activityDetailEntity.getBig_create() == 1 ? true : false);

            // Type 20 reports award_num as the receive count, and any other type reports
            // obtain_num. The model type is likewise set to 20 or 21 only.
            if (String.valueOf(activityDetailEntity.getType()).equals("20")) {
                couponDetailModel.setCouponType("20");
                //客户获取卡券数(赠送的优惠券，微信支付后赠送)
                couponDetailModel.setCouponReceiveCount(String.valueOf(activityDetailEntity.getAward_num()));
            } else {
                couponDetailModel.setCouponType("21");
                //分享领取优惠券人数
                couponDetailModel.setCouponReceiveCount(String.valueOf(activityDetailEntity.getObtain_num()));
            }

            couponDetailModel.setCustomerCount(String.valueOf(activityDetailEntity.getCustomer_num()));
            couponDetailModel.setShareCount(String.valueOf(activityDetailEntity.getShare_num()));
            couponDetailModel.setExposureCount(String.valueOf(activityDetailEntity.getPv()));

            //新顾客数据实体
            List<CustomerEntity> customerEntities = activityDetailEntity.getCustomer_info();
            // A null list leaves newCustomers unset, while an empty list sets an empty one.
            if (customerEntities != null) {
                ArrayList<NewCustomerModel> customerModels = new ArrayList<>();
                for (CustomerEntity customerEntity : customerEntities) {
                    // Entries are mapped one by one in list order, so output order matches input
                    // order.
                    customerModels.add(newCustomersViewModelMapper.map(customerEntity));
                }
                couponDetailModel.setNewCustomers(customerModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed, then replaced by ParseDomainDataException built from the
            // message alone, so callers see only that text.
            throw new ParseDomainDataException(e.getMessage());
        }

        // Logs the finished model at verbose level; this runs only when mapping succeeded.
        Timber.v("活动详情------>" + couponDetailModel.toString());

        return couponDetailModel;

    }
}
