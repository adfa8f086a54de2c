package com.netease.nr.biz.pc.defriend;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The blocked users page the settings open; its content is not part of this source.
 */
public class DefriendListFragment extends BaseFragment {
}
