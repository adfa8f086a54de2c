/*
 * Lets the user pick a bound card in order to recover a password, set one, or verify identity,
 * depending on SdkState.action and launchType. onCreate hides the content, shows loading and
 * requests "get_pay_quickPay_list.htm" with a ForgetPwdHomeResponseListener. List taps move
 * cardAdapter's selected position. The next button sends the selected card's bank id, quick-pay
 * id, credit flag, tail number and bank name, with the launch intent, to
 * PageNavigator.startForgetPwdValidate.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.ui.adapter.CardListAdapter;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * 忘记密码首页
 */
public class ForgetPwdHomeActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Not assigned by any method in this class. onClick tolerates it being null, but onItemClick
     * expects it to be set before any row is tapped.
     */
    CardListAdapter cardAdapter;
    /**
     * Kept so onDestroy can call removeResponseListener on it.
     */
    BaseRequest bankRequest;
    ListView cardListView;
    /**
     * The window's root content view, looked up in onCreate.
     */
    private View contentView;
    /**
     * Read from the "forget_psw_lock" extra; when true, back exits the whole SDK.
     */
    private boolean lockedMode = false;

    /**
     * Does nothing before contentView is set in onCreate.
     */
    void setContentVisible(boolean visible) {
        if (contentView != null) {
            contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    private void setupViews() {
        String title;
        String guide;
        // The route picks the wording: action 902 sets a password, launch type 910 verifies identity, and any
        // other type recovers a forgotten password.
        if (SdkState.action == 902) {
            title = "设置支付密码";
            guide = "请重新绑定银行卡以设置密码";
        } else if (SdkState.launchType == 910) {
            title = "身份验证";
            guide = "请重新绑定银行卡以验证本人身份信息";
        } else {
            title = "忘记支付密码";
            guide = "请重新绑定银行卡以找回密码";
        }

        initTitleBar(R.layout.epaysdk_actv_forget_pwd_home, title);

        TextView guideView = (TextView) findViewById(R.id.tv_forgetpwdhome_top_guide_x);
        guideView.setText(guide);

        cardListView = (ListView) findViewById(R.id.lv_forgetpwdhome_card_list);
        cardListView.setOnItemClickListener(this);

        Button nextButton = (Button) findViewById(R.id.btn_forgetpwdhome_next_c);
        nextButton.setOnClickListener(this);
    }

    /**
     * Retargets the launch intent so its extras travel to AddCardFirstActivity, which also changes
     * the intent this activity holds. A new empty intent is used only when there is none.
     */
    final void openAddCardFirst() {
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent(this, AddCardFirstActivity.class);
        } else {
            intent.setClass(this, AddCardFirstActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void back(View backBtn) {
        // Routes the title-bar back button through the same exit rules as the system back key.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In locked mode, on route 903 or 902, or when launched as 910, back leaves the whole SDK with
        // -100; otherwise only this page closes. In both cases currentType is set back to
        // launchType.
        if (lockedMode || SdkState.action == 903 || SdkState.action == 902 || SdkState.launchType == 910) {
            ActivityUtils.exitSdk(this, "-100", "用户手动退出该业务");
        } else {
            this.finish();
        }
        // Runs after either exitSdk or finish, so currentType is reset in both cases.
        SdkState.currentType = SdkState.launchType;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_forgetpwdhome_next_c) {
            if (cardAdapter != null) {
                // The item at cardAdapter.selectedPosition is used; a null item shows a list-error
                // toast instead of navigating.
                BankCardInfo sel = (BankCardInfo) cardAdapter.getItem(cardAdapter.selectedPosition);
                if (sel != null) {
                    // Only the exact cardType "credit" marks a credit card; any other value,
                    // including null, gives false.
                    boolean isForCreditCard = "credit".equals(sel.cardType);
                    PageNavigator.startForgetPwdValidate(getIntent(), this, sel.bankId, sel.quickPayId, isForCreditCard, sel.getCardNoTail(), cardAdapter.getBankName(sel));
                } else {
                    ToastUtil.show(this, "银行卡列表信息异常");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            boolean doFinishAllPage = getIntent().getBooleanExtra("epaysdk_it_forgetpwd_finish_all_page", false);
            if (doFinishAllPage) {//忘记密码后整个finish流程
                finish();
                return;//直接在onCreate中return，中断此aty的创建，会马上销毁此aty
            }
            // Read only when an intent exists; otherwise lockedMode stays false.
            lockedMode = getIntent().getBooleanExtra("forget_psw_lock", false);
        }

        setupViews();


        contentView = findViewById(android.R.id.content);
        // The content stays hidden behind the loading view until the request's listener handles
        // the response.
        setContentVisible(false);

        showLoading("");
        bankRequest = new BaseRequest(true);
        bankRequest.startRequest("get_pay_quickPay_list.htm", new ForgetPwdHomeResponseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bankRequest != null) {
            bankRequest.removeResponseListener();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Redraws the list only when the tapped row differs from the current selection, so tapping
        // the selected row again changes nothing.
        if (cardAdapter.selectedPosition != position) {
            cardAdapter.selectedPosition = position;
            cardAdapter.notifyDataSetChanged();
        }
    }

}
