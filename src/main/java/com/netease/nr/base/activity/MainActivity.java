package com.netease.nr.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.netease.newsreader.activity.R;

/**
 * The launcher: starts the app's second stage and shows the settings screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).onLaunch(false);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.main_content);
        setContentView(content);
    }
}
