/*
 * Holds a process-wide singleton map from an array resource name to the resource ids listed in
 * that array. load fills it from names looked up at runtime, and release empties it.
 */
package com.netease.luoboapi.utils;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the sticker picture ids of the named array resources while a room is open.
 */
public class StickerPicManager {

    private static final StickerPicManager INSTANCE = new StickerPicManager();

    private final Map<String, int[]> stickers = new HashMap<>();

    public static StickerPicManager getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String[] names) {
        for (String name : names) {
            // getIdentifier returns 0 when the package has no array of that name. That name is
            // skipped with a warning and stays out of the map.
            int arrayId = context.getResources().getIdentifier(name, "array", context.getPackageName());
            if (arrayId == 0) {
                LogUtils.warn("no sticker array " + name);
                continue;
            }
            TypedArray typedArray = context.getResources().obtainTypedArray(arrayId);
            int[] ids = new int[typedArray.length()];
            for (int i = 0; i < ids.length; i++) {
                // An item that is not a resource reference is stored as -1.
                ids[i] = typedArray.getResourceId(i, -1);
            }
            // The TypedArray is recycled once its ids are copied out; the copy in ids outlives it.
            typedArray.recycle();
            // Loading a name again replaces its earlier ids.
            stickers.put(name, ids);
        }
    }

    public void release() {
        stickers.clear();
    }
}
