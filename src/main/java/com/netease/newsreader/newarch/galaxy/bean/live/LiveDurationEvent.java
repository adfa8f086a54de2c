/*
 * Live-stream duration event whose content id is the constructor id and whose extra data is the
 * caller's per-page count map, merged into the report map. It is sent only when that id is
 * non-empty.
 */
package com.netease.newsreader.newarch.galaxy.bean.live;

import android.text.TextUtils;

import com.netease.newsreader.framework.util.CollectionUtils;
import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

import java.util.Map;

/**
 * 直播时长埋点
 */

public class LiveDurationEvent extends BaseContentDurationEvent {
    @Hidden
    private Map<String,Integer> pageTimesMap;
    /**
     * The caller's map is kept by reference, so changes made to it before the report is built show
     * up in what fillExtraData copies.
     */
    public LiveDurationEvent(String id, Map<String,Integer> mapPageDuration){
        super("",GalaxyTracker.getGalaxyColumnName(),id,"","");
        pageTimesMap = mapPageDuration;
    }
    @Override
    protected void fillExtraData(Map<String, Object> map) {
        super.fillExtraData(map);
        // A null or empty map adds nothing; otherwise every entry is copied, replacing any key the
        // parent already put.
        if (CollectionUtils.isEmpty(pageTimesMap)){
            return;
        }else{
            map.putAll(pageTimesMap);
        }
    }

    protected String getTp() {
        return "";
    }

    protected String getEventId() {
        return "LIVEX";
    }

    public boolean isSend() {
        // A null or empty id stops the event from being sent.
        if (TextUtils.isEmpty(id)){
            return false;
        }
        return true;
    }
}
