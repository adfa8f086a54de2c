package com.netease.util.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.netease.nr.base.fragment.BaseFragment;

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
}
