/*
 * Routes static log calls to a replaceable ErcLogInterface sink. Until setErcLogInterface is
 * called, a built-in sink formats each message and writes it to standard output, with the same
 * output at every level. v, d, i, w, e and printErrStackTrace forward only while the installed
 * sink is non-null, so installing null silences logging. The sink is shared static state, so one
 * setter call changes logging for every caller in the process.
 */
package com.cyrabex.ecrcompluginlib.utils;

import android.util.Log;

/**
 * 日志
 */
public class ErcLog {
    /**
     * 默认的日志实现,SDK使用方可根据情况自行扩展
     */
    private static ErcLogInterface defaultLog = new ErcLogInterface() {
        // args is null only when a caller passes null explicitly, as printErrStackTrace does
        // below; a call with no extra arguments passes an empty array and still goes through
        // String.format.
        private void println(String tag, String format, Object... args){
            if(args != null){
                format = String.format(format, args);
            }
            System.out.println(tag+":"+format);
        }

        @Override
        public void v(String tag, String format, Object... args) {
            println(tag, format, args);
        }

        @Override
        public void d(String tag, String format, Object... args) {
            println(tag, format, args);
        }

        @Override
        public void i(String tag, String format, Object... args) {
            println(tag, format, args);
        }

        @Override
        public void w(String tag, String format, Object... args) {
            println(tag, format, args);
        }

        @Override
        public void e(String tag, String format, Object... args) {
            println(tag, format, args);
        }

        @Override
        public void printErrStackTrace(String tag, Throwable throwable, String format, Object... args) {
            // The message is formatted here and then passed on with a null array, so println does
            // not format the already formatted text a second time.
            if (args != null) {
                format = String.format(format, args);
            }
            // A null format becomes empty so the concatenation below does not print the word
            // "null" in front of the stack trace.
            format = (format == null)?"":format;
            println(tag, format + " " + Log.getStackTraceString(throwable), (Object[]) null);
        }
    };

    /**
     * Current sink; the static block sets it to defaultLog when the class loads.
     */
    private static ErcLogInterface ercLogInterface;

    static{
        ercLogInterface = defaultLog;
    }

    /**
     * 设置日志实现,未设置时使用{@link #defaultLog}
     */
    public static void setErcLogInterface(ErcLogInterface ercLogInterface){
        // Replaces the sink for all later calls from any caller; null turns every ErcLog method
        // into a no-op.
        ErcLog.ercLogInterface = ercLogInterface;
    }

    /**
     * 打印信息
     * @param tag
     * @param format 要打印的内容
     * @param args 拼接内容里面的参数
     */
    public static void v(String tag, String format, Object... args){
        if(ercLogInterface != null){
            ercLogInterface.v(tag, format, args);
        }
    }

    public static void d(String tag, String format, Object... args){
        if(ercLogInterface != null){
            ercLogInterface.d(tag, format, args);
        }
    }

    public static void i(String tag, String format, Object... args){
        if(ercLogInterface != null){
            ercLogInterface.i(tag, format, args);
        }
    }

    public static void w(String tag, String format, Object... args){
        if(ercLogInterface != null){
            ercLogInterface.w(tag, format, args);
        }
    }

    public static void e(String tag, String format, Object... args){
        if(ercLogInterface != null){
            ercLogInterface.e(tag, format, args);
        }
    }

    public static void printErrStackTrace(String tag, Throwable throwable, String format, Object... args){
        if(ercLogInterface != null){
            ercLogInterface.printErrStackTrace(tag, throwable, format, args);
        }
    }

    /**
     * Contract for a pluggable sink; each method takes a format string plus arguments, in the
     * style of String.format as the default sink uses them.
     */
    public interface ErcLogInterface{
        void v(String tag, String format, Object... args);
        void d(String tag, String format, Object... args);
        void i(String tag, String format, Object... args);
        void w(String tag, String format, Object... args);
        void e(String tag, String format, Object... args);
        void printErrStackTrace(String tag, Throwable throwable, String format, Object... args);
    }
}
