package com.netease.nr.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.sysinfo.SystemBarTintHelper;
import com.netease.util.theme.ThemeSettingsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: the view comes from onCreateViewNR and is themed by onApplyTheme,
 * requests end with the screen, and permission answers reach the annotated methods.
 */
public class BaseFragment extends Fragment {

    private final List<Request> requests = new ArrayList<Request>();
    private boolean activityResultEventRegistered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViewNR(inflater, container, savedInstanceState);
    }

    public View onCreateViewNR(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onApplyTheme(getThemeSettingsHelper(), view);
    }

    protected void onApplyTheme(ThemeSettingsHelper themeSettingsHelper, View view) {
    }

    public ThemeSettingsHelper getThemeSettingsHelper() {
        return ThemeSettingsHelper.getInstance();
    }

    public ActionBar getSupportActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    /**
     * From now on the results that the host FragmentActivity receives reach onActivityResultEvent.
     */
    protected void registerActivityResultEvent() {
        activityResultEventRegistered = true;
    }

    /**
     * Hands a result of the host FragmentActivity on to onActivityResultEvent, once registered.
     */
    public boolean deliverActivityResultEvent(int requestCode, int resultCode, Intent data) {
        return activityResultEventRegistered && onActivityResultEvent(requestCode, resultCode, data);
    }

    /**
     * @return true when the result was handled
     */
    protected boolean onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * The image loader bound to this screen's life.
     */
    public RequestManager getRequestManager() {
        return Glide.with(this);
    }

    protected void addRequest(Request request) {
        requests.add(request);
        NetworkInit.addRequest(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Request request : requests) {
            request.cancel();
        }
        requests.clear();
    }

    /**
     * Makes the fragment's options reach the host's action bar.
     */
    protected void setupActionBar() {
        setHasOptionsMenu(true);
    }

    public void setActionBarTitle(int resId) {
        applyActionBarTitle(getString(resId), 0, getSupportActionBar());
    }

    /**
     * @param color 0 keeps the bar's colour
     */
    protected void applyActionBarTitle(String title, int color, ActionBar actionBar) {
        if (getActivity() instanceof FragmentActivity) {
            ((FragmentActivity) getActivity()).setActionBarTitle(title, color, 0, actionBar);
        } else if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Colours the status bar of the host screen; null without one.
     */
    public SystemBarTintHelper getSystemBarTintHelper() {
        return getActivity() == null ? null : new SystemBarTintHelper(getActivity());
    }
}
