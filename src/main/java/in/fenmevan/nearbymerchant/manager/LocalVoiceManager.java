/*
 * Plays bundled raw audio clips for new orders, payments and printer faults. speakText queues a
 * category and text, and if nothing is playing, startSpeaking takes audio focus and speakInternal2
 * plays the head entry on an async scheduler. Each entry becomes a list of raw descriptors from
 * getSoundFiles and goes to MediaPlayerManager, whose completion or error callback calls playNext.
 * The queue thus drains one entry at a time until endPlayback releases focus, and isPlaying keeps
 * a second chain from starting.
 */
package in.fenmevan.nearbymerchant.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.utils.DigitTransfer2Chinese;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * 播放内置本地音频文件的类
 */

public class LocalVoiceManager {
  public volatile static LocalVoiceManager instance;
  public Context context = null;
  public Queue<SpeechData> speechQueue = null;
  public volatile boolean isPlaying = false;
  public MediaPlayerManager mediaPlayerManager = null;
  public AudioManager audioManager;

  /**
   * Keeps the application context, so the singleton does not hold on to the caller's activity;
   * only the first caller's context is ever used.
   */
  public LocalVoiceManager(Context context) {
    this.context = context.getApplicationContext();
    this.speechQueue = new ConcurrentLinkedQueue<>();
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  public static LocalVoiceManager getInstance(Context context) {
    if (null == instance) {
      synchronized (LocalVoiceManager.class) {
        if (null == instance) {
          instance = new LocalVoiceManager(context);
        }
      }
    }
    return instance;
  }

  /**
   * Returns null instead of throwing when the id names no raw resource, including id 0.
   */
  public final AssetFileDescriptor openRawFd(Context context, int id) {
    AssetFileDescriptor fd = null;
    try {
      fd = context.getResources().openRawResourceFd(id);
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }
    return fd;
  }

  public final String extractDigits(String str) {
    // Inside the character class the parentheses are literal, so digits, dots and parentheses
    // survive. "收款12.50元" gives "12.50", and text with no digits gives an empty string.
    return str.replaceAll("[^(0-9).]", "");
  }

  public final void beginPlayback() {
    Timber.d("onPlayBegin(): start speak local audio file.");
    isPlaying = true;
    // Transient focus is requested with no listener, so focus changes from other apps are not
    // reported here; endPlayback abandons it with the same null listener.
    int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    Timber.d("requestAudioFocus result is %s", result);
  }

  public final void endPlayback() {
    Timber.d("onPlayEnd(): audio file queue is empty.");
    isPlaying = false;
    audioManager.abandonAudioFocus(null);
  }

  /**
   * Builds the spoken payment sequence: an optional prefix clip chosen by the text's leading
   * words, then one clip per piece from DigitTransfer2Chinese, each piece used as a raw resource
   * name. Empty text, or text without digits, yields just the generic payment clip.
   */
  public final List<AssetFileDescriptor> buildPaySoundFiles(Context context, SpeechData data) {
    List<AssetFileDescriptor> list = new ArrayList<>();
    try {
      String ttsText = data.getSoundText();
      if (TextUtils.isEmpty(ttsText)) {
        list.add(openRawFd(context, R.raw.pay_success));
        return list;
      }
      // 取出字串中包含的完整数字
      String amount = extractDigits(ttsText);
      Timber.d("parsePaySucSound(): money is %s.", amount);
      if (!TextUtils.isEmpty(amount)) {
        AssetFileDescriptor prefix;
        if (ttsText.startsWith("收款")) {
          prefix = openRawFd(context, R.raw.pay);
        } else if (ttsText.startsWith("储值扣款")) {
          prefix = openRawFd(context, R.raw.prepay_consum);
        } else {
          prefix = null;
        }
        if (null != prefix) {
          list.add(prefix);
        }
        List<String> digits = new DigitTransfer2Chinese().transfer(amount);
        for (String digit : digits) {
          // getIdentifier returns 0 for an unknown name, openRawFd then returns null, and the
          // exception thrown below lands in the catch.
          int sourceId = context.getResources().getIdentifier(digit, "raw", context.getPackageName());
          AssetFileDescriptor fd = openRawFd(context, sourceId);
          if (null != fd) {
            list.add(fd);
          } else {
            throw new IllegalArgumentException("can not find raw file " + digit + ".mp3");
          }
        }
      } else {
        list.add(openRawFd(context, R.raw.pay_success));
      }
    } catch (Exception e) {
      e.printStackTrace();
      // The fallback is appended after any clips already added, so a failure partway through plays
      // the prefix and earlier digits before the generic payment clip.
      list.add(openRawFd(context, R.raw.pay_success));
    }
    return list;
  }

  /**
   * Synchronized with speakText, so enqueueing with its isPlaying check and this empty check with
   * endPlayback never run at the same time. Player callbacks and playSpeech call it to move on.
   */
  public final synchronized void playNext() {
    if (!speechQueue.isEmpty()) {
      speakInternal2();
    } else {
      endPlayback();
    }
  }

  public final void speakInternal2() {
    final SpeechData data = speechQueue.poll();
    if (null == data) {
      return;
    }
    // The subscription completes as soon as playback has been started, not when the audio ends;
    // the queue advances through the player callbacks instead.
    Observable.unsafeCreate(new Observable.OnSubscribe<SpeechData>() {
      @Override
      public void call(Subscriber<? super SpeechData> subscriber) {
        playSpeech(data, subscriber);
      }
    }).compose(ReactiveExecutor.<SpeechData>asycTransformer()).subscribe(new DefaultSubscriber<Object>(context) {
      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
      }

      @Override
      public void onFinally() {
        super.onFinally();
        unsubscribe();
        Timber.d("speakInternal(): play audio file '%s' completed.", data.toString());
      }
    });
  }

  private void playSpeech(final SpeechData data, Subscriber subscriber) {
    List<AssetFileDescriptor> files = getSoundFiles(context, data);
    if (files == null || files.size() <= 0) {
      //play next if speech data can't find sound files
      playNext();
    }
    else {
      // playWithFd returns false for an empty list or a missing listener, and no callback will
      // fire then. Advancing here keeps the queue from stalling with isPlaying still true.
      if (!mediaPlayerManager.playWithFd(files, new MediaPlayerManager.MediaPlayerListener() {
        @Override
        public void onError(Exception e) {
          Timber.d("play error....speech data is %s, error is %s", data.getSoundText(), e.getMessage());
          continueQueue(LocalVoiceManager.this);
        }

        @Override
        public void onStart() {
          Timber.d("start play....speech data is %s", data.getSoundText());
        }

        @Override
        public void onComplete() {
          Timber.d("play complete....speech data is %s", data.getSoundText());
          continueQueue(LocalVoiceManager.this);
        }
      })) {
        //play next if there is mediaplayer error
        playNext();
      }
    }
    subscriber.onCompleted();
  }

  public static void continueQueue(LocalVoiceManager localVoiceManager){
    localVoiceManager.playNext();
  }

  /**
   * Creates the player lazily on first use and takes audio focus before the first entry; does
   * nothing on an empty queue.
   */
  public final void startSpeaking() {
    if (speechQueue.isEmpty()) {
      return;
    }
    if (null == mediaPlayerManager) {
      mediaPlayerManager = new MediaPlayerManager();
    }
    beginPlayback();
    speakInternal2();
  }

  public final List<AssetFileDescriptor> getSoundFiles(Context context, SpeechData data) {
    String category = data.getSoundCategory();
    List<AssetFileDescriptor> list = new ArrayList<>();
    // A null category would throw here, but speakText rejects empty categories before they reach
    // the queue. An unknown category yields an empty list, which playSpeech skips.
    switch (category) {

      case "order_meal":
        list.add(openRawFd(context, R.raw.new_meal_order));
        break;

      case "new_takeout_order":
        list.add(openRawFd(context, R.raw.new_takeout_order));
        break;

      case "pay_success":
          // Only accounts whose cached country is CN get the spoken amount; the others hear the
          // generic payment clip.
          if ("CN".equalsIgnoreCase(UserCache.getInstance(context).getCountry())) {
              list.addAll(buildPaySoundFiles(context, data));
          } else {
              list.add(openRawFd(context, R.raw.pay_success));
          }
          break;

      case "printer_paper_out":
        list.add(openRawFd(context, R.raw.printer_paper_out));
        break;

      case "printer_error":
        list.add(openRawFd(context, R.raw.printer_error));
        break;
      default:
        break;
    }
    return list;
  }

  public synchronized void speakText(String category, String text) {
    if (TextUtils.isEmpty(category)) {
      Timber.e("speakText(): soundCategory must not be null, just return.");
      return;
    }
    if (TextUtils.isEmpty(text)) {
      Timber.e("speakText(): text must not be null, just return.");
      return;
    }
    speechQueue.add(new SpeechData(category, text));
    // While a chain is running, the new entry is picked up by that chain's next playNext, so only
    // one chain plays at a time.
    if (isPlaying) {
      Timber.w("there is playing audio file now, just return.");
      return;
    }
    startSpeaking();
  }

  public static class SpeechData {
    public String soundCategory;
    public String soundText;

    public SpeechData(String soundCategory, String soundText) {
      this.soundCategory = soundCategory;
      this.soundText = soundText;
    }

    public String getSoundCategory() {
      return soundCategory;
    }

    public String getSoundText() {
      return soundText;
    }

    @Override
    public String toString() {
      return "SpeechData{" + "mSoundCategory='" + soundCategory + '\'' + ", mSoundText='" + soundText + '\'' + '}';
    }
  }

}
