package cn.jiguang.core.cache;

/**
 * Told the outcome of a report: 0 when the server took it, else a failure code.
 */
public interface ReportListener {
    void onResult(int state);
}
