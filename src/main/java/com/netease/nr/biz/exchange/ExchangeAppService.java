/*
 * Service with no behaviour beyond the platform defaults; onBind returns null, so clients cannot
 * bind to it.
 */
package com.netease.nr.biz.exchange;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 *
 * @deprecated
 */
public class ExchangeAppService extends Service {
    public ExchangeAppService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
