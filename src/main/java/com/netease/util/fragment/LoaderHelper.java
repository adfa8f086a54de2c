package com.netease.util.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.IResponseListener;

/**
 * Runs the loads of a loader fragment: the local load through the LoaderManager (id 1001), the net
 * refresh (1002) and the load of the next page (1003) through the request the fragment builds.
 */
public class LoaderHelper<D> {

    static final int LOADER_LOCAL = 1001;
    static final int LOADER_NET = 1002;
    static final int LOADER_MORE = 1003;

    /**
     * The net load running: 1002 or 1003, 0 when none.
     */
    int loaderId;

    /**
     * True while a local load runs.
     */
    boolean loading;

    private final LoaderManager loaderManager;
    private final Callback<D> callback;
    private BaseRequest<D> request;

    public LoaderHelper(LoaderManager loaderManager, Callback<D> callback) {
        this.loaderManager = loaderManager;
        this.callback = callback;
    }

    public void loadNet(boolean started) {
        load(started, LOADER_NET);
    }

    public void loadMore(boolean started) {
        load(started, LOADER_MORE);
    }

    /**
     * The cursor the fragment's local loader gives goes to the given callbacks.
     */
    public void loadLocal(boolean started, final LoaderManager.LoaderCallbacks<Cursor> callbacks) {
        if (!started) {
            return;
        }
        loading = true;
        loaderManager.restartLoader(LOADER_LOCAL, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return callbacks.onCreateLoader(id, args);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                loading = false;
                callbacks.onLoadFinished(loader, data);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                callbacks.onLoaderReset(loader);
            }
        });
    }

    /**
     * A new load replaces the one running. When the fragment refuses the load (onWillLoad not 0)
     * it is cancelled; 2 means there is no network, which reaches the fragment as an error.
     */
    private void load(boolean started, final int id) {
        if (!started) {
            return;
        }
        final boolean isRefresh = id == LOADER_NET;
        int state = callback.onWillLoad(id);
        if (state != 0) {
            callback.onLoadCancel(id);
            if (state == 2) {
                callback.onError(isRefresh, new NoConnectionError());
            }
            return;
        }
        if (request != null) {
            request.cancel();
        }
        final BaseRequest<D> newRequest = callback.createRequest(isRefresh);
        request = newRequest;
        if (newRequest == null) {
            loaderId = 0;
            return;
        }
        loaderId = id;
        newRequest.setResponseListener(new IResponseListener<D>() {
            @Override
            public void onResponse(int requestId, D response) {
                if (request == newRequest) {
                    request = null;
                    loaderId = 0;
                }
                callback.onNetResponse(isRefresh, response);
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
                if (request == newRequest) {
                    request = null;
                    loaderId = 0;
                }
                callback.onError(isRefresh, error);
            }
        });
        NetworkInit.addRequest(newRequest);
    }

    /**
     * What a loader fragment answers to its helper.
     */
    public interface Callback<D> extends LoaderManager.LoaderCallbacks<D> {

        /**
         * @return 0 to go on with the load, 2 when there is no network
         */
        int onWillLoad(int id);

        void onLoadCancel(int id);

        BaseRequest<D> createRequest(boolean isRefresh);

        void onNetResponse(boolean isRefresh, D data);

        void onError(boolean isRefresh, VolleyError error);
    }
}
