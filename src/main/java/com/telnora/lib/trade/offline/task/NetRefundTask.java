/*
 * Sends a refund for the trade held in CyrabexManager.tradeInfo and reports the result to a
 * NetTradeCallback. execute builds the body with setNewParams, adds the client serial and user id
 * to the URL query, and posts it; resultCallback then reads the reply. On success with a card type
 * other than 2, it publishes the reply's IC data to static CyrabexManager fields and writes the
 * new serials back into the same TradeInfo object. On codes 1108 or 1109 it clears the stored
 * terminal id and device MAC. Network errors become a locally built result with code 5003.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetRefundTask extends AbsHttpTask{
	public NetTradeCallback callback;
	public String syssn;//流水号
	/**
	 * clientSn, txDateTime and txAmount are kept by setNewParams so onError can echo them in the
	 * result it builds.
	 */
	public String clientSn = "";
	public String txDateTime = "";
	public String txAmount = "";
	public String terminalId = "";
	public String responseClientSn;
	/**
	 * Same object passed to setNewParams; a successful reply changes it in place, so the caller's
	 * TradeInfo sees the new origin serials and iccdata.
	 */
	public TradeInfo tradeInfo;

	public NetRefundTask(Context context,NetTradeCallback callback) {
		super(context);
		this.callback = callback;
	}

	public ResultCallback<QFQposTradeResultInfo> resultCallback=new ResultCallback<QFQposTradeResultInfo>() {

		@Override
		public void onResponse(QFQposTradeResultInfo result) {
			// Taken from every reply before the code is checked, so the 1108/1109 branch can reset
			// the key version for that terminal.
			terminalId = result.getTerminalid();
			if (result.getRespcd().equals("0000")){

				if(Constant.CARD_TYPE == 2) {
					notifyCallback(result);
				} else {
					// isNeedIccNotify and iccdata are static on CyrabexManager, so each successful
					// non-type-2 refund overwrites the previous values.
					if (TextUtils.isEmpty(result.getIccdata())) {
						CyrabexManager.isNeedIccNotify = false;
						CyrabexManager.iccdata = null;
					} else {
						CyrabexManager.isNeedIccNotify = true;
						CyrabexManager.iccdata = result.getIccdata();
					}

					syssn = result.getSyssn();
					responseClientSn = result.getClisn();
					tradeInfo.setOriginClisn(responseClientSn);
					tradeInfo.setOriginSyssn(syssn);
					// String concatenation turns a null iccdata into the text "null", so the
					// TradeInfo never receives a null here.
					tradeInfo.setIccdata("" + CyrabexManager.iccdata);
					notifyCallback(result);
				}
			}else if(result.getRespcd().equals("1108")||result.getRespcd().equals("1109")){
				// The key version is reset only on devices whose Build.DEVICE contains "APOS", and
				// only when the reply named a terminal id.
				if(Build.DEVICE.contains("APOS")) {
					if(!TextUtils.isEmpty(terminalId)) {
						CyrabexManager.dataEngine.setUpdateKeyVersion(terminalId, "0");
					}
				}
				CyrabexManager.dataEngine.setTerminalId("");
				CyrabexManager.deviceMac = "";
				notifyCallback(result);
			}else {
				notifyCallback(result);
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			// A fresh result echoes the request's serial, time and amount, because there is no
			// server reply to copy them from.
			QFQposTradeResultInfo result = new QFQposTradeResultInfo();
			result.setRespcd("5003");
			result.setClisn(clientSn);
			result.setTxdtm(txDateTime);
			result.setTxamt(txAmount);
			result.setResperr("\u60a8\u7684\u7f51\u7edc\u73af\u5883\u4e0d\u7406\u60f3\n\u8bf7\u6362\u4e2a\u7f51\u7edc\u73af\u5883\u597d\u7684\u5730\u65b9\u8bd5\u8bd5");
			callback.onResponse(result);
		}
	};

	/**
	 * Execute http reuqet
	 */
	public void execute() {

		//获取参数
		this.setNewParams(CyrabexManager.tradeInfo);
		// The query is "?u=", then clientSn and "-" when set, then userid; e.g. clientSn "000123"
		// and userid "u9" give "?u=000123-u9", and an empty clientSn gives "?u=u9".
		String url = QFUrl.getTradeApi()+QFUrl.URL_BLUETOOTH_CANCEL+"?u=";
		if(!TextUtils.isEmpty(clientSn)) {
			url = url + clientSn + "-";
		}

		if(!TextUtils.isEmpty(BaseData.userid)) {
			url = url + BaseData.userid;
		}

		//请求
		this.doTask("refund", BaseData.OFFINE_TIMEOUT, url, resultCallback, 1);
	}

	/**
	 * Notify result to callback
	 * 
	 * @param resInfo
	 */
	public final void notifyCallback(QFQposTradeResultInfo resInfo) {
		callback.onResponse(resInfo);
	}

	public void setNewParams(TradeInfo info){
		tradeInfo = info;
		try {
			this.clientSn = info.getClisn();
			this.txDateTime = info.getTxdtm();
			this.txAmount = info.getTxamt();
			mJsonObject.put("terminalid", info.getTerminalID());
			mJsonObject.put("psamid", info.getPsamID());
			mJsonObject.put("opuid",BaseData.opuid);
			mJsonObject.put("busicd","201000");
			mJsonObject.put("origbusicd", info.getOriginBusicd());
			mJsonObject.put("appid", BaseData.appid);
			mJsonObject.put("trackdata", info.getTrackData());
			mJsonObject.put("cardpin", info.getPinBlock());
			mJsonObject.put("mac", info.getMacString());
			mJsonObject.put("clisn", this.clientSn);
			mJsonObject.put("origclisn", info.getOriginClisn());
			mJsonObject.put("txamt", info.getTxamt());
			mJsonObject.put("txdtm", info.getTxdtm());
			mJsonObject.put("origdtm", info.getOriginTxdtm());
			mJsonObject.put("signature", info.getSignature());
			mJsonObject.put("syssn", info.getOriginSyssn());
			mJsonObject.put("contact","");
			mJsonObject.put("clitm",QFUtils.getTime());
			if(Constant.CARD_TYPE==1) {
				mJsonObject.put("cardseqnum", info.getCardseqnum());
				mJsonObject.put("iccdata", info.getIccdata());
				mJsonObject.put("icccondcode", info.getIcccondcode());
			}
			if(Constant.CARD_TYPE==3) {
				mJsonObject.put("cardseqnum", info.getCardseqnum());
				mJsonObject.put("iccdata", info.getIccdata());
				mJsonObject.put("icccondcode", info.getIcccondcode());
				mJsonObject.put("contactless_mode", "1");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
