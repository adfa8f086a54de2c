package com.netease.nr.base.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.netease.newsreader.framework.net.request.RequestParam;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.util.data.MapUtils;
import com.netease.util.encrypt.EncryptUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the app's requests. The account (URS) requests carry the init id in the clear and their
 * other fields in "params", encrypted with the init key.
 */
public class RequestFactory {

    public static RequestParams createAccountInitRequest() {
        return new RequestParams(Request.Method.GET, UrlConstants.URS_URL + "services/initMobApp", null);
    }

    public static RequestParams createLoginRequest(String id, String key, String username, String password) {
        return ursRequest("services/safeUserLoginForMob", id, key, "username=" + username + "&password=" + password);
    }

    public static RequestParams createCheckTokenRequest(String id, String key, String account, String token) {
        return ursRequest("services/checkToken", id, key, "username=" + account + "&token=" + token);
    }

    /**
     * Null when not signed in.
     */
    public static RequestParams createLogoutRequest(String id, String key, String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        return ursRequest("services/safeLogout", id, key, "token=" + token);
    }

    public static RequestParams createTokenToTicketRequest(String token, String key, String id) {
        return ursRequest("services/exchangeTicket", id, key, "token=" + token);
    }

    /**
     * Trades the bound SNS account of the type for an account of ours; null when that SNS account
     * is not bound.
     */
    public static RequestParams createExchangeTokenRequest(Context context, int type, String key, String id) {
        String snsType = SnsAccountUtil.getSnsType(type);
        Map<String, Object> info = SnsAccountUtil.getSnsInfo(context, snsType);
        String accessToken = MapUtils.getString(info, "access_token");
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        return ursRequest("services/exchangeToken", id, key, "type=" + snsType + "&access_token=" + accessToken);
    }

    private static RequestParams ursRequest(String path, String id, String key, String fields) {
        byte[] encrypted;
        try {
            encrypted = EncryptUtils.encrypt(fields.getBytes("utf-8"), EncryptUtils.decode(key));
        } catch (UnsupportedEncodingException e) {
            encrypted = null;
        }
        if (TextUtils.isEmpty(id) || encrypted == null) {
            return null;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("params", EncryptUtils.encode(encrypted));
        return new RequestParams(Request.Method.POST, UrlConstants.URS_URL + path, params);
    }

    /**
     * A GET of the url with the params appended as its query; a null value is sent empty.
     */
    public static RequestParams createRequest(String url, List<RequestParam> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (RequestParam param : params) {
                builder.appendQueryParameter(param.getName(), param.getValue() == null ? "" : param.getValue());
            }
        }
        return new RequestParams(Request.Method.GET, builder.build().toString(), null);
    }
}
