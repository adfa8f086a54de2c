/*
 * Builds a GET request for the profile with the stored account and token, queues it with the
 * network layer and returns it. The response listener stores the profile through saveProfile when
 * asked and passes a result code to the callback. saveProfile copies each field into the account
 * store.
 */
package com.netease.nr.biz.pc.main;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.IResponseListener;
import com.netease.newsreader.framework.net.request.parser.IParseNetwork;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.request.CommonRequest;
import com.netease.newsreader.newarch.utils.ProcessCallBack;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.nr.biz.pc.main.bean.BeanProfile;
import com.netease.util.data.ResultData;

/**
 * Loads the signed-in user's profile from the news API.
 */
public class ProfileManager {

    /**
     * Sends the request at once. With save, a loaded profile is stored and the account listeners
     * hear it, on the main thread. The callback gets code 0 with the profile, or code 1 when the load failed.
     */
    public static CommonRequest<BeanProfile> loadProfile(Context context, String snsType, final boolean save, final ProcessCallBack.CallBack<BeanProfile> callBack) {
        // appendQueryParameter encodes each value, so the URL reads as BASE_URL +
        // "uc/api/profile.json?account=...&token=...&type=..." whatever characters the account or
        // token hold.
        String url = Uri.parse(UrlConstants.BASE_URL + "uc/api/profile.json").buildUpon()
                .appendQueryParameter("account", AccountModel.getAccount())
                .appendQueryParameter("token", AccountModel.getToken())
                .appendQueryParameter("type", snsType).build().toString();
        CommonRequest<BeanProfile> request = new CommonRequest<BeanProfile>(new RequestParams(Request.Method.GET, url, null), new IParseNetwork<BeanProfile>() {
            @Override
            public BeanProfile parseNetworkResponse(String response) {
                return JsonUtils.fromJson(response, BeanProfile.class);
            }
        });
        request.setResponseListener(new IResponseListener<BeanProfile>() {
            @Override
            public void onResponse(int requestId, BeanProfile response) {
                // A null parse result counts as a failure: nothing is saved, and the callback gets
                // code 1 with null.
                if (response != null && save) {
                    saveProfile(response);
                }
                ProcessCallBack.postResult(callBack, ResultData.create(response == null ? 1 : 0, response));
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
                // Network and server errors carry no profile, so they end as code 1 with null, the
                // same as an empty answer.
                ProcessCallBack.postResult(callBack, ResultData.create(1, null));
            }
        });
        // The request is queued here, so the caller gets back a request that has already been
        // sent.
        NetworkInit.addRequest(request);
        return request;
    }

    private static void saveProfile(BeanProfile profile) {
        AccountModel.saveUserId(profile.getUserId());
        AccountModel.saveNickname(profile.getNick());
        AccountModel.saveHeadImg(profile.getHead());
        AccountModel.saveInfo(profile.getLevel(), profile.getPoint(), profile.getMargin(), profile.getTitle());
        // VIP is written only when the answer has it, so a profile without it leaves the stored
        // setting as it was.
        if (profile.getVip() != null) {
            ConfigDefault.setAccountVIP(profile.getVip());
        }
        AccountModel.updateProfile(profile);
    }
}
