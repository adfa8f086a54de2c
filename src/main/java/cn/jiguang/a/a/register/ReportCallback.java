/*
 * Receives the outcome of a device info send. On state 0 it makes the sent map the new
 * last-reported copy in DeviceInfoReporter's static cache and preferences file, saves the current
 * time under timeKey and marks the report as done in AppInfoProvider. Any other state changes
 * nothing, so the next reportDeviceInfo call still compares against the old copy.
 */
package cn.jiguang.a.a.register;

import android.content.Context;

import cn.jiguang.api.MultiSpHelper;
import cn.jiguang.collect.info.AppInfoProvider;
import cn.jiguang.core.CoreConfig;
import cn.jiguang.core.cache.ReportListener;

import java.util.Map;

final class ReportCallback implements ReportListener {
    /**
     * Preference key under which the time of the last successful report is saved.
     */
    private static final String timeKey;
    final Context context;
    final Map info;

    static {
        timeKey = decode("");
    }

    ReportCallback(Map info, Context context) {
        super();
        this.info = info;
        this.context = context;
    }

    // XOR-decodes an obfuscated string literal.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 126;
                    break;
                case 1:
                    mask = 27;
                    break;
                case 2:
                    mask = 37;
                    break;
                case 3:
                    mask = 126;
                    break;
                default:
                    mask = 60;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
        }
        return new String(chars).intern();
    }

    @Override
    public final void onResult(int state) {
        // Only state 0 counts as success; every other value is ignored.
        if(state == 0) {
            // When a send was forced by shouldReport with unchanged data, this check skips
            // rewriting identical values.
            if(DeviceInfoReporter.isInfoChanged(this.info, DeviceInfoReporter.cachedInfo)) {
                DeviceInfoReporter.cachedInfo = this.info;
                DeviceInfoReporter.saveDeviceInfo(this.context, this.info);
            }

            long currentTime = System.currentTimeMillis();
            // Written through the global CoreConfig.appContext rather than the stored context, in
            // milliseconds since the epoch.
            MultiSpHelper.commitLong(CoreConfig.appContext, timeKey, currentTime);
            AppInfoProvider.markReported();
        }
    }
}
