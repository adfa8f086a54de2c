package com.netease.newsreader.newarch.base.event;

/**
 * Data handed on with an event to its targets.
 */
public interface IEventData {
}
