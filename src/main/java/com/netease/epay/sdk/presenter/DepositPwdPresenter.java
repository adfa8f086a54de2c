/*
 * Sends the payment password with the amount from GlobalConfig and the selected card's quickPayId,
 * to finish_withdraw.htm when currentType is 3 and to charge.htm otherwise. Success closes the
 * dialog and opens WithdrawSuccActivity; failure shows retDesc and clears the input. The amount
 * and card must be set by the deposit or withdraw page before the dialog is shown.
 */
package com.netease.epay.sdk.presenter;

import android.content.Intent;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.PayResponse;
import com.netease.epay.sdk.ui.activity.WithdrawSuccActivity;
import com.netease.epay.sdk.ui.risk.PayShortyFragment;
import com.netease.epay.sdk.ui.risk.PwdInputCallback;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * 充值(charge.htm)或提现(finish_withdraw.htm, currentType 3)的支付密码: 金额与卡取自 GlobalConfig/SdkState
 */
public class DepositPwdPresenter implements PwdInputCallback {
    final PayShortyFragment fragment;

    public DepositPwdPresenter(PayShortyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String pwd) {
        fragment.showLoading("");
        // e.g. currentType 3 posts to finish_withdraw.htm, while 1 or any other value posts to
        // charge.htm.
        String url = SdkState.currentType == 3 ? "finish_withdraw.htm" : "charge.htm";
        // With no selected card the value is null, and org.json's put with null removes the key,
        // so quickPayId is left out of the body.
        new HttpTask(true, true).addParam("amount", GlobalConfig.amount)
                .addParam("quickPayId", SdkState.selectedCard == null ? null : SdkState.selectedCard.quickPayId)
                .addParam("shortPwd", pwd)
                .startRequest(url, new IOnResponseListener() {
                    @Override
                    public void response(String response) {
                        fragment.dismissLoading();
                        PayResponse resp = new PayResponse(response);
                        if (resp.isSuccess()) {
                            // dismissAllowingStateLoss does not throw when the activity has
                            // already saved its state.
                            fragment.dismissAllowingStateLoss();
                            // getActivity is null once the fragment is detached, in which case no
                            // success page opens.
                            if (fragment.getActivity() != null)
                                fragment.getActivity().startActivity(new Intent(fragment.getActivity(), WithdrawSuccActivity.class));
                        } else {
                            ToastUtil.show(fragment.getActivity(), resp.retDesc);
                            fragment.clearPassword();
                        }
                    }
                });
    }
}
