// Stands in for the live SDK's gift interface: the user's gift count and total asked of the app.
package com.netease.mint.platform.adapter;

public interface LiveInterface {

    int getGiftCount();

    int getGiftTotalPrice();
}
