/*
 * Risk dialog that shows three token labels, takes the matching password in a text field and
 * submits it with the save choice to a TokenRiskClosure. newInstance stores the token list in the
 * arguments. fillTokens writes the labels and clears the input, and the submit button drives
 * onClick.
 */
package com.netease.epay.sdk.ui.risk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.closure.TokenRiskClosure;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.util.ToastUtil;

import java.util.ArrayList;

public class RiskTokenFragment extends RiskFragment implements View.OnClickListener {

    private TextView[] tokenViews;
    private CheckBox savePasswordCheck;
    private EditText tokenInput;
    private Button submitButton;
    private TokenListener listener;


    /**
     * Stores the list in the fragment arguments under the sdk_risk_card_tokens key.
     */
    public static RiskTokenFragment newInstance(ArrayList<String> tokens) {
        RiskTokenFragment fragment = new RiskTokenFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("sdk_risk_card_tokens", tokens);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.epaysdk_frag_risk_token, null);

        setTitleBarOptions(contentView, "请输入密保卡密码", true, true, false);
        // There are exactly three labels, which matches the size check in fillTokens.
        tokenViews = new TextView[3];
        tokenViews[0] = (TextView) contentView.findViewById(R.id.tv_token1);
        tokenViews[1] = (TextView) contentView.findViewById(R.id.tv_token2);
        tokenViews[2] = (TextView) contentView.findViewById(R.id.tv_token3);
        savePasswordCheck = (CheckBox) contentView.findViewById(R.id.cb_set_psw_token);
        // Mode 905 forces saving on and hides the checkbox, as in RiskPasswordFragment.
        if (SdkState.mode == 905) {
            savePasswordCheck.setChecked(true);
            savePasswordCheck.setVisibility(View.GONE);
        }
        tokenInput = (EditText) contentView.findViewById(R.id.et_token);
        submitButton = (Button) contentView.findViewById(R.id.btn_riskverify_token_c);
        submitButton.setOnClickListener(this);
        listener = new TokenRiskClosure(this);
        // Called only after all view fields are bound, so any fillTokens call made from it finds
        // tokenViews and tokenInput set.
        listener.start();
        return contentView;
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String inputStr = tokenInput.getText().toString();


            // An empty field shows a warning toast and submits nothing; a non-empty field is
            // passed as typed, with no trimming.
            if (!TextUtils.isEmpty(inputStr)) {
                if(listener != null) {
                    listener.submit(inputStr
                            ,savePasswordCheck.isChecked());
                } else {
                    ToastUtil.show(getActivity(), "出错了");
                }
            } else {
                ToastUtil.show(getActivity(), "密保卡密码不能为空！");
            }
        }
    }

    @Override
    public void fillTokens(ArrayList<String> tokens) {
        // Labels change only for exactly three tokens. A null list gives size 0, and a list of
        // four is ignored, leaving the old labels, but the input is cleared in every case.
        int size = tokens == null ? 0 : tokens.size();
        if (size == 3) {
            for (int i = 0; i < size; i++) {
                tokenViews[i].setText(tokens.get(i));
            }
        }
        tokenInput.setText("");
    }
}
