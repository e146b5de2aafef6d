/*
 * Builds and posts status-bar notifications, registering a notification channel first on Android
 * 8.0 and later, where each notification needs one. NotificationContext carries everything one
 * notification needs. createNotificationBuilder turns it into a NotificationCompat.Builder, and
 * sendNotification posts the result under a fresh id. The sendSimpleNotification overloads chain
 * these steps: create the default app-named channel, fill a NotificationContext with the bundled
 * sound, vibration and click intent, build, then send. A single shared instance holds the cached
 * launcher icon and the id counter.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.lang.ref.SoftReference;

import timber.log.Timber;

public class MyNotificationManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile MyNotificationManager instance;

    /**
     * The soft reference lets the system reclaim the decoded launcher bitmap under memory
     * pressure; loadLargeIcon decodes it again when that happens.
     */
    public SoftReference<Bitmap> cachedIcon;

    /**
     * The counter is incremented before each use, so the first notification gets id 1002 and the
     * next 1003. Each notification therefore takes its own slot instead of replacing the previous
     * one.
     */
    public int notificationId = 1000 + 1;

    public static boolean isChannelSupported() {
        return isOreoOrAbove();
    }

    public static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static MyNotificationManager getInstance() {
        if (instance == null) {
            synchronized (MyNotificationManager.class) {
                if (instance == null) {
                    instance = new MyNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * The icon is decoded again when nothing is cached yet, when the soft reference was cleared,
     * or when the cached bitmap was recycled.
     */
    public final Bitmap loadLargeIcon(Context context) {
        if (cachedIcon == null
                || cachedIcon.get() == null
                || cachedIcon.get().isRecycled()) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            cachedIcon = new SoftReference<>(bitmap);
        }

        return cachedIcon.get();
    }

    /**
     * From Lollipop on, a separate drawable is used as the small icon; older versions use the
     * launcher mipmap.
     */
    public final int getSmallIconRes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notification_alpha;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    /**
     * Registers a channel with a badge, vibration and the bundled notify_sound. It returns null
     * before Android 8.0 or when the notification service is unavailable. If a call in the try
     * block throws after the channel object exists, the exception is logged and that channel
     * object is still returned.
     */
    public NotificationChannel createChannel(Context context, String channelId, String channelName, String channelDesc, int importance) {

        if (!isOreoOrAbove()) {
            return null;
        }

        NotificationChannel channel = null;
        try {
            channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDesc);
            channel.setShowBadge(true);
            // From API 26 the channel, not the notification, decides the sound and vibration.
            channel.setSound(defaultNotifySound(context), null);
            channel.enableVibration(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                Timber.e("connect NOTIFICATION_SERVICE failed, just return.");
                return null;
            }
            notificationManager.createNotificationChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e, "create notification channel error: %s", e.getMessage());
        }

        return channel;
    }

    public NotificationChannel createDefaultChannel(Context context) {

        if (context == null) {
            Timber.e("the param 'Context' is null, just return null.");
            return null;
        }

        if (!isOreoOrAbove()) {
            return null;
        }

        // The package name serves as the channel id, so every call targets the same channel;
        // PushManager builds its service notification on this same id.
        String mChannelId = context.getPackageName();
        String mChannelName = ApkUtil.getApplicationName(context);
        String mChannelDesc = mChannelName;
        int mImportance = NotificationManager.IMPORTANCE_HIGH;

        return createChannel(context, mChannelId, mChannelName, mChannelDesc, mImportance);
    }

    public Notification createNotification(NotificationContext context) {

        NotificationCompat.Builder mBuilder = createNotificationBuilder(context);

        // The builder is null only for a null NotificationContext or when the builder's
        // constructor throws.
        if (mBuilder == null) {
            return null;
        }

        return mBuilder.build();
    }

    public NotificationCompat.Builder createNotificationBuilder(NotificationContext context) {

        if (context == null) {
            Timber.e("the param 'NotificationContext' is null, just return null.");
            return null;
        }

        NotificationCompat.Builder mBuilder = null;

        Context appContext = context.getContext();
        String title = context.getTitle();
        String content = context.getContent();

        NotificationChannel channel = context.getChannel();
        // Before 8.0 the channel may be null and the builder does not use a channel id, so an
        // empty id is passed instead.
        String channelId = isOreoOrAbove() ? channel.getId() : "";
        int color = context.getAccentColor();
        // The int field defaults to 0, so an accent color of 0 counts as unset and falls back to
        // palette_dark_red.
        if (0 == color) {
            color = ResourceUtil.getColor(appContext.getResources(), R.color.palette_dark_red);
        }
        int priority = context.getPriority();
        PendingIntent mPendingIntent = context.getPendingIntent();
        Uri sound = context.getSound();

        try {
            mBuilder = new NotificationCompat.Builder(appContext, channelId);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(content);
            mBuilder.setPriority(priority);
            mBuilder.setSmallIcon(getSmallIconRes());
            mBuilder.setLargeIcon(loadLargeIcon(appContext));
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title)
                    .bigText(content));
            // 点击消息后打开的通知上下文，可以还可以加额外信息。
            mBuilder.setContentIntent(mPendingIntent);
            mBuilder.setColor(color);
            // 通知首次出现在通知栏，带上升动画效果的
            mBuilder.setTicker(content);
            mBuilder.setShowWhen(true);
            mBuilder.setAutoCancel(true);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSound(sound, AudioManager.STREAM_MUSIC);
            if (context.isVibrate()) {
                // The pattern is in milliseconds: wait 0, vibrate 300, pause 100, vibrate 300.
                long[] vibrate = new long[]{0, 300, 100, 300};
                mBuilder.setVibrate(vibrate);
            }
        } catch (Exception e) {
            // Any exception is swallowed here, so the caller may receive a partly configured
            // builder.
            e.printStackTrace();
        }

        return mBuilder;
    }

    public Uri defaultNotifySound(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notify_sound);
    }

    public void sendNotification(NotificationContext context, Notification notification) {

        if (context == null || notification == null) {
            Timber.e("the param 'NotificationContext' or 'Notification' is null, just return.");
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Timber.e("connect NOTIFICATION_SERVICE failed, just return.");
            return;
        }

        // From 8.0 on, the channel is registered again if the system does not currently have one
        // with that id.
        if (isOreoOrAbove()) {
            NotificationChannel channel = context.getChannel();
            if (channel == null) {
                Timber.e("the notification channel is null, just return.");
                return;
            }

            NotificationChannel mChannel = notificationManager.getNotificationChannel(channel.getId());
            if (null == mChannel) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        int id;
        // Locking on this shared instance stops concurrent senders from reading the same counter
        // value.
        synchronized (this) {
            id = ++notificationId;
        }
        notificationManager.notify(id, notification);
    }

    /**
     * 仅仅适用于文本显示的简单应用场景；
     * 显示标题使用应用名称代替；
     * 等效于@sendSimpleNotification(context, ApkUtil.getApplicationName(context), content);
     */
    public void sendSimpleNotification(Context context, String content) {

        // Only a null content is rejected here. An empty content reaches the NotificationContext
        // constructor, which throws IllegalArgumentException.
        if (content == null) {
            Timber.e("the param 'Context' is null, just return.");
            return;
        }

        sendSimpleNotification(context, ApkUtil.getApplicationName(context), content);
    }

    /**
     * 仅仅适用于文本显示的简单应用场景；
     * 等效于@ sendSimpleNotification(context, title, content, null);
     */
    public void sendSimpleNotification(Context context, String title, String content) {
        sendSimpleNotification(context, title, content, null);
    }

    public void sendSimpleNotification(Context context, String title, String content, PendingIntent intent) {

        // Before 8.0 this channel is null, and NotificationContext accepts a null channel on those
        // versions.
        NotificationChannel channel = createDefaultChannel(context);

        NotificationContext mContext = new NotificationContext(context, title, content, channel);
        mContext.setSound(defaultNotifySound(context));
        //set the pending intent that fires when the user clicks the notification.
        mContext.setPendingIntent(intent);
        mContext.setVibrate(true);
        mContext.setPriority(5);

        // createNotification yields null if the builder could not be made, and sendNotification
        // then logs and returns without posting.
        Notification notification = createNotification(mContext);
        sendNotification(mContext, notification);
    }

    /**
     * Holds the settings for one notification. The constructor and setters keep title and content
     * non-null and content non-empty. equals and hashCode dereference context, title and content
     * without null checks.
     */
    public static class NotificationContext {

        public Context context;
        public String title;
        public String content;
        /**
         * By default a notification has maximum priority, vibration on and no sound. Its accent
         * color is 0, which createNotificationBuilder replaces with its fallback color.
         */
        public int priority = NotificationCompat.PRIORITY_MAX;
        public NotificationChannel channel;
        public PendingIntent pendingIntent;
        public int accentColor;
        public Uri sound;
        public boolean vibrate = true;

        public NotificationContext(Context context, String title, String content, NotificationChannel channel) {

            // The title may be empty but not null, while content must be non-empty. For example,
            // ("App", "", ch) throws and ("", "Paid", ch) passes.
            if (content == null || title == null || TextUtils.isEmpty(content)) {
                throw new IllegalArgumentException("the context is "
                        + context + ", the title is "
                        + title + ", the content is "
                        + content);
            }

            // Before 8.0 a null channel is allowed; from 8.0 on one is required.
            if (isChannelSupported() && channel == null) {
                throw new IllegalArgumentException("the notification channel is needed when the android system is above 8.0");
            }

            this.context = context;
            this.title = title;
            this.content = content;
            this.channel = channel;
        }

        public int getAccentColor() {
            return accentColor;
        }

        public NotificationChannel getChannel() {
            return channel;
        }

        public String getContent() {
            return content;
        }

        public Context getContext() {
            return context;
        }

        public PendingIntent getPendingIntent() {
            return pendingIntent;
        }

        public int getPriority() {
            return priority;
        }

        public Uri getSound() {
            return sound;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int hashCode() {
            // Combines the same fields that equals compares, each folded in with the factor 31, so
            // equal objects get equal hashes.
            int result = context.hashCode();
            result = 31 * result + title.hashCode();
            result = 31 * result + content.hashCode();
            result = 31 * result + priority;
            result = 31 * result + (channel != null ? channel.hashCode() : 0);
            result = 31 * result + (pendingIntent != null ? pendingIntent.hashCode() : 0);
            result = 31 * result + accentColor;
            result = 31 * result + (sound != null ? sound.hashCode() : 0);
            result = 31 * result + (vibrate ? 1 : 0);
            return result;
        }

        public boolean isVibrate() {
            return vibrate;
        }

        public void setAccentColor(int accentColor) {
            this.accentColor = accentColor;
        }

        public void setChannel(NotificationChannel channel) {
            this.channel = channel;
        }

        public void setContent(String content) {
            // A null or empty value is ignored, which keeps the constructor's rule that content is
            // never empty.
            if (!TextUtils.isEmpty(content)) {
                this.content = content;
            }
        }

        public void setContext(Context context) {
            // A null context is ignored and the previous one is kept.
            if (context != null) {
                this.context = context;
            }
        }

        public void setPendingIntent(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setSound(Uri sound) {
            this.sound = sound;
        }

        public void setTitle(String title) {
            // A null title is ignored but an empty one is accepted, matching the constructor.
            if (title != null) {
                this.title = title;
            }
        }

        public void setVibrate(boolean vibrate) {
            this.vibrate = vibrate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NotificationContext that = (NotificationContext) o;
            if (priority != that.priority) return false;
            if (accentColor != that.accentColor) return false;
            if (vibrate != that.vibrate) return false;
            if (!context.equals(that.context)) return false;
            if (!title.equals(that.title)) return false;
            if (!content.equals(that.content)) return false;
            // The optional fields may be unset, so they are compared with null-tolerant checks.
            if (channel != null ? !channel.equals(that.channel) : that.channel != null)
                return false;
            if (pendingIntent != null ? !pendingIntent.equals(that.pendingIntent) : that.pendingIntent != null)
                return false;
            return sound != null ? sound.equals(that.sound) : that.sound == null;
        }

        @Override
        public String toString() {
            return "NotificationContext{" +
                    "mContext=" + context +
                    ", mTitle='" + title + '\'' +
                    ", mContent='" + content + '\'' +
                    ", mPriority=" + priority +
                    ", mChannel=" + channel +
                    ", mPendingIntent=" + pendingIntent +
                    ", mAccentColor=" + accentColor +
                    ", mSound=" + sound +
                    ", isVibrate=" + vibrate +
                    '}';
        }
    }
}
