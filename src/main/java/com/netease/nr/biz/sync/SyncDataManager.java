package com.netease.nr.biz.sync;

/**
 * Keeps the synced data (favorites, reading history) tied to the signed-in account: a sign-in or
 * sign-out makes the next sync start over.
 */
public class SyncDataManager {

    private static volatile long accountChangedTime;
    private static volatile boolean loggedIn;

    public static void onAccountChanged(boolean login) {
        loggedIn = login;
        accountChangedTime = System.currentTimeMillis();
    }
}
