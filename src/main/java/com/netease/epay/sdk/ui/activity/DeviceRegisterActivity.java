/*
 * Shows a loading page while registering the device through DeviceRegisterRequest2, whose result
 * goes to a DeviceRegisterResponseListener bound to this activity. On Android 6.0 and later
 * without the phone-state permission, the request waits for the user's answer to the permission
 * prompt. Back or a denial exits the SDK.
 */
package com.netease.epay.sdk.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.manager.ActivityStack;
import com.netease.epay.sdk.net.DeviceRegisterRequest2;
import com.netease.epay.sdk.net.NetCallback;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.DelayedTask;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * device register activity
 *
 */
public class DeviceRegisterActivity extends BaseTitleActivity {

    private NetCallback registerListener = new DeviceRegisterResponseListener(this);
    DeviceRegisterRequest2 registerRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        setContentView(R.layout.epaysdk_actv_paying);

        showLoading("");

        // Built before the permission check so it exists on either branch; only the else branch
        // starts it immediately.
        registerRequest = new DeviceRegisterRequest2(this, registerListener, true);
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 10001 must match the case handled in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 10001);
        } else {
            registerRequest.start();
        }

    }

    @Override
    public void onBackPressed() {
        ActivityUtils.exitSdk(this, "-100", "用户手动退出该业务");
    }

    @Override
    void initStatusBar() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Clears stateSaved before scheduling the callback, which DelayedTask runs
                    // after 1000 ms.
                    stateSaved = false;
                    new DelayedTask(1000,new DeviceRegisterActivityCallback(this)).execute();
                } else {
                    ToastUtil.show(this, "权限不足，支付失败");
                    ActivityUtils.exitSdk(this, "-105", "android 6.0+，用户未授予足够的权限");
                }
                return;
            }
        }
    }
}
