package com.netease.nr.biz.plugin.scan;

import android.content.Context;
import android.content.Intent;

import com.netease.newsreader.activity.R;
import com.netease.nr.base.view.ToastUtils;
import com.netease.util.sysinfo.SystemUtils;

/**
 * Starts the QR code scanner (any app answering the scan action); without one, a toast says so.
 */
public class ScanPluginLauncher {

    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    public static void launch(Context context) {
        Intent intent = new Intent(ACTION_SCAN);
        if (!SystemUtils.isIntentAvailable(intent)) {
            ToastUtils.show(context, R.string.scan_unavailable);
            return;
        }
        context.startActivity(intent);
    }
}
