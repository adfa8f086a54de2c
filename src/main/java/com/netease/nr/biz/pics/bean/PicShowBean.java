package com.netease.nr.biz.pics.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A related photo set shown on the viewer's last page: its channel, id, name and cover.
 */
public class PicShowBean implements Serializable {

    private String channel;
    private String setid;
    private String setname;
    private String cover;

    /**
     * Reads the server's related sets answer: {"related": [{"channel", "setid", "setname", "cover"}]}.
     */
    public static List<PicShowBean> listFromJson(String text) {
        List<PicShowBean> list = new ArrayList<PicShowBean>();
        try {
            JSONArray array = new JSONObject(text).optJSONArray("related");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PicShowBean bean = new PicShowBean();
                bean.channel = item.optString("channel");
                bean.setid = item.optString("setid");
                bean.setname = item.optString("setname");
                bean.cover = item.optString("cover");
                list.add(bean);
            }
        } catch (Exception e) {
            // an answer that is not json gives no related sets
        }
        return list;
    }

    public String getChannel() {
        return channel;
    }

    public String getSetid() {
        return setid;
    }

    public String getSetname() {
        return setname;
    }

    public String getCover() {
        return cover;
    }
}
