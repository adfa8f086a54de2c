/*
 * In-SDK browser page that loads the URL from the intent extra "WebActivity_h5PostUrl", with a
 * built-in default used when that is empty. onCreate wires the WebView to WebPageClient,
 * WebChromeClientImpl and a WebViewHelper that posts to WebEventHandler, and themes the progress
 * bar and close icon from SdkConfig. Back moves through the page history first. Leaving the page
 * starts a single "query_order_info.htm" request, handled by WebPayResponseListener, instead of
 * finishing directly. onDestroy tears down the WebView and helper and detaches the request
 * listener.
 */
package com.netease.epay.sdk.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.util.web.WebViewHelper;

/**
 * 钱包—WebView页面
 */
public class WebActivity extends BaseTitleActivity {

    WebView webView = null;
    BaseRequest closeRequest;

    TextView hostView;
    ProgressBar progressBar;

    WebViewHelper webHelper;

    private String url;
    private TextView titleView;
    Handler handler = new WebEventHandler(this);


    // 标题超过9个字时截断并加省略号，为空时不显示
    void setTitleText(String text) {
        if (text == null) {
            text = "";
        }

        // A ten-character title becomes its first nine characters plus "...". An empty result
        // leaves the previous title in place.
        if (text.length() > 9) {
            text = text.substring(0,9) + "...";
        }

        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
    }

    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        // Layer 0 is a white background and layer 1 is a theme-colour fill clipped from the left.
        // The ids assigned next let ProgressBar show progress by clipping layer 1.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.parseColor("#ffffff")), new ClipDrawable(new ColorDrawable(SdkConfig.themeColor), Gravity.LEFT, ClipDrawable.HORIZONTAL)});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(R.layout.epaysdk_actv_web, "示例安全支付");
        Drawable drawable = getResources().getDrawable(R.drawable.epaysdk_ic_close_blue);
        DrawableCompat.setTint(drawable, SdkConfig.titleIconColor);
        ((ImageView)findViewById(R.id.btnTitleClose)).setImageDrawable(drawable);

        if (getIntent() != null) {
            url = getIntent().getStringExtra("WebActivity_h5PostUrl");
        }

        webView = (WebView) findViewById(R.id.webView);
        titleView = (TextView) findViewById(R.id.tv_titlebar_title);
        hostView = (TextView) findViewById(R.id.tv_web_host);

        initProgressBar();

        webHelper = new WebViewHelper(webView);
        webHelper.setHandler(handler);
        //WebViewClient主要帮助WebView处理各种通知、请求事件
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        //html和js中经常有交互，WebSettings是一个管理WebView状态设置的控制器
        webView.getSettings().setJavaScriptEnabled(true);

        webHelper.setupWebView(webView);
        if (TextUtils.isEmpty(url)) {
            url = "http://wallet.example";
        }
        webView.loadUrl(url);

        //使WebView获取焦点
        webView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
        webHelper.release();
        if (closeRequest != null) {
            closeRequest.removeResponseListener();
        }

        handler = null;
    }

    @Override
    public void onBackPressed() {
        back(null);
    }

    // 网页可后退时先后退，否则关闭
    @Override
    public void back(View view) {
        // Both the hardware back key, via onBackPressed, and the title back button arrive here.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close(view);
        }
    }

    public void close(View view) {
        // A non-null closeRequest means a close query was already started, so repeated taps do not
        // start a second one; nothing in this class sets it back to null.
        if (closeRequest != null) {
            return;
        }
        showLoading("");
        // 退出时查询订单信息
        closeRequest = new BaseRequest(true, false);
        closeRequest.startRequest("query_order_info.htm", new WebPayResponseListener(this));
    }
}
