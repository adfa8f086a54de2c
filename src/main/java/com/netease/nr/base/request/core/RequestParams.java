/*
 * Holds what is needed to send one request. The method, URL and form fields are fixed at
 * construction, and setBody can add a raw body with its content type later. The static build makes
 * the device-info GET, with its values as query parameters and no form fields. The getters hand
 * back the stored references as they are.
 */
package com.netease.nr.base.request.core;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.util.sysinfo.SystemUtils;

import java.util.Map;

/**
 * What a request sends: method (com.android.volley.Request.Method), URL, form fields, or a raw
 * body with its content type.
 */
public class RequestParams {

    private final int method;
    private final String url;
    private final Map<String, String> params;
    private byte[] body;
    private String bodyContentType;

    public RequestParams(int method, String url, Map<String, String> params) {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    /**
     * 设备信息上报：设备号、系统版本、机型、应用版本和渠道，以 GET 参数发往新闻服务端
     */
    public static RequestParams build(Context context) {
        // appendQueryParameter percent-encodes each value, so a model name containing a space is
        // sent with it encoded.
        String url = Uri.parse(UrlConstants.BASE_URL + "device/info").buildUpon()
                .appendQueryParameter("deviceId", SystemUtils.getDeviceId())
                .appendQueryParameter("osVersion", String.valueOf(SystemUtils.getOSVersion()))
                .appendQueryParameter("model", SystemUtils.getPhoneModel())
                .appendQueryParameter("appVersion", SystemUtils.getAppVersion())
                .appendQueryParameter("channel", SystemUtils.getChannelId())
                .build().toString();
        // A GET carries its data in the URL, so the form fields are null.
        return new RequestParams(Request.Method.GET, url, null);
    }

    /**
     * Returns this so it can be chained after the constructor; a second call replaces both the
     * body and its type.
     */
    public RequestParams setBody(byte[] body, String contentType) {
        this.body = body;
        this.bodyContentType = contentType;
        return this;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyContentType() {
        return bodyContentType;
    }
}
