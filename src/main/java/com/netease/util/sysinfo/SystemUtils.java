/*
 * Reads device, OS, screen, storage, telephony, process and package facts from the Android
 * framework through the BaseApplication singleton, and adds a few conversions (dp to px, color
 * alpha) and a fullscreen toggle. Every public method except getMaxDisplaySize follows one
 * pattern: it builds an AspectJ JoinPoint from a StaticPart prepared in initStaticParts, wraps a
 * package-private overload that takes that JoinPoint in a nested AroundClosure subclass, and
 * passes the closure to MethodTimeAspect.aroundUtil, whose Object result is cast or unboxed back.
 * The real logic lives only in those JoinPoint overloads. Several of them memoize into the shared
 * static SparseArray cache, keyed by the HASHCODE_ constants, where a stored non-null value is
 * never refreshed.
 */
package com.netease.util.sysinfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.biz.push.newpush.PushActivity;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.util.CollectionUtils;
import com.netease.newsreader.framework.util.DeviceUtils;
import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.app.AppInfoUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 常用判断工具集 用于判断当前的设备类型、环境、OS版本 <br>
 */
public class SystemUtils {

    /**
     * Tag for the AppSetup warning and debug logs written by the process-name and telephony
     * lookups.
     */
    private static final String TAG = "SystemUtils";

    /** 缓存变量:使用SparseArray减少内存开销 */
    private static SparseArray<Object> cache;

    static {
        // Must run before any public method is called, because every wrapper passes one of the
        // StaticPart fields to Factory.makeJP. Those fields are declared later in the class but
        // have no initializer, so static initialization does not overwrite what this call assigns.
        // Giving one of them an initializer such as = null would reset it after this call.
        initStaticParts();
        // Capacity 12 matches the twelve key constants below, which run from 1 to 12.
        cache = new SparseArray<Object>(12);
    }

    /**
     * One cache key per memoized getter. getDeviceId stores under HASHCODE_CHANNEL_ID, while
     * getChannelId uses HASHCODE_CHANNEL_ID_STR, so the two values never share a slot.
     */
    private static final int HASHCODE_CHANNEL_ID = 1;
    private static final int HASHCODE_APP_VERSION = 2;
    private static final int HASHCODE_APP_VERSION_CODE = 3;
    private static final int HASHCODE_CHANNEL_ID_STR = 4;
    private static final int HASHCODE_PRE_INSTALL_CHANNEL_ID_STR = 5;
    private static final int HASHCODE_PATCH_BUILD_ID_STR = 6;
    private static final int HASHCODE_MAC = 7;
    private static final int HASHCODE_SCREEN_WIDTH = 8;
    private static final int HASHCODE_SCREEN_HEIGHT = 9;
    private static final int HASHCODE_IMEI = 10;
    private static final int HASHCODE_IMSI = 11;
    private static final int HASHCODE_SIM_SERIAL = 12;

    /**
     * Join-point descriptors, all filled in by initStaticParts. Each one carries the method
     * signature given to Factory.makeJP when a wrapper builds its JoinPoint.
     */
    private static JoinPoint.StaticPart isHoneycombPoint;
    private static JoinPoint.StaticPart isTabletPoint;
    private static JoinPoint.StaticPart getPhoneManufacturerPoint;
    private static JoinPoint.StaticPart isSdCardMountedPoint;
    private static JoinPoint.StaticPart isSdCardMountedReadOnlyPoint;
    private static JoinPoint.StaticPart isKitkatPoint;
    private static JoinPoint.StaticPart isHoneycombTabletPoint;
    private static JoinPoint.StaticPart isMPoint;
    private static JoinPoint.StaticPart isNPoint;
    private static JoinPoint.StaticPart isLollipopPoint;
    private static JoinPoint.StaticPart isJellyBeanPoint;
    private static JoinPoint.StaticPart getDimensionPoint;
    private static JoinPoint.StaticPart getDimensionPixelSizePoint;
    private static JoinPoint.StaticPart getAvailMemoryPoint;
    private static JoinPoint.StaticPart getScreenBrightnessPoint;
    private static JoinPoint.StaticPart getTabletWebViewWidthPoint;

    /**
     * 判断是否是Honeycomb（android 3.0）及以上版本
     * 
     * @return true：是3.0及以上版本，false：3.0以下版本
     */
    public static boolean isHoneycomb() {
        // Shared wrapper shape. The closure state holds the call's arguments in order, then the
        // JoinPoint last. linkClosureAndJoinPoint ties the closure to that JoinPoint before
        // aroundUtil receives it, and the Boolean result is unboxed.
        try {
            // Static method, so both the this and target arguments are null.
            JoinPoint point = Factory.makeJP(isHoneycombPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsHoneycombClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            // rethrow hands any Throwable back unchanged, checked ones included, so callers see
            // the body's own exception rather than a wrapper.
            throw rethrow(ignored);
        }
    }

    /**
     * API level 11 or higher gives true. For example, API 10 gives false and API 11 gives true.
     */
    static final boolean isHoneycomb(JoinPoint point) {
        if (Build.VERSION.SDK_INT >= 11) {
            return true;
        }
        return false;
    }

    private static JoinPoint.StaticPart isEclairMr1Point;

    /**
     * 判断是否是平板设备
     * 
     * @return true：是平板设备，false：不是平板设备
     */
    public static boolean isTablet() {
        try {
            JoinPoint point = Factory.makeJP(isTabletPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsTabletClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Needs API 13 and a smallest screen width of at least 600 dp. A 600 dp device gives true and
     * a 360 dp phone gives false. The && short-circuits, so the configuration field is not read
     * below API 13.
     */
    static final boolean isTablet(JoinPoint point) {
        return Build.VERSION.SDK_INT >= 13
                && (BaseApplication.getInstance().getResources().getConfiguration().smallestScreenWidthDp>=600);
    }

    /**
     * 获取厂商名字等
     */
    public static String getPhoneManufacturer() {
        try {
            JoinPoint point = Factory.makeJP(getPhoneManufacturerPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetPhoneManufacturerClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Plain read of the Build constant. No caching is needed because it cannot change at runtime.
     */
    static final String getPhoneManufacturer(JoinPoint point) {
        return Build.MANUFACTURER;
    }

    /**
     * 判断sdcard是否存在
     * 
     * @return true :sdcard存在，false :sdcard不存在
     */
    public static boolean isSDCardMounted() {
        try {
            JoinPoint point = Factory.makeJP(isSdCardMountedPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsSdCardMountedClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * True only for the exact MEDIA_MOUNTED state. A read-only mount gives false here and true
     * from isSDCardMountedReadOnly, so at most one of the two is true at a time.
     */
    static final boolean isSDCardMounted(JoinPoint point) {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    /**
     * 判断sdcard是否只读
     * 
     * @return true :只读，false : 非只读
     */
    public static boolean isSDCardMountedReadOnly() {
        try {
            JoinPoint point = Factory.makeJP(isSdCardMountedReadOnlyPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsSdCardMountedReadOnlyClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * True only for MEDIA_MOUNTED_READ_ONLY. A writable mount, a removed card or a missing card
     * all give false.
     */
    static final boolean isSDCardMountedReadOnly(JoinPoint point) {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment
                .getExternalStorageState());
    }

    private static JoinPoint.StaticPart shouldStartMainPoint;
    /**
     * 判断APP是否被后台切回到前台
     */
    public static boolean shouldStartMain() {
        // Same wrapper shape as isHoneycomb, with no arguments beyond the JoinPoint.
        try {
            JoinPoint point = Factory.makeJP(shouldStartMainPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new ShouldStartMainClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Looks only at the top task. It gives true when that task holds exactly one activity or is
     * rooted in another package, and false for an empty list, a thrown exception, or a
     * multi-activity task rooted in this package.
     */
    static final boolean shouldStartMain(JoinPoint point) {
        try {
            ActivityManager am = (ActivityManager) BaseApplication
                    .getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            // 获取正在运行的任务栈，每个应用可能有多个任务栈,第一个正在运行的任务栈就是栈顶任务
            List<RunningTaskInfo> taskList = am.getRunningTasks(1);
            // With no task to inspect, the answer is false rather than an exception.
            if (taskList == null || taskList.size() == 0) {
                return false;
            }
            String appName = BaseApplication.getInstance().getPackageName();
            RunningTaskInfo taskInfo = taskList.get(0);
            AppSetup.logDebug("shouldStartMain", "taskInfo.numActivities = "
                    + taskInfo.numActivities + "  appName = " + appName
                    + "  taskInfo.baseActivity.getPackageName() = "
                    + taskInfo.baseActivity.getPackageName());
            // A top task with a single activity gives true, whatever that activity is.
            if (taskInfo.numActivities == 1) {
                return true;
            }
            // A top task whose base activity belongs to another package also gives true.
            if (!appName.equals(taskInfo.baseActivity.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
            // An exception from the system service or from reading baseActivity gives false.
            return false;
        }
        // Reached for a task of two or more activities rooted in this app's package. For example,
        // three activities give false.
        return false;
    }

    private static JoinPoint.StaticPart isSingleActivityExcludePushPoint;
    /**
     * 判断当前runningTask是否只有1个activity
     */
    public static boolean isSingleActivityExcludePush() {
        try {
            JoinPoint point = Factory.makeJP(isSingleActivityExcludePushPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsSingleActivityExcludePushClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Same decision as shouldStartMain, except that a PushActivity at the root of the task is not
     * counted. This lets a task launched through a push still read as a single activity.
     */
    static final boolean isSingleActivityExcludePush(JoinPoint point) {
        try {
            ActivityManager am = (ActivityManager) BaseApplication
                    .getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            // 获取正在运行的任务栈，每个应用可能有多个任务栈,第一个正在运行的任务栈就是栈顶任务
            List<RunningTaskInfo> taskList = am.getRunningTasks(1);
            if (taskList == null || taskList.size() == 0) {
                return false;
            }
            String appName = BaseApplication.getInstance().getPackageName();
            RunningTaskInfo taskInfo = taskList.get(0);
            AppSetup.logDebug("isSingleActivityExcludePush",
                    "taskInfo.numActivities = " + taskInfo.numActivities
                            + "  appName = " + appName
                            + "  taskInfo.baseActivity.getPackageName() = "
                            + taskInfo.baseActivity.getPackageName());
            // Works on a local copy, so the decrement below leaves the RunningTaskInfo untouched.
            int numActivities = taskInfo.numActivities;
            // Example: base activity PushActivity with numActivities 2 becomes 1 and the method
            // returns true. The same task with a different base of this package stays at 2 and the
            // method returns false.
            if (taskInfo != null && taskInfo.baseActivity != null
                    && PushActivity.class.getName().equals(taskInfo.baseActivity.getClassName())) {
                AppSetup.logDebug("isSingleActivityExcludePush", "taskInfo.baseActivity is PushActivity");
                numActivities--;
            }
            // 如果任务栈等于1同时也不是打开PushActivity
            if (numActivities == 1) {
                // Covers both a plain single activity and PushActivity plus one other.
                return true;
            }
            if (!appName.equals(taskInfo.baseActivity.getPackageName())) {
                // A foreign root package gives true, as in shouldStartMain.
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private static JoinPoint.StaticPart getActivitiesNumPoint;

    private static JoinPoint.StaticPart isX86CpuPoint;
    /**
     * 根据CpuAbi等信息判断当前运行设备是否是x86设备
     */
    public static boolean isX86Cpu() {
        try {
            JoinPoint point = Factory.makeJP(isX86CpuPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsX86CpuClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Compares the ABI string from CpuUtils with the literal. Any other value gives false, and so
     * does null, because equals is called on the literal.
     */
    static final boolean isX86Cpu(JoinPoint point) {
        String cpuAbi = CpuUtils.getAbi();
        return "x86_none".equals(cpuAbi);
    }

    private static JoinPoint.StaticPart setImmersiveModePoint;
    /**
     * 设置是否全屏
     * 
     * @param enable true设置全屏，false取消全屏
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setImmersiveMode(boolean enable, View view) {
        try {
            // makeJP also records the boxed enable flag and the view as the JoinPoint's arguments.
            // The closure state repeats them in the same order with the JoinPoint last.
            JoinPoint point = Factory.makeJP(setImmersiveModePoint, null, null, Conversions.booleanObject(enable), view);
            MethodTimeAspect.aspectOf().aroundUtil(new SetImmersiveModeClosure(new Object[] {
                    Conversions.booleanObject(enable), view, point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Does nothing for a null view or below KitKat. The version test goes through the wrapped
     * isKitkat, so it takes a second trip through the aspect.
     */
    static final void setImmersiveMode(boolean enable, View view, JoinPoint point) {

        // When enabled, this hides both the status bar and the navigation bar in immersive mode,
        // where a swipe brings them back.
        if ( view != null &&  isKitkat()) {
            if(enable) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE//防止系统栏隐藏时内容区域大小发生变化
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//全屏显示
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN //可以隐藏StatusBar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                );
            }else {
                // When disabled, only the layout flags are kept. The bars show again, but content
                // still lays out behind them, so its position does not jump.
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
        }

    }

    private static JoinPoint.StaticPart getProcessNamePoint;
    /**
     * 获取当前进程名
     */
    public static String getProcessName() {
        try {
            JoinPoint point = Factory.makeJP(getProcessNamePoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetProcessNameClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Finds this process's name by matching its own pid in the running-process list. It retries a
     * few times and then falls back to the package name.
     */
    static final String getProcessName(JoinPoint point) {
        String processName = null;
        ActivityManager am = (ActivityManager) BaseApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list at the start returns null at once, without
        // retries.
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        int count = 0;
        boolean getProcessNameDone = false;
        // Each pass scans the whole list and stops at the first entry whose pid matches. A pass
        // that finds nothing, or finds an empty name, leads to a sleep and another pass.
        while (!getProcessNameDone) {
            List<RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            for (RunningAppProcessInfo info : processInfo) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    AppSetup.logDebug(TAG, "processName is " + info.processName);
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                getProcessNameDone = true;
            } else {
                AppSetup.logWarn(TAG, "getProcessName count is: " + count);
                // Trace: passes run with count 0, 1, 2 and 3 and each is followed by a 10 ms
                // sleep. The fifth pass sees count 4 and uses the package name. That is at most
                // five scans and about 40 ms of sleep.
                if (count > 3) {
                    AppSetup.logWarn(TAG, "getProcessName count > 3 "+Thread.currentThread().getName());
                    // The fallback equals the package name, so isMainProcess returns true whenever
                    // this path is taken.
                    processName = BaseApplication.getInstance().getPackageName();
                    getProcessNameDone = true;
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged and the loop goes on. The interrupt
                        // status is cleared by the exception.
                        e.printStackTrace();
                    }
                }
                count++;
            }
        }
        return processName;
    }

    private static JoinPoint.StaticPart isMainProcessPoint;
    /**
     * 判断是否为Main进程
     */
    public static boolean isMainProcess() {
        try {
            JoinPoint point = Factory.makeJP(isMainProcessPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsMainProcessClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * A process name with a suffix differs from the package name and gives false. For example,
     * package pkg gives true and process pkg:push gives false, as does a null name.
     */
    static final boolean isMainProcess(JoinPoint point) {
        String pkgName = BaseApplication.getInstance().getPackageName();
        // Goes through the wrapped getProcessName. Nothing is cached, so each call scans the
        // process list again and may sleep.
        String appProcessName = SystemUtils.getProcessName();

        if (pkgName != null && pkgName.equals(appProcessName)) {
            return true;
        }
        return false;
    }

    private static JoinPoint.StaticPart dp2pxPoint;
    /**
     * 把DP转成PX
     * 
     * @param resources
     * @param dp
     * @return
     */
    public static float dp2px(Resources resources, float dp) {
        try {
            // The float is boxed twice: once as a JoinPoint argument and once in the closure
            // state, which the closure unboxes before it calls the body.
            JoinPoint point = Factory.makeJP(dp2pxPoint, null, null, resources, Conversions.floatObject(dp));
            return Conversions.floatValue(MethodTimeAspect.aspectOf().aroundUtil(new Dp2pxClosure(new Object[] {
                    resources, Conversions.floatObject(dp), point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Multiplies dp by the display density and keeps the fraction. For example, 16 dp at density
     * 2.0 gives 32.0, and 10.5 dp at density 1.5 gives 15.75.
     */
    static final float dp2px(Resources resources, float dp, JoinPoint point) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
    }

    private static JoinPoint.StaticPart getDrawableArrayPoint;

    /**
     * 获取一个Drawable id的数组。<br/>
     */
    public static int[] getDrawableArray(int resId) {
        try {
            JoinPoint point = Factory.makeJP(getDrawableArrayPoint, null, null, Conversions.intObject(resId));
            return (int[]) MethodTimeAspect.aspectOf().aroundUtil(new GetDrawableArrayClosure(new Object[] {
                    Conversions.intObject(resId), point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Reads a typed-array resource and returns the resource id of each item in order. An item with
     * no resource id reads as the default 0.
     */
    static final int[] getDrawableArray(int resId, JoinPoint point) {
        int[] ids = null;
        try {
            // If the array resource is missing, the exception leaves ids null, so callers must
            // handle a null result.
            TypedArray ta = BaseApplication.getInstance().getResources()
                    .obtainTypedArray(resId);
            final int len = ta.length();
            ids = new int[len];
            for (int i = 0; i < len; i++) {
                ids[i] = ta.getResourceId(i, 0);
            }
            // Returns the TypedArray to the framework. ta must not be used after this call.
            ta.recycle();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // 出错时返回已读取的部分
        return ids;
    }

    /**
     * 获取dimen资源的尺寸值
     */
    public static int getDimension(int dimenId) {
        try {
            JoinPoint point = Factory.makeJP(getDimensionPoint, null, null, Conversions.intObject(dimenId));
            // The Integer returned by aroundUtil is unboxed back to int.
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetDimensionClosure(new Object[] {
                    Conversions.intObject(dimenId), point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Resources.getDimension returns a float pixel value, and the cast truncates it. For example,
     * 12.75 px becomes 12.
     */
    static final int getDimension(int dimenId, JoinPoint point) {
        return (int) BaseApplication.getInstance().getResources().getDimension(dimenId);
    }

    /**
     * 获取dimen资源的像素尺寸
     */
    public static int getDimensionPixelSize(int dimenResId) {
        try {
            JoinPoint point = Factory.makeJP(getDimensionPixelSizePoint, null, null, Conversions.intObject(dimenResId));
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetDimensionPixelSizeClosure(new Object[] {
                    Conversions.intObject(dimenResId), point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    static final int getDimensionPixelSize(int dimenResId, JoinPoint point) {
        // Rounds instead of truncating, so 12.75 px becomes 13. This can differ from getDimension
        // by one pixel for the same resource.
        return BaseApplication.getInstance().getResources().getDimensionPixelSize(dimenResId);
    }

    private static JoinPoint.StaticPart getInstalledAppListPoint;
    /**
     * 获取已安装的应用列表。
     */
    public static List<CharSequence> getInstalledAppList() {
        try {
            JoinPoint point = Factory.makeJP(getInstalledAppListPoint, null, null);
            // The body returns a raw List of Strings. The cast to List<CharSequence> holds because
            // String implements CharSequence.
            return (List<CharSequence>) MethodTimeAspect.aspectOf().aroundUtil(new GetInstalledAppListClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Lists the apps that are not system apps as "packageName:label" strings, in the order
     * PackageManager returns them. Apps with an empty package name or label are left out.
     */
    static final List getInstalledAppList(JoinPoint point) {
        List apps = new ArrayList();
        PackageManager pm = BaseApplication.getInstance()
                .getPackageManager();
        // 系统内部所有的App信息
        List sysAppList = pm
                .getInstalledApplications(0);
        for (int i = 0; i < sysAppList.size(); i++) { // 循环取出已安装的App信息
            ApplicationInfo appinfo = (ApplicationInfo) sysAppList.get(i);
            // Null entries are skipped, and so are apps with the FLAG_SYSTEM bit set in flags.
            if ((appinfo != null) && ((appinfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                String packageName = appinfo.packageName;
                // loadLabel reads each app's resources. The cost grows with the number of
                // installed apps, so this is not a cheap call.
                CharSequence labelName = appinfo.loadLabel(pm); // 获得app Lable
                if (!TextUtils.isEmpty(packageName)
                        && !TextUtils.isEmpty(labelName)) {
                    // For example, package x.y with label Notes becomes "x.y:Notes".
                    apps.add(packageName + ":" + labelName);
                }
            }
        }
        return apps;
    }

    private static JoinPoint.StaticPart getAppPackageNamePoint;
    /**
     * 获取应用的包名
     * 
     * @return 应用的包名
     */
    public static String getAppPackageName() {
        try {
            JoinPoint point = Factory.makeJP(getAppPackageNamePoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetAppPackageNameClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Returns the running package name. If getPackageName throws, it returns the hard-coded
     * literal instead.
     */
    static final String getAppPackageName(JoinPoint point) {
        String packageName = "com.netease.newsreader.activity";
        try {
            packageName = BaseApplication.getInstance().getPackageName();
        } catch (Exception e) {
            // Same literal as the initial value, returned when the lookup fails.
            return "com.netease.newsreader.activity";
        }
        return packageName;
    }

    private static JoinPoint.StaticPart getIpAddressPoint;

    /**
     * 获取ip地址
     * 
     * @return ip地址
     */
    public static String getIpAddress() {
        try {
            JoinPoint point = Factory.makeJP(getIpAddressPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetIpAddressClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Walks every address of every network interface. Each non-loopback address overwrites the
     * last one, so the result is the last one in enumeration order and may be IPv4 or IPv6. It
     * returns null when only loopback addresses exist or when enumeration throws.
     */
    static final String getIpAddress(JoinPoint point) {
        String ipAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // getHostAddress already returns a String, so toString has no effect here.
                        ipAddress = inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            return null;
        }
        // Logs through android.util.Log with an empty tag on every call, not through AppSetup.
        Log.d("", "ip address:" + ipAddress);
        return ipAddress;
    }

    private static JoinPoint.StaticPart getCurrentOperatorPoint;

    private static JoinPoint.StaticPart getOsVersionPoint;
    /**
     * 获得OS版本
     */
    public static int getOSVersion() {
        try {
            JoinPoint point = Factory.makeJP(getOsVersionPoint, null, null);
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetOsVersionClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * The raw API level, for example 23 on Android 6.0. No caching is needed because it is
     * constant.
     */
    static final int getOSVersion(JoinPoint point) {
        return android.os.Build.VERSION.SDK_INT;
    }

    private static JoinPoint.StaticPart getPhoneModelPoint;
    /**
     * 获得手机型号
     */
    public static String getPhoneModel() {
        try {
            JoinPoint point = Factory.makeJP(getPhoneModelPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetPhoneModelClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    static final String getPhoneModel(JoinPoint point) {
        return Build.MODEL;
    }

    private static JoinPoint.StaticPart queryIntentActivitiesPoint;
    /**
     * queryIntentActivities
     */
    @Nullable
    public static List<ResolveInfo> queryIntentActivities(Intent intent) {
        try {
            JoinPoint point = Factory.makeJP(queryIntentActivitiesPoint, null, null, intent);
            return (List<ResolveInfo>) MethodTimeAspect.aspectOf().aroundUtil(new QueryIntentActivitiesClosure(new Object[] {
                    intent, point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * A null intent returns null without calling PackageManager. Flags 0 means no
     * MATCH_DEFAULT_ONLY filtering, so activities that lack the DEFAULT category are included.
     */
    static final List queryIntentActivities(Intent intent, JoinPoint point) {
        if (intent == null) {
            return null;
        }
        return BaseApplication.getInstance().getPackageManager()
                .queryIntentActivities(intent, 0);
    }

    private static JoinPoint.StaticPart isIntentResolvePoint;

    /**
     * intent 是否能够解析
     */
    public static boolean isIntentAvailable(Intent intent) {
        try {
            JoinPoint point = Factory.makeJP(isIntentResolvePoint, null, null, intent);
            // Uses isIntentResolvePoint and IsIntentResolveClosure, so the aspect sees the
            // isIntentResolve signature for this public method.
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsIntentResolveClosure(new Object[] {
                    intent, point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Calls the wrapped queryIntentActivities and then CollectionUtils.isEmpty on the list. A null
     * intent gives a null list that is passed to that check.
     */
    static final boolean isIntentResolve(Intent intent, JoinPoint point) {
        return !CollectionUtils.isEmpty(queryIntentActivities(intent));
    }

    private static JoinPoint.StaticPart getTraceIdPoint;
    /** 获得trace id */
    public static String getTraceId(String requestIdentity) {
        try {
            JoinPoint point = Factory.makeJP(getTraceIdPoint, null, null, requestIdentity);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetTraceIdClosure(new Object[] {
                    requestIdentity, point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Builds "<current millis>_<requestIdentity>_<device id>". A null requestIdentity is appended
     * as the text null. Two calls in the same millisecond with the same identity give equal ids.
     */
    static final String getTraceId(String requestIdentity, JoinPoint point) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append("_").append(requestIdentity).append("_")
                .append(getDeviceId());
        return sb.toString();
    }

    private static JoinPoint.StaticPart getColorWithAlphaPoint;
    /** 获得Color Int */
    public static int getColorWithAlpha(int alpha, int orignColor) {
        try {
            // Both ints are boxed as JoinPoint arguments and again in the closure state, in alpha,
            // color order, with the JoinPoint last.
            JoinPoint point = Factory.makeJP(getColorWithAlphaPoint, null, null, Conversions.intObject(alpha), Conversions.intObject(orignColor));
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetColorWithAlphaClosure(new Object[] {
                    Conversions.intObject(alpha), Conversions.intObject(orignColor), point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Replaces the top byte with alpha and keeps the RGB bits. For example, alpha 0x80 and color
     * 0xFF336699 give 0x80336699. Alpha is not masked, so 0x1FF << 24 leaves only 0xFF in the top
     * byte, and -1 does the same.
     */
    static final int getColorWithAlpha(int alpha, int orignColor, JoinPoint point) {
        return alpha << 24 | (orignColor & 0x00FFFFFF);
    }

    private static JoinPoint.StaticPart getAppNamePoint;

    private static JoinPoint.StaticPart isXmDevicePoint;
    /**
     * 判断是否是小米手机
     */
    public static boolean isXmDevice() {
        try {
            JoinPoint point = Factory.makeJP(isXmDevicePoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsXmDeviceClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Asks MiPushClient first. If that says no, it compares DeviceUtils' manufacturer with the
     * literal, ignoring case. Either test alone is enough for true.
     */
    static final boolean isXMDevice(JoinPoint point) {
        boolean isXmDevice = MiPushClient.shouldUseMIUIPush(BaseApplication.getInstance());
        if (!isXmDevice) {
            isXmDevice = "Xiaomi".equalsIgnoreCase(DeviceUtils.getManufacturer());
        }
        return isXmDevice;
    }

    private static JoinPoint.StaticPart isEmulatorPoint;
    /**
     * 判断是否是模拟器
     */
    public static boolean isEmulator() {
        try {
            JoinPoint point = Factory.makeJP(isEmulatorPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsEmulatorClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * True when any one marker matches: the IMEI equals the literal, the model is sdk or
     * google_sdk, or the brand is generic. The model and brand tests ignore case. The IMEI comes
     * from the cached getIMEI.
     */
    static final boolean isEmulator(JoinPoint point) {
        boolean result = false;
        String imei = getIMEI();
        // A null IMEI just fails this comparison, because equals is called on the literal.
        if ("000000000000000".equals(imei)
                || Build.MODEL.equalsIgnoreCase("sdk")
                || Build.MODEL.equalsIgnoreCase("google_sdk")
                || Build.BRAND.equalsIgnoreCase("generic")) {
            result = true;
        }
        return result;
    }

    private static JoinPoint.StaticPart isLandscapePoint;
    /**
     * 判断是否处于横屏状态
     */
    public static boolean isLandscape() {
        try {
            JoinPoint point = Factory.makeJP(isLandscapePoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsLandscapeClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Reads the application's current resource configuration. ORIENTATION_PORTRAIT,
     * ORIENTATION_UNDEFINED and any other value give false.
     */
    static final boolean isLandscape(JoinPoint point) {
        int ori = BaseApplication.getInstance().getResources()
                .getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    private static JoinPoint.StaticPart getAppVersionPoint;
    /**
     * 获取应用版本号
     */
    public static String getAppVersion() {
        try {
            JoinPoint point = Factory.makeJP(getAppVersionPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetAppVersionClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    private static JoinPoint.StaticPart getAppVersionByPackagePoint;
    /**
     * 通过包名获取版本号
     */
    public static String getAppVersion(String packageName) {
        try {
            JoinPoint point = Factory.makeJP(getAppVersionByPackagePoint, null, null, packageName);
            // Has its own static part, separate from the no-argument getAppVersion, so the aspect
            // can tell the two overloads apart.
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetAppVersionByPackageClosure(new Object[] {
                    packageName, point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Returns null for an empty or null name and for an uninstalled package. Otherwise it returns
     * versionName, which can itself be null.
     */
    static final String getAppVersion(String packageName, JoinPoint point) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = BaseApplication.getInstance()
                        .getPackageManager();
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                if (pi != null) {
                    return pi.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    private static JoinPoint.StaticPart getDeviceIdPoint;
    /**
     * 获取应用安装的设备Id
     */
    public static String getDeviceId() {
        try {
            JoinPoint point = Factory.makeJP(getDeviceIdPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetDeviceIdClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Delegates to GalaxyTracker on a miss. The result is stored even when null, but a null entry
     * fails the check above, so the lookup repeats until a String comes back.
     */
    static final String getDeviceId(JoinPoint point) {
        Object value = cache.get(HASHCODE_CHANNEL_ID);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = GalaxyTracker.getDeviceId();
            cache.put(HASHCODE_CHANNEL_ID, value);
            return (String) value;
        }
    }

    /**
     * Combines the wrapped getAppPackageName with the wrapped getAppVersion(String). A null
     * version is stored but retried on the next call.
     */
    static final String getAppVersion(JoinPoint point) {
        Object value = cache.get(HASHCODE_APP_VERSION);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = SystemUtils.getAppVersion(getAppPackageName());
            cache.put(HASHCODE_APP_VERSION, value);
            return (String) value;
        }
    }

    private static JoinPoint.StaticPart getAppVersionCodePoint;
    /**
     * 获取应用版本号
     */
    public static int getAppVersionCode() {
        try {
            JoinPoint point = Factory.makeJP(getAppVersionCodePoint, null, null);
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetAppVersionCodeClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    private static JoinPoint.StaticPart getAppVersionCodeByPackagePoint;
    /**
     * Same wrapper shape as the no-argument overload, with the package name first in the closure
     * state.
     */
    public static int getAppVersionCode(String packageName) {
        try {
            JoinPoint point = Factory.makeJP(getAppVersionCodeByPackagePoint, null, null, packageName);
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetAppVersionCodeByPackageClosure(new Object[] {
                    packageName, point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Returns 0 for an empty or null name and for an uninstalled package. Otherwise it returns the
     * package's versionCode.
     */
    static final int getAppVersionCode(String packageName, JoinPoint point) {
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }
        try {
            PackageManager pm = BaseApplication.getInstance()
                    .getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The int result is autoboxed before it is stored, so the entry is always a non-null Integer.
     * A 0 from a failed lookup therefore stays cached and is returned from then on.
     */
    static final int getAppVersionCode(JoinPoint point) {
        Object value = cache.get(HASHCODE_APP_VERSION_CODE);
        if (value != null && value instanceof Integer) {
            return (Integer) value;
        } else {
            value = SystemUtils
                    .getAppVersionCode(getAppPackageName());
            cache.put(HASHCODE_APP_VERSION_CODE, value);
            return (Integer) value;
        }
    }

    private static JoinPoint.StaticPart getAppInfoPoint;
    /**
     * 通过包名获取应用信息
     * 
     * @param packageName
     */
    public static PackageInfo getAppInfo(String packageName) {
        try {
            JoinPoint point = Factory.makeJP(getAppInfoPoint, null, null, packageName);
            return (PackageInfo) MethodTimeAspect.aspectOf().aroundUtil(new GetAppInfoClosure(new Object[] {
                    packageName, point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Returns null for an empty name or an uninstalled package. Otherwise it returns
     * PackageManager's PackageInfo for flags 0.
     */
    static final PackageInfo getAppInfo(String packageName, JoinPoint point) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager pm = BaseApplication.getInstance()
                    .getPackageManager();
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static JoinPoint.StaticPart getChannelIdPoint;
    /**
     * 获取应用渠道Id
     */
    public static String getChannelId() {
        try {
            JoinPoint point = Factory.makeJP(getChannelIdPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetChannelIdClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Reads the channel id from AppInfoUtils once. A non-null String stays cached, and null is
     * retried on the next call.
     */
    static final String getChannelId(JoinPoint point) {
        Object value = cache.get(HASHCODE_CHANNEL_ID_STR);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = AppInfoUtils
                    .getChannelId(BaseApplication.getInstance());
            cache.put(HASHCODE_CHANNEL_ID_STR, value);
            return (String) value;
        }
    }

    private static JoinPoint.StaticPart getPreInstallChannelIdPoint;
    /**
     * 获取应用预装渠道Id
     */
    public static String getPreInstallChannelId() {
        try {
            JoinPoint point = Factory.makeJP(getPreInstallChannelIdPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetPreInstallChannelIdClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Same memoization as getChannelId, under its own key, with the value from
     * AppInfoUtils.getPreInstallChannelId.
     */
    static final String getPreInstallChannelId(JoinPoint point) {
        Object value = cache.get(HASHCODE_PRE_INSTALL_CHANNEL_ID_STR);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = AppInfoUtils.getPreInstallChannelId();
            cache.put(HASHCODE_PRE_INSTALL_CHANNEL_ID_STR, value);
            return (String) value;
        }
    }

    private static JoinPoint.StaticPart getSdAvailableSizePoint;
    /**
     * 获取SDCard可用空间
     */
    public static long getSDAvailableSize() {
        try {
            JoinPoint point = Factory.makeJP(getSdAvailableSizePoint, null, null);
            return Conversions.longValue(MethodTimeAspect.aspectOf().aroundUtil(new GetSdAvailableSizeClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Free bytes on the external storage directory, computed by the wrapped getAvailableSize. It
     * returns 0 if that directory does not exist.
     */
    static final long getSDAvailableSize(JoinPoint point) {
        return getAvailableSize(Environment.getExternalStorageDirectory());
    }

    private static JoinPoint.StaticPart getRomAvailableSizePoint;
    /**
     * 获取Rom可用空间
     */
    public static long getRomAvailableSize() {
        try {
            JoinPoint point = Factory.makeJP(getRomAvailableSizePoint, null, null);
            return Conversions.longValue(MethodTimeAspect.aspectOf().aroundUtil(new GetRomAvailableSizeClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Free bytes on the data partition, computed by the same helper as getSDAvailableSize.
     */
    static final long getRomAvailableSize(JoinPoint point) {
        return getAvailableSize(Environment.getDataDirectory());
    }

    private static JoinPoint.StaticPart getPatchBuildIdPoint;
    /**
     * 获取打包编号
     */
    public static String getPatchBuildId() {
        try {
            JoinPoint point = Factory.makeJP(getPatchBuildIdPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetPatchBuildIdClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Same memoization pattern as the channel ids, reading the value from AppInfoUtils with the
     * application context.
     */
    static final String getPatchBuildId(JoinPoint point) {
        Object value = cache.get(HASHCODE_PATCH_BUILD_ID_STR);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = AppInfoUtils.getPatchBuildId(BaseApplication
                    .getInstance());
            cache.put(HASHCODE_PATCH_BUILD_ID_STR, value);
            return (String) value;
        }
    }

    private static JoinPoint.StaticPart getPkgBuildTimePoint;

    private static JoinPoint.StaticPart getAvailableSizePoint;
    /**
     * 获取可用空间
     * 
     * @param file
     */
    public static long getAvailableSize(File file) {
        try {
            JoinPoint point = Factory.makeJP(getAvailableSizePoint, null, null, file);
            return Conversions.longValue(MethodTimeAspect.aspectOf().aroundUtil(new GetAvailableSizeClosure(new Object[] {
                    file, point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Returns 0 for a null or missing path. Otherwise it returns the bytes free to the app on the
     * filesystem that holds the path.
     */
    static final long getAvailableSize(File file, JoinPoint point) {
        if (file == null || !file.exists()) {
            return 0;
        }
        StatFs fs = new StatFs(file.getAbsolutePath());
        // API 18 and higher reports bytes directly, without multiplying blocks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return fs.getAvailableBytes();
        }
        long blockSize = fs.getBlockSize();
        @SuppressWarnings("deprecation")
        long availableBlocks = fs.getAvailableBlocks();
        // Older APIs multiply two counts. For example, 1000 available blocks of 4096 bytes give
        // 4096000. The long operand makes the product a long, so it does not overflow int.
        return availableBlocks * blockSize;
    }

    /**
     * Memoized IMEI. A thrown exception, such as a missing phone permission, is logged and "" is
     * returned without caching, so later calls try again.
     */
    static final String getIMEI(JoinPoint point) {
        Object value = cache.get(HASHCODE_IMEI);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = "";
            try {
                value = ((TelephonyManager) BaseApplication.getInstance()
                        .getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId();
                // A null device id is stored too, but a null entry fails the instanceof check, so
                // the next call queries again.
                cache.put(HASHCODE_IMEI, value);
            } catch (Exception e) {
                AppSetup.logWarn(TAG, "getIMEI:" + e.toString());
            }
            return (String) value;
        }
    }

    private static JoinPoint.StaticPart getMacPoint;
    /** 获取Mac地址 */
    public static String getMac() {
        try {
            JoinPoint point = Factory.makeJP(getMacPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetMacClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Memoized Wi-Fi MAC address. Unlike the telephony getters, an empty result is cached as "".
     */
    static final String getMac(JoinPoint point) {
        Object value = cache.get(HASHCODE_MAC);
        if (value != null && value instanceof String) {
            return (String) value;
        }
        value = "";
        try {
            WifiManager wifiMgr = (WifiManager) BaseApplication
                    .getInstance().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            value = wifiInfo.getMacAddress();
            // A null or empty address becomes "", which is cached. Every later call then returns
            // "" without asking WifiManager again.
            if (TextUtils.isEmpty((String) value)) {
                value = "";
            }
            cache.put(HASHCODE_MAC, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (String) value;
    }

    private static JoinPoint.StaticPart getScreenHeightPoint;
    private static JoinPoint.StaticPart getScreenWidthPoint;
    private static JoinPoint.StaticPart getScreenHeightSkipCachePoint;
    private static JoinPoint.StaticPart getScreenWidthSkipCachePoint;

    /**
     * 屏幕长边的像素数，用作图片显示的最大尺寸
     */
    public static int getMaxDisplaySize() {
        // Longer screen side from the cached width and height. For example, 1080 by 1920 gives
        // 1920 in either orientation. It is not wrapped itself but calls two wrapped methods.
        return Math.max(getScreenWidth(), getScreenHeight());
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        try {
            JoinPoint point = Factory.makeJP(getScreenHeightPoint, null, null);
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetScreenHeightClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    static final int getScreenHeight(JoinPoint point) {
        // Defaults to the cached path by calling the wrapped boolean overload, which is a nested
        // trip through the aspect.
        return getScreenHeight(false);
    }
    /**
     * 获取屏幕高度
     * 
     * @param skipCache
     */
    public static int getScreenHeight(boolean skipCache) {
        try {
            JoinPoint point = Factory.makeJP(getScreenHeightSkipCachePoint, null, null, Conversions.booleanObject(skipCache));
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetScreenHeightSkipCacheClosure(new Object[] {
                    Conversions.booleanObject(skipCache), point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Returns the display height in pixels, or -1 if reading the metrics throws. With skipCache
     * the height is read live and the cache is neither read nor written.
     */
    static final int getScreenHeight(boolean skipCache, JoinPoint point) {
        int ret = -1;
        if (skipCache) {
            try {
                ret = BaseApplication.getInstance().getResources()
                        .getDisplayMetrics().heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        // The first cached height stays. A height of 1920 read in portrait is still returned after
        // rotation to landscape unless skipCache is true.
        Object value = cache.get(HASHCODE_SCREEN_HEIGHT);
        if (value != null && value instanceof Integer) {
            return (Integer) value;
        } else {
            try {
                ret = BaseApplication.getInstance().getResources()
                        .getDisplayMetrics().heightPixels;
                // Only non-negative heights are stored, so the -1 failure value is never cached.
                if (ret >= 0) {
                    cache.put(HASHCODE_SCREEN_HEIGHT, ret);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        try {
            JoinPoint point = Factory.makeJP(getScreenWidthPoint, null, null);
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetScreenWidthClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Like getScreenHeight, this goes through the wrapped boolean overload with skipCache false.
     */
    static final int getScreenWidth(JoinPoint point) {
        return getScreenWidth(false);
    }
    /**
     * 获取屏幕宽度
     * 
     * @param skipCache
     */
    public static int getScreenWidth(boolean skipCache) {
        try {
            JoinPoint point = Factory.makeJP(getScreenWidthSkipCachePoint, null, null, Conversions.booleanObject(skipCache));
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetScreenWidthSkipCacheClosure(new Object[] {
                    Conversions.booleanObject(skipCache), point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }
    /**
     * Width counterpart of getScreenHeight, with the same skipCache, cache and -1 rules, stored
     * under HASHCODE_SCREEN_WIDTH.
     */
    static final int getScreenWidth(boolean skipCache, JoinPoint point) {
        int ret = -1;
        if (skipCache) {
            try {
                ret = BaseApplication.getInstance().getResources()
                        .getDisplayMetrics().widthPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        Object value = cache.get(HASHCODE_SCREEN_WIDTH);
        if (value != null && value instanceof Integer) {
            return (Integer) value;
        } else {
            try {
                ret = BaseApplication.getInstance().getResources()
                        .getDisplayMetrics().widthPixels;
                if (ret >= 0) {
                    cache.put(HASHCODE_SCREEN_WIDTH, ret);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    private static JoinPoint.StaticPart getImeiPoint;
    /**
     * 获取手机的IMEI码
     */
    public static String getIMEI() {
        try {
            JoinPoint point = Factory.makeJP(getImeiPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetImeiClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    private static JoinPoint.StaticPart getSimSerialNumberPoint;
    /** 获取SIMSerialNumber */
    public static String getSimSerialNumber() {
        try {
            JoinPoint point = Factory.makeJP(getSimSerialNumberPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetSimSerialNumberClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Memoized SIM serial with the same rules as getIMEI: "" on an exception without caching, and
     * a null result retried.
     */
    static final String getSimSerialNumber(JoinPoint point) {
        Object value = cache.get(HASHCODE_SIM_SERIAL);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = "";
            try {
                value = ((TelephonyManager) BaseApplication.getInstance()
                        .getSystemService(Context.TELEPHONY_SERVICE))
                        .getSimSerialNumber();
                cache.put(HASHCODE_SIM_SERIAL, value);
            } catch (Exception e) {
                AppSetup.logWarn(TAG, "getSimSerialNumber:" + e.toString());
            }
            return (String) value;
        }
    }

    private static JoinPoint.StaticPart getImsiPoint;
    /**
     * 获取手机的IMSI码.
     */
    public static String getIMSI() {
        try {
            JoinPoint point = Factory.makeJP(getImsiPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetImsiClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Memoized subscriber id with the same rules as getIMEI and getSimSerialNumber.
     */
    static final String getIMSI(JoinPoint point) {
        Object value = cache.get(HASHCODE_IMSI);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            value = "";
            try {
                value = ((TelephonyManager) BaseApplication.getInstance()
                        .getSystemService(Context.TELEPHONY_SERVICE))
                        .getSubscriberId();
                cache.put(HASHCODE_IMSI, value);
            } catch (Exception e) {
                AppSetup.logWarn(TAG, "getIMSI:" + e.toString());
            }
            return (String) value;
        }
    }

    private static JoinPoint.StaticPart getOperatorCodePoint;
    /**
     * 获取sim运营商编号
     * 
     * @return sim运营商编号
     */
    public static String getOperatorCode() {
        try {
            JoinPoint point = Factory.makeJP(getOperatorCodePoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetOperatorCodeClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * No caching: each call asks TelephonyManager again, so the result follows a SIM change.
     */
    static final String getOperatorCode(JoinPoint point) {
        TelephonyManager tm = (TelephonyManager) BaseApplication
                .getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator(); // 获取SIM卡运营商数字
    }

    private static JoinPoint.StaticPart getOperatorNamePoint;
    /**
     * 获取sim卡运营商名称
     * 
     * @return sim卡运营商名称
     */
    public static String getOperatorName() {
        try {
            JoinPoint point = Factory.makeJP(getOperatorNamePoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetOperatorNameClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Not cached either. It returns the SIM operator's display name as TelephonyManager reports
     * it.
     */
    static final String getOperatorName(JoinPoint point) {
        TelephonyManager tm = (TelephonyManager) BaseApplication
                .getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperatorName(); // 获取SIM卡运营商 中文
    }

    private static JoinPoint.StaticPart getAndroidIdPoint;

    /**
     * 获取androidId，模拟器返回null
     */
    public static String getAndroidId() {
        try {
            JoinPoint point = Factory.makeJP(getAndroidIdPoint, null, null);
            return (String) MethodTimeAspect.aspectOf().aroundUtil(new GetAndroidIdClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Returns null on a detected emulator and when reading the setting throws. Otherwise it
     * returns the Settings.Secure ANDROID_ID value.
     */
    static final String getAndroidId(JoinPoint point) {
        // Uses the wrapped isEmulator, which may trigger the first IMEI lookup and cache it.
        if (isEmulator())
            return null;
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(BaseApplication
                    .getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            AppSetup.logWarn(TAG, e.getMessage());
        }
        return androidId;
    }

    private static JoinPoint.StaticPart getBuildSerialNumberPoint;

    private static JoinPoint.StaticPart getScreenDensityPoint;

    private static JoinPoint.StaticPart getDeviceHtmlWidthPoint;

    private static JoinPoint.StaticPart getNavigationBarHeightPoint;

    private static JoinPoint.StaticPart hasNavBarPoint;

    private static JoinPoint.StaticPart getNavBarOverridePoint;

    private static JoinPoint.StaticPart getStatusBarHeightPoint;
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        try {
            JoinPoint point = Factory.makeJP(getStatusBarHeightPoint, null, null, activity);
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundUtil(new GetStatusBarHeightClosure(new Object[] {
                    activity, point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * First uses the top of the window's visible frame. If that is 0, it falls back to the
     * platform dimen named status_bar_height.
     */
    static final int getStatusBarHeight(Activity activity, JoinPoint point) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // The top is 0, for example, when the window is laid out under the status bar or has not
        // been laid out yet.
        int statusHeight = frame.top;
        if (statusHeight == 0) {
            int resourceId = BaseApplication
                    .getInstance()
                    .getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimen is missing. In that case the method returns
            // 0.
            if (resourceId > 0) {
                // 获取状态栏高度
                statusHeight = BaseApplication.getInstance().getResources()
                        .getDimensionPixelSize(resourceId);
            }
        }
        return statusHeight;
    }

    private static JoinPoint.StaticPart getScreenContentHeightPoint;

    private static JoinPoint.StaticPart getAppWindowHeightPoint;

    private static JoinPoint.StaticPart isAppInstalledPoint;
    /**
     * 判断应用是否已安装
     * 
     * @param appName
     */
    public static boolean isAppInstalled(String appName) {
        try {
            JoinPoint point = Factory.makeJP(isAppInstalledPoint, null, null, appName);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsAppInstalledClosure(new Object[] {
                    appName, point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * True when PackageManager returns an entry for the name, and false when it throws
     * NameNotFoundException.
     */
    static final boolean isAppInstalled(String appName, JoinPoint point) {
        PackageInfo packageInfo;
        try {
            packageInfo = BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(appName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return packageInfo != null;
    }

    private static JoinPoint.StaticPart getApplicationSettingsIntentPoint;

    /**
     * 创建Settings.ACTION_APPLICATION_DETAILS_SETTINGS Intent
     */
    public static Intent getApplicationSettingsIntent() {
        try {
            JoinPoint point = Factory.makeJP(getApplicationSettingsIntentPoint, null, null);
            return (Intent) MethodTimeAspect.aspectOf().aroundUtil(new GetApplicationSettingsIntentClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * Builds the app-details settings intent. The data URI uses the fixed package literal, not
     * getAppPackageName.
     */
    static final Intent getApplicationSettingsIntent(JoinPoint point) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        try {
            intent.setData(Uri.parse("package:com.netease.newsreader.activity"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }


    private static JoinPoint.StaticPart getWidthHeightPoint;

    private static JoinPoint.StaticPart isAutoRotationOnPoint;

    /**
     * 判断是否开启了自动旋转
     */
    public static boolean isAutoRotationOn() {
        try {
            JoinPoint point = Factory.makeJP(isAutoRotationOnPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsAutoRotationOnClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * True only when the ACCELEROMETER_ROTATION setting is 1. A missing setting defaults to 0 and
     * gives false.
     */
    static final boolean isAutoRotationOn(JoinPoint point) {
        return Settings.System.getInt(
                BaseApplication.getInstance().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /**
     * 判断是否是Honeycomb及以上版本的平板设备
     */
    public static boolean isHoneycombTablet() {
        try {
            JoinPoint point = Factory.makeJP(isHoneycombTabletPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsHoneycombTabletClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * isTablet already requires API 13, which implies API 11, so the result matches isTablet. Both
     * calls go through the aspect.
     */
    static final boolean isHoneycombTablet(JoinPoint point) {
        if (isHoneycomb() && isTablet()) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是Android 6.0及以上版本
     */
    public static boolean isM() {
        try {
            JoinPoint point = Factory.makeJP(isMPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsMClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * API 23 and higher gives true. For example, 22 gives false.
     */
    static final boolean isM(JoinPoint point) {
        if (Build.VERSION.SDK_INT >= 23) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是Android 7.0及以上版本
     */
    public static boolean isN() {
        try {
            JoinPoint point = Factory.makeJP(isNPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsNClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * API 24 and higher gives true. For example, 23 gives false.
     */
    static final boolean isN(JoinPoint point) {
        if (Build.VERSION.SDK_INT >= 24) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是Android 5.0及以上版本
     */
    public static boolean isLollipop() {
        try {
            JoinPoint point = Factory.makeJP(isLollipopPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsLollipopClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * API 21 and higher gives true. For example, 20 gives false.
     */
    static final boolean isLollipop(JoinPoint point) {
        if (Build.VERSION.SDK_INT >= 21) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是Android 4.1及以上版本
     */
    public static boolean isJellyBean() {
        try {
            JoinPoint point = Factory.makeJP(isJellyBeanPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsJellyBeanClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * API 16 and higher gives true. For example, 15 gives false.
     */
    static final boolean isJellyBean(JoinPoint point) {
        if (Build.VERSION.SDK_INT >= 16) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是Android 4.4及以上版本
     */
    public static boolean isKitkat() {
        try {
            JoinPoint point = Factory.makeJP(isKitkatPoint, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundUtil(new IsKitkatClosure(new Object[] {
                    point
            }).linkClosureAndJoinPoint(65536)));
        } catch (Throwable ignored) {
            throw rethrow(ignored);
        }
    }

    /**
     * API 19 and higher gives true. For example, 18 gives false. setImmersiveMode depends on this
     * check.
     */
    static final boolean isKitkat(JoinPoint point) {
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        }
        return false;
    }

    /** 初始化各方法的切点静态信息 */
    private static void initStaticParts() {
        // Each makeSJP call below builds a method-execution static part. Its signature holds a
        // modifiers string, the method name, the declaring-type string as it stands, parameter
        // types and names joined by colons, exception types, and a return type.
        Factory factory = new Factory("SystemUtils.java", SystemUtils.class);
        getDeviceIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeviceId", "com.netease.util.k.r", "", "", "", "java.lang.String"), 109);
        getAppVersionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppVersion", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                133);
        getMacPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getMac", "com.netease.util.k.r", "", "", "", "java.lang.String"), 249);
        getScreenHeightPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getScreenHeight", "com.netease.util.k.r", "", "", "", "int"), 273);
        getScreenWidthPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getScreenWidth", "com.netease.util.k.r", "", "", "", "int"), 282);
        // The boolean overloads get their own static parts, separate from the no-argument
        // getScreenHeight and getScreenWidth ones, so the aspect can tell the nested calls apart.
        getScreenHeightSkipCachePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getScreenHeight", "com.netease.util.k.r", "boolean", "skipCache", "", "int"),
                291);
        getScreenWidthSkipCachePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getScreenWidth", "com.netease.util.k.r", "boolean", "skipCache", "", "int"),
                318);
        getImeiPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getIMEI", "com.netease.util.k.r", "", "", "", "java.lang.String"), 340);
        getSimSerialNumberPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSimSerialNumber", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                358);
        getImsiPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getIMSI", "com.netease.util.k.r", "", "", "", "java.lang.String"), 380);
        getOperatorCodePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getOperatorCode", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                407);
        getOperatorNamePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getOperatorName", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                417);
        getAppVersionCodePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppVersionCode", "com.netease.util.k.r", "", "", "", "int"), 150);
        isEmulatorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isEmulator", "com.netease.util.k.r", "", "", "", "boolean"), 427);
        isLandscapePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isLandscape", "com.netease.util.k.r", "", "", "", "boolean"), 440);
        getAndroidIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAndroidId", "com.netease.util.k.r", "", "", "", "java.lang.String"), 451);
        getBuildSerialNumberPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getBuildSerialNumber", "com.netease.util.k.r", "", "", "",
                "java.lang.String"), 468);
        isHoneycombTabletPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isHoneycombTablet", "com.netease.util.k.r", "", "", "", "boolean"), 477);
        isMPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isM", "com.netease.util.k.r", "", "", "", "boolean"), 486);
        isNPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isN", "com.netease.util.k.r", "", "", "", "boolean"), 495);
        isLollipopPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isLollipop", "com.netease.util.k.r", "", "", "", "boolean"), 504);
        isJellyBeanPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isJellyBean", "com.netease.util.k.r", "", "", "", "boolean"), 513);
        isAutoRotationOnPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isAutoRotationOn", "com.netease.util.k.r", "", "", "", "boolean"), 517);
        getChannelIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getChannelId", "com.netease.util.k.r", "", "", "", "java.lang.String"), 167);
        isKitkatPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isKitkat", "com.netease.util.k.r", "", "", "", "boolean"), 526);
        isHoneycombPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isHoneycomb", "com.netease.util.k.r", "", "", "", "boolean"), 537);
        isEclairMr1Point = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isEclair_MR1", "com.netease.util.k.r", "", "", "", "boolean"), 546);
        isTabletPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isTablet", "com.netease.util.k.r", "", "", "", "boolean"), 555);
        getPhoneManufacturerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPhoneManufacturer", "com.netease.util.k.r", "", "", "",
                "java.lang.String"), 567);
        isSdCardMountedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isSDCardMounted", "com.netease.util.k.r", "", "", "", "boolean"), 574);
        isSdCardMountedReadOnlyPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isSDCardMountedReadOnly", "com.netease.util.k.r", "", "", "", "boolean"),
                581);
        getAvailMemoryPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAvailMemory", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                588);
        getScreenBrightnessPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getScreenBrightness", "com.netease.util.k.r", "", "", "", "int"), 600);
        getWidthHeightPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getWidth_Height", "com.netease.util.k.r", "", "", "", "java.util.HashMap"),
                616);
        getPreInstallChannelIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPreInstallChannelId", "com.netease.util.k.r", "", "", "",
                "java.lang.String"), 184);
        getTabletWebViewWidthPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTabletWebViewWidth", "com.netease.util.k.r", "", "", "", "int"), 633);
        getScreenDensityPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getScreenDensity", "com.netease.util.k.r", "", "", "", "float"), 642);
        getNavigationBarHeightPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getNavigationBarHeight", "com.netease.util.k.r", "", "", "", "int"), 663);
        hasNavBarPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "hasNavBar", "com.netease.util.k.r", "android.content.Context", "context",
                "", "boolean"), 675);
        getNavBarOverridePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "getNavBarOverride", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                696);
        getStatusBarHeightPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getStatusBarHeight", "com.netease.util.k.r", "android.app.Activity",
                "activity", "", "int"), 717);
        getScreenContentHeightPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getScreenContentHeight", "com.netease.util.k.r", "android.app.Activity",
                "activity", "", "int"), 737);
        getAppWindowHeightPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppWindowHeight", "com.netease.util.k.r", "android.app.Activity",
                "activity", "", "int"), 749);
        getDeviceHtmlWidthPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDeviceHtmlWidth", "com.netease.util.k.r", "", "", "", "int"), 760);
        getDimensionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDimension", "com.netease.util.k.r", "int", "dimenId", "", "int"), 775);
        getSdAvailableSizePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSDAvailableSize", "com.netease.util.k.r", "", "", "", "long"), 196);
        isAppInstalledPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isAppInstalled", "com.netease.util.k.r", "java.lang.String", "appName", "",
                "boolean"), 786);
        // By-package overloads: the signature lists one String parameter named packageName, unlike
        // the no-argument variants above.
        getAppVersionByPackagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppVersion", "com.netease.util.k.r", "java.lang.String", "packageName",
                "", "java.lang.String"), 802);
        getAppVersionCodeByPackagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppVersionCode", "com.netease.util.k.r", "java.lang.String",
                "packageName", "", "int"), 822);
        getAppInfoPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppInfo", "com.netease.util.k.r", "java.lang.String", "packageName", "",
                "android.content.pm.PackageInfo"), 840);
        shouldStartMainPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "shouldStartMain", "com.netease.util.k.r", "", "", "", "boolean"), 858);
        isSingleActivityExcludePushPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isSingleActivityExcludePush", "com.netease.util.k.r", "", "", "", "boolean"),
                883);
        getActivitiesNumPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getActivitiesNum", "com.netease.util.k.r", "", "", "", "int"), 910);
        isX86CpuPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isX86Cpu", "com.netease.util.k.r", "", "", "", "boolean"), 924);
        // Two parameters are encoded as "boolean:android.view.View" with names "enable:view", in
        // the same order as the wrapper's arguments.
        setImmersiveModePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "setImmersiveMode", "com.netease.util.k.r", "boolean:android.view.View",
                "enable:view", "", "void"), 929);
        getProcessNamePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getProcessName", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                957);
        getRomAvailableSizePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRomAvailableSize", "com.netease.util.k.r", "", "", "", "long"), 200);
        isMainProcessPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isMainProcess", "com.netease.util.k.r", "", "", "", "boolean"), 998);
        dp2pxPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "dp2px", "com.netease.util.k.r", "android.content.res.Resources:float",
                "resources:dp", "", "float"), 1007);
        getInstalledAppListPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstalledAppList", "com.netease.util.k.r", "", "", "", "java.util.List"),
                1017);
        getAppPackageNamePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppPackageName", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                1036);
        getIpAddressPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getIpAddress", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                1050);
        getCurrentOperatorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getCurrentOperator", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                1071);
        // The return type uses JVM notation, where "[I" means int[].
        getDrawableArrayPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDrawableArray", "com.netease.util.k.r", "int", "resId", "", "[I"), 1076);
        getDimensionPixelSizePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDimensionPixelSize", "com.netease.util.k.r", "int", "dimenResId", "",
                "int"), 1092);
        getOsVersionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getOSVersion", "com.netease.util.k.r", "", "", "", "int"), 1096);
        getPhoneModelPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPhoneModel", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                1105);
        getAvailableSizePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAvailableSize", "com.netease.util.k.r", "java.io.File", "file", "",
                "long"), 204);
        queryIntentActivitiesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "queryIntentActivities", "com.netease.util.k.r", "android.content.Intent",
                "intent", "", "java.util.List"), 1118);
        isIntentResolvePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isIntentResolve", "com.netease.util.k.r", "android.content.Intent",
                "intent", "", "boolean"), 1135);
        getTraceIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTraceId", "com.netease.util.k.r", "java.lang.String", "requestIdentity",
                "", "java.lang.String"), 1145);
        // Two int parameters are listed in alpha, color order, matching the closure state.
        getColorWithAlphaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getColorWithAlpha", "com.netease.util.k.r", "int:int", "alpha:orignColor",
                "", "int"), 1155);
        getAppNamePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppName", "com.netease.util.k.r", "", "", "", "java.lang.String"), 1160);
        isXmDevicePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isXMDevice", "com.netease.util.k.r", "", "", "", "boolean"), 1174);
        getApplicationSettingsIntentPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getApplicationSettingsIntent", "com.netease.util.k.r", "", "", "",
                "android.content.Intent"), 1189);
        getPatchBuildIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPatchBuildId", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                222);
        getPkgBuildTimePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPkgBuildTime", "com.netease.util.k.r", "", "", "", "java.lang.String"),
                234);
    }

    /** 原样抛出切面执行中捕获的异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, checked
        // or not. The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * Closure for isHoneycomb. The state holds only the JoinPoint, and the Boolean result is boxed
     * for aroundUtil.
     */
    static class IsHoneycombClosure extends AroundClosure {
        public IsHoneycombClosure(Object[] state) {
            super(state);
        }

        /**
         * run ignores its objArr parameter and reads this.state, the array captured at
         * construction, so the forwarded values are the wrapper's originals.
         */
        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isHoneycomb((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isTablet. The state holds only the JoinPoint, and the boolean result is boxed.
     */
    static class IsTabletClosure extends AroundClosure {
        public IsTabletClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isTablet((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for getPhoneManufacturer. The String is returned unboxed, and state[0] is the
     * JoinPoint.
     */
    static class GetPhoneManufacturerClosure extends AroundClosure {
        public GetPhoneManufacturerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getPhoneManufacturer((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for isSDCardMounted. state[0] is the JoinPoint, and the result is boxed as a
     * Boolean.
     */
    static class IsSdCardMountedClosure extends AroundClosure {
        public IsSdCardMountedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isSDCardMounted((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isSDCardMountedReadOnly, with the same single-slot state layout.
     */
    static class IsSdCardMountedReadOnlyClosure extends AroundClosure {
        public IsSdCardMountedReadOnlyClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isSDCardMountedReadOnly((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for shouldStartMain. state[0] is the JoinPoint.
     */
    static class ShouldStartMainClosure extends AroundClosure {
        public ShouldStartMainClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(shouldStartMain((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isSingleActivityExcludePush. state[0] is the JoinPoint.
     */
    static class IsSingleActivityExcludePushClosure extends AroundClosure {
        public IsSingleActivityExcludePushClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isSingleActivityExcludePush((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isX86Cpu. state[0] is the JoinPoint.
     */
    static class IsX86CpuClosure extends AroundClosure {
        public IsX86CpuClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isX86Cpu((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for setImmersiveMode. The state is enable, view, JoinPoint, in that order.
     */
    static class SetImmersiveModeClosure extends AroundClosure {
        public SetImmersiveModeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            setImmersiveMode(Conversions.booleanValue(state[0]), (View) state[1], (JoinPoint) state[2]);
            // The body is void, so null goes back to aroundUtil and the wrapper discards it.
            return null;
        }
    }

    /**
     * Closure for getProcessName. The possibly-null String is passed back as is.
     */
    static class GetProcessNameClosure extends AroundClosure {
        public GetProcessNameClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getProcessName((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for isMainProcess. state[0] is the JoinPoint.
     */
    static class IsMainProcessClosure extends AroundClosure {
        public IsMainProcessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isMainProcess((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for dp2px. The state is Resources, boxed Float dp, JoinPoint, and the float result
     * is boxed again.
     */
    static class Dp2pxClosure extends AroundClosure {
        public Dp2pxClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.floatObject(dp2px((Resources) state[0], Conversions.floatValue(state[1]), (JoinPoint) state[2]));
        }
    }

    /**
     * Closure for getDrawableArray. The state is boxed resId, JoinPoint, and the int[] or null is
     * returned as is.
     */
    static class GetDrawableArrayClosure extends AroundClosure {
        public GetDrawableArrayClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getDrawableArray(Conversions.intValue(state[0]), (JoinPoint) state[1]);
        }
    }

    /**
     * Closure for getDimension. The state is boxed id, JoinPoint, and the result is boxed as an
     * Integer.
     */
    static class GetDimensionClosure extends AroundClosure {
        public GetDimensionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getDimension(Conversions.intValue(state[0]), (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for getDimensionPixelSize, with the same two-slot layout as GetDimensionClosure.
     */
    static class GetDimensionPixelSizeClosure extends AroundClosure {
        public GetDimensionPixelSizeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getDimensionPixelSize(Conversions.intValue(state[0]), (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for getInstalledAppList. It returns the raw list that the wrapper casts.
     */
    static class GetInstalledAppListClosure extends AroundClosure {
        public GetInstalledAppListClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getInstalledAppList((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getAppPackageName. state[0] is the JoinPoint.
     */
    static class GetAppPackageNameClosure extends AroundClosure {
        public GetAppPackageNameClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getAppPackageName((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getIpAddress. A null address passes through unchanged.
     */
    static class GetIpAddressClosure extends AroundClosure {
        public GetIpAddressClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getIpAddress((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getOSVersion. The int API level is boxed.
     */
    static class GetOsVersionClosure extends AroundClosure {
        public GetOsVersionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getOSVersion((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for getPhoneModel. state[0] is the JoinPoint.
     */
    static class GetPhoneModelClosure extends AroundClosure {
        public GetPhoneModelClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getPhoneModel((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for queryIntentActivities. The state is intent, JoinPoint, and a null list passes
     * through.
     */
    static class QueryIntentActivitiesClosure extends AroundClosure {
        public QueryIntentActivitiesClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return queryIntentActivities((Intent) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * Closure for isIntentResolve. The state is intent, JoinPoint.
     */
    static class IsIntentResolveClosure extends AroundClosure {
        public IsIntentResolveClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isIntentResolve((Intent) state[0], (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for getTraceId. The state is requestIdentity, JoinPoint.
     */
    static class GetTraceIdClosure extends AroundClosure {
        public GetTraceIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getTraceId((String) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * Closure for getColorWithAlpha. The state is alpha, color, JoinPoint, and the ints are
     * unboxed before the call.
     */
    static class GetColorWithAlphaClosure extends AroundClosure {
        public GetColorWithAlphaClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getColorWithAlpha(Conversions.intValue(state[0]), Conversions.intValue(state[1]), (JoinPoint) state[2]));
        }
    }

    /**
     * Closure for isXMDevice. state[0] is the JoinPoint.
     */
    static class IsXmDeviceClosure extends AroundClosure {
        public IsXmDeviceClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isXMDevice((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isEmulator. state[0] is the JoinPoint.
     */
    static class IsEmulatorClosure extends AroundClosure {
        public IsEmulatorClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isEmulator((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isLandscape. state[0] is the JoinPoint.
     */
    static class IsLandscapeClosure extends AroundClosure {
        public IsLandscapeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isLandscape((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for the no-argument getAppVersion. state[0] is the JoinPoint.
     */
    static class GetAppVersionClosure extends AroundClosure {
        public GetAppVersionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getAppVersion((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getAppVersion(String). The state is packageName, JoinPoint.
     */
    static class GetAppVersionByPackageClosure extends AroundClosure {
        public GetAppVersionByPackageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getAppVersion((String) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * Closure for getDeviceId. state[0] is the JoinPoint.
     */
    static class GetDeviceIdClosure extends AroundClosure {
        public GetDeviceIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getDeviceId((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for the no-argument getAppVersionCode. The cached int is boxed.
     */
    static class GetAppVersionCodeClosure extends AroundClosure {
        public GetAppVersionCodeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getAppVersionCode((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for getAppVersionCode(String). The state is packageName, JoinPoint.
     */
    static class GetAppVersionCodeByPackageClosure extends AroundClosure {
        public GetAppVersionCodeByPackageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getAppVersionCode((String) state[0], (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for getAppInfo. The state is packageName, JoinPoint, and a null PackageInfo passes
     * through.
     */
    static class GetAppInfoClosure extends AroundClosure {
        public GetAppInfoClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getAppInfo((String) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * Closure for getChannelId. state[0] is the JoinPoint.
     */
    static class GetChannelIdClosure extends AroundClosure {
        public GetChannelIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getChannelId((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getPreInstallChannelId. state[0] is the JoinPoint.
     */
    static class GetPreInstallChannelIdClosure extends AroundClosure {
        public GetPreInstallChannelIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getPreInstallChannelId((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getSDAvailableSize. The long byte count is boxed.
     */
    static class GetSdAvailableSizeClosure extends AroundClosure {
        public GetSdAvailableSizeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.longObject(getSDAvailableSize((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for getRomAvailableSize. The long byte count is boxed.
     */
    static class GetRomAvailableSizeClosure extends AroundClosure {
        public GetRomAvailableSizeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.longObject(getRomAvailableSize((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for getPatchBuildId. state[0] is the JoinPoint.
     */
    static class GetPatchBuildIdClosure extends AroundClosure {
        public GetPatchBuildIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getPatchBuildId((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getAvailableSize. The state is file, JoinPoint.
     */
    static class GetAvailableSizeClosure extends AroundClosure {
        public GetAvailableSizeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.longObject(getAvailableSize((File) state[0], (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for getMac. state[0] is the JoinPoint.
     */
    static class GetMacClosure extends AroundClosure {
        public GetMacClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getMac((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for the no-argument getScreenHeight. It boxes the height or -1.
     */
    static class GetScreenHeightClosure extends AroundClosure {
        public GetScreenHeightClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getScreenHeight((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for getScreenHeight(boolean). The state is boxed skipCache, JoinPoint.
     */
    static class GetScreenHeightSkipCacheClosure extends AroundClosure {
        public GetScreenHeightSkipCacheClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getScreenHeight(Conversions.booleanValue(state[0]), (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for the no-argument getScreenWidth. It boxes the width or -1.
     */
    static class GetScreenWidthClosure extends AroundClosure {
        public GetScreenWidthClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getScreenWidth((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for getScreenWidth(boolean). The state is boxed skipCache, JoinPoint.
     */
    static class GetScreenWidthSkipCacheClosure extends AroundClosure {
        public GetScreenWidthSkipCacheClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getScreenWidth(Conversions.booleanValue(state[0]), (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for getIMEI. state[0] is the JoinPoint.
     */
    static class GetImeiClosure extends AroundClosure {
        public GetImeiClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getIMEI((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getSimSerialNumber. state[0] is the JoinPoint.
     */
    static class GetSimSerialNumberClosure extends AroundClosure {
        public GetSimSerialNumberClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getSimSerialNumber((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getIMSI. state[0] is the JoinPoint.
     */
    static class GetImsiClosure extends AroundClosure {
        public GetImsiClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getIMSI((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getOperatorCode. state[0] is the JoinPoint.
     */
    static class GetOperatorCodeClosure extends AroundClosure {
        public GetOperatorCodeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getOperatorCode((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getOperatorName. state[0] is the JoinPoint.
     */
    static class GetOperatorNameClosure extends AroundClosure {
        public GetOperatorNameClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getOperatorName((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getAndroidId. A null id passes through.
     */
    static class GetAndroidIdClosure extends AroundClosure {
        public GetAndroidIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getAndroidId((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for getStatusBarHeight. The state is activity, JoinPoint.
     */
    static class GetStatusBarHeightClosure extends AroundClosure {
        public GetStatusBarHeightClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.intObject(getStatusBarHeight((Activity) state[0], (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for isAppInstalled. The state is appName, JoinPoint.
     */
    static class IsAppInstalledClosure extends AroundClosure {
        public IsAppInstalledClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isAppInstalled((String) state[0], (JoinPoint) state[1]));
        }
    }

    /**
     * Closure for getApplicationSettingsIntent. The Intent is returned as is.
     */
    static class GetApplicationSettingsIntentClosure extends AroundClosure {
        public GetApplicationSettingsIntentClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getApplicationSettingsIntent((JoinPoint) state[0]);
        }
    }

    /**
     * Closure for isAutoRotationOn. state[0] is the JoinPoint.
     */
    static class IsAutoRotationOnClosure extends AroundClosure {
        public IsAutoRotationOnClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isAutoRotationOn((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isHoneycombTablet, whose body calls two more wrapped checks.
     */
    static class IsHoneycombTabletClosure extends AroundClosure {
        public IsHoneycombTabletClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isHoneycombTablet((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isM. state[0] is the JoinPoint.
     */
    static class IsMClosure extends AroundClosure {
        public IsMClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isM((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isN. state[0] is the JoinPoint.
     */
    static class IsNClosure extends AroundClosure {
        public IsNClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isN((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isLollipop. state[0] is the JoinPoint.
     */
    static class IsLollipopClosure extends AroundClosure {
        public IsLollipopClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isLollipop((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isJellyBean. state[0] is the JoinPoint.
     */
    static class IsJellyBeanClosure extends AroundClosure {
        public IsJellyBeanClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isJellyBean((JoinPoint) state[0]));
        }
    }

    /**
     * Closure for isKitkat. It is also reached from setImmersiveMode through the public wrapper.
     */
    static class IsKitkatClosure extends AroundClosure {
        public IsKitkatClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isKitkat((JoinPoint) state[0]));
        }
    }
}
