/*
 * Queries the result of one trade from the open API by trade time and serial number.
 * queryTradeInfo sends the parameters, and its callback runs jsonParse. jsonParse flattens the
 * tradeinfo table into a list of maps, stores it in the CacheData singleton under a millisecond
 * timestamp key and returns that key in a Bundle. The callback then reads the list back by that
 * key and succeeds only when exactly one row came back. Every other path reports a failure, mostly
 * with code 5003 and an empty message.
 */
package com.telnora.lib.trade.init;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QueryTradeResultInfo;
import com.telnora.lib.trade.init.callback.QueryTradeResultCallback;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.OkHttpClientManager;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.utils.CacheData;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryTradeResultTask extends AbsHttpTask {

	public QueryTradeResultCallback callback;

	/**
	 * The callback is fixed at construction, so each instance reports to one listener.
	 */
	public QueryTradeResultTask(Context ctx, QueryTradeResultCallback callback) {
		super(ctx);
		this.callback = callback;
	}

	/**
	 * @param txdtm
	 *            交易时间
	 * @param clisn
	 *            交易流水
	 */
	public void execute(String txdtm, String clisn) {
		// Null or empty arguments are left out of the map, so with both empty the request carries
		// no filter.
		Map<String, Object> value = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(txdtm))
			value.put("txdtm", txdtm);
		if (!TextUtils.isEmpty(clisn))
			value.put("clisn", clisn);
		queryTradeInfo(value);
	}

	/**
	 * 查询交易结果
	 * 
	 * @param value
	 *            查询的参数 ： txdtm:交易时间 clisn：流水号
	 */
	@SuppressWarnings("unchecked")
	public final void queryTradeInfo(Map<String, Object> value) {
		// Runs before each request so the client's certificate setup is in place before the call.
		OkHttpClientManager.getInstance().setCertificates();

		// The value map is sent as the request parameters, and the anonymous callback handles the
		// reply.
		OkHttpClientManager.getAsyn(QFUrl.getOpenApi() + QFUrl.URL_GET_TRADEINFO,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						callback.onFailure("5003", "");
					}

					@Override
					public void onResponse(String response) {
						Bundle bundle = jsonParse(response);
						// json_return is 1 whenever the top-level JSON and its required fields
						// parsed, even if no rows were cached.
						if (bundle.getInt("json_return") == 1) {
							String respcd = bundle.getString("respCode");
							String resperr = bundle.getString("resperr");
							if (respcd != null && respcd.equals("0000")) {
								try {
									String cacheKey = bundle.getString("json_cache_key");
									// The key is in the bundle only when jsonParse cached at least
									// one row.
									ArrayList<HashMap<String, Object>> list = CacheData.getInstance()
											.getData(cacheKey);

									// Both zero rows and several rows fail; only a single match is
									// treated as the trade.
									if (null != list && list.size() == 1) {
										HashMap<String, Object> data = list.get(0);

										// The casts hold because jsonParse stores every value as a
										// String from optString.
										String reponseCode = (String) data.get("respcd"); // 响应码
										String isCancel = (String) data.get("cancel");
										String merchntnm = (String) data.get("mchntnm");
										String respErr = (String) data.get("resperr"); // 响应错误描述
										String clisn = (String) data.get("clisn"); // 交易流水
										String txamt = (String) data.get("txamt"); // 交易金额
										String txdtm = (String) data.get("txdtm"); // 交易时间

										QueryTradeResultInfo resultInfo = new QueryTradeResultInfo();
										resultInfo.setCancel(isCancel);
										resultInfo.setRespcd(reponseCode);
										resultInfo.setClisn(clisn);
										resultInfo.setTxdtm(txdtm);
										resultInfo.setTxamt(txamt);
										resultInfo.setData(list);
										resultInfo.setMchntnm(merchntnm);
										resultInfo.setResperr(respErr);
										callback.onSuccess(resultInfo);
									} else {
										// 未查询到唯一一条数据
										callback.onFailure("5003", "");
									}
								} catch (Exception e) {
									callback.onFailure("5003", "");
								}
							} else if (respcd != null) {
								// A non-0000 code from the server is passed through with its
								// resperr.
								callback.onFailure(respcd, resperr);
							} else {
								callback.onFailure("5003", "");
							}
						} else {
							callback.onFailure("5003", "");
						}
					}
				}, value);
	}

	/**
	 * 对返回的json串进行解析
	 */
	public Bundle jsonParse(String json) {
		Bundle bundle = new Bundle();
		if (null != json && json.length() > 0) {
			try {
				JSONObject jsonall = new JSONObject(json);
				// Both respcd and resperr are required; if either is missing, getString throws and
				// json_return becomes -1.
				String respCode = jsonall.getString("respcd");
				String resperr = jsonall.getString("resperr");
				bundle.putString("respCode", respCode);
				bundle.putString("resperr", resperr);
				if (respCode != null && respCode.equals("0000") && jsonall.has("data")) {
					String datas = jsonall.getString("data");
					if (datas != null && !datas.equals("")) {
						JSONObject jsonData = new JSONObject(datas);
						if (jsonData.has("tradeinfo")) {
							String tradeinfo = jsonData.getString("tradeinfo");
							if (tradeinfo != null && !tradeinfo.equals("")) {
								JSONObject tradeObjecttion = new JSONObject(tradeinfo);
								// tradeinfo is a table: head is an array of column names and body
								// is an array of row arrays.
								String jsonTemplate = tradeObjecttion.getString("head");
								String jsonTradeData = tradeObjecttion.getString("body");
								JSONArray jsonTemplateArray = new JSONArray(jsonTemplate);
								JSONArray fileListData = new JSONArray(jsonTradeData);
								ArrayList<HashMap<String, Object>> tempary = new ArrayList<HashMap<String, Object>>();
								for (int i = 0; i < fileListData.length(); i++) {
									HashMap<String, Object> map = new HashMap<String, Object>();
									JSONArray jsarray = fileListData.getJSONArray(i);
									// Each cell is keyed by the head entry at the same index. A
									// cell past the end of head is keyed by the empty string,
									// because optString returns an empty string there.
									for (int j = 0; j < jsarray.length(); j++) {
										String js_key = jsonTemplateArray.optString(j);
										String js_value = jsarray.optString(j);
										map.put(js_key, js_value);
									}
									tempary.add(map);
								}
								if (tempary.size() > 0) {
									// The current time in milliseconds, as a string, is the cache
									// key that onResponse reads back through the bundle.
									Long tsLong = System.currentTimeMillis();
									CacheData.getInstance().setData(tsLong + "", tempary);
									bundle.putString("json_cache_key", tsLong + "");
								}
							}
						}
					}
				}

				bundle.putInt("json_return", 1);

			} catch (Exception e) {
				bundle.putInt("json_return", -1);
			}
		} else {
			// Null or empty input is treated as a parse failure, so onResponse reports 5003.
			bundle.putInt("json_return", -1);
		}
		return bundle;
	}
}
