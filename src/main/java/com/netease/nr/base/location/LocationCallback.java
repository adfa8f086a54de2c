package com.netease.nr.base.location;

/**
 * 定位请求的回调
 */
public interface LocationCallback {

    /**
     * From LocationUtil, location is null when the locate failed or the context check fails.
     */
    void onLocationChanged(NRLocation location);

}
