/*
 * Builds a PayResultModel from a finished trade. It formats the money, decides from the pay type
 * id whether to show the confirm id, and reads the two print settings from SettingConfigUtils on
 * each call.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

public class PayResultModelMapper {
    private Context mContext;

    @Inject
    public PayResultModelMapper(Context context) {
        mContext = context;
    }

    private boolean isShowPayConfirmId(String payTypeId) {
        return isWxPayType(payTypeId);
    }

    /**
     * False for a null or empty id; otherwise true when the id starts with 8002 or 8010. Example:
     * 80101 gives true and 8001 gives false.
     */
    private boolean isWxPayType(String payTypeId) {
        return !TextUtils.isEmpty(payTypeId)&&(payTypeId.startsWith("8002")|| payTypeId.startsWith("8010"));
    }

    public PayResultModel transfer(TradeBaseModel tradeModel) {
        PayResultModel model = new PayResultModel();

        // A null or empty order money leaves actualPayMoney null, so no bare symbol is shown.
        if (!TextUtils.isEmpty(tradeModel.getOrderMoney())) {
            model.setActualPayMoney(MoneyUtil.getCurrencySymbol(mContext) + MoneyUtil.formatUnitPriceWithComma(mContext, tradeModel.getOrderMoney()));
        }
        model.setShowPayConfirmId(isShowPayConfirmId(tradeModel.getPayTypeId()));
        model.setOrderConfirmId(tradeModel.getConfirmCode());
        model.setOrderId(tradeModel.getOrderId());

        model.setSupportPrint(SettingConfigUtils.isSupportPrint(mContext));
        model.setAutoPrintOpen(SettingConfigUtils.isAutoPrintOpen(mContext));

        return model;
    }
}
