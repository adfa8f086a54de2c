/*
 * Checks that ActivityLifecycleManager reports an activity to its listener as shown when it starts
 * up, and as hidden only once it stops. Adding the same listener twice must still give a single
 * call per event.
 */
package com.netease.nr.base.activity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleManagerTest {

    @Test
    public void shownAndHiddenActivitiesReachTheListenerOnce() {
        final List<String> calls = new ArrayList<String>();
        ActivityListener listener = new ActivityListener() {
            @Override
            public void onActivityShown(Activity activity) {
                calls.add("shown");
            }

            @Override
            public void onActivityHidden(Activity activity) {
                calls.add("hidden");
            }
        };
        ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addListener(listener);
        // This is the second add of the same instance; the single "shown" entry below means the
        // duplicate is ignored.
        manager.addListener(listener);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals("[shown]", calls.toString());
        // Pausing alone must not count as hidden; only stop does.
        controller.pause();
        assertEquals(1, calls.size());
        controller.stop();
        assertEquals("[shown, hidden]", calls.toString());
    }
}
