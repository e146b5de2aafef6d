/*
 * Carries out the page's shareV2 call. onHandleJsQuest keeps the call data, and onResponse stores
 * the reply callback, converts the JSON params into a ShareRequest and runs share. Share replies
 * come back to the page through responseToH5, which relies on the stored callback: validation
 * errors immediately, share outcomes through shareResultCallBack. onHandleJsQuest therefore has to
 * run before onResponse, and each call overwrites both stored fields.
 */
package com.cyrabex.essential.hybrid.jscall;

import android.app.Activity;
import android.content.Context;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.share.AppShare;
import com.cyrabex.essential.share.AppSharePlatform;
import com.cyrabex.essential.utils.TextUtils;

import java.util.List;

import timber.log.Timber;

/**
 * 功能：分享实现
 */
public class ShareV2Processor extends BaseJsCallProcessor {

	public static final String FUNC_NAME = "shareV2";

	private JsCallData mCallData;
	private NearWebLogicView.WebLogicListener listener;
	private Context mContext;
	private WVJBWebViewClient.WVJBResponseCallback callback;

    public ShareV2Processor(NativeComponentProvider provider) {
		super(provider);
		listener = provider.provideWebInteraction();
		mContext = provider.provideApplicationContext();
	}

	private void share(ShareRequest request){
		// The listener from the provider must be an Activity, or this cast throws.
		Activity activity = (Activity) listener;
		List<String> platformStrings = request.platforms;

		String platformName = null;
		// Only the first listed platform is used. A null or empty list gets the "Must specify"
		// reply.
		if(platformStrings!=null && platformStrings.size()>0){
			platformName = request.platforms.get(0);
		}
		if (platformName == null) {
			responseToH5("Must specify a sharing platform.");
			return;
		}
		AppSharePlatform platform = null;
		// valueOf throws unless the name matches an enum constant exactly, letter case included.
		// The catch leaves platform null, so the unsupported-platform reply follows.
		try {
			platform = AppSharePlatform.valueOf(platformName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (platform == null) {
			responseToH5("Unsupported sharing platform.");
			return;
		}
		if (TextUtils.isEmpty(request.url)) {
			responseToH5("The url must not be empty.");
			return;
		}
		AppShare appShare = platform.createShareImpl(activity, shareResultCallBack);

		// A missing descCombined is built by plain concatenation. For example, title "A", desc "B"
		// and url "u" give "ABu", and a null title or desc appears as the text "null".
		if (request.descCombined == null) {
			request.descCombined = request.title+request.desc+request.url;
		}

		// If no AppShare is created, nothing is shared and no reply is sent.
		if (appShare != null) {
			appShare.shareLink(request.title,request.desc,request.icon,request.url,request.descCombined);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onHandleJsQuest(final JsCallData jsCallData) {
		if (FUNC_NAME.equals(jsCallData.getFunc())) {
			mCallData = jsCallData;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onResponse(final WVJBWebViewClient.WVJBResponseCallback callback) {
		this.callback = callback;
		// Uses the params kept by the most recent onHandleJsQuest.
		ShareRequest request = convertJsonToObject(mCallData.getParams(), ShareRequest.class);
		share(request);
		return true;
	}

	/**
	 * Overloads the base responseToH5 to reply through the callback stored by onResponse, wrapping
	 * the text in a ShareResponse's ret field.
	 */
	public void responseToH5(String result) {
		if(callback==null){
			Timber.e("the callback is null");
			return;
		}
		ShareResponse response = new ShareResponse();
		response.ret = result;
		callback.callback(response);
	}

	@Override
	public String getFuncName() {
		return FUNC_NAME;
	}


	/**
	 * Given to the platform's share implementation. It relays each outcome to the page as OK, the
	 * failure message, or Canceled.
	 */
	private ShareResultCallBack shareResultCallBack = new ShareResultCallBack() {
		@Override
		public void shareSuccess() {
			responseToH5("OK");
		}

		@Override
		public void shareFailed(String msg) {
			responseToH5(msg);
		}

		@Override
		public void shareCancel() {
			responseToH5("Canceled");
		}
	};

	public interface ShareResultCallBack{
		void shareSuccess();

		void shareFailed(String msg);

		void shareCancel();
	}
	public static class ShareResponse{
		public String ret;

		private ShareResponse() {}
	}
	public static class ShareRequest{
		public String title;
		public String desc;
		public String descCombined;
		public String icon;
		public String url;
		public List<String> platforms;

		private ShareRequest() {}
	}
}
