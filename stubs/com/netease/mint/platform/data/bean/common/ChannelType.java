// Stands in for the live SDK's host channel types.
package com.netease.mint.platform.data.bean.common;

public enum ChannelType {
    MINT_NEWS_SDK
}
