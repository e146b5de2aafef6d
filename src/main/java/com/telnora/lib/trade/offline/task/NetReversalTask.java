/*
 * Reverses an earlier transaction. The constructor flag picks the business code and endpoint, and
 * setNewParams copies the original trade into a JSON body with a fresh client serial. execute adds
 * the original system serial, the original client serial and the user id to the URL query before
 * posting. The reply counts as success when respcd contains "0000" and otherwise as failure, with
 * network errors reported as "5003".
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.text.TextUtils;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetReversalTask extends AbsHttpTask {

	public NetRequestCallback callback;
	public String clientSn;
	public String busiCode = "";
	public String url = "";
	public TradeInfo tradeInfo;

	public ResultCallback<QFBlueReversalInfo> reversalCallback = new ResultCallback<QFBlueReversalInfo>() {

		@Override
		public void onResponse(QFBlueReversalInfo result) {
			// Uses contains rather than equals, so any code with "0000" inside it counts as
			// success.
			if (result.getRespcd().contains("0000")){
				callback.onSuccess(result);
			} else {
				callback.onFailure(result.getRespcd(), result.getResperr());
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			callback.onFailure("5003", "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
		}
	};

	public NetReversalTask(Context context, int flag,NetRequestCallback callback) {
		super(context);

		this.callback = callback;

		// Flag 1 selects URL_BLUETOOTH_REVERSAL with busicd "040000", and flag 2 selects
		// URL_BLUETOOTH_CANCEL_REVERSAL with "041000"; any other flag leaves both busiCode and url
		// empty.
		switch (flag) {
		case 1:
			busiCode = "040000";
			url = QFUrl.getTradeApi()+QFUrl.URL_BLUETOOTH_REVERSAL;
			break;

		case 2:
			busiCode = "041000";
			url = QFUrl.getTradeApi()+QFUrl.URL_BLUETOOTH_CANCEL_REVERSAL;
			break;
		}
	}
	/**
	 * Execute http reuqet
	 */
	public void execute() {
		//获取参数
		String requestUrl = url+"?u=";
		// tradeInfo is set only by setNewParams, so setNewParams must be called before execute.
		if(!TextUtils.isEmpty(tradeInfo.getOriginSyssn())) {
			requestUrl = requestUrl + tradeInfo.getOriginSyssn() + "-";
		}
		if(!TextUtils.isEmpty(""+clientSn)) {
			requestUrl = requestUrl + clientSn + "-";
		}
		if(!TextUtils.isEmpty(BaseData.userid)) {
			requestUrl = requestUrl + BaseData.userid;
		}
		//请求
		this.doTask("offlineReversal",BaseData.OFFINE_TIMEOUT, requestUrl, reversalCallback, 1);
	}


	public void setNewParams(TradeInfo info){
		tradeInfo = info;
		try {
			this.clientSn = info.getClisn();
			mJsonObject.put("terminalid", info.getTerminalID());
			mJsonObject.put("psamid", info.getPsamID());
			mJsonObject.put("appid", BaseData.appid);
			mJsonObject.put("busicd", busiCode);
			// A new serial is generated for the reversal itself, while the reversed trade's serial
			// goes into origclisn and clientSn.
			mJsonObject.put("clisn", QFUtils.getClientNum(QFUtils.getClientSN()));
			mJsonObject.put("origclisn", info.getClisn());
			mJsonObject.put("origbusicd","000000");
			mJsonObject.put("origdtm",info.getTxdtm());
			mJsonObject.put("txamt", info.getTxamt());
			mJsonObject.put("mac", "");
			mJsonObject.put("txdtm",QFUtils.getTime());
			mJsonObject.put("clitm", QFUtils.getTime());
			if(Constant.CARD_TYPE == 1) {
				mJsonObject.put("cardseqnum", info.getCardseqnum());
				mJsonObject.put("iccdata", info.getIccdata());
				mJsonObject.put("icccondcode", info.getIcccondcode());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
