/*
 * First add-card step. The card number, with spaces removed, is checked for length and sent to
 * query_card_info.htm. A supported card opens the second step with the bank, card type and support
 * list from the reply. An unsupported card shows a tip in which the bank name is a BankChooseSpan.
 * Started again with the finish-all extra, the activity finishes at once, which lets the flow
 * close it.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.BankInfo;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.ContentWithSpaceEditText;

import org.json.JSONObject;

/**
 * 绑卡第一步: 输入卡号, 查询所属银行(query_card_info.htm); 支持的卡进入补充信息, 不支持的提示换卡
 */
public class AddCardFirstActivity extends BaseTitleActivity implements View.OnClickListener {
    ContentWithSpaceEditText cardNumInput;
    private TextView bankTipView;
    private HttpTask request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 流程结束时以此 extra 关闭绑卡首页
        if (getIntent() != null && getIntent().getBooleanExtra("epaysdk_it_onlyaddcard_finish_all_page", false)) {
            // Returns before initTitleBar, so no views or listeners are set up on this path.
            finish();
            return;
        }
        initTitleBar(R.layout.epaysdk_actv_addcard_num, "添加银行卡");
        cardNumInput = (ContentWithSpaceEditText) findViewById(R.id.et_addcardnum_num);
        bankTipView = (TextView) findViewById(R.id.tv_support_bank_tip);
        findViewById(R.id.btn_addcardnum_next_c).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String cardNo = cardNumInput.getTextWithoutSpace();
        // Only a lower bound of 12 digits is checked here; anything longer goes to the server.
        if (cardNo.length() < 12) {
            ToastUtil.show(this, "请输入正确的银行卡号");
            return;
        }
        showLoading("");
        request = new HttpTask(true, false).addParam("cardNo", cardNo);
        request.startRequest("query_card_info.htm", new IOnResponseListener(this) {
            @Override
            public void response(String response) {
                dismissLoading();
                SimpleResponse resp = new SimpleResponse(response);
                // A failure code shows the server's text and leaves the form as it was for another
                // try.
                if (!resp.isSuccess()) {
                    ToastUtil.show(AddCardFirstActivity.this, resp.retDesc);
                    return;
                }
                JSONObject json;
                // A success reply that does not parse is dropped silently; loading was already
                // dismissed above.
                try {
                    json = new JSONObject(response);
                } catch (Exception e) {
                    return;
                }
                String bankName = json.optString("bankName");
                // A missing "supported" flag reads as false, so the reply is treated as an
                // unsupported card.
                if (json.optBoolean("supported")) {
                    // A cardType of "credit" marks a credit card; any other value, or none, is
                    // passed as non-credit.
                    PageNavigator.startAddCardSecondWithBank(AddCardFirstActivity.this, new BankInfo(json.optString("bankId"), bankName),
                            cardNo, "credit".equals(json.optString("cardType")), null, json.optString("supportBanks"));
                } else {
                    SpannableString tip = new SpannableString("暂不支持" + bankName + "，请更换银行卡");
                    // The span starts at 4 because "暂不支持" is four characters, and it covers the
                    // bank name: for a three-character name it spans 4 to 7. An empty name gives
                    // an empty span.
                    tip.setSpan(new BankChooseSpan(AddCardFirstActivity.this, bankName), 4, 4 + bankName.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bankTipView.setText(tip);
                    // Needed so that clickable spans in the tip respond to taps.
                    bankTipView.setMovementMethod(LinkMovementMethod.getInstance());
                    bankTipView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null)
            request.removeResponseListener();
    }
}
