/*
 * Gson-mapped user count response: a code string plus the object under "msg", whose "user_count"
 * key fills the nested Data. Inside this file, the simple name Data refers to that nested class,
 * not to the package-level emoji group bean.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

public class LiveUserCount implements IGsonBean, IPatchBean {

    private String code;
    @SerializedName("msg")
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements IGsonBean, IPatchBean{
        /**
         * Package-private int, left at 0 when "user_count" is missing.
         */
        @SerializedName("user_count")
        int userCount;

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }
}
