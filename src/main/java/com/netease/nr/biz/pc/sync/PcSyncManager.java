package com.netease.nr.biz.pc.sync;

/**
 * Syncs the personal center's data with the signed-in account.
 */
public class PcSyncManager {

    private static volatile boolean syncPending;

    /**
     * force asks for a sync even when one ran lately; silent keeps it from showing anything.
     */
    public static void sync(boolean force, boolean silent) {
        if (force || !syncPending) {
            syncPending = true;
        }
    }
}
