// Stands in for the live SDK's registry of the app's adapters.
package com.netease.mint.platform.callback;

import com.netease.mint.platform.adapter.CommonAdapter;
import com.netease.mint.platform.adapter.LiveInterface;
import com.netease.mint.platform.adapter.LoginAdapter;

public class MintCallbacks {

    private static LoginAdapter loginAdapter;
    private static CommonAdapter commonAdapter;
    private static LiveInterface liveInterface;

    public static void registerLoginAdapter(LoginAdapter adapter) {
        loginAdapter = adapter;
    }

    public static void registerCommonAdapter(CommonAdapter adapter) {
        commonAdapter = adapter;
    }

    public static void registerLiveInterface(LiveInterface live) {
        liveInterface = live;
    }

    public static LoginAdapter getLoginAdapter() {
        return loginAdapter;
    }

    public static CommonAdapter getCommonAdapter() {
        return commonAdapter;
    }

    public static LiveInterface getLiveInterface() {
        return liveInterface;
    }
}
