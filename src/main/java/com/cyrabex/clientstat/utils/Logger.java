package com.cyrabex.clientstat.utils;

import android.util.Log;

/**
 * Static logging facade that routes every call through the replaceable printer. The d, e, i, v and
 * w methods print only after setDebug(true).
 */
public class Logger {
    public static boolean debugEnabled;
    public static LogImp defaultPrinter;
    public static LogImp printer;

    static {
        // This is the built-in printer, which writes to android.util.Log. A null args array logs
        // the message unchanged. Calling with no extra arguments passes an empty array rather than
        // null, so the message still goes through String.format and a bare % in it throws.
        Logger.printer = new LogImp() {
            @Override
            public void d(final String s, final String format, final Object... iterable) {
                Log.d(s, (iterable != null) ? String.format(format, iterable) : format);
            }

            @Override
            public void e(final String s, final String format, final Object... iterable) {
                Log.e(s, (iterable != null) ? String.format(format, iterable) : format);
            }

            @Override
            public void i(final String s, final String format, final Object... iterable) {
                Log.i(s, (iterable != null) ? String.format(format, iterable) : format);
            }

            @Override
            public void printErrStackTrace(final String s, final Throwable t, final String str,
                    final Object... iterable) {
                String s2;
                if (iterable != null) {
                    s2 = String.format(str, iterable);
                } else {
                    s2 = str;
                }
                // A null message is printed as an empty string instead of the text "null" before
                // the stack trace.
                if (s2 == null) {
                    s2 = "";
                }
                Log.e(s, s2 + " " + Log.getStackTraceString(t));
            }

            @Override
            public void v(final String s, final String format, final Object... iterable) {
                Log.v(s, (iterable != null) ? String.format(format, iterable) : format);
            }

            @Override
            public void w(final String s, final String format, final Object... iterable) {
                Log.w(s, (iterable != null) ? String.format(format, iterable) : format);
            }
        };
        // defaultPrinter keeps the built-in printer reachable after setPrinterLogImp replaces
        // printer.
        Logger.defaultPrinter = Logger.printer;
    }

    public static void d(final String s, final String s2, final Object... array) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.d(s, s2, array);
        }
    }

    public static void e(final String s, final String s2, final Object... array) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.e(s, s2, array);
        }
    }

    public static void i(final String s, final String s2, final Object... array) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.i(s, s2, array);
        }
    }

    public static void printErrStackTrace(final String s, final Throwable t, final String s2,
            final Object... array) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.printErrStackTrace(s, t, s2, array);
        }
    }

    public static void setDebug(final boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    /**
     * Passing null silences all output, since every method checks printer for null first.
     */
    public static void setPrinterLogImp(final LogImp printer) {
        Logger.printer = printer;
    }

    public static void v(final String s, final String s2, final Object... array) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.v(s, s2, array);
        }
    }

    public static void w(final String s, final String s2, final Object... array) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.w(s, s2, array);
        }
    }

    public interface LogImp {
        void d(String tag, String message, Object... args);

        void e(String tag, String message, Object... args);

        void i(String tag, String message, Object... args);

        void printErrStackTrace(String tag, Throwable throwable, String message, Object... args);

        void v(String tag, String message, Object... args);

        void w(String tag, String message, Object... args);
    }
}
