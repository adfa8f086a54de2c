/*
 * Describes one live room in a list, read from JSON. Unannotated fields use keys matching their
 * names; annotated ones use the given keys, such as the multiVideo flag read from the key spelled
 * mutilVideo. Identity rests on roomId alone: equals and hashCode use only that field, so
 * hash-based collections treat any two instances with the same roomId as one entry, whatever their
 * other values.
 */
package com.netease.newsreader.newarch.news.list.live.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IListBean;

public class LiveItemBean implements IListBean {
    /**
     * image : 图片地址
     * roomName : 直播间名
     * startTime : 开始时间
     * endTime : 结束时间
     * roomId : 房间id
     */
    private String image, roomName, startTime, endTime, roomDes;
    private int liveType;
    private int roomId;

    /**
     * true为流视频类型
     */
    private boolean video;

    /**
     * true为流多视频类型
     */
    @SerializedName("mutilVideo")
    private boolean multiVideo;

    private boolean pano; // 是否是全景类型

    private int type;
    private long userCount;
    /**
     * Filled from the all-lowercase key sourceinfo, so a key spelled sourceInfo would not reach
     * this field.
     */
    @SerializedName("sourceinfo")
    private LiveSourceInfo sourceInfo;

    private String refreshId;
    /**
     * Filled from match_info and stays null when the response carries no match data, so callers of
     * getMatch must allow for null.
     */
    @SerializedName("match_info")
    private MatchBean match;
    //直播源信息
    private String source;
    private int liveStatus;

    public MatchBean getMatch() {
        return match;
    }

    public int getLiveStatus() {
        return liveStatus;
    }


    public boolean isPano() {
        return pano;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImage() {
        return image;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getRefreshId() {
        return refreshId;
    }

    public String getRoomDes() {
        return roomDes;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSource() {
        return source;
    }

    public LiveSourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public long getUserCount() {
        return userCount;
    }

    public boolean isMultiVideo() {
        return multiVideo;
    }

    public boolean isVideo() {
        return video;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public void setMultiVideo(boolean multiVideo) {
        this.multiVideo = multiVideo;
    }


    public void setPano(boolean pano) {
        this.pano = pano;
    }

    public void setRefreshId(String refreshId) {
        this.refreshId = refreshId;
    }

    public void setRoomDes(String roomDes) {
        this.roomDes = roomDes;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceInfo(LiveSourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCount(long userCount) {
        this.userCount = userCount;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * Returns roomId itself as the hash, which keeps equal objects on equal hashes. Changing
     * roomId through setRoomId while the object sits in a HashSet or is a HashMap key would strand
     * it under its old hash.
     */
    @Override
    public int hashCode() {
        return roomId;
    }

    /**
     * Two items are equal only when both are exactly LiveItemBean and share roomId. Because
     * getClass is used rather than instanceof, a subclass instance never equals a base instance.
     * For example, two rooms with roomId 7 and different names compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        return this.roomId == ((LiveItemBean) obj).roomId;

    }
}
