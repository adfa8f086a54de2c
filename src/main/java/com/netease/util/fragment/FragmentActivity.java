package com.netease.util.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.netease.newsreader.newarch.base.event.IEventHandler;
import com.netease.nr.base.fragment.BaseFragment;
import com.netease.util.theme.ThemeSettingsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts one fragment, named with its arguments in the Intent (see FragmentIntentUtils).
 */
public class FragmentActivity extends AppCompatActivity {

    public static final String PARAM_FRAGMENT_NAME = "param_fragment_name";
    public static final String PARAM_FRAGMENT_TAG = "param_fragment_tag";
    public static final String PARAM_FRAGMENT_ARGS = "param_fragment_args";
    public static final String PARAM_THEME = "param_theme";

    /**
     * A hosted fragment that hears when the screen finishes (to set its exit transition).
     */
    public interface OnActivityFinishListener {
        void onActivityFinish(FragmentActivity activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(PARAM_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(PARAM_FRAGMENT_NAME);
        if (savedInstanceState == null && name != null) {
            Fragment fragment = Fragment.instantiate(this, name, getIntent().getBundleExtra(PARAM_FRAGMENT_ARGS));
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, getIntent().getStringExtra(PARAM_FRAGMENT_TAG)).commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnActivityFinishListener) {
                ((OnActivityFinishListener) fragment).onActivityFinish(this);
            }
        }
    }

    /**
     * Results of this screen's own requests also reach the fragments registered for them; a
     * fragment's own request goes to that fragment alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).deliverActivityResultEvent(requestCode, resultCode, data);
            }
        }
    }

    private final List<RetainCallback> retainCallbacks = new ArrayList<RetainCallback>();

    /**
     * A fragment that keeps data across a configuration change: it puts its entry into the map
     * the old screen retains, and the new one finds it with getCustomMap.
     */
    public interface RetainCallback {
        void onRetainCustomNonConfigurationInstance(Map<String, Object> map);
    }

    public void register(RetainCallback callback) {
        if (!retainCallbacks.contains(callback)) {
            retainCallbacks.add(callback);
        }
    }

    public void unregister(RetainCallback callback) {
        retainCallbacks.remove(callback);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        Map<String, Object> map = new HashMap<String, Object>();
        for (RetainCallback callback : new ArrayList<RetainCallback>(retainCallbacks)) {
            callback.onRetainCustomNonConfigurationInstance(map);
        }
        return map;
    }

    /**
     * The entry the previous screen retained under that key, null when there is none.
     */
    public Object getCustomMap(String key) {
        Object last = getLastCustomNonConfigurationInstance();
        return last instanceof Map ? ((Map) last).get(key) : null;
    }

    public ThemeSettingsHelper getThemeSettingsHelper() {
        return ThemeSettingsHelper.getInstance();
    }

    /**
     * Shows the action bar's back arrow; its click finishes the screen.
     */
    public void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The back press goes to the fragments that handle events first (event 1); one that consumes
     * it keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IEventHandler && ((IEventHandler) fragment).isEventTarget(1, null)
                    && ((IEventHandler) fragment).onEvent(1, null)) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * @param color 0 keeps the bar's colour
     * @param size  0 keeps the bar's text size (in px otherwise)
     * @param bar   null for this screen's action bar
     */
    public void setActionBarTitle(String title, int color, int size, ActionBar bar) {
        ActionBar actionBar = bar != null ? bar : getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        SpannableString text = new SpannableString(title == null ? "" : title);
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (size != 0) {
            text.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        actionBar.setTitle(text);
    }

    public void prepareWindow() {
    }

    public void setWindowBackground(int colorRes) {
        getWindow().setBackgroundDrawableResource(colorRes);
    }
}
