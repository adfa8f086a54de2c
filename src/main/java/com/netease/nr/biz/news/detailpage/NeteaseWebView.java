/*
 * Subclasses WebView without changes, keeping the two constructors: one for creating it in code
 * and one for inflating it from a layout with attributes.
 */
package com.netease.nr.biz.news.detailpage;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the article pages.
 */
public class NeteaseWebView extends WebView {

    public NeteaseWebView(Context context) {
        super(context);
    }

    public NeteaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
