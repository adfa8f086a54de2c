// Stands in for the live SDK's router of the events the app reports.
package com.netease.mint.platform.control;

public class InvokerNotifyRouter {

    public enum NotifyType {
        login_complete, logout_complete, share_complete, recharge_complete, weibo_share_compelete, share_begin
    }
}
