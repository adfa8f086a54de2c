/*
 * onCreate reads the page address from the arguments, onCreateViewNR inflates the layout and sets
 * up the WebView, and onActivityCreated loads the address. The WebViewClient hands each link and
 * page start and finish to this class's overridable methods, so subclasses change page handling by
 * overriding them. onDestroyView stops any load in progress before the view goes.
 */
package com.netease.nr.base.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.newsreader.activity.R;

/**
 * A screen showing the web page of the "param_url" argument. Page loads come to
 * shouldOverrideUrlLoading, onPageStarted and onPageFinished; an "uploadimage://" link asks for an
 * image upload through uploadImage.
 */
public class BaseWebFragment2 extends BaseFragment {

    private WebView webView;
    private String url;
    private boolean pageLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The url has to be read here, before onActivityCreated loads it.
        initFragment();
    }

    protected void initFragment() {
        Bundle args = getArguments();
        // Without arguments or the key, url stays null and no page is loaded.
        url = args == null ? null : args.getString("param_url");
    }

    @Override
    public View onCreateViewNR(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_web_fragment, container, false);
        webView = (WebView) view.findViewById(R.id.base_web_view);
        initWebView(webView);
        return view;
    }

    protected void initWebView(WebView webView) {
        // JavaScript is on for every page loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client only forwards its three callbacks, so subclasses override the fragment's
        // methods, not the client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebFragment2.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseWebFragment2.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BaseWebFragment2.this.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // webView is set by onCreateViewNR, which runs before onActivityCreated, so it exists
        // here.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Web links load in the page; "uploadimage://" goes to uploadImage and other schemes are not
     * loaded.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("uploadimage://")) {
            uploadImage(url);
            return true;
        }
        return !url.startsWith("http://") && !url.startsWith("https://");
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    protected void uploadImage(String source) {
    }

    public WebView getWebView() {
        return webView;
    }

    public void setTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar the title goes to the host activity; with neither nothing happens.
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Stopped before super so a load in progress ends while the view still exists.
            webView.stopLoading();
        }
        super.onDestroyView();
    }
}
