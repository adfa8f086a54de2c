/*
 * Risk verification dialog that picks a RiskResultListener closure when it is created, from the
 * add-card argument and the global SdkState mode and type, then routes results and cancellation to
 * it. deliverResult passes the server JSON to the closure, and close() from the title bar calls
 * its onCancel. When no closure matched, both fall back to an error toast, and close also
 * dismisses the dialog.
 */
package com.netease.epay.sdk.ui.risk;

import android.os.Bundle;

import com.netease.epay.sdk.closure.AddCardModeRiskClosure;
import com.netease.epay.sdk.closure.AddCardRiskClosure;
import com.netease.epay.sdk.closure.NormalRiskClosure;
import com.netease.epay.sdk.closure.OrderRiskClosure;
import com.netease.epay.sdk.closure.PayRiskClosure;
import com.netease.epay.sdk.closure.RefreshMenuClosure;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.util.LogUtil;
import com.netease.epay.sdk.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class RiskFragment extends BaseRiskFragment {
    private RiskResultListener resultListener;
    private boolean addCardRisk;

    public void deliverResult(JSONObject result) {
        if (resultListener != null) {
            resultListener.onResult(result);
        } else {
            ToastUtil.show(getActivity(), "出错了");
        }
    }

    /**
     * Does nothing here; the token and password subclasses override it to refresh their input.
     */
    public void fillTokens(ArrayList<String> tokens){};


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle args = getArguments();
        if (args != null) {
            this.addCardRisk = args.getBoolean("is_addCard_risk", false);
        }

        // The branches are checked in order, so earlier ones win. With mode 3 and type 802, the
        // type check picks PayRiskClosure, with its flag set true, before the mode 3 branch is
        // reached.
        if (this.addCardRisk) {
            resultListener = new AddCardRiskClosure(this);
        } else if (SdkState.mode == 1 || SdkState.type == 802) {
            resultListener = new PayRiskClosure(this, SdkState.type == 802);
        } else if (SdkState.mode == 3) {
            resultListener = new RefreshMenuClosure(this);
        } else if (SdkState.mode == 2) {
            resultListener = new NormalRiskClosure(this);
        } else if (SdkState.mode == 902 || SdkState.mode == 901 ||
                SdkState.mode == 903 || SdkState.mode == 910) {
            resultListener = new AddCardModeRiskClosure(this);
        } else if (SdkState.mode == 905) {
            resultListener = new OrderRiskClosure(this);
        } else {
            // No closure is set, so resultListener stays null for deliverResult and close to
            // handle.
            ToastUtil.show(getActivity(), "出错了");
            LogUtil.e("RiskFragment未找到支持的模式，当前模式:" + SdkState.mode);
        }
    }

    @Override
    public void close() {
        if (resultListener != null) {
            resultListener.onCancel();
        }else {
            ToastUtil.show(getActivity(), "出错了");
            dismissAllowingStateLoss();
        }
    }
}
