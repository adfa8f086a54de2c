/*
 * Static helpers for ending the SDK, showing dialogs and small page tasks. Each exit path ends in
 * exitSdk, which posts an EpayEvent with the result, then the string finish on the event bus, then
 * finishes the given activity; the success variants use CODE_SUCCESS. Dialogs are added with
 * commitAllowingStateLoss, and the rest covers clearing fragments, bank icons, fingerprint
 * availability and the status bar icon color.
 */
package com.netease.epay.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.event.EpayEvent;
import com.netease.epay.sdk.manager.ActivityStack;
import com.netease.epay.sdk.ui.activity.BaseTitleActivity;
import com.netease.epay.sdk.ui.risk.ErrorMessages;
import com.netease.epay.sdk.util.fingerprint.FingerprintHelper;
import com.netease.epay.sdk.util.fingerprint.FingerprintRestriction;

/**
 * 结束业务, 弹框与页面杂项
 */
public class ActivityUtils {
    /**
     * Result code reported for successful exits.
     */
    public static final String CODE_SUCCESS = "000000";

    /**
     * 结束整个 SDK: 把结果码告诉宿主(默认总线上的 EpayEvent), 关闭所有 SDK 页面
     */
    public static void exitSdk(Activity activity, String code, String msg) {
        EventBusUtil.postEvent(new EpayEvent(code, msg));
        EventBusUtil.postEvent("finish");
        // A null activity, or one already finishing, is not finished again; both events are posted
        // regardless.
        if (activity != null && !activity.isFinishing())
            activity.finish();
    }

    public static void exitFail(Activity activity, String code, String msg) {
        // exitFail and finishWithError both just forward to exitSdk.
        exitSdk(activity, code, msg);
    }

    public static void finishWithError(Activity activity, String code, String msg) {
        exitSdk(activity, code, msg);
    }

    public static void exitSuccess(Activity activity) {
        // finishSuccess, closeSdk and finishSdk below all end up here.
        exitSdk(activity, CODE_SUCCESS, "成功");
    }

    public static void finishSuccess(Activity activity) {
        exitSuccess(activity);
    }

    public static void closeSdk(Activity activity) {
        exitSuccess(activity);
    }

    public static void finishSdk(Activity activity) {
        exitSuccess(activity);
    }

    /**
     * 流程走完: 关掉流程中记录的页面并以成功结束
     */
    public static void finishFlow(Activity activity) {
        // Pages held in ActivityStack close first; the given activity is then finished only if it
        // isn't already finishing.
        ActivityStack.getInstance().finishAll();
        exitSuccess(activity);
    }

    /**
     * 密码重设后回到支付
     */
    public static void resumePay(Activity activity) {
        PageNavigator.startPayingPageNewTask(activity);
    }

    public static void showError(Activity activity, String code, String msg) {
        // The message shows as a toast before the SDK exits with the same code.
        ToastUtil.show(activity, msg);
        exitSdk(activity, code, msg);
    }

    public static void showDialog(DialogFragment dialog, FragmentActivity activity) {
        if (activity == null || dialog == null)
            return;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // The tag is the dialog's simple class name, for example ErrorMessages, so lookups by tag
        // need that name.
        ft.add(dialog, dialog.getClass().getSimpleName());
        // Allowing state loss lets this run after onSaveInstanceState, though the dialog may be
        // missing after the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * 提示框, 确认后关闭所在页面
     */
    public static void showPrompt(String msg, FragmentActivity activity) {
        showDialog(ErrorMessages.prompt(msg), activity);
    }

    public static void clearFragments(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Null entries are skipped, and every removal goes into one transaction.
        for (Fragment f : fm.getFragments()) {
            if (f != null)
                ft.remove(f);
        }
        ft.commitAllowingStateLoss();
    }

    public static void dismissLoading(FragmentActivity activity) {
        // Only BaseTitleActivity pages have a loading to dismiss; other activities are ignored.
        if (activity instanceof BaseTitleActivity)
            ((BaseTitleActivity) activity).dismissLoading();
    }

    /**
     * 银行图标 epaysdk_icon_bank + 银行编号, 没有时用默认图标
     */
    public static int getBankIconRes(Context context, String bankId) {
        // Example: bankId 01 looks up drawable epaysdk_icon_bank01; getIdentifier returns 0 when
        // no such resource exists, which selects the default icon.
        int id = context.getResources().getIdentifier("epaysdk_icon_bank" + bankId, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.epaysdk_icon_bankdefault;
    }

    /**
     * 能开通指纹支付时返回系统指纹的位置 0, 否则 -1
     */
    public static int findIndex(boolean canSet, Activity activity) {
        // When setting isn't allowed or the device is restricted, -1 comes back without checking
        // the sensor.
        if (!canSet || new FingerprintRestriction().isRestricted())
            return -1;
        // Only STATUS_OK from FingerprintHelper gives 0.
        return new FingerprintHelper(activity).getStatus(activity) == FingerprintHelper.STATUS_OK ? 0 : -1;
    }

    public static void setStatusBarLightMode(Window window, boolean light) {
        // The light status bar flag exists from API 23; older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = window.getDecorView().getSystemUiVisibility();
            // OR sets the flag and AND with its complement clears it, keeping the other visibility
            // flags.
            window.getDecorView().setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
