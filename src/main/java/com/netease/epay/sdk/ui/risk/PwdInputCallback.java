/*
 * Receives the entered password; PayShortyFragment picks one implementation per pay mode.
 */
package com.netease.epay.sdk.ui.risk;

public interface PwdInputCallback {

    void onInput(String pwd);

}
