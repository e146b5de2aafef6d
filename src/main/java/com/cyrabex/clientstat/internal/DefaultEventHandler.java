/*
 * Moves event writing and uploading off the caller's thread. The first writeEvent builds, once, a
 * writer and a background HandlerThread with an EventUploadHandler, and each event is then posted
 * as a message. On that thread each event is appended to the current file. The first strategy that
 * reports the file satisfied makes the writer switch to a fresh file. Every other listed event
 * file not already in flight is then uploaded, one request per file. All writing and uploading for
 * the handler therefore run in sequence on its single looper thread.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.model.Event;
import com.cyrabex.clientstat.upload.UploadStrategy;
import com.cyrabex.clientstat.utils.Logger;
import com.cyrabex.clientstat.utils.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultEventHandler implements EventHandler {

    private static final String TAG = "DefaultEventHandler";

    public EventWriter writer = null;
    /**
     * Volatile so the double-checked creation in initHandler makes a fully built handler visible
     * to other threads.
     */
    public volatile Handler handler;

    public DefaultEventHandler() {
        Logger.i("DefaultEventHandler", "create new DefaultEventHandler instance.");
    }

    @Override
    public EventWriter getEventWriter() {
        return writer;
    }

    @Override
    public void writeEvent(Context context, Event event, StatConfig config) {
        Context appContext = context.getApplicationContext();
        if (handler == null) {
            // Only the first call's context and config are used; later calls with another config
            // change neither the writer nor the strategies.
            initHandler(appContext, config);
        }
        Message msg = handler.obtainMessage();
        msg.obj = event;
        handler.sendMessage(msg);
    }

    public final void initHandler(Context context, StatConfig config) {
        if (handler == null) {
            // Locks on the class, so setup is serialized even across separate DefaultEventHandler
            // instances.
            synchronized (DefaultEventHandler.class) {
                if (handler == null) {
                    writer = new DefaultEventWriter(context, config);

                    HandlerThread handlerThread = new HandlerThread("client-stat-write-file-thread",
                            Process.THREAD_PRIORITY_BACKGROUND);
                    handlerThread.start();
                    handler = new EventUploadHandler(handlerThread.getLooper(), context, config, writer);
                }
            }
        }
    }

    public static class EventUploadHandler extends Handler {
        // current used context
        public Context context;

        // the all enabled upload strategies when the config is init.
        public List<UploadStrategy> uploadStrategies;

        /**
         * Holds files handed to upload and not yet confirmed, so a later round does not send them
         * again. Files whose upload fails are removed, so a later round tries them again.
         */
        public List<File> uploadingFiles;

        public EventWriter eventWriter;

        public EventUploadHandler(Looper looper, Context context, StatConfig config, EventWriter eventWriter) {
            super(looper);
            this.context = context;
            this.eventWriter = eventWriter;
            // The strategy list is read from the config once here, so replacing the config's list
            // afterwards is not picked up.
            uploadStrategies = config.getUploadStrategies();
            uploadingFiles = new ArrayList<>();
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                Event event = (Event) msg.obj;
                if (event == null) {
                    Logger.e(TAG, "receive empty msg, and the event is null, just return.");
                    return;
                } else {
                    // The event is appended before the strategies are checked, so the event that
                    // meets a condition is already inside the file that is rotated out.
                    File writingFile = eventWriter.writeEvent(event);
                    for (UploadStrategy uploadStrategy : uploadStrategies) {
                        if (uploadStrategy.isSatisfied(writingFile)) {
                            // After rotation only the new, still empty file is excluded from
                            // upload, which makes the just-filled file eligible.
                            File newFile = eventWriter.createFile();
                            Logger.i(TAG,
                                    "【%s】the event file {'%s'} is satisfied upload condition {'%s'}, upload now.",
                                    SystemUtils.getCurrentProcessName(context),
                                    writingFile.getAbsoluteFile(),
                                    uploadStrategy.getClass().getSimpleName());
                            uploadEventFiles(newFile);
                            // Stops at the first satisfied strategy, so one event triggers at most
                            // one rotation and one upload round.
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                Logger.e(TAG, "write event to file failed, the error is %s.", e.getMessage());
            }

            super.handleMessage(msg);
        }

        public final void uploadEventFiles(File writingFile) {
            // With no network nothing is sent, but the rotated-out file stays on disk and is
            // listed again on a later round.
            if (!SystemUtils.isNetworkConnected(context)) {
                Logger.w(TAG, "uploadEventFiles(): the current net is not available, just return.");
                return;
            }
            // This is only logged; the method goes on, and the removal below then finds nothing to
            // remove.
            if (writingFile == null || !writingFile.exists()) {
                Logger.e(TAG, "uploadEventFiles(): the writing file is null or not exists, this should not " +
                        "happened. just continue.");
            }
            Logger.i(TAG, "There are %s files is uploading.", uploadingFiles.size());
            List<File> files = eventWriter.getAllFiles();
            if (files != null && files.size() > 0) {
                // remove the writing file.
                files.remove(writingFile);

                List<File> needUploadFiles = new ArrayList<>();
                for (File file : files) {
                    // isFile also drops directories and anything deleted since the listing.
                    if (file.isFile() && !uploadingFiles.contains(file)) {
                        needUploadFiles.add(file);
                    }
                }
                Logger.i(TAG, "There are %s new file need to upload.", needUploadFiles.size());
                if (needUploadFiles.size() > 0) {
                    uploadingFiles.addAll(needUploadFiles);
                    uploadFiles(needUploadFiles);
                }
            }
        }

        /**
         * Empty files are deleted rather than sent. Each file is sent on its own, and leaves
         * uploadingFiles once its attempt ends, whether it succeeded or failed.
         */
        public final void uploadFiles(List<File> files) {
            for (final File file : files) {
                if (file.length() == 0) {
                    try {
                        uploadingFiles.remove(file);
                        eventWriter.deleteFile(file);
                    } catch (IOException e) {
                        Logger.e(TAG, "delete event file fail. the reason is %s", e.getMessage());
                    }
                    continue;
                }
                // Each file goes in its own single-element list, so one failure does not affect
                // the others. On success the uploader has already deleted the file; on failure it
                // stays on disk for a later round.
                if (!EventFileUploader.upload(Collections.singletonList(file))) {
                    Logger.e(TAG, "upload file '%s' failed", file.getAbsolutePath());
                    uploadingFiles.remove(file);
                } else {
                    uploadingFiles.remove(file);
                }
            }
        }
    }
}
