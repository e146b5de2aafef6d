/*
 * Uploads one file per call as a multipart POST through OkHttpUtils and relays the outcome to
 * listeners filed under a generated task id. upload creates the id, attaches the caller's
 * listener, adds the session cookie when UserCache has one, stores the RequestCall for
 * cancelUpload and starts it with a StringCallback. The callback parses the JSON reply and reports
 * through the private on*Callback helpers, which look listeners up by id at event time, so
 * attachTask and detachTask take effect while an upload runs.
 */
package in.fenmevan.nearbymerchant.upload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.utils.SecurityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import timber.log.Timber;

public class QFUploader implements FileUploader {

    private static String UPLOAD_URL = "https://upload.example/util/v1/uploadfile";
    private static String QA_UPLOAD_URL = "http://203.0.113.107:2003/util/v1/uploadfile";
    private static String DEBUG_UPLOAD_URL = "http://203.0.113.45:8080/util/v1/uploadfile";
    private String uploadServerUrl = UPLOAD_URL;

    /**
     * An initial capacity only; nothing compares the task count against it.
     */
    public static final int MAX_CAPACITY = 50;
    private List<String> taskList = new ArrayList<>(MAX_CAPACITY);
    /**
     * Task id to its listeners in attach order; the same listener may appear more than once.
     */
    private Map<String, List<UploadProgressListener>> uploadCallbackPool = new HashMap<>(MAX_CAPACITY);
    private Map<String, RequestCall> callPool = new HashMap<>();


    public QFUploader() {
        uploadServerUrl = UPLOAD_URL;
    }

    /**
     * An id with no entry is ignored; each listener gets the parsed key and url plus the raw body.
     */
    private void onCompleteCallback(String taskId, String key, String url, String response) {
        if (uploadCallbackPool.containsKey(taskId)) {
            List<UploadProgressListener> callbackList = uploadCallbackPool.get(taskId);
            for (UploadProgressListener callback : callbackList) {
                callback.onComplete(key, url, response);
            }
        }
    }

    /**
     * Network failures, a non-success respcd, an empty body and parse errors all end here.
     */
    private void onErrorCallback(String taskId, Exception e) {
        if (uploadCallbackPool.containsKey(taskId)) {
            List<UploadProgressListener> callbackList = uploadCallbackPool.get(taskId);
            for (UploadProgressListener callback : callbackList) {
                callback.onError(e);
            }
        }
    }

    private void onProgressCallback(String taskId, double percent) {
        if (uploadCallbackPool.containsKey(taskId)) {
            List<UploadProgressListener> callbackList = uploadCallbackPool.get(taskId);
            for (UploadProgressListener callback : callbackList) {
                callback.onProgress(percent);
            }
        }
    }


    /**
     * Appends to the id's list or creates it, so attaching one listener twice doubles its events;
     * any id is accepted, even one no upload has used.
     */
    @Override
    public void attachTask(String taskId, UploadProgressListener listener) {

        if (!uploadCallbackPool.containsKey(taskId)) {
            List<UploadProgressListener> list = new ArrayList<>();
            list.add(listener);
            uploadCallbackPool.put(taskId, list);
        } else {
            List<UploadProgressListener> listeners = uploadCallbackPool.get(taskId);
            listeners.add(listener);
            uploadCallbackPool.put(taskId, listeners);
        }
    }

    /**
     * True whenever a call is stored for the id, even one already finished; only an unknown id
     * gives false. Listeners stay attached.
     */
    @Override
    public boolean cancelUpload(String taskId) {

        if (callPool.containsKey(taskId)) {
            RequestCall call = callPool.get(taskId);
            call.cancel();
            return true;
        }

        return false;
    }

    /**
     * Removes one occurrence by equals; the id's list remains even when it becomes empty.
     */
    @Override
    public void detachTask(String taskId, UploadProgressListener listener) {

        if (uploadCallbackPool.containsKey(taskId)) {
            List<UploadProgressListener> listeners = uploadCallbackPool.get(taskId);
            listeners.remove(listener);
        }
    }

    @Override
    public String upload(File file, @Nullable Map<String, String> params, final UploadProgressListener listener) {

        final String taskId = SecurityUtil.createUniqueId();
        taskList.add(taskId);
        attachTask(taskId, listener);

        // Thrown straight to the caller, not through onError, after the id and listener are
        // already stored.
        if (file == null || !file.exists() || file.isDirectory()) {
            throw new IllegalArgumentException("Upload File Error");
        }

        if (params != null) {
            Timber.v("QFUploader upload param size:" + params.size());
        }

        Timber.v("QFUploader upload file path:" + file.getAbsolutePath());

        Timber.v("QFUploader upload url:" + uploadServerUrl);

        PostFormBuilder builder = OkHttpUtils.post().url(uploadServerUrl).params(params)
                .addFile("file", file.getName(), file);

        // Without a non-empty session id the request carries no Cookie header.
        UserCache userCache = UserCache.getInstance(MerchantApplication.getInstance());
        if (userCache != null && !TextUtils.isEmpty(userCache.getSessionId())) {
            String sessionId = userCache.getSessionId();
            builder.addHeader("Cookie", "sessionid=" + sessionId);
        }
        final RequestCall call = builder.build();
        // Stored before execute so cancelUpload works as soon as this method returns.
        callPool.put(taskId, call);
        // execute enqueues the request and returns at once, so the id is returned before any
        // result arrives.
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                NearLogger.log(e);
                Timber.v("onError:" + e.getMessage());
                onErrorCallback(taskId, e);
            }

            @Override
            public void onResponse(final String response) {
                Timber.v(response != null ? response : "response is null");
                try {
                    // A null or empty response is sent to onError as a NearNetWorkException.
                    if (!TextUtils.isEmpty(response)) {
                        // A body Gson cannot map, or one lacking respcd or data, throws here and
                        // the catch below passes that exception to onError.
                        QfUploadEntity entity = new Gson().fromJson(response, QfUploadEntity.class);
                        // Only respcd "0000" reaches onComplete; any other code sends respmsg to
                        // listeners inside a NearNetWorkException.
                        if (entity.getRespcd().equals("0000")) {
                            QfUploadEntity.DataEntity dataEntity = entity.getData();
                            final String key = dataEntity.getName();
                            final String url = dataEntity.getUrl();
                            onCompleteCallback(taskId, key, url, response);
                        } else {
                            onErrorCallback(taskId, new NearNetWorkException(entity.getRespmsg()));
                        }
                    } else {
                        onErrorCallback(taskId, new NearNetWorkException("Empty upload response"));
                    }
                } catch (Exception e) {
                    onErrorCallback(taskId, e);
                }
            }

            @Override
            public void inProgress(float progress) {
                Timber.v("inProgress: " + progress);
                // Widened to double unchanged; the scale is whatever OkHttpUtils reports.
                onProgressCallback(taskId, progress);
            }
        });

        return taskId;
    }

    /**
     * Returns false and leaves every map untouched.
     */
    @Override
    public boolean clear() {
        return false;
    }

}
