/*
 * Packs a WeChat share into a Bundle. The timeline and friend builders produce the same keys and
 * differ only in the weixin_timeline flag.
 */
package com.netease.nr.biz.sns.util.weixin.share;

import android.content.Context;
import android.os.Bundle;

/**
 * The arguments of a WeChat share: to the timeline or to a friend.
 */
public class WeixinShareArgs {

    public static Bundle buildTimelineArgs(Context context, String title, String content, String imageUrl, String urlId, String url) {
        return build(title, content, imageUrl, urlId, url, true);
    }

    public static Bundle buildFriendArgs(Context context, String title, String content, String imageUrl, String urlId, String url) {
        return build(title, content, imageUrl, urlId, url, false);
    }

    /**
     * Every key is always written, so a null input is stored as a null entry. share_pic holds the
     * image URL, the same key SnsPublishFragment reads to fetch its picture.
     */
    private static Bundle build(String title, String content, String imageUrl, String urlId, String url, boolean timeline) {
        Bundle args = new Bundle();
        args.putString("share_title", title);
        args.putString("share_content", content);
        args.putString("share_pic", imageUrl);
        args.putString("share_url_id", urlId);
        args.putString("share_url", url);
        // Set to true by buildTimelineArgs and to false by buildFriendArgs.
        args.putBoolean("weixin_timeline", timeline);
        return args;
    }
}
