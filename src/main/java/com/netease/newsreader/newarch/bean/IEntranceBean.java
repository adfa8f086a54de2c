package com.netease.newsreader.newarch.bean;

/**
 * A bean shown as an entrance: a title and the url it opens.
 */
public interface IEntranceBean extends IGsonBean, IPatchBean {

    String getEntranceTitle();

    String getEntranceUrl();
}
