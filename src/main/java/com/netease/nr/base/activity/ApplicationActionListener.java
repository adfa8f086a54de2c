/*
 * Turns app-level pause and resume calls into change notifications under two keys, and ignores
 * repeats, so pause and resume notifications alternate. A listener registers once and receives
 * both keys, then tells them apart with isPause and isResume.
 */
package com.netease.nr.base.activity;

import com.netease.newsreader.framework.change.ChangeListenerManager;

/**
 * App onResume - onPause 时监听
 */
public class ApplicationActionListener  {

    private static ApplicationActionListener instance;
    /**
     * Static, so the repeat guard is shared by all callers; it starts unpaused, so an onResume
     * before any onPause sends nothing.
     */
    private static boolean paused = false;

    private ApplicationActionListener() {

    }

    public static synchronized ApplicationActionListener getInstance() {
        if (instance == null) {
            instance = new ApplicationActionListener();
        }
        return instance;
    }

    public void registerChangedListener(ChangeListenerManager.ChangeListener listener) {
        ChangeListenerManager.getInstance().registerChangedListener(KEY_APP_PAUSE, listener);
        ChangeListenerManager.getInstance().registerChangedListener(KEY_APP_RESUME, listener);
    }

    public void unregisterChangedListener(ChangeListenerManager.ChangeListener listener) {
        ChangeListenerManager.getInstance().unregisterChangedListener(KEY_APP_PAUSE, listener);
        ChangeListenerManager.getInstance().unregisterChangedListener(KEY_APP_RESUME, listener);
    }

    public void onPause() {
        if (paused) {
            return;
        }

        paused = true;
        ChangeListenerManager.getInstance().notifyChange(KEY_APP_PAUSE, null);
    }

    private static final String KEY_APP_PAUSE = "key_app_pause";

    public void onResume(boolean uiReset) {
        if (!paused) {
            return;
        }

        paused = false;
        // uiReset travels as the notification data; BaseApplication sends no resume event when it
        // is true.
        ChangeListenerManager.getInstance().notifyChange(KEY_APP_RESUME, uiReset);
    }

    public static boolean isPause(String key) {
        return KEY_APP_PAUSE.equals(key);
    }

    private static final String KEY_APP_RESUME = "key_app_resume";

    public static boolean isResume(String key) {
        return KEY_APP_RESUME.equals(key);
    }

}
