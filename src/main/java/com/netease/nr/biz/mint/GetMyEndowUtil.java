package com.netease.nr.biz.mint;

/**
 * The user's gifts in live rooms. Gifts are bought inside the live SDK, so the app holds none.
 */
public class GetMyEndowUtil {

    private static final GetMyEndowUtil instance = new GetMyEndowUtil();

    public static GetMyEndowUtil getInstance() {
        return instance;
    }

    public int getEndowmentsCount() {
        return 0;
    }

    public int getTotalMoney() {
        return 0;
    }
}
