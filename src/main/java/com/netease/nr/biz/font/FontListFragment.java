package com.netease.nr.biz.font;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The font page the settings open; its content is not part of this source.
 */
public class FontListFragment extends BaseFragment {
}
