/*
 * Shows the result after a successful card top-up. start() puts the amount and the expected-time
 * text into intent extras, and onCreate reads them back into the labels. The back key, the
 * title-bar done text and the done button all close the SDK through finishFlow instead of
 * returning to the previous screen.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.util.ActivityUtils;

public class DepositPhoneOilCardSuccActivity extends BaseTitleActivity {

    OnClickListener doneClickListener = new DepositSuccClickListener(this);

    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void start(Context context, String amount, String expectTime) {
        Intent intent = new Intent(context, DepositPhoneOilCardSuccActivity.class);
        intent.putExtra("epaysdk_amount", amount);
        intent.putExtra("epaysdk_time_desc", expectTime);
        context.startActivity(intent);
    }

    final void finishFlow() {
        ActivityUtils.closeSdk(this);
    }

    @Override
    public void onBackPressed() {
        finishFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_phone_oil_deposit_succ, "充值结果");

        TextView timeText = (TextView) findViewById(R.id.tv_expectedtime);
        TextView amountText = (TextView) findViewById(R.id.tv_amount);
        TextView doneText = (TextView) findViewById(R.id.tv_titlebar_done);
        // The title-bar back arrow is hidden, so the only ways out are the done actions and the
        // back key, all of which close the SDK.
        findViewById(R.id.btnTitleBack).setVisibility(View.GONE);
        doneText.setVisibility(View.VISIBLE);
        doneText.setOnClickListener(doneClickListener);

        findViewById(R.id.btn_withdraw_done).setOnClickListener(doneClickListener);

        Intent intent = getIntent();
        if (intent != null) {
            timeText.setText(intent.getStringExtra("epaysdk_time_desc"));
            // The amount is shown with a yuan suffix appended to the string passed to start().
            amountText.setText(intent.getStringExtra("epaysdk_amount") + "元");
        }
    }
}
