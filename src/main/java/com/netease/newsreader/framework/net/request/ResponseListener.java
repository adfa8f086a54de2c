package com.netease.newsreader.framework.net.request;

import com.android.volley.VolleyError;

/**
 * A response listener for which a failed request answers null.
 */
public abstract class ResponseListener<T> implements IResponseListener<T> {

    @Override
    public void onErrorResponse(int requestId, VolleyError error) {
        onResponse(requestId, null);
    }
}
