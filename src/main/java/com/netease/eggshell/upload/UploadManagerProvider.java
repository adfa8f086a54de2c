/*
 * Hands out one UploadManager, built on first use with a DefaultUploader and an UploadCache from
 * the given context; later calls return that same manager and ignore their context.
 */
package com.netease.eggshell.upload;

import android.content.Context;
import android.support.annotation.NonNull;

public class UploadManagerProvider {
    private static final UploadManagerProvider SINGLETON = new UploadManagerProvider();

    public static UploadManager getUploadManager(@NonNull Context context) {
        return getSingleton().createManager(context);
    }

    private static UploadManagerProvider getSingleton() {
        return SINGLETON;
    }

    private UploadManager manager;

    private UploadManager createManager(Context context) {
        if (manager == null) {
            manager = new UploadManager(new DefaultUploader(context), new UploadCache(context));
        }
        return manager;
    }
}
