/*
 * Drives the deposit page. init loads the bound cards and selects the first usable one. selectCard
 * changes that choice or opens add-card. submit validates the amount, stores it scaled in
 * GlobalConfig, sets payMode 1 and shows the password dialog. The selection lives in SdkState and
 * the card list in GlobalConfig, where the other presenters read them. cardListUrl, title, tips
 * and checkAmount are package-visible hooks, so a subclass can reuse the flow.
 */
package com.netease.epay.sdk.presenter;

import android.content.Intent;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.model.BalanceInfo;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.net.BankCardListResponse;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.activity.DepositActionHandler;
import com.netease.epay.sdk.ui.activity.DepositWithdrawActivity;
import com.netease.epay.sdk.ui.activity.WithdrawSuccActivity;
import com.netease.epay.sdk.ui.risk.PayShortyFragment;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 充值: 载入可用银行卡, 选卡, 校验金额后输入支付密码(payMode 1)完成
 */
public class DepositPresenter implements DepositActionHandler {
    final DepositWithdrawActivity activity;
    private BaseRequest cardRequest;

    public DepositPresenter(DepositWithdrawActivity activity) {
        this.activity = activity;
    }

    String cardListUrl() {
        return "get_charge_quickPay_list.htm";
    }

    String title() {
        return "充值";
    }

    String tips() {
        return "充值金额将存入钱包余额";
    }

    /**
     * 金额可用时返回 true; 不可用时已提示原因
     */
    boolean checkAmount(BigDecimal amount) {
        // The base accepts every amount, and submit has already rejected zero and negative values;
        // an override must show its own message before returning false.
        return true;
    }

    @Override
    public void init() {
        // The input hint is built from the title, e.g. title 充值 gives 请输入充值金额.
        activity.setTitleAndHint(title(), tips(), "请输入" + title() + "金额", true);
        activity.showLoading("");
        cardRequest = new BaseRequest(true);
        // The listener is tied to the activity, so a reply that arrives while the state is saved
        // waits for the page.
        cardRequest.startRequest(cardListUrl(), new IOnResponseListener(activity) {
            @Override
            public void response(String response) {
                // Loading is dismissed before the result is checked, so a failed load also clears
                // it.
                activity.dismissLoading();
                BankCardListResponse resp = new BankCardListResponse(response);
                if (!resp.isSuccess()) {
                    ToastUtil.show(activity, resp.retDesc);
                    return;
                }
                try {
                    // The balance is read again from the raw text; if parsing fails, balanceInfo
                    // is null rather than stale.
                    GlobalConfig.balanceInfo = new BalanceInfo(new JSONObject(response).optJSONObject("balance"));
                } catch (Exception e) {
                    GlobalConfig.balanceInfo = null;
                }
                // A missing quickPayList becomes an empty list, so the loop and selectCard never
                // see null.
                GlobalConfig.cards = resp.cards != null ? resp.cards : new ArrayList<BankCardInfo>();
                // Resetting the selection first means a list with no usable card ends with no card
                // and index -1.
                SdkState.defaultCardIndex = -1;
                SdkState.selectedCard = null;
                // Picks the first usable card; e.g. cards [unusable, usable, usable] select index
                // 1.
                for (int i = 0; i < GlobalConfig.cards.size(); i++) {
                    if (GlobalConfig.cards.get(i).usable) {
                        SdkState.defaultCardIndex = i;
                        SdkState.selectedCard = GlobalConfig.cards.get(i);
                        break;
                    }
                }
                showSelectedCard();
            }
        });
    }

    void showSelectedCard() {
        BankCardInfo card = SdkState.selectedCard;
        if (card == null) {
            activity.showBankInfo("", "", "", "");
        } else {
            activity.showBankInfo(BankCardInfo.getCardTypeName(card.cardType), card.bankName + "(" + card.cardTail + ")",
                    "", card.expectedTime);
        }
        // Next is enabled only with a selected card and non-empty amount text; e.g. a card but an
        // empty amount keeps it disabled.
        String amount = ((android.widget.EditText) activity.findViewById(R.id.et_money)).getText().toString();
        activity.findViewById(R.id.btn_deposit_withdraw_next).setEnabled(card != null && amount.length() > 0);
    }

    @Override
    public void submit(String amount) {
        BigDecimal value;
        try {
            // Text that is not a number, e.g. abc, throws NumberFormatException and becomes null,
            // which the next check rejects along with 0 and negatives.
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            value = null;
        }
        if (value == null || value.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.show(activity, "请输入正确的金额");
            return;
        }
        if (!checkAmount(value))
            return;
        // Truncates to two decimals as plain text; e.g. 12.349 gives 12.34 and 1E+2 gives 100.00.
        GlobalConfig.amount = value.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        // payMode is set before the dialog is shown, so the dialog sees the deposit mode.
        SdkState.payMode = 1;
        PayShortyFragment.newInstance().show(activity.getSupportFragmentManager(), "payshorty");
    }

    @Override
    public void showCards() {
        activity.showCardChooser();
    }

    @Override
    public void showTips() {
        activity.showMessage(title() + "说明", tips());
    }

    /**
     * 选卡列表的点击; 列表末尾之后的位置是"添加储蓄卡"
     */
    @Override
    public void selectCard(int position) {
        // Positions from size onward open add-card; e.g. with 2 cards, position 2 is the add
        // entry. A null list also goes there.
        if (GlobalConfig.cards == null || position >= GlobalConfig.cards.size()) {
            PageNavigator.startAddCardFirst(activity);
            return;
        }
        BankCardInfo card = GlobalConfig.cards.get(position);
        // An unusable card keeps the previous selection and leaves the chooser open.
        if (!card.usable) {
            ToastUtil.show(activity, "该卡暂不可用");
            return;
        }
        SdkState.defaultCardIndex = position;
        SdkState.selectedCard = card;
        showSelectedCard();
        onDismiss();
    }

    @Override
    public void onConfirmed() {
        // Reloads the cards and resets the selection through init.
        init();
    }

    @Override
    public void onSuccess(String orderNo) {
        activity.startActivity(new Intent(activity, WithdrawSuccActivity.class));
    }

    @Override
    public void onError(int which) {
        // The which value is ignored; every error shows the same message.
        ToastUtil.show(activity, "出错了");
    }

    @Override
    public void onRetry() {
        // Resubmits the stored amount, which is already scaled, so it parses to the same value.
        submit(GlobalConfig.amount);
    }

    @Override
    public void onShow() {
        showCards();
    }

    @Override
    public void onDismiss() {
        activity.hideCardChooser();
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
