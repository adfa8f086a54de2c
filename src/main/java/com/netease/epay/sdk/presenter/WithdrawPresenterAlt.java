/*
 * Keeps the deposit flow of DepositPresenter and only swaps its hooks: the quick-pay card list
 * endpoint, the title, a tip with the withdrawable balance, and the amount check.
 */
package com.netease.epay.sdk.presenter;

import com.netease.epay.sdk.model.BalanceInfo;
import com.netease.epay.sdk.ui.activity.DepositWithdrawActivity;
import com.netease.epay.sdk.util.ToastUtil;

import java.math.BigDecimal;

/**
 * 提现: 与充值相同的流程, 金额不能超过余额
 */
public class WithdrawPresenterAlt extends DepositPresenter {

    public WithdrawPresenterAlt(DepositWithdrawActivity activity) {
        super(activity);
    }

    @Override
    String cardListUrl() {
        return "get_withdraw_quickPay_list.htm";
    }

    @Override
    String title() {
        return "提现";
    }

    @Override
    String tips() {
        return "可提现余额 " + BalanceInfo.getFormattedBalance() + " 元";
    }

    @Override
    boolean checkAmount(BigDecimal amount) {
        // Any amount the balance cannot cover is refused with a toast, and false is returned to
        // the caller.
        if (!BalanceInfo.hasEnough(amount)) {
            ToastUtil.show(activity, "余额不足");
            return false;
        }
        return true;
    }
}
