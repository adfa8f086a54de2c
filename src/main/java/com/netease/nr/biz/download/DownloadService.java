/*
 * Service adding nothing to the platform base; onBind returns null, so it cannot be bound.
 */
package com.netease.nr.biz.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 *
 * @deprecated
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
