/*
 * Claims the share bridge call without acting on it. It answers the page with a message directing
 * it to the V2 interface.
 */
package com.cyrabex.essential.hybrid.jscall;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;

@Deprecated

public class ShareProcessor extends BaseJsCallProcessor {
	public static final String FUNC_NAME = "share";

	public ShareProcessor(NativeComponentProvider provider) {
		super(provider);
    }


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public boolean onHandleJsQuest(final JsCallData jsCallData) {
		// Only the call name is checked. The params are never read, so no sharing happens here.
		return FUNC_NAME.equals(jsCallData.getFunc());
	}

	@Override
	public boolean onResponse(final WVJBWebViewClient.WVJBResponseCallback callback) {
		responseToH5(callback, "This interface has been deprecated, please use the V2 version interface.");
		return true;
	}

	@Override
	public String getFuncName() {
		return FUNC_NAME;
	}

}
