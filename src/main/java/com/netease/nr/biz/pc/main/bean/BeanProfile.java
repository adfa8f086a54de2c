/*
 * Holds the profile fields read from the profile answer; ProfileManager.saveProfile copies them
 * into the account store.
 */
package com.netease.nr.biz.pc.main.bean;

/**
 * The signed-in user's profile as the news API gives it.
 */
public class BeanProfile {

    private String userId;
    private String nick;
    private String head;
    /**
     * Level, point and margin are kept as strings and passed to AccountModel.saveInfo unchanged.
     */
    private String level;
    private String point;
    private String margin;
    private String title;
    /**
     * May be null; ProfileManager stores it only when it is set.
     */
    private String vip;

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getPoint() {
        return point;
    }

    public String getMargin() {
        return margin;
    }

    public String getTitle() {
        return title;
    }

    public String getVip() {
        return vip;
    }
}
