/*
 * Holds SDK-wide static state read and written from anywhere: the session token, the host's
 * callback, account data, the card list and the last payment result. LogoutHelper clears most of
 * it.
 */
package com.netease.epay.sdk.core;

import com.netease.epay.sdk.model.BalanceInfo;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.model.CardCounter;
import com.netease.epay.sdk.model.DeductionInfo;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * SDK 全局数据: 会话, 余额, 抵扣, 卡列表以及最近一次支付结果
 */
public class GlobalConfig {
    /** 会话令牌; 为空且 SdkState.currentState 为 -1 时视为已注销 */
    public static String token;
    /** 宿主登记的结果接收者; 为空时风控弹框自行关闭 */
    public static Object callback;
    public static BalanceInfo balanceInfo;
    /**
     * CardCounter reads the hongbaos list in here to count red packets.
     */
    public static DeductionInfo deductionInfo;
    /** 当前业务可用的银行卡 */
    public static ArrayList<BankCardInfo> cards;
    public static PayResult payResult;
    /** 本次充值或提现的金额 */
    public static String amount;
    /**
     * LogoutHelper touches neither fingerprint flag.
     */
    public static boolean fingerprintUnusable;
    public static boolean fingerprintEnabled;

    /**
     * 支付结果: 总额, 红包与优惠抵扣
     */
    public static class PayResult {
        public BigDecimal totalAmount;
        public BigDecimal redpaperAmount;
        public BigDecimal discountAmount;
        public boolean hasDiscount;
        public ArrayList<CardCounter> cardCounters;
    }
}
