/*
 * Empty marker interface that DataBean implements; it declares no methods.
 */
package com.netease.newsreader.newarch.bean;

public interface IGsonBean {
}
