/*
 * Contract for file uploaders: upload starts sending a file and returns a task id, which
 * attachTask, detachTask and cancelUpload take to add or remove progress listeners or stop the
 * transfer; what clear does is left to each implementation.
 */
package in.fenmevan.nearbymerchant.upload;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public interface FileUploader {

    String upload(File file, @Nullable Map<String, String> params, UploadProgressListener listener);

    void attachTask(String taskId, UploadProgressListener listener);

    boolean cancelUpload(String taskId);

    void detachTask(String taskId, UploadProgressListener listener);

    public interface UploadProgressListener {

        void onComplete(String qiniuKey, String url, String response);

        void onError(Throwable e);

        void onProgress(double percent);

        void onStart(String key);

    }

    boolean clear();
}
