/*
 * Runnable that appends one log entry to the current log file as a line of JSON. When automatic
 * upload is enabled and this write pushed the file past the size limit, it then schedules an
 * upload task on the executor.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.common.log.LogFileManager;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.common.log.entity.BaseLog;

import java.io.File;
import java.io.IOException;

public class RecordLogTask extends BaseLogTask {

    public Context context;

    public BaseLog log;

    public RecordLogTask(Context context, BaseLog log, CyrabexLogLibrary logLibrary) {
        super(logLibrary);
        this.context = context;
        this.log = log;
    }

    @Override
    public void run() {

        try {
            File logFile = genLogFile(context);
            if (logFile != null) {
                // The trailing newline keeps exactly one entry per line in the file.
                LogFileManager.getInstance().writeToFile(logFile, new Gson().toJson(log) + "\n");
            }

            if (mLogLibrary.isAutoUploadLog() && logFile != null &&
                    isFileSizeExceeded(logFile, mLogLibrary.getLogFileMaxSize())) {
                AsyncTaskExecutors.executeTask(new UploadLogTask(context, mLogLibrary));
            }

        } catch (IOException e) {
            // An IOException from genLogFile, raised when creating a new file fails, drops this
            // entry after the trace is printed.
            e.printStackTrace();
        }

    }

}
