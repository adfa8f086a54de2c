package com.netease.nr.biz.pc.account;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The sign-in screen with user name and password.
 */
public class AccountLoginFragment extends BaseFragment {
}
