package com.netease.newsreader.newarch.ad;

import com.netease.newsreader.newarch.bean.AdItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ads of one place (category and location): requests them with the place's province, city and
 * extra parameters, keeps the answer and tells its listeners.
 */
public abstract class AdController {

    /**
     * Told each time the controller's ads are updated.
     */
    public interface AdUpdateListener {
        void onAdUpdate(AdController controller);
    }

    protected final String category;
    protected final String location;
    protected String province;
    protected String city;
    protected int requestId;
    protected boolean paramStart;
    protected final Map<String, Object> extParams = new HashMap<>();
    private final List<AdUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public AdController(String category, String location, String province, String city) {
        this.category = category;
        this.location = location;
        this.province = province;
        this.city = city;
    }

    /**
     * category + "_" + location, the key the manager keeps the controller under.
     */
    public String getAdKey() {
        return category + "_" + location;
    }

    public void registerAdUpdateListener(AdUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterAdUpdateListener(AdUpdateListener listener) {
        listeners.remove(listener);
    }

    public void updateProvinceAndCity(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setParamStart(boolean paramStart) {
        this.paramStart = paramStart;
    }

    public void putExtParam(String key, Object value) {
        extParams.put(key, value);
    }

    public void removeExtParam(String key) {
        extParams.remove(key);
    }

    /**
     * Requests fresh ads; with doCache the answer is also kept for requestCacheAd.
     */
    public abstract void requestRefresh(boolean doCache);

    /**
     * Gives the ads kept by the last cached refresh.
     */
    public abstract void requestCacheAd();

    /**
     * The ad with this id, or null.
     */
    public abstract AdItemBean getAdItem(String adId);

    /**
     * Drops the listeners; the controller tells nobody afterwards.
     */
    public void destroy() {
        listeners.clear();
    }

    protected void notifyAdUpdate() {
        for (AdUpdateListener listener : listeners) {
            listener.onAdUpdate(this);
        }
    }
}
