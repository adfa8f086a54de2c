package com.netease.nr.base.web;

import android.webkit.WebView;

/**
 * Calls into the page's script.
 */
public class WebJsBridge {

    public static void loadJs(WebView webView, String js) {
        if (webView != null) {
            webView.loadUrl(js);
        }
    }
}
