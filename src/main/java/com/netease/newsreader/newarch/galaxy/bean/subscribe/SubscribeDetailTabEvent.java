/*
 * Subscription detail page event carrying a source, a source id and a per-tab count map, which
 * fillExtraData merges into the report map.
 */
package com.netease.newsreader.newarch.galaxy.bean.subscribe;

import com.netease.newsreader.framework.util.CollectionUtils;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

import java.util.Map;

public class SubscribeDetailTabEvent extends BaseEvent {
    private String source;
    private String sourceid;
    @Hidden
    private Map<String,Integer> tabData;
    public SubscribeDetailTabEvent(String source,String sid,Map<String,Integer> data){
        this.source = source;
        this.sourceid = sid;
        this.tabData = data;
    }

    protected String getEventId() {
        return "SUBPAGE";
    }
    @Override
    protected void fillExtraData(Map<String, Object> map) {
        super.fillExtraData(map);
        // A null or empty map adds nothing. Otherwise each entry is copied one by one, null
        // entries are skipped, and a key already in the map is overwritten.
        if (!CollectionUtils.isEmpty(tabData)){
            for (Map.Entry<String,Integer> entry:tabData.entrySet()){
                if (entry==null){
                    continue;
                }
                map.put(entry.getKey(),entry.getValue());
            }
        }
    }
}
