package com.netease.nr.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.netease.util.theme.ThemeSettingsHelper;

/**
 * Base of the app's screens: applies the theme once the content is set, and tells
 * ApplicationActionListener when the app goes to the background (no screen of it started) and
 * comes back.
 */
public class BaseActivity extends AppCompatActivity {

    private static int startedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onApplyTheme(ThemeSettingsHelper.getInstance());
    }

    /**
     * Screens colour their views here with the helper's resources.
     */
    protected void onApplyTheme(ThemeSettingsHelper helper) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (startedCount++ == 0) {
            ApplicationActionListener.getInstance().onResume(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--startedCount == 0) {
            ApplicationActionListener.getInstance().onPause();
        }
    }
}
