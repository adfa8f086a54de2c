/*
 * Keeps the request code, result code and intent of one activity result unchanged after
 * construction, so a handler picked for event 6 can match the request code before reading the
 * intent.
 */
package com.netease.newsreader.newarch.base.event;

import android.content.Intent;

/**
 * An activity result handed on with event 6.
 */
public class ActivityResultEventData implements IEventData {

    private final int requestCode;
    private final int resultCode;
    private final Intent intent;

    public ActivityResultEventData(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getIntent() {
        return intent;
    }
}
