/*
 * Turns null text into an empty string for display.
 */
package com.netease.epay.sdk.ui.risk;

/**
 * 提示文字: 空文本按空串显示
 */
public class TextResolver {
    public static String resolve(String text) {
        return text == null ? "" : text;
    }
}
