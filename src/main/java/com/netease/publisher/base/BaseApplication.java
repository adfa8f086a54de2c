/*
 * Sets up the publisher once per process in Application.onCreate, before any activity runs. It
 * passes limits of 9 images, 1 video and 2000 characters, the file provider authority, and a fixed
 * request config.
 */
package com.netease.publisher.base;

import android.app.Application;
import android.support.annotation.NonNull;

import com.netease.newsreader.framework.net.params.KeyValuePair;
import com.netease.publisher.PublisherManager;
import com.netease.publisher.config.PublisherConfig;
import com.netease.publisher.request.RequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initPublisher();
    }

    /**
     * Protected, so a subclass can override it to pass its own values; this config posts to
     * PublisherConfig.publishUrl with type 1, no headers, two fixed parameters and a timeout of
     * 10000.
     */
    protected void initPublisher() {
        PublisherManager.INSTANCE.initParameters(this, 9, 1, 2000, "com.netease.publisher.fileprovider", new RequestConfig() {
            @Override
            public int getType() {
                return 1;
            }

            @Override
            public String getUrl() {
                return PublisherConfig.publishUrl;
            }

            @Override
            public Map<String, String> getHeaders() {
                return new HashMap<>();
            }

            @NonNull
            @Override
            public List<KeyValuePair> getParams() {
                // A new list is built on each call, which meets the non-null contract of
                // getParams.
                List<KeyValuePair> stringStringMap = new ArrayList<>();
                stringStringMap.add(new KeyValuePair("userId", "tester@mail.example"));
                stringStringMap.add(new KeyValuePair("deviceId", "TEST_DEVICE"));
                return stringStringMap;
            }

            @Override
            public int getTimeout() {
                return 10000;
            }
        });
    }
}
