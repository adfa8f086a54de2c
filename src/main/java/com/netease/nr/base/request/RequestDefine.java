package com.netease.nr.base.request;

import android.net.Uri;

import com.android.volley.Request;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.util.sysinfo.SystemUtils;

/**
 * Requests of the app's own services.
 */
public class RequestDefine {

    /**
     * Asks the update service for the latest release, telling it the installed version and the
     * channel.
     */
    public static RequestParams buildCheckUpdateRequest() {
        String url = Uri.parse(UrlConstants.BASE_URL + "update/check").buildUpon()
                .appendQueryParameter("version", SystemUtils.getAppVersion())
                .appendQueryParameter("channel", SystemUtils.getChannelId())
                .build().toString();
        return new RequestParams(Request.Method.GET, url, null);
    }
}
