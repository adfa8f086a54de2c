package com.netease.util.fragment;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

/**
 * A loader fragment's local load, run on the task pool. Its result reaches the fragment's
 * onLocalLoadFinished; a result that comes while the fragment is stopped waits until it starts.
 */
public abstract class LocalTask extends AsyncTask<Object, Void, Object> {

    private Fragment fragment;
    private boolean finished;
    private boolean delivered;
    private Object result;

    void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.result = result;
        finished = true;
        deliverResult();
    }

    void deliverResult() {
        if (!finished || delivered || fragment == null) {
            return;
        }
        delivered = true;
        if (fragment instanceof NewLoaderFragment) {
            ((NewLoaderFragment) fragment).onPostLocalTask(result);
        } else if (fragment instanceof NewLoaderListFragment) {
            ((NewLoaderListFragment) fragment).onPostLocalTask(result);
        }
    }
}
