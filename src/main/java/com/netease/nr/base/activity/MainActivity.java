package com.netease.nr.base.activity;

import android.os.Bundle;

import com.netease.nr.biz.setting.SettingFragment;
import com.netease.util.fragment.FragmentIntentUtils;

/**
 * The launcher: starts the app's second stage and opens the settings screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).onLaunch(false);
        startActivity(FragmentIntentUtils.createIntent(this, SettingFragment.class.getName(), "SettingFragment", null));
        finish();
    }
}
