/*
 * Runs web page commands for WebActivity. It reads only messages with what 1001 that carry a
 * WebMessage with JSON, and takes "cmd" and "params" from that JSON. A pay result ends the
 * activity as success or failure, a card-added notice is posted as an EACSuccEvent, and a
 * navigation style command sets the title. Other commands, or commands without params, do nothing.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.netease.epay.sdk.event.EACSuccEvent;
import com.netease.epay.sdk.model.WebMessage;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.EventBusUtil;

import org.json.JSONObject;

class WebEventHandler extends Handler
{
    final WebActivity activity;

    WebEventHandler(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what == 1001 && msg.obj != null && msg.obj instanceof WebMessage)
        {
            WebMessage webMessage = (WebMessage) msg.obj;
            if (webMessage.json != null)
            {
                JSONObject params = webMessage.json.optJSONObject("params");
                String cmd = webMessage.json.optString("cmd");
                if ("payResult".equals(cmd))
                {
                    if (params != null)
                    {
                        // A missing code defaults to -100 and is reported as a failure; only 0
                        // counts as success.
                        int code = params.optInt("code", -100);
                        if (code != 0)
                        {
                            ActivityUtils.exitFail(activity, code + "", params.optString("message"));
                        } else
                        {
                            ActivityUtils.exitSuccess((Activity) activity);
                        }
                    }
                } else if ("addCardSuccess".equals(cmd))
                {
                    if (params != null)
                    {
                        // optString returns an empty string for a missing key, so the length check
                        // is what skips the event.
                        String quickPayId = params.optString("quickpayId");
                        if (quickPayId != null && quickPayId.length() > 0)
                            EventBusUtil.postEvent(new EACSuccEvent(quickPayId));
                    }
                } else if ("setNavigationStytle".equals(cmd))
                {
                    if (params != null)
                    {
                        // A missing title becomes an empty string and clears the title text.
                        String title = params.optString("title");
                        activity.setTitleText(title);
                    }
                }
            }
        }
    }
}
