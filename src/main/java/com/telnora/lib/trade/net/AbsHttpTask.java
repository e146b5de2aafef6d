/*
 * Sends one JSON POST per task with a deadline and hands the reply, raw or parsed by Gson, to a
 * caller's ResultCallback. The constructor fills mJsonObject with device, app and user fields
 * taken from BaseData, Constant and QFUtils, and more fields can be put into it before doTask.
 * doTask gives a TimedHttpPost to the AsyncTaskExecutors pool. That runnable posts the body
 * through OkHttpClientManager and then polls the volatile done flag, which the response or error
 * callback sets, or which the deadline sets after cancelling the request by its tag.
 */
package com.telnora.lib.trade.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public abstract class AbsHttpTask {

	public final Context context;
	/**
	 * Written by the callback and by the deadline branch and read by the polling pool thread, so
	 * it is volatile; whichever of response, error or timeout comes first sets it true.
	 */
	public volatile boolean done;
	public Gson gson;
	public final JSONObject mJsonObject = new JSONObject();

	public AbsHttpTask(Context context) {
		this.context = context;
		// Runs after context is assigned because several fields are read from context; gson is not
		// yet set at this point.
		fillCommonParams();
		done = false;
		gson = new Gson();
	}

	private class TimedHttpPost implements Runnable {
		private final ResultCallback callback;

		private final AbsHttpTask task;

		final String tag;

		final String url;

		final int timeout;

		public TimedHttpPost(AbsHttpTask task, String tag, String url,
				ResultCallback callback, int timeout) {
			this.task = task;
			this.tag = tag;
			this.url = url;
			this.callback = callback;
			this.timeout = timeout;
		}

		@Override
		public void run() {
			long start = System.currentTimeMillis();
			// The body is turned into a string here, so fields put into mJsonObject after the task
			// has started are not sent.
			String str = mJsonObject.toString();
			OkHttpClientManager.postAsyn(tag, url, new TaskResultCallback(this), str);

			// Poll until the callback reports completion or the timeout (in seconds) elapses
			while (!task.done) {
				// timeout is in seconds and the check runs about every 200 ms; for example,
				// timeout 30 ends the wait on the first check at or after 30000 ms, so the real
				// wait can exceed it by up to one sleep.
				if ((System.currentTimeMillis() - start) >= timeout * 1000) {
					// 关闭连接，任务结束
					OkHttpClientManager.getInstance().closeRequest(tag);
					task.done = true;
					// The loop condition is now false, so the thread leaves the loop without
					// sleeping again.
					continue;
				}
				try {
					Thread.sleep(200);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		private class TaskResultCallback extends ResultCallback<String> {

			private final TimedHttpPost post;

			public TaskResultCallback(TimedHttpPost post) {
				this.post = post;
			}

			@Override
			public void onResponse(String response) {
				// Set before the caller's callback runs, so the polling loop ends even if that
				// callback throws.
				task.done = true;
				// String callbacks get the body untouched; any other mType is parsed here with
				// this task's Gson, and a parse failure goes to onError instead of onResponse.
				if (this.post.callback.mType == String.class) {
					post.callback.onResponse(response);
				} else {
					Object o;
					try {
						o = getGson(task).fromJson(response, post.callback.mType);
					} catch (JsonParseException e) {
						post.callback.onError(null, e);
						return;
					}
					post.callback.onResponse(o);
				}

			}

			@Override
			public void onError(Request request, Exception e) {
				this.post.task.done = true;
				post.callback.onError(request, e);

			}

		}
	}

	public final void fillCommonParams() {
		try {
			mJsonObject.put("os", "android");
			mJsonObject.put("phonemodel", Constant.PHONEMODLE);
			mJsonObject.put("appver", QFUtils.getAppVersion(context));
			mJsonObject.put("osver", Constant.OSVER);
			mJsonObject.put("udid", QFUtils.getDeviceID(this.context));
			mJsonObject.put("opuid", BaseData.opuid);
			mJsonObject.put("userid", BaseData.userid);
			mJsonObject.put("cardpinfmt", "01");
			mJsonObject.put("txcurrcd", "156");
			mJsonObject.put("network", QFUtils.getNetworkInfo(this.context));
			mJsonObject.put("app_name", "exampleapp");
			mJsonObject.put("trackfmt", "01");
			mJsonObject.put("appid", BaseData.appid);
			mJsonObject.put("qf_sdk_version", "sdk_version_1.0.13");
			mJsonObject.put("lnglat", new JSONArray().put(0, "0").put(1, "0"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * tag names the request so a timeout can cancel it, and timeout is in seconds.
	 */
	public void doTask(String tag, int timeout, String url, ResultCallback resultCallback, int extra) {

		AsyncTaskExecutors.executeTask(new TimedHttpPost(this, tag, url, resultCallback, timeout));
	}

	public static Gson getGson(AbsHttpTask task) {
		return task.gson;
	}

}
