/*
 * Handles the account-detail reply for AccountDetailActivity. It stops the pull-to-refresh spinner
 * and parses the reply. On success it pushes the parsed fields into the activity's views and state
 * fields; otherwise it shows the server's error text as a toast.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.AccountDetailResponse;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.util.ToastUtil;

class AccountDetailResponseListener extends IOnResponseListener
{
    final AccountDetailActivity activity;

    AccountDetailResponseListener(AccountDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        // The spinner is stopped before parsing, so it ends on both success and failure.
        if(activity.refreshLayout.isRefreshing())
            activity.refreshLayout.setRefreshing(false);
        AccountDetailResponse accountDetailResponse = new AccountDetailResponse(response, activity);
        if (accountDetailResponse.isSuccess())
        {
            activity.showAccountInfo(accountDetailResponse.balance.amount.toString(), accountDetailResponse.accountName, accountDetailResponse.mobile, accountDetailResponse.realName, accountDetailResponse.balance.msg);
            // This is true when either the short password or the pay password is set.
            activity.pwdSet = accountDetailResponse.shortPwdSet || accountDetailResponse.payPwdSet;
            activity.identityVerified = accountDetailResponse.identityVerified;
            activity.cardBound = accountDetailResponse.cardBound;
            activity.accountStatus = accountDetailResponse.accountStatus;
            activity.cardInfo = accountDetailResponse.cardInfo;
        } else
        {
            // On failure the activity's stored flags keep their earlier values.
            ToastUtil.show(activity, accountDetailResponse.retDesc);
        }
    }
}
