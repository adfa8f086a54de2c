package com.netease.publisher;

import com.netease.publisher.bean.PublishBean;

import java.util.ArrayList;

/**
 * Follows the publishes for PublisherManager: keeps its status (STATUS_*) and each publish's
 * state, and tells the publisher listeners.
 */
class LocalListener {

    private final PublisherManager manager;
    private int status = PublisherManager.STATUS_FINISH;

    LocalListener(PublisherManager manager) {
        this.manager = manager;
    }

    int getStatus() {
        return status;
    }

    void onPublishStart(String id) {
        status = PublisherManager.STATUS_PUBLISHING;
        update(id, PublishBean.STATE_PUBLISHING, null);
    }

    /**
     * A publish that went through leaves the stored list; a failed one stays to be restarted.
     */
    void onFinish(String id, boolean success, String message) {
        status = PublisherManager.STATUS_FINISH;
        update(id, success ? PublishBean.STATE_SUCCESS : PublishBean.STATE_FAILED, message);
    }

    private void update(String id, int state, String message) {
        manager.updatePublishBean(id, state);
        for (PublisherListener listener : new ArrayList<>(manager.mListeners)) {
            listener.onStateChanged(id, state, message);
        }
    }
}
