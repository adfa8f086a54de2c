/*
 * Hosts a money-entry page whose behaviour is delegated to one handler chosen in onCreate from
 * SdkState.currentType: 2 builds a DepositPresenter, 3 a WithdrawPresenterAlt, and any other value
 * exits the SDK with -101. Clicks, list selections and activity results are routed to that handler
 * through submit, showCards, selectCard, showTips and onConfirmed. The handler in turn calls the
 * public methods here to fill the bank row, title, hint and messages. The card chooser is a bottom
 * dialog whose content view is built lazily and cached until onNewIntent drops it.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.presenter.DepositPresenter;
import com.netease.epay.sdk.presenter.WithdrawPresenterAlt;
import com.netease.epay.sdk.ui.adapter.BankCardAdapter2;
import com.netease.epay.sdk.ui.risk.FillCardDialog;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.dialog.BottomListDialog;

/**
 * 充值提现页
 */
public class DepositWithdrawActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Result codes read by onActivityResult: 1 confirms through the handler, 3 reopens the card
     * chooser and 4 finishes this page. Any other code goes to the superclass, and requestCode is
     * never examined.
     */
    public static int RESULT_NEXT = 1;
    public static int RESULT_BACK = 2;
    public static int RESULT_FINISH = 4;
    public static int RESULT_CHOOSE_CARD = 3;
    public static int resultAddCard = 5;
    /**
     * Created on the first showCardChooser call, so it is null until then. hideCardChooser must
     * only be called after the chooser has been shown once, while onBackPressed checks for null
     * itself.
     */
    BottomListDialog cardChooserPopup;
    EditText moneyInput;
    Button nextButton;
    private TextWatcher moneyWatcher = new AmountInputWatcher(this);
    /**
     * Set in onCreate and stays null only when onCreate returns early for an unknown currentType,
     * which is why the click and item handlers check it.
     */
    private DepositActionHandler actionHandler;
    /**
     * Cache for the chooser content; non-null means the list, footer and dialog are already built.
     */
    private View cardChooserView;


    public void hideCardChooser() {
        cardChooserPopup.dismiss();
    }

    /**
     * Adds a message fragment tagged "sdk_onlymsg". commitAllowingStateLoss lets the message be
     * committed even if it is requested after the activity state was saved, instead of throwing.
     */
    public void showMessage(String msg1, String msg2) {
        if (getSupportFragmentManager() != null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            if (trans != null) {
                trans.add(com.netease.epay.sdk.ui.risk.ErrorMessages.newInstance(msg1, msg2), "sdk_onlymsg");
                trans.commitAllowingStateLoss();
            }
        }
    }

    /**
     * str2 is shown in the bank-name view and also picks the mode. An empty string means no card,
     * so the type line shows the add-card prompt and the tip line is hidden. str2 must not be
     * null.
     */
    public void showBankInfo(String str1, String str2, String str3, String str4) {
        TextView bankTipView = (TextView) findViewById(R.id.tv_bank_tip);
        TextView bankTypeView = (TextView) findViewById(R.id.tv_bank_type);
        if (str2.equals("")) {
            bankTypeView.setText("添加储蓄卡");
            bankTipView.setVisibility(View.GONE);
        } else {
            bankTypeView.setText(str1);
            bankTipView.setVisibility(View.VISIBLE);
        }
        TextView bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        TextView bankFeeView = (TextView) findViewById(R.id.tv_bank_info);
        // str2, str3 and str4 are written in both modes, so in the no-card case the tip text is
        // still set even though its view is hidden.
        bankNameView.setText(str2);
        bankFeeView.setText(str3);

        bankTipView.setText(str4);
    }

    /**
     * The tips icon is only made visible and clickable when isShowLogo is true; a later call with
     * false does not hide it again.
     */
    public void setTitleAndHint(String str1, String str2, String str3, boolean isShowLogo) {
        TextView tv = (TextView) findViewById(R.id.tv_titlebar_title);
        tv.setText(str1);
        TextView tv2 = (TextView) findViewById(R.id.tv_deposit_withdraw_bottom_tips);
        tv2.setText(str2);

        TextView et = moneyInput;
        et.setHint(str3);
        if (isShowLogo) {
            findViewById(R.id.ivTips).setVisibility(View.VISIBLE);
            findViewById(R.id.ivTips).setOnClickListener(this);
        }
    }

    /**
     * Builds the chooser view only once: the header logo and subtitle are hidden, the close icon
     * is wired, and the list gets a BankCardAdapter2 plus an add-card footer. The footer sits
     * after the adapter rows, so with two cards it is position 2 in onItemClick.
     */
    public void showCardChooser() {
        if (cardChooserView == null) {
            cardChooserView = getLayoutInflater().inflate(R.layout.epaysdk_view_deposit_choose_card, null);
            ImageView returnBtn = (ImageView) cardChooserView.findViewById(R.id.iv_frag_close_c);
            View logoView = cardChooserView.findViewById(R.id.ivLogo);
            logoView.setVisibility(View.GONE);
            View titleView = cardChooserView.findViewById(R.id.tv_second_title);
            titleView.setVisibility(View.GONE);
            returnBtn.setOnClickListener(new DepositWithdrawClickListener(this));

            TextView cardTitleText = ((TextView) cardChooserView.findViewById(R.id.tv_frag_title_x));

            cardTitleText.setText("请选择银行卡");

            ListView chooserList = (ListView) cardChooserView.findViewById(R.id.lv_payments_list);
            LayoutInflater inflater = getLayoutInflater();
            View bankAddView = inflater.inflate(R.layout.epaysdk_view_payments_footer, null);
            ((TextView) bankAddView.findViewById(R.id.tv_payments_footer)).setText("添加储蓄卡");
            // Passing true makes the footer selectable, so taps on it reach onItemClick like a
            // card row.
            chooserList.addFooterView(bankAddView, "footer", true);
            chooserList.setAdapter(new BankCardAdapter2(this));
            chooserList.setOnItemClickListener(this);
            // Setting a click listener, even a null one, marks the view clickable, so touches on
            // the panel background are consumed rather than passed through.
            cardChooserView.setOnClickListener(null);
            cardChooserPopup = new BottomListDialog(this);
        }
        // Every call after the first reshows the same cached view in the same dialog.
        cardChooserPopup.show(cardChooserView);
    }

    @Override
    public void back(View backBtn) {
        // Leaves the whole SDK with code -100 rather than only closing this page. onBackPressed
        // falls back to this when no chooser is open.
        ActivityUtils.exitSdk(this, "-100", "用户手动退出该业务");
    }

    public void showFillCardDialog() {
        FillCardDialog.newInstance().show(getSupportFragmentManager(), "fragment_fillcard");
    }

    public void clearMoneyInput() {
        moneyInput.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_NEXT) {
            actionHandler.onConfirmed();
        } else if (resultCode == RESULT_CHOOSE_CARD) {
            showCardChooser();
        } else if (resultCode == RESULT_FINISH) {
            this.finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open chooser; only a second press exits the SDK.
        if (cardChooserPopup != null && cardChooserPopup.isShowing()) {
            cardChooserPopup.dismiss();
        } else {
            back(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // The amount is submitted only when defaultCardIndex is zero or more; a negative index
            // shows the no-card toast instead.
            if (SdkState.defaultCardIndex >= 0) {//当前有绑过卡
                if (actionHandler != null) {
                    actionHandler.submit(moneyInput.getText().toString());
                } else {
                    ToastUtil.show(this, "出错了");
                }
            } else {
                ToastUtil.show(this, "当前无卡可用，请先添加卡");
            }
        } else if (v.getId() == R.id.rl_bank) {
            if (BankCardInfo.hasBoundCard()) {//当前有绑过卡
                if (actionHandler != null) {
                    actionHandler.showCards();
                } else {
                    ToastUtil.show(this, "出错了");
                }
            } else {//当前无绑卡
                PageNavigator.startAddCardFirst(this);
            }
        } else if (v.getId() == R.id.tv_phone_oil_deposit) {
            // 充值话费油卡入口
            Intent phoneOilDepositIntent = new Intent(this, DepositPhoneOilCardActivity.class);
            startActivity(phoneOilDepositIntent);
        } else if (v.getId() == R.id.ivTips) {
            if (actionHandler != null) {
                actionHandler.showTips();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_deposit_withdraw, "");

        findViewById(R.id.rl_bank).setOnClickListener(this);


        nextButton = (Button) findViewById(R.id.btn_deposit_withdraw_next);
        nextButton.setOnClickListener(this);

        moneyInput = (EditText) findViewById(R.id.et_money);
        moneyInput.addTextChangedListener(moneyWatcher);
        showKeyboardOnLayout(moneyInput);


        if (SdkState.currentType == 2) {
            actionHandler = new DepositPresenter(this);
            // The phone and oil card entry is shown only in type 2, and only when this app's
            // package name equals the first checked name or contains the second.
            if ("com.netease.epay".equals(getPackageName()) || getPackageName().contains("com.netease.epay.sdk")) {
                View phoneOilDepositView = findViewById(R.id.tv_phone_oil_deposit);
                phoneOilDepositView.setVisibility(View.VISIBLE);
                phoneOilDepositView.setOnClickListener(this);
            }

        } else if (SdkState.currentType == 3) {
            actionHandler = new WithdrawPresenterAlt(this);
        } else {
            ToastUtil.show(this, "出错了");
            ActivityUtils.exitSdk(this, "-101", "SDK内部出现错误退出");
            // Returning here skips init and the button setup, leaving actionHandler null.
            return;
        }
        if (actionHandler != null)
            actionHandler.init();


        // The next button is enabled only when BankCardInfo reports a usable card and the amount
        // text is non-empty. For example, with no usable card it stays disabled whatever was
        // typed.
        if (BankCardInfo.hasUsableCard() && !"".equals(moneyInput.getText().toString())) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (actionHandler != null) {
            // position comes straight from the ListView, so it also counts the footer row (see
            // showCardChooser).
            actionHandler.selectCard(position);
        } else {
            ToastUtil.show(this, "出错了");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Dropping the cached view makes the next showCardChooser rebuild the list and adapter;
        // the existing dialog object is reused.
        cardChooserView = null;
        // Repeats the onCreate button check because card state may differ on re-entry. It then
        // reinitialises the same handler, without choosing its type again from currentType.
        if (BankCardInfo.hasUsableCard() && !"".equals(moneyInput.getText().toString())) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }

        if (actionHandler != null)
            actionHandler.init();
        else
            ToastUtil.show(this, "出错了");
    }
}
