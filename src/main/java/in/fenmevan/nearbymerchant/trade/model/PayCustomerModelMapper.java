/*
 * Turns customer info for a paid order into a PayCustomerModel for display. empty gives a loading
 * placeholder with question marks for the count and the amount. error gives a not-found message.
 * transfer fills the model from a PayCustomerInfoEntity and colors the count, amount and balance
 * orange through FormatUtil. Money is shown as the currency symbol followed by MoneyUtil's
 * comma-formatted amount.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.exceptions.trade.CustomerInfoCanNotZeroException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

/**
 * 用户信息显示
 */
public class PayCustomerModelMapper {

    private Context mContext;

    @Inject
    public PayCustomerModelMapper(Context context) {
        this.mContext = context;
    }

    /**
     * 没有获取到用户信息，按照空字段处理。
     */
    public PayCustomerModel empty() {
        PayCustomerModel model = new PayCustomerModel();
        model.setLoading(true);
        model.setUserName(mContext.getString(R.string.wx_customer));
        model.setAvatarUrl("");

        // String.format fills the same resource that transfer fills through getString with
        // arguments; here both slots get an orange question mark.
        model.setPayInfoHtmlStr(String.format(
                mContext.getString(R.string.pay_result_customer_pay_info),
                FormatUtil.formatColorHtml(mContext, "?", R.color.palette_orange),
                FormatUtil.formatColorHtml(mContext, "?", R.color.palette_orange)
        ));
        model.setOrderTime("");
        return model;
    }

    /**
     * Unlike empty, loading is false and the pay info is the plain not-found string rather than
     * colored pieces; storedValueBalance stays null.
     */
    public PayCustomerModel error() {
        PayCustomerModel model = new PayCustomerModel();
        model.setLoading(false);
        model.setUserName(mContext.getString(R.string.wx_customer));
        model.setAvatarUrl("");

        model.setPayInfoHtmlStr(mContext.getString(R.string.pay_result_customer_not_fount));
        model.setOrderTime("");
        return model;
    }

    /**
     * Expects a non-null entity. Nickname and avatar are copied as they are, with no fallback to
     * the placeholder name used by empty and error.
     */
    public PayCustomerModel transfer(PayCustomerInfoEntity infoEntity) {
        PayCustomerModel model = new PayCustomerModel();

        model.setLoading(false);
        model.setUserName(infoEntity.getNickname());
        model.setAvatarUrl(infoEntity.getAvatar());

        // A zero count or a zero amount throws CustomerInfoCanNotZeroException before any pay info
        // is set, so the caller gets no model at all.
        if (infoEntity.getNum() == 0 || infoEntity.getTxamt() == 0) {
            throw new CustomerInfoCanNotZeroException();
        }
        model.setPayInfoHtmlStr(
                mContext.getString(R.string.pay_result_customer_pay_info,
                        FormatUtil.formatColorHtml(mContext, infoEntity.getNum() + "", R.color.palette_orange),
                        FormatUtil.formatColorHtml(mContext, MoneyUtil.getCurrencySymbol(mContext) + MoneyUtil.formatUnitPriceWithComma(mContext, infoEntity.getTxamt()), R.color.palette_orange)
                )
        );

        //有储值余额时展示储值余额情况
        if (!TextUtils.isEmpty(infoEntity.getBalance())) {
            model.setStoredValueBalance(mContext.getString(R.string.pay_result_leave_money_chuzhi,
                    FormatUtil.formatColorHtml(mContext, MoneyUtil.getCurrencySymbol(mContext) + MoneyUtil.formatUnitPriceWithComma(mContext, infoEntity.getBalance()), R.color.palette_orange)
            ));
        }
        return model;
    }
}
