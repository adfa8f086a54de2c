package com.netease.nr.biz.tie.commentbean;

import org.json.JSONObject;

/**
 * The comment server's answer about a doc's comments: its state code, the count and whether new
 * comments are checked before they show ("needCheck" "1").
 */
public class CommentCountResultBean {

    private String code;
    private int count;
    private String needCheck;

    /**
     * Reads {"code", "count", "needCheck"}; text that is not json gives null.
     */
    public static CommentCountResultBean fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            CommentCountResultBean bean = new CommentCountResultBean();
            bean.code = json.optString("code");
            bean.count = json.optInt("count");
            bean.needCheck = json.optString("needCheck");
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getNeedCheck() {
        return needCheck;
    }
}
