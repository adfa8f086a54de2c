package com.netease.newsreader.newarch.bean;

/**
 * Marker for a bean shown as one item of a list; list items are parsed by Gson and kept across
 * patches like the other beans.
 */
public interface IListBean extends IGsonBean, IPatchBean {
}
