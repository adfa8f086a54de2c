package com.netease.util.collection;

import com.netease.util.data.MapUtils;

/**
 * Typed reads from a map; the same reads as MapUtils.
 */
public class MapReader extends MapUtils {
}
