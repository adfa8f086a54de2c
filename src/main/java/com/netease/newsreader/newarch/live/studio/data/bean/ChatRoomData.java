/*
 * Gson-mapped chat room payload: a code string plus the ChatRoomMessage list read from the JSON
 * key "msg". The isFake flag has no JSON rename, so it is filled only from a key named "isFake" or
 * through setFake.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.util.List;

public class ChatRoomData implements IEventData, IGsonBean, IPatchBean {

    /**
     * Stays false when the payload has no "isFake" key and setFake is never called.
     */
    private boolean isFake;

    private String code;
    @SerializedName("msg")
    private List<ChatRoomMessage> messages;

    public String getCode() {
        return code;
    }

    public List<ChatRoomMessage> getMessages() {
        return messages;
    }

    public boolean isFake() {
        return isFake;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFake(boolean fake) {
        isFake = fake;
    }

    public void setMessages(List<ChatRoomMessage> messages) {
        this.messages = messages;
    }
}
