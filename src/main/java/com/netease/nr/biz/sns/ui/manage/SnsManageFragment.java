package com.netease.nr.biz.sns.ui.manage;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The social accounts page the settings open; its content is not part of this source.
 */
public class SnsManageFragment extends BaseFragment {
}
