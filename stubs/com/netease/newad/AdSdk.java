// Stands in for the ad SDK (an ad service): keeps the ads and preload items it is given and hands them to the app's requests and listener.
package com.netease.newad;

import android.content.Context;

import com.netease.newad.bo.PreloadItem;
import com.netease.newsreader.newarch.bean.AdItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain ad service: ads are put per category and location; a request answers with a copy of
 * them and remembers the parameters it came with. Preload items go to the listener when it is set or when items are put.
 */
public class AdSdk {

    private static AdSdk instance;

    private final Map<String, List<AdItemBean>> ads = new HashMap<String, List<AdItemBean>>();
    private final Map<String, List<AdItemBean>> cache = new HashMap<String, List<AdItemBean>>();
    private final Map<String, Map<String, Object>> lastParams = new HashMap<String, Map<String, Object>>();
    private List<PreloadItem> preloadImages;
    private List<PreloadItem> preloadVideos;
    private AdListener listener;
    private String urs;
    private String cityCode;
    private boolean destroyed;

    public interface AdRequestListener {
        void onAdResult(List<AdItemBean> ads);
    }

    public static synchronized AdSdk getInstance() {
        if (instance == null || instance.destroyed) {
            instance = new AdSdk();
        }
        return instance;
    }

    public synchronized void init(Context context, String appId, boolean debug, String urs, String appVersion, String channel,
                                  String longitude, String latitude, int locationType, String cityCode, String province, String city) {
        this.urs = urs;
        this.cityCode = cityCode;
    }

    public void setMonitorTracking(int type) {
    }

    public void setMonitorConfig(String configUrl, int retry) {
    }

    public void setGalaxyTag(String tag) {
    }

    public void setCrashLogPath(String path) {
    }

    public synchronized void setUrs(String urs) {
        this.urs = urs;
    }

    public synchronized void setLocation(String longitude, String latitude, int locationType, String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAdListener(AdListener listener) {
        List<PreloadItem> images;
        List<PreloadItem> videos;
        synchronized (this) {
            this.listener = listener;
            images = preloadImages;
            videos = preloadVideos;
        }
        if (listener != null && (images != null || videos != null)) {
            listener.onPreload(images, videos);
        }
    }

    /** Answers with the ads put for the place; with doCache they are also kept for requestCacheAd. */
    public void requestAd(String category, String location, Map<String, Object> params, boolean doCache, AdRequestListener l) {
        String key = category + "_" + location;
        List<AdItemBean> result;
        synchronized (this) {
            lastParams.put(key, new HashMap<String, Object>(params));
            List<AdItemBean> source = ads.get(key);
            result = source == null ? new ArrayList<AdItemBean>() : new ArrayList<AdItemBean>(source);
            if (doCache) {
                cache.put(key, result);
            }
        }
        l.onAdResult(result);
    }

    /** Answers with the ads kept for the place, none when nothing was kept. */
    public void requestCacheAd(String category, String location, AdRequestListener l) {
        List<AdItemBean> result;
        synchronized (this) {
            List<AdItemBean> source = cache.get(category + "_" + location);
            result = source == null ? new ArrayList<AdItemBean>() : new ArrayList<AdItemBean>(source);
        }
        l.onAdResult(result);
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    public synchronized void destroy() {
        destroyed = true;
        listener = null;
    }

    // What a test gives the service and reads back.

    public synchronized void putAds(String category, String location, List<AdItemBean> list) {
        ads.put(category + "_" + location, list);
    }

    public void putPreloadItems(List<PreloadItem> images, List<PreloadItem> videos) {
        AdListener l;
        synchronized (this) {
            preloadImages = images;
            preloadVideos = videos;
            l = listener;
        }
        if (l != null) {
            l.onPreload(images, videos);
        }
    }

    public synchronized Map<String, Object> getLastParams(String category, String location) {
        return lastParams.get(category + "_" + location);
    }

    public synchronized String getUrs() {
        return urs;
    }

    public synchronized String getCityCode() {
        return cityCode;
    }

    public synchronized boolean isDestroyed() {
        return destroyed;
    }
}
