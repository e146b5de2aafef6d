/*
 * Runnable that sends log files to the server one by one and deletes each file the server accepts.
 * run checks connectivity first and, under the wifi-only setting, skips the whole pass when not on
 * wifi. uploadLogFiles then walks the resolved log directory.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;
import android.util.Log;

import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.entity.Response;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;

import java.io.File;

public class UploadLogTask extends BaseLogTask {

    public Context context;

    public boolean onlyUploadUnderWifi;

    public UploadLogTask(Context context, CyrabexLogLibrary logLibrary) {
        super(logLibrary);
        // The wifi-only setting is read once here, so a task that already exists keeps the value
        // it was built with.
        onlyUploadUnderWifi = logLibrary.isOnlyUploadUnderWifi();
        this.context = context;
    }

    public final void uploadLogFiles(File dirFile) {
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory())
            return;

        File[] files = listLogFiles(dirFile);
        Log.d("UploadLogTask", "uploadLogFile2Server: the file's size that need to upload is "
                + files.length);
        for (File file : files) {

            // Expired files are not uploaded; they stay on disk for the expiry clean-up task to
            // delete.
            if (isExpired(file)) {
                continue;
            }

            Response response = LogUploadManager.uploadLogFile(file);
            // A null response or a failed upload leaves the file in place, so a later run can send
            // it again.
            if (response != null && response.isUploadSuccess()) {
                Log.w("UploadLogTask", "uploadLogFile2Server: upload file " + file.getName()
                        + " to server success");
                boolean isSuccess = file.delete();
                Log.w("UploadLogTask", "uploadLogFile2Server: delete log file " + file.getName()
                        + " result: " + isSuccess);
            }
        }
    }

    @Override
    public void run() {

        if (NetUtil.isNetAvailable(context)) {
            if (onlyUploadUnderWifi && !NetUtil.isWifiConnect(context)) {
                return;
            }

            String logDir = getLogDir(context);
            File dirFile = logDir == null ? null : new File(logDir);
            uploadLogFiles(dirFile);
        }
    }

}
