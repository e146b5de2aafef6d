/*
 * Handles the toast bridge call. It reads the msg string from the JSON params and shows it through
 * the web logic view.
 */
package com.cyrabex.essential.hybrid.jscall;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.mvp.NearWebLogicView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * tip:气泡展示
 *
 */
public class ToastProcessor extends BaseJsCallProcessor {

	public final static String FUNC_NAME = "toast";
	private NearWebLogicView view;

	public ToastProcessor(NativeComponentProvider provider) {
		super(provider);

	}

	@Override
	public boolean onHandleJsQuest(JsCallData jsCallData) {
		if (!FUNC_NAME.equals(jsCallData.getFunc())) {
			return false;
		}
		// The view is fetched from the provider on each handled call, not in the constructor.
		view = componentProvider.provideWebLogicView();
		JSONObject obj;
		try {
			obj = new JSONObject(jsCallData.getParams());
			// getString throws when msg is missing, so such calls, like malformed JSON, show
			// nothing and return false.
			String msg = obj.getString("msg");
			view.showToast(msg);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

	@Override
	public String getFuncName() {
		return FUNC_NAME;
	}


}
