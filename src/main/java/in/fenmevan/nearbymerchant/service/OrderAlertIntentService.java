/*
 * Decides whether a received payment is announced, and in which language. startSpeak checks the
 * stored voice switch, maps the stored language tag to a bundled clip name and hands that name to
 * InternationalAlertService. This service itself, when started with ACTION_ALERT_VOICE and a text
 * extra, passes the text to LocalVoiceManager on the calling thread.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrabex.essential.constants.I18Language;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.manager.LocalVoiceManager;

public class OrderAlertIntentService extends Service {

    public OrderAlertIntentService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The voice switch counts as on when the preference has never been written.
     */
    public static boolean isVoiceEnabled(Context mContext) {
        return SpManager.getInstance(mContext).getBoolean("settingPushVoiceSwitch", true);
    }

    public static void startSpeak(Context context, String message) {

        if (!isVoiceEnabled(context)) {
            return;
        }

        UserCache.getInstance(context);
        // The tag defaults to ZH_HK, so a fresh install gets pay_success_hk. Tags are compared
        // ignoring case: JA gives pay_success_ja, ZH_HK or ZH_CN gives pay_success_hk, and any
        // other tag gives pay_success_en.
        String tag = SpManager.getInstance(context).getString("string_lang_tag", I18Language.ZH_HK);

        if (I18Language.JA.equalsIgnoreCase(tag)) {
            InternationalAlertService.startSpeak(context, "pay_success_ja");
        } else if (I18Language.ZH_HK.equalsIgnoreCase(tag)
                || I18Language.ZH_CN.equalsIgnoreCase(tag)) {
            InternationalAlertService.startSpeak(context, "pay_success_hk");
        } else {
            InternationalAlertService.startSpeak(context, "pay_success_en");
        }
    }

    /**
     * Handles the intent synchronously on the main thread, then returns the base Service restart
     * mode.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Speaks the EXTRA_SPEAK_TEXT text for ACTION_ALERT_VOICE intents; a null intent or empty text does nothing.
     */
    public void onHandleIntent(@Nullable Intent intent) {

        if (null == intent) {
            return;
        }

        final String action = intent.getAction();
        if (ACTION_ALERT_VOICE.equals(action)) {
            final String text = intent.getStringExtra(EXTRA_SPEAK_TEXT);
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty("pay_success")) {
                LocalVoiceManager.getInstance(getApplicationContext()).speakText("pay_success", text);
            }
        }
    }

    /**
     * This is the same action string as InternationalAlertService.ACTION_ALERT_VOICE. The explicit
     * component of the intent decides which service receives it.
     */
    public static final String ACTION_ALERT_VOICE = "in.fenmevan.nearbymerchant.service.action.FOO";
    /**
     * Key of the text extra that onHandleIntent reads and speaks.
     */
    public static final String EXTRA_SPEAK_TEXT = "in.fenmevan.nearbymerchant.service.extra.PARAM2";
}
