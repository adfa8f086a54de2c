/*
 * Builds, but does not send, a GET request for one photo set, whose parser turns the answer into a
 * PicSetBean.
 */
package com.netease.nr.biz.pics;

import com.android.volley.Request;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.parser.IParseNetwork;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.nr.biz.pics.bean.PicSetBean;

import org.json.JSONObject;

/**
 * The news server's photo set request.
 */
public class PicRequestFactory {

    public static BaseRequest<PicSetBean> createPicSetRequest(String channel, String setId) {
        // For channel "0001" and setId "123" the URL is BASE_URL + "photo/api/set/0001/123.json";
        // neither value is encoded.
        return new BaseRequest<PicSetBean>(Request.Method.GET, UrlConstants.BASE_URL + "photo/api/set/" + channel
                + "/" + setId + ".json", new IParseNetwork<PicSetBean>() {
            @Override
            public PicSetBean parseNetworkResponse(String response) {
                try {
                    return PicSetBean.fromJson(new JSONObject(response));
                } catch (Exception e) {
                    // Any JSON error gives a null bean instead of an exception.
                    return null;
                }
            }
        }) {
        };
    }
}
