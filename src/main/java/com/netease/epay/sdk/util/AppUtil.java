/*
 * Reads app metadata from the PackageManager and decides whether the app is in the foreground.
 * isAppForeground chooses its check by API level. Up to Lollipop it inspects the top running task.
 * On later versions it defers to isAppInBackground, which finds this package's process entry and,
 * when needed, reads hidden ActivityManager fields by reflection. Exceptions in the task path
 * count as foreground. In the later path, a missing process entry or a reflection failure also
 * ends as foreground.
 */
package com.netease.epay.sdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.support.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.List;

public class AppUtil {

    /**
     * 获取APP应用名称
     *
     * @param activity 当前界面
     * @return 应用名称, activity 为空时返回 null
     */
    public static String getAppName(Activity activity) {
        if (activity == null) {
            return null;
        }
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            // Uses the application context's package manager and looks up the ApplicationInfo of
            // the activity's own package with flags 0.
            pm = activity.getApplicationContext().getPackageManager();
            ai = pm.getApplicationInfo(activity.getPackageName(), 0);

        } catch (NameNotFoundException e) {
            // 找不到包信息时 ai 保持为 null
        }
        return (String) pm.getApplicationLabel(ai);
    }

    /*
     * 判断APP是否在前台运行, 出现异常时返回true
     */
    public static boolean isAppForeground(@NonNull Context context) {
        // Up to API 21 the top task decides. getRunningTasks(1) asks for at most one task, the
        // most recent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                @SuppressWarnings("deprecation")
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
                if (runningTaskInfos != null) {
                    // An empty task list returns false here, and a null list returns false in the
                    // else branch, so only a real top activity can yield true.
                    if (runningTaskInfos.isEmpty()) {
                        return false;
                    }
                    ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
                    String topActivityPackageName = runningTaskInfo.topActivity.getPackageName();
                    // 栈顶是本应用或钱包sdk的界面, 都返回 true
                    String currentPackageName = context.getPackageName();
                    if (currentPackageName.equals(topActivityPackageName)) {
                        return true;
                    }
                    final String walletSdkPackageName = "com.netease.epay.sdk";
                    if (topActivityPackageName.equals(walletSdkPackageName)) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // Printing the stack trace is the only trace of the failure, so the caller cannot
                // tell this true from a real foreground result.
                e.printStackTrace();
                return true;
            }
        } else {
            // On newer APIs the result is the inverse of isAppInBackground, so a missing process
            // entry or a reflection failure there yields true here.
            return !isAppInBackground(context);
        }
    }

    /*
     * 获取APP版本号
     *
     * @param activity 当前界面
     */
    public static String getVersionName(Activity activity) {
        // PackageInfo stays null when activity is null or the package lookup throws, and then null
        // is returned.
        PackageInfo packageInfo = null;
        if (activity != null) {
            PackageManager pm = activity.getPackageManager();
            try {
                packageInfo = pm.getPackageInfo(activity.getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        }
        return null;
    }

    /**
     * 当前是否在后台运行: importance 不低于 125 视为后台, 否则结合 processState 判断
     *
     * @param context 上下文
     * @return true 后台进程 false 前台进程或未找到本进程
     */
    private static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            String pkgName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // Only the process whose name equals the package name is checked; other processes
                // of the app are ignored.
                if (info.processName.equals(pkgName)) {
                    // Example: importance 100 falls through to the reflection check, while 125 or
                    // 200 returns true directly.
                    if (info.importance >= 125) {
                        return true;
                    } else {
                        try {
                            // processState and PROCESS_STATE_TOP are read by reflection because
                            // they are not public API. f2 is a static field, hence get(null).
                            Class RunningAppProcessInfoClass = info.getClass();
                            Field f1 = RunningAppProcessInfoClass.getDeclaredField("processState");
                            Class ActivityManagerClass = ActivityManager.class;
                            Field f2 = ActivityManagerClass.getDeclaredField("PROCESS_STATE_TOP");
                            int PROCESS_STATE_TOP = (Integer) f2.get(null);
                            // A state numerically greater than the top state counts as background,
                            // and an equal state returns false.
                            return f1.getInt(info) > PROCESS_STATE_TOP ? true : false;
                        } catch (Throwable e) {
                            // Any reflection failure, such as a missing field or denied access,
                            // returns false, which the caller treats as foreground.
                            return false;
                        }
                    }
                }
            }
        }
        // A null process list, or no entry named after the package, also counts as not in
        // background.
        return false;
    }


}
