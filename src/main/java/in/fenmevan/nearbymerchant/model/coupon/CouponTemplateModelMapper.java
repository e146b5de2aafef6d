/*
 * Turns a coupon template entity into a display model of strings, using the injected Context for
 * localized labels and MoneyUtil conversion of amounts. Dagger builds it through the @Inject
 * constructor; transfer is the only entry point and keeps no state between calls.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

public class CouponTemplateModelMapper {
    /**
     * Context needed by every label lookup and money conversion in transfer.
     */
    public Context context;

    @Inject
    public CouponTemplateModelMapper(Context context) {
        this.context = context;
    }

    public CouponTemplateModel transfer(CouponTemplateEntity couponTemplateEntity) {
        // Stays null when the entity is null, so callers must handle a null result.
        CouponTemplateModel couponTemplateModel = null;

        if (couponTemplateEntity != null) {
            couponTemplateModel = new CouponTemplateModel();

            couponTemplateModel.setBudgetAll(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getTotal_amt(), context));
            couponTemplateModel.setCouponCount(String.valueOf(couponTemplateEntity.getNum()));
            // Offset 0 and 1 pick the two localized start labels; any other offset leaves the
            // effect time unset on the model.
            if (couponTemplateEntity.getCoupon_offset() == 0) {
                couponTemplateModel.setEffectTime(context.getString(R.string.active_right_now));
            } else if (couponTemplateEntity.getCoupon_offset() == 1) {
                couponTemplateModel.setEffectTime(context.getString(R.string.active_next_day));
            }
            couponTemplateModel.setGetCondition(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getObtain_limit_amt(), context));
            couponTemplateModel.setUseCondition(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getUse_limit_amt(), context));
            couponTemplateModel.setMaxMoney(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getAmt_max(), context));
            couponTemplateModel.setMinMoney(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getAmt_min(), context));
            couponTemplateModel.setValidDay(String.valueOf(couponTemplateEntity.getCoupon_lifetime()));
        }

        return couponTemplateModel;
    }
}
