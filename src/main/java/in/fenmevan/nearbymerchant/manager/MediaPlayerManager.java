/*
 * Plays a list of raw audio descriptors back to back on one MediaPlayer. playWithFd stores the
 * list and the listener and starts the first descriptor, and each completion starts the next until
 * the list is empty, when the listener's onComplete fires. Only one sequence is tracked at a time,
 * so a new call replaces the pending list and the listener.
 */
package in.fenmevan.nearbymerchant.manager;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * MediaPlayer播放管理类
 */

public class MediaPlayerManager implements MediaPlayer.OnCompletionListener {
    public MediaPlayer mediaPlayer;
    public List<AssetFileDescriptor> pendingDescriptors = null;
    public MediaPlayerListener listener = null;

    public MediaPlayerManager() {
        this.mediaPlayer = new MediaPlayer();
    }

    /**
     * Resets the player for each clip and prepares synchronously, so the calling thread waits for
     * preparation. An IOException is reported through onError, and the descriptor is closed
     * whether or not playback started.
     */
    public final void playDescriptor(AssetFileDescriptor descriptor) {
        try {
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            this.mediaPlayer.prepare();
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            if (null != listener){
                listener.onError(e);
            }
        } finally {
            // The player keeps its own copy of the descriptor once setDataSource returns.
            try {
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 如果还有需要播放的描述符, 则直接播放下一个描述符, 否则通知给监听者
        if (pendingDescriptors != null && pendingDescriptors.size() > 0) {
            // Removes from the caller's own list, so the list passed to playWithFd is used up as
            // playback proceeds.
            AssetFileDescriptor descriptor = pendingDescriptors.remove(0);
            playDescriptor(descriptor);
        } else {
            if (null != listener) {
                listener.onComplete();
            }
        }
    }

    public boolean playWithFd(List<AssetFileDescriptor> fileDescriptors, MediaPlayerListener listener) {
        // Returning false leaves the stored list and listener unchanged, and no callback fires, so
        // the caller must advance on its own.
        if (fileDescriptors == null || fileDescriptors.size() == 0 || listener == null) {
            Timber.e("playWithFd(): params error. fileDescriptors is '%s', listener is '%s'", fileDescriptors, listener);
            return false;
        }else {
            this.pendingDescriptors = fileDescriptors;
            this.listener = listener;
            // onStart fires before the first clip is prepared, even if that clip then fails.
            this.listener.onStart();
            AssetFileDescriptor descriptor = pendingDescriptors.remove(0);
            playDescriptor(descriptor);
            return true;
        }
    }

    /**
     * 播放结束监听
     */
    public interface MediaPlayerListener {
        /**
         * play start event
         */
        void onStart();

        /**
         * play complete event
         */
        void onComplete();

        /**
         * play error event
         */
        void onError(Exception e);
    }
}
