/*
 * Background service for the alarm path. onHandleIntent accepts only the upload action and stops
 * when no network is connected. It then finds the event file provider, lists the files and hands
 * them to an AsyncTask that calls EventFileUploader.upload. The provider comes from the running
 * StatProxy's event writer when every link in that chain exists. Otherwise a
 * DefaultEventFileProvider is built on the configured path, so files can still be listed when the
 * chain is incomplete.
 */
package com.cyrabex.clientstat.upload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyrabex.clientstat.StatProxy;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.internal.DefaultEventFileProvider;
import com.cyrabex.clientstat.internal.EventFileProvider;
import com.cyrabex.clientstat.internal.EventFileUploader;
import com.cyrabex.clientstat.internal.EventHandler;
import com.cyrabex.clientstat.internal.EventWriter;
import com.cyrabex.clientstat.utils.Logger;
import com.cyrabex.clientstat.utils.SystemUtils;

import java.io.File;
import java.util.List;

public class UploadEventFileIntentService extends IntentService {

    /**
     * 触发埋点事件文件的上传。
     */
    public static final String ACTION_UPLOAD_EVENT_FILE = "action_upload_event_file";

    public UploadEventFileIntentService() {
        super("UploadEventFileIntentService");
    }

    /**
     * 通过 {@link #ACTION_UPLOAD_EVENT_FILE} 构建服务调用意图。
     *
     * @param context 上下文
     * @return 返回服务调用信息
     */
    public static Intent getCallingIntent(Context context) {
        // An explicit component plus the action; onHandleIntent rejects any intent without this
        // action.
        Intent intent = new Intent(context, UploadEventFileIntentService.class);
        intent.setAction(ACTION_UPLOAD_EVENT_FILE);
        return intent;
    }

    /**
     * A null or empty list only logs. Otherwise the upload runs in the task's background method,
     * not on the calling thread.
     */
    public final void uploadEventFiles3(final List<File> eventFiles) {
        if (eventFiles != null && eventFiles.size() > 0) {

            try {
                UploadEventFilesTask task = new UploadEventFilesTask();
                task.execute(eventFiles);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Logger.d("UploadEventFileIntentSe", "uploadEventFiles(): param files is null or empty.");
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Logger.d("UploadEventFileIntentSe", "Intent service run thread name is %s", Thread.currentThread().getName());

        // A null intent, or an intent with any other action, is ignored.
        if (intent == null || !ACTION_UPLOAD_EVENT_FILE.equals(intent.getAction())) {
            return;
        }

        Logger.d("UploadEventFileIntentSe", "trigger one upload event file service.");

        // Offline triggers return at once; the files stay in place for a later trigger.
        if (!SystemUtils.isNetworkConnected(getApplicationContext())) {
            Logger.e("UploadEventFileIntentSe", "current net work is not available, just return.");
            return;
        }

        // Every step of the StatProxy, reporter and writer chain may be null, and each is checked
        // before the next is used.
        EventFileProvider provider = null;
        StatProxy proxy = StatProxy.getInstance();
        if (proxy != null) {
            EventHandler handler = proxy.getReporter();
            if (handler != null) {
                EventWriter writer = handler.getEventWriter();
                if (writer != null) {
                    provider = writer.getFileProvider();
                }
            }
        }

        if (provider == null) {
            provider = new DefaultEventFileProvider(getApplicationContext(), StatConfig.getInstance().getEventFilePath());
        }

        // The list goes straight to uploadEventFiles3, which handles a null or empty result.
        uploadEventFiles3(provider.listEventFiles());
    }


    /**
     * 使用异步任务完成上传任务
     */
    public class UploadEventFilesTask extends AsyncTask<List<File>, Integer, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(List<File>... params) {
            // The worker comes from AsyncTask's pool, so this name stays on the thread after the
            // task ends and helps spot uploads in logs.
            Thread.currentThread().setName("client-stat-upload-cached-file-thread");

            if (params.length > 0) {
                List<File> files = params[0];
                if (files != null && files.size() > 0) {
                    EventFileUploader.upload(files);

                }
            }

            // Always TRUE, whatever the upload did; onPostExecute does nothing with the result.
            return Boolean.TRUE;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }
}
