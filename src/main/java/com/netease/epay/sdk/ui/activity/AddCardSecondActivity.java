/*
 * Second add-card step. onCreate fills the header from intent extras and shows the expiry field
 * only for credit cards. It also loads the supported-bank list from query_bank_info.htm, whose
 * reply goes to AddCardSecondResponseListener. Submitting checks the name, certificate number and
 * an 11-digit phone. It then posts these to sign.htm with the card number, bank id and expiry, and
 * on success passes all of them and the returned quickPayId to the SMS step. expiryDate is not
 * assigned in this class, only read.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.event.EventMessage;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.ui.adapter.CardBankAdapter;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.ContentWithSpaceEditText;
import com.netease.epay.sdk.view.dialog.BottomListDialog;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 绑卡第二步: 填写持卡人信息(信用卡还要有效期), 签约(sign.htm)后进入短信验证
 */
public class AddCardSecondActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * When true, pageView.reset hides the supported-bank link; it starts true, so the link stays
     * hidden until something sets it false.
     */
    boolean supportAllBanks = true;
    ArrayList banks = new ArrayList();
    CardBankAdapter cardBankAdapter;
    BottomListDialog bankListPopup;
    String expiryDate;
    TextView expiryText;
    private EditText nameInput;
    private ContentWithSpaceEditText certInput;
    private EditText phoneInput;
    private View nextButton;
    private boolean isCredit;
    private HttpTask request;

    /** 表单: 银行列表返回后复位, 选择有效期后重新检查 */
    PageView pageView = new PageView() {
        @Override
        public void show() {
            findViewById(android.R.id.content).setVisibility(View.VISIBLE);
        }

        @Override
        public void setBankCard(BankCardInfo bankCardInfo) {
            ((TextView) findViewById(R.id.tv_bank_type)).setText(bankCardInfo.getCardDesc());
        }

        @Override
        public void handleEvent(EventMessage event) {
            ToastUtil.show(AddCardSecondActivity.this, event.message);
        }

        // Debit cards always enable the next button. Credit cards need a non-empty value:
        // setInput(null) disables it, and setInput("2703") enables it.
        @Override
        public void setInput(String inputNum) {
            nextButton.setEnabled(!isCredit || !TextUtils.isEmpty(inputNum));
        }

        @Override
        public void dismiss() {
            findViewById(android.R.id.content).setVisibility(View.GONE);
        }

        @Override
        public void reset() {
            // Reapplies the bank-link visibility and reruns the button rule with the current
            // expiryDate, so a credit card with no expiry ends with the button disabled.
            findViewById(R.id.tv_support_bank_infos).setVisibility(supportAllBanks ? View.GONE : View.VISIBLE);
            setInput(expiryDate);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_addcard_second, "填写银行卡信息");
        Intent intent = getIntent();
        isCredit = intent.getBooleanExtra("epaysdk_it_addcard_is_credit", false);
        ((TextView) findViewById(R.id.tv_bank_type)).setText(intent.getStringExtra("epaysdk_it_addcard_card_type"));
        nameInput = (EditText) findViewById(R.id.tv_addcardnum_name);
        // The name is prefilled only when step one passed one; otherwise the field stays empty for
        // typing.
        if (intent.getStringExtra("epaysdk_it_addcard_account_name") != null)
            nameInput.setText(intent.getStringExtra("epaysdk_it_addcard_account_name"));
        certInput = (ContentWithSpaceEditText) findViewById(R.id.et_input_card);
        phoneInput = (EditText) findViewById(R.id.tv_phone);
        expiryText = (TextView) findViewById(R.id.tv_time);
        expiryText.setVisibility(isCredit ? View.VISIBLE : View.GONE);
        expiryText.setOnClickListener(new DatePickClickListener(this));
        findViewById(R.id.tv_support_bank_infos).setOnClickListener(this);
        nextButton = findViewById(R.id.btn_addcard_next_c);
        nextButton.setOnClickListener(this);
        // The loading dialog stays up until the bank-list reply is handled; this class does not
        // dismiss it for that request.
        showLoading("");
        request = new HttpTask(true, false).addParam("supportBanks", intent.getStringExtra("epaysdk_it_addcard_support_banks"));
        request.startRequest("query_bank_info.htm", new AddCardSecondResponseListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_support_bank_infos) {
            showBankList();
            return;
        }
        final Intent intent = getIntent();
        final String name = nameInput.getText().toString();
        final String certNo = certInput.getTextWithoutSpace();
        // Spaces are removed first, so "138 1234 5678" counts as 11 digits.
        final String phone = phoneInput.getText().toString().replace(" ", "");
        // Expiry is not checked here; for credit cards it is enforced only through the next-button
        // rule in pageView.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(certNo) || phone.length() != 11) {
            ToastUtil.show(this, "请填写完整的持卡人信息");
            return;
        }
        showLoading("");
        // The card number and bank id come from step one's intent, not from this form.
        request = new HttpTask(true, true).addParam("cardNo", intent.getStringExtra("epaysdk_it_addcard_card_number"))
                .addParam("bankId", intent.getStringExtra("epaysdk_it_addcard_bank_id"))
                .addParam("name", name).addParam("certNo", certNo).addParam("mobilePhone", phone).addParam("expiry", expiryDate);
        request.startRequest("sign.htm", new IOnResponseListener(this) {
            @Override
            public void response(String response) {
                dismissLoading();
                SimpleResponse resp = new SimpleResponse(response);
                if (!resp.isSuccess()) {
                    ToastUtil.show(AddCardSecondActivity.this, resp.retDesc);
                    return;
                }
                String quickPayId = null;
                // A reply that does not parse still moves on to the SMS step, with a null
                // quickPayId.
                try {
                    quickPayId = new JSONObject(response).optString("quickPayId");
                } catch (Exception e) {
                    quickPayId = null;
                }
                // The same bank id, card number, phone, certificate number, name and expiry are
                // passed on, so the SMS step can work without asking again.
                PageNavigator.startAddCardSms(AddCardSecondActivity.this, intent.getStringExtra("epaysdk_it_addcard_bank_id"),
                        intent.getStringExtra("epaysdk_it_addcard_card_number"), phone, certNo, name, expiryDate, null, quickPayId, null);
            }
        });
    }

    /**
     * 支持的银行及其服务协议
     */
    void showBankList() {
        // The sheet is inflated again on each open and bound to the current cardBankAdapter, while
        // the dialog itself is created once and reused.
        View view = getLayoutInflater().inflate(R.layout.epaysdk_view_service_sheet, null);
        ListView list = (ListView) view.findViewById(R.id.lv_banks_service);
        list.setAdapter(cardBankAdapter);
        list.setOnItemClickListener(new CardBankItemClickListener(this));
        view.findViewById(R.id.iv_frag_close_c).setOnClickListener(new ClickDismissListener(this));
        if (bankListPopup == null)
            bankListPopup = new BottomListDialog(this);
        bankListPopup.show(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply arriving after destruction would otherwise reach a listener tied to this
        // activity.
        if (request != null)
            request.removeResponseListener();
    }
}
