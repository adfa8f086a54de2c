/*
 * Shows the wallet account from main.htm, with pull-to-refresh. onCreate turns the spinner on and
 * calls onRefresh directly for the first load. Each refresh detaches the previous request's
 * listener before starting a new request, and AccountDetailResponseListener handles the reply.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.BaseRequest;

/**
 * 账户信息(main.htm): 余额, 账户名, 手机, 实名; 下拉刷新
 */
public class AccountDetailActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout refreshLayout;
    boolean pwdSet;
    boolean identityVerified;
    boolean cardBound;
    String accountStatus;
    String cardInfo;
    private BaseRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_account_detail, "我的钱包");
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // Set by hand because setRefreshing from code does not fire onRefresh; the next line does
        // the first load.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Detaching first keeps a slow earlier reply from arriving after a newer one.
        if (request != null)
            request.removeResponseListener();
        request = new BaseRequest(true);
        request.startRequest("main.htm", new AccountDetailResponseListener(this));
    }

    /**
     * Writes the five strings straight into their TextViews with no formatting, so callers pass
     * display-ready text.
     */
    void showAccountInfo(String balance, String accountName, String mobile, String realName, String balanceTip) {
        ((TextView) findViewById(R.id.tvBalanceAmount)).setText(balance);
        ((TextView) findViewById(R.id.tvMain)).setText(accountName);
        ((TextView) findViewById(R.id.tv_phone)).setText(mobile);
        ((TextView) findViewById(R.id.tvSecond)).setText(realName);
        ((TextView) findViewById(R.id.tvBalance)).setText(balanceTip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // request is non-null here because onCreate always runs onRefresh.
        request.removeResponseListener();
    }
}
