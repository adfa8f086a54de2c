package com.netease.newsreader.framework.net.request.parser;

/**
 * The answer's text as it is.
 */
public class StringParser extends ResponseParser<String> {

    @Override
    public String parseNetworkResponse(String response) {
        return response;
    }
}
