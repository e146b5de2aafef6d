/*
 * Routes push events to helpers bound to a push type. The constructor gets the type from the
 * subclass's pushType() and builds a PushMessageHandler and a PushTokenManager with it.
 * handleClientId logs a received client id and forwards it to the token manager. handlePushMsg
 * forwards raw JSON to the message handler.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Build;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.service.PushMessageHandler;
import in.fenmevan.nearbymerchant.service.PushTokenManager;

import timber.log.Timber;

public abstract class PushPresenter extends BasePresenter implements AbstractPushPresenter {

    public String pushType;
    public PushMessageHandler messageHandler;
    public PushTokenManager pushTokenManager;

    public PushPresenter(Context context) {
        // pushType() runs here before any subclass field is initialized, so an override must not
        // depend on its own fields.
        pushType = pushType();
        messageHandler = new PushMessageHandler(context, pushType);
        pushTokenManager = new PushTokenManager(context, pushType);
    }

    @Override
    public void handleClientId(String clientId) {
        Timber.v("获取ClientID cid = &s" + clientId);
        pushTokenManager.onReceiveToken(clientId);
    }

    @Override
    public void handlePushMsg(String jsonStr) {
        messageHandler.handleMessage(jsonStr);
    }

    /**
     * Devices on API 21 (Lollipop) or later get the alpha notification drawable, and older ones
     * get the launcher mipmap.
     */
    public static int getNotifySmallIcon() {
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notification_alpha;
        } else {
            return R.mipmap.ic_launcher;
        }
    }
}
