package com.netease.newsreader.sdkevent;

import java.util.HashMap;
import java.util.Map;

/**
 * The RouteHandler class of each route action that SdkEventHandler serves.
 */
public class RouteTable {

    public static final Map<String, Class> routes = new HashMap<>();
}
