/*
 * A base fragment that drives list loading in three ways: a network refresh, a next-page load and
 * a local task, each run through a LoaderHelper whose callbacks (onWillLoad, createRequest,
 * onNetResponse, onError) come back here and fan out to overridable hooks. Load calls made before
 * onStart are stored as runnables and replayed there, after the helper has been created. Paging
 * position lives in loadStart and loadPage and is carried across activity recreation through the
 * host activity's custom retain map, keyed by this fragment's toString. A flags word, changed only
 * through setFlag, gates theming, the local task and deferral of net loads.
 */
package com.netease.util.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.newarch.base.event.ActivityResultEventData;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.base.event.IEventHandler;
import com.netease.nr.base.view.ToastUtils;
import com.netease.util.cache.CacheStore;
import com.netease.util.flag.FlagUtils;
import com.netease.util.task.TaskExecutor;
import com.netease.util.theme.ThemeSettingsHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class NewLoaderFragment<D> extends Fragment implements
        IEventHandler, FragmentActivity.RetainCallback, LoaderHelper.Callback<D>,
        ThemeSettingsHelper.ThemeCallback {
    static final String TAG = NewLoaderFragment.class.getName();

    /**
     * onFinishLoadSuccess(true) resets both counters to 0, while onFinishLoadSuccess(false) moves
     * them forward, e.g. from 0 and 0 to 20 and 1 with the default pageSize of 20.
     */
    protected int loadStart = 0;
    protected int loadPage = 0;
    protected int pageSize = 20;

    // bit flags: 32 marks a deferred net load, 64 enables theming, 128 enables the local task
    private int flags;

    /**
     * Created in onStart with this fragment as its callback, so it is null before the first start,
     * which is why inLoadingLocal and inLoadingNet check for null.
     */
    LoaderHelper<D> loader;

    /**
     * True between onStart and onStop; load calls made while it is false are stored in the pending
     * runnables instead of running.
     */
    private boolean started;

    /**
     * Created at most once, via onCreateLocalTask and only when flag 128 is set; it is pointed at
     * this fragment in onStart and detached in onStop.
     */
    private LocalTask localTask;

    /**
     * Filled from the retain map in onCreate and set back to null in onActivityCreated.
     */
    private Object cachedData;

    /**
     * The base onApplyTheme sets this; applyTheme clears it first and checks it afterwards.
     */
    private boolean themeApplied;

    /**
     * Each pending slot holds one deferred call, and a newer deferral overwrites an older one;
     * loadLocal fills this slot, and onStart replays it first, then pendingMoreLoad, then
     * pendingLocalLoad.
     */
    private Runnable pendingNetLoad;

    /**
     * Filled by loadNet while the fragment is not started.
     */
    private Runnable pendingMoreLoad;

    /**
     * Filled by loadMore while the fragment is not started.
     */
    private Runnable pendingLocalLoad;


    protected boolean onBackPressed() {
        AppSetup.d(getLogTag(), "onBackPressed");
        return false;
    }

    protected boolean onActionBarClick() {
        AppSetup.d(getLogTag(), "onActionBarClick");
        return false;
    }

    protected boolean onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        AppSetup.d(getLogTag(), "onActivityResultEvent requestCode:" + requestCode + ";resultCode:" + resultCode);
        return false;
    }

    @Override
    public boolean onEvent(int eventType, IEventData data) {
        // Event 1 maps to back press, 2 to an action bar click and 6 to an activity result; type 6
        // with other data and any other type return false.
        switch (eventType) {
            case 1:
                return onBackPressed();
            case 2:
                return onActionBarClick();
            case 6:
                if (data instanceof ActivityResultEventData) {
                    ActivityResultEventData resultEvent = (ActivityResultEventData) data;
                    return onActivityResultEvent(resultEvent.getRequestCode(), resultEvent.getResultCode(), resultEvent.getIntent());
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean isEventTarget(int eventType, IEventData data) {
        // Only a fragment that is both visible and marked user-visible is a target for events.
        return isVisible() && getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // With flag 4 set the new hint is ignored, so the previous visibility hint stays in
        // effect.
        if (checkFlag(4)) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        ThemeSettingsHelper helper = getThemeSettingsHelper();
        // Removal uses the same flag 64 check as registration in onViewStateRestored, so add and
        // remove stay paired.
        if (helper != null && checkFlag(64)) {
            helper.removeCallback(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        ThemeSettingsHelper helper = getThemeSettingsHelper();
        if (helper != null && checkFlag(64)) {
            helper.addCallback(this);
        }
    }

    @Override
    public void onStart() {
        // The local task is reattached and asked to deliver its result before any pending load
        // below runs.
        if (localTask != null) {
            localTask.setFragment(this);
            localTask.deliverResult();
        }
        super.onStart();
        started = true;
        // The helper must exist before the replays below, because each replayed load method calls
        // into loader.
        if (loader == null) {
            loader = new LoaderHelper<>(getLoaderManager(), this);
        }
        // Each runnable re-enters its load method now that started is true, and its slot is
        // cleared after it runs.
        if (pendingNetLoad != null) {
            pendingNetLoad.run();
            pendingNetLoad = null;
        }

        if (pendingMoreLoad != null) {
            pendingMoreLoad.run();
            pendingMoreLoad = null;
        }

        if (pendingLocalLoad != null) {
            pendingLocalLoad.run();
            pendingLocalLoad = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkContentShown();
    }

    @Override
    public void onStop() {
        if (localTask != null) {
            localTask.setFragment(null);
        }
        super.onStop();
        started = false;
    }

    public boolean isStarted() {
        return started;
    }


    public final boolean checkFlag(int flagType) {
        return FlagUtils.hasFlag(flags, flagType);
    }

    private void setFlag(int flagType, boolean b) {
        int old = this.flags;
        this.flags = FlagUtils.setFlag(this.flags, flagType, b);
        // onFlagChanged fires only on a real change, so setting a bit that is already set does
        // nothing.
        if (this.flags != old) {
            onFlagChanged(this.flags, flagType);
        }
    }

    protected void onFlagChanged(int flags, int flagType) {
    }

    public void useLocalTask() {
        setFlag(128, true);
    }

    protected void enableTheme() {
        setFlag(64, true);
    }


    protected void checkContentShown() {
    }


    /**
     * Defaults to true, which makes loadMore return at once until a subclass reports content.
     */
    protected boolean isEmpty() {
        return true;
    }


    public void loadNet() {
        // When markLoadNet defers the load, flag 32 stays set and the method returns without
        // loading.
        if (markLoadNet()) {
            return;
        }
        this.setFlag(32, false);
        // Before onStart there may be no loader to call, so the call is stored and replayed from
        // onStart.
        if (!started) {
            pendingMoreLoad = new Runnable() {
                @Override
                public void run() {
                    NewLoaderFragment.this.loadNet();
                }
            };
            return;
        }
        // requests for a refresh start from the first page; the paging state is kept for later loads
        int loadStart = this.loadStart;
        int loadPage = this.loadPage;
        this.loadStart = 0;
        this.loadPage = 0;
        loader.loadNet(started);
        this.loadStart = loadStart;
        this.loadPage = loadPage;
        checkContentShown();
    }

    public void loadMore() {
        // Paging is skipped while there is no content to extend.
        if (isEmpty()) {
            return;
        }
        if (!started) {
            pendingLocalLoad = new Runnable() {
                @Override
                public void run() {
                    NewLoaderFragment.this.loadMore();
                }
            };
            return;
        }
        loader.loadMore(started);
        checkContentShown();
    }

    protected boolean inLoadingLocal() {
        // loading is raised by loadLocal and cleared in onPostLocalTask.
        return loader != null && loader.loading;
    }

    protected boolean inLoadingNet() {
        // True when the loader's current id is 1002, the same id that onCreate replays with
        // loadNet.
        return loader != null && loader.loaderId == 1002;
    }

    public void loadLocal() {
        if (!started) {
            pendingNetLoad = new Runnable() {
                @Override
                public void run() {
                    NewLoaderFragment.this.loadLocal();
                }
            };
        } else {
            // Only the first call creates and runs a task; later calls do nothing while localTask
            // is non-null, and only onDestroy sets it back to null.
            if (localTask == null) {
                if (checkFlag(128)) {
                    localTask = onCreateLocalTask();
                    if (localTask != null) {
                        localTask.setFragment(this);
                    }
                }
                if (localTask != null) {
                    // loading is raised before execution so inLoadingLocal reports true for the
                    // whole run.
                    loader.loading = true;
                    TaskExecutor.getInstance().execute(localTask);
                    checkContentShown();
                }
            }
        }
    }

    protected LocalTask onCreateLocalTask() {
        return null;
    }


    /**
     * Clears the loading mark set by loadLocal, then passes the data to the hook and re-checks the
     * shown content.
     */
    void onPostLocalTask(D data) {
        if (loader != null) {
            loader.loading = false;
        }
        onLocalLoadFinished(data);
        checkContentShown();
    }

    public void onNetLoadFinishedErr(D data) {
        // The default reports the failure with a short toast; data is null when the call comes
        // from onError.
        ToastUtils.makeText(getActivity(), 2131230773, Toast.LENGTH_SHORT).show();
    }

    /**
     * For example, with pageSize 20 a next-page success moves loadStart from 20 to 40 and loadPage
     * from 1 to 2, and a refresh success sets both to 0.
     */
    protected void onFinishLoadSuccess(boolean net) {
        if (net) {
            loadStart = 0;
            loadPage = 0;
        } else {
            loadStart += pageSize;
            loadPage++;
        }
    }

    public void onMoreLoadFinishedErr(D data) {
        ToastUtils.makeText(getActivity(), 2131230773, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onError(boolean net, final VolleyError error) {
        // A Volley error carries no data, so each failure hook receives null.
        if (net) {
            onNetLoadFinishedErr(null);
        } else {
            onMoreLoadFinishedErr(null);
        }
    }

    @Override
    public void onNetResponse(boolean net, D data) {
        // net true means a refresh and false a next page; only a successful refresh calls
        // onFinishLoadSuccess, so a successful next page reaches onMoreLoadFinishedSuccess alone.
        if (isNetDataLoadSuccess(net, data)) {
            if (net) {
                onNetLoadFinishedSuccess(data);
                onFinishLoadSuccess(net);
                checkContentShown();
            } else {
                onMoreLoadFinishedSuccess(data);
            }
        } else {
            if (net) {
                onNetLoadFinishedErr(data);
                checkContentShown();
            } else {
                onMoreLoadFinishedErr(data);
            }
        }
    }

    /**
     * 判断结果对象是否有数据可以展示
     */
    protected boolean isNetDataLoadSuccess(boolean net, D data) {
        return data != null;
    }

    protected void onNetLoadFinishedSuccess(D data) {
    }

    public void onMoreLoadFinishedSuccess(D data) {
    }

    public void onLocalLoadFinished(D data) {
    }

    public final BaseRequest<D> createRequest(boolean isRefresh) {
        // The request is tagged with this fragment only if it has no tag yet; onDestroy passes
        // this same fragment to NetworkInit.cancelAll.
        BaseRequest<D> request = buildRequest(isRefresh);
        if (request != null) {
            AppSetup.d(getLogTag(), "createRequest:" + request.getUrl());
        }
        if (request != null && request.getTag() == null) {
            request.setTag(this);
        }
        return request;
    }

    @Deprecated
    @Override
    public final Loader<D> onCreateLoader(int loaderId, Bundle args) {
        // Returns null and is final, so subclasses cannot supply a Loader this way.
        return null;
    }

    protected abstract BaseRequest<D> buildRequest(boolean net);

    @Deprecated
    @Override
    public final void onLoaderReset(Loader<D> loader) {
    }

    @Deprecated
    @Override
    public final void onLoadFinished(Loader<D> loader, D data) {
    }

    @Deprecated
    public final void onLoadCancel(int id) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Anything restored into cachedData during onCreate is dropped here.
        cachedData = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String retainName = null;
        if (savedInstanceState != null) {
            // The key is the toString value this instance saved in onSaveInstanceState before
            // recreation.
            retainName = savedInstanceState.getString("CUSTOM_RETAIN_NAME");
        }
        // 复用Fragment的情况下，恢复缓存数据
        if (!TextUtils.isEmpty(retainName)) {
            // Reads back the entry written by onRetainCustomNonConfigurationInstance; loader id
            // 1002 restarts a refresh and 1003 a next-page load, and since started is false during
            // onCreate both calls are deferred until onStart.
            Map<String, Object> map = (Map<String, Object>) ((FragmentActivity) getActivity()).getCustomMap(retainName);
            cachedData = CacheStore.get(map, retainName);
            loadStart = CacheStore.getInt(map, "LOAD_START", 0);
            loadPage = CacheStore.getInt(map, "LOAD_PAGE", 0);
            int loaderId = CacheStore.getInt(map, "LOADER_ID", 0);
            if (loaderId == 1002) {
                loadNet();
            } else if (loaderId == 1003) {
                loadMore();
            }
        }
        ((FragmentActivity) getActivity()).register(this);
        AppSetup.i(TAG, getClass().getCanonicalName() + "-----onCreate");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves this instance's toString as the key under which the retain map stores its state.
        outState.putString("CUSTOM_RETAIN_NAME", this.toString());
    }

    public final void onRetainCustomNonConfigurationInstance(Map<String, Object> map) {
        // Builds a map stored under this.toString holding the subclass data under the same name,
        // if there is any, the paging position and, when a loader exists, its id; onCreate reads
        // it back with the same keys.
        Object data = onRetainCustomNonConfigurationInstance();
        String name = this.toString();
        Map<String, Object> retained = new HashMap<>();
        if (data != null) {
            retained.put(name, data);
        }
        retained.put("LOAD_START", loadStart);
        retained.put("LOAD_PAGE", loadPage);
        if (loader != null) {
            retained.put("LOADER_ID", loader.loaderId);
        }
        map.put(name, retained);
    }

    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Only an unfinished task is cancelled and dropped; a finished one stays referenced.
        if (localTask != null && localTask.getStatus() != AsyncTask.Status.FINISHED) {
            localTask.cancel(true);
            localTask = null;
        }
        // Casts the host to FragmentActivity and undoes the register call made in onCreate.
        FragmentActivity act = (FragmentActivity) getActivity();
        act.unregister(this);
        NetworkInit.cancelAll(this);
        super.onDestroy();
    }

    /**
     * 应用主题，不可对子类复写
     */
    public final void applyTheme(boolean forceApply) {
        // Without a view or a helper nothing happens; otherwise a subclass override of
        // onApplyTheme that skips super leaves themeApplied false and triggers the
        // IllegalStateException.
        View view = getView();
        if (view != null) {
            ThemeSettingsHelper helper = getThemeSettingsHelper();
            if (helper != null) {
                themeApplied = false;
                onApplyTheme(helper, view);
                if (!themeApplied) {
                    throw new IllegalStateException("should call super.onApplyTheme()");
                }
            }
        }
    }

    protected void onApplyTheme(ThemeSettingsHelper themeSettingsHelper, View view) {
        themeApplied = true;
    }

    @Override
    public final Context getContext() {
        // Returns the activity, so the result is null while the fragment is detached.
        return getActivity();
    }

    public final ThemeSettingsHelper getThemeSettingsHelper() {
        // Null when detached; the callers in this class check for that before using the helper.
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            return null;
        }
        return activity.getThemeSettingsHelper();
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }

    public void setActionBarTitle(int resId) {
        setActionBarTitle(getString(resId));
    }

    public void setActionBarTitle(String title) {
        setActionBarTitle(title, 0);
    }

    /**
     * 只设置颜色  size为default 0
     */
    public void setActionBarTitle(String title, int color) {
        setActionBarTitle(title, color, 0, null);
    }

    /**
     * 设置ActionBar上的Title
     *
     * @param color 自定义颜色的ActionBarTitle 值必须保证是int型颜色
     * @param size  0为默认，字号的大小
     */
    public void setActionBarTitle(String title, int color, int size, ActionBar bar) {
        // The title is ignored when the host is not a FragmentActivity.
        if (this.getActivity() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) this.getActivity();
            activity.setActionBarTitle(title, color, size, bar);
        }
    }

    @Override
    public int onWillLoad(int id) {
        // Ids 1002 and 1003 return 2 when ActivityChecker reports the activity unavailable; every
        // other case returns 0.
        switch (id) {
            case 1002:
            case 1003:
                if (!ActivityChecker.isAvailable(getActivity())) {
                    return 2;
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Marks a net load as deferred; returns true when the load should not run now.
     */
    public boolean markLoadNet() {
        // A net load is deferred only when flag 4 is set and neither 16 nor 8 is; then flag 32 is
        // set and true is returned, otherwise nothing changes.
        if (checkFlag(4) && !checkFlag(16) && !checkFlag(8)) {
            setFlag(32, true);
            return true;
        }
        return false;
    }

}
