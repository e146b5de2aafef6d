package com.cyrabex.qtsdk.ui.common;

/**
 * How the SDK logs: its tag and whether debug lines are written.
 */
public class LogConfig2 {

    private final boolean debug;
    private final String tag;

    private LogConfig2(boolean debug, String tag) {
        this.debug = debug;
        this.tag = tag;
    }

    public static LogConfig2 createConfig(boolean debug) {
        return new LogConfig2(debug, "QTSDK");
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTag() {
        return tag;
    }
}
