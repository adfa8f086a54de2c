package com.netease.newsreader.framework.net;

import okhttp3.OkHttpClient;

/**
 * Adjusts the HTTP client builder registered under one key (see NetworkInit.addHeader).
 */
public interface HeaderValue {

    void handleBuilder(OkHttpClient.Builder builder);
}
