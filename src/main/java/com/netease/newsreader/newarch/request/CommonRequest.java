/*
 * Adapts a RequestParams to the base request: the method and url go to the super constructor, and
 * the params' form map, body and content type are handed out when the base request asks for them.
 * Where the params give no body or content type, the base request's own is used instead.
 */
package com.netease.newsreader.newarch.request;

import com.android.volley.AuthFailureError;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.parser.IParseNetwork;
import com.netease.nr.base.request.core.RequestParams;

import java.util.Map;

/**
 * A request sending what its RequestParams hold.
 */
public class CommonRequest<T> extends BaseRequest<T> {

    private final RequestParams params;

    public CommonRequest(RequestParams params, IParseNetwork<T> parser) {
        super(params.getMethod(), params.getUrl(), parser);
        this.params = params;
    }

    /**
     * A GET of the url whose answer reaches the listener.
     */
    public CommonRequest(String url, IParseNetwork<T> parser,
            com.netease.newsreader.framework.net.request.IResponseListener<T> listener) {
        this(new RequestParams(com.android.volley.Request.Method.GET, url, null), parser);
        // The listener is set only after construction, because the call to this(...) must come
        // first.
        setResponseListener(listener);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params.getParams();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A body held in the params takes precedence; only a null one defers to the base request.
        if (params.getBody() != null) {
            return params.getBody();
        }
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        // The same rule as for the body: a null content type in the params falls back to the base
        // request.
        if (params.getBodyContentType() != null) {
            return params.getBodyContentType();
        }
        return super.getBodyContentType();
    }
}
