package com.netease.util.fragment;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.Map;

/**
 * A loader fragment's net load: its answer as a map, run off the main thread.
 */
public abstract class LoaderTask extends AsyncTaskLoader<Map<String, Object>> {

    public LoaderTask(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
