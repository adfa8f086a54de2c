/*
 * Shows the picture picker or, when the extras hold a preview_mode or MULTI_NET_IMAGE key, the
 * preview. The extras are passed on as the chosen fragment's arguments. launch starts it for a
 * result under REQUEST_PICK.
 */
package com.netease.luoboapi.input.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts the picture picker, or the preview when the arguments name a preview mode or network
 * pictures.
 */
public class LuoboImageActivity extends FragmentActivity {

    /**
     * The request code of the picker's result.
     */
    public static final int REQUEST_PICK = 4097;

    public static Intent createIntent(Activity activity, Bundle args) {
        Intent intent = new Intent(activity, LuoboImageActivity.class);
        intent.putExtras(args);
        return intent;
    }

    public static void launch(Activity activity, Bundle args) {
        activity.startActivityForResult(createIntent(activity, args), REQUEST_PICK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the fragment manager brings back the fragment added before, so adding
        // again would stack a second one.
        if (savedInstanceState != null) {
            return;
        }
        // Missing extras become an empty bundle, which chooses the picker.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Fragment fragment = args.containsKey("preview_mode") || args.containsKey("MULTI_NET_IMAGE")
                ? new ImagePreviewFragment() : new ImageSelectFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
