package com.netease.nr.biz.active;

import com.netease.nr.base.config.ConfigDefault;

/**
 * The refresh activity the server runs: 0 none, 1 golden eggs, 2 collecting cards (the stored
 * refresh active type).
 */
public class ActiveConfig {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_GOLDEN_EGG = 1;

    public static boolean isActiveClosed() {
        return ConfigDefault.getRefreshActiveType(TYPE_NONE) == TYPE_NONE;
    }

    public static boolean isGoldenEggMode() {
        return ConfigDefault.getRefreshActiveType(TYPE_NONE) == TYPE_GOLDEN_EGG;
    }
}
