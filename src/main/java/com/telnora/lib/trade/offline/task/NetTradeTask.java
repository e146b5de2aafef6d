/*
 * Sends one card sale to the trade server and turns its reply into a single result for a
 * NetTradeCallback, driving the card reader when chip data comes back. execute copies
 * CyrabexManager.tradeInfo into the request and keeps it in tradeInfo. responseCallback then
 * branches on respcd, card type and device, and writes the server chip data into the static
 * CyrabexManager.iccdata and isNeedIccNotify. After a chip reply, the card's answer can trigger
 * sendIcNotice, which posts script results, or sendReversal, which retries a reversal and reports
 * through reversalSuccess or reversalFailure. Network errors become a built 5003 result.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.landicorp.android.mpos.reader.PBOCOnlineDataProcessListener;
import com.landicorp.android.mpos.reader.model.PBOCOnlineData;
import com.landicorp.pbocengine.PBOCEngine;
import com.landicorp.pbocengine.PBOCFactory;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.utils.ByteArrayUtils;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;
import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * 发起交易，获取交易结果通知
 * 如果IC卡联机处理失败，将发起冲正
 */
public class NetTradeTask extends AbsHttpTask {

    /**
     * Copied from tradeInfo by fillRequestParams; onError reuses clisn, txdtm and txamt to fill
     * the result it builds when no server reply exists, while terminalId instead comes from the
     * server reply.
     */
    public String txamt;
    public String clisn;
    public String txdtm;
    public String terminalId;

    /**
     * 需要重用的交易参数，冲正、IC卡通知
     */
    public TradeInfo tradeInfo;
    /**
     * Server serial numbers of the approved trade, set in onResponse and written into tradeInfo so
     * the later IC notice or reversal refers back to this sale.
     */
    public String originSyssn;
    public String originClisn;

    public NetTradeCallback callback;
    public Context context2;

    /**
     * Shared by every attempt of sendReversal: each retry builds a new NetReversalTask but
     * decrements this same field, and the shown code never resets it, so one task instance has one
     * budget of tries.
     */
    public int reversalRetries = BaseData.REVERSAL_TIMES;

    public NetTradeTask(Context context, NetTradeCallback callback) {
        super(context);
        context2 = context;
        this.callback = callback;
    }

    /**
     * CyrabexManager.tradeInfo must be set before this runs, because fillRequestParams reads it and
     * stores it in tradeInfo for later notices and reversals. The "u" query value is clisn, then
     * "-", then userid. For example, clisn "123" and userid "9" give "?u=123-9". An empty clisn
     * gives "?u=9".
     */
    public void execute() {
        fillRequestParams(CyrabexManager.tradeInfo);
        addBusinessCode();

        String url = QFUrl.getTradeApi() + QFUrl.URL_BLUETOOTH_TRADE + "?u=";

        if (!TextUtils.isEmpty(clisn)) {
            url = url + clisn + "-";
        }

        if (!TextUtils.isEmpty(BaseData.userid)) {
            url = url + BaseData.userid;
        }

        doTask("offlineTrade", BaseData.ONLINE_TIMEOUT, url, responseCallback, 1);
    }

    /**
     * Needs tradeInfo from fillRequestParams. It reads CyrabexManager.iccdata again at call time, so
     * the caller must store any script result there first. String concatenation turns a null
     * iccdata into the text "null".
     */
    public final void sendIcNotice() {
        T.d("NetTradeTask", "doIcNotice: ");
        NetICNoticeTask task = new NetICNoticeTask(context2);
        tradeInfo.setOriginClisn(originClisn);
        tradeInfo.setOriginSyssn(originSyssn);
        tradeInfo.setIccdata(CyrabexManager.iccdata + "");
        task.setNeweParams(tradeInfo);
        task.execute();
    }

    /**
     * Retries depend on respCode. 5003 reports failure at once without using a try. Any other code
     * first uses a try; if tries remain, a resend with the same tradeInfo happens for 1101, 2003,
     * 2004, 2101 or any three-character code. For example, with two tries left, 2003 leaves one
     * and resends; a second 2003 leaves zero and calls reversalFailure.
     */
    public final void sendReversal(final TradeInfo tradeInfo) {
        T.d("NetTradeTask", "doReversal: ");
        NetReversalTask task = new NetReversalTask(context2, 1, new NetRequestCallback<QFBlueReversalInfo>() {
            @Override
            public void onSuccess(QFBlueReversalInfo result) {
                callback.reversalSuccess(result);
            }

            @Override
            public void onFailure(String respCode, String respMsg) {
                if (!respCode.equals("5003")) {
                    reversalRetries--;
                    if (reversalRetries > 0) {
                        if (respCode.equals("1101")
                                || respCode.equals("2003")
                                || respCode.equals("2004")
                                || respCode.equals("2101") || respCode.length() == 3) {
                            sendReversal(tradeInfo);
                        }
                    } else {
                        callback.reversalFailure(respCode, respMsg);
                    }
                } else {
                    callback.reversalFailure(respCode, respMsg);
                }
            }
        });
        task.setNewParams(tradeInfo);
        task.execute();
    }


    /**
     * 解析通道返回的交易结果
     */
    public ResultCallback<QFQposTradeResultInfo> responseCallback = new ResultCallback<QFQposTradeResultInfo>() {
        // Every branch ends in deliverResult except the reader path below, where delivery waits
        // for the card's answer. A8 devices are checked before card type 3, so a contactless trade
        // on an A8 with chip data also goes through the PBOC engine.
        @Override
        public void onResponse(final QFQposTradeResultInfo tradeResult) {
            T.d("NetTradeTask", "onResponse: ");
            // Kept in the field because the 1108/1109 branch uses it to reset the key version.
            terminalId = tradeResult.getTerminalid();
            final String respcd = tradeResult.getRespcd();

            if (respcd.equals("0000")) {
                if (Constant.CARD_TYPE == 2) {    //磁条卡
                    deliverResult(tradeResult);
                    return;
                }

                // Whether the server sent chip data decides if the card must process it and if an
                // IC notice follows. It is kept in CyrabexManager because sendIcNotice reads it from
                // there.
                if (!TextUtils.isEmpty(tradeResult.getIccdata())) {
                    CyrabexManager.isNeedIccNotify = true;
                    CyrabexManager.iccdata = tradeResult.getIccdata();
                } else {
                    CyrabexManager.isNeedIccNotify = false;
                    CyrabexManager.iccdata = null;
                }
                // Stored before the device branches so that sendIcNotice and sendReversal, which
                // may run from asynchronous reader callbacks, find the origin serials in
                // tradeInfo.
                originSyssn = tradeResult.getSyssn();
                originClisn = tradeResult.getClisn();

                tradeInfo.setOriginClisn(originClisn);
                tradeInfo.setOriginSyssn(originSyssn);
                tradeInfo.setIccdata(CyrabexManager.iccdata + "");

                if (CyrabexManager.isA8Pos) { //A8设备在此处理IC卡联机结果
                    if (!CyrabexManager.isNeedIccNotify) { //不需要IC卡通知，直接发送结果
                        deliverResult(tradeResult);
                        return;
                    }

                    //是IC卡的处理
                    String iccData = "8A023030" + CyrabexManager.iccdata;
                    PBOCEngine handler = PBOCFactory.getDefault();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isOnline", true);
                    bundle.putString("respCode", "");
                    bundle.putString("authCode", "");
                    bundle.putString("field55", iccData);

                    // Result 0: any SCRIPT_TLV replaces iccdata and is posted by sendIcNotice
                    // before the result is delivered. Result 1: respcd is rewritten to 5002 and
                    // delivered first, so the caller sees it before the reversal reports. The
                    // reversal carries REVERSAL_TLV if present, otherwise the server chip data.
                    // Any other result delivers the server reply unchanged.
                    handler.inputOnlineResult(bundle, new PBOCEngine.OnlineResultHandler() {
                        @Override
                        public void onProccessResult(int result, Bundle bundle) {
                            if (result == 0) {
                                if (bundle.containsKey("SCRIPT_TLV")) {
                                    //脚本结果需要通过IC卡通知上送到后台
                                    CyrabexManager.iccdata = bundle.getString("SCRIPT_TLV");
                                    tradeInfo.setIccdata(CyrabexManager.iccdata + "");
                                    sendIcNotice();
                                }
                                deliverResult(tradeResult);
                            } else if (result == 1) {
                                tradeResult.setRespcd("5002");
                                deliverResult(tradeResult);
                                if (bundle.containsKey("REVERSAL_TLV")) {
                                    CyrabexManager.iccdata = bundle.getString("REVERSAL_TLV");
                                    tradeInfo.setIccdata(CyrabexManager.iccdata + "");
                                }
                                sendReversal(tradeInfo);
                            } else {
                                deliverResult(tradeResult);
                            }
                        }
                    });
                    return;
                }

                if (Constant.CARD_TYPE == 3) { //非接
                    deliverResult(tradeResult);
                    return;
                }

                // A 16-character device name selects the QFLianDiManager reader, the same test the
                // offline tasks use to pick that manager.
                String deviceName = CyrabexManager.deviceName;
                if (deviceName.length() == 16) {
                    if (CyrabexManager.isNeedIccNotify) {  //是否需要IC卡通知
                        String iccData = "8A023030" + CyrabexManager.iccdata;
                        // The prefixed hex string is converted to bytes for the reader, with "00"
                        // given as the auth response code.
                        byte[] b = ByteArrayUtils.toByteArray(iccData);
                        PBOCOnlineData data = new PBOCOnlineData();
                        data.setOnlineData(b);
                        data.setAuthRespCode(ByteArrayUtils.getBytes("00"));
                        QFLianDiManager.reader.onlineDataProcess(data, new PBOCOnlineDataProcessListener() {
                            @Override
                            public void onProccessResult(boolean b, PBOCOnlineData pbocOnlineData) {
                                if (b) {
                                    deliverResult(tradeResult);
                                }

                                if (CyrabexManager.isNeedIccNotify) {
                                    sendIcNotice();
                                }
                            }
                        });
                    } else {
                        deliverResult(tradeResult);
                    }
                } else {
                    deliverResult(tradeResult);
                }
            } else if (respcd.equals("1108") || respcd.equals("1109")) {
                if (!Build.DEVICE.contains("APOS") && TextUtils.isEmpty(terminalId)) {
                } else {
                    CyrabexManager.dataEngine.setUpdateKeyVersion(terminalId, "0");
                }
                CyrabexManager.dataEngine.setTerminalId("");
                CyrabexManager.deviceMac = "";
                deliverResult(tradeResult);
            } else {
                deliverResult(tradeResult);
            }
        }

        // No server reply exists here, so a result is built from the request values with code
        // 5003, the same code sendReversal treats as final.
        @Override
        public void onError(Request request, Exception e) {
            T.d("NetTradeTask", "onResponse: ");
            QFQposTradeResultInfo tradeResult = new QFQposTradeResultInfo();
            tradeResult.setRespcd("5003");
            tradeResult.setClisn(clisn);
            tradeResult.setTxdtm(txdtm);
            tradeResult.setTxamt(txamt);
            tradeResult.setResperr("网络异常");
            callback.onResponse(tradeResult);
        }
    };

    /**
     * execute calls this first; it keeps tradeInfo2 in tradeInfo, which the notice and reversal
     * paths reuse. Card types 1 and 3 add chip fields, and type 3 also adds contactless_mode "1";
     * any other type sends only the common and track fields. With org.json, a null value removes
     * the key, so absent tradeInfo fields are left out of the request.
     */
    public final void fillRequestParams(TradeInfo tradeInfo2) {
        tradeInfo = tradeInfo2;
        clisn = tradeInfo2.getClisn();
        txdtm = tradeInfo2.getTxdtm();
        txamt = tradeInfo2.getTxamt();

        try {
            mJsonObject.put("clisn", clisn);
            mJsonObject.put("txamt", txamt);
            mJsonObject.put("txdtm", txdtm);
            mJsonObject.put("contact", "");
            mJsonObject.put("clitm", QFUtils.getTime());
            mJsonObject.put("opuid", BaseData.opuid);
            mJsonObject.put("appid", BaseData.appid);
            mJsonObject.put("terminalid", tradeInfo2.getTerminalID());
            mJsonObject.put("psamid", tradeInfo2.getPsamID());
            mJsonObject.put("trackdata", tradeInfo2.getTrackData());
            mJsonObject.put("cardpin", tradeInfo2.getPinBlock());
            mJsonObject.put("mac", tradeInfo2.getMacString());
            mJsonObject.put("signature", tradeInfo2.getSignature());
            if (Constant.CARD_TYPE == 1) {
                mJsonObject.put("cardseqnum", tradeInfo2.getCardseqnum());
                mJsonObject.put("iccdata", tradeInfo2.getIccdata());
                mJsonObject.put("icccondcode", tradeInfo2.getIcccondcode());
            }

            if (Constant.CARD_TYPE == 3) {
                mJsonObject.put("cardseqnum", tradeInfo2.getCardseqnum());
                mJsonObject.put("iccdata", tradeInfo2.getIccdata());
                mJsonObject.put("icccondcode", tradeInfo2.getIcccondcode());
                mJsonObject.put("contactless_mode", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed business code for this sale request; NetUpdateTCKTask sends its own code under the
     * same key.
     */
    public final void addBusinessCode() {
        try {
            mJsonObject.put("busicd", "000000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single route to the caller for server replies; onError calls the callback directly instead.
     */
    public final void deliverResult(QFQposTradeResultInfo tradeResult) {
        callback.onResponse(tradeResult);
    }
}
