// Stands in for the JPush client API: plain, it only keeps whether push is stopped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static boolean stopped = true;

    public static synchronized void init(Context context) {
        if (!initialized) {
            initialized = true;
            stopped = false;
        }
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    /**
     * Push resumes only once the SDK is initialized.
     */
    public static synchronized void resumePush(Context context) {
        stopped = !initialized;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }
}
