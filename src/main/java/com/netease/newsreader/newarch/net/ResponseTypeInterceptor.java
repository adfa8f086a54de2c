package com.netease.newsreader.newarch.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks the server for answers of one type (e.g. "json") on every request.
 */
public class ResponseTypeInterceptor implements Interceptor {

    private final String responseType;

    public ResponseTypeInterceptor(String responseType) {
        this.responseType = responseType;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/" + responseType)
                .build());
    }
}
