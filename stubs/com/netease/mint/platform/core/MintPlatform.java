// Stands in for the live SDK's platform entry (a live streaming service): keeps what the app sets and the events it reports.
package com.netease.mint.platform.core;

import android.app.Application;

import com.netease.mint.platform.control.InvokerNotifyRouter;
import com.netease.mint.platform.data.bean.common.ChannelType;
import com.netease.mint.platform.network.EnvironmentType;

import java.util.ArrayList;
import java.util.List;

public class MintPlatform {

    private static Application application;
    private static ChannelType channel;
    private static EnvironmentType environment;
    private static boolean initComplete;
    private static final List<Object[]> events = new ArrayList<Object[]>();

    public static void init(Application app, ChannelType channelType) {
        application = app;
        channel = channelType;
        initComplete = false;
    }

    public static void setEnvironment(EnvironmentType type) {
        environment = type;
    }

    public static void completeInit() {
        initComplete = application != null;
    }

    /** Sharing from the live room needs the platform set up. */
    public static boolean isShareSnsValid() {
        return initComplete;
    }

    public static synchronized void notifyEvent(InvokerNotifyRouter.NotifyType type, Object params) {
        events.add(new Object[]{type, params});
    }

    public static ChannelType getChannel() {
        return channel;
    }

    public static EnvironmentType getEnvironment() {
        return environment;
    }

    public static boolean isInitComplete() {
        return initComplete;
    }

    /** The events reported so far, each as {type, params}. */
    public static synchronized List<Object[]> getEvents() {
        return new ArrayList<Object[]>(events);
    }
}
