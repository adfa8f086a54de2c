/*
 * Bridges page and SDK: handleJsPrompt parses a prompt's text as JSON and, when it has a "cmd"
 * key, posts it wrapped in a WebMessage to the set Handler as message 1001, while onPageLoaded
 * calls the page's ready hook on the stored WebView. setHandler must be called before prompts
 * arrive. After release, prompts with "cmd" still return true but are not delivered, and the ready
 * call is skipped. setupWebView configures whichever view it is given, not the stored one.
 */
package com.netease.epay.sdk.util.web;

import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.netease.epay.sdk.model.WebMessage;

import org.json.JSONObject;

/**
 * H5 与 SDK 的桥: 页面用 prompt 发送 {"cmd":..., "params":{...}}, 转成 what 为 1001 的消息
 */
public class WebViewHelper {
    private WebView webView;
    private Handler handler;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setupWebView(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
    }

    /**
     * @return 是 SDK 命令时为 true, 已转给 handler
     */
    public boolean handleJsPrompt(String message) {
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (Exception e) {
            return false;
        }
        // Valid JSON without "cmd" is not an SDK command and returns false, as does text that
        // fails to parse.
        if (!json.has("cmd"))
            return false;
        if (handler != null)
            handler.obtainMessage(1001, new WebMessage(json)).sendToTarget();
        return true;
    }

    /**
     * 页面加载完后通知页面 SDK 已就绪
     */
    public void onPageLoaded(Object page) {
        if (webView != null)
            webView.loadUrl("javascript:window.onEpaySdkReady&&window.onEpaySdkReady()");
    }

    public void release() {
        handler = null;
        webView = null;
    }
}
