/*
 * Gson-mapped emoji group: a title, an int order and the Emoji entries read from the JSON key
 * "list". Emoji is not imported, so it resolves within this package. A missing "order" key leaves
 * order at 0.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.util.List;

public class Data implements IGsonBean, IPatchBean {
    @SerializedName("list")
    private List<Emoji> emojiList;
    private int order;
    private String title;

    public List<Emoji> getEmojiList() {
        return emojiList;
    }

    public int getOrder() {
        return this.order;
    }

    public String getTitle() {
        return this.title;
    }

    public void setEmojiList(List<Emoji> emojiList) {
        this.emojiList = emojiList;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
