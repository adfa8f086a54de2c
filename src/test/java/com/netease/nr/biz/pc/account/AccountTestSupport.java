package com.netease.nr.biz.pc.account;

import android.os.Looper;

import com.netease.nr.base.config.ConfigDefault;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * resetAccount leaves the account signed out with no sign-in key (the store outlives a test);
 * waitFor runs the main looper until the condition holds (10 s at most) while requests go out on
 * their own threads.
 */
public class AccountTestSupport {

    public static void resetAccount() {
        ConfigDefault.removeAccount();
        ConfigDefault.removeAccountToken();
        ConfigDefault.removeAccountBindType();
        ConfigDefault.removeUserId();
        ConfigDefault.removeAccountNickName();
        ConfigDefault.removeAccountHeadImg();
        ConfigDefault.removeAccountLevel();
        ConfigDefault.removeAccountVIP();
        ConfigDefault.setAccountInitD("");
        ConfigDefault.setAccountInitKey("");
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.call());
    }
}
