// Stands in for the live SDK's common adapter: sharing check and cache recycling asked of the app.
package com.netease.mint.platform.adapter;

public interface CommonAdapter {

    boolean validateShareSns();

    void recycleCache();
}
