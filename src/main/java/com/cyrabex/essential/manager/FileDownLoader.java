/*
 * Downloads a url to a file through fluent setup: url, filePath, an optional fileName, a mode and
 * a listener are set, then downLoad starts a named thread. The body is streamed into
 * "<target>.tmp" and renamed onto the target only once complete, so a failed or cancelled download
 * leaves any old file untouched. cancelDownload sets a flag and cancels the HTTP call, and the
 * worker then reports onCancel instead of onFailure. Each listener call is posted to the main
 * thread and skipped when no listener is set.
 */
package com.cyrabex.essential.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url into filePath/fileName on a background thread and reports progress (percent),
 * success, failure or cancel on the main thread.
 */
public class FileDownLoader {

    /** Always download, replacing a file of the same name. */
    public static final int MODEL_OVERWRITE = 1;

    /** Use the file already there when there is one. */
    public static final int MODEL_KEEP_EXISTING = 4;

    public interface DownLoadProgressCallBack {

        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception e);

        void onCancel();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;
    private String filePath;
    private String fileName;
    private int downLoadModel = MODEL_OVERWRITE;
    private DownLoadProgressCallBack listener;
    /**
     * The worker writes this field and cancelDownload reads it on another thread, hence volatile.
     */
    private volatile Call call;
    private volatile boolean canceled;

    public FileDownLoader(Context context) {
    }

    public static FileDownLoader newInstance(Context context) {
        return new FileDownLoader(context);
    }

    public FileDownLoader url(String url) {
        this.url = url;
        return this;
    }

    public FileDownLoader filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public FileDownLoader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileDownLoader setDownLoadModel(int downLoadModel) {
        this.downLoadModel = downLoadModel;
        return this;
    }

    public FileDownLoader setListener(DownLoadProgressCallBack listener) {
        this.listener = listener;
        return this;
    }

    public void downLoad() {
        // The flag is reset on every start, so an instance that was cancelled before can download
        // again.
        canceled = false;
        // Without a fileName the last url segment is used: for example, ".../files/app.apk" gives
        // "app.apk".
        final File target = new File(filePath, fileName != null ? fileName
                : url.substring(url.lastIndexOf('/') + 1));
        // An empty file does not count as present and is downloaded again.
        if (downLoadModel == MODEL_KEEP_EXISTING && target.exists() && target.length() > 0) {
            post(() -> listener.onSuccess(target));
            return;
        }
        new Thread(() -> fetch(target), "file-downloader").start();
    }

    public void cancelDownload() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void fetch(File target) {
        File temp = new File(target.getPath() + ".tmp");
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            call = CLIENT.newCall(new Request.Builder().url(url).build());
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // The flag is checked after each read, so a cancel stops the loop within
                        // one buffer even while data still arrives.
                        if (canceled) {
                            throw new IOException("canceled");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // done*100 is computed in long. For example, with full 8192-byte reads
                            // of 20000 bytes this gives 40, then 81, then 100, and each is posted
                            // once because repeated percents are skipped.
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                }
            }
            if (target.exists()) {
                // File.renameTo is not guaranteed to replace an existing file, so the old one is
                // removed first.
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            post(() -> listener.onSuccess(target));
        } catch (Exception e) {
            temp.delete();
            // The flag decides the report, since a cancelled call surfaces here as an ordinary
            // exception.
            if (canceled) {
                post(() -> listener.onCancel());
            } else {
                post(() -> listener.onFailure(e));
            }
        }
    }

    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }
}
