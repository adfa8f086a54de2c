/*
 * Shows one bound bank card, built from the JSON in the intent extra "goto_bank_detail_info_json",
 * and lets the user start unbinding it. onCreate parses the JSON into a BankCardInfo and closes
 * the page when that yields nothing. Otherwise it fills in the masked phone, bank icon, name, card
 * type, card tail and background colour. The unbind click goes to UnbindCardClickListener, and its
 * outcome arrives as a BindCardEvent in onEvent.
 */
package com.netease.epay.sdk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.event.BindCardEvent;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.ToastUtil;

import org.json.JSONObject;

/**
 * 钱包—银行卡详情页
 */
public class WalletBankCardDetailActivity extends BaseTitleActivity {

    private BaseRequest request = null;

    private String infoJson = null;
    BankCardInfo bankCardInfo = null;
    /** 解绑银行卡 */
    private View.OnClickListener cancelClickListener = new UnbindCardClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(R.layout.epaysdk_actv_wallet_bankcard_detail, "银行卡详情");

        if (getIntent() != null) {
            infoJson = getIntent().getStringExtra("goto_bank_detail_info_json");
        }

        // An empty or absent extra skips parsing, and a malformed one is only logged. Both cases
        // leave bankCardInfo null for the check below.
        if (!TextUtils.isEmpty(infoJson)) {
            try {
                JSONObject jo = new JSONObject(infoJson);
                bankCardInfo = new BankCardInfo(jo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning right after finish() keeps the view setup below from dereferencing a null
        // card.
        if (bankCardInfo == null) {
            finish();
            return;
        }

        TextView phone = (TextView) findViewById(R.id.tv_phone);
        // Only numbers longer than 8 characters are masked: the first 7 characters are replaced by
        // seven asterisks, so an 11-digit number shows only its last 4 digits. Shorter or null
        // numbers leave the view as laid out.
        if (bankCardInfo.getPhone() != null && bankCardInfo.getPhone().length() > 8) {
            phone.setText("*******" + bankCardInfo.getPhone().substring(7));
        }

        ImageView bankIcon = (ImageView) findViewById(R.id.iv_bank_icon);
        bankIcon.setImageResource(ActivityUtils.getBankIconRes(this, bankCardInfo.bankId));
        ((TextView) findViewById(R.id.tv_bank_name)).setText(bankCardInfo.bankName);
        ((TextView) findViewById(R.id.tv_bank_type)).setText(BankCardInfo.getCardTypeName(bankCardInfo.cardType));
        ((TextView) findViewById(R.id.tv_bank_num)).setText(String.format("****  ****  ****  %s", bankCardInfo.cardTail));

        findViewById(R.id.tv_cancel_card).setOnClickListener(cancelClickListener);

        // update bankCard_background
        View itemBankcard = findViewById(R.id.rl_item_bankcard);
        // bgColor is expected as bare hex digits; for example, "3a7bd5" becomes "#3a7bd5".
        // Color.parseColor throws IllegalArgumentException on any text it cannot parse.
        itemBankcard.setBackgroundColor(Color.parseColor("#" + bankCardInfo.bgColor));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.removeResponseListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bind events are ignored, so only unbind outcomes reach the logic below.
     */
    public void onEvent(BindCardEvent event) {
        if (event.isBind)
            return;

        if (event.success) { //succ
            // The success toast appears only when the event carries a non-empty result, but the
            // page closes either way.
            if (!TextUtils.isEmpty(event.getResult())) {
                ToastUtil.show(this, "解绑成功");
            }
            finish();
        } else {//fail
            ToastUtil.show(this, event.message);
            // On failure the fragment tagged "loading" is removed with commitAllowingStateLoss, so
            // the removal still goes through after the activity has saved its state.
            Fragment loading = getSupportFragmentManager().findFragmentByTag("loading");
            if (loading != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(loading);
                ft.commitAllowingStateLoss();
            }
        }
    }
}
