/*
 * Static UI colours, server address and debug switch, readable and writable from anywhere.
 */
package com.netease.epay.sdk.core;

/**
 * 界面配色与调试开关
 */
public class SdkConfig {
    /**
     * mainColor, themeColor and titleIconColor start with the same value.
     */
    public static int titleBarColor = 0xFFF7F7F7;
    public static int titleTextColor = 0xFF333333;
    public static int statusBarColor = 0xFFF7F7F7;
    public static int mainColor = 0xFF2E9EF5;
    public static int themeColor = 0xFF2E9EF5;
    public static int titleIconColor = 0xFF2E9EF5;
    /** 钱包服务端地址, 接口名(如 get_pay_quickPay_list.htm)接在其后 */
    public static String serverUrl = "http://wallet.example/";
    /** 测试模式: 有效期等输入直接填固定值 */
    public static boolean isDebug = false;
}
