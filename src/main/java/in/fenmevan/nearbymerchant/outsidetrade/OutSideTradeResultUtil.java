/*
 * Turns trade, refund, query, cancel and error outcomes into JSON answers for a request from the
 * register and hands them to the request queue. Every public method first checks
 * DeviceUtil.isSupportECRSystem and does nothing when it returns false. The payload builders copy
 * fields from a domain object into an Outside* holder, serialize it with Gson, and pass the text
 * to setNormalResult. setNormalResult wraps that text with responseJsonString in an
 * OutsideResponse envelope carrying TRADE_SUCCESS. The three set*Result methods then store the
 * envelope in OutsideTradeRunQueue under the request code, call outQueue for that code, and set
 * the DataHandler waiting flag.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;

public class OutSideTradeResultUtil {

    /**
     * Gson is built with serializeNulls, so a null argument is written as a JSON null key instead
     * of being dropped. data is already JSON text, so it goes in as an escaped string value, not a
     * nested object: data {"a":1} is written as the string "{\"a\":1}".
     */
    public static String responseJsonString(String resCode, String data, String resMsg, String resErr) {
        OutsideResponse response = new OutsideResponse();
        response.setRespcd(resCode);
        response.setData(data);
        response.setRespmsg(resMsg);
        response.setResperr(resErr);
        return new GsonBuilder().serializeNulls().create().toJson(response);
    }

    /**
     * Sends an empty data string and copies message into both respmsg and resperr. isLast reaches
     * setWaittingFlag only after the queue calls.
     */
    public static void setCancelResult(boolean isLast, int requestCode, String message) {
        // When the device does not support the register system, nothing is queued and the waiting
        // flag keeps its old value.
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        String result = responseJsonString(OutsideResponse.USER_CANCEL, "", message, message);
        // The result is queued before the waiting flag is updated with isLast. Every setter in
        // this class keeps that order. The answer ends the request's task, so the register may
        // send its next request (not every caller leaves the queue itself).
        OutsideTradeRunQueue.getInstance().setDataResult(requestCode, result);
        OutsideTradeRunQueue.getInstance().outQueue(requestCode);
        DataHandler.getInstance().setWaittingFlag(isLast);
    }

    /**
     * Takes the same steps as setCancelResult. The two answers differ only in respcd.
     */
    public static void setErrorResult(boolean isLast, int requestCode, String message) {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        String result = responseJsonString(OutsideResponse.TRADE_ERROR, "", message, message);
        OutsideTradeRunQueue.getInstance().setDataResult(requestCode, result);
        OutsideTradeRunQueue.getInstance().outQueue(requestCode);
        DataHandler.getInstance().setWaittingFlag(isLast);
    }

    /**
     * Every payload builder below ends here with isLast false, so each success answer leaves the
     * waiting flag false.
     */
    public static void setNormalResult(boolean isLast, int requestCode, String data, String resMsg, String resErr) {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        String result = responseJsonString(OutsideResponse.TRADE_SUCCESS, data, resMsg, resErr);
        OutsideTradeRunQueue.getInstance().setDataResult(requestCode, result);
        OutsideTradeRunQueue.getInstance().outQueue(requestCode);
        DataHandler.getInstance().setWaittingFlag(isLast);
    }

    /**
     * data must not be null, since its getters are called without a check. Values joined with ""
     * become text, and a null reference there would become the text null rather than a JSON null.
     * The answer goes out under request code 4001 with empty respmsg and resperr. customer_source
     * is never set, so it is written as null.
     */
    public static void setQueryResultToECR(TradeInfo data) {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String result;
        OutsideQueryTransactionResult outsideTradeResult = new OutsideQueryTransactionResult();
        outsideTradeResult.setServer_time(data.getServerTime());
        outsideTradeResult.setCancel(data.getCancel() + "");
        outsideTradeResult.setClisn(data.getClientSn());
        outsideTradeResult.setOpuid(data.getOperatorId());
        outsideTradeResult.setPrepay_amt(data.getPrepayAmt() + "");
        outsideTradeResult.setSyssn(data.getTradeCode());
        outsideTradeResult.setTradetp(data.getTradeStatus());
        outsideTradeResult.setSysdtm(data.getSystemTime());
        outsideTradeResult.setTxcurrcd(data.getTxcurrcd());
        outsideTradeResult.setOrigssn(data.getOriginSn());
        outsideTradeResult.setOpuser(data.getOperator());
        outsideTradeResult.setNickname(data.getNickName());
        outsideTradeResult.setAllow_refund_amt(data.getAllowRefundAmt() + "");
        outsideTradeResult.setDesc(data.getDescription());
        outsideTradeResult.setTxamt(data.getTxAmt() + "");
        outsideTradeResult.setBusicd(data.getBusinessCode());
        outsideTradeResult.setRespcd(data.getRespCode());
        outsideTradeResult.setOrigbusicd(data.getOrigbusicd());
        outsideTradeResult.setChnlsn(data.getChannelSn());
        outsideTradeResult.setCardscheme(data.getCardscheme());
        outsideTradeResult.setOut_trade_no(data.getOut_trade_no());
        result = gson.toJson(outsideTradeResult);
        setNormalResult(false,4001,result,"","");
    }

    /**
     * The origin code, message and error go into the payload, and the message and error also go
     * into the envelope, so both appear twice in the answer. The request code is 1002.
     */
    public static void setRefundResultToECR(RefundResultModel model) {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String result;
        OutsideRefundResult data = new OutsideRefundResult();
        data.setRespcd(model.getOriginRespcd());
        data.setReserr(model.getOriginRespErr());
        data.setResmsg(model.getOriginRespMsg());
        data.setSysdtm(model.getOrderTime());
        data.setPaydtm(model.getPaydtm());
        data.setTxcurrcd(model.getTxcurrcd());
        data.setTxdtm(model.getTxdtm());
        data.setOrig_syssn(model.getOriginOrderId());
        data.setSyssn(model.getOrderId());
        data.setOut_trade_no(model.getOut_trade_no());
        data.setChnlsn(model.getChnlsn());
        data.setTxamt(model.getTxamt());
        data.setOriginTxamt(model.getOriginTxamt());
        result = gson.toJson(data);
        setNormalResult(false, 1002, result, model.getOriginRespMsg(), model.getOriginRespErr());
    }

    /**
     * Copies every OutsideTradeResult field one to one from the card trade response. It answers
     * under request code 1001, the same code the other two setResultToECR overloads use.
     */
    public static void setResultToECR(AllinPayCardTradeResponseEntity model) {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String result;
        OutsideTradeResult data = new OutsideTradeResult();
        data.setRespcd(model.getRespcd());
        data.setResmsg(model.getRespmsg());
        data.setReserr(model.getResperr());
        data.setMchntnm(model.getMchntnm());
        data.setSysdtm(model.getSysdtm());
        data.setUserid(model.getUserid());
        data.setBusicd(model.getBusicd());
        data.setTxamt(model.getTxamt());
        data.setTxcurrcd(model.getTxcurrcd());
        data.setChnlsn(model.getChnlsn());
        data.setPaydtm(model.getPaydtm());
        data.setUdid(model.getUdid());
        data.setSyssn(model.getSyssn());
        data.setClisn(model.getClisn());
        data.setCardscheme(model.getCardscheme());
        data.setOut_trade_no(model.getOut_trade_no());
        result = gson.toJson(data);
        setNormalResult(false, 1001, result, model.getRespmsg(), model.getResperr());
    }

    /**
     * sysdtm and paydtm both come from getOrderTime, txamt from getActualMoney and busicd from
     * getPayTypeId. cardscheme and udid are never set, so they go out as null.
     */
    public static void setResultToECR(TradeBaseModel model) {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String result;
        OutsideTradeResult data = new OutsideTradeResult();
        data.setRespcd(model.getOriginRespcd());
        data.setResmsg(model.getOriginResMsg());
        data.setReserr(model.getOriginResErr());
        data.setMchntnm(model.getMchntnm());
        data.setSysdtm(model.getOrderTime());
        data.setUserid(model.getUserid());
        data.setBusicd(model.getPayTypeId());
        data.setTxamt(model.getActualMoney());
        data.setTxcurrcd(model.getTxcurrcd());
        data.setChnlsn(model.getChnlsn());
        data.setPaydtm(model.getOrderTime());
        data.setSyssn(model.getOrderId());
        data.setClisn(model.getClisn());
        data.setOut_trade_no(model.getOut_trade_no());
        result = gson.toJson(data);
        setNormalResult(false,1001,result,model.getOriginResMsg(),model.getOriginResErr());
    }

    /**
     * Serializes the record entity itself rather than an OutsideTradeResult, so the data keys
     * follow that entity's fields. respmsg and resperr are fixed to success.
     */
    public static void setResultToECR(CardTradeRecordEntity entity) {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String result;
        result = gson.toJson(entity);
        setNormalResult(false,1001,result,"success","success");
    }

}
