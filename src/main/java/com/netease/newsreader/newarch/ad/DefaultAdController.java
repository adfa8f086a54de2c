/*
 * Sends the place's parameters to AdSdk and keeps the latest ad list it returns, so ads can be
 * looked up by id. One resultListener serves both the fresh and the cached request, so whichever
 * answers last replaces the list and notifies the controller's listeners.
 */
package com.netease.newsreader.newarch.ad;

import com.netease.newad.AdSdk;
import com.netease.newsreader.newarch.bean.AdItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the ad SDK for the ads of its place.
 */
public class DefaultAdController extends AdController {

    /**
     * Replaced whole, never changed in place, so getAdItem iterates a list that stays the same
     * while new answers arrive.
     */
    private volatile List<AdItemBean> adItems = new ArrayList<>();

    private final AdSdk.AdRequestListener resultListener = new AdSdk.AdRequestListener() {
        @Override
        public void onAdResult(List<AdItemBean> ads) {
            // Copies the answer; a null answer becomes an empty list, so getAdItem needs no null
            // check.
            adItems = ads == null ? new ArrayList<AdItemBean>() : new ArrayList<AdItemBean>(ads);
            notifyAdUpdate();
        }
    };

    public DefaultAdController(String category, String location, String province, String city) {
        super(category, location, province, city);
    }

    @Override
    public void requestRefresh(boolean doCache) {
        // The fixed keys are put after the extra params, so an extra param named province, city,
        // requestId or param_start is overwritten.
        Map<String, Object> params = new HashMap<>(extParams);
        params.put("province", province);
        params.put("city", city);
        params.put("requestId", requestId);
        params.put("param_start", paramStart);
        AdSdk.getInstance().requestAd(category, location, params, doCache, resultListener);
    }

    @Override
    public void requestCacheAd() {
        AdSdk.getInstance().requestCacheAd(category, location, resultListener);
    }

    @Override
    public AdItemBean getAdItem(String adId) {
        for (AdItemBean item : adItems) {
            // Items with a null id never match, and a null adId matches nothing.
            if (item.getAdId() != null && item.getAdId().equals(adId)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Later SDK answers still replace the list, but they notify nobody since super.destroy has
        // cleared the listeners.
        adItems = new ArrayList<>();
    }
}
