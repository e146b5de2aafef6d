/*
 * Requests a card balance from the trade API. execute copies the shared CyrabexManager.tradeInfo
 * into the JSON body through setNewParams, then posts it with the offline timeout. balanceCallback
 * turns the reply into a success or failure on the NetRequestCallback given to the constructor. IC
 * fields are added only for card types 1 and 3, read from the static Constant.CARD_TYPE at the
 * moment the body is built.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetGetBalanceTask extends AbsHttpTask{

	/**
	 * Client serial number of the last request, copied from TradeInfo.getClisn by setNewParams; it
	 * stays empty until then.
	 */
	public String clientSn="";
	public NetRequestCallback callback;

	public NetGetBalanceTask(Context context,NetRequestCallback callback) {
		super(context);
		this.callback=callback;
	}

	public ResultCallback<QFBalanceInfo> balanceCallback=new ResultCallback<QFBalanceInfo>() {

		@Override
		public void onResponse(QFBalanceInfo result) {
			// Only respcd "0000" counts as success; any other code is passed on together with the
			// server's error text.
			if (result.getRespcd().equals("0000")){
				callback.onSuccess(result);
			} else {
				callback.onFailure(result.getRespcd(), result.getResperr());
			}

		}

		@Override
		public void onError(Request request, Exception e) {
			// Transport errors reach the same onFailure as server errors, under the fixed code
			// "5003".
			callback.onFailure("5003", "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
		}
	};


	public void execute() {
		//获取参数
		this.setNewParams(CyrabexManager.tradeInfo);
		//请求
		T.w("getbalanceTask", "getbalance times");
		// Parameters must be set before doTask so the body carries the current
		// CyrabexManager.tradeInfo.
		this.doTask("getbalance", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi()+QFUrl.URL_BLUETOOTH_BALANCE, balanceCallback, 1);
	}

	public void setNewParams(TradeInfo info){
		try {
			this.clientSn=info.getClisn();
			mJsonObject.put("busicd", "300000");
	    	mJsonObject.put("terminalid", info.getTerminalID());
			mJsonObject.put("psamid", info.getPsamID());

			mJsonObject.put("opuid", "0");
			mJsonObject.put("trackdata", info.getTrackData());
			mJsonObject.put("cardpin", info.getPinBlock());
			mJsonObject.put("mac", info.getMacString());
			mJsonObject.put("clisn", this.clientSn);
			mJsonObject.put("txdtm", info.getTxdtm());
			mJsonObject.put("clitm", QFUtils.getTime());
			mJsonObject.put("contact","");
			// Card type 1 adds the chip fields; type 3 adds the same fields plus contactless_mode
			// "1"; any other type sends only the fields above.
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
