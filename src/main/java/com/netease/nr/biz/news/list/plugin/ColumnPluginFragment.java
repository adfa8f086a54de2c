package com.netease.nr.biz.news.list.plugin;

import com.netease.nr.base.fragment.BaseFragment;

/**
 * The column plugin page the settings open; its content is not part of this source.
 */
public class ColumnPluginFragment extends BaseFragment {
}
