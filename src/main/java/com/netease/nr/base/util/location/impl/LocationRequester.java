/*
 * Starts at most one pending location request through the system LocationManager and reports the
 * outcome exactly once. requestLocation picks a provider and registers for updates on the main
 * looper. The first onLocationChanged copies the fix into an NRLocation and calls finish. finish
 * also runs when no provider is enabled, when permission is refused, or when stopLocation is
 * called. It unregisters the updates and clears the listener before calling it, so later fixes or
 * stops do not call it again.
 */
package com.netease.nr.base.util.location.impl;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.location.NRLocation;

/**
 * One device locate at a time through the system's LocationManager, network first, then GPS.
 * The listener gets the first fix, or null when no provider can be used or the locate is stopped
 * before a fix.
 */
public class LocationRequester {

    private LocationManager manager;
    private OnLocateFinishListener listener;
    private boolean locating;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            NRLocation nrLocation = new NRLocation();
            nrLocation.latitude = location.getLatitude();
            nrLocation.longitude = location.getLongitude();
            nrLocation.altitude = location.getAltitude();
            nrLocation.lastLocateTime = location.getTime();
            finish(nrLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public boolean isLocating() {
        return locating;
    }

    public void requestLocation(OnLocateFinishListener listener) {
        this.listener = listener;
        // Kept in a field so that finish can remove the updates later.
        manager = (LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (manager != null) {
            // The network provider is tried before GPS; when neither is enabled, provider stays
            // null.
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }
        if (provider == null) {
            // With no provider, the listener is called with null before requestLocation returns.
            finish(null);
            return;
        }
        // Set before registering so that a stopLocation call, or a SecurityException, can end the
        // request.
        locating = true;
        try {
            // Zero minimum time and distance ask for updates as soon as possible; the main looper
            // makes the callbacks, and so the listener, run on the main thread.
            manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            finish(null);
        }
    }

    public void stopLocation() {
        if (locating) {
            finish(null);
        }
    }

    private void finish(NRLocation location) {
        locating = false;
        if (manager != null) {
            manager.removeUpdates(locationListener);
        }
        // The listener is cleared before it is called, so a call back into this object from
        // onLocateFinish starts clean and the old listener cannot fire twice.
        OnLocateFinishListener l = listener;
        listener = null;
        if (l != null) {
            l.onLocateFinish(location);
        }
    }

    public interface OnLocateFinishListener {
        void onLocateFinish(NRLocation nrLocation);
    }
}
