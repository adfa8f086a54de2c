package com.netease.newsreader.framework.net.request;

import com.android.volley.VolleyError;

/**
 * Hears how a request ended, on the main thread; requestId tells the requests apart.
 */
public interface IResponseListener<T> {

    void onResponse(int requestId, T response);

    void onErrorResponse(int requestId, VolleyError error);
}
