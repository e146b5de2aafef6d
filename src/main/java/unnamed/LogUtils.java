package unnamed;

/**
 * Log helper of the scan decoder: a prefix naming where the log line was written.
 */
public class LogUtils {
    /**
     * "[Class.method:line] " of the caller of getPrefix.
     */
    public static String getPrefix() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 2) {
            return "";
        }
        StackTraceElement caller = trace[1];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return "[" + className + "." + caller.getMethodName() + ":" + caller.getLineNumber() + "] ";
    }
}
