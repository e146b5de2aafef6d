/*
 * Sends log calls through a replaceable LogImp, gated by a static debug flag that starts false, so
 * nothing is printed until setDebug(true) is called. The static initializer installs an
 * implementation that writes to android.util.Log and also keeps it in defaultPrinter, so it can be
 * restored after setPrinterLogImp swaps in another one. Each static method forwards its tag,
 * format and arguments only when a printer is set and debug is on.
 */
package com.cyrabex.clientstat.utils;

import android.util.Log;

public class Logger {
    /**
     * Defaults to false, which silences all levels, errors included.
     */
    public static boolean debugEnabled;
    public static LogImp defaultPrinter;
    public static LogImp printer;

    static {
        // Formatting happens only when the args array is non-null. An empty varargs array is not
        // null, so String.format still runs and any '%' in the message is read as a format
        // specifier.
        Logger.printer = new LogImp() {
            @Override
            public void d(final String tag, final String format, final Object... args) {
                Log.d(tag, (args != null) ? String.format(format, args) : format);
            }

            @Override
            public void e(final String tag, final String format, final Object... args) {
                Log.e(tag, (args != null) ? String.format(format, args) : format);
            }

            @Override
            public void i(final String tag, final String format, final Object... args) {
                Log.i(tag, (args != null) ? String.format(format, args) : format);
            }

            @Override
            public void printErrStackTrace(final String tag, final Throwable t, final String format,
                    final Object... args) {
                String message;
                if (args != null) {
                    message = String.format(format, args);
                } else {
                    message = format;
                }
                // A null message becomes empty so the log line does not begin with the text
                // "null".
                if (message == null) {
                    message = "";
                }
                Log.e(tag, message + " " + Log.getStackTraceString(t));
            }

            @Override
            public void v(final String tag, final String format, final Object... args) {
                Log.v(tag, (args != null) ? String.format(format, args) : format);
            }

            @Override
            public void w(final String tag, final String format, final Object... args) {
                Log.w(tag, (args != null) ? String.format(format, args) : format);
            }
        };
        // Keeps the built-in printer so callers can pass it back to setPrinterLogImp after a
        // replacement.
        Logger.defaultPrinter = Logger.printer;
    }

    public static void d(final String tag, final String format, final Object... args) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.d(tag, format, args);
        }
    }

    /**
     * Error output is gated by debugEnabled like the other levels, so errors are dropped too while
     * debug is off.
     */
    public static void e(final String tag, final String format, final Object... args) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.e(tag, format, args);
        }
    }

    public static void i(final String tag, final String format, final Object... args) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.i(tag, format, args);
        }
    }

    public static void printErrStackTrace(final String tag, final Throwable t, final String format,
            final Object... args) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.printErrStackTrace(tag, t, format, args);
        }
    }

    public static void setDebug(final boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    /**
     * Passing null turns off all output, because every forwarding method checks for a null
     * printer.
     */
    public static void setPrinterLogImp(final LogImp printer) {
        Logger.printer = printer;
    }

    public static void v(final String tag, final String format, final Object... args) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.v(tag, format, args);
        }
    }

    public static void w(final String tag, final String format, final Object... args) {
        if (Logger.printer != null && Logger.debugEnabled) {
            Logger.printer.w(tag, format, args);
        }
    }

    /**
     * Implementations receive the raw format string and arguments and do the formatting
     * themselves.
     */
    public interface LogImp {
        void d(String tag, String message, Object... args);

        void e(String tag, String message, Object... args);

        void i(String tag, String message, Object... args);

        void printErrStackTrace(String tag, Throwable throwable, String message, Object... args);

        void v(String tag, String message, Object... args);

        void w(String tag, String message, Object... args);
    }
}
