package com.netease.nr.biz.sns.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nr.biz.sns.util.base.SnsLoginListener;
import com.netease.nr.biz.sns.util.base.SnsPresenter;
import com.netease.nr.biz.sns.util.sina.SinaAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The bound SNS accounts, one stored map per type ("sina", "qq"): access_token, uid, nick_name,
 * profile_img and what else the vendor gave. A type with an access token is bound.
 */
public class SnsAccountUtil {

    public static final int TYPE_SINA = 1;
    public static final int TYPE_QQ = 2;

    private static final String PREFS = "sns_account";

    /**
     * The type name for a numeric login type; "" for an unknown one.
     */
    public static String getSnsType(int type) {
        switch (type) {
            case TYPE_SINA:
                return "sina";
            case TYPE_QQ:
                return "qq";
            default:
                return "";
        }
    }

    /**
     * A copy of the stored info, or null when none is stored.
     */
    public static Map<String, Object> getSnsInfo(Context context, String type) {
        String json = prefs(context).getString(type, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            return null;
        }
        return map;
    }

    public static void saveSnsInfo(Context context, String type, Map<String, Object> info) {
        prefs(context).edit().putString(type, new JSONObject(info).toString()).apply();
    }

    public static boolean isBound(Context context, String type) {
        Map<String, Object> info = getSnsInfo(context, type);
        return info != null && info.get("access_token") != null && !TextUtils.isEmpty(String.valueOf(info.get("access_token")));
    }

    /**
     * The presenter for the type, or null for a type that cannot be authorized.
     */
    public static SnsPresenter createPresenter(Context context, String type, SnsLoginListener listener) {
        if ("sina".equals(type)) {
            return new SinaAuthHelper(context, listener);
        }
        return null;
    }

    /**
     * The info of the first bound account (sina, then qq), or null when none is bound.
     */
    public static Map<String, Object> getCurrentAccountInfo(Context context) {
        for (String type : new String[]{"sina", "qq"}) {
            if (isBound(context, type)) {
                return getSnsInfo(context, type);
            }
        }
        return null;
    }

    /**
     * The account an info map describes: its nick name and head picture. Null for a null map.
     */
    public static AccountInfo getMapPara(Map<String, Object> info) {
        if (info == null) {
            return null;
        }
        Object name = info.get("nick_name");
        Object icon = info.get("profile_img");
        return new AccountInfo(name == null ? null : String.valueOf(name), icon == null ? null : String.valueOf(icon));
    }

    /**
     * Removes every stored account.
     */
    public static void deleteAllAccount(Context context) {
        prefs(context).edit().clear().apply();
    }

    /**
     * Keeps the arguments of one share type under its number; null arguments are left out.
     */
    public static void putShareTypeArgs(Bundle args, HashMap<String, Bundle> shareTypeArgs, int shareType) {
        if (args != null && shareTypeArgs != null) {
            shareTypeArgs.put(String.valueOf(shareType), args);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether sharing to the platform is offered; every platform that has a type is.
     */
    public static boolean isPlatformEnabled(String type) {
        return type != null && type.length() > 0;
    }

    /**
     * Whether the type is one of the SNS accounts the user can sign in with (Sina, QQ), whose share
     * goes through the SNS bundle builder.
     */
    public static boolean isSnsPlatform(String type) {
        return getSnsType(TYPE_SINA).equals(type) || getSnsType(TYPE_QQ).equals(type);
    }
}
