/*
 * Runs system fingerprint authentication while the dialog shows, then calls
 * open_fingerprint_pay.htm. A final outcome, whether success, server failure, system error or the
 * cancel button, goes through finish, which stops the scan, records the result in
 * GlobalConfig.fingerprintEnabled, dismisses and posts FingerprintResultEvent. cancelSignal is
 * shared by onStart and finish and marks whether a scan has started.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.event.FingerprintResultEvent;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * 验证系统指纹, 通过后向服务端开通指纹支付; 结果以 FingerprintResultEvent 通知
 */
public class FingerprintDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Null until the first onStart; once set, later onStart calls don't start a second scan.
     */
    private CancellationSignal cancelSignal;

    public static void open(FragmentActivity activity) {
        FingerprintDialog dialog = new FingerprintDialog();
        // Non-cancelable, so the back key can't close it without a result.
        dialog.setCancelable(false);
        // commitAllowingStateLoss lets it open even after the activity saved its state, though the
        // dialog may be missing after a restore.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "fingerprint").commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("指纹支付")
                .setMessage("请验证已有指纹")
                .setNegativeButton("取消", this)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cancelSignal != null)
            return;
        cancelSignal = new CancellationSignal();
        FingerprintManager fm = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        fm.authenticate(null, cancelSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                openFingerprintPay();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancelling the signal in finish leads to an error callback, and this check keeps
                // that callback from running finish a second time.
                if (cancelSignal != null && cancelSignal.isCanceled())
                    return;
                finish(true, errString == null ? null : errString.toString());
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching finger only shows a toast, and the scan keeps listening.
                ToastUtil.show(getActivity(), "指纹不匹配，请重试");
            }
        }, null);
    }

    void openFingerprintPay() {
        new HttpTask(true, true).startRequest("open_fingerprint_pay.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                SimpleResponse resp = new SimpleResponse(response);
                // On success, failed is false and the message is null.
                finish(!resp.isSuccess(), resp.isSuccess() ? null : resp.retDesc);
            }
        });
    }

    void finish(boolean failed, String msg) {
        // Only a running scan is cancelled; the guard covers finish before onStart or a repeated
        // finish.
        if (cancelSignal != null && !cancelSignal.isCanceled())
            cancelSignal.cancel();
        // Any failure, including the cancel button, sets fingerprintEnabled to false.
        GlobalConfig.fingerprintEnabled = !failed;
        ToastUtil.show(getActivity(), msg);
        dismissAllowingStateLoss();
        EventBusUtil.postEvent(new FingerprintResultEvent(failed));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cancel button counts as a failure with no message.
        finish(true, null);
    }
}
