/*
 * Checks ChangeListenerManager's delivery: changes sent from any thread reach listeners later on
 * the main looper, only for their own key, and stop after unregistering. It also checks that
 * ApplicationActionListener sends pause and resume changes only when the state flips. The listener
 * asserts it runs on the main thread and records key, type, code and data; listen remembers each
 * key so tearDown unregisters from the singleton.
 */
package com.netease.newsreader.framework.change;

import android.os.Looper;

import com.netease.nr.base.activity.ApplicationActionListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeListenerManagerTest {

    private final List<String> heard = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    private final ChangeListenerManager.ChangeListener<Object> listener = new ChangeListenerManager.ChangeListener<Object>() {
        @Override
        public void onChanged(String key, int type, int code, Object data) {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            heard.add(key + "/" + type + "/" + code + "/" + data);
        }
    };

    private void listen(String key) {
        keys.add(key);
        ChangeListenerManager.getInstance().registerChangedListener(key, listener);
    }

    @After
    public void tearDown() {
        for (String key : keys) {
            ChangeListenerManager.getInstance().unregisterChangedListener(key, listener);
        }
    }

    @Test
    public void notifyFromAnyThreadReachesListenersOnMainThread() throws Exception {
        listen("k");
        // Registering the same listener a second time still gives one delivery per change, as the
        // later check shows.
        ChangeListenerManager.getInstance().registerChangedListener("k", listener);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ChangeListenerManager.getInstance().notifyChange("k", 1, 2, "v");
                // The two-argument form arrives with type and code 0.
                ChangeListenerManager.getInstance().notifyChange("k", "w");
                ChangeListenerManager.getInstance().notifyChange("other", "x");
            }
        });
        worker.start();
        worker.join();
        // Nothing runs before the main looper idles, so delivery is posted there, not made on the
        // sender's thread.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[k/1/2/v, k/0/0/w]", heard.toString());

        ChangeListenerManager.getInstance().unregisterChangedListener("k", listener);
        ChangeListenerManager.getInstance().notifyChange("k", "y");
        ChangeListenerManager.getInstance().registerChangedListener("", listener);
        ChangeListenerManager.getInstance().notifyChange("", "z");
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the change after unregistering nor the one on the empty key was heard, so the
        // count stays at 2.
        assertEquals(2, heard.size());
    }

    @Test
    public void appPauseAndResumeAreNotifiedOncePerChange() {
        listen("key_app_pause");
        listen("key_app_resume");
        ApplicationActionListener actions = ApplicationActionListener.getInstance();
        // A first resume, idled and cleared, sets the baseline state.
        actions.onResume(false);
        shadowOf(Looper.getMainLooper()).idle();
        heard.clear();
        // Repeated resume and pause calls count once: one pause with null data, then one resume
        // carrying the first flag given after it, true.
        actions.onResume(false);
        actions.onPause();
        actions.onPause();
        actions.onResume(true);
        actions.onResume(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[key_app_pause/0/0/null, key_app_resume/0/0/true]", heard.toString());
    }
}
