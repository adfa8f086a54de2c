// Stands in for the ad SDK's ad: the app's AdItemBean under the SDK's name, kept while a test still names it.
package com.netease.newad.bo;

import com.netease.newsreader.newarch.bean.AdItemBean;

public class AdInfo extends AdItemBean {

    public AdInfo(String adId, String title, String imgUrl) {
        super(adId, title, imgUrl);
    }
}
