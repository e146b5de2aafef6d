/*
 * Runs the in-app update flow for the app. Given an UpdateInfoModel, it decides whether an update
 * is needed, reuses a package that was already downloaded and still matches, or downloads the
 * package and then offers to install it. One shared instance holds the application context, the
 * notification manager, a busy flag for downloads and the listeners told whether an update is
 * needed. init must run before the other methods, since they all read context. Public calls go
 * through checkNeedUpdate and downloadedFile, then to dialogs or downloadApk. The download
 * callback checks the MD5, saves the file path in preferences, and either starts the installer or
 * posts a notification that starts it when tapped.
 */
package in.fenmevan.nearbymerchant.manager;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.NetUtil;
import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.ProgressLineDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.UpdateDialog;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class UpdateManager {

    public static final String TAG = "UpdateManager";
    /**
     * The channel created in init is shared by both notification builders. Progress uses id 101
     * and the finished download uses id 100, so cancelling progress leaves the finished notice in
     * place.
     */
    private static final String CHANNEL_ID = "update_channel";

    /**
     * Created lazily by getUpdateManager; the second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    private static UpdateManager instance = null;
    /**
     * Set by downloadApk before a download starts and cleared by the callback on cancel, failure
     * or success; while it is true, further download requests are ignored.
     */
    private boolean downloading = false;
    /**
     * Always the application context taken in init, so the shared instance does not hold on to any
     * Activity.
     */
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Non-null only while a progress notification is shown: showDownloadNotification creates it
     * and cancelNotification clears it. Downloads that use a progress dialog leave it null, so
     * updateProgressNotification does nothing for them.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * The launcher bitmap for the finished-download notification, held softly so memory pressure
     * can reclaim it; it is decoded again when needed.
     */
    private SoftReference<Bitmap> largeIconRef;

    public static UpdateManager getUpdateManager() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only on Android 8 (O) and later, so earlier versions skip
        // this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.update_version), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }


    public boolean removeOnNeedUpdateVersionListener(OnNeedUpdateVersionListener listener) {
        // Returns false when no listener was ever added, because the list is created lazily.
        return listeners != null && listeners.remove(listener);
    }

    public void addOnNeedUpdateVersionListener(OnNeedUpdateVersionListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are skipped, so a listener added twice is still notified once per check.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startUpdate(Activity activity, UpdateInfoModel model) {
        if (model == null) {
            return;
        }
        // A status of 0 means no update. downloadedFile is still called here, but its result is
        // dropped.
        if (!checkNeedUpdate(model)) {
            downloadedFile(model);
            return;
        }
        handleUpdateStatus(activity, model);
    }

    public void normalUpdateApp(Activity activity, UpdateInfoModel model, UpdateDialog.Builder.UpdateBtnClickListener updateBtnClickListener) {
        if (model == null) {
            return;
        }
        // Unlike startUpdate, this user-started path does not tell optional updates from forced
        // ones: it shows a toast when nothing is needed and otherwise offers a dialog with both
        // buttons.
        if (!checkNeedUpdate(model)) {
            ToastUtil.showLong(context, context.getString(R.string.not_need_update));
            downloadedFile(model);
            return;
        }

        /**
         * 如果安装包已存在
         */
        final File file = downloadedFile(model);
        // The stored package still matches, so its path is saved again and the install dialog is
        // shown with the cancel button visible.
        if (file != null) {
            saveApkFilePath(model, file.getAbsolutePath());
            showInstallDialog(activity, model, file, false);
            return;
        }

        // Wraps the caller's listener so the download starts before the caller's onConfirm runs.
        // installNow is false, so progress appears as a notification, and the finished file is
        // announced by notification instead of being installed at once.
        UpdateDialog.Builder.UpdateBtnClickListener listener = new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
                downloadApk(activity, model, false);
                if (updateBtnClickListener != null) {
                    updateBtnClickListener.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                if (updateBtnClickListener != null) {
                    updateBtnClickListener.onCancel();
                }
            }
        };
        showUpdateDialog(activity, model, context.getString(R.string.btn_update_now), context.getString(R.string.btn_no_update), "",
                true, true, listener);
    }

    private void handleUpdateStatus(Activity activity, UpdateInfoModel model) {
        // Status 1 is an optional update and 2 is forced. Any other non-zero status matches no
        // case and does nothing here, even though checkNeedUpdate counted it as needing an update.
        int status = model.getUpdate_status();
        File file = downloadedFile(model);
        switch (status) {
            /**
             * 非强制更新
             */
            case 1:
                if (file != null) {
                    showInstallDialog(activity, model, file, false);
                } else {
                    // Optional update with no usable package: on Wi-Fi it downloads quietly,
                    // otherwise normalUpdateApp shows the dialog.
                    startUpdateIfAvailable(activity, model);
                }
                break;
            /**
             * 强制更新
             */
            case 2:
                if (file != null) {
                    showInstallDialog(activity, model, file, true);
                } else {
                    // Forced update with no package: the update dialog hides its cancel button,
                    // and confirming downloads with a progress dialog and then installs straight
                    // away.
                    showInstallPrompt(activity, model);
                }
                break;
        }
    }


    /**
     * 弹出安装弹框
     *
     * @param activity
     * @param model
     * @param file
     * @param forceInstall 是否强制安装（强制时隐藏取消按钮）
     */
    public void showInstallDialog(final Activity activity, final UpdateInfoModel model, final File file, boolean forceInstall) {
        // onCancel does nothing. When forceInstall is set, the cancel button is hidden and
        // showUpdateDialog makes the dialog non-cancelable, which leaves the install button.
        UpdateDialog.Builder.UpdateBtnClickListener listener = new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
                installApk(file);
            }

            @Override
            public void onCancel() {

            }
        };
        showUpdateDialog(activity, model, context.getString(R.string.btn_install_now),
                context.getString(R.string.btn_no_install), context.getString(R.string.install_new_version),
                true, !forceInstall, listener);
    }

    /**
     * One instance per download. It holds the progress dialog builder (null for notification
     * downloads), the model, and whether to install at once. Each final callback clears the outer
     * downloading flag.
     */
    private final class UpdateDownloadCallback implements FileDownLoader.DownLoadProgressCallBack {

        private ProgressLineDialog.Builder progressBuilder;
        private UpdateInfoModel model;
        private boolean installNow = false;

        void setProgressBuilder(ProgressLineDialog.Builder progressBuilder) {
            this.progressBuilder = progressBuilder;
        }

        void setModel(UpdateInfoModel model) {
            this.model = model;
        }

        void setInstallNow(boolean installNow) {
            this.installNow = installNow;
        }

        @Override
        public void onCancel() {
            // Clears the busy flag so a later request can start a new download.
            downloading = false;
        }

        @Override
        public void onFailure(Exception e) {
            e.printStackTrace();
            ToastUtil.showLong(context, context.getString(R.string.download_failed));
            // The builder is set to null after dismissal, so a later callback cannot dismiss it a
            // second time.
            if (progressBuilder != null) {
                progressBuilder.dismissDialog();
                progressBuilder = null;
            }
            cancelNotification();
            downloading = false;
        }

        /**
         * Counts onProgress calls. Only the 1st, 3rd, 5th and later odd-numbered calls refresh the
         * UI. For example, reports of 10, 20 and 30 get counts 0, 1 and 2, so the dialog shows 10
         * and 30.
         */
        int progressCount = 0;

        @Override
        public void onProgress(int progress) {
            if (progressCount++ % 2 == 0) {
                if (progressBuilder != null) {
                    // The dialog takes a fraction, so 45 becomes 0.45f. The 1f forces float
                    // division, because 45 / 100 in int arithmetic is 0.
                    progressBuilder.setProgress(1f * progress / 100);
                }
                updateProgressNotification(progress);
            }
        }

        @Override
        public void onSuccess(File file) {
            // The UI is torn down and the flag cleared before the file is checked, so a checksum
            // failure still ends the download state.
            if (progressBuilder != null) {
                progressBuilder.dismissDialog();
                progressBuilder = null;
            }
            cancelNotification();
            downloading = false;
            if (file == null) {
                ToastUtil.showLong(context, context.getString(R.string.download_failed));
                return;
            }
            try {
                String md5 = model.getPackage_md5();
                // An empty MD5 in the model means there is no checksum, and the file is accepted
                // as it is.
                if (TextUtils.isEmpty(md5)) {
                    handleDownloadedFile(model, installNow, file);
                    return;
                }
                // A mismatching file is removed and its saved path cleared, so downloadedFile will
                // not offer it later.
                if (!checkFileMd5(md5, file)) {
                    removeApkFile(file);
                    ToastUtil.showLong(context, context.getString(R.string.file_check_err));
                    return;
                }
                handleDownloadedFile(model, installNow, file);
            } catch (Exception e) {
                e.printStackTrace();
                removeApkFile(file);
                ToastUtil.showLong(context, context.getString(R.string.download_failed));
            }
        }

        private void handleDownloadedFile(UpdateInfoModel model, boolean installNow, File file) {
            onFileReady(model, installNow, file);
        }

    }

    public File downloadedFile(UpdateInfoModel model) {
        // Returns the saved package only if it still exists, an update is still needed, and it
        // matches the model. The match is by MD5 when one is given, otherwise by the name
        // downloadApk would give the file. Any exception removes the file and clears the saved
        // path.
        File file = null;
        try {
            SpManager spManager = SpManager.getInstance(context.getApplicationContext());
            String result = spManager.getString("apk_file_path", "");
            file = new File(result);
            if (!file.exists()) {
                return null;
            }
            // checkNeedUpdate also saves need_update and notifies listeners, so callers that
            // already called it notify them again here when a file exists.
            boolean checkResult = checkNeedUpdate(model);
            if (!checkResult) {
                return null;
            }

            String md5 = model.getPackage_md5();
            if (TextUtils.isEmpty(md5)) {
                // With last_version "2.1" and a URL ending in "/pkg.apk", the expected name is
                // "near_merchant2.1.apk".
                String expected = "near_merchant" + model.getLast_version() + apkSuffix(model.getPackage_url());
                return expected.equals(file.getName()) ? file : null;
            }

            // An MD5 mismatch falls through to null and leaves the file and its saved path as they
            // are.
            if (checkFileMd5(md5, file)) {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
            removeApkFile(file);
        }
        return null;
    }

    void startUpdateIfAvailable(Activity activity, UpdateInfoModel model) {
        checkAndUpdate(activity, model, true);
    }

    void checkAndUpdate(Activity activity, UpdateInfoModel model, boolean autoUpdateEnabled) {
        /**
         * 如果安装包已存在
         */
        File file = downloadedFile(model);
        // A matching package already on disk is announced by notification instead of by a dialog.
        if (file != null) {
            onFileReady(model, false, file);
            return;
        }

        /**
         * 连接 wifi 时自动下载
         */
        if (NetUtil.isWifiConnect(context)) {
            downloadApk(activity, model, false);
        } else {
            // When autoUpdateEnabled is false and there is no Wi-Fi, nothing happens at all.
            if (autoUpdateEnabled) {
                normalUpdateApp(activity, model, null);
            }
        }
    }

    void downloadApkWithDialog(Activity activity, UpdateInfoModel model) {
        downloadApk(activity, model, true);
    }

    /**
     * 弹出提示升级对话框
     *
     * @param activity
     * @param model
     */
    private void showInstallPrompt(final Activity activity, final UpdateInfoModel model) {

        UpdateDialog.Builder.UpdateBtnClickListener listener = new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
                downloadApkWithDialog(activity, model);
            }

            @Override
            public void onCancel() {

            }
        };
        showUpdateDialog(activity, model, context.getString(R.string.btn_update_now), context.getString(R.string.btn_no_update), "",
                true, false, listener);
    }

    private void showUpdateDialog(Activity activity, UpdateInfoModel model,
                                  String btnConfirmText, String cancelBtnText,
                                  String newVersionApk, boolean btnConfirmVisible,
                                  boolean btnCancelVisible, UpdateDialog.Builder.UpdateBtnClickListener clickListener) {
        String[] msgArray = null;
        String msg = model.getUpdate_desc();
        if (!TextUtils.isEmpty(msg)) {
            // In Java source, "\\\\n" is the regex \\n, which matches a literal backslash followed
            // by n. So "Fix bugs\nFaster", with the two characters as written, splits into two
            // lines.
            msgArray = msg.split("\\\\n");
        }
        String version = model.getLast_version();
        // A version of "2.1" is shown as "V 2.1"; an empty or null version shows as "".
        if (!TextUtils.isEmpty(version)) {
            StringBuilder sb = new StringBuilder();
            sb.append("V ").append(version);
            version = sb.toString();
        } else {
            version = "";
        }
        UpdateDialog.Builder updateDialogBuilder = DialogFactory.getUpdateDialogBuilder().
                setNewVersionApk(newVersionApk).
                setTitle(context.getString(R.string.update_dialog_title)).
                setConfirmBtnText(btnConfirmText).
                setCancelBtnText(cancelBtnText).
                setMessages(msgArray).
                setVersion(version).
                setConfirmBtnVisible(btnConfirmVisible).
                setCancelBtnVisible(btnCancelVisible).
                setUpdateBtnClickListener(clickListener);
        Dialog dialog = updateDialogBuilder.build(activity);
        // Not cancelable, so the back key and taps outside the dialog leave it open.
        dialog.setCancelable(false);
        dialog.show();
    }

    private ArrayList<OnNeedUpdateVersionListener> listeners;

    private boolean checkNeedUpdate(UpdateInfoModel model) {
        // Any non-zero status counts as needing an update. Every call also stores the result under
        // need_update and passes it to all listeners.
        boolean result = model.getUpdate_status() != 0;
        SpManager spManager = SpManager.getInstance(context);
        spManager.save("need_update", result);
        notifyNeedUpdateListeners(result);
        return result;
    }

    private void notifyNeedUpdateListeners(boolean isNeedUpdate) {
        if (listeners == null) {
            return;
        }
        for (OnNeedUpdateVersionListener listener : listeners) {
            if (listener != null) {
                listener.onNeedUpdateVersion(isNeedUpdate);
            }
        }
    }

    private void downloadApk(Activity activity, UpdateInfoModel model, boolean installNow) {
        String downloadUrl = model.getPackage_url();
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtil.showLong(context, context.getString(R.string.download_failed));
            return;
        }

        // A second request during a download returns quietly, with no dialog or notification.
        if (downloading) {
            return;
        }
        downloading = true;

        String absolutePath;
        String sdCardPath = Environment.MEDIA_MOUNTED;
        // Uses the package folder from CachePathUtil when external storage is mounted, and the
        // Activity's internal cache folder otherwise.
        if (sdCardPath.equals(Environment.getExternalStorageState())) {
            absolutePath = CachePathUtil.getAPKDir();
        } else {
            absolutePath = activity.getCacheDir().getAbsolutePath();
        }

        ProgressLineDialog.Builder progressBuilder = null;
        // installNow picks the kind of feedback: a blocking progress dialog for forced installs,
        // or a progress notification for background downloads.
        if (installNow) {
            progressBuilder = showProgressDialog(activity);
            progressBuilder.setProgress(0);
            progressBuilder.start();
        } else {
            showDownloadNotification();
        }

        String md5 = model.getPackage_md5();
        // With no MD5, version "3.0" and a URL ending in "/pkg.apk", the file is named
        // "near_merchant3.0.apk", the same name downloadedFile expects. With an MD5, the MD5
        // itself is the base name.
        String fileName = TextUtils.isEmpty(md5) ? ("near_merchant" + model.getLast_version()) : md5;
        UpdateDownloadCallback callBack = new UpdateDownloadCallback();
        callBack.setInstallNow(installNow);
        callBack.setModel(model);
        callBack.setProgressBuilder(progressBuilder);
        FileDownLoader.newInstance(context).url(downloadUrl).setDownLoadModel(1).
                filePath(absolutePath).fileName(fileName + apkSuffix(downloadUrl)).
                setListener(callBack).
                downLoad();
    }

    private void cancelNotification() {
        // Only a download that started a progress notification has one to cancel; dialog downloads
        // skip this.
        if (notificationBuilder != null) {
            if (notificationManager != null) {
                notificationManager.cancel(101);
            }
            notificationBuilder = null;
        }
    }

    private boolean checkFileMd5(String md5, File file) throws Exception {
        // Compared ignoring case, so upper- and lower-case hex digests both match.
        return md5.equalsIgnoreCase(SecurityUtil.md5File(file));
    }

    private String apkSuffix(String url) {
        // The suffix comes from the URL's last path segment and keeps the dot, and a query string
        // is not part of that segment. For example, "/files/pkg.apk?x=1" gives ".apk". An empty
        // URL or a name with no dot gives "".
        String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf(".");
        return dot < 0 ? "" : name.substring(dot);
    }

    private void onFileReady(UpdateInfoModel model, boolean installNow, File file) {
        // The path is saved before installing or notifying, so later checks can reuse the file.
        saveApkFilePath(model, file.getAbsolutePath());
        if (installNow) {
            installApk(file);
        } else {
            showDownloadedNotification(file);
        }
    }

    private void updateProgressNotification(int progress) {
        if (notificationBuilder != null) {
            // Maximum 100 with a determinate bar; progress is a percentage.
            notificationBuilder.setProgress(100, progress, false);
            notificationBuilder.setContentText(context.getString(R.string.download_progress) + " " + progress + "%");
            if (notificationManager != null) {
                notificationManager.notify(101, notificationBuilder.build());
            }
        }
    }

    private void removeApkFile(File file) {
        // The saved path is cleared first, even when file is null.
        saveApkFilePath(null, "");
        if (file == null) {
            return;
        }
        if (file.exists()) {
            StringBuilder fileName = new StringBuilder();
            // The file is renamed to its path plus the current milliseconds before it is deleted,
            // so it leaves its expected name first.
            fileName.append(file.getAbsolutePath()).append(System.currentTimeMillis());
            File tempFile = new File(fileName.toString());
            file.renameTo(tempFile);
            tempFile.delete();
        }
    }

    private ProgressLineDialog.Builder showProgressDialog(Activity activity) {
        ProgressLineDialog.Builder progressBuilder = DialogFactory.getProgressDialogBuilder().
                setMsg(context.getString(R.string.downloading_new_version));
        Dialog dialog = progressBuilder.build(activity);
        dialog.setCancelable(false);
        dialog.show();
        return progressBuilder;
    }

    private void saveApkFilePath(UpdateInfoModel model, String result) {
        SpManager spManager = SpManager.getInstance(context);
        // Only one path is kept, under apk_file_path; saving "" clears it.
        spManager.save("apk_file_path", result);
    }

    private void showDownloadNotification() {

        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        notificationBuilder.setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOnlyAlertOnce(true);
        notificationBuilder.setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.download_progress))
                .setTicker(context.getString(R.string.update_version));

        notificationBuilder.setProgress(100, 0, false);
        if (notificationManager != null) {
            notificationManager.notify(101, notificationBuilder.build());
        }
    }

    private void showDownloadedNotification(File file) {

        try {
            String title = context.getString(R.string.app_name);
            String contentMsg = context.getString(R.string.downloaded_new_version);

            // The icon is decoded again when it was never made, has been reclaimed, or was
            // recycled.
            if (largeIconRef == null ||
                    largeIconRef.get() == null ||
                    largeIconRef.get().isRecycled()) {
                Resources resources = context.getResources();
                Bitmap mLargeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);
                largeIconRef = new SoftReference<Bitmap>(mLargeIcon);
            }

            // isFinish false builds the install intent without starting it. The PendingIntent
            // starts it when the notification is tapped, and FLAG_UPDATE_CURRENT refreshes any
            // existing one with request code 0.
            Intent updateIntent = startInstall(file, false);
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                    .setLargeIcon(largeIconRef.get())
                    .setContentTitle(title)
                    .setContentText(contentMsg)
                    .setContentIntent(pendingIntent) // 设置意图
                    .setTicker(contentMsg)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .build();

            // Adds the default sound and vibration on top of what the builder set.
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;

            if (notificationManager != null) {
                notificationManager.notify(100, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Intent installApk(File file) {
        return startInstall(file, true);
    }

    public Intent startInstall(File file, boolean isFinish) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // The installer is started from the application context, not an Activity, which is why a
        // new task is needed.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String fileStr = "file://" + file.toString();
        // From Android 7 a file: URI may not leave the app, so the installer reads the package through the provider.
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.parse(fileStr)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI that the provider hands out.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isFinish) {
            // Only isFinish true starts the installer here; otherwise the caller gets the intent
            // to use.
            context.startActivity(install);
        }
        return install;
    }

    public interface OnNeedUpdateVersionListener {
        /**
         * Called on each checkNeedUpdate call with whether an update is needed.
         */
        void onNeedUpdateVersion(boolean isNeed);
    }
}
