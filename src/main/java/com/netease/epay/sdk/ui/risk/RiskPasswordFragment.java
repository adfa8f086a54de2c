/*
 * Risk dialog that takes a code typed into a grid password view. When the grid fills, it submits
 * the code and the save checkbox state to a PasswordRiskClosure. It inherits the choice of result
 * closure from RiskFragment and reuses the base title bar and delayed keyboard helpers.
 */
package com.netease.epay.sdk.ui.risk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.closure.PasswordRiskClosure;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;
import com.netease.epay.sdk.view.gridpwd.OnPasswordChangedListener;

import java.util.ArrayList;

public class RiskPasswordFragment extends RiskFragment implements OnPasswordChangedListener {
    private GridPasswordView passwordView;
    private CheckBox savePasswordCheck;
    private PasswordListener listener;

    public static RiskPasswordFragment newInstance() {
        return new RiskPasswordFragment();
    }

    /**
     * The token list is ignored; only the grid input is cleared.
     */
    @Override
    public void fillTokens(ArrayList<String> tokens) {
        passwordView.clearPassword();
    }

    /**
     * Called by the grid view once the maximum length is typed; listener is set only at the end of
     * onCreateView, and a call that finds it unset shows an error toast.
     */
    @Override
    public void onMaxLength(final String psw) {
        if (listener != null) {
            listener.submit(psw,savePasswordCheck.isChecked());
        } else {
            ToastUtil.show(getActivity(), "出错了");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.epaysdk_frag_risk_general, null);

        setTitleBarOptions(contentView, "请输入将军令", true, true, false);
        savePasswordCheck = (CheckBox) contentView.findViewById(R.id.cb_set_general);
        // In mode 905 saving is forced on and the checkbox is hidden from the user.
        if (SdkState.mode == 905) {
            savePasswordCheck.setChecked(true);
            savePasswordCheck.setVisibility(View.GONE);
        }
        passwordView = (GridPasswordView) contentView.findViewById(R.id.et_general_pwd);

        passwordView.setOnPasswordChangedListener(this);

        // Shows the keyboard for the input view after the base class delay.
        showKeyboard(contentView.findViewById(R.id.inputView));
        listener = new PasswordRiskClosure(this);
        return contentView;
    }
}
