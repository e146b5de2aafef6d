/*
 * Turns a parcelled payment result into the detail display model. The injected Context formats
 * each amount through the yuan placeholder string resource, so transfer needs a context that can
 * resolve resources.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;

import javax.inject.Inject;

public class OldMemberPayDetailModelMapper {
    public Context context;

    @Inject
    public OldMemberPayDetailModelMapper(Context context) {
        this.context = context;
    }

    public OldMemberPayDetailModel transfer(OldMemberPayPcl source) {

        OldMemberPayDetailModel target = new OldMemberPayDetailModel();
        target.setGoodsName(source.getGoodsName());
        // The paid amount is the origin price minus the discount, computed by MathUtil.subtract on
        // the string values. For example, origin "900" and discount "100" give the difference 800,
        // which is then put into the yuan placeholder.
        target.setActualMoney(context.getString(R.string.common_placeholder_yuan, MathUtil.subtract(source.getOriginPrice(), source.getCheapedMoney())));
        // Only the exact string "0" counts as zero here, so a value such as "0.00" falls to the
        // else branch and is shown as a discount.
        if (TextUtils.isEmpty(source.getCheapedMoney()) || source.getCheapedMoney().equalsIgnoreCase("0")) {//为空或为0都视为没有优惠
            target.setCheapMoney("");
        } else {
            target.setCheapMoney(context.getString(R.string.common_placeholder_yuan,  source.getCheapedMoney()));
        }
        target.setOriginMoney(context.getString(R.string.common_placeholder_yuan, source.getOriginPrice()));
        // An unset memberExpireTime stays at its default of 0 and is still formatted, not skipped.
        target.setExpireTime(DateUtil.longToStr(source.getMemberExpireTime(), "yyyy.MM.dd"));
        return target;
    }
}
