/*
 * Static pass-throughs to GalaxyTracker: recordEvent sends a keyed event, recordDurationEvent
 * hands it to the tracker's duration handling, and the two getters return the tracker's current
 * column name and column D value.
 */
package com.netease.newsreader.newarch.galaxy;

/**
 * The keyed events of GalaxyEvents, recorded through GalaxyTracker.
 */
public class GalaxyRecorder {

    public static void recordEvent(String eventId, String tag) {
        GalaxyTracker.send(eventId, tag);
    }

    public static void recordDurationEvent(String eventId, String tag) {
        GalaxyTracker.doDurationChange(eventId, tag);
    }

    public static String getCurrentColumn() {
        return GalaxyTracker.getGalaxyColumnName();
    }

    public static String getColumnDValue() {
        return GalaxyTracker.getColumnD();
    }
}
