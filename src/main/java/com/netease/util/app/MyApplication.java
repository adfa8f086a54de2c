package com.netease.util.app;

/**
 * Base of the app's Application; its base sets up the publisher.
 */
public class MyApplication extends com.netease.publisher.base.BaseApplication {
}
