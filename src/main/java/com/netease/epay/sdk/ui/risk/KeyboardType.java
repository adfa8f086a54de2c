/*
 * Keyboard kinds a password fragment can request when it opens.
 */
package com.netease.epay.sdk.ui.risk;

/**
 * 密码页弹出的键盘种类
 */
public enum KeyboardType {
    PASSWORD
}
