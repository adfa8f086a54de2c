/*
 * Checks and requests runtime permissions, then dispatches the results. The result is split into
 * granted and denied lists, and each receiver that implements PermissionCallback gets the
 * non-empty lists. When every permission was granted, the receiver's zero-argument methods
 * annotated with PermissionRequest for that code are called by reflection. The rationale string is
 * only logged, never shown to the user.
 */
package com.netease.luoboapi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Stops at the first permission not granted; with no permissions passed it returns true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        LogUtils.debug("requestPermissions " + requestCode + " " + rationale);
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        LogUtils.debug("requestPermissions " + requestCode + " " + rationale);
        // Results from this route go to the fragment's onRequestPermissionsResult, not the
        // activity's.
        fragment.requestPermissions(perms, requestCode);
    }

    /**
     * Tells each receiver that is a PermissionCallback which permissions were granted or denied;
     * when all are granted, the receiver's methods annotated with the request code run, private
     * ones included.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object[] receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result counts as denied. For example, an empty
            // grantResults from an interrupted request denies everything.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallback) {
                if (!granted.isEmpty()) {
                    ((PermissionCallback) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallback) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // This check runs for every receiver, PermissionCallback or not. With no permissions
            // at all nothing runs, because granted is empty.
            if (denied.isEmpty() && !granted.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        // Walks from the receiver's class up to, but not including, Object, so annotated methods
        // declared in superclasses run too. A method with the code that takes arguments is skipped
        // without notice.
        for (Class<?> clazz = receiver.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                PermissionRequest request = method.getAnnotation(PermissionRequest.class);
                if (request != null && request.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        // setAccessible lets private annotated methods be invoked.
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        // An exception thrown inside an annotated method, or an access failure, is
                        // rethrown unchecked. This stops the remaining methods and receivers.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
