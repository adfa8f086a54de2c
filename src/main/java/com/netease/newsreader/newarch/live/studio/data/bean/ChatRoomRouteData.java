/*
 * Gson-mapped response that pairs a batch of earlier chat messages with room identity and an index
 * range. The JSON key "last_log" fills messages. "msg" is an object read into the nested UserInfo,
 * unlike ChatRoomData, where "msg" is the message list.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.util.List;

public class ChatRoomRouteData implements IEventData, IGsonBean, IPatchBean {

    /**
     * Entries use the same ChatRoomMessage type as ChatRoomData, so getImages formatting applies
     * to them too.
     */
    @SerializedName("last_log")
    private List<ChatRoomMessage> messages;
    @SerializedName("msg")
    private UserInfo userInfo;
    /**
     * Both indexes stay 0 when their keys are absent, since Gson leaves unmatched int fields at
     * the Java default.
     */
    @SerializedName("max_index")
    private int maxIndex;
    @SerializedName("min_index")
    private int minIndex;
    private String code;

    public String getCode() {
        return code;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public List<ChatRoomMessage> getMessages() {
        return messages;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public void setMessages(List<ChatRoomMessage> messages) {
        this.messages = messages;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Room, topic and user ids from the "msg" object. roomId is an int, so a missing "room_id"
     * reads as 0. topicId and userId are strings and stay null when missing.
     */
    public static class UserInfo implements IGsonBean, IPatchBean{

        @SerializedName("room_id")
        private int roomId;
        @SerializedName("topic_id")
        private String topicId;
        @SerializedName("user_id")
        private String userId;

        public int getRoomId() {
            return roomId;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getUserId() {
            return userId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
