/*
 * Starts enabling fingerprint pay, or disables it. open either refuses at once or opens the
 * fingerprint page. close calls close_fingerprint_pay.htm and, on success, clears
 * GlobalConfig.fingerprintEnabled and posts FingerprintResultEvent(true).
 */
package com.netease.epay.sdk.net;

import android.app.Activity;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.event.FingerprintResultEvent;
import com.netease.epay.sdk.ui.activity.BaseTitleActivity;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.util.fingerprint.FingerprintHelper;

/**
 * 开关指纹支付; 结果以 FingerprintResultEvent 通知(failed 即指纹支付未开启)
 */
public class PayFingerprintSwitcher {

    /**
     * 系统已录入指纹时先验证支付密码, 否则提示去系统设置录入
     */
    public void open(Activity activity, boolean canSet) {
        if (!canSet) {
            ToastUtil.show(activity, "暂不支持开通指纹支付");
            // A refusal still posts FingerprintResultEvent(true), so listeners see the not-enabled
            // result.
            EventBusUtil.postEvent(new FingerprintResultEvent(true));
            return;
        }
        boolean enrolled = new FingerprintHelper(activity).getStatus(activity) == FingerprintHelper.STATUS_OK;
        // Passes 1 when FingerprintHelper reports STATUS_OK and 0 for any other status.
        PageNavigator.startFingerprint(activity, enrolled ? 1 : 0);
    }

    public void close(final Activity activity) {
        if (activity instanceof BaseTitleActivity)
            ((BaseTitleActivity) activity).showLoading("");
        // The listener has no page attached, so the reply is handled at once even if the activity
        // state is saved.
        new HttpTask(true, true).startRequest("close_fingerprint_pay.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                SimpleResponse resp = new SimpleResponse(response);
                if (activity instanceof BaseTitleActivity)
                    ((BaseTitleActivity) activity).dismissLoading();
                if (resp.isSuccess()) {
                    GlobalConfig.fingerprintEnabled = false;
                    EventBusUtil.postEvent(new FingerprintResultEvent(true));
                } else {
                    ToastUtil.show(activity, resp.retDesc);
                }
            }
        });
    }
}
