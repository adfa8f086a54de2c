package com.netease.pushservice.core;

/**
 * Kinds of push messages. Each name is the string used on the wire, as a topic or a topic's last
 * part ("domain/type").
 */
public enum MessageType {
    bind, reg_bind, cancel_bind, register, registerack, bindack, cancel_bindack, reportInfo,
    reportInfoack, specify, attachment, broadcast, uninstall, uninstallack, ping, pong, ack,
    verify, reconnect, reconnect2, service_connect, service_connect_failed, service_disconnect,
    service_send_failed
}
