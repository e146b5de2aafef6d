/*
 * Plays audio assets through one shared MediaPlayer, raising the music stream to its maximum while
 * a clip plays and restoring the earlier level afterwards. getInstance must run first, since it
 * creates the instance, the AudioManager and the player together. release drops both the player
 * and the instance, so the next getInstance builds them again. Until then, startPlay and stop do
 * nothing.
 */
package com.telnora.lib.trade.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaUtil {
    public Context context;
    public static MediaUtil instance = null;
    public static AudioManager audioManager;
    public static MediaPlayer mediaPlayer;
    public MediaUtil(Context context) {
        this.context = context;
    }

    public static AudioManager getAudioManager() {
        return audioManager;
    }

    public static MediaUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaUtil.class) {
                if (instance == null) {
                    instance = new MediaUtil(context.getApplicationContext());
                    audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    mediaPlayer = new MediaPlayer();
                    // Returning false lets MediaPlayer go on to call the completion listener, so a
                    // playback error also restores the volume saved by startPlay.
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            mediaPlayer.reset();
                            return false;
                        }
                    });
                }
            }
        }
        return instance;
    }

    public void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
            instance = null;
        }
    }

    public void startPlay(String name) {
        if (mediaPlayer != null) {
            AssetFileDescriptor fdsr= null;
            int savedVol = -1;
            try {
                // openFd works only for assets stored uncompressed; a missing or compressed asset
                // throws IOException here, before any volume change.
                fdsr = context.getAssets().openFd(name);
                if (fdsr == null) {
                    return;
                }
                // The shared player may still hold a previous clip; reset returns it to the idle
                // state that setDataSource requires.
                mediaPlayer.reset();
                final int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                final int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVol,
                        AudioManager.FLAG_PLAY_SOUND);
                // This is set only after the volume was raised, so the catch block restores the
                // volume only when it was actually changed; -1 means it was not touched.
                savedVol = currentVol;
                // 播放结束后恢复原来的音量
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Example: music volume 5 with maximum 15 plays the clip at 15, then this
                        // sets it back to 5.
                        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, currentVol,
                                AudioManager.FLAG_PLAY_SOUND);
                    }
                });
                mediaPlayer.setDataSource(fdsr.getFileDescriptor(),fdsr.getStartOffset(),fdsr.getLength());
                // The player keeps its own reference to the descriptor, so closing it right after
                // setDataSource is allowed.
                fdsr.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                if (savedVol >= 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVol,
                            AudioManager.FLAG_PLAY_SOUND);
                }
            }
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
