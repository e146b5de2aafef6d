/*
 * Fills a PreAuthModel either from a server PreAuthEntity or from an already-built TradeBaseModel,
 * using formatOrderId and the response-code checks inherited from BaseTradeModelMapper. Both
 * overloads write into the model passed in and return that same instance.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.pay.PreAuthEntity;

import javax.inject.Inject;

public class PreAuthModelMapper extends BaseTradeModelMapper {

    @Inject
    public PreAuthModelMapper() {
    }

    public PreAuthModel transfer(PreAuthEntity entity, PreAuthModel model) {
        model.setActualMoney(entity.getTxamt());
        // Falls back to txdtm when sysdtm is null or empty.
        String completeTime = TextUtils.isEmpty(entity.getSysdtm()) ? entity.getTxdtm() : entity.getSysdtm();
        model.setCompleteTime(completeTime);

        String orderId = entity.getSyssn();
        model.setTradeOrderId(orderId);
        model.setTradeConfirmCode(formatOrderId(orderId));

        // order status: 4 success, -2 waiting for password, -3 failed
        if (isTradeSuccess(entity.getRespcd())) {
            model.setOrderStatus(4);
        } else if (isWaitingForKeyPasswd(entity.getRespcd())) {
            model.setOrderStatus(-2);
        } else {
            model.setOrderStatus(-3);
            // The failure text prefers resperr, then respmsg; if both are empty, orderInfo keeps
            // whatever value it already had.
            if (!TextUtils.isEmpty(entity.getResperr())) {
                model.setOrderInfo(entity.getResperr());
            } else if (!TextUtils.isEmpty(entity.getRespmsg())) {
                model.setOrderInfo(entity.getRespmsg());
            }
        }

        return model;
    }

    public PreAuthModel transfer(TradeBaseModel baseModel, PreAuthModel model) {
        // The actual amount is taken from the target model's own order money, not from baseModel.
        model.setActualMoney(model.getOrderMoney());

        model.setTradeOrderId(baseModel.getOrderId());
        model.setTradeConfirmCode(formatOrderId(baseModel.getOrderId()));

        model.setOrderStatus(baseModel.getOrderStatus());
        model.setOrderInfo(baseModel.getOrderInfo());
        return model;
    }
}
