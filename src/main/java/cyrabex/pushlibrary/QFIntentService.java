/*
 * Base IntentService for the app to extend. It reads the Integer "action" extra from each Intent
 * and passes the matching string extra to one of three abstract callbacks: 10001 sends
 * "push_message" to onReceiveMessageData, 10002 sends "other_message" to onReceiveOtherData, and
 * 10003 sends "push_token" to onReceiveTokenInfo. These keys match the extras that
 * MessageHandleManger writes. Intents with no extras, no Integer action, or another code are
 * ignored.
 */
package cyrabex.pushlibrary;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class QFIntentService extends IntentService {

    public static final String TAG = "QFIntentService";

    public QFIntentService() {
        super("QFIntentService");
    }


    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {

            try {
                processOnHandleIntent(intent);
            } catch (Throwable e) {
                LogUtils.showLogInfo(PushConstant.TAG, "onHandleIntent" + ":" + e.getMessage());
            }
        }

    }


    private void processOnHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // The action must be stored as an Integer. A String such as "10001" is ignored.
        if (extras == null || extras.get("action") == null
                || !(extras.get("action") instanceof Integer)) {

            return;
        }
        int type = extras.getInt("action");
        switch (type) {
            case 10001: // push message

                String push_message = intent.getStringExtra("push_message");

                onReceiveMessageData(this, push_message);
                break;

            case 10002: // other message
                String other_ressage = intent.getStringExtra("other_message");
                onReceiveOtherData(this, other_ressage);
                break;

            case 10003: // token info

                String push_token = intent.getStringExtra("push_token");

                onReceiveTokenInfo(this, push_token);
                break;
            default:
                break;
        }
    }


    public abstract void onReceiveMessageData(Context context, String data);

    public abstract void onReceiveTokenInfo(Context context, String token);

    public abstract void onReceiveOtherData(Context context, String other_data);
}
