/*
 * One app log record that adds level, tag, message and stack text to the base fields. newInstance
 * builds it from a base builder.
 */
package in.fenmevan.nearbymerchant.common.log.entity;

import android.util.Log;

/**
 * One app log record: the base fields plus level, tag, message and the exception's stack.
 */
public class AppLog extends BaseLog {
    private int log_level;
    private String tag;
    private String msg;
    private String exception;

    public AppLog(Builder builder) {
        super(builder);
    }

    public static AppLog newInstance(Builder base, int logLevel, String tag, String msg, Throwable tr) {
        AppLog log = new AppLog(base);
        log.log_level = logLevel;
        log.tag = tag;
        log.msg = msg;
        // The stack is turned into text when the record is made, so the record holds only strings
        // and numbers; a null tr leaves exception null.
        log.exception = tr == null ? null : Log.getStackTraceString(tr);
        return log;
    }

    public int getLogLevel() {
        return log_level;
    }

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }
}
