/*
 * Withdrawal result page that shows the expected arrival time, bank type, bank name with card
 * tail, and the amount, taken from the global SdkState.selectedCard and GlobalConfig.amount. The
 * title back button is hidden. The hardware back key, the title "done" text and the done button
 * all lead to finishSdk, so this page offers no plain back step.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.util.ActivityUtils;

/**
 * 钱包—提现成功页
 */
public class WithdrawSuccActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(R.layout.epaysdk_actv_withdraw_succ, "提现结果");

        //隐藏返回按钮，以免回退
        findViewById(R.id.btnTitleBack).setVisibility(View.INVISIBLE);

        TextView tvTime = (TextView) findViewById(R.id.tv_expectedtime);
        TextView tvBankName = (TextView) findViewById(R.id.tv_bank_type);
        TextView tvBankNum = (TextView) findViewById(R.id.tv_bank_info);
        TextView tvAmount = (TextView) findViewById(R.id.tv_amount);

        tvTime.setText(BankCardInfo.getExpectedTime(SdkState.selectedCard));
        tvBankName.setText(BankCardInfo.getBankType(SdkState.selectedCard));
        tvBankNum.setText(BankCardInfo.getBankName(SdkState.selectedCard) + " " + BankCardInfo.getCardTail(SdkState.selectedCard));
        // The stored amount is shown as it is, followed by the yuan suffix, with no formatting.
        tvAmount.setText(GlobalConfig.amount + "元");

        //标题栏右侧显示“完成”
        TextView btnFinish = (TextView) findViewById(R.id.tv_titlebar_done);
        btnFinish.setVisibility(View.VISIBLE);
        Button btnDone = (Button) findViewById(R.id.btn_withdraw_done);
        btnFinish.setOnClickListener(this);
        btnDone.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling that finishes only this page never
        // runs; finishSdk is used instead.
        ActivityUtils.finishSdk(this);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
