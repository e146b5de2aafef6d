/*
 * Copies a trade detail's fields into a new AllinPayCardTradeResponseEntity and its nested data
 * object. This lets a card slip be printed again from a stored trade. Nothing is checked; each
 * getter's value is passed on as it is.
 */
package in.fenmevan.nearbymerchant.utils;

import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;

/**
 * 由交易详情拼出银行卡小票所需的通联交易回应，用于补打小票
 */
public class BuildAllinpayPrintEntityUtil {

    public static AllinPayCardTradeResponseEntity buildAllinPayCardTradeResponseEntity(TradeDetailModel detail) {
        AllinPayCardTradeResponseEntity entity = new AllinPayCardTradeResponseEntity();
        entity.setSyssn(detail.getOrderId());
        entity.setSysdtm(detail.getOrderTime());
        entity.setTxamt(detail.getOrderMoney());
        entity.setTxcurrcd(detail.getTxcurrcd());
        // For a refund the business code is the refund's own, while busitp keeps the original pay
        // type.
        entity.setBusicd(detail.isRefund() ? detail.getRefundBusicd() : detail.getPayTypeId());
        entity.setBusitp(detail.getPayTypeId());
        entity.setCardtype(detail.getCardtype());
        entity.setMchntnm(detail.getMchntnm());
        entity.setOpuser(detail.getOperatorName());
        entity.setUserid(detail.getUserid());
        entity.setOrgin_syssn(detail.getOrignssn());
        entity.setChnlsn(detail.getChnlsn());

        // The order id, time, user id and channel serial are set both at the top level and in this
        // object.
        AllinPayCardTradeResponseEntity.data data = new AllinPayCardTradeResponseEntity.data();
        data.setSyssn(detail.getOrderId());
        data.setSysdtm(detail.getOrderTime());
        data.setBatchno(detail.getBatchno());
        data.setCardno(detail.getCardno());
        data.setCardscheme(detail.getCardscheme());
        data.setRefno(detail.getRefno());
        data.setTermno(detail.getTermno());
        data.setUserid(detail.getUserid());
        data.setShopname(detail.getShopName());
        data.setStoreno(detail.getStoreno());
        data.setChnlsn(detail.getChnlsn());
        entity.setData(data);
        return entity;
    }
}
