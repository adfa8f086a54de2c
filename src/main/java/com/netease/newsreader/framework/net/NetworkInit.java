package com.netease.newsreader.framework.net;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.netease.newsreader.framework.net.config.NetworkConfig;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.IResponseListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

/**
 * The app's request queue. Requests go out on the configured number of threads through one HTTP
 * client, which every registered builder handler has adjusted.
 */
public class NetworkInit {

    private static final int DEFAULT_THREAD_COUNT = 4;

    private static RequestQueue requestQueue;
    private static final Map<String, HeaderValue> builderHandlers = new LinkedHashMap<>();
    private static OkHttpClient client;

    public static synchronized void init(Application application, NetworkConfig config) {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        int threads = config != null && config.getThreadCount() > 0 ? config.getThreadCount() : DEFAULT_THREAD_COUNT;
        requestQueue = new RequestQueue(new NoCache(), new OkHttpNetwork(), threads);
        requestQueue.start();
    }

    /**
     * Registers the handler under its key (a later one replaces it); the client is made anew
     * with all handlers.
     */
    public static synchronized void addHeader(String key, HeaderValue handler) {
        builderHandlers.put(key, handler);
        client = null;
    }

    static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (HeaderValue handler : builderHandlers.values()) {
                handler.handleBuilder(builder);
            }
            client = builder.build();
        }
        return client;
    }

    public static <T> Request<T> addRequest(Request<T> request) {
        return requestQueue.add(request);
    }

    /**
     * Cancels every waiting or running request with that tag; their listeners hear nothing.
     */
    public static void cancelAll(Object tag) {
        if (requestQueue != null && tag != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Sends the request and waits for its result: null when it fails. The result is delivered on
     * the main thread, so this must be called on another thread.
     */
    public static <T> T execute(final BaseRequest<T> request) {
        final CountDownLatch done = new CountDownLatch(1);
        final List<T> result = new ArrayList<T>(1);
        request.setResponseListener(new IResponseListener<T>() {
            @Override
            public void onResponse(int requestId, T response) {
                result.add(response);
                done.countDown();
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
                done.countDown();
            }
        });
        final RequestQueue queue = requestQueue;
        RequestQueue.RequestFinishedListener<T> finished = new RequestQueue.RequestFinishedListener<T>() {
            @Override
            public void onRequestFinished(Request<T> finishedRequest) {
                if (finishedRequest == request) {
                    done.countDown();
                }
            }
        };
        queue.addRequestFinishedListener(finished);
        addRequest(request);
        try {
            done.await();
        } catch (InterruptedException e) {
            request.cancel();
            Thread.currentThread().interrupt();
        } finally {
            queue.removeRequestFinishedListener(finished);
        }
        return result.isEmpty() ? null : result.get(0);
    }
}
