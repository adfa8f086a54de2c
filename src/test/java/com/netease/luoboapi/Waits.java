package com.netease.luoboapi;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper until the condition holds (a runtime exception counts as not yet), while
 * the stand-in servers answer on their threads.
 */
public class Waits {

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // a view or page that is not there yet
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
