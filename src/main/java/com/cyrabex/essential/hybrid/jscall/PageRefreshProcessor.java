/*
 * Handles the page's pageRefresh bridge call. It reads the close field from the JSON params to
 * switch the web view's pull-to-refresh on or off, and then answers the page with OK.
 */
package com.cyrabex.essential.hybrid.jscall;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PageRefreshProcessor extends BaseJsCallProcessor {

	public final static String FUNC_NAME = "pageRefresh";
	private final static String CODE_REFRESH_OPEN = "0";

	private NearWebLogicView nearWebLogicView;

	public PageRefreshProcessor(NativeComponentProvider provider) {
		super(provider);
		nearWebLogicView = provider.provideWebLogicView();
	}

	@Override
	public boolean onHandleJsQuest(JsCallData jsCallData) {
		if (!FUNC_NAME.equals(jsCallData.getFunc())) {
			return false;
		}
		String params = jsCallData.getParams();
		try {
			JSONObject jsonObject = new JSONObject(params);
			// optString returns an empty string when close is absent. So only an explicit "0"
			// enables pull-to-refresh, and any other value or a missing field disables it.
			if (TextUtils.equals(jsonObject.optString("close"),
					CODE_REFRESH_OPEN)) {
				nearWebLogicView.enablePullRefresh(true);
			} else {
				nearWebLogicView.enablePullRefresh(false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The call is claimed as handled whenever the name matches, including when parsing failed.
		return true;
	}

	@Override
	public boolean onResponse(final WVJBWebViewClient.WVJBResponseCallback callback) {
		responseToH5(callback, "OK");
		return true;
	}

	@Override
	public String getFuncName() {
		return FUNC_NAME;
	}

}
