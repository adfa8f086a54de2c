package com.netease.luoboapi.socket.entity;

/**
 * A room's video. State: 0 replay, 1 live, 2 and 3 ended, 6 and 7 preview. Direction 0 is
 * portrait.
 */
public class Video {

    private String video_id;
    private String title;
    private int state;
    private int direction;
    private long user_id;
    private String web_url;

    public String getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public int getDirection() {
        return direction;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getWeb_url() {
        return web_url;
    }
}
