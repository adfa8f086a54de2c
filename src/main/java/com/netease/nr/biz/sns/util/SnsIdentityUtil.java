package com.netease.nr.biz.sns.util;

import android.content.Context;

import com.netease.newsreader.activity.R;

/**
 * Display names of the SNS types.
 */
public class SnsIdentityUtil {

    public static String getSnsName(Context context, String type) {
        if ("sina".equals(type)) {
            return context.getString(R.string.biz_sns_account_sina);
        }
        if ("qq".equals(type)) {
            return context.getString(R.string.biz_sns_account_qq);
        }
        return "";
    }

    /**
     * The resource's text with the value put in its %s.
     */
    public static String formatString(Context context, int resId, String value) {
        return context.getString(resId, value);
    }
}
