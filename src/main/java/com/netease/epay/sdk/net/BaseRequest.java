/*
 * Sends one JSON POST per startRequest on a new background thread and hands the reply text back on
 * the main thread. startRequest adds token and device to params and serializes them, then post
 * does the HTTP exchange. deliver passes the result to the current listener, or parks it on a page
 * whose state is saved. Any exception becomes the NETWORK_ERROR text, so a listener gets a string,
 * never an exception.
 */
package com.netease.epay.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 钱包接口请求: 以 JSON 向 SdkConfig.serverUrl + 接口名 POST 参数, 应答在主线程交给监听者
 */
public class BaseRequest {
    /**
     * Parses to retCode -1 with the network-error message, the same values BaseResponse uses by
     * default for unreadable text.
     */
    static final String NETWORK_ERROR = "{\"retCode\":\"-1\",\"retDesc\":\"网络异常，请稍后重试\"}";

    private final boolean withToken;
    private final boolean withDevice;
    /**
     * Filled by subclasses such as HttpTask before startRequest; later changes are not sent
     * because the body is serialized there.
     */
    final JSONObject params = new JSONObject();
    private volatile IOnResponseListener listener;
    /**
     * Bound to the main looper so deliver and the listener callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param withToken 是否带上会话令牌
     */
    public BaseRequest(boolean withToken) {
        this(withToken, true);
    }

    /**
     * @param withToken  是否带上会话令牌
     * @param withDevice 是否带上设备信息
     */
    public BaseRequest(boolean withToken, boolean withDevice) {
        this.withToken = withToken;
        this.withDevice = withDevice;
    }

    public void startRequest(final String url, IOnResponseListener responseListener) {
        // Replaces any earlier listener; removeResponseListener clears it, so deliver drops a
        // reply that arrives afterwards.
        listener = responseListener;
        try {
            if (withToken)
                params.put("token", GlobalConfig.token);
            if (withDevice)
                params.put("device", android.os.Build.MODEL);
        } catch (JSONException e) {
            LogUtil.e("请求参数错误", e);
        }
        // Serialized on the calling thread before the worker starts, so the worker thread never
        // reads params.
        final String body = params.toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = post(SdkConfig.serverUrl + url, body);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(response);
                    }
                });
            }
        }).start();
    }

    /**
     * 页面销毁时调用, 之后到达的应答不再交付
     */
    public void removeResponseListener() {
        listener = null;
    }

    void deliver(String response) {
        IOnResponseListener l = listener;
        if (l == null)
            return;
        // When the page has saved its state, the listener and reply are stored on the page instead
        // of being called, for the page to deliver later.
        if (l.activity != null && l.activity.stateSaved) {
            l.activity.pendingListener = l;
            l.activity.pendingResponse = response;
        } else {
            l.response(response);
        }
    }

    static String post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 15 seconds, which ends in the catch and returns
            // NETWORK_ERROR.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // A status of 400 or above reads the error stream, so a server error body is still
            // returned and parsed; a null error stream gives an empty string, which BaseResponse
            // reads as retCode -1.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0)
                bytes.write(buf, 0, n);
            if (in != null)
                in.close();
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.e("请求失败:" + url, e);
            return NETWORK_ERROR;
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            if (conn != null)
                conn.disconnect();
        }
    }
}
