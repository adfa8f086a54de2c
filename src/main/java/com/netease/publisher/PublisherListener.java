package com.netease.publisher;

/**
 * Hears the publishes of PublisherManager, by publish id.
 */
public interface PublisherListener {

    /**
     * Upload progress; each file counts 1000.
     */
    void updateProgress(String id, long progress, long total);

    /**
     * @param state   a PublishBean state
     * @param message the server's error text for a failed publish, else null
     */
    void onStateChanged(String id, int state, String message);
}
