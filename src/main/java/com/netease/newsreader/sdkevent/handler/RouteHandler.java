package com.netease.newsreader.sdkevent.handler;

import android.content.Context;
import android.net.Uri;

import com.netease.newsreader.framework.event.INRCallback;

/**
 * Serves one route action of the SDK's route events. Implementations need a public no-argument
 * constructor: a new one serves each event.
 */
public interface RouteHandler {

    void handleRoute(Context context, Uri uri, INRCallback callback);
}
