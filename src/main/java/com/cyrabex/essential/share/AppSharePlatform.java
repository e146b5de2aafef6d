/*
 * Each constant builds a share action bound to the given activity and callback. SYSTEM opens the
 * chooser with a plain-text send intent. The two WeChat constants send a web page message to their
 * scene through the WeChat SDK. Each outcome goes to the callback as success or failure.
 */
package com.cyrabex.essential.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.cyrabex.essential.hybrid.jscall.ShareV2Processor;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The platforms a page may name to share on; each makes the {@link AppShare} that does it.
 */
public enum AppSharePlatform {

    WECHAT_SESSION, WECHAT_TIMELINE, SYSTEM;

    public AppShare createShareImpl(Activity activity, ShareV2Processor.ShareResultCallBack callBack) {
        if (this == SYSTEM) {
            return (title, desc, iconUrl, url, descCombined) -> {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, title);
                // Only title and descCombined go into the system intent.
                send.putExtra(Intent.EXTRA_TEXT, descCombined);
                try {
                    // Success is reported once the chooser starts, not when the user finishes
                    // sharing; if no app can handle the intent, shareFailed gets the exception
                    // message.
                    activity.startActivity(Intent.createChooser(send, title));
                    callBack.shareSuccess();
                } catch (ActivityNotFoundException e) {
                    callBack.shareFailed(e.getMessage());
                }
            };
        }
        // Chosen once per created AppShare: WECHAT_TIMELINE posts to the timeline, and the other
        // WeChat constant goes to a chat session.
        final int scene = this == WECHAT_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return (title, desc, iconUrl, url, descCombined) -> {
            // The SDK is set up on each share with the id from ShareKeys, so that id must be set
            // before sharing.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, ShareKeys.getWxAppId(), true);
            if (!api.isWXAppInstalled()) {
                callBack.shareFailed("WeChat is not installed.");
                return;
            }
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = url;
            WXMediaMessage message = new WXMediaMessage(page);
            message.title = title;
            message.description = desc;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond time gives each request its own transaction tag.
            req.transaction = "share" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            // Success is reported as soon as sendReq returns true, before WeChat says whether the
            // user sent the message.
            if (api.sendReq(req)) {
                callBack.shareSuccess();
            } else {
                callBack.shareFailed("Sharing failed.");
            }
        };
    }
}
