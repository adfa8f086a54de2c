// Stands in for the ad SDK's listener: told of the items to preload at start-up.
package com.netease.newad;

import com.netease.newad.bo.PreloadItem;

import java.util.List;

public interface AdListener {

    void onPreload(List<PreloadItem> images, List<PreloadItem> videos);
}
