package com.netease.newsreader.newarch.request;

import com.netease.newsreader.framework.net.request.parser.IParseNetwork;
import com.netease.nr.base.request.core.RequestParams;

/**
 * A task the caller builds now and sends later, or cancels.
 */
public class NosUploadTask<T> extends CommonRequest<T> {

    public NosUploadTask(RequestParams params, IParseNetwork<T> parser) {
        super(params, parser);
    }
}
