package com.netease.nr.biz.reward;

import android.app.Activity;

import com.netease.newsreader.activity.R;
import com.netease.nr.base.view.ToastUtils;

/**
 * The thanks the about row hides behind a long press.
 */
public class RewardHelper {

    public static void show(Activity activity) {
        ToastUtils.show(activity, R.string.reward_thanks);
    }
}
