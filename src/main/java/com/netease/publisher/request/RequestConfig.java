/*
 * Supplies the settings given to PublishRequest: a type, URL, headers, a non-null list of body
 * parameters and a timeout.
 */
package com.netease.publisher.request;

import android.support.annotation.NonNull;

import com.netease.newsreader.framework.net.params.KeyValuePair;

import java.util.List;
import java.util.Map;

public interface RequestConfig {

    int getType();

    String getUrl();

    Map<String, String> getHeaders();

    @NonNull
    List<KeyValuePair> getParams();

    int getTimeout();
}
