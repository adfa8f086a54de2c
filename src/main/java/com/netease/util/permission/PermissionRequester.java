package com.netease.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.util.permission.annotation.DeniedPermission;
import com.netease.util.permission.annotation.GrantedPermission;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions by request code (storage 3, camera 4, record 5) and calls the
 * target's method annotated with GrantedPermission or DeniedPermission for that code.
 */
public class PermissionRequester {

    public static final int REQUEST_STORAGE = 3;
    public static final int REQUEST_CAMERA = 4;
    public static final int REQUEST_RECORD = 5;

    /**
     * True when the app may write to the shared storage.
     */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Fragment fragment) {
        request(fragment, REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCameraPermission(Fragment fragment) {
        request(fragment, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static void requestRecordPermission(Fragment fragment) {
        request(fragment, REQUEST_RECORD, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Permissions already held go straight to the granted method; otherwise the system asks and
     * the answer comes back through onRequestPermissionsResult.
     */
    private static void request(Fragment fragment, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            dispatch(fragment, GrantedPermission.class, requestCode, permissions);
        } else {
            fragment.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(target, requestCode, permissions, grantResults, GrantedPermission.class, DeniedPermission.class);
    }

    /**
     * All granted goes to the method annotated with granted; else the denied permissions go to the
     * one annotated with denied.
     */
    static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults,
                                           Class<? extends Annotation> granted, Class<? extends Annotation> denied) {
        // An interrupted prompt is answered with empty arrays: neither granted nor denied.
        if (grantResults.length == 0) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            dispatch(target, granted, requestCode, permissions);
        } else {
            dispatch(target, denied, requestCode, deniedPermissions.toArray(new String[deniedPermissions.size()]));
        }
    }

    private static void dispatch(Object target, Class<? extends Annotation> type, int requestCode, String[] permissions) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                try {
                    if ((Integer) type.getMethod("requestCode").invoke(annotation) == requestCode) {
                        method.setAccessible(true);
                        method.invoke(target, (Object) permissions);
                        return;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Tells the user the permission is off; the positive click reaches target's
     * SimpleDialogListener with the given tag.
     */
    public static void showPermissionDialog(Activity activity, Fragment target, String title, String message, String tag) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        NRSimpleDialog.builder().title(title).message(message).tag(tag).target(target, 0).show((FragmentActivity) activity);
    }
}
