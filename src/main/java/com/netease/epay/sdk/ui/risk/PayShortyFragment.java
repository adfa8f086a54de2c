/*
 * Collects the payment password in a grid view and forwards it to a PwdInputCallback that
 * onCreateView picks from SdkState.payMode. The fragment also opens the forgot-password flow from
 * its link, and it lets callers clear the grid.
 */
package com.netease.epay.sdk.ui.risk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.presenter.CardSetPwdPresenter;
import com.netease.epay.sdk.presenter.DepositPwdPresenter;
import com.netease.epay.sdk.presenter.OnlyCardPwdPresenter;
import com.netease.epay.sdk.util.LogUtil;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;
import com.netease.epay.sdk.view.gridpwd.OnPasswordChangedListener;

public class PayShortyFragment extends PwdBaseFragment implements OnPasswordChangedListener {

    private GridPasswordView pwdView;
    private PwdInputCallback inputHandler;

    public static PayShortyFragment newInstance() {
        return new PayShortyFragment();
    }

    /**
     * Only valid after onCreateView has assigned pwdView.
     */
    @Override
    public void clearPassword() {
        pwdView.clearPassword();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this override only adds the forgot-password
        // link.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tvForgetPwd) {
            PageNavigator.startForgetPwdLock(getActivity(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.epaysdk_frag_payshorty, null);
        // Set before initKeyboard runs, so the keyboard is set up with the password type.
        keyboardType = KeyboardType.PASSWORD;
        initKeyboard(view);

        pwdView = (GridPasswordView) view.findViewById(R.id.et_payshorty_pwd);
        pwdView.setOnPasswordChangedListener(this);

        initInputView(view.findViewById(R.id.inputView));

        view.findViewById(R.id.tvForgetPwd).setOnClickListener(this);
        // the password handler depends on the current pay mode
        if (SdkState.payMode == 1 || SdkState.payMode == 802) {
            // Modes 1 and 802 share the deposit handler, mode 2 uses the card-only handler and
            // mode 3 uses the card set-password handler.
            inputHandler = new DepositPwdPresenter(this);
        } else if (SdkState.payMode == 2) {
            inputHandler = new OnlyCardPwdPresenter(this);
        } else if (SdkState.payMode == 3) {
            inputHandler = new CardSetPwdPresenter(this);
        } else {
            // Any other mode leaves inputHandler null. A toast is shown now and the mode is
            // logged, and every later full password only repeats the toast.
            ToastUtil.show(getActivity(), "出错了");
            LogUtil.e("PayShortyFragment未找到支持的模式，当前模式:" + SdkState.payMode);
        }
        return view;
    }

    @Override
    public void onMaxLength(String password) {
        // The grid listener's password is passed unchanged to the handler chosen in onCreateView.
        if (inputHandler != null) {
            inputHandler.onInput(password);
        } else {
            ToastUtil.show(getActivity(), "出错了");
        }
    }

}
