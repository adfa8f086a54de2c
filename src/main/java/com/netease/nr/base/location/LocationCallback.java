package com.netease.nr.base.location;

/**
 * 定位请求的回调
 */
public interface LocationCallback {

    /**
     * From LocationUtil, location is null only when the context check fails.
     */
    void onLocationChanged(NRLocation location);

}
