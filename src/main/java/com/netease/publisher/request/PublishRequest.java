/*
 * Form request sent to the publish server. The constructor takes the method (the config's type),
 * URL and timeout from RequestConfig, sets a single-attempt retry policy and copies the config's
 * parameters into an ordered map. setPublishParams then adds the publish fields to that same map,
 * which getParams returns as the body, while headers come from the config.
 */
package com.netease.publisher.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.netease.newsreader.framework.net.params.KeyValuePair;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.ResponseListener;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.publisher.bean.PublishResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The publish request: the config's method (its type), URL, headers, parameters and timeout,
 * plus the publish parameters type, content, picUrl and videoUrl.
 */
public class PublishRequest extends BaseRequest<PublishResponse> {

    private final RequestConfig config;
    /**
     * Insertion order is kept: config parameters come first, then the publish fields. A publish
     * key that the config already has is overwritten but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public PublishRequest(RequestConfig config, ResponseParser<PublishResponse> parser, ResponseListener<PublishResponse> listener) {
        super(config.getType(), config.getUrl(), parser);
        this.config = config;
        setResponseListener(listener);
        // Zero retries with backoff 1 means one attempt using the config's timeout, so Volley
        // never resends a publish after a timeout.
        setRetryPolicy(new DefaultRetryPolicy(config.getTimeout(), 0, 1f));
        for (KeyValuePair pair : config.getParams()) {
            params.put(pair.getKey(), pair.getValue());
        }
    }

    /**
     * @param type 1 for a video, 0 otherwise
     */
    public void setPublishParams(int type, String content, String picUrl, String videoUrl) {
        // Call before the request is queued, since getParams reads the map when the body is built;
        // a second call replaces the four values.
        params.put("type", String.valueOf(type));
        params.put("content", content);
        params.put("picUrl", picUrl);
        params.put("videoUrl", videoUrl);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Without config headers an empty map is sent, never null.
        return config.getHeaders() == null ? new HashMap<String, String>() : config.getHeaders();
    }
}
