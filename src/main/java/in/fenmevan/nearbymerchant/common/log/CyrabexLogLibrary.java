package in.fenmevan.nearbymerchant.common.log;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.common.log.entity.AppLog;
import in.fenmevan.nearbymerchant.common.log.entity.BaseLog;
import in.fenmevan.nearbymerchant.common.log.task.RecordLogTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The logger library.
 */

public class CyrabexLogLibrary {
    /**
     * Shared instance, replaced by Builder.build and setInstance. It is volatile so the
     * double-checked lock in getInstance sees a fully built object.
     */
    public static volatile CyrabexLogLibrary instance;

    public final String logCacheDir;
    public final long maxFileSize;
    public final long uploadPeriod;
    public final boolean onlyUploadUnderWifi;

    public final int expirePeriod;
    public final boolean autoUpload;
    /**
     * The only setting that can change after construction. It is the same map passed to the
     * builder, so addExtraParam writes into the caller's map.
     */
    public Map<String,String> extraParams;
    /**
     * Creates the library from the given builder.
     * @param builder The builder used to instantiate the instance, MUST NOT be NULL
     * @throws IllegalArgumentException If the builder is null.
     */
    public CyrabexLogLibrary(Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("The builder must not be null!");
        }

        this.autoUpload = Builder.readAutoUpload(builder);
        this.logCacheDir = Builder.readLogDir(builder);
        this.uploadPeriod = Builder.readUploadPeriod(builder);
        this.expirePeriod = Builder.readExpirePeriod(builder);
        this.onlyUploadUnderWifi = Builder.readUploadOnlyUnderWifi(builder);
        this.maxFileSize = Builder.readMaxFileSize(builder);
        this.extraParams = Builder.readExtraParams(builder);
    }

    /**
     * Add a key-value parameter, and append them to the every log message.
     * A null key or value is only reported to the logcat.
     * @param key   the key of the param
     * @param value the value of the param
     */
    public void addExtraParam(String key, String value) {
        // A null key or value is logged and dropped, and the map is left unchanged.
        if (key == null || value == null) {
            Log.e(CyrabexLogLibrary.class.getSimpleName(), "addExtraParam: the key is " + key + ", the value is " + value);
            return;
        }

        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, value);
    }

    /**
     * Reads app, device and network details on every call. The log keeps a reference to
     * extraParams rather than a snapshot.
     */
    public final AppLog buildAppLog(Context context, int logLevel, String tag, String msg, Throwable tr) {
        BaseLog.Builder base = new BaseLog.Builder();
        base.appId(context.getPackageName()).appName(ApkUtil.getApplicationName(context))
                .appVer(ApkUtil.getVersionName(context))
                .device(Build.MODEL).osVer(Build.VERSION.RELEASE)
                .netEnv(NetUtil.getNetworkTypeName(context))
                .sysTime(formatTime(System.currentTimeMillis())).extraParams(extraParams)
                .os("Android");

        return AppLog.newInstance(base, logLevel, tag, msg, tr);
    }

    /**
     * Returns the value of the parameter that has the given key, no matter the value is null or an empty string.
     * @param key The key used to retrieve the parameter value.
     * @return The value of the parameter that has the given key:
     * - null : if there not is a parameter that has the given key.
     * - value : if there is a parameter that has the given key
     */
    public String getExtraParam(String key) {
        // containsKey separates a missing key from a key mapped to null, which a map given through
        // the builder may hold.
        if (extraParams != null && extraParams.containsKey(key)) {
            return extraParams.get(key);
        }

        return null;
    }

    /**
     * Returns the directory used to store the log cache files.
     * @return Log cache directory
     */
    public String getLogCacheDir() {
        return logCacheDir;
    }

    /**
     * Returns the period used to keep the log file
     * @return The period used to keep the log file
     */
    public int getLogExpirePeriod() {
        return expirePeriod;
    }

    /**
     * Return the maximum of one log file
     * @return The maximum of the log file
     */
    public long getLogFileMaxSize() {
        return maxFileSize;
    }

    /**
     * Returns the period used to upload the log cache file
     * @return The period used to upload the log cache file
     */
    public long getLogUploadPeriod() {
        return uploadPeriod;
    }

    public boolean isAutoUploadLog() {
        return autoUpload;
    }

    /**
     * If the log should be uploaded only under wifi
     * @return    True if the log cache file should only be uploaded under wifi, or false if it can uploaded in any kind of network.
     */
    public boolean isOnlyUploadUnderWifi() {
        return onlyUploadUnderWifi;
    }


    /**
     * Record the log content if its level is Log.INFO, Log.WARN or Log.ERROR; other levels are ignored.
     *
     * @param context  the context
     * @param logLevel the log level
     * @param tag      the tag used to distinguish the log output from different source.
     * @param msg      the message used to output.
     * @param tr       the log output if there is a exception.
     */
    public void log(final Context context, final int logLevel, final String tag, final String msg, final Throwable tr) {
        // Levels other than INFO, WARN and ERROR, such as DEBUG, are dropped silently.
        if (logLevel == Log.INFO || logLevel == Log.WARN || logLevel == Log.ERROR) {
            recordLog(context, logLevel, tag, msg, tr);
        }
    }

    /**
     * Log the meaningful information to the log cache file.
     * @param context  the context passed to the record task
     * @param logLevel one of the level, the possible log level are as follow.
     *                 Log.INFO
     *                 Log.WARN
     *                 Log.ERROR
     * @param tag      the tag used to indicate the source of the log info.
     * @param msg      the log info.
     * @param tr       the exception info if exists.
     */
    public final void recordLog(Context context, int logLevel, String tag, String msg, Throwable tr) {
        // Built on the calling thread, so sysTime and netEnv reflect the moment of the call even
        // though the write happens later.
        final AppLog log = buildAppLog(context, logLevel, tag, msg, tr);

        final Context reqContext = context;

        // write the log content into a cache file
        AsyncTaskExecutors.executeTask(new RecordLogTask(reqContext, log, CyrabexLogLibrary.this));

    }

    /**
     * Format the time in milliseconds to the local time
     * @param millis The time in milliseconds
     * @return The formatted time
     */
    public final String formatTime(long millis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe and this may run on
        // several threads. Milliseconds follow a colon, as in "22:05:09:007".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The same action and request code 1 produce a matching PendingIntent, so cancelUpload can
     * cancel the alarm that scheduleUpload set.
     */
    public final PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent("in.fenmevan.nearbymerchant.action_log_task");
        // From Android 12 a mutability flag is required. Older versions use FLAG_CANCEL_CURRENT,
        // which replaces any pending intent already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    /**
     * Schedule the log upload task using the AlarmManager
     *
     * @param context the context used to get the AlarmManager instance
     */
    public final void scheduleUpload(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // The first trigger is today at 22:00:00 local time, with milliseconds carried over from
        // now. If that time has passed, AlarmManager fires it at once.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                22, 0, 0);
        if (manager != null) {
            // Repeats every uploadPeriod milliseconds, so 86400000 gives one upload a day.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getLogUploadPeriod(), createPendingIntent(context));
        }
    }

    public final void cancelUpload(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.cancel(createPendingIntent(context));
        }
    }
    public void releaseRes(Context context) {
        cancelUpload(context);
    }

    /**
     * Return the log library instance, may be null
     *
     * @return null or the instance created by the builder.
     */
    public static CyrabexLogLibrary peekInstance() {
        return instance;
    }

    /**
     * Replaces any existing instance; the earlier one is not released.
     */
    public static CyrabexLogLibrary setInstance(CyrabexLogLibrary libInstance) {
        instance = libInstance;
        return instance;
    }

    /**
     * Returns the instance, creating one with the default builder if none exists yet.
     *
     * @return The instance
     */
    public static CyrabexLogLibrary getInstance() {
        // Without a prior build, a default instance using the LogConfig values is created.
        if (instance == null) {
            synchronized (CyrabexLogLibrary.class) {
                if (instance == null) {
                    instance = new CyrabexLogLibrary(new Builder());
                }
            }
        }
        return instance;
    }
    /**
     * Make sure that call the method only once at the Application#onCreate
     */
    public void init(Context context) {

        FileUtil.createDirIfNotExist(logCacheDir);

        // Schedules only when the period is positive and auto upload is on, so a period of 0 or
        // less disables the alarm.
        if (getLogUploadPeriod() > 0 && isAutoUploadLog()) {
            scheduleUpload(context);
        }
    }

    /**
     * The builder only used to build one instance, so it is static.
     */
    public static class Builder {
        /**
         * Each field defaults to its LogConfig value. The fields are public, so they can also be
         * set without the setters.
         */
        public String logDir = LogConfig.LogCacheDir;
        public long maxFileSize = LogConfig.MaxLogFileSize;
        public long uploadPeriod = LogConfig.LogUploadPeriod;
        public int expirePeriod = LogConfig.LogExpirePeriod;
        public boolean uploadOnlyUnderWifi = LogConfig.OnlyUploadUnderWifi;
        public boolean autoUpload=LogConfig.IsAutoUploadLog;
        public Map<String,String> extraParams=null;

        public static String readLogDir(Builder builder) {
            return builder.logDir;
        }

        public static long readUploadPeriod(Builder builder) {
            return builder.uploadPeriod;
        }

        public static int readExpirePeriod(Builder builder) {
            return builder.expirePeriod;
        }

        public static boolean readUploadOnlyUnderWifi(Builder builder) {
            return builder.uploadOnlyUnderWifi;
        }

        public static long readMaxFileSize(Builder builder) {
            return builder.maxFileSize;
        }

        public static boolean readAutoUpload(Builder builder){
            return builder.autoUpload;
        }

        /**
         * Returns the raw map without copying it.
         */
        public static Map readExtraParams(Builder builder) {
            return builder.extraParams;
        }

        /**
         * Set the directory used to store log cache files.
         * if NOT invoked, the LogConfig.LogCacheDir will be the default directory.
         *
         * @param logDir the cache directory
         * @return This builder for the chaining
         */
        public Builder LogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }


        /**
         * Set the period to upload the log. The unit of the param should be milliseconds.
         * A non-positive value (negative or equals to 0) disables the scheduled upload.
         * if NOT invoked, the LogConfig.LogUploadPeriod will be the default value.
         *
         * @param uploadPeriod the upload period
         * @return This builder for the chaining
         */
        public Builder uploadPeriod(long uploadPeriod) {
            this.uploadPeriod = uploadPeriod;

            return this;
        }
        public Builder autoUpload(boolean autoUpload){
            this.autoUpload=autoUpload;
            return this;
        }

        /**
         * Set the expired period of the old log, the log file which exceeds the param will be removed.
         * if NOT invoked, the LogConfig.LogExpirePeriod will be the default value.
         *
         * @param expirePeriod the expired log cache file period
         * @return This builder for the chaining
         */
        public Builder expirePeriod(int expirePeriod) {
            this.expirePeriod = expirePeriod;
            return this;
        }

        /**
         * Set if upload the log cache file under fully WIFI condition
         * if NOT invoked, the LogConfig.OnlyUploadUnderWifi will be the default value.
         *
         * @param uploadOnlyUnderWifi the flag to indicate if upload log under FULLY WIFI
         * @return This builder for the chaining
         */
        public Builder uploadFileUnderWifiOnly(boolean uploadOnlyUnderWifi) {
            this.uploadOnlyUnderWifi = uploadOnlyUnderWifi;
            return this;
        }

        /**
         * Set the maximum size of the log file
         * if NOT invoked, the LogConfig.MaxLogFileSize will be the default value.
         *
         * @param maxFileSize the maximum size of the single cache log file
         * @return This builder for the chaining
         */
        public Builder maxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder extraParams(Map<String,String> params) {
            this.extraParams = params;
            return this;
        }

        /**
         * Build a new library instance and keep it as the shared instance.
         *
         * @return The built instance
         */
        public CyrabexLogLibrary build() {
            // Each build replaces the shared instance returned by getInstance and peekInstance.
            return setInstance(new CyrabexLogLibrary(this));
        }
    }
}
