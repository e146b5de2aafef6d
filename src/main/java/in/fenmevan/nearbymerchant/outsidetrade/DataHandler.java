/*
 * Entry point for outside trade requests arriving over http, tcp or usb. handleData checks the raw
 * JSON in a fixed order: login, role, busy queue, parse, URL, MD5 digest, then field rules. It
 * then posts the request as a Message to the action handler and, for most types, blocks until a
 * result is flagged ready. Calls are serialized on the DataHandler.class monitor, and the static
 * wait flag is cleared from outside through setWaittingFlag. Every outcome, errors included, is
 * returned as an OutsideResponse JSON string.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.OutSideRequestDataCheckUtil;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.RequestData;

import java.security.NoSuchAlgorithmException;

public class DataHandler {

    private static  DataHandler dataHandler ;

    private OutSideTradeActionHandler mHandler;

    private UserCache mUserCache;

    /**
     * Polled by waitingResult: true means no result yet. It is set to true before each request and
     * again after each wait.
     */
    private static boolean waitting = true;

    private DataHandler(){};

    /**
     * Dispatches field validation by func_type. Any type outside the six listed returns false,
     * which handleData reports as 4006.
     */
    private boolean checkRequestData(OutsideRequestDataBean request){
        int funType = request.getFunc_type();
        boolean result = false;
        switch (funType){
            case 1001:
                result = OutSideRequestDataCheckUtil.checkTradeData(request);
                break;
            case 1002:
                result = OutSideRequestDataCheckUtil.checkCancelData(request);
                break;
            case 3001:
                result = OutSideRequestDataCheckUtil.checkPrintReceiptData(request);
                break;
            case 3002:
                result = OutSideRequestDataCheckUtil.checkPrintTransactionInfoData(request);
                break;
            case 4001:
                result = OutSideRequestDataCheckUtil.checkQueryTransactionData(request);
                break;
            case 5001:
                result = OutSideRequestDataCheckUtil.checkCancelLastRequestData(request);
                break;
        }
        return result;
    }

    /**
     * Picks the text the digest is computed over. Trade, cancel and query types also receive the
     * raw request text, while the others use their fields only. Unknown types give "".
     */
    private String getDigestContent(OutsideRequestDataBean request,String action){
        String content ="";
        int funType = request.getFunc_type();
        switch (funType){
            case 1001:
                content = request.getTradeContentString(action);
                break;
            case 1002:
                content = request.getCancelContentString(action);
                break;
            case 3001:
                content = request.getPrintReceiptContentString();
                break;
            case 3002:
                content = request.getPrintTransactionContentString();
                break;
            case 4001:
                content = request.getQueryTransactionContentString(action);
                break;
            case 5001:
                content = request.getCancelLastRequestContentString();
                break;
        }
        return content;
    }

    public static  DataHandler getInstance(){
        if(dataHandler == null){
            dataHandler = new DataHandler();
        }
        return  dataHandler;
    }

    /**
     * Maps func_type to the message code the action handler sees: 1001→1, 1002→2, 3001→3, 3002→4,
     * 4001→5, 5001→6. With no handler set, the request is dropped silently.
     */
    private void handleMsgData(OutsideRequestDataBean request){
        if(mHandler == null) return;
        Message msg =  Message.obtain();
        int funType = request.getFunc_type();
        switch (funType){
            case 1001:
                msg.what = 1;
                break;
            case 1002:
                msg.what = 2;
                break;
            case 3001:
                msg.what = 3;
                break;
            case 3002:
                msg.what = 4;
                break;
            case 4001:
                msg.what = 5;
                break;
            case 5001:
                msg.what = 6;
                break;
        }
        msg.obj = request;
        mHandler.sendMessage(msg);
    }

    /**
     * Each http path accepts exactly one func_type. For example, "/api/pos/trade" passes with 1001
     * and fails with 1002. No path maps to 5001, so an http cancel-last request always fails here
     * with 4005.
     */
    private boolean verifyUrl(int funType,String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        switch (url){
            case "/api/pos/trade":
                if(funType != 1001) return false;
                break;
            case "/api/pos/cancel":
                if(funType != 1002) return false;
                break;
            case "/api/pos/query_transaction":
                if(funType != 4001) return false;
                break;
            case "/api/pos/transaction_info":
                if(funType != 3002) return false;
                break;
            case "/api/pos/print_receipt":
                if(funType != 3001) return false;
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Polls once a second until the flag is cleared, then reads the result queued for this type.
     * wait() needs the DataHandler.class monitor, which handleData holds, and it releases that
     * monitor while sleeping. Interrupts are logged and the loop keeps waiting.
     */
    private String waitingResult(int fun_type){
        while (waitting){
            try {
                DataHandler.class.wait(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        waitting = true;
        return OutsideTradeRunQueue.getInstance().getResultByType(fun_type);
    }

    /**
     * With encryption on, the text is Base64-decoded, AES-decrypted and read in the default
     * charset. Any failure yields "DECODE_ERR" instead of throwing. With encryption off, the input
     * is returned unchanged.
     */
    public String decodeData(String data){
        if(OutSideTradeConfig.IS_NEED_ENCRYPT){
            try {
                byte[] dataDecode = OutsideTradeSecureUtil.aesDecode(Base64.decode(data,Base64.NO_WRAP),OutSideTradeConfig.OUTSIDETRADE_AES_KEY);
                data = new String(dataDecode);
            } catch (Exception e) {
                e.printStackTrace();
                data = "DECODE_ERR";
            }
        }
        return data;
    }

    /**
     * Posts a bare request that carries only func_type 5001, which becomes message code 6.
     */
    public void dealCancelRequset(){
        OutsideRequestDataBean request = new OutsideRequestDataBean();
        request.setFunc_type(5001);
        handleMsgData(request);
    }

    public String handleData(String originData,String connectionFlag,String url){
        synchronized (DataHandler.class) {
            if (TextUtils.isEmpty(originData)) {
                return responseJsonString("4003", "", "request data not be null", "request data not be null");
            }
            // setUserCache must have been called before the first request, since mUserCache is
            // dereferenced here.
            if (!mUserCache.hasLogin()) {
                return responseJsonString("4007", "", "user not login", "user not login");
            }
            if ("bigmerchant".equals(mUserCache.getMerchantRole())) {
                return responseJsonString("4003", "This feature is not supported", "", "This feature is not supported");
            }
            if (OutsideTradeRunQueue.getInstance().isTaskRunning()) {
                return responseJsonString("4003", "", "only support one task", "only support one task");
            }
            waitting = true;
            OutsideTradeRunQueue.getInstance().clearResultQueue();
            Gson gson = new Gson();
            RequestData data = gson.fromJson(originData, RequestData.class);
            if (data == null) {
                return responseJsonString("4006", "", "data parse error", "data parse error");
            }
            if (TextUtils.isEmpty(data.getDigest())) {
                return responseJsonString("4006", "", "digest is null", "digest is null");
            }
            OutsideRequestDataBean request = data.getContent();
            if (request == null) {
                return responseJsonString("4006", "", "param parse error", "param parse error");
            }

            if ("http".equals(connectionFlag)) {
                if (!verifyUrl(request.getFunc_type(), url)) {
                    return responseJsonString("4005", "", "fun_type error", "fun_type error");
                }
            }

            // MD5 is taken over the chosen content plus the shared key, turned into a string and
            // compared case-insensitively with the sent digest. This runs before field validation,
            // so a bad digest is reported even when fields are also wrong.
            String calContent = getDigestContent(request, originData);
            String digest = "";
            try {
                digest = OutsideTradeSecureUtil.transferMd5toString(OutsideTradeSecureUtil.md5((calContent + OutSideTradeConfig.OUTSIDETRADE_AES_KEY).getBytes()));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(digest)) {
                return responseJsonString("4006", "", "md5 cal err", "md5 cal err");
            }

            if (!digest.equalsIgnoreCase(data.getDigest())) {
                return responseJsonString("4003", "", "digest err", "digest err");
            }

            if (!checkRequestData(request)) {
                return responseJsonString("4006", "", "param data  incorrect", "param data  incorrect");
            }

            // On tcp and usb, cancel-last is answered at once. If the gate reports a trade in
            // progress it replies 4003; otherwise it posts the cancel message and replies 6000
            // without waiting. Under any other non-http flag, a 5001 request continues to the
            // general path below.
            if ("tcp".equals(connectionFlag) || "usb".equals(connectionFlag)) {
                if (request.getFunc_type() == 5001) {
                    int flag = CardStateFactory.getInstance().updateTradeCancelFlag(CardStateFactory.FLAG_CANCEL_LAST_REQUEST);
                    if(flag == CardStateFactory.FLAG_TRADING){
                        return responseJsonString("4003", "", "The transaction is in progress and cannot be cancelled. Please wait for the payment result", "The transaction is in progress and cannot be cancelled. Please wait for the payment result");
                    }
                    dealCancelRequset();
                    return responseJsonString("6000", "", "Current task has been canceled", "Current task has been canceled");
                }
            }

            handleMsgData(request);
            String result = "";
            // Print requests (3001, 3002) get 6000 right after posting; all other types block
            // until a result is flagged.
            if (request.getFunc_type() == 3001 || request.getFunc_type() == 3002) {
                result = responseJsonString("6000", "", "ok", "ok");
            } else {
                result = waitingResult(request.getFunc_type());
            }
            // Emptied again so this result cannot be handed to the next request.
            OutsideTradeRunQueue.getInstance().clearResultQueue();
            return result;
        }
    }

    /**
     * Wraps code, data, message and error into an OutsideResponse and serializes it with Gson.
     */
    public  String responseJsonString(String code,String data,String msg,String err){
        OutsideResponse response = new OutsideResponse();
        response.setRespcd(code);
        response.setData(data);
        response.setRespmsg(msg);
        response.setResperr(err);
        Gson gson = new Gson();
        return gson.toJson(response);
    }

    public void setDataHandler(OutSideTradeActionHandler mHandler) {
        this.mHandler = mHandler;
    }

    public void setUserCache(UserCache mUserCache) {
        this.mUserCache = mUserCache;
    }

    /**
     * Passing false lets a thread blocked in waitingResult return within about a second.
     */
    public void setWaittingFlag(boolean flag){
        DataHandler.waitting = flag;
    }
}
