package com.netease.nr.biz.pics;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.biz.pics.bean.PicShowBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Keeps the related sets of each photo set (key "setId|channel") on the device.
 */
public class PicSetStore {

    private static final String PREFS = "pic_set_store";

    public static void save(String setId, String channel, List list) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : list) {
                PicShowBean bean = (PicShowBean) item;
                array.put(new JSONObject().put("channel", bean.getChannel()).put("setid", bean.getSetid())
                        .put("setname", bean.getSetname()).put("cover", bean.getCover()));
            }
            prefs().edit().putString(setId + "|" + channel, new JSONObject().put("related", array).toString()).apply();
        } catch (Exception e) {
            // a set that cannot be written is simply not kept
        }
    }

    /**
     * The related sets kept for the set, empty when none were.
     */
    public static List<PicShowBean> load(String setId, String channel) {
        return PicShowBean.listFromJson(prefs().getString(setId + "|" + channel, "{}"));
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
