/*
 * Forget-password card check. onCreate shows the card from intent extras and requests
 * query_bank_info.htm for the card's bank, handled by ForgetPwdValidateResponseListener.
 * ValidateCallback.onConfirm runs Controller.handleClick, which checks the inputs against
 * needVerify and cardType. It then posts them, with a per-page sessionId, to
 * send_validate_quickPay_authcode.htm. updateView must run again whenever needVerify, cardType or
 * bankAdapter changes, since only it applies them to the views.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.BankInfo;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.ui.adapter.CardBankAdapter;
import com.netease.epay.sdk.ui.risk.ValidateCallback;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.ContentWithSpaceEditText;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

/**
 * 忘记密码第二步: 校验所选银行卡的卡号(需要时还有身份证与手机号, 信用卡还有有效期),
 * 通过(send_validate_quickPay_authcode.htm)后进入短信验证
 */
public class ForgetPwdValidateActivity extends BaseTitleActivity implements DatePickerDialog.OnDateSetListener {
    ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();
    CardBankAdapter bankAdapter;
    /**
     * Starts true, so the ID-card and phone fields are shown and required until something clears
     * it.
     */
    boolean needVerify = true;
    View nextButton;
    String cardType;
    ContentWithSpaceEditText cardNoInput;
    ContentWithSpaceEditText idCardInput;
    EditText mobileInput;
    String expiryDate;
    TextView expiryView;
    final KeyGenerator keyGenerator = new KeyGenerator();
    /**
     * Fixed for the life of this activity instance, so repeated submits carry the same value; a
     * recreated activity gets a new one.
     */
    final String sessionId = UUID.randomUUID().toString();
    final Controller controller = new Controller();
    private ListView bankListView;
    private HttpTask request;

    /**
     * onCancel closes the page; onSelect ignores the bank code.
     */
    ValidateCallback validateCallback = new ValidateCallback() {
        @Override
        public void onConfirm() {
            controller.handleClick();
        }

        @Override
        public void onSelect(String bankCode) {
        }

        @Override
        public void onCancel() {
            finish();
        }
    };

    /**
     * 校验用的随机串
     */
    static class KeyGenerator {
        private final SecureRandom random = new SecureRandom();

        /**
         * Each character is a decimal digit drawn from SecureRandom; randomKey(6) gives six
         * digits, and a length of 0 or less gives an empty string.
         */
        String randomKey(int length) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++)
                sb.append((char) ('0' + random.nextInt(10)));
            return sb.toString();
        }
    }

    /**
     * 检查输入后提交校验
     */
    class Controller {
        void handleClick() {
            // The card number is always required, ID card and phone only when needVerify is set,
            // and expiry only for credit. A debit card with needVerify false needs just the
            // number.
            if (TextUtils.isEmpty(cardNoInput.getTextWithoutSpace())
                    || (needVerify && (TextUtils.isEmpty(idCardInput.getTextWithoutSpace()) || TextUtils.isEmpty(mobileInput.getText().toString())))
                    || ("credit".equals(cardType) && TextUtils.isEmpty(expiryDate))) {
                ToastUtil.show(ForgetPwdValidateActivity.this, "请填写完整的银行卡信息");
                return;
            }
            // Disabled to block double submits; nothing in this class enables it again.
            nextButton.setEnabled(false);
            showLoading("");
            // The certificate number and phone are sent even when their fields are hidden, with
            // whatever those fields hold.
            request = new HttpTask(true, true).addParam("quickPayId", getIntent().getStringExtra("epaysdk_it_forgetpwd_quickPayId"))
                    .addParam("cardNo", cardNoInput.getTextWithoutSpace()).addParam("certNo", idCardInput.getTextWithoutSpace())
                    .addParam("mobilePhone", mobileInput.getText().toString()).addParam("expiry", expiryDate)
                    .addParam("sessionId", sessionId);
            request.startRequest("send_validate_quickPay_authcode.htm",
                    new ForgetPwdValidateSubmitListener(ForgetPwdValidateActivity.this, ForgetPwdValidateActivity.this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_forget_pwd_validate, "验证银行卡信息");
        // A missing or false flag counts as debit, which hides the expiry field and drops the
        // expiry check.
        cardType = getIntent().getBooleanExtra("epaysdk_it_forgetpwd_isCreditCard", false) ? "credit" : "debit";
        ((TextView) findViewById(R.id.tv_forgetpwdvali_card_info)).setText(getIntent().getStringExtra("epaysdk_it_forgetpwd_bankAccountName")
                + " " + getIntent().getStringExtra("epaysdk_it_forgetpwd_bankInfoDesp"));
        cardNoInput = (ContentWithSpaceEditText) findViewById(R.id.et_card_num);
        idCardInput = (ContentWithSpaceEditText) findViewById(R.id.et_input_card);
        mobileInput = (EditText) findViewById(R.id.tv_phone);
        expiryView = (TextView) findViewById(R.id.tv_time);
        expiryView.setOnClickListener(new DatePickerClickListener(this));
        bankListView = (ListView) findViewById(R.id.lv_banks);
        bankListView.setOnItemClickListener(new ForgetPwdValidateItemClickListener(this));
        nextButton = findViewById(R.id.btn_forgetpwdvali_next_c);
        nextButton.setOnClickListener(new ForgetPwdValidateClickListener(this));
        // Runs before the bank reply arrives, so the first layout uses needVerify's default and no
        // adapter.
        updateView();
        showLoading("");
        request = new HttpTask(true, false).addParam("bankId", getIntent().getStringExtra("epaysdk_it_forgetpwd_bankId"));
        request.startRequest("query_bank_info.htm", new ForgetPwdValidateResponseListener(this));
    }

    /**
     * 需要校验身份时显示身份证与手机号, 信用卡显示有效期
     */
    void updateView() {
        int verify = needVerify ? View.VISIBLE : View.GONE;
        idCardInput.setVisibility(verify);
        mobileInput.setVisibility(verify);
        expiryView.setVisibility("credit".equals(cardType) ? View.VISIBLE : View.GONE);
        // With bankAdapter still null, the list keeps whatever adapter it had.
        if (bankAdapter != null)
            bankListView.setAdapter(bankAdapter);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // The day is forced to 1 so only year and month matter; monthOfYear is zero-based, so 2
        // (March) gives month 03 in both strings below.
        c.set(year, monthOfYear, 1);
        // expiryDate keeps yyyyMM for the request, while the view shows MM/yy.
        expiryDate = new SimpleDateFormat("yyyyMM").format(c.getTime());
        expiryView.setText(new SimpleDateFormat("MM/yy").format(c.getTime()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null)
            request.removeResponseListener();
    }
}
