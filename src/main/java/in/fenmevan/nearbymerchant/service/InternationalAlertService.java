/*
 * Plays short bundled mp3 clips one after another through a single MediaPlayer. For each clip the
 * music stream is raised to full volume, and it is set back when the clip ends. A caller starts
 * the service with an intent carrying a clip name; onStartCommand passes it to onHandleIntent,
 * which appends it to voiceQueue and starts playback if the player is idle. Each completion or
 * playback error drops the head of the queue and starts the next entry, so clips play in arrival
 * order without overlapping.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class InternationalAlertService extends Service {
    public static final String ACTION_ALERT_VOICE = "in.fenmevan.nearbymerchant.service.action.FOO";

    public static final String EXTRA_VOICETYPE = "in.fenmevan.nearbymerchant.service.extra.VOICETYPE";
    /**
     * One player instance is reused for every clip and released only in onDestroy.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public AudioManager audioManager;
    /**
     * The head of the queue is the clip that is playing; it is removed when playback completes
     * or when the clip cannot be played.
     */
    public List<String> voiceQueue = new ArrayList<>(10);

    /**
     * Resetting returns the player to its idle state. Returning false makes MediaPlayer also call
     * the completion listener, so the volume is restored and the queue advances just as after a
     * normal finish.
     */
    private boolean handlePlaybackError(MediaPlayer mp, int what, int extra) {
        mediaPlayer.reset();
        return false;
    }

    /**
     * prevVolume is the music-stream level captured before the clip raised it. For example, with a
     * level of 6 and a maximum of 15, the clip plays at 15 and the stream goes back to 6 here.
     */
    private void onPlaybackCompleted(int prevVolume, MediaPlayer mp) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, prevVolume, AudioManager.FLAG_PLAY_SOUND);

        // remove the completed one.
        if (voiceQueue.size() > 0) {
            voiceQueue.remove(0);
        }

        if (voiceQueue.size() > 0) {
            // play the next one.
            playVoice(voiceQueue.get(0));
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts this service to perform the alert voice action with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void startActionAlertVoice(Context context, String voiceType) {
        try {
            Intent intent = new Intent(context, InternationalAlertService.class);
            intent.setAction(ACTION_ALERT_VOICE);
            intent.putExtra(EXTRA_VOICETYPE, voiceType);
            context.startService(intent);
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    public static void startSpeak(Context context, String voiceType) {
        startActionAlertVoice(context, voiceType);
    }

    /**
     * Synchronized so that two callers cannot both see an idle player and start two clips at once.
     * While a clip is playing, the new name only waits in the queue until onPlaybackCompleted
     * reaches it.
     */
    public final synchronized void enqueueVoice(String voiceType) {
        voiceQueue.add(voiceType);

        if (mediaPlayer.isPlaying()) {
            return;
        }

        playVoice(voiceType);
    }

    public final void playVoice(String voiceType) {

        try {
            // ".mp3" is appended to the clip name and the file is opened from the APK assets, so
            // "pay_success_en" becomes pay_success_en.mp3. A missing asset throws IOException,
            // which the catch block below handles.
            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd(voiceType + ".mp3");

            int prevVolume = 0;
            // audioManager is set in onCreate; while it is null nothing is played and the entry
            // stays at the head of the queue.
            if (audioManager != null) {
                prevVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        AudioManager.FLAG_PLAY_SOUND);
                // Reset clears the previous clip so that setDataSource can be called again on the
                // same player.
                mediaPlayer.reset();
                int finalPrevVolume = prevVolume;
                mediaPlayer.setOnCompletionListener((mp) -> onPlaybackCompleted(finalPrevVolume, mp));
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                // The player keeps its own duplicate of the descriptor, so the asset descriptor
                // can be closed once setDataSource returns.
                assetFileDescriptor.close();
                // prepare blocks until the clip is ready, on whatever thread called playVoice.
                mediaPlayer.prepare();

                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.start();
            }


        } catch (IOException e) {
            Timber.e(e.getMessage());
            // drop the clip that could not be played and go on with the next one.
            if (voiceQueue.size() > 0) {
                voiceQueue.remove(0);
            }
            if (voiceQueue.size() > 0) {
                playVoice(voiceQueue.get(0));
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> handlePlaybackError(mp, what, extra));
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Intents with another action or without a clip name are ignored. This runs on the main
     * thread, called from onStartCommand.
     */
    public void onHandleIntent(Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_ALERT_VOICE.equals(action)) {
                final String paramVoiceType = intent.getStringExtra(EXTRA_VOICETYPE);
                if (paramVoiceType != null) {
                    enqueueVoice(paramVoiceType);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }
}
