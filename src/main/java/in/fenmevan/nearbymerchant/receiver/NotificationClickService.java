/*
 * Turns a tapped push notification into an activity launch. onHandleIntent reads the
 * PushMessageModel extra into the pushMessage field, and handlePushMessage picks screens from its
 * link and sound type. Every launch goes through startIntent, which adds the new-task flag and
 * pins the intent to this app's package.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.model.PushMessageModel;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;

public class NotificationClickService extends IntentService {

    public static final String ARG_PUSH_MODEL = "push_model";

    public NotificationClickService() {
        this("NotificationClickService");
    }

    public NotificationClickService(String name) {
        super(name);
    }

    /**
     * Set by onHandleIntent before handlePushMessage runs; openLink and openMessageScreen read the
     * message type from here.
     */
    public PushMessageModel pushMessage;

    public final void handlePushMessage(PushMessageModel pushModel) {
        String target = pushModel.getLink();

        // A non-empty sound type marks the push as urgent. Urgency decides between the main screen
        // and the message tab when the app is not started.
        boolean isUrgentPush = !TextUtils.isEmpty(pushModel.getSoundType());

        //如果App没有启动
        if (!ApkUtil.isAppStarted(getBaseContext())) {
            if (isUrgentPush) {
                openMainScreen();
            } else {
                openMessageScreen();
            }
        }
        // This step runs in both cases: an empty link opens the main screen, and anything else
        // goes to openLink.
        if (TextUtils.isEmpty(target)) {
            openMainScreen();
        } else {
            openLink(target);
        }
    }

    public final void openLink(String target) {
        Intent intent = new Intent();
        // Links starting with "nearmcht" are sent as a data URI for an activity in this package to
        // resolve, and http links open in WebActivity. Anything else falls back to MainActivity's
        // message tab.
        if (target.startsWith("nearmcht")) {
            String uriStr = target;
            intent.setData(Uri.parse(uriStr));
        } else if (target.startsWith("http")) {
            String url = target;
            intent = WebActivity.getIntent(getBaseContext(), url, "", true);
        } else {
            intent.setComponent(new ComponentName(getBaseContext(), MainActivity.class));
            intent.putExtra("tab", "nearmcht://view-message-module");
            intent.putExtra("type", pushMessage.getType());
        }
        startIntent(intent);
    }

    public final void openMainScreen() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getBaseContext(), MainActivity.class));
        startIntent(intent);
    }

    public final void openMessageScreen() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getBaseContext(), MainActivity.class));
        intent.putExtra("tab", "nearmcht://view-message-module");
        intent.putExtra("type", pushMessage.getType());
        startIntent(intent);
    }

    public final void startIntent(Intent intent) {
        // A service has no activity task, so FLAG_ACTIVITY_NEW_TASK is required for startActivity;
        // setPackage keeps resolution inside this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (null != intent) {
            pushMessage = intent.getParcelableExtra(ARG_PUSH_MODEL);

            if (pushMessage != null) {
                handlePushMessage(pushMessage);
            }
        }
    }
}
