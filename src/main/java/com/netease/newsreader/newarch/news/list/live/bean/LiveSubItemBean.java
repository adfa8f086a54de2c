/*
 * Holds one sub-live entry: host avatar and name, title, whether it is live, subscription count,
 * and the skipId and skipType used as a navigation target. Unlike LiveItemBean, it keeps the
 * default equals and hashCode, so two instances with the same roomId are still distinct objects in
 * collections.
 */
package com.netease.newsreader.newarch.news.list.live.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

public class LiveSubItemBean implements IGsonBean, IPatchBean {

    /**
     * Read from the key avatar, not hostAvatar.
     */
    @SerializedName("avatar")
    private String hostAvatar;

    private String hostName;

    private String liveTitle;

    private boolean living;

    /**
     * Kept as the raw int from the response; this class attaches no meaning to its values.
     */
    private int pushSwitch;

    private int roomId;

    /**
     * The key is skipID with an upper-case ID. Key matching is exact, so a key written skipId in
     * the JSON would leave this null.
     */
    @SerializedName("skipID")
    private String skipId;

    private String skipType;

    /**
     * Read from subscribeCount and stays 0 when absent.
     */
    @SerializedName("subscribeCount")
    private int subsCount;

    private String tid;

    private boolean video;


    public String getHostAvatar() {
        return hostAvatar;
    }

    public String getHostName() {
        return hostName;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int getPushSwitch() {
        return pushSwitch;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getSkipId() {
        return skipId;
    }

    public String getSkipType() {
        return skipType;
    }

    public int getSubsCount() {
        return subsCount;
    }

    public String getTid() {
        return tid;
    }

    public boolean isLiving() {
        return living;
    }

    public boolean isVideo() {
        return video;
    }

    public void setHostAvatar(String hostAvatar) {
        this.hostAvatar = hostAvatar;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSkipId(String skipId) {
        this.skipId = skipId;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSubsCount(int subsCount) {
        this.subsCount = subsCount;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
