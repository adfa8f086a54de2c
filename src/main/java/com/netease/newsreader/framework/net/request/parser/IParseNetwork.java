package com.netease.newsreader.framework.net.request.parser;

/**
 * Turns the text of an answer into the request's result; runs on a network thread.
 */
public interface IParseNetwork<T> {

    T parseNetworkResponse(String response);
}
