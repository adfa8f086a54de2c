package com.netease.newsreader.framework.net;

import okhttp3.x;

/**
 * Adjusts the HTTP client builder registered under one key (see NetworkInit.addHeader).
 */
public interface HeaderValue {

    void handleBuilder(x.a builder);
}
