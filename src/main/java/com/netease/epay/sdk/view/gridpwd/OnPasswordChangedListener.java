/*
 * Callback that receives the whole password once the grid field is full.
 */
package com.netease.epay.sdk.view.gridpwd;

/**
 * 密码格输满时回调
 */
public interface OnPasswordChangedListener {
    void onMaxLength(String password);
}
