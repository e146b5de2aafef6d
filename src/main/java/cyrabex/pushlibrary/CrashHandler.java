/*
 * Installs one shared instance as the process's default uncaught-exception handler and remembers
 * the handler that was there before. When a crash reaches it, it logs an exception record built by
 * BuildSendDataUtils with code "-1040", then passes the same thread and throwable on to that
 * earlier handler, if there was one.
 */
package cyrabex.pushlibrary;

import android.content.Context;

/**
 * Logs an uncaught exception of the push process, then hands it on to the handler that was set
 * before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void setCustomCrashHanler(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when this instance is already installed keeps defaultHandler from pointing at
        // itself, which would make uncaughtException call itself without end.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getExceptionInfo("-1040", "crash", String.valueOf(ex)));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
