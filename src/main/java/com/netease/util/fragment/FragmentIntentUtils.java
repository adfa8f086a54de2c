/*
 * Builds the Intent that FragmentActivity reads in onCreate: the fragment's class name and tag,
 * optional arguments, and optionally a theme.
 */
package com.netease.util.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intents that open a fragment in FragmentActivity.
 */
public class FragmentIntentUtils {

    public static Intent createIntent(Context context, String fragmentName, String tag, Bundle args) {
        Intent intent = new Intent(context, FragmentActivity.class);
        intent.putExtra(FragmentActivity.PARAM_FRAGMENT_NAME, fragmentName);
        intent.putExtra(FragmentActivity.PARAM_FRAGMENT_TAG, tag);
        // With null args no extra is set, so getBundleExtra yields null and the fragment gets no
        // arguments.
        if (args != null) {
            intent.putExtra(FragmentActivity.PARAM_FRAGMENT_ARGS, args);
        }
        return intent;
    }

    /**
     * The same, with the activity in the given theme.
     */
    public static Intent createThemedIntent(Context context, String fragmentName, String tag, Bundle args, int theme) {
        // A theme of 0 is stored, but FragmentActivity then keeps its own theme.
        return createIntent(context, fragmentName, tag, args).putExtra(FragmentActivity.PARAM_THEME, theme);
    }
}
