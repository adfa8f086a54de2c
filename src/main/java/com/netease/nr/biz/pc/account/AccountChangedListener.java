package com.netease.nr.biz.pc.account;

import com.netease.nr.biz.pc.main.bean.BeanProfile;

/**
 * Hears the changes of the signed-in account.
 */
public interface AccountChangedListener {

    void onLogin(String account);

    void onLogout();

    void onProfileUpdated(BeanProfile profile);

    void onNicknameChanged(String nickname);

    void onHeadImgChanged(String headImg);
}
