/*
 * Converts trade entities from the data layer into the UI models: CryptoTradeModel, PreAuthModel
 * and TradeDetailModel. It copies fields one by one and fills pay-type names and logos from the
 * injected AppConfigModelCache. Response-code checks and order-id formatting come from
 * BaseTradeModelMapper. Only the crypto path derives the order status from the response code. The
 * other two paths take the status directly from the entity's cancel value.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CryptoTradeEntity;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;

import javax.inject.Inject;

public class TradeDetailModelMapper extends BaseTradeModelMapper {
    /**
     * Looked up for every mapped trade to resolve pay-type names, logos and id names from the
     * trade's business code.
     */
    private AppConfigModelCache appConfigModelCache;

    @Inject
    public TradeDetailModelMapper(AppConfigModelCache appConfigModelCache) {
        this.appConfigModelCache = appConfigModelCache;
    }

    /**
     * The status is resolved in two steps. First the response code selects a branch, and on
     * success the entity status is translated. Then any non-zero cancel value replaces that
     * result. For example, respcd success with status 3 gives 7, but with cancel 2 the final
     * status is 2.
     */
    public CryptoTradeModel transfer(CryptoTradeEntity tradeInfo) {
        CryptoTradeModel model = new CryptoTradeModel();
        model.setConfirmCode(BaseTradeModelMapper.formatOrderId(tradeInfo.getSyssn()));
        model.setOrderMoney(tradeInfo.getPrepay_amt());
        model.setActualMoney(tradeInfo.getTxamt());
        model.setOrderId(tradeInfo.getSyssn());
        model.setOrderTime(tradeInfo.getSysdtm());
        model.setPayTypeId(tradeInfo.getBusicd());
        model.setOrderType(tradeInfo.getTradetp());
        model.setCryptoChainId(tradeInfo.getChain_order_no());
        model.setCryptoCurrency(tradeInfo.getCrypto_currency());
        model.setCryptoQuantity(tradeInfo.getActual_quantity());
        model.setCryptoOrderQuantity(tradeInfo.getOrder_quantity());
        model.setShopName(tradeInfo.getNickname());
        model.setOperateName(tradeInfo.getOpuser());
        model.setTradeRefundAction(tradeInfo.getRefundAction());
        model.setRefundBusicd(tradeInfo.getRefund_busicd());
        model.setMemo(tradeInfo.getNote());
        model.setOriginOrderId(tradeInfo.getOrigssn());
        // TextUtils.equals treats null as unequal to "refund", so a missing tradetp yields false.
        model.setRefund(TextUtils.equals("refund", tradeInfo.getTradetp()));
        model.setRefundSource(tradeInfo.getRefund_src());

        // map the crypto order status onto the order status codes
        if (isTradeSuccess(tradeInfo.getRespcd())) {
            // The entity status maps as 1→6, 2→0, 3→7, 4→8 and 7→10. Any other status, including 5
            // and 6, falls to -3.
            switch (tradeInfo.getStatus()) {
                case 1:
                    model.setOrderStatus(6);
                    break;
                case 2:
                    model.setOrderStatus(0);
                    break;
                case 3:
                    model.setOrderStatus(7);
                    break;
                case 4:
                    model.setOrderStatus(8);
                    break;
                case 7:
                    model.setOrderStatus(10);
                    break;
                default:
                    model.setOrderStatus(-3);
                    break;
            }
        } else if (isWaitingForKeyPasswd(tradeInfo.getRespcd())) {
            model.setOrderStatus(-1);
        } else if (isWaitingForTrade(tradeInfo.getRespcd())) {
            model.setOrderStatus(-2);
        } else {
            model.setOrderStatus(-3);
            model.setOrderInfo(tradeInfo.getMsg());
        }

        // This check runs after the response-code branches, so a non-zero cancel always wins, even
        // over a failure status and its message.
        if (tradeInfo.getCancel() != 0) {
            model.setOrderStatus(tradeInfo.getCancel());
        }

        // from app config
        TradeConfigModel tradeConfigModel = appConfigModelCache.getTradeConfigModel(tradeInfo.getBusicd(), "payment", 0);
        // When no config matches this business code with "payment" and 0, the name, logo and user
        // name stay unset on the model.
        if (tradeConfigModel != null) {
            model.setPayTypeName(tradeConfigModel.getPayTypeName());
            model.setPayTypeLogo(tradeConfigModel.getPayTypeLogo());
            model.setPayTypeUserName(tradeConfigModel.getUserName());
        }
        return model;
    }

    /**
     * Unlike the crypto path, the order status is the raw cancel value, with no response-code
     * interpretation. The fields prefixed with trade describe the linked trade (its busicd, syssn
     * and pay time) rather than the pre-auth itself.
     */
    public PreAuthModel transferPreAuth(TradeInfo tradeInfo) {
        PreAuthModel model = new PreAuthModel();
        model.setOrderStatus(tradeInfo.getCancel());
        model.setOrderType(tradeInfo.getTradeStatus());
        model.setPayTypeId(tradeInfo.getBusinessCode());
        model.setConfirmCode(BaseTradeModelMapper.formatOrderId(tradeInfo.getTradeCode()));

        // from app config
        model.setPayTypeName(appConfigModelCache.getPayTypeName(tradeInfo.getBusinessCode()));
        // Order money is stored as text. String.valueOf turns the numeric prepay amount into its
        // decimal form, for example 1500 becomes "1500".
        model.setOrderMoney(String.valueOf(tradeInfo.getPrepayAmt()));
        model.setActualMoney(tradeInfo.getTrade_txamt());
        model.setOrderId(tradeInfo.getTradeCode());
        model.setOrderTime(tradeInfo.getSystemTime());

        model.setRefundBusicd(tradeInfo.getRefundBusinessCode());
        model.setPayTypeCode(BusinessType.from(tradeInfo.getBusinessType()));

        // The amount still allowed for refund is stored as the refrozen money of the pre-auth.
        model.setRefrozenMoney(tradeInfo.getAllowRefundAmt());
        model.setShopName(tradeInfo.getNickName());
        model.setOperatorName(tradeInfo.getOperator());
        model.setTradeRefundAction(tradeInfo.getAllow_apply());
        model.setTradeBusicd(tradeInfo.getTrade_busicd());
        model.setTradeOrderId(tradeInfo.getTrade_syssn());
        model.setTradeConfirmCode(BaseTradeModelMapper.formatOrderId(tradeInfo.getTrade_syssn()));
        model.setCompleteTime(tradeInfo.getTrade_paydtm());
        model.setCustomerId(tradeInfo.getPayer_id());
        model.setCustomerAccount(tradeInfo.getPayer_account());

        return model;
    }

    /**
     * Uses the same first steps as transferPreAuth, then adds the settle memo, refund and DCC
     * data, card and terminal data, and the customer source. The refund action comes from
     * allow_apply and later decides the result of allowRefund.
     */
    public TradeDetailModel transfer(TradeInfo tradeInfo) {
        TradeDetailModel model = new TradeDetailModel();
        model.setOrderStatus(tradeInfo.getCancel());
        model.setOrderType(tradeInfo.getTradeStatus());
        model.setPayTypeId(tradeInfo.getBusinessCode());
        model.setConfirmCode(BaseTradeModelMapper.formatOrderId(tradeInfo.getTradeCode()));

        // from app config
        model.setPayTypeName(appConfigModelCache.getPayTypeName(tradeInfo.getBusinessCode()));
        model.setOrderMoney(String.valueOf(tradeInfo.getPrepayAmt()));
        // Actual money is converted with String.valueOf here, while transferPreAuth passes the
        // linked trade's amount through unconverted.
        model.setActualMoney(String.valueOf(tradeInfo.getTxAmt()));
        model.setOrderId(tradeInfo.getTradeCode());
        model.setOrderTime(tradeInfo.getSystemTime());

        model.setRefundBusicd(tradeInfo.getRefundBusinessCode());
        model.setDesc(tradeInfo.getSettleMemo());
        model.setPayTypeCode(BusinessType.from(tradeInfo.getBusinessType()));

        model.setOriginOrderId(tradeInfo.getOrignSn());
        model.setRefundableAmount(tradeInfo.getAllowRefundAmt());
        model.setShopName(tradeInfo.getNickName());
        model.setOperatorName(tradeInfo.getOperator());
        model.setMemo(tradeInfo.getNote());
        model.setTradeRefundAction(tradeInfo.getAllow_apply());
        model.setCustomerSource(tradeInfo.getCustomer_source());

        model.setDccAmt(tradeInfo.getDccAmt());
        model.setDccCurrency(tradeInfo.getDccCurrency());
        model.setCardCode(tradeInfo.getCardCode());
        // The card code name is looked up by the business code, not by the card code set above, so
        // two trades with the same business code get the same name.
        model.setCardCodeName(appConfigModelCache.getPayIdName(tradeInfo.getBusinessCode()));
        model.setRefundSource(tradeInfo.getRefundSrc());

        model.setCardno(tradeInfo.getCardno());
        model.setCardscheme(tradeInfo.getCardscheme());
        model.setCardtype(tradeInfo.getCardtype());
        model.setBatchno(tradeInfo.getBatchno());
        model.setRefno(tradeInfo.getRefno());
        model.setStoreno(tradeInfo.getStoreno());
        model.setTermno(tradeInfo.getTermno());
        model.setOrignssn(tradeInfo.getOriginSn());
        model.setUserid(tradeInfo.getUserId());


        return model;
    }


}
