/*
 * Video watching duration event that brackets playback. startDuration and stopDuration work in
 * pairs: a flag lets only the first start, and the first stop after it, reach GalaxyTracker. Both
 * calls use the same event id and the current bean map. The stop call also passes the start
 * position and the loaded time.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频时长
 */
public class VideoDurationStateEvent extends BaseContentDurationEvent {

    private String from;

    private String domain;

    @Hidden
    private boolean mVvxStart;

    public VideoDurationStateEvent(String vid,String from,String seasonUrl) {
        super("",GalaxyTracker.getGalaxyColumnName(),vid,"","");
        this.from = from;
        // domain is set only when the URL parses to a non-empty host, so a null, empty or
        // host-less URL leaves it null.
        if(!TextUtils.isEmpty(seasonUrl)){
           Uri uri = Uri.parse(seasonUrl);
           String host = uri.getHost();
           if(!TextUtils.isEmpty(host)){
               domain = host;
           }
        }
    }


    protected String getTp() {
        return "";
    }

    protected String getEventId() {
        return "";
    }

    public void startDuration() {
        // A second start before a stop is ignored, so a running duration is not restarted.
        if (mVvxStart){
            return;
        }else{
            mVvxStart = true;
        }
        GalaxyTracker.doStartDuration(getEventId(), bean2Map());
    }

    public void stopDuration(float startPosition,long loadedTime){
        // A stop with no matching start is dropped.
        if (!mVvxStart){
            return;
        }else{
            mVvxStart = false;
        }
        // The stop-only values go in a separate map instead of the bean map.
        Map<String,Object> map = new HashMap<>();
        map.put("",startPosition);
        map.put("loaddu",loadedTime);
        GalaxyTracker.doStopDuration(getEventId(), bean2Map(),map);
    }


}
