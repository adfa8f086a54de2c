/*
 * Reacts to a device-registration network result for DeviceRegisterActivity. A success either
 * starts another DeviceRegisterRequest or ends the flow, and an error is shown through
 * ActivityUtils.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.net.DeviceRegisterRequest;
import com.netease.epay.sdk.net.NetCallback;
import com.netease.epay.sdk.net.NetResult;
import com.netease.epay.sdk.util.ActivityUtils;

class DeviceRegisterResponseListener implements NetCallback {
    final DeviceRegisterActivity activity;

    DeviceRegisterResponseListener(DeviceRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterResponse(NetResult result) {
        // The global needRegister flag is read after each response, so each success launches a
        // fresh request while it stays set, and the flow finishes once it is cleared.
        if (SdkState.needRegister) {
            DeviceRegisterRequest registerRequest = new DeviceRegisterRequest(activity);
            registerRequest.execute();
        } else {
            ActivityUtils.finishFlow(activity);
        }
    }

    @Override
    public void onRegisterError(NetResult result) {
        ActivityUtils.showError(activity, result.errorCode, result.errorMsg);
    }

}
