/*
 * Static logging helpers that all funnel into print, which writes one entry to the Android system
 * log at the chosen priority. Many methods are aliases for the same level. trace, verbose and dump
 * use VERBOSE, and the debug variants use DEBUG. i, info, note and notice use INFO, while w and
 * warn use WARN. e and error use ERROR, and fatal uses ASSERT. Variants that take a Throwable
 * append its stack trace to the message.
 */
package cn.jiguang.log;

import android.util.Log;

/**
 * The SDK's log: each level writes to the system log under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    private static void print(int priority, String tag, String msg, Throwable t) {
        // String.valueOf turns a null message into the text null instead of failing.
        String text = String.valueOf(msg);
        if (t != null) {
            // The stack trace follows a newline, so message and trace go out as a single log
            // entry.
            text = text + '\n' + Log.getStackTraceString(t);
        }
        // A null tag is logged as an empty tag.
        Log.println(priority, tag == null ? "" : tag, text);
    }

    public static void trace(String tag, String msg) {
        // Same level and output as verbose.
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable t) {
        print(Log.VERBOSE, tag, msg, t);
    }

    public static void dump(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable t) {
        print(Log.DEBUG, tag, msg, t);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        // Same as debug with a Throwable.
        print(Log.DEBUG, tag, msg, t);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void infoWithThrowable(String tag, String msg, Throwable t) {
        print(Log.INFO, tag, msg, t);
    }

    public static void note(String tag, String msg) {
        // note and notice both log at INFO, the same as info.
        print(Log.INFO, tag, msg, null);
    }

    public static void notice(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void notice(String tag, String msg, Throwable t) {
        print(Log.INFO, tag, msg, t);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public static void fatal(String tag, String msg) {
        // ASSERT is the highest Android log priority.
        print(Log.ASSERT, tag, msg, null);
    }
}
