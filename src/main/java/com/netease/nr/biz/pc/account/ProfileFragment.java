package com.netease.nr.biz.pc.account;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * Another user's profile screen (args profile_user_id_key, profile_anonymous_key).
 */
public class ProfileFragment extends BaseFragment {
}
