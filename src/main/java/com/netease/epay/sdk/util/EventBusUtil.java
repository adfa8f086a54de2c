/*
 * Keeps a lazily created private EventBus for SDK-internal events and routes posts between it and
 * the library's default bus by event type.
 */
package com.netease.epay.sdk.util;

import com.netease.epay.sdk.event.EACSuccEvent;
import com.netease.epay.sdk.event.EpayEvent;
import com.netease.epay.sdk.net.ForAppEvent;

import de.greenrobot.event.EventBus;

public class EventBusUtil {
    private static EventBus eventBus;

    public static EventBus getEventBus() {

        // Double-checked creation under the class lock, so concurrent first callers share one
        // instance.
        if (eventBus == null) {
            synchronized (EventBusUtil.class) {
                if (eventBus == null) {
                    eventBus = new EventBus();
                }
            }
        }
        return eventBus;
    }

    // 对外事件走默认总线, 其余走sdk内部总线
    public static void postEvent(Object event) {
        // Subscribers to the three listed types must register on EventBus.getDefault(). Every
        // other event reaches only subscribers registered on getEventBus().
        if (event instanceof EpayEvent || event instanceof EACSuccEvent || event instanceof ForAppEvent)
            EventBus.getDefault().post(event);
        else
            EventBusUtil.getEventBus().post(event);
    }


}
