/*
 * Posts a picture file as a multipart form and reports the result to listeners, keyed by a random
 * task id. upload registers the caller's listener, builds the request with the optional form
 * fields and the session cookie, and records the Call. It then queues the blocking execute on the
 * manager's IO thread; every listener callback is posted back through the manager's UI route. The
 * two maps are the shared state: calls holds uploads still in flight and listeners holds who hears
 * about each task. Both entries are dropped once the upload ends. Subclasses change only
 * uploadUrl.
 */
package in.fenmevan.nearbymerchant.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture to the merchant server's upfile endpoint (O /mchnt/tool/upfile) with the
 * session cookie, on the manager's IO threads; listeners hear back on the main thread.
 */
public class QFUploader2 implements FileUploader {

    public static final String UPLOAD_PATH = "/mchnt/tool/upfile";

    /**
     * One client serves every instance and subclass, so all uploads share its connection pool and
     * default timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final Context context;
    protected final UploadManager manager;
    /**
     * Maps a task id to its listeners; attachTask can add more while the upload runs.
     */
    private final Map<String, List<UploadProgressListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Maps a task id to its Call while the upload is in flight; an id that is not here can no
     * longer be cancelled.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    public QFUploader2(Context context, UploadManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /** The address files go to. */
    protected String uploadUrl() {
        // QiNiuUploader overrides this to send the same path to another host.
        return ConstValue.SERVER_O_CYRABEX + UPLOAD_PATH;
    }

    @Override
    public String upload(File file, @Nullable Map<String, String> params, UploadProgressListener listener) {
        // A missing file or a directory is rejected before any task id or listener is registered,
        // so nothing is left to clean up.
        if (file == null || !file.exists() || file.isDirectory()) {
            throw new IllegalArgumentException("Upload File Error");
        }
        final String taskId = UUID.randomUUID().toString();
        attachTask(taskId, listener);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are sent as empty fields rather than left out.
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        Request.Builder request = new Request.Builder().url(uploadUrl()).post(body.build());
        String sessionId = UserCache.getInstance(context).getSessionId();
        // With no stored session id, the request goes out without a cookie.
        if (!TextUtils.isEmpty(sessionId)) {
            request.header("Cookie", "sessionid=" + sessionId);
        }
        Call call = CLIENT.newCall(request.build());
        calls.put(taskId, call);
        // onStart is posted before the IO work is queued, so it is queued ahead of any result
        // callback.
        manager.runOnUiThread(() -> each(taskId, l -> l.onStart(taskId)));
        manager.runOnIoThread(() -> {
            try (Response response = call.execute()) {
                // Gson returns null for an empty body, which leads to the error branch with the
                // raw text as the message. Malformed JSON throws a RuntimeException, which is
                // caught below.
                String text = response.body() == null ? "" : response.body().string();
                QfUploadEntity entity = new Gson().fromJson(text, QfUploadEntity.class);
                // Success needs respcd "0000" and also a data object. For example,
                // {"respcd":"0000"} with no data is reported as an error carrying respmsg.
                if (entity != null && "0000".equals(entity.getRespcd()) && entity.getData() != null) {
                    String name = entity.getData().getName();
                    String url = entity.getData().getUrl();
                    manager.runOnUiThread(() -> each(taskId, l -> {
                        // Progress jumps straight to 1.0; no intermediate progress is ever
                        // reported.
                        l.onProgress(1.0);
                        l.onComplete(name, url, text);
                    }));
                } else {
                    Exception e = new NearNetWorkException(entity == null ? text : entity.getRespmsg());
                    manager.runOnUiThread(() -> each(taskId, l -> l.onError(e)));
                }
            } catch (IOException | RuntimeException e) {
                manager.runOnUiThread(() -> each(taskId, l -> l.onError(e)));
            } finally {
                // Runs on success, failure and cancel alike; after this, cancelUpload returns
                // false for this id.
                calls.remove(taskId);
                // Removed through the UI route, after the result callbacks were posted, rather
                // than here on the IO thread.
                manager.runOnUiThread(() -> listeners.remove(taskId));
            }
        });
        return taskId;
    }

    private void each(String taskId, java.util.function.Consumer<UploadProgressListener> action) {
        List<UploadProgressListener> list = listeners.get(taskId);
        if (list != null) {
            // Loops over a copy so that a listener can detach itself from inside its own callback.
            for (UploadProgressListener l : new ArrayList<>(list)) {
                action.accept(l);
            }
        }
    }

    @Override
    public void attachTask(String taskId, UploadProgressListener listener) {
        // Creates the task's list on first use. Attaching the same listener twice makes it hear
        // every event twice.
        listeners.computeIfAbsent(taskId, k -> new ArrayList<>()).add(listener);
    }

    @Override
    public boolean cancelUpload(String taskId) {
        // A null id, an unknown id or a finished upload gives false. The listeners of a cancelled
        // upload still get onError from the IOException thrown by execute.
        Call call = taskId == null ? null : calls.remove(taskId);
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }

    @Override
    public void detachTask(String taskId, UploadProgressListener listener) {
        List<UploadProgressListener> list = listeners.get(taskId);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public boolean clear() {
        // Cancels every in-flight call and forgets every listener, so the results of those uploads
        // reach no one; it always returns true.
        for (Call call : calls.values()) {
            call.cancel();
        }
        calls.clear();
        listeners.clear();
        return true;
    }
}
