/*
 * Records an app open through a URI scheme. The constructor stores the path, the source ("默认" when
 * from is empty) and the Uri. dealField sets isOpen from SystemUtils.shouldStartMain(), and
 * getEventId reads isOpen, so the id is "OPEN_CH" until dealField has run. fillExtraData adds
 * selected query parameters of the Uri to the settings map.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.newsreader.framework.util.DataUtils;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;
import com.netease.util.sysinfo.SystemUtils;

import java.util.Map;
import java.util.Set;

public class SchemeOpenEvent extends BaseEvent {

    private String path;
    private String source;
    @Hidden
    private boolean isOpen;

    @Hidden
    private Uri uri;

    public SchemeOpenEvent(String photosetID, String from, Uri uri) {
        super();
        path = photosetID;
        source = TextUtils.isEmpty(from) ? "默认" : from;
        this.uri = uri;
    }

    @Override
    protected void dealField() {
        super.dealField();
        // Must run before getEventId, since isOpen alone chooses between the two ids.
        isOpen = SystemUtils.shouldStartMain();
    }

    @Override
    protected void fillExtraData(Map<String, Object> settings) {
        super.fillExtraData(settings);

        if (uri != null) {
            Set<String> keySet = uri.getQueryParameterNames();
            if (!DataUtils.isEmpty(keySet)) {
                for (String key : keySet) {
                    if (!TextUtils.isEmpty(key)) {
                        // Matches a substring anywhere in the name. For "?spss=x&xspsy=1&id=2",
                        // the keys spss and xspsy are copied with their values, and id is skipped.
                        if (key.contains("sps")) {
                            settings.put(key, uri.getQueryParameter(key));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected String getEventId() {
        return isOpen ? "OPEN" : "OPEN_CH";
    }
}
