/*
 * Background service that, while created, listens for the upload action broadcast and starts
 * uploading the stored tracking log files. It is only started, never bound, since onBind returns
 * null.
 */
package in.fenmevan.nearbymerchant.log;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.upload.takepicUtils.ImageUploadUtils;

/**
 * 上传操作打点日志的      服务
 */

public class ClientLogService extends Service {

    private Context context;
    private boolean is_exit = false;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Ignores null intents and any other action. The upload itself is handed to
     * ClientLogUtil.uploadLog, which passes an UploadClientLogTask to AsyncTaskExecutors.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("in.fenmevan.action.upload_client_log".equals(action)) {
                ClientLogUtil.uploadLog(context, ImageUploadUtils.getClientDir());
            }

        }
    };

    /**
     * 上传用户打点的日志
     */
    private void registerUploadClientLogReceiver() {
        IntentFilter filter = new IntentFilter();
        //a.上传 用户 打点的 日志信息
        filter.addAction("in.fenmevan.action.upload_client_log");
        // Registered in onCreate and unregistered in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws.
        ClientLogService.this.registerReceiver(receiver, filter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerUploadClientLogReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(receiver);
    }
}
