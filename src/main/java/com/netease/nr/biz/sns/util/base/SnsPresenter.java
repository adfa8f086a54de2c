package com.netease.nr.biz.sns.util.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.nr.biz.sns.util.SnsAccountUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Authorizes an SNS account. In a web page: bindWebView, then auth() from a background thread
 * loads the vendor's authorize page and waits until the page is redirected to the redirect URL,
 * whose access token binds the account.
 */
public abstract class SnsPresenter {

    protected final Context context;
    protected final String snsType;
    protected final SnsLoginListener listener;
    private final CountDownLatch redirected = new CountDownLatch(1);
    private WebView webView;
    private volatile String redirectUrl;

    protected SnsPresenter(Context context, String snsType, SnsLoginListener listener) {
        this.context = context;
        this.snsType = snsType;
        this.listener = listener;
    }

    /**
     * Starts the vendor's own sign-in.
     */
    public abstract SnsPresenter login();

    protected abstract String getAuthorizeUrl();

    protected abstract String getRedirectUrl();

    /**
     * Watches the page's loads for the redirect URL; the page's own client still sees every load.
     */
    public void bindWebView(WebView webView) {
        this.webView = webView;
        final WebViewClient pageClient = Build.VERSION.SDK_INT >= 26 ? webView.getWebViewClient() : null;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handled = pageClient != null && pageClient.shouldOverrideUrlLoading(view, url);
                int index = url == null ? -1 : url.indexOf(getRedirectUrl());
                if (index != -1) {
                    redirectUrl = url.substring(index);
                    redirected.countDown();
                    return true;
                }
                return handled;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageClient != null) {
                    pageClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageClient != null) {
                    pageClient.onPageFinished(view, url);
                }
            }
        });
    }

    /**
     * Blocks until the page redirects or cancel() is called; true when the redirect brought an
     * access token, which is then saved as this type's binding.
     */
    public boolean auth() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(getAuthorizeUrl());
                }
            }
        });
        try {
            redirected.await();
        } catch (InterruptedException e) {
            return false;
        }
        if (redirectUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(redirectUrl.replaceFirst("#", "?"));
        Map<String, Object> values = new HashMap<String, Object>();
        for (String name : uri.getQueryParameterNames()) {
            values.put(name, uri.getQueryParameter(name));
        }
        return saveAuth(values);
    }

    public void cancel() {
        redirected.countDown();
    }

    /**
     * Binds the account when the values hold an access token.
     */
    protected boolean saveAuth(Map<String, Object> values) {
        if (TextUtils.isEmpty((String) values.get("access_token"))) {
            return false;
        }
        SnsAccountUtil.saveSnsInfo(context, snsType, values);
        if (listener != null) {
            listener.onAuthDone(snsType);
        }
        return true;
    }
}
