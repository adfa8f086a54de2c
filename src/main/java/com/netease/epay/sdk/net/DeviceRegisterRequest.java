/*
 * Registers the device with the server. execute sends the device id along with the token and
 * device model. onReply records needRegister in SdkState on success, then calls the callback. The
 * default callback finishes the flow on success and shows the error otherwise; subclasses replace
 * it.
 */
package com.netease.epay.sdk.net;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.util.ActivityUtils;

/**
 * 设备锁注册(device_regist.htm); 应答里的 needRegister 写入 SdkState
 */
public class DeviceRegisterRequest {
    final Activity activity;
    /**
     * Package-visible so DeviceRegisterRequest2 can swap in the caller's callback after this
     * constructor sets the default.
     */
    NetCallback callback;
    private BaseRequest request;

    /**
     * 没有回调时自行收尾: 成功结束流程, 失败提示错误
     */
    public DeviceRegisterRequest(Activity activity) {
        this.activity = activity;
        this.callback = new NetCallback() {
            @Override
            public void onRegisterResponse(NetResult result) {
                ActivityUtils.finishFlow(DeviceRegisterRequest.this.activity);
            }

            @Override
            public void onRegisterError(NetResult result) {
                ActivityUtils.showError(DeviceRegisterRequest.this.activity, result.errorCode, result.errorMsg);
            }
        };
    }

    public void execute() {
        // The token and device flags are both true; deviceId is added before startRequest
        // serializes the parameters.
        request = new HttpTask(true, true).addParam("deviceId", getDeviceId());
        request.startRequest("device_regist.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                onReply(new SimpleResponse(response));
            }
        });
    }

    void onReply(BaseResponse response) {
        if (response.isSuccess()) {
            // A missing needRegister key reads as false; on failure the previous SdkState value is
            // left unchanged.
            SdkState.needRegister = response.json.optBoolean("needRegister");
            callback.onRegisterResponse(new NetResult(response));
        } else {
            callback.onRegisterError(new NetResult(response));
        }
    }

    /**
     * 设备号; 没有读取手机状态的权限时用 ANDROID_ID
     */
    String getDeviceId() {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission getDeviceId throws SecurityException, which falls
            // through to ANDROID_ID in the same way as a null result.
            id = tm.getDeviceId();
        } catch (SecurityException e) {
            id = null;
        }
        if (id == null)
            id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id;
    }
}
