package com.netease.newsreader.framework.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.netease.newsreader.framework.net.request.parser.IParseNetwork;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A request of the app's network layer (NetworkInit). On a network thread the answer's text goes
 * through the parser, then through the data handler; the result, or the error, then reaches the
 * response listener on the main thread. Answers are not cached.
 */
public abstract class BaseRequest<T> extends Request<T> {

    private final IParseNetwork<T> parser;
    private IDataHandler<T> dataHandler;
    private IResponseListener<T> responseListener;

    public BaseRequest(int method, String url, IParseNetwork<T> parser) {
        super(method, url, null);
        this.parser = parser;
        setShouldCache(false);
    }

    public void setDataHandler(IDataHandler<T> dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void setResponseListener(IResponseListener<T> responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, charset(response.headers));
            T data = parser == null ? null : parser.parseNetworkResponse(text);
            if (dataHandler != null) {
                data = dataHandler.processData(data);
            }
            return Response.success(data, null);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (responseListener != null) {
            responseListener.onResponse(getSequence(), response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (responseListener != null) {
            responseListener.onErrorResponse(getSequence(), error);
        }
    }

    /**
     * The charset the Content-Type names, UTF-8 when it names none.
     */
    private static Charset charset(Map<String, String> headers) {
        String contentType = null;
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                    contentType = entry.getValue();
                }
            }
        }
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && "charset".equalsIgnoreCase(pair[0]) && Charset.isSupported(pair[1])) {
                    return Charset.forName(pair[1]);
                }
            }
        }
        return Charset.forName("UTF-8");
    }

    /**
     * Works on the parsed result on the network thread; what it returns is delivered.
     */
    public interface IDataHandler<T> {
        T processData(T data);
    }
}
