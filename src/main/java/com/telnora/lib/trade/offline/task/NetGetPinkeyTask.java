/*
 * Fetches the next PIN key from the trade API. setParams fills the JSON body with the terminal and
 * psamid, and execute then stores the NetRequestCallback and posts the request. pinkeyCallback
 * reports respcd "0000" as success, and anything else, including network errors as "5003", as
 * failure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFPinkeyInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetGetPinkeyTask extends AbsHttpTask{

	/**
	 * Null until execute assigns it; each call to execute replaces it for the next reply.
	 */
	public NetRequestCallback callback;

	public NetGetPinkeyTask(Context context) {
		super(context);
	}

	public ResultCallback pinkeyCallback=new ResultCallback<QFPinkeyInfo>() {

		@Override
		public void onResponse(QFPinkeyInfo result) {
			String respcd = result.getRespcd();
			String resperr = result.getResperr();

			if (respcd.equals("0000")){
				callback.onSuccess(result);
			} else {
				callback.onFailure(respcd, resperr);
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			callback.onFailure("5003","\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
		}
	};


	public void execute(NetRequestCallback callback) {
		this.callback = callback;
		this.doTask("getpinkey",BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi()+QFUrl.URL_GET_PINKEY, pinkeyCallback, 1);
	}

	/**
	 * Must be called before execute, because execute sends whatever mJsonObject holds; userid
	 * comes from the static BaseData.
	 */
	public void setParams(String terid,String psamid){
		//获取下一组pin_key需要手机串码psamid和一组pin_key之前的终端号terminalid
		try {
			mJsonObject.put("busicd", "170900");
			mJsonObject.put("userid", BaseData.userid);
			mJsonObject.put("clitm", QFUtils.getTime());
			mJsonObject.put("terminalid", terid);
			mJsonObject.put("psamid", psamid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
