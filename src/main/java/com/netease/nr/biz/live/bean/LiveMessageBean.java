/*
 * Holds one live room message in the JSON shape shown below: text fields for trigger, image link,
 * message, title, style and image url, plus a nested ScoreBean. Only getters are present, so the
 * values come from parsing.
 */
package com.netease.nr.biz.live.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * One message of a live room, also its top message:
 * {"trigger":"","imgLink":"","score":{"guestScore":10,"homeScore":0},"msg":"","title":"","style":"","imgUrl":""}
 */
public class LiveMessageBean implements IGsonBean, IPatchBean {

    private String trigger;
    private String imgLink;
    /**
     * Score is a nested object rather than two flat ints, matching the score object in the JSON.
     */
    private ScoreBean score;
    private String msg;
    private String title;
    private String style;
    private String imgUrl;

    public String getTrigger() {
        return trigger;
    }

    public String getImgLink() {
        return imgLink;
    }

    public ScoreBean getScore() {
        return score;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Both scores are int fields, so a score that was never set reads as 0.
     */
    public static class ScoreBean implements IGsonBean, IPatchBean {

        private int guestScore;
        private int homeScore;

        public int getGuestScore() {
            return guestScore;
        }

        public int getHomeScore() {
            return homeScore;
        }
    }
}
