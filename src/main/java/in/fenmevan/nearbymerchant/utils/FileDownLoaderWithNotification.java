/*
 * Wraps a FileDownLoader so that a download into the APK cache directory shows a progress
 * notification, and its result goes to an optional DownloadResultListener. The constructor
 * registers the notification channel and prepares one shared builder. download starts the
 * transfer, the loader's callbacks refresh or remove the notification, and the dispatch methods
 * forward results to the listener. showProgress and cancelNotification both use notification id
 * 200, so the final cancel removes the progress entry. Set the listener before calling download,
 * or success and failure go unreported.
 */
package in.fenmevan.nearbymerchant.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cyrabex.essential.manager.FileDownLoader;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;

import java.io.File;

import timber.log.Timber;

public class FileDownLoaderWithNotification {

    private static final String DOWNLOAD_CHANNEL_ID = "file_download";

    public Context context;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;

    public FileDownLoader downLoader;

    public FileDownLoaderWithNotification(Context context) {
        downLoader = FileDownLoader.newInstance(context);
        this.context = context;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(DOWNLOAD_CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The builder is created once and changed by every showProgress call, so each update
        // rebuilds from the same object with the latest progress and text.
        notificationBuilder = new NotificationCompat.Builder(context, DOWNLOAD_CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.download_progress))
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(context.getString(R.string.start_download))
                .setWhen(System.currentTimeMillis());
    }

    public void download(final String url) {
        // A null or empty URL is reported through the listener and returns before any notification
        // appears.
        if (TextUtils.isEmpty(url)) {
            Timber.e("download(): the url is " + url);
            dispatchFileError("the download url is empty.");
            return;
        }

        // Showing 0% first puts the notification up before the loader reports any progress.
        showProgress(0);

        downLoader
                .url(url)
                .filePath(CachePathUtil.getAPKDir())
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {
                        showProgress(progress);
                    }

                    @Override
                    public void onSuccess(File result) {
                        dispatchSuccess(result);
                        cancelNotification();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Only the exception's message is forwarded, and that message may be null.
                        dispatchFileError(e.getMessage());
                        cancelNotification();
                    }

                    @Override
                    public void onCancel() {
                        cancelNotification();
                    }
                })
                .downLoad();
    }

    public final void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(200);
        }
    }

    public final void showProgress(int progress) {
        // Max is fixed at 100, so progress is read as a percentage: for 42 the text becomes the
        // download_progress string followed by " 42%".
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentText(context.getString(R.string.download_progress)
                + " " + progress + "%");

        if (notificationManager != null) {
            notificationManager.notify(200, notificationBuilder.build());
        }
    }

    public final void dispatchFileError(String msg) {
        // With no listener set, results are dropped.
        if (listener != null) {
            listener.onFile(msg);
        }
    }

    public final void dispatchSuccess(File result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    public void setDownloadResultListener(DownloadResultListener listener) {
        this.listener = listener;
    }

    public DownloadResultListener listener;

    public interface DownloadResultListener {
        void onFile(String msg);

        void onSuccess(File result);
    }
}
