/*
 * A callback for the messages the IM client delivers, along with the message classes. The base
 * class carries the numeric type, and the TYPE constants list the codes. The subclass adds the
 * online total and a text.
 */
package com.netease.luoboapi.socket;

/**
 * Hears the messages the IM server pushes to the room.
 */
public interface ImMessageHandler {

    void onMessage(ImImageTextMessage message);

    class Message {
        public static final int TYPE_SYSTEM_NOTICE = 1;
        public static final int TYPE_ONLINE_COUNT = 2;
        public static final int TYPE_WEBRTC_TYPE_IM = 3;
        public static final int TYPE_KICK_OUT = 4;
        public static final int TYPE_FREEZE_WEB_ACCOUNT_TYPE_IM = 5;

        public int msgType;
    }

    class ImImageTextMessage extends Message {
        public Info info = new Info();
        public int onlineTotal;

        public static class Info {
            public String text;
        }
    }
}
