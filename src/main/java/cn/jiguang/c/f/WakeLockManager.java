/*
 * Keeps one wake lock reference in a single shared instance for callers to set and read. It never
 * acquires or releases the lock itself.
 */
package cn.jiguang.c.f;

import android.os.PowerManager;

/**
 * Holds the SDK's one wake lock between acquire and release.
 */
public final class WakeLockManager {
    private static final WakeLockManager instance = new WakeLockManager();
    /**
     * This is null until setWakeLock is called.
     */
    private PowerManager.WakeLock wakeLock;

    private WakeLockManager() {
    }

    public static WakeLockManager getInstance() {
        return instance;
    }

    public final PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    public final void setWakeLock(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }
}
