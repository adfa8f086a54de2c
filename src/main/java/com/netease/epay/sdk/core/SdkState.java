/*
 * Static flow state shared across pages: current and previous state codes, business type, actions,
 * modes and the selected card.
 */
package com.netease.epay.sdk.core;

import com.netease.epay.sdk.model.BankCardInfo;

/**
 * 当前业务流程的状态码
 */
public class SdkState {
    public static int currentState;
    public static int previousState;
    public static int lastState;
    /** 2 充值, 3 提现; 指纹页存续期间为 906 */
    public static int currentType;
    /** SDK 以哪种业务启动 */
    public static int launchType;
    /**
     * action and prevAction start at -1.
     */
    public static int action = -1;
    public static int prevAction = -1;
    /** 风控流程模式 */
    public static int mode;
    public static int type;
    /** 短密码输入后的处理方式 */
    public static int payMode;
    /** 默认卡在卡列表中的位置, 无卡为 -1 */
    public static int defaultCardIndex = -1;
    public static boolean needRegister;
    public static boolean notifyOnFinish;
    /**
     * Null means no card is chosen, as BankCardInfo.isCardSelected checks; LogoutHelper clears it.
     */
    public static BankCardInfo selectedCard;
}
