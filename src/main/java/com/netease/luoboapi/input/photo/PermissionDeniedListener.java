package com.netease.luoboapi.input.photo;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.netease.luoboapi.utils.PermissionHelper;

/**
 * The picker's denied-permission dialog: OK asks again; cancel leaves the camera closed, or
 * without storage (103) closes the picker, which has nothing to show.
 */
class PermissionDeniedListener implements DialogInterface.OnClickListener {

    private final Fragment fragment;
    private final int requestCode;

    PermissionDeniedListener(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String permission = requestCode == 102 ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            PermissionHelper.requestPermissions(fragment, "", requestCode, permission);
        } else if (requestCode == 103 && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
