/*
 * Two-button confirm dialog that keeps its title, message and action tag in the arguments bundle.
 * Confirm dispatches on the tag: card unbinding reads the card from the host activity's intent and
 * calls validate_cancel_qp.htm, fingerprint closing goes to PayFingerprintSwitcher, and password
 * recovery starts only when the title is 060007. Cancel has no listener and only dismisses.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.netease.epay.sdk.event.BindCardEvent;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.PayFingerprintSwitcher;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.util.PageNavigator;

import org.json.JSONObject;

/**
 * 确认/取消两个按钮的询问框; 确认后按标签执行: cancelCard_confirm 解绑银行卡, closeFinger_confirm 关闭指纹支付,
 * verifyPwd 在密码错误次数过多(060007)时去找回密码
 */
public class ConfirmDialogs extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * With everything in the arguments, the dialog can rebuild its text and action after
     * recreation.
     */
    public static DialogFragment newInstance(String title, String msg, String action) {
        ConfirmDialogs fragment = new ConfirmDialogs();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("msg"))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = getActivity();
        String action = getArguments().getString("action");
        // A null or unknown action tag does nothing beyond closing the dialog.
        if ("cancelCard_confirm".equals(action)) {
            unbindCard(activity);
        } else if ("closeFinger_confirm".equals(action)) {
            new PayFingerprintSwitcher().close(activity);
        } else if ("verifyPwd".equals(action) && "060007".equals(getArguments().getString("title"))) {
            // For verifyPwd the error code travels in the title argument; any other title does
            // nothing.
            PageNavigator.startForgetPwdLock(activity, false);
        }
    }

    /**
     * 解绑银行卡详情页展示的卡; 结果以 BindCardEvent 通知页面
     */
    static void unbindCard(FragmentActivity activity) {
        final String quickPayId;
        try {
            // A missing extra or malformed JSON throws and lands in the catch.
            quickPayId = new BankCardInfo(new JSONObject(activity.getIntent().getStringExtra("goto_bank_detail_info_json"))).quickPayId;
        } catch (Exception e) {
            // On failure a failed BindCardEvent is posted, and neither the loading dialog nor the
            // request starts.
            EventBusUtil.postEvent(new BindCardEvent(false, false, "银行卡信息异常", null));
            return;
        }
        // An empty message makes the loading dialog fall back to its default text.
        LoadingDialogFragment.newInstance("").showDialog(activity);
        new HttpTask(true, false).addParam("quickPayId", quickPayId)
                .startRequest("validate_cancel_qp.htm", new IOnResponseListener() {
                    @Override
                    public void response(String response) {
                        SimpleResponse resp = new SimpleResponse(response);
                        // The event carries quickPayId only on success; on failure it is null and
                        // retDesc holds the server's description.
                        EventBusUtil.postEvent(new BindCardEvent(false, resp.isSuccess(), resp.retDesc,
                                resp.isSuccess() ? quickPayId : null));
                    }
                });
    }
}
