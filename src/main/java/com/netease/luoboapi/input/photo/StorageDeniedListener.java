package com.netease.luoboapi.input.photo;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.netease.luoboapi.utils.PermissionHelper;

/**
 * The preview's denied-storage dialog: OK asks again, so the picture can still be saved.
 */
class StorageDeniedListener implements DialogInterface.OnClickListener {

    private final Fragment fragment;

    StorageDeniedListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PermissionHelper.requestPermissions(fragment, "", 103, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
