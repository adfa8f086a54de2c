package com.netease.nr.biz.mint;

import android.content.Context;

import com.netease.nr.biz.pc.account.AccountModel;

/**
 * The signed-in user's profile as the app keeps it.
 */
public class GetUserProfileManager {

    private static final GetUserProfileManager instance = new GetUserProfileManager();

    public static GetUserProfileManager getInstance() {
        return instance;
    }

    /**
     * The kept profile (the stored nick name; no head picture is kept), or null when nobody is
     * signed in.
     */
    public MyProfileBean getProfileFromCache(Context context) {
        if (!AccountModel.isLogged()) {
            return null;
        }
        return new MyProfileBean(AccountModel.getNickname(context), null);
    }
}
