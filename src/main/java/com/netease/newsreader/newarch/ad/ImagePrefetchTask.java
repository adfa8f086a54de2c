package com.netease.newsreader.newarch.ad;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.newarch.glide.GlideRequestBuilder;
import com.netease.newsreader.newarch.glide.RequestManagerProvider;

/**
 * Fetches one ad image into the image cache, so the ad shows at once later.
 */
public class ImagePrefetchTask implements Runnable {

    private final AdManager adManager;
    private final String url;

    public ImagePrefetchTask(AdManager adManager, String url) {
        this.adManager = adManager;
        this.url = url;
    }

    @Override
    public void run() {
        String path = new GlideRequestBuilder(RequestManagerProvider.getAppRequestManager(), url).getDownloadPath();
        AppSetup.info("NTESAdManager", "NR_AD: prefetchImage url:" + url + " ,path:" + path);
    }
}
