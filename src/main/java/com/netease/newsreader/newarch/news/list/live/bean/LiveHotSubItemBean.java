package com.netease.newsreader.newarch.news.list.live.bean;

/**
 * One item of the "sublives" list of a live list page: a subscribed live host.
 */
public class LiveHotSubItemBean extends LiveSubItemBean {
}
