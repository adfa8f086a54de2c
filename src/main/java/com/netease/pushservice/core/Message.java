/*
 * Pairs a push topic with its JSON payload. Two messages count as equal when their payloads carry
 * the same msgId string, whatever their topics.
 */
package com.netease.pushservice.core;

import com.netease.pushservice.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {
    private static final String LOGTAG = LogUtil.makeLogTag(Message.class);
    private JSONObject msg;
    private String topic;

    public Message(String topic, JSONObject msg) {
        this.topic = topic;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Message) {
            JSONObject otherMsg = ((Message) o).getMsg();
            JSONObject msgJSONObject = getMsg();
            try {
                // 以msgId判断是否为同一条消息
                return msgJSONObject.getString("msgId").equals(otherMsg.getString("msgId"));
            } catch (JSONException e) {
                LogUtil.e(LOGTAG, "transform to json failed --> exception ", e);
                // A payload without msgId on either side makes the pair unequal instead of
                // throwing.
                return false;
            }
        }
        // Any object that is not a Message, including null, is unequal.
        return false;
    }

    protected JSONObject getMsg() {
        return this.msg;
    }

    protected String getTopic() {
        return this.topic;
    }

    /**
     * Replacing the payload changes which messages this one equals.
     */
    protected void setMsg(JSONObject msg) {
        this.msg = msg;
    }

    protected void setTopic(String topic) {
        this.topic = topic;
    }
}
