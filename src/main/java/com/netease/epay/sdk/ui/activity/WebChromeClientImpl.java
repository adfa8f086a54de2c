/*
 * Connects WebActivity's WebView to its helper and title bar. JS prompts go to webHelper first,
 * load progress drives the progress bar, and received page titles replace the title text.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeClientImpl extends WebChromeClient
{
    final WebActivity activity;

    WebChromeClientImpl(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
    {
        if (activity.webHelper.handleJsPrompt(message))
        {
            // Confirming the result ends the prompt in the page without showing a system dialog.
            result.confirm();
            return true;
        } else
        {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (newProgress < 100)
        {
            activity.progressBar.setProgress(newProgress);
        } else
        {
            // At 100, the helper is told the page has loaded and the bar is hidden. WebPageClient
            // shows the bar again on the next overridden navigation.
            activity.webHelper.onPageLoaded(activity);
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        activity.setTitleText(title);
    }
}
