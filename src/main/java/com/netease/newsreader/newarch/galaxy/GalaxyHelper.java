package com.netease.newsreader.newarch.galaxy;

/**
 * Events sent from the settings screen.
 */
public class GalaxyHelper {

    public static void sendQRCodeClickEvent() {
        GalaxyEvents.sendPersonCenterEvent("二维码");
    }
}
