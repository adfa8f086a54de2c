/*
 * start() is called once views are bound; submit() receives the entered token and save choice.
 */
package com.netease.epay.sdk.ui.risk;

public interface TokenListener {
    void start();
    void submit(String token, boolean isSavePsw);
}
