/*
 * Registers listeners in one process-wide map whose entry key is id plus "|" plus key, with access
 * synchronized on the instance.
 */
package com.netease.newsreader.framework.change;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a listener for each change key pair.
 */
public class ChangeManager {

    private static final ChangeManager INSTANCE = new ChangeManager();
    private final Map<String, Object> listeners = new HashMap<String, Object>();

    public static ChangeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String id, String key, Object listener) {
        // Registering the pair "feed", "refresh" stores under "feed|refresh"; a later register for
        // the same pair replaces the earlier listener.
        listeners.put(id + "|" + key, listener);
    }
}
