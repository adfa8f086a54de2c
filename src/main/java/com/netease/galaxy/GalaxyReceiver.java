package com.netease.galaxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * On a connectivity change with a network up, sends the reports that wait for the collector.
 */
public class GalaxyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                || !GalaxyCore.isInitialized() || "none".equals(Utils.getDeviceInfo(context))) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        SessionExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SessionReporter.sendReports(appContext);
            }
        });
    }
}
