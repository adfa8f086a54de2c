/*
 * Base of room screens. It registers a connectivity receiver from onCreate to onDestroy and turns
 * each broadcast into a call to the subclass's onNetworkStateChange. It adds a separate
 * onNetworkRecovered call when the network comes back after being down. The IM client is created
 * lazily on first request and kept for the life of the activity. Subclasses supply the player,
 * media-controller and session hooks that the room's pages call.
 */
package com.netease.luoboapi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.netease.luoboapi.download.SessionManager;
import com.netease.luoboapi.socket.ImClient;
import com.netease.luoboapi.utils.NetworkUtils;
import com.netease.luoboapi.view.NEMediaController;

/**
 * A live room screen: holds the IM client and tells the room of network changes.
 */
public abstract class RoomActivity extends FragmentActivity {

    private ImClient imClient;
    /**
     * Starts true, so a first broadcast that finds the network already up is not reported as a
     * recovery.
     */
    private boolean wasConnected = true;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 stands for type and subtype when the broadcast carries no network info.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            boolean connected = NetworkUtils.isConnected(context);
            onNetworkStateChange(info == null ? -1 : info.getType(), info == null ? -1 : info.getSubtype(), connected);
            // Recovery fires only on a down-to-up change: for example, broadcasts reading down
            // then up give one call, and two ups in a row give none.
            if (connected && !wasConnected) {
                onNetworkRecovered();
            }
            // Remembered after the callbacks, so the next broadcast compares against this one.
            wasConnected = connected;
        }
    };

    public ImClient getImClient() {
        // Created on first use and then reused for every later call.
        if (imClient == null) {
            imClient = new ImClient();
        }
        return imClient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, since unregistering a receiver that
        // was never registered throws.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    public abstract void onNetworkStateChange(int type, int subType, boolean connected);

    public abstract void onNetworkRecovered();

    /**
     * @param isPaused true when the user chose to play on a mobile network
     */
    public abstract void updateNetworkState(boolean isPaused);

    public abstract void setMediaController(NEMediaController controller);

    public abstract void onRefreshClick();

    public abstract SessionManager getSessionManager();
}
