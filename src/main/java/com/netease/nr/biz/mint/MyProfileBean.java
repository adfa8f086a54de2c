package com.netease.nr.biz.mint;

/**
 * The signed-in user's profile: name and head picture.
 */
public class MyProfileBean {

    private final String name;
    private final String avatar;

    public MyProfileBean(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
