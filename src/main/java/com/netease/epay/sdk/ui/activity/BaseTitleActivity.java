/*
 * Base for the SDK's screens that have a title bar. It themes the title bar and status bar from
 * SdkConfig and manages a single loading dialog. It finishes every registered page when a "finish"
 * string is posted on the event bus, and it ends the flow on resume if the user is logged out. It
 * also tracks whether instance state has been saved, so dialogs are skipped in that window and a
 * stored response can be replayed in onPostResume.
 */
package com.netease.epay.sdk.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.LogoutHelper;
import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.risk.LoadingDialogFragment;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.util.StatusBarHelper;

/**
 * 类的描述：所有带有标题以及返回按钮的Activity集中在此
 */
public class BaseTitleActivity extends FragmentActivity
{
    /**
     * A null value means no loading dialog is showing; showLoading never creates a second one.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * ShowKeyboardListener sets this once the keyboard has opened.
     */
    boolean softInputShown = false;
    /**
     * True from onSaveInstanceState until the next onPostResume. In that window, support-library
     * fragment commits throw IllegalStateException.
     */
    public boolean stateSaved = false;
    public IOnResponseListener pendingListener;
    public String pendingResponse;

    /**
     * Sets the content view, so it must run before any other view lookup. The layout must contain
     * title_bar and tv_titlebar_title; the second title, the done text and the back button are
     * optional.
     */
    void initTitleBar(int layoutId, String title)
    {
        setContentView(layoutId);
        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(SdkConfig.titleBarColor);
        TextView tvTitle = (TextView) findViewById(R.id.tv_titlebar_title);
        TextView tvSecondTitle = (TextView) findViewById(R.id.tv_second_title);
        if (tvSecondTitle != null)
            tvSecondTitle.setTextColor(SdkConfig.titleTextColor);
        tvTitle.setTextColor(SdkConfig.titleTextColor);
        tvTitle.setText(title);
        TextView tvDone = (TextView) findViewById(R.id.tv_titlebar_done);
        if (tvDone != null)
            tvDone.setTextColor(SdkConfig.titleTextColor);
        Button btnBack = (Button) findViewById(R.id.btnTitleBack);
        Drawable drawableBack = getResources().getDrawable(R.drawable.epaysdk_icon_blue_back);
        // The back icon is tinted even when the layout has no back button.
        DrawableCompat.setTint(drawableBack, SdkConfig.titleTextColor);
        if (btnBack != null)
            btnBack.setCompoundDrawablesWithIntrinsicBounds(drawableBack, null, null, null);
    }

    void showKeyboardOnLayout(View targetView)
    {
        if (targetView == null)
            return;
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ShowKeyboardListener(this, targetView));
    }

    void initStatusBar()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
            {
                // 4.4 上状态栏颜色过浅时加深
                int r = Color.red(SdkConfig.statusBarColor);
                int gr = Color.green(SdkConfig.statusBarColor);
                int b = Color.blue(SdkConfig.statusBarColor);
                // Writes the darkened color back into the shared SdkConfig; for example, 240 in
                // each channel becomes 190. Later checks then find every channel at or below 205
                // and leave the color alone.
                if (r > 235 && gr > 235 && b > 235)
                    SdkConfig.statusBarColor = Color.rgb(r - 50, gr - 50, b - 50);
            }
            // On 4.4 this branch cannot match, because 0xF7 = 247 is above 235 and would already
            // have been darkened above.
            if (SdkConfig.statusBarColor == 0xFFF7F7F7)
            {
                statusBarHelper.setStatusBarColor(SdkConfig.titleBarColor);
                // API 23 has a system flag for dark status bar icons; older versions go through
                // ActivityUtils instead.
                if (Build.VERSION.SDK_INT >= 23)
                {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else
                {
                    ActivityUtils.setStatusBarLightMode(getWindow(), true);
                }
            } else
                statusBarHelper.setStatusBarColor(SdkConfig.statusBarColor);
            statusBarHelper.setStatusBarTintEnabled(true);
            getWindow().getDecorView().setFitsSystemWindows(true);
        }
    }

    public void back(View view)
    {
        finish();
    }

    public void showLoading(String msg)
    {
        // Skipped once state is saved or the activity is finishing, so no dialog commit happens at
        // those times.
        if (loadingDialog == null && !stateSaved && !isFinishing())
        {
            loadingDialog = LoadingDialogFragment.newInstance(msg);
            loadingDialog.showDialog(this);
        }

    }

    /**
     * Both conditions must hold; an empty token alone does not count as logged out.
     */
    boolean isLoggedOut()
    {
        return TextUtils.isEmpty(GlobalConfig.token) && SdkState.currentState == -1;
    }

    public void dismissLoading()
    {
        // dismissAllowingStateLoss also works after state was saved. Clearing the field lets
        // showLoading create a new dialog later.
        if (loadingDialog != null && !isFinishing())
        {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed()
    {
        // The hardware back key goes through back, so a subclass that overrides back covers both
        // paths.
        back(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initStatusBar();
        // Registered here and unregistered in onDestroy, so onEvent is only reached while the
        // activity exists.
        EventBusUtil.getEventBus().register(this);
    }

    @Override
    protected void onDestroy()
    {
        EventBusUtil.getEventBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(String event)
    {
        if ("finish".equals(event))
            if (!isFinishing())
                finish();
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // A listener and response stored while state was saved are delivered once here, after
        // fragment commits are allowed again. pendingResponse itself is not cleared.
        if (stateSaved)
        {
            stateSaved = false;
            if (pendingListener != null && !TextUtils.isEmpty(pendingResponse))
            {
                pendingListener.response(pendingResponse);
                pendingListener = null;
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (isLoggedOut())
        {
            // 当前是注销状态，结束页面
            SdkState.lastState = -1;
            SdkState.currentState = -1;
            LogoutHelper sdkLogout = new LogoutHelper();
            sdkLogout.logout();
            EventBusUtil.postEvent("finish");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }
}
