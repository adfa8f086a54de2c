package com.netease.newsreader.framework.net.request.parser;

/**
 * The base of the parsers that callers write for their answers.
 */
public abstract class ResponseParser<T> implements IParseNetwork<T> {
}
