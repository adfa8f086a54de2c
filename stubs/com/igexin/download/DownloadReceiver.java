// Stands in for the Getui push SDK's download receiver: plain, it ignores the broadcast.
package com.igexin.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
