package cn.jiguang.c.f;

import cn.jiguang.c.storage.ConfigStore;

/**
 * The pair of ids a session report carries: the uid and the registration id.
 */
public final class IdProvider {

    private IdProvider() {
    }

    public static String getIdPair() {
        return ConfigStore.getUid() + "|" + ConfigStore.getRegistrationId();
    }
}
