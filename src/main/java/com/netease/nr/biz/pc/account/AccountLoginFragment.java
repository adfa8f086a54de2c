/*
 * Inflates the login layout, finds the account and password fields, and starts a login when the
 * button is pressed. login passes both texts to AccountModel.NeteaseAccountLogin. The request it
 * returns, when not null, is added to the fragment's requests. The UI callback sorts the answer by
 * its data: a map carries the account and token of a success, and anything else is taken as the
 * failure code. Both cases go to dealPostLogin with the screen's arguments.
 */
package com.netease.nr.biz.pc.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.newsreader.newarch.utils.ProcessCallBack;
import com.netease.nr.base.fragment.BaseFragment;
import com.netease.util.data.MapUtils;
import com.netease.util.data.ResultData;

import java.util.Map;

/**
 * The sign-in screen with user name and password. The login's answer goes to
 * AccountModel.dealPostLogin with the screen's arguments: it shows the error, or saves the
 * account and closes the screen.
 */
public class AccountLoginFragment extends BaseFragment {

    private TextView accountView;
    private TextView passwordView;

    @Override
    public View onCreateViewNR(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biz_account_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountView = (TextView) view.findViewById(R.id.login_account);
        passwordView = (TextView) view.findViewById(R.id.login_password);
        view.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The texts are read once, when the button is pressed; empty fields are passed on as ""
        // without any check here.
        NosUploadTask<String> init = AccountModel.NeteaseAccountLogin(getContext(), accountView.getText().toString(),
                passwordView.getText().toString(), new ProcessCallBack.UICallBack<Map<String, Object>>() {
                    @Override
                    public void onResponse(ResultData<Map<String, Object>> response, String tag) {
                        // A failed login carries its code ("460", "no_network", ...) as the data.
                        Object data = response.getData();
                        // Both branches pass "" and true as the last two arguments, so only the
                        // error, or the account and token, differ between them.
                        if (data instanceof Map) {
                            AccountModel.dealPostLogin(getActivity(), getArguments(), null,
                                    MapUtils.getString(response.getData(), "account"), MapUtils.getString(response.getData(), "token"), "", true);
                        } else {
                            // The cast expects the failure data to be a String or null; any other
                            // type would throw a ClassCastException.
                            AccountModel.dealPostLogin(getActivity(), getArguments(), (String) data, null, null, "", true);
                        }
                    }
                });
        // When no request was created, nothing is added.
        if (init != null) {
            addRequest(init);
        }
    }
}
