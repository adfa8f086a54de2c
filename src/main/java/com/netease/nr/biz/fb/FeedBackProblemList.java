package com.netease.nr.biz.fb;

import com.netease.nr.base.activity.BaseActivity;

/**
 * The feedback page the settings open; its content is not part of this source.
 */
public class FeedBackProblemList extends BaseActivity {
}
