/*
 * The three play states a room can be in: none yet, a recorded replay, or live.
 */
package com.netease.luoboapi.activity;

public enum PlayMode {
    NONE, REPLAY, LIVE
}
