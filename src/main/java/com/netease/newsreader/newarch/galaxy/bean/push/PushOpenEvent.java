/*
 * Push-open event holding the push id, type and a reported status. isSend stops it when the push
 * id is null or empty.
 */
package com.netease.newsreader.newarch.galaxy.bean.push;

import android.text.TextUtils;

import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 推送打开统计
 */
public class PushOpenEvent  extends BaseEvent{
    private String id;
    private String type;

    @Reported
    private int status;

    /**
     * The argument order differs from the arrival event: status comes before type.
     */
    public PushOpenEvent(String push_id,int status,String type){
        this.id = push_id;
        this.type = type;
        this.status = status;
    }


    protected String getEventId() {
        return "PUSH";
    }

    public boolean isSend() {
        if (TextUtils.isEmpty(id)){
            return false;
        }
        return true;
    }
}
