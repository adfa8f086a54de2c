/*
 * Marks entering or leaving a live stream, with one class serving both cases and the start flag
 * given at construction choosing between two event ids.
 */
package com.netease.newsreader.newarch.galaxy.bean.live;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 进入/退出 直播
 */

public class MintLiveEvent extends BaseContentDurationEvent{

    @Hidden
    private boolean isStart;

    public MintLiveEvent(String cid,boolean start){
        super("",GalaxyTracker.getGalaxyColumnName(),cid,"","");
        isStart = start;
    }

    protected String getTp() {
        return null;
    }
    protected String getEventId() {
        // A true flag gives "MINT_st" and false gives "MINT_end", so one instance always reports
        // the same side.
        if (isStart){
            return "MINT_st";
        }else{
            return  "MINT_end";
        }
    }
}
