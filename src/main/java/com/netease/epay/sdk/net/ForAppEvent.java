/*
 * Immutable event for the host app, carrying only a name.
 */
package com.netease.epay.sdk.net;

/**
 * 发给宿主应用的通知(走默认总线)
 */
public class ForAppEvent {
    public final String name;

    public ForAppEvent(String name) {
        this.name = name;
    }
}
