/*
 * Shared base for the log tasks: it resolves the log directory, lists the files that match the log
 * name pattern, picks or creates the file to append to, and checks size and age limits taken from
 * the log library. Each subclass goes through getLogDir before it lists or writes files.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import in.fenmevan.nearbymerchant.common.log.LogConfig;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;

import java.io.File;
import java.io.IOException;

public abstract class BaseLogTask implements Runnable {

    public CyrabexLogLibrary mLogLibrary;

    public BaseLogTask(CyrabexLogLibrary logLibrary) {
        this.mLogLibrary = logLibrary;
    }

    /**
     * A name counts as a log file when it has both the configured prefix and the configured
     * suffix; the directory argument is not consulted.
     */
    public static boolean isLogFile(File dir, String fileName) {
        return fileName.startsWith(LogConfig.LOG_FILE_PREFIX) &&
                fileName.endsWith(LogConfig.LOG_FILE_SUFFIX);
    }

    public boolean isFileSizeExceeded(File logFile, long fileSizeLimit) {
        return logFile.exists() && logFile.length() > fileSizeLimit;
    }

    /**
     * Returns null when no directory resolves. Otherwise it reuses the first listed file that is
     * still under the size limit, where File.listFiles gives no sorted order. Only when no file
     * qualifies does it create a new one named prefix + current millis + suffix.
     */
    public File genLogFile(Context context) throws IOException {

        String logDir = getLogDir(context);
        if (TextUtils.isEmpty(logDir))
            return null;
        File dirFile = new File(logDir);
        File[] logFiles = listLogFiles(dirFile);
        File logFile = null;
        for (File file : logFiles) {
            if (!isFileSizeExceeded(file, mLogLibrary.getLogFileMaxSize())) {
                logFile = file;
                break;
            }
        }

        if (logFile == null) {
            logFile = new File(dirFile, LogConfig.LOG_FILE_PREFIX + System.currentTimeMillis() + LogConfig.LOG_FILE_SUFFIX);
            Log.d("BaseLogTask", "genLogFile: create file result is " + logFile.createNewFile() +
                    ", the file is " + logFile.getAbsolutePath());
        }

        return logFile;
    }

    /**
     * A configured directory wins and is created if missing, and the result becomes null if that
     * fails. Without one, the context's external cache dir is used when the context has one.
     */
    public String getLogDir(Context context) {
        String logDir = mLogLibrary.getLogCacheDir();
        if (!TextUtils.isEmpty(logDir)) {
            File dirFile = new File(logDir);
            if (!dirFile.exists() && !dirFile.mkdirs()) {
                logDir = null;
            }

        } else if (context != null) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                logDir = cacheDir.getAbsolutePath();
            }
        }

        return logDir;
    }

    /**
     * Example: an expire period of 7 gives 604800000 ms, so a file unmodified for more than seven
     * days is expired.
     */
    public boolean isExpired(File file) {
        long now = System.currentTimeMillis();
        long period = mLogLibrary.getLogExpirePeriod() * 24 * 60 * 60 * 1000;
        return now - file.lastModified() > period;
    }

    public File[] listLogFiles(File dirFile) {
        return dirFile.listFiles((dir, name) -> isLogFile(dir, name));
    }

}
