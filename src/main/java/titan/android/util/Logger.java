/*
 * Writes messages to logcat at debug, info, warn and error levels under each instance's tag, and
 * getDefault returns one shared instance tagged "titan".
 */
package titan.android.util;

import android.util.Log;

/**
 * The SDK's log, written to logcat under one tag.
 */
public class Logger {
    public static final Logger instance = new Logger("titan");
    public String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getDefault() {
        return instance;
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }
}
