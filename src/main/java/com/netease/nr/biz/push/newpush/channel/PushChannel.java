/*
 * Implemented by the JPush and Xiaomi channels, where remove simply calls stop.
 */
package com.netease.nr.biz.push.newpush.channel;

/**
 * 一个推送通道：启动、停止，以及退出时移除
 */
public interface PushChannel {

    void start();

    void stop();

    void remove();
}
