/*
 * Keeps WebActivity's title, progress bar and host label in step with navigation in its WebView.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

class WebPageClient extends WebViewClient
{
    final WebActivity activity;

    WebPageClient(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // The title is read from activity.webView rather than from the view argument.
        String s = activity.webView.getTitle();
        activity.setTitleText(s);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        activity.progressBar.setVisibility(View.VISIBLE);
        try
        {
            URL realUrl = new URL(url);
            // Shows the host of the URL being loaded; a malformed URL leaves the previous host
            // text in place.
            activity.hostView.setText(String.format("网页由 %s 提供", realUrl.getHost()));
        } catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        // The default returns false, so the WebView still loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
