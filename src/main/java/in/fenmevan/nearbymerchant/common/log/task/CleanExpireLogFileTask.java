/*
 * Runnable that deletes every log file whose last modification is older than the configured expiry
 * period, logging each delete result. It resolves the directory the same way as the other log
 * tasks and does nothing when no directory or no log file is found.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;
import android.util.Log;

import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;

import java.io.File;

public class CleanExpireLogFileTask extends BaseLogTask {

    public Context context;

    public CleanExpireLogFileTask(Context context, CyrabexLogLibrary logLibrary) {
        super(logLibrary);
        this.context = context;
    }

    @Override
    public void run() {
        String logDir = getLogDir(context);
        if (logDir == null) {
            return;
        }
        File dirFile = new File(logDir);
        if (dirFile.exists()) {
            File[] logFiles = listLogFiles(dirFile);
            if (logFiles != null && logFiles.length > 0) {
                for (File logFile : logFiles) {
                    // A failed delete is only logged, so that file comes up again on the next run.
                    if (isExpired(logFile)) {
                        boolean isSuccess = logFile.delete();
                        Log.w("CleanExpireLogFileTask", "run: delete log file " + logFile.getAbsolutePath() +
                                ", the result is " + isSuccess);
                    }
                }
            }
        }
    }

}
