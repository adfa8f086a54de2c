package com.netease.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.netease.nr.base.activity.BaseApplication;
import com.netease.util.permission.annotation.PermissionDenied;
import com.netease.util.permission.annotation.PermissionGranted;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks an activity's runtime permissions and calls its method annotated with PermissionGranted or
 * PermissionDenied for the request code.
 */
public class PermissionHelper {

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(BaseApplication.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            dispatch(target, PermissionGranted.class, requestCode, permissions);
        } else {
            dispatch(target, PermissionDenied.class, requestCode, denied.toArray(new String[denied.size()]));
        }
    }

    private static void dispatch(Object target, Class<? extends Annotation> type, int requestCode, String[] permissions) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                int code = annotation instanceof PermissionGranted ? ((PermissionGranted) annotation).requestCode()
                        : ((PermissionDenied) annotation).requestCode();
                if (code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, (Object) permissions);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
