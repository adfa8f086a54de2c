package cn.jiguang.analytics.tracking.session;

/**
 * One page session: the page name and how long it was shown, in seconds.
 */
final class SessionRecord {
    final String name;
    final long duration;

    SessionRecord(String name, long duration) {
        this.name = name;
        this.duration = duration;
    }
}
