/*
 * Checks go through the application context and requests go to ActivityCompat. PermissionRequester
 * dispatches the answer using this package's PermissionGranted and PermissionDenied annotations
 * rather than its own.
 */
package com.netease.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.netease.nr.base.activity.BaseApplication;
import com.netease.util.permission.annotation.PermissionDenied;
import com.netease.util.permission.annotation.PermissionGranted;

/**
 * Asks an activity's runtime permissions and calls its method annotated with PermissionGranted or
 * PermissionDenied for the request code.
 */
public class PermissionHelper {

    public static boolean hasPermission(String permission) {
        // Needs no caller context; any state but PERMISSION_GRANTED gives false.
        return ContextCompat.checkSelfPermission(BaseApplication.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // Empty results call nothing. Otherwise the target method whose annotation's requestCode
        // matches gets either every permission when all were granted or only the denied ones.
        PermissionRequester.onRequestPermissionsResult(target, requestCode, permissions, grantResults,
                PermissionGranted.class, PermissionDenied.class);
    }
}
