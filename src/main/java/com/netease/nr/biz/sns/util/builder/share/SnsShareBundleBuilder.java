package com.netease.nr.biz.sns.util.builder.share;

import android.app.Activity;
import android.os.Bundle;

/**
 * The share arguments for an SNS account platform.
 */
public class SnsShareBundleBuilder {

    /**
     * The given bundle with the title, text, picture and link the platform posts.
     */
    public static Bundle build(Activity activity, String type, String title, String content, String imageUrl,
            String url, Bundle bundle) {
        Bundle ret = bundle == null ? new Bundle() : bundle;
        ret.putString("share_type", type);
        ret.putString("share_title", title);
        if (content != null) {
            ret.putString("share_content", content);
        }
        if (imageUrl != null) {
            ret.putString("imageUrl", imageUrl);
        }
        ret.putString("share_url", url);
        return ret;
    }
}
