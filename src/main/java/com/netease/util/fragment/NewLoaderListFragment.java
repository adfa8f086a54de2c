/*
 * A ListFragment base that runs three kinds of loading: local data (a LocalTask on TaskExecutor,
 * or a Cursor loader through LoaderHelper), a network refresh, and load-more. It switches between
 * the list and the progress view based on what is loading and whether the adapter is empty. Load
 * calls made before onStart are kept as pending Runnables and replayed in onStart, once the
 * LoaderHelper exists. Paging state and the active loader id are saved in the Bundle, and onCreate
 * restarts a network or more load from them. A private flag bit set, changed only through setFlag
 * so that onFlagChanged sees each change, controls scroll load-more, ViewPager deferral of network
 * loads and theming.
 */
package com.netease.util.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.netease.newsreader.framework.log.Logger;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.newarch.base.event.ActivityResultEventData;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.base.event.IEventHandler;
import com.netease.newsreader.newarch.galaxy.util.DurationCell;
import com.netease.newsreader.newarch.glide.RequestManager;
import com.netease.newsreader.newarch.glide.RequestManagerProvider;
import com.netease.nr.base.view.ToastUtils;
import com.netease.util.flag.FlagUtils;
import com.netease.util.cache.CacheStore;
import com.netease.util.task.TaskExecutor;
import com.netease.util.theme.ThemeSettingsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A composition ListFragment class that integrates loader management.
 * 
 * @param <D>
 * 
 */
public abstract class NewLoaderListFragment<D>
 extends ListFragment
 implements OnScrollListener, IEventHandler, FragmentActivity.RetainCallback, LoaderHelper.Callback<D>,
 ThemeSettingsHelper.ThemeCallback {

   static final String TAG = NewLoaderListFragment.class.getName();

   /**
    * Bit flags kept in flags; the values 8 and 16 are also tested in markLoadNet but have no name
    * here.
    */
   private static final int FLAG_NO_LOAD_MORE = 1;
   private static final int FLAG_SCROLL_LOAD_MORE = 1 << 1;
   private static final int FLAG_IN_VIEW_PAGER = 1 << 2;
   private static final int FLAG_LOAD_NET_MARKED = 1 << 5;
   private static final int FLAG_THEME_ENABLED = 1 << 6;
   private static final int FLAG_USE_LOCAL_TASK = 1 << 7;
   private static final int FLAG_LOAD_MORE_FROM_SCROLLING = 1 << 8;

   /**
    * Paging state: onFinishLoadSuccess resets both to 0 after a refresh and, after a more load,
    * adds pageSize and 1; with pageSize 20, two more loads give loadOffset 40 and loadPageIndex 2.
    */
   protected int loadOffset = 0;
   protected int loadPageIndex = 0;
   protected int pageSize = 20;

   private int flags;

   /**
    * set the title of the action bar for support actionbar
    * 
    * @param title
    */
   public void setActionBarTitle(String title) {
      setActionBarTitle(title, null);
   }

   /**
    * set the title of the action bar for support actionbar
    * 
    * @param title
    * @param actionBar
    */
   public void setActionBarTitle(String title, final ActionBar actionBar) {
      // Does nothing when the host activity is not a FragmentActivity.
      if (getActivity() instanceof FragmentActivity) {
         ((FragmentActivity) getActivity()).setActionBarTitle(title, 0, 0, actionBar);
      }
   }

   /**
    * set the title of the action bar for support actionbar
    * 
    * @param resId
    */
   public void setActionBarTitle(int resId) {
      String text = getString(resId);
      setActionBarTitle(text);
   }

   private RequestManager requestManager;

   /**
    * 获取当前Fragment的RequestManager
    */
   public RequestManager getRequestManager() {
      // Obtained once and cached for the fragment's lifetime.
      if (requestManager == null) {
         requestManager = RequestManagerProvider.getRequestManager(this);
      }
      return requestManager;
   }

   /** 时长模块 */
   private DurationCell durationCell = new DurationCell();
   protected DurationCell getDurationCell() {
      // Rebuilt if the field was ever set to null, so callers always get an instance.
      if (durationCell == null) {
         durationCell = new DurationCell();
      }
      return durationCell;
   }

   public NewLoaderListFragment() {
      // Routes the LoaderManager Cursor callbacks to the overridable local-loader hooks; this
      // object is handed to loaderHelper.loadLocal.
      loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

         @Override
         public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return onCreateLocalLoader(args);
         }

         @Override
         public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            NewLoaderListFragment.this.onLocalLoadFinished(loader, data);
         }

         @Override
         public void onLoaderReset(Loader<Cursor> loader) {
            NewLoaderListFragment.this.onLocalLoaderReset(loader);
         }
      };
   }

   /**
    * 获取对应Activity的ActionBar
    */
   public ActionBar getActionBar() {
      ActionBar actionBar = null;
      // Stays null when the host is not a FragmentActivity.
      if (getActivity() instanceof FragmentActivity) {
         actionBar = ((FragmentActivity) getActivity()).getSupportActionBar();
      }
      return actionBar;
   }

   /**
    * 启动theme系统，使切换主题时能收到回调
    */
   protected void enableTheme() {
      // Must be set before onViewStateRestored to register with the theme helper; onDestroyView
      // unregisters only while it is set.
      setFlag(FLAG_THEME_ENABLED, true);
   }

   /** 本地加载任务 */
   private LocalTask localTask;
   protected LocalTask onCreateLocalTask() {
      // Returning null makes loadLocal fall back to the Cursor loader path.
      return null;
   }

   /** 按照当前状态决定是display list View还是empty View */
   protected void checkListShown() {
      boolean listShown = true;
      boolean empty = isEmpty();
      // An empty adapter while a network or local load is running keeps the progress view showing
      // instead of an empty list.
      if (empty) {
         if (inLoadingNet() || inLoadingLocal()) {
            listShown = false;
         }
      }
      
      // An empty, idle page inside a ViewPager with a deferred network load also keeps progress
      // showing, because that load has not started yet.
      if (empty && listShown && checkFlag(FLAG_IN_VIEW_PAGER) && checkFlag(FLAG_LOAD_NET_MARKED)) {
        listShown = false;
      }
      checkListShownInner(listShown);
   }
   
   protected void checkListShownInner(boolean listShown) {
      // The fade animation is used only when resumed; otherwise the switch is immediate.
      if (isResumed()) {
         setListShown(listShown);
      } else {
         setListShownNoAnimation(listShown);
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String cacheMapKey = null;
      if (savedInstanceState != null) {
         cacheMapKey = savedInstanceState.getString("CUSTOM_RETAIN_NAME");
         loadOffset = savedInstanceState.getInt("LOAD_START");
         loadPageIndex = savedInstanceState.getInt("LOAD_PAGE");
         int loaderId = savedInstanceState.getInt("LOADER_ID");
         // Loader id 1002 restarts a network load and 1003 a more load; both calls happen before
         // onStart, so they are queued as pending tasks.
         if (loaderId == 1002) {
            loadNet();
         } else if (loaderId == 1003) {
        	loadMore();
         }
      }
      // Reads back the object stored by onRetainCustomNonConfigurationInstance(Map) under the
      // previous instance's toString key.
      if (!TextUtils.isEmpty(cacheMapKey)) {
         Map<String, Object> cacheMap = (Map<String, Object>) ((FragmentActivity) getActivity()).getCustomMap(cacheMapKey);
         cachedState = CacheStore.get(cacheMap, cacheMapKey);
      }
      ((FragmentActivity) getActivity()).register(this);
      getDurationCell().start(System.currentTimeMillis());
      Logger.i(TAG, getClass().getCanonicalName() + "-----onCreate");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The scroll listener is attached only if load-more was not forbidden before the view was
      // created.
      if (this.getListView() != null && !checkFlag(FLAG_NO_LOAD_MORE)) {
    	  getListView().setOnScrollListener(this);
      }
   }

   /**
    * End position from the previous onScroll, so a load-more fires once per distinct bottom rather
    * than on every scroll event.
    */
   private int lastVisibleEnd = -1;
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Triggers when scroll load-more is on, no more load is active (id 1003), load-more is
      // allowed, the last row is visible, that end changed since the last call, and the subclass
      // agrees. For example, first 10, visible 10, total 20 fires; a repeat event with the same
      // values does not, because lastVisibleEnd is already 20.
      if (checkFlag(FLAG_SCROLL_LOAD_MORE) && loaderHelper != null && loaderHelper.loaderId != 1003 // 如果正在加载更多数据，就不触发了
    		  && !checkFlag(FLAG_NO_LOAD_MORE)
    		  && firstVisibleItem + visibleItemCount == totalItemCount
    		  && lastVisibleEnd != totalItemCount
    		  && onTriggerAutoLoadMore()) {
         // The flag is set only for the duration of loadMore, so isLoadMoreFromScrolling is true
         // only inside that call.
         setFlag(FLAG_LOAD_MORE_FROM_SCROLLING, true);
         loadMore();
         setFlag(FLAG_LOAD_MORE_FROM_SCROLLING, false);
      }
      lastVisibleEnd = firstVisibleItem + visibleItemCount;
   }

   public void onScrollStateChanged(AbsListView view, int scrollState) {
   }

   protected void onApplyTheme(ThemeSettingsHelper themeSettingsHelper, View view) {
      // applyTheme checks this after calling the method, so any override must call super.
      themeApplied = true;
   }

   private boolean started;
   @Override
   public void onStart() {
      // Reattaches the local task detached in onStop and lets it deliver a result it held while
      // stopped.
      if (localTask != null) {
         localTask.setFragment(this);
         localTask.deliverResult();
      }
      super.onStart();
      started = true;
      // Created on first start; every load path below uses loaderHelper without a null check.
      if (loaderHelper == null) {
         loaderHelper = new LoaderHelper<D>(getLoaderManager(), this);
      }

      // Pending loads replay in this order: local, then network, then more, and each is cleared
      // after it runs.
      if (pendingLoadLocalTask != null) {
         pendingLoadLocalTask.run();
         pendingLoadLocalTask = null;
      }
      if (pendingLoadNetTask != null) {
         pendingLoadNetTask.run();
         pendingLoadNetTask = null;
      }
      if (pendingLoadMoreTask != null) {
         pendingLoadMoreTask.run();
         pendingLoadMoreTask = null;
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      getDurationCell().resume();
   }

   @Override
   public void onStop() {
      if (localTask != null) {
         localTask.setFragment(null);
      }
      super.onStop();
      started = false;
      getDurationCell().pause();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (hidden) {
         getDurationCell().pause();
      } else {
         getDurationCell().resume();
      }
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      // Inside a ViewPager the visibility hint is swallowed and super is never called.
      if (checkFlag(FLAG_IN_VIEW_PAGER)) {
         return;
      }
      super.setUserVisibleHint(isVisibleToUser);
   }

   private Runnable pendingLoadLocalTask;
   private Runnable pendingLoadNetTask;
   private Runnable pendingLoadMoreTask;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      cachedState = null;
   }

   @Override
   public void onDestroyView() {
      // Before Ice Cream Sandwich the adapter is detached from the list when the view is
      // destroyed.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         ListView listView = getListView();
         if (listView != null) {
            listView.setAdapter(null);
         }
      }
      if (getListView() != null) {
         getListView().setOnScrollListener(null);
         getListView().setOnItemClickListener(null);
      }
      ThemeSettingsHelper themeSettingsHelper = getThemeSettingsHelper();
      if (themeSettingsHelper != null && checkFlag(FLAG_THEME_ENABLED)) {
         themeSettingsHelper.removeCallback(this);
      }
      super.onDestroyView();
   }

   @Override
   public void onDestroy() {
      // An unfinished local task is cancelled and dropped; a finished one stays referenced.
      if (localTask != null && localTask.getStatus() != AsyncTask.Status.FINISHED) {
         localTask.cancel(true);
         localTask = null;
      }
      ((FragmentActivity) getActivity()).unregister(this);
      super.onDestroy();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The same toString key is used by onRetainCustomNonConfigurationInstance(Map), so onCreate
      // can find the retained map.
      outState.putString("CUSTOM_RETAIN_NAME", toString());
      outState.putInt("LOAD_START", loadOffset);
      outState.putInt("LOAD_PAGE", loadPageIndex);
      // The active loader id is saved so that onCreate can restart a network (1002) or more (1003)
      // load.
      if (loaderHelper != null) {
         outState.putInt("LOADER_ID", loaderHelper.loaderId);
      }
   }

   LoaderHelper<D> loaderHelper;
   private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;

   /**
    * 触发本地加载数据
    */
   public void loadLocal() {
      // Before onStart, the call is deferred; a later call replaces an earlier pending one.
      if (!started) {
         pendingLoadLocalTask = new Runnable() {

            @Override
            public void run() {
               loadLocal();
            }
         };
         return;
      }

      // While a local task object is held, further calls do nothing.
      if (localTask == null) {
         if (checkFlag(FLAG_USE_LOCAL_TASK)) {
            localTask = onCreateLocalTask();
            if (localTask != null) {
               localTask.setFragment(NewLoaderListFragment.this);
            }
         }
         if (localTask == null) {
            loaderHelper.loadLocal(started, loaderCallbacks);
         } else {
            // Marks the local load as running so inLoadingLocal and checkListShown see it until
            // onPostLocalTask clears it.
            loaderHelper.loading = true;
            TaskExecutor.getInstance().execute(localTask);
         }
         checkListShown();
      }
   }

   /**
    * 在ViewPager中且页面状态标志均未设置时，只标记网络加载，不立即执行
    */
   public boolean markLoadNet() {
      // Defers the load only in a ViewPager when neither bit 8 nor bit 16 is set; checkListShown
      // then keeps progress visible.
      if (checkFlag(FLAG_IN_VIEW_PAGER) && !checkFlag(16) && !checkFlag(8)) {
         setFlag(FLAG_LOAD_NET_MARKED, true);
         return true;
      }
      return false;
   }

   /**
    * 触发网络加载数据
    */
   public void loadNet() {
      if(markLoadNet()) {
    	  return;
      }
      // A real load clears the mark, so checkListShown no longer treats it as pending.
      setFlag(FLAG_LOAD_NET_MARKED, false);
      if (!started) {
         pendingLoadNetTask = new Runnable() {

            @Override
            public void run() {
               loadNet();
            }
         };
         return;
      }
      // While loaderHelper.loadNet runs, loadOffset and loadPageIndex read as 0; the previous
      // values are restored afterwards, and onFinishLoadSuccess resets them only on success.
      int tmpLoadOffset = loadOffset;
      int tmpLoadPageIndex = loadPageIndex;
      loadOffset = 0;
      loadPageIndex = 0;
      loaderHelper.loadNet(started);
      loadOffset = tmpLoadOffset;
      loadPageIndex = tmpLoadPageIndex;
      checkListShown();
   }

   /**
    * 触发加载更多数据
    */
   public void loadMore() {
      // isEmpty的情况下不让加载更多
      if (isEmpty()) {
           return;
      }
      if (!started) {
         pendingLoadMoreTask = new Runnable() {

            @Override
            public void run() {
               loadMore();
            }
         };
         return;
      }

      // The forbid flag is checked only once started, so a queued more load still respects a later
      // forbidLoadMore.
      if (checkFlag(FLAG_NO_LOAD_MORE)) {
         return;
      }
      loaderHelper.loadMore(started);
      checkListShown();
   }

   protected void forbidLoadMore() {
      setFlag(FLAG_NO_LOAD_MORE, true);
   }

   protected boolean inLoadingLocal() {
      // True between a local task being executed and onPostLocalTask, or while LoaderHelper
      // reports loading.
      return loaderHelper != null && loaderHelper.loading;
   }

   protected boolean inLoadingNet() {
      // Based only on LoaderHelper's current loader id: 1002 for network and 1003 for more.
      return loaderHelper != null && loaderHelper.loaderId == 1002;
   }

   protected boolean inLoadingMore() {
      return loaderHelper != null && loaderHelper.loaderId == 1003;
   }
   
   protected boolean onTriggerAutoLoadMore() {
      return true;
   }

   protected boolean isLoadMoreFromScrolling() {
      return checkFlag(FLAG_LOAD_MORE_FROM_SCROLLING);
   }
   
	protected boolean onActionBarClick() {
		Logger.d(getLogTag(), "onActionBarClick");
		return false;
	}

	protected boolean onBackPressed() {
		Logger.d(getLogTag(), "onBackPressed");
		return false;
	}

	protected boolean onActivityResultEvent(int requestCode, int resultCode, Intent intent) {
		Logger.d(getLogTag(), "onActivityResultEvent requestCode:" + requestCode + ";resultCode:" + resultCode);
		return false;
	}

	public boolean onEvent(int eventType, IEventData data) {
		// Event type 1 goes to onBackPressed, 2 to onActionBarClick, and 6 to
		// onActivityResultEvent only when the data is ActivityResultEventData; everything else
		// returns false.
		switch (eventType) {
		case 1:
			return onBackPressed();
		case 2:
			return onActionBarClick();
		case 6:
			if (data instanceof ActivityResultEventData) {
				ActivityResultEventData resultData = (ActivityResultEventData) data;
				return onActivityResultEvent(resultData.getRequestCode(), resultData.getResultCode(),
						resultData.getIntent());
			}
			break;
		default:
			break;
		}
		return false;
	}

	public boolean isEventTarget(int eventType, IEventData data) {
		// Only a visible fragment whose user-visible hint is true receives events.
		return isVisible() && getUserVisibleHint();
	}

	/**
	 * The generic LoaderHelper callbacks are final no-ops; results arrive through onNetResponse
	 * and onError instead.
	 */
	@Deprecated
	public final Loader<D> onCreateLoader(int loaderId, Bundle args) {
		return null;
	}

	@Deprecated
	public final void onLoadFinished(Loader<D> loader, D object) {
	}

	@Deprecated
	public final void onLoaderReset(Loader<D> loader) {
	}

	/**
	 * 无网络时，网络加载和加载更多返回2，否则返回0
	 */
	public int onWillLoad(int id) {
		// For network (1002) and more (1003) loads, returns 2 when no network is available and 0
		// otherwise; every other id returns 0.
		switch (id) {
		case 1002:
		case 1003:
			if (!ActivityChecker.isNetworkAvailable(getActivity())) {
				return 2;
			}
			break;
		default:
			break;
		}
		return 0;
	}

	public void onLoadCancel(int id) {
	}

	public CursorLoader onCreateLocalLoader(Bundle args) {
		return null;
	}

	public void onLocalLoadFinished(Loader<Cursor> loader, Cursor data) {
	}

	public void onLocalLoaderReset(Loader<Cursor> loader) {
	}

	protected void onAfterLocalLoadFinished() {
	}

	public void onLocalLoadFinished(Object data) {
	}

	/**
	 * 本地加载任务完成后的回调
	 */
	void onPostLocalTask(Object data) {
		if (loaderHelper != null) {
			// Clears the loading state before checkListShown, so the progress view can give way to
			// the list or the empty view.
			loaderHelper.loading = false;
		}
		onLocalLoadFinished(data);
		checkListShown();
		onAfterLocalLoadFinished();
	}

	protected void doInResumed() {
	}

	public final boolean checkFlag(int flagType) {
		return FlagUtils.hasFlag(flags, flagType);
	}

	private void setFlag(int flagType, boolean value) {
		// onFlagChanged receives both the new and the old bit set plus the flag that was written,
		// even if the value did not change.
		int lastFlag = flags;
		flags = FlagUtils.setFlag(flags, flagType, value);
		onFlagChanged(flags, lastFlag, flagType);
	}

	protected void onFlagChanged(int flag, int lastFlag, int flagType) {
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		ThemeSettingsHelper themeSettingsHelper = getThemeSettingsHelper();
		// Theme callbacks are registered here, paired with the removal in onDestroyView.
		if (themeSettingsHelper != null && checkFlag(FLAG_THEME_ENABLED)) {
			themeSettingsHelper.addCallback(this);
		}
	}

	public boolean isEmpty() {
		ListAdapter adapter = getListAdapter();		
		// A missing adapter counts as empty, which also blocks loadMore.
		return null == adapter || adapter.isEmpty();
	}

	/**
	 * The data instance that will survive to new fragment instance during changing configuration. If it's not null, it
	 * will feed to this fragment again when onCreate.
	 */
	public Object onRetainCustomNonConfigurationInstance() {
		return null;
	}

	private Object cachedState;

	/**
	 * To receive data instance by {@link #onRetainCustomNonConfigurationInstance()}.
	 * 
	 * @return the data instance
	 */
	public final Object getLastCustomNonConfigurationInstance() {
		// One-shot: the first call returns the retained object and clears it, and later calls
		// return null; onActivityCreated also clears it.
		if (cachedState == null) {
			return null;
		}
		Object obj = cachedState;
		cachedState = null;
		return obj;
	}

	private boolean themeApplied;

	public final ThemeSettingsHelper getThemeSettingsHelper() {
		FragmentActivity activity = (FragmentActivity) getActivity();
		if (activity == null) {
			return null;
		}
		return activity.getThemeSettingsHelper();
	}

	public final void applyTheme(boolean isInitTheme) {
		// Without a view or a theme helper nothing happens; otherwise an onApplyTheme override
		// that skips super throws.
		View view = getView();
		if (view != null) {
			ThemeSettingsHelper themeSettingsHelper = getThemeSettingsHelper();
			if (themeSettingsHelper != null) {
				themeApplied = false;
				onApplyTheme(themeSettingsHelper, view);
				if (!themeApplied) {
					throw new IllegalStateException("should call super.onApplyTheme()");
				}
			}
		}
	}

	@Override
	public final Context getContext() {
		// Returns the host activity, which is null once the fragment is detached.
		return getActivity();
	}

	public final void onRetainCustomNonConfigurationInstance(Map<String, Object> cacheMap) {
		Object obj = onRetainCustomNonConfigurationInstance();
		String cacheMapKey = this.toString();
		// Stores an inner map under the toString key, holding the retained object under that same
		// key or empty when there is none; onCreate reads it through CacheStore.get.
		Map<String, Object> internalMap = new HashMap<String, Object>();
		if (obj != null) {
			internalMap.put(cacheMapKey, obj);
		}
		cacheMap.put(cacheMapKey, internalMap);
	}
	
	private String getLogTag() {
		return this.getClass().getSimpleName();
	}

	public void onNetResponse(boolean isRefresh, D data) {
		// A refresh result calls onNetLoadFinished and then updates visibility; a non-refresh
		// result only reaches onMoreLoadFinished.
		if (isRefresh) {
			onNetLoadFinished(isRefresh, data);
			// In local-task mode visibility is recomputed from state; otherwise the list is forced
			// visible unless the subclass opts out.
			if (checkFlag(FLAG_USE_LOCAL_TASK)) {
				checkListShown();
			} else if (!noNeedCheckListShowOnNetResponse()) {
				checkListShownInner(true);
			}
			return;
		}
		onMoreLoadFinished(isRefresh, data);
	}

	/**
	 * 部分loader不希望进行listShown check，则选择性进行覆盖(在onNetResponse中被调用)
	 */
	public boolean noNeedCheckListShowOnNetResponse() {
	       return false;
    }
	
	public void onError(boolean isRefresh, VolleyError error) {
	       // Both error paths pass null instead of data, and by default both show the same toast.
	       if (isRefresh) {
	           NewLoaderListFragment.this.onNetLoadFinishedErr(null);
	       } else {
	           onMoreLoadFinishedErr(null);
	       }
    }

	/**
	 * 加载网络数据失败直接进行提示
	 */
	public void onNetLoadFinishedErr(D object) {
		// Shows a string resource by numeric id as a short toast; getActivity may be null after
		// detach.
		ToastUtils.makeText(getActivity(), 2131230773, Toast.LENGTH_SHORT).show();
	}
	
	public void onMoreLoadFinishedErr(D object) {
		ToastUtils.makeText(getActivity(), 2131230773, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 子类继承定制该回调
	 */
	public void onNetLoadFinished(boolean isRefresh, D data) {}
	
	public void onMoreLoadFinished(boolean isRefresh, D data) {}
	
	/**
	 * 子类实现如何创建具体的request
	 */
    protected abstract BaseRequest<D> onCreateRequest(boolean isRefresh);

	public final BaseRequest<D> createRequest(boolean isRefresh) {
		// Tags an untagged request with this fragment, and logs the URL only for a non-null
		// request.
		BaseRequest<D> request = onCreateRequest(isRefresh);
		if (request != null) {
			Logger.d(getLogTag(), "createRequest:" + request.getUrl());
		}
		if (request != null && request.getTag() == null) {
			request.setTag(this);
		}
		return request;
	}
	
	protected void onFinishLoadSuccess(boolean isRefresh) {
		// Called by subclasses or helpers after success; a refresh returns paging to the first
		// page and a more load advances it by one page.
		if (isRefresh) {
			loadOffset = 0;
			loadPageIndex = 0;
		} else {
			loadOffset += pageSize;
			loadPageIndex++;
		}
	}
	
	protected void setScrollLoadMore(boolean scrollLoadMore) {
		// Acts only on an actual change. When enabling with a view present, it resets
		// lastVisibleEnd and replays onScroll with the current positions, so a list already
		// showing its last row loads more at once: first 0, last 14, count 15 gives 0 + 15 == 15.
		if (checkFlag(FLAG_SCROLL_LOAD_MORE) != scrollLoadMore) {
			setFlag(FLAG_SCROLL_LOAD_MORE, scrollLoadMore);
			if (scrollLoadMore && getView() != null) {
	               lastVisibleEnd = -1;
	               // 手动去触发一次
	               ListView listView = getListView();
	               if (listView != null) {
	            	  int total = listView.getCount();
	            	  int firstVisibleItem = listView.getFirstVisiblePosition();
					  int visibleItem = listView.getLastVisiblePosition() - firstVisibleItem + 1;
				      if( total > 0 && visibleItem > 0) {
			            this.onScroll(listView, firstVisibleItem, visibleItem, total);
				      }
	               }
			}
		}
	}
	
	protected boolean isForbidLordMore() {
	       // Reports whether forbidLoadMore has been called; nothing here clears that flag.
	       return checkFlag(FLAG_NO_LOAD_MORE);
    }
}
