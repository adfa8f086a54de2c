/*
 * Receives the permissions granted and denied for a request code, as split by PermissionHelper.
 */
package com.netease.luoboapi.utils;

import java.util.List;

public interface PermissionCallback {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
