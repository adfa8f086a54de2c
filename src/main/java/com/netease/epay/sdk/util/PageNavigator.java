/*
 * Starts the SDK's pages by building an Intent for the target activity, filling named extras, and
 * calling startActivity or startActivityForResult. Several methods retarget the caller's own
 * intent with setClass instead of making a new one, so extras already on the current page's intent
 * carry forward with the new ones. The add-card SMS page is reached through two private builders.
 * They tag the intent with a biz mode of 1, 2 or 3 and use different extra key prefixes. A few
 * methods write SdkState.currentState or previousState before starting a page, so the started page
 * sees the updated state.
 */
package com.netease.epay.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.net.BankInfo;
import com.netease.epay.sdk.ui.activity.AddCard3SmsActivity;
import com.netease.epay.sdk.ui.activity.AddCardFirstActivity;
import com.netease.epay.sdk.ui.activity.AddCardSecondActivity;
import com.netease.epay.sdk.ui.activity.DepositWithdrawActivity;
import com.netease.epay.sdk.ui.activity.DeviceRegisterActivity;
import com.netease.epay.sdk.ui.activity.FingerprintActivity;
import com.netease.epay.sdk.ui.activity.ForgetPwdHomeActivity;
import com.netease.epay.sdk.ui.activity.ForgetPwdValidateActivity;
import com.netease.epay.sdk.ui.activity.PayingActivity;
import com.netease.epay.sdk.ui.activity.ResetPwdActivity;
import com.netease.epay.sdk.ui.activity.ServeCompactActivity;
import com.netease.epay.sdk.ui.activity.WalletBankCardDetailActivity;
import com.netease.epay.sdk.ui.activity.WalletPayManagerActivity;
import com.netease.epay.sdk.ui.activity.WebActivity;

/**
 * @description 用于从一个activity跳转到另一个activity 建议的命名规范: startPrepareActivity
 */
public class PageNavigator {
    /**
     * 跳转到loding界面
     *
     * @param activity
     */
    public static void startPayingPage(Activity activity) {
        Intent intent = new Intent(activity, PayingActivity.class);
        // Started for a result with DepositWithdrawActivity.resultAddCard as the request code, so
        // the caller's onActivityResult receives that code when the paying page returns.
        activity.startActivityForResult(intent, DepositWithdrawActivity.resultAddCard);
    }

    /**
     * 跳转到银行卡详情页面
     *
     * @param activity
     */
    public static void startBankCardDetail(Activity activity, String bankInfo) {
        Intent intent = new Intent(activity, WalletBankCardDetailActivity.class);
        // bankInfo is passed unchanged as a single string extra; nothing is parsed here.
        intent.putExtra("goto_bank_detail_info_json", bankInfo);
        activity.startActivity(intent);
    }

    /**
     * 跳转发送短信
     *
     * @param activity
     */
    private static void startSmsActivity(Activity activity, int mode, String bankId, String cardNum, String userPhone, String certNum,
                                                   String userName, String certExpire, String cvv2, String quickPayId, String attach, boolean mustSetPwd) {
        // A null activity makes the call a silent no-op.
        if (activity == null)
            return;
        // Reuses the current page's intent and retargets it. Extras from earlier pages therefore
        // stay on it, and the current activity's own intent object is changed in place.
        Intent intent = activity.getIntent();
        if (intent == null)
            intent = new Intent(activity, AddCard3SmsActivity.class);
        else
            intent.setClass(activity, AddCard3SmsActivity.class);
        // mode comes from the public wrappers: 3 for plain add-card and 2 for the forget-password
        // flow. Keys here use the forgetpwdsms prefix, unlike startAddCardSmsActivity, which uses
        // the addcard prefix with mode 1.
        intent.putExtra("AddCard3SmsActivity_biz_mode", mode);
        intent.putExtra("epaysdk_it_forgetpwdsms_bankId", bankId);
        intent.putExtra("epaysdk_it_forgetpwdsms_cardNum", cardNum);
        intent.putExtra("epaysdk_it_forgetpwdsms_phone", userPhone);

        intent.putExtra("epaysdk_it_forgetpwdsms_certNum", certNum);
        intent.putExtra("epaysdk_it_forgetpwdsms_name", userName);
        intent.putExtra("epaysdk_it_forgetpwdsms_creditExpire", certExpire);
        intent.putExtra("epaysdk_it_forgetpwdsms_creditCvv2", cvv2);
        intent.putExtra("epaysdk_it_forgetpwdsms_quickPayId", quickPayId);
        intent.putExtra("epaysdk_it_forgetpwdsms_attach", attach);
        // Always put, even when false, so a value carried over on the reused intent is
        // overwritten.
        intent.putExtra("epaysdk_it_addcardsms_must_set_pwd", mustSetPwd);
        activity.startActivity(intent);
    }


    public static void startAddCardSms(Activity activity, String bankId, String cardNum, String userPhone, String certNum,
                                       String userName, String certExpire, String cvv2, String quickPayId, String attach) {
        // Mode 3 with mustSetPwd false.
        startSmsActivity(activity, 3, bankId, cardNum, userPhone, certNum,
                userName, certExpire, cvv2, quickPayId, attach, false);
    }


    public static void startForgetPwdAddCardSms(Activity activity, String bankId, String cardNum, String userPhone, String certNum,
                                       String userName, String certExpire, String cvv2, String quickPayId, String attach, boolean mustSetPwd) {
        // Mode 2 with mustSetPwd passed through; toNextPage calls this with true.
        startSmsActivity(activity, 2, bankId, cardNum, userPhone, certNum,
                userName, certExpire, cvv2, quickPayId, attach, mustSetPwd);
    }

    /**
     * 补充银行卡二次验证
     *
     * @param activity
     * @param isCredit
     * @param bankId
     * @param bankNum
     * @param cardType
     * @param supportBanks 支持的银行ids
     */
    public static void startAddCardSecond(Activity activity, boolean isCredit, String bankId, String bankNum,
                                          String cardType, String userName, String supportBanks) {
        // Same reuse as startSmsActivity: the caller's intent is retargeted, so all its existing
        // extras travel to the second add-card page.
        Intent intent = activity.getIntent();
        if (intent == null)
            intent = new Intent(activity, AddCardSecondActivity.class);
        else
            intent.setClass(activity, AddCardSecondActivity.class);
        // cardType is passed as given, unlike startAddCardSecondWithBank, which builds it from the
        // bank name.
        intent.putExtra("epaysdk_it_addcard_is_credit", isCredit);
        intent.putExtra("epaysdk_it_addcard_bank_id", bankId);
        intent.putExtra("epaysdk_it_addcard_card_number", bankNum);
        intent.putExtra("epaysdk_it_addcard_card_type", cardType);
        intent.putExtra("epaysdk_it_addcard_support_banks", supportBanks);
        intent.putExtra("epaysdk_it_addcard_account_name", userName);
        activity.startActivity(intent);
    }

    /**
     * 支付安全管理页面
     *
     * @param hasShort          是否设置过支付密码
     * @param hasProtect        是否设置过密保
     * @param isProtectPass     是否回答过密保问题
     * @param isOpenFingerprint 是否开通指纹支付
     */
    public static void startWalletPayManager(Activity activity, boolean hasShort, boolean hasProtect,
                                             boolean isProtectPass, boolean isOpenFingerprint, boolean isCanSetFingerpint) {
        // A fresh intent, so nothing from the caller's intent carries over; only the five flags
        // are passed.
        Intent intent = new Intent(activity, WalletPayManagerActivity.class);
        intent.putExtra("WalletPayManagerActivity_hasShort", hasShort);
        intent.putExtra("WalletPayManagerActivity_hasProtect", hasProtect);
        intent.putExtra("WalletPayManagerActivity_isProtectPass", isProtectPass);
        intent.putExtra("WalletPayManagerActivity_isOpenFingerprintPay", isOpenFingerprint);
        intent.putExtra("WalletPayManagerActivity_isCanSetFingerprintPay", isCanSetFingerpint);

        // Request code 0 is what the caller's onActivityResult receives when the manager page
        // returns a result.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 跳转设备锁界面
     */
    public static void startDeviceRegister(Context context) {
        // Delegates to startDeviceRegisterWithBankInfo, which adds the bank info extra only when
        // the passed value is non-empty.
        startDeviceRegisterWithBankInfo(context, "");
    }

    /**
     * 指纹界面
     *
     * @param context
     * @param flag
     */
    public static void startFingerprint(Context context, int flag) {
        Intent intent = new Intent(context, FingerprintActivity.class);
        // flag is forwarded unchanged under the key "flag".
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * 补充银行卡二次验证(根据银行信息)
     *
     * @param context
     * @param bankInfo
     * @param cardNumber
     * @param isCredit
     * @param accountName
     * @param supportBanks 支持的银行ids
     */
    public static void startAddCardSecondWithBank(Context context, BankInfo bankInfo, String cardNumber, boolean isCredit,
                                                  String accountName, String supportBanks) {
        // Unlike startAddCardSecond, this builds a new intent, so none of the caller's extras
        // carry over.
        Intent intent = new Intent(context, AddCardSecondActivity.class);
        intent.putExtra("epaysdk_it_addcard_is_credit", isCredit);
        String cardTypeSuffix;
        // Example: bankName "X" with isCredit true gives the card type "X 信用卡". The leading space
        // in the suffix separates name and card kind.
        if (isCredit)
            cardTypeSuffix = " 信用卡";
        else
            cardTypeSuffix = " 储蓄卡";
        // With a null bankInfo neither card type nor bank id is set. With an empty bank name only
        // the bank id is set.
        if (bankInfo != null) {
            if (!TextUtils.isEmpty(bankInfo.bankName))
                intent.putExtra("epaysdk_it_addcard_card_type", bankInfo.bankName + cardTypeSuffix);
            intent.putExtra("epaysdk_it_addcard_bank_id", bankInfo.bankId);
        }
        intent.putExtra("epaysdk_it_addcard_card_number", cardNumber);
        intent.putExtra("epaysdk_it_addcard_account_name", accountName);
        intent.putExtra("epaysdk_it_addcard_support_banks", supportBanks);
        context.startActivity(intent);
    }

    public static void startDeviceRegisterWithBankInfo(Context context, String bankInfo) {
        Intent intent = new Intent(context, DeviceRegisterActivity.class);
        // The extra is added only for a non-empty bankInfo.
        if (!TextUtils.isEmpty(bankInfo))
            intent.putExtra("epaysdk_it_addcard_default_pay_bank_info", bankInfo);
        // CLEAR_TOP means an existing DeviceRegisterActivity in the task is brought forward and
        // the activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 发送短信(收银台支付流程)
     */
    public static void startAddCardSmsWithCharge(Context context, String bankId, String cardNum, String userPhone, String quickPayId, String chargeId,
                                                 String attach, String certNum, String userName, String creditExpire, String creditCvv2) {

        // Cashier flow: mustSetPwd is false, and quickPayId, chargeId and attach are forwarded.
        startAddCardSmsActivity(context, bankId, cardNum, userPhone, quickPayId, chargeId, attach, certNum, userName, creditExpire, creditCvv2, false);
    }

    /**
     * 发送短信(必须设置密码)
     *
     * @param context
     * @param bankId
     * @param cardNum
     * @param userPhone
     * @param certNum
     * @param userName
     */
    public static void startAddCardSmsMustSetPwd(Context context, String bankId, String cardNum, String userPhone, String certNum, String userName,
                                                 String creditExpire, String creditCvv2) {
        // No quick-pay id, charge id or attach is passed, and mustSetPwd is true.
        startAddCardSmsActivity(context, bankId, cardNum, userPhone, null, null, null, certNum, userName, creditExpire, creditCvv2, true);
    }

    /**
     * 跳转绑卡短信页
     *
     * @param context
     * @param bankId
     * @param cardNum
     * @param userPhone
     * @param quickPayId
     * @param chargeId
     */
    private static void startAddCardSmsActivity(Context context, String bankId, String cardNum, String userPhone, String quickPayId, String chargeId,
                                                String attach, String certNum, String userName, String creditExpire, String creditCvv2, boolean mustSetPwd) {
        // Always a new intent with biz mode 1 and the addcard key prefix, so this path differs
        // from modes 2 and 3 built by startSmsActivity.
        Intent intent = new Intent(context, AddCard3SmsActivity.class);
        intent.putExtra("AddCard3SmsActivity_biz_mode", 1);
        intent.putExtra("epaysdk_it_addcard_bankId", bankId);
        intent.putExtra("epaysdk_it_addcard_cardNum", cardNum);
        intent.putExtra("epaysdk_it_addcard_phone", userPhone);
        // Identity, credit and charge fields are added only when non-empty, so the receiving page
        // finds them absent rather than empty.
        if (!TextUtils.isEmpty(certNum))
            intent.putExtra("epaysdk_it_addcard_certNum", certNum);
        if (!TextUtils.isEmpty(userName))
            intent.putExtra("epaysdk_it_addcard_name", userName);
        if (!TextUtils.isEmpty(creditExpire))
            intent.putExtra("epaysdk_it_addcard_creditExpire", creditExpire);
        if (!TextUtils.isEmpty(creditCvv2))
            intent.putExtra("epaysdk_it_addcard_creditCvv2", creditCvv2);
        if (!TextUtils.isEmpty(chargeId)) {
            intent.putExtra("epaysdk_it_addcard_chargeId", chargeId);
        }
        // quickPayId and attach are put unconditionally, possibly as null, which still creates the
        // key.
        intent.putExtra("epaysdk_it_addcard_quickPayId", quickPayId);
        intent.putExtra("epaysdk_it_addcard_attach", attach);

        intent.putExtra("epaysdk_it_addcardsms_must_set_pwd", mustSetPwd);

        context.startActivity(intent);
    }

    /**
     * 服务协议
     *
     * @param context
     * @param title
     * @param url
     * @param isAddCardFirst
     */
    public static void startServeCompact(Context context, String title, String url, boolean isAddCardFirst) {
        Intent i = new Intent(context, ServeCompactActivity.class);
        // Extras go in through a Bundle under ServeCompactActivity's constants, and isAddCardFirst
        // becomes the show-close flag.
        Bundle b = new Bundle();
        b.putString(ServeCompactActivity.EXTRA_TITLE, title);
        b.putString(ServeCompactActivity.EXTRA_URL, url);
        b.putBoolean(ServeCompactActivity.EXTRA_SHOW_CLOSE, isAddCardFirst);
        i.putExtras(b);
        context.startActivity(i);
    }

    /**
     * 忘记密码首页, 否则进入只添加新卡流程
     *
     * @param context
     * @param isFromPayOuter
     */
    public static void startForgetPwdHome(Context context, boolean isFromPayOuter) {
        // The pay-outer path opens the forget-password home with finish-all set and CLEAR_TOP.
        // Otherwise it goes straight to add-card-only through startAddCardFirstFinishAll.
        if (isFromPayOuter) {
            Intent intent = new Intent();
            intent.setClass(context, ForgetPwdHomeActivity.class);
            intent.putExtra("epaysdk_it_forgetpwd_finish_all_page", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            startAddCardFirstFinishAll(context);
        }
    }

    /**
     * 忘记密码验证身份信息
     *
     * @param context
     * @param bankId
     * @param quickPayId
     * @param isCreditCard
     * @param bankInfo
     */
    public static void startForgetPwdValidate(Intent intent, Context context, String bankId, String quickPayId, boolean isCreditCard, String bankInfo, String bankName) {
        // A passed intent is reused and retargeted, keeping its extras, while null gets a fresh
        // one. toNextPage later reads bankId, quickPayId and bankAccountName back from this
        // intent.
        if (intent == null)
            intent = new Intent(context, ForgetPwdValidateActivity.class);
        else
            intent.setClass(context, ForgetPwdValidateActivity.class);
        intent.putExtra("epaysdk_it_forgetpwd_bankId", bankId);
        intent.putExtra("epaysdk_it_forgetpwd_quickPayId", quickPayId);
        intent.putExtra("epaysdk_it_forgetpwd_isCreditCard", isCreditCard);
        intent.putExtra("epaysdk_it_forgetpwd_bankInfoDesp", bankInfo);
        intent.putExtra("epaysdk_it_forgetpwd_bankAccountName", bankName);
        context.startActivity(intent);
    }

    /**
     * 跳转设备锁-忘记密码
     *
     * @param fromFingerPay
     */
    public static void startForgetPwdLock(FragmentActivity activity, boolean fromFingerPay) {
        // Example: previousState 910 leaves currentState at 910, while previousState 802 gives
        // 903. State is set before the page starts, so the page sees the final value.
        SdkState.currentState = 903;
        //原state为902或910时保持原state
        if (SdkState.previousState == 902 || SdkState.previousState == 910) {
            SdkState.currentState = SdkState.previousState;
        }
        //启动设备锁首页
        Intent intent = new Intent(activity, ForgetPwdHomeActivity.class);
        // fromFingerPay is sent under forget_psw_lock, and no launch flags are set here.
        intent.putExtra("forget_psw_lock", fromFingerPay);
        activity.startActivity(intent);
    }

    public static void startResetPwd(Activity activity) {
        if (activity == null)
            return;
        // Reuses the caller's intent, so extras gathered on earlier pages reach the reset-password
        // page.
        Intent intent = activity.getIntent();
        if (intent == null)
            intent = new Intent(activity, ResetPwdActivity.class);
        else
            intent.setClass(activity, ResetPwdActivity.class);
        activity.startActivity(intent);
    }

    /**
     * loading界面
     */
    public static void startPayingPageNewTask(Context context) {
        Intent intent = new Intent(context, PayingActivity.class);
        // CLEAR_TOP is always set; the new-task flag is added when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android requires NEW_TASK when an activity is started from a non-activity context such
        // as an Application or Service.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设备锁（收银台）
     *
     * @param context
     * @param quickPayId
     */
    public static void startDeviceRegisterWithCashier(Context context, String quickPayId) {
        Intent intent = new Intent(context, DeviceRegisterActivity.class);
        // quickPayId is attached only when non-empty. Unlike startDeviceRegisterWithBankInfo, no
        // CLEAR_TOP flag is set.
        if (!TextUtils.isEmpty(quickPayId)) {
            intent.putExtra("epaysdk_it_addcard_cashier_quickPayID", quickPayId);
        }
        context.startActivity(intent);
    }

    /**
     * 新绑卡流程首页
     *
     * @param context
     */
    public static void startAddCardFirst(Context context) {
        // Sets both previous and current state to 802 before starting, so a later
        // startForgetPwdLock sees previousState 802 and moves to 903.
        SdkState.previousState = 802;
        SdkState.currentState = 802;
        context.startActivity(new Intent(context, AddCardFirstActivity.class));
    }

    /**
     * 展示H5页面
     *
     * @param context
     * @param webPostUrl
     */
    public static void startWebPage(Context context, String webPostUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        // The URL is passed as a single string extra and is not checked here.
        intent.putExtra("WebActivity_h5PostUrl", webPostUrl);
        context.startActivity(intent);
    }

    /**
     * 新绑卡流程首页
     *
     * @param context
     */
    public static void startAddCardFirstNewFlow(Context context) {
        // Only currentState changes to 803; previousState keeps whatever an earlier call set.
        SdkState.currentState = 803;
        context.startActivity(new Intent(context, AddCardFirstActivity.class));
    }

    /**
     * 进入绑卡首页只添加新卡
     *
     * @param context
     */
    public static void startAddCardFirstFinishAll(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddCardFirstActivity.class);
        // Sets the only-add-card finish-all extra to true. CLEAR_TOP finishes any activities above
        // an existing add-card page in the task.
        intent.putExtra("epaysdk_it_onlyaddcard_finish_all_page", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 按所选银行进入补充银行卡信息页
     */
    public static void toBankCard(Activity activity, String bankCode, String bankName, boolean isCredit) {
        // Wraps bankCode and bankName in a BankInfo and passes null card number, account name and
        // support banks, so only the bank-derived extras and the credit flag carry values.
        startAddCardSecondWithBank(activity, new BankInfo(bankCode, bankName), null, isCredit, null, null);
    }

    /**
     * 忘记密码身份校验通过后进入短信验证, 验证后须设置新密码; 银行与快捷支付号取自校验页的 intent
     */
    public static void toNextPage(Activity activity, String cardType, String cvv2, String cardNo, String certNo, String phone,
                                  String expiry, String key, String sessionId, String orderNo) {
        // Reads back the extras that startForgetPwdValidate wrote onto this page's own intent; a
        // null intent leaves all three values null.
        Intent from = activity.getIntent();
        String bankId = from == null ? null : from.getStringExtra("epaysdk_it_forgetpwd_bankId");
        String quickPayId = from == null ? null : from.getStringExtra("epaysdk_it_forgetpwd_quickPayId");
        String userName = from == null ? null : from.getStringExtra("epaysdk_it_forgetpwd_bankAccountName");
        // orderNo travels as attach and mustSetPwd is true, so the SMS page opens in mode 2 with
        // the must-set-password extra set.
        startForgetPwdAddCardSms(activity, bankId, cardNo, phone, certNo, userName, expiry, cvv2, quickPayId,
                orderNo, true);
    }
}
