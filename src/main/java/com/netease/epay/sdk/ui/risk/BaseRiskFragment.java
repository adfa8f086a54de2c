/*
 * Base dialog for risk verification screens. onCreate applies the no-title SDK dialog theme and
 * makes the dialog non-cancelable. onAttach dismisses it and posts a -100 pay result when no
 * global callback is registered. The title bar helpers tint and label the bar and wire the close
 * and back icons to the overridable close() and back() hooks. showKeyboard hands a
 * KeyboardShowTask to a delayed task and shares the keyboardShown flag with it so retries stop
 * once the keyboard shows, while hideKeyboard runs on pause; one loading dialog is held for
 * showLoading and dismissLoading.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.event.PayResultEvent;
import com.netease.epay.sdk.util.DelayedTask;
import com.netease.epay.sdk.util.EventBusUtil;

public class BaseRiskFragment extends DialogFragment {
    private LoadingDialogFragment loadingDialog;
    /**
     * Written by KeyboardShowTask and PasswordResetTask; while it is true, later showKeyboard runs
     * make no showSoftInput calls.
     */
    boolean keyboardShown = false;//是否已经弹了键盘

    /**
     * Colors the bar, both titles and the back icon with SdkConfig colors; only the back button
     * may be missing from the layout, and the other looked-up views are used without a null check.
     */
    void setTitleBar(View contentView, String title) {
        RelativeLayout layoutTitleBar = (RelativeLayout) contentView.findViewById(R.id.title_bar);
        layoutTitleBar.setBackgroundColor(SdkConfig.titleBarColor);


        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_titlebar_title);
        TextView tvSecondTitle = (TextView) contentView.findViewById(R.id.tv_second_title);
        tvSecondTitle.setTextColor(SdkConfig.titleTextColor);

        tvTitle.setTextColor(SdkConfig.titleTextColor);
        tvTitle.setText(title);

        Button btnBack = (Button) contentView.findViewById(R.id.btnTitleBack);
        // The icon is tinted even when no back button is found.
        Drawable drawable = getResources().getDrawable(R.drawable.epaysdk_icon_blue_back);
        DrawableCompat.setTint(drawable, SdkConfig.titleTextColor);
        if (btnBack != null) {
            btnBack.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * Uses different view ids than setTitleBar; each icon that is shown gets a new listener that
     * calls close() or back() on this fragment, and a hidden icon gets no listener.
     */
    void setTitleBarOptions(View contentView, String title, boolean showTip, final boolean showClose, boolean showBack) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_frag_title_x);
        tvTitle.setText(title);
        TextView tvTip = (TextView) contentView.findViewById(R.id.tv_second_title);
        tvTip.setVisibility(showTip ? View.VISIBLE : View.GONE);

        View vClose = contentView.findViewById(R.id.iv_frag_close_c);
        if (showClose) {
            vClose.setVisibility(View.VISIBLE);
            vClose.setOnClickListener(new CloseClickListener(this));
        } else {
            vClose.setVisibility(View.GONE);
        }

        View vBack = contentView.findViewById(R.id.iv_frag_back_c);
        if (showBack) {
            vBack.setVisibility(View.VISIBLE);
            vBack.setOnClickListener(new BackClickListener(this));
        } else {
            vBack.setVisibility(View.GONE);
        }
    }

    void showKeyboard(final View et) {
        if (et != null && getActivity() != null) {
            //横竖屏延时时间不同
            int delayTime=getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT?200:1000;
            // The delay is 200 in portrait and 1000 in any other orientation, and KeyboardShowTask
            // starts its retries after it.
            new DelayedTask(delayTime, new KeyboardShowTask(this, et)).execute();
        }
    }

    /**
     * Empty hook run by the back icon's BackClickListener.
     */
    public void back() {

    }

    void hideKeyboard(View et) {
        if (getActivity() == null || et == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean hide = false;//false说明并没有隐藏，连续隐藏6次没有成功的话，就不再尝试
        for (int i = 0; !hide && i <= 5; i++) {
            hide = imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }


    /**
     * Each call creates a new dialog and overwrites the field, so dismissLoading acts only on the
     * latest one.
     */
    public void showLoading(String str) {
        loadingDialog = LoadingDialogFragment.newInstance(str);
        loadingDialog.show(getActivity());
    }

    /**
     * Empty hook run by CloseClickListener; RiskFragment overrides it to cancel through its result
     * closure.
     */
    public void close() {

    }

    @Override
    public void dismissAllowingStateLoss() {
        // Dismisses only while the activity is alive; Activity.isDestroyed exists from API 17, so
        // older devices check isFinishing alone.
        if (getActivity() != null && (Build.VERSION.SDK_INT < 17 ? !getActivity().isFinishing() : !getActivity().isDestroyed() && !getActivity().isFinishing())) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Clearing the field makes repeated calls do nothing.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no registered callback the dialog closes itself at once, and a -100 result is
        // posted through EventBusUtil.
        if (GlobalConfig.callback == null) {
            dismissAllowingStateLoss();
            EventBusUtil.postEvent(new PayResultEvent("-100", "用户手动退出该业务"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_SdkDialog);
        // The back key does not dismiss the dialog, so leaving goes through close() or back().
        setCancelable(false);
    }

    @Override
    public void onPause() {
        View v = getView();
        if (v != null && getView() instanceof ViewGroup) {
            // getFocusedChild gives the direct child that holds focus, or null, which hideKeyboard
            // skips; hiding happens before super.onPause.
            hideKeyboard(((ViewGroup) getView()).getFocusedChild());
        }
        super.onPause();
    }
}
