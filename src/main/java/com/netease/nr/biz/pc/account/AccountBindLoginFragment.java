package com.netease.nr.biz.pc.account;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The sign-in screen shown when an SNS account is bound.
 */
public class AccountBindLoginFragment extends BaseFragment {
}
