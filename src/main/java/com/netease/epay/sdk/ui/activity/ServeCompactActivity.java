/*
 * Shows a web page inside the SDK under a title bar. The caller supplies the title, the address
 * and whether the close button shows through the three intent extras, and onCreate reads them
 * once.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.epay.sdk.R;

/**
 * 服务协议与帮助页: 标题和地址由 PageNavigator.startServeCompact 传入
 */
public class ServeCompactActivity extends BaseTitleActivity {
    public static final String EXTRA_TITLE = "epaysdk_serve_compact_title";
    public static final String EXTRA_URL = "epaysdk_serve_compact_url";
    public static final String EXTRA_SHOW_CLOSE = "epaysdk_serve_compact_show_close";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_serve_pact, getIntent().getStringExtra(EXTRA_TITLE));
        // The close button stays hidden unless EXTRA_SHOW_CLOSE is passed as true.
        findViewById(R.id.btnTitleClose).setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false) ? View.VISIBLE : View.GONE);
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without EXTRA_URL the WebView is left empty.
        if (url != null)
            webView.loadUrl(url);
    }

    /**
     * Takes a View so it can serve as a click handler, and only finishes this page.
     */
    public void close(View view) {
        finish();
    }
}
