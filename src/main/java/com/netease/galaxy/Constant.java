package com.netease.galaxy;

/**
 * Keys of the values Session keeps in galaxy_pref.
 */
class Constant {
    static final String SESSION_ID = "session_id";
    static final String START_TIME = "session_start_time";
    static final String PAUSE_TIME = "session_pause_time";
}
