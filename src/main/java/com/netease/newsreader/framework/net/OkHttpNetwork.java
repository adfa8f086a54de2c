/*
 * Volley calls performRequest on a network thread for each queued request. It turns the request
 * into an OkHttp call, runs it on the client NetworkInit builds, and wraps the status, body and
 * headers in a NetworkResponse. Non-2xx statuses and IO failures become Volley errors.
 */
package com.netease.newsreader.framework.net;

import android.util.Log;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.netease.newsreader.framework.net.config.FlagConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the requests of the queue over HTTP with the app's client.
 */
class OkHttpNetwork implements Network {

    private static final String TAG = "OkHttpNetwork";

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // header replaces any earlier value of the same name, so each name is sent once.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        // The content type comes from the request; with no body, no RequestBody is made.
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            case Request.Method.POST:
                // OkHttp refuses POST and PUT without a body, so an empty one is sent instead.
                builder.post(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.PUT:
                builder.put(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.DELETE:
                // DELETE accepts a null body, so none is substituted.
                builder.delete(requestBody);
                break;
            // Any other method, for example HEAD, is sent as a GET.
            default:
                builder.get();
                break;
        }
        OkHttpClient client = NetworkInit.getClient();
        Response response = null;
        try {
            response = client.newCall(builder.build()).execute();
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                // header returns only the last value, so repeated headers such as Set-Cookie keep
                // one value.
                headers.put(name, response.header(name));
            }
            byte[] data = response.body() != null ? response.body().bytes() : new byte[0];
            // Logged only when the flag is enabled and OPTION_NET_DEBUG is set in its options.
            if (FlagConfig.hasOption(FlagConfig.OPTION_NET_DEBUG)) {
                Log.d(TAG, request.getUrl() + " -> " + response.code());
            }
            NetworkResponse networkResponse = new NetworkResponse(response.code(), data, headers, false);
            // A 404, for example, throws ServerError carrying the body, so the request's error
            // path can still read it.
            if (response.code() < 200 || response.code() > 299) {
                throw new ServerError(networkResponse);
            }
            return networkResponse;
        } catch (IOException e) {
            // Timeouts and connection failures, which OkHttp reports as IOException, all end up as
            // NoConnectionError.
            throw new NoConnectionError(e);
        } finally {
            if (response != null) {
                // Closing releases the connection; the body has already been read into data.
                response.close();
            }
        }
    }
}
