/*
 * Plays a short sound and a 200 ms vibration, with the player made on first use and kept until
 * close. Both methods hold the instance lock, so close cannot release the player while a beep is
 * starting.
 */
package in.fenmevan.nearbymerchant.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Vibrator;

import in.fenmevan.nearbymerchant.R;

/**
 * 扫码成功时的提示音和振动
 */
public final class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (mediaPlayer == null) {
            // MediaPlayer.create returns null when the sound cannot be prepared. The vibration
            // still happens then, and creation is tried again on the next call.
            mediaPlayer = MediaPlayer.create(activity, R.raw.beep,
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build(), 0);
        }
        if (mediaPlayer != null) {
            // Rewinding lets the same player replay the sound from its start.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
