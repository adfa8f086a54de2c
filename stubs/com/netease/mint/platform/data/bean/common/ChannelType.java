// Stands in for the Mint live SDK's channel type: the channels the app names.
package com.netease.mint.platform.data.bean.common;

public enum ChannelType {
    MINT_NEWS_SDK
}
