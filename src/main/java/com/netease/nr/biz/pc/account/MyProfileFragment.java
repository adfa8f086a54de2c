package com.netease.nr.biz.pc.account;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The signed-in user's own profile screen.
 */
public class MyProfileFragment extends BaseFragment {
}
