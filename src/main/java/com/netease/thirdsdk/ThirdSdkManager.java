package com.netease.thirdsdk;

/**
 * Keeps the state the app's third-party SDKs share: whether they were set up and the signed-in
 * account.
 */
public class ThirdSdkManager {

    private static boolean initialized;
    private static String account;

    public static void init() {
        initialized = true;
    }

    public static void setAccount(String account) {
        ThirdSdkManager.account = account;
    }
}
