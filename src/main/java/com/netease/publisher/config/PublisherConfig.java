package com.netease.publisher.config;

/**
 * Settings of the publisher screens.
 */
public class PublisherConfig {

    /**
     * The most media the selector takes for its select type; the selector sets it from
     * PublisherManager.
     */
    public static int maxSelectedNumber = 9;

    /**
     * The publish server's address.
     */
    public static String publishUrl = "http://api.example/wemedia/client/shortNews/appPublish.do";
}
