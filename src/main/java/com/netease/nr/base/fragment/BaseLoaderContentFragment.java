package com.netease.nr.base.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.base.event.IEventHandler;
import com.netease.util.fragment.LoaderTask;
import com.netease.util.theme.ThemeSettingsHelper;

import java.util.Map;

/**
 * A screen whose content comes from a net load: startLoad runs onCreateNetLoader's task, and a
 * non-empty answer reaches onNetLoadFinishedSuccess; the content or empty view then shows.
 */
public class BaseLoaderContentFragment extends BaseFragment implements IEventHandler {

    private boolean loaded;

    protected LoaderTask onCreateNetLoader(Bundle bundle) {
        return null;
    }

    public void onNetLoadFinishedSuccess(Loader<Map<String, Object>> loader, Map<String, Object> map) {
        loaded = true;
    }

    protected int getLayoutId() {
        return 0;
    }

    public void startLoad() {
        getLoaderManager().restartLoader(0, getArguments(), new LoaderManager.LoaderCallbacks<Map<String, Object>>() {
            @Override
            public Loader<Map<String, Object>> onCreateLoader(int id, Bundle args) {
                return onCreateNetLoader(args);
            }

            @Override
            public void onLoadFinished(Loader<Map<String, Object>> loader, Map<String, Object> data) {
                if (data != null && !data.isEmpty()) {
                    onNetLoadFinishedSuccess(loader, data);
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onLoaderReset(Loader<Map<String, Object>> loader) {
            }
        });
    }

    public void sendRequest(BaseRequest request) {
        addRequest(request);
    }

    public void showContent() {
        View view = getView();
        if (view != null) {
            onApplyThemeForLoadingView(getThemeSettingsHelper(), view);
        }
        if (view != null && view.findViewById(android.R.id.empty) != null) {
            view.findViewById(android.R.id.empty).setVisibility(View.GONE);
        }
    }

    public void showEmptyView() {
        View view = getView();
        if (view != null) {
            onApplyThemeForEmptyView(getThemeSettingsHelper(), view);
        }
        if (view != null && view.findViewById(android.R.id.empty) != null) {
            view.findViewById(android.R.id.empty).setVisibility(View.VISIBLE);
        }
    }

    public void updateLoadState() {
        if (loaded) {
            showContent();
        }
    }

    /**
     * @return true when the screen used the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The host's back press (event 1) goes to onBackPressed.
     *
     * @return true when the event was used
     */
    public boolean onEvent(int event, IEventData data) {
        return event == 1 && onBackPressed();
    }

    /**
     * Events reach the screen while it shows.
     */
    public boolean isEventTarget(int event, IEventData data) {
        return isVisible() && getUserVisibleHint();
    }

    protected void onApplyThemeForEmptyView(ThemeSettingsHelper themeSettingsHelper, View view) {
    }

    protected void onApplyThemeForLoadingView(ThemeSettingsHelper themeSettingsHelper, View view) {
    }

    /**
     * The tag the screen's pages are counted under.
     */
    public String getNTESUrlTag() {
        return getClass().getSimpleName();
    }

    /**
     * How this screen is named in the user's path through the app.
     */
    public String getPathHistoryInfo() {
        return getClass().getSimpleName();
    }

    protected void initStatusBar() {
    }

    protected void initTheme() {
    }

    public ThemeSettingsHelper getThemeConfig() {
        return getThemeSettingsHelper();
    }
}
