/*
 * Holds one push as a value. Fields are set only in the constructor and read through getters, and
 * the bean travels between components as a Parcelable, in the notification's broadcast and in the
 * intent to PushActivity.
 */
package com.netease.nr.biz.push.newpush.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条推送消息：来源平台、消息id、标题、内容、类型和打开的地址
 */
public class PushMessageBean implements Parcelable {

    private String plat;
    private String msgId;
    private String title;
    private String content;
    private String type;
    private String url;

    public PushMessageBean(String plat, String msgId, String title, String content, String type, String url) {
        this.plat = plat;
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.type = type;
        this.url = url;
    }

    protected PushMessageBean(Parcel in) {
        // Java evaluates arguments left to right, so the six reads come back in writeToParcel's
        // order: plat, msgId, title, content, type, url. A new field has to be added at the same
        // position in both places.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getPlat() {
        return plat;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plat);
        dest.writeString(msgId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(url);
    }

    public static final Creator<PushMessageBean> CREATOR = new Creator<PushMessageBean>() {
        @Override
        public PushMessageBean createFromParcel(Parcel in) {
            return new PushMessageBean(in);
        }

        @Override
        public PushMessageBean[] newArray(int size) {
            return new PushMessageBean[size];
        }
    };

    @Override
    public String toString() {
        // content is left out of the text.
        return "PushMessageBean{plat=" + plat + ", msgId=" + msgId + ", title=" + title + ", type=" + type
                + ", url=" + url + "}";
    }
}
