/*
 * Times each request from its hand-off down the chain until the answer arrives, then logs method,
 * url, status code and elapsed milliseconds; the response is passed back untouched.
 */
package com.netease.newsreader.newarch.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs every request with its answer's code and time (debug builds).
 */
public class DebugInterceptor implements Interceptor {

    private static final String TAG = "DebugInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // If proceed throws, nothing is logged and the exception reaches the caller.
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " in "
                + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
