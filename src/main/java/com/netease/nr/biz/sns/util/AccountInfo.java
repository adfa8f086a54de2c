package com.netease.nr.biz.sns.util;

/**
 * A bound SNS account as the pages show it: its nick name and head picture.
 */
public class AccountInfo {

    private final String name;
    private final String icon;

    public AccountInfo(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }
}
