package com.netease.nr.biz.about;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The about page the settings open; its content is not part of this source.
 */
public class AboutFragment extends BaseFragment {
}
