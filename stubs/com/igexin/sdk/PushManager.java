// Stands in for the Getui push SDK's push manager: plain, it only keeps whether push is turned on.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private boolean initialized;
    private boolean turnedOn;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context) {
        initialized = true;
    }

    /**
     * Push is turned on only once the SDK is initialized.
     */
    public synchronized void turnOnPush(Context context) {
        turnedOn = initialized;
    }

    public synchronized void turnOffPush(Context context) {
        turnedOn = false;
    }

    public synchronized boolean isPushTurnedOn(Context context) {
        return turnedOn;
    }
}
