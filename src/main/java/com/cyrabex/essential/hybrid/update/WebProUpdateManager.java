/*
 * Fetches a zip of web pages and unpacks it into the app's hybrid folder, reporting each stage to
 * an UpdateListener. update checks its arguments and calls onStart on the caller's thread. It then
 * runs the download and the unzip on a new thread and posts progress, finish or error to the main
 * thread. The call field is the shared state: update does nothing while it holds a call, and
 * cancel aborts the call and clears the field.
 */
package com.cyrabex.essential.hybrid.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrabex.essential.hybrid.HybridUpdateValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the H5 package (a zip) and unpacks it into the hybrid folder, telling a listener how
 * it goes; one update at a time.
 */
public class WebProUpdateManager {

    public interface UpdateListener {
        void onStart();

        void onDownloading(float progress);

        void onUnzip();

        void onFinish(String dir);

        void onError(int code, String msg);
    }

    /**
     * There is a single instance, so every caller shares the call field.
     */
    private static final WebProUpdateManager INSTANCE = new WebProUpdateManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    public static WebProUpdateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void update(Context context, String zipUrl, UpdateListener listener) {
        if (zipUrl == null || zipUrl.isEmpty() || listener == null) {
            if (listener != null) {
                listener.onError(WebUpdateErrorCode.CODE_PARAM_ERROR, "no package url");
            }
            return;
        }
        // A second update while a call is held returns without telling its listener anything.
        if (call != null) {
            return;
        }
        listener.onStart();
        call = client.newCall(new Request.Builder().url(zipUrl).build());
        // The thread keeps its own reference, since cancel may clear the field while the download
        // runs.
        final Call current = call;
        final File dir = new File(HybridUpdateValue.getHybridPrefixUrlLocalPath(context));
        new Thread(() -> {
            File zip = new File(context.getCacheDir(), "hybrid_update.zip");
            try (Response response = current.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, and progress then stays at
                // 0.
                long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(zip)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        // Progress is a fraction from 0 to 1: for example, 4096 of 16384 bytes
                        // gives 0.25.
                        final float progress = total > 0 ? (float) done / total : 0f;
                        mainHandler.post(() -> listener.onDownloading(progress));
                    }
                }
            } catch (IOException e) {
                // A cancel makes execute or read throw, so it is reported here as a download
                // error.
                post(() -> listener.onError(WebUpdateErrorCode.CODE_DOWN_LOAD_ERROR, String.valueOf(e.getMessage())));
                return;
            }
            post(listener::onUnzip);
            try {
                unzip(zip, dir);
                post(() -> listener.onFinish(dir.getAbsolutePath()));
            } catch (IOException e) {
                post(() -> listener.onError(WebUpdateErrorCode.CODE_UNZIP_FAIL, String.valueOf(e.getMessage())));
            } finally {
                // The downloaded zip is removed whether unzipping worked or not.
                zip.delete();
            }
        }).start();
    }

    public synchronized void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    static void unzip(File zip, File dir) throws IOException {
        // Entries are written over what the folder already holds, and files unpacked before a
        // failing entry stay.
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                String base = dir.getCanonicalPath();
                String path = out.getCanonicalPath();
                // Both paths are canonical, so an entry like "../x" resolves outside the folder
                // and fails the whole unzip. Comparing with base plus a separator also refuses a
                // sibling path such as "hybrid2/x", which starts with the base text.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("bad entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created first, since an archive may list a file without an
                // entry for its folder.
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        o.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
