/*
 * Bridges ActivityCallback to DeviceRegisterActivity: when the callback finishes, the activity's
 * registerRequest is told to finish, so that field must already be set.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.util.ActivityCallback;

class DeviceRegisterActivityCallback implements ActivityCallback {
    final DeviceRegisterActivity activity;

    DeviceRegisterActivityCallback(DeviceRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.registerRequest.onFinish();
    }
}
