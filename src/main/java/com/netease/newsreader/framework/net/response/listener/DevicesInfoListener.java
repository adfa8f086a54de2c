package com.netease.newsreader.framework.net.response.listener;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.request.parser.IParseNetwork;

/**
 * Reads the server's answer to the device info report; the answer is logged and passed on as it
 * is.
 */
public class DevicesInfoListener implements IParseNetwork<String> {

    @Override
    public String parseNetworkResponse(String response) {
        AppSetup.info("DevicesInfoListener", "devices info answered: " + response);
        return response;
    }
}
