package cn.jiguang.collect.info;

/**
 * When device and app info were last reported, and whether they are due again.
 */
public final class AppInfoProvider {
    private static final long REPORT_INTERVAL = 24L * 60L * 60L * 1000L;
    private static long lastReportTime = 0L;

    private AppInfoProvider() {
    }

    public static long getReportInterval() {
        return REPORT_INTERVAL;
    }

    public static void markReported() {
        lastReportTime = System.currentTimeMillis();
    }

    public static boolean shouldReport() {
        return System.currentTimeMillis() - lastReportTime > REPORT_INTERVAL;
    }
}
