package in.fenmevan.nearbymerchant.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.essential.manager.SpManager;

/**
 * Defaults of the log library. The upload URLs are settings: {@link #init(Context)} takes them
 * from SP keys "logUploadUrl" and "statUrl" when these are set.
 */
public class LogConfig {

    public static final String LOG_FILE_PREFIX = "app_log_";
    public static final String LOG_FILE_SUFFIX = ".log";

    /** Name of the single file LogFileManager writes. */
    public static String LogFileName = "app_log.txt";
    /** Empty: the tasks use the app's external cache dir. */
    public static String LogCacheDir = "";
    /** Bytes a log file may hold before a new one is started. */
    public static long MaxLogFileSize = 512 * 1024;
    /** Milliseconds between scheduled uploads: one day. */
    public static long LogUploadPeriod = 24 * 60 * 60 * 1000L;
    /** Days a log file is kept. */
    public static int LogExpirePeriod = 7;
    public static boolean OnlyUploadUnderWifi = false;
    public static boolean IsAutoUploadLog = true;

    /** Where log strings are posted. */
    public static String LogUploadUrl = "https://log.merchantpay.example/clientlog/v1/upload";
    /** Where log files are sent, one GET per file. */
    public static String LogUploadUrl2 = "https://log.merchantpay.example/clientlog/v1/file";

    public static void init(Context context) {
        SpManager sp = SpManager.getInstance(context);
        String logUrl = sp.getString("logUploadUrl", "");
        if (!TextUtils.isEmpty(logUrl)) {
            LogUploadUrl = logUrl + "/clientlog/v1/upload";
            LogUploadUrl2 = logUrl + "/clientlog/v1/file";
        }
        String statUrl = sp.getString("statUrl", "");
        if (!TextUtils.isEmpty(statUrl)) {
            StatConfig.getInstance().setServerUrl(statUrl + "/clientlog/v1");
        }
    }
}
