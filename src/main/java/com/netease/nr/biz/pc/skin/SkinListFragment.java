package com.netease.nr.biz.pc.skin;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The skin page the settings open; its content is not part of this source.
 */
public class SkinListFragment extends BaseFragment {
}
