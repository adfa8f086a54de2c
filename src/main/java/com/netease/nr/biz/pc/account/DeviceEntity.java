package com.netease.nr.biz.pc.account;

/**
 * A row of the signed-in account's device table; the table goes on logout.
 */
public class DeviceEntity {
}
