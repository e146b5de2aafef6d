package in.fenmevan.nearbymerchant.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class UploadManager {

    private ExecutorService mExecutorService;

    private Context mContext;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This constructor runs IO tasks on five threads. The no-argument one uses a single thread and
     * leaves the context null, so the uploaders it creates get a null context.
     */
    @Inject
    public UploadManager(Context context) {
        this.mContext = context;
        mExecutorService = Executors.newFixedThreadPool(5);
    }

    public UploadManager() {
        mExecutorService = Executors.newSingleThreadExecutor();
    }


    // return a QFUploader instance
    public static FileUploader cyraBexUploader() {
        return new QFUploader();
    }

    public String createUniqueId() {
        return UUID.randomUUID().toString();
    }



    // return a QFUploader2 instance
    public QFUploader2 qf2Uploader() {
        return new QFUploader2(mContext, this);
    }

    // return an QINIU Uploader instance
    public FileUploader qiniuUploader() {
        return new QiNiuUploader(mContext, this);
    }

    /**
     * IO tasks lock this manager, so only one IO task runs at a time across the pool. UI tasks run
     * on the main thread without taking the lock.
     */
    public void runOnIoThread(final Runnable task) {
        mExecutorService.submit(() -> {
            synchronized (UploadManager.this) {
                task.run();
            }
        });
    }

    public void runOnUiThread(final Runnable task) {
        handler.post(task);
    }

}
