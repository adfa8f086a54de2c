/*
 * These are the static bodies behind a full-screen picture viewer fragment: lifecycle, menu,
 * click, paging and image handlers that take the fragment as their first argument and read or
 * write its fields directly. onCreateBody reads the launch arguments. It then either binds a photo
 * list passed in by the caller or starts a loader, whose result reaches onLoadFinishedBody and
 * then applyPhotoSetBody. applyPhotoSetBody refills mPhotos and mPicShows and refreshes the
 * adapter, doc fields and options menu. The pager's page, scroll and click callbacks use those
 * lists and mIsFullScreen to toggle bars, load GIFs or panoramas and save images. Each access$
 * method builds a JoinPoint and runs its target through MethodTimeAspect's around advice.
 */
package com.netease.nr.biz.pics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.framework.change.ChangeManager;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.newarch.ad.AdActions;
import com.netease.newsreader.newarch.ad.AdManager;
import com.netease.newsreader.newarch.ad.AdUpdateNotifier;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.glide.RequestManagerProvider;
import com.netease.newsreader.newarch.news.list.pics.PicIdUtils;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.adapter.PicPagerAdapter;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.base.res.ResStringManager;
import com.netease.nr.base.res.ResourceHelper;
import com.netease.nr.base.view.MenuIconHelper;
import com.netease.nr.biz.city.CityChangeListener;
import com.netease.nr.biz.collect.manager.CollectManager;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.data.DataUtils;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentHelper;
import com.netease.util.sysinfo.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.d;

/**
 * 图集全屏浏览页
 */
public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SlideListener, AdUpdateNotifier.AdUpdateListener, SimpleDialogListener,
        ResourceHelper.Callback, CollectManager.CollectListener, HackyViewPager.OnScrollChangedListener,
        HackyViewPager.OnSwipeOutListener, SnsSelectFragment.ShareDataProvider, CommentBar.CommentBarListener,
        FragmentHelper.Callback, d.d {
    /**
     * Static parts handed to Factory.makeJP by the access$ methods below, one per wrapped call, so
     * each JoinPoint records which call it stands for.
     */
    private static JoinPoint.StaticPart auxiliaryJoinPoint;
    private static JoinPoint.StaticPart secondaryJoinPoint;
    private static JoinPoint.StaticPart showImageFileJoinPoint;
    private static JoinPoint.StaticPart resetGifViewJoinPoint;
    private static JoinPoint.StaticPart loadImageJoinPoint;
    private static JoinPoint.StaticPart applyPhotoSetJoinPoint;
    private static JoinPoint.StaticPart prepareMenuItemsJoinPoint;
    private String mPageType;
    private PicPagerAdapter mAdapter;
    private HackyViewPager mViewPager;
    private LayoutInflater mInflater;
    private CommentBar mCommentHelper;
    /**
     * Flipped by taps in photo set mode; while true, page selection shows the full-screen view and
     * hides the comment bar.
     */
    private boolean mIsFullScreen;
    /**
     * Photo list passed in under "from_newspage"; outside photo set mode it is bound directly
     * instead of loading.
     */
    private List<Map<String, Object>> mDataList;
    private int mCurrentPosition;
    /**
     * Defaults to true when the argument is absent; when true, onLoadFinishedBody calls
     * requestRelative.
     */
    private boolean mHasRelative;
    private AdItemBean mAdItem;
    private String mAdId;
    private String mAdKey;
    /**
     * Width and height are both set from the same getMaxDisplaySize value, so the limit is square.
     */
    private int mMaxImageWidth;
    private int mMaxImageHeight;
    private int mCurrentPage;
    private RelativeLayout mBottomBar;
    private int mActionBarHeight;
    private int mLastPosition;
    private Object mExtraObject;
    private int mPhotoCount;
    /**
     * Time of the last accepted save click, used for the 2000 ms debounce in onClickBody.
     */
    private long mStartTime;
    private String mInnerAdUrl;
    private long mPhotoSetId;
    /**
     * Final list refilled in place by applyPhotoSetBody; click handlers bounds-check pager
     * positions against it, because the pager can have pages past its end.
     */
    private final List<PicSetBean.PhotosBean> mPhotos = new ArrayList<PicSetBean.PhotosBean>();
    private final List<PicShowBean> mPicShows = new ArrayList<PicShowBean>();
    private PicSetBean mPicSet;
    /**
     * Built as channel + "|" + setid, e.g. "photo|123"; a missing part becomes the text "null". It
     * is turned into the comment doc id in onViewCreatedBody.
     */
    private String mPicSetKey;
    private String mChannel;
    private String mSetId;
    private String mCoverUrl;
    private String mSetName;
    /**
     * Stays at its prior value, 0 on a fresh instance, when "pastenum" is missing or not a number.
     */
    private int mPasteNum;
    /**
     * Photo count as text; replaced with the size of mPhotos when it is empty or "0".
     */
    private String mImgSum;
    private String mBoardId;
    private String mPostId;
    private String mSetUrl;
    private String mReadDocId;

    /**
     * 根据当前页的类型切换顶部和底部bar
     */
    static final void onPageSelectedBody(PicShowFragment fragment, int position, JoinPoint point) {
        // A destroyed view has nothing to update, so page selection is ignored.
        View rootView = fragment.getView();
        if (rootView == null) {
            return;
        }
        // The page type chosen by the adapter decides the whole branch below; types 3 and 1 share
        // one path.
        int pageType = fragment.mAdapter.getPageType(position);
        View normalView = rootView.findViewById(2131690845);
        View fullScreenView = rootView.findViewById(2131690853);
        // 类型3为广告页
        if (pageType == 3) {
            AdActions.reportShow(fragment.mAdItem);
        }
        // On other pages in photo set mode, exactly one of the normal and full-screen views is
        // visible, following mIsFullScreen. Outside photo set mode these pages change nothing
        // here.
        if (pageType != 3 && pageType != 1) {
            if (fragment.isPhotoSetMode()) {
                normalView.setVisibility(fragment.mIsFullScreen ? View.GONE : View.VISIBLE);
                fullScreenView.setVisibility(fragment.mIsFullScreen ? View.VISIBLE : View.GONE);
                final ActionBar bar = fragment.getActionBar();
                if (bar != null) {
                    bar.setTitle(null);
                }
                // Re-runs onPrepareOptionsMenuBody so the more item's visibility matches the newly
                // selected page type.
                fragment.getActivity().supportInvalidateOptionsMenu();
                if (fragment.mCommentHelper != null && fragment.isPhotoSetMode()) {
                    fragment.mCommentHelper.setBarVisible(!fragment.mIsFullScreen);
                }
            }
        } else {
            // Types 3 and 1 hide both bar views and the comment bar. The pic set tracking event
            // fires on every selection of such a page, but only when both setId and channel are
            // known.
            normalView.setVisibility(View.GONE);
            fullScreenView.setVisibility(View.GONE);
            fragment.getActivity().supportInvalidateOptionsMenu();
            if (!TextUtils.isEmpty(fragment.mSetId) && !TextUtils.isEmpty(fragment.mChannel)) {
                GalaxyEvents.trackPicSet(PicIdUtils.buildId(fragment.mChannel, fragment.mSetId));
            }
            if (fragment.mCommentHelper != null) {
                fragment.mCommentHelper.setBarVisible(false);
            }
        }
    }

    static final void setMenuTitleBody(PicShowFragment fragment, Context context, MenuItem menuItem, int resId,
            JoinPoint point) {
        // Any exception from the custom string lookup, not only a missing entry, triggers the
        // fallback title.
        try {
            menuItem.setTitle(ResStringManager.getInstance().getString(context, resId));
        } catch (Exception e) {
            // 取不到定制文案时使用默认文案
            menuItem.setTitle(context.getString(resId));
        }
    }

    static final void onCreateBody(PicShowFragment fragment, Bundle savedInstanceState, JoinPoint point) {
        // The superclass onCreate runs before any window or argument setup.
        fragment.super$onCreate(savedInstanceState);
        fragment.setHasOptionsMenu(true);
        ((FragmentActivity) fragment.getActivity()).prepareWindow();
        fragment.initStatusBar();
        fragment.initTheme();
        ((FragmentActivity) fragment.getActivity()).setWindowBackground(android.R.color.black);
        fragment.mMaxImageWidth = SystemUtils.getMaxDisplaySize();
        fragment.mMaxImageHeight = SystemUtils.getMaxDisplaySize();
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            fragment.mChannel = arguments.getString("channel");
            fragment.mSetId = arguments.getString("setid");
            // The key is derived before the cover and list are read, so it exists even if later
            // arguments are missing.
            fragment.mPicSetKey = fragment.mChannel + "|" + fragment.mSetId;
            fragment.mCoverUrl = arguments.getString("clientcover");
            fragment.mImgSum = arguments.getString("imgsum");
            fragment.mInnerAdUrl = arguments.getString("inner_ad_url");
            try {
                // Integer.valueOf throws on null or non-numeric text; the exception is swallowed.
                fragment.mPasteNum = Integer.valueOf(arguments.getString("pastenum"));
            } catch (Exception e) {
                // 参数缺失或格式不对时保留默认值
            }
            fragment.mBoardId = arguments.getString("boardid");
            fragment.mPostId = arguments.getString("postid");
            fragment.mReadDocId = arguments.getString("read_docid");
            if (arguments.getBoolean("real_photoset", false)) {
                // If "clientcover" is absent, this yields "null?from=real_photoset", which
                // contains "null", so applyPhotoSetBody later swaps in the set's own cover.
                fragment.mCoverUrl = fragment.mCoverUrl + "?from=real_photoset";
            }
            fragment.mDataList = (List<Map<String, Object>>) arguments.getSerializable("from_newspage");
            // A missing flag means related content is requested.
            fragment.mHasRelative = arguments.getBoolean("have_relative", true);
            if (!TextUtils.isEmpty(fragment.mSetId) && !TextUtils.isEmpty(fragment.mChannel)) {
                GalaxyEvents.trackPicSetOpen();
            }
            fragment.mPageType = arguments.getString("para_open_type");
        }
        // Outside photo set mode the page shows the caller's list at once, sets result -1
        // (RESULT_OK) and hides the action bar. In photo set mode the data arrives later via
        // startLoad and onLoadFinishedBody.
        if (!fragment.isPhotoSetMode()) {
            // 由外部传入的图片列表直接展示
            fragment.bindPhotoList(fragment.mDataList);
            fragment.showContent();
            fragment.getActivity().setResult(-1);
            final ActionBar bar = fragment.getActionBar();
            if (bar != null) {
                bar.hide();
            }
        } else {
            fragment.startLoad();
        }
        // Ad updates are registered only when both id and key are non-empty and an AdManager
        // exists; the fragment itself becomes the update listener.
        fragment.mAdId = fragment.getAdId();
        fragment.mAdKey = fragment.getAdKey();
        if (!TextUtils.isEmpty(fragment.mAdId) && !TextUtils.isEmpty(fragment.mAdKey)) {
            AdManager adManager = BaseApplication.getInstance().getAdManager();
            if (adManager != null) {
                ChangeManager.getInstance().register(fragment.mAdId, fragment.mAdKey, new CityChangeListener());
                adManager.addUpdateListener(fragment.mAdId, fragment.mAdKey, fragment);
            }
        }
        fragment.prepareExtras();
        // Read after the arguments are read but before initPageState, which runs last.
        fragment.mActionBarHeight = (int) fragment.getResources().getDimension(2131362181);
        fragment.initPageState();
    }

    static final void onLoadFinishedBody(PicShowFragment fragment, Loader loader, Map data, JoinPoint point) {
        // The superclass gets the loader result first.
        fragment.super$onDataLoaded(loader, data);
        // The null second element means mPicShows ends up empty after a load.
        fragment.applyPhotoSet(new Pair<PicSetBean, List<PicShowBean>>((PicSetBean) DataUtils.getResult(data), null),
                false);
        // Bound with mPicSet just assigned by applyPhotoSet, so it sees the loaded set.
        fragment.bindPicSet(fragment.mPicSet);
        if (fragment.mHasRelative) {
            fragment.requestRelative();
        }
        fragment.onPicSetLoaded();
    }

    /**
     * 滑动时重设非当前页图片, 使其恢复原始缩放
     */
    static final void onScrollChangedBody(PicShowFragment fragment, ViewPager pager, int left, int top, int oldLeft,
            int oldTop, JoinPoint point) {
        // Looks for the child whose left edge equals the new scroll position, i.e. the page
        // aligned exactly with the viewport, scanning from the last child.
        int currentIndex = -1;
        for (int i = pager.getChildCount() - 1; i >= 0; i--) {
            if (pager.getChildAt(i).getLeft() == left) {
                currentIndex = i;
                break;
            }
        }
        // While the pager is between pages no child is aligned, so nothing is reset until it
        // settles.
        if (currentIndex < 0) {
            return;
        }
        // Example: children at left 0, 1080 and 2160 with left = 1080 give currentIndex 1, so
        // children 0 and 2 have their PhotoView drawable re-applied.
        for (int i = pager.getChildCount() - 1; i >= 0; i--) {
            if (currentIndex != i) {
                PhotoView photoView = (PhotoView) pager.getChildAt(i).findViewById(2131690391);
                if (photoView != null) {
                    photoView.setImageDrawable(photoView.getDrawable());
                }
            }
        }
    }

    /**
     * The animate flag is boxed with Conversions.booleanObject both for the JoinPoint and for the
     * closure's arguments. The closure then runs applyPhotoSetBody inside MethodTimeAspect's
     * around advice.
     */
    static void access$7200(PicShowFragment fragment, Pair data, boolean animate) {
        try {
            JoinPoint point = Factory.makeJP(applyPhotoSetJoinPoint, null, null,
                    new Object[]{fragment, data, Conversions.booleanObject(animate)});
            MethodTimeAspect.aspectOf().around(new ApplyPhotoSetClosure(
                    new Object[]{fragment, data, Conversions.booleanObject(animate), point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the body is passed through rethrow$ and thrown
            // again.
            throw rethrow$(throwable);
        }
    }

    static final void applyPhotoSetBody(PicShowFragment fragment, Pair data, boolean animate, JoinPoint point) {
        // A null Pair is treated as an empty set: mPicSet becomes null and mPhotos ends up empty.
        final PicSetBean set = data != null ? (PicSetBean) data.first : null;
        final List<PicShowBean> shows = data != null ? (List<PicShowBean>) data.second : null;
        fragment.mPicSet = set;
        final List<PicSetBean.PhotosBean> photos = set != null ? set.getPhotos() : null;
        // mPhotos and mPicSet are replaced before the context check, so they change even when the
        // method returns early below.
        fragment.mPhotos.clear();
        if (photos != null) {
            fragment.mPhotos.addAll(photos);
        }
        // Only when the context check fails and the call animates does this refresh load state
        // and stop. mPicShows, mImgSum and the doc fields then keep their previous values.
        // onLoadFinishedBody passes animate=false, so its call never stops here.
        if (!ActivityChecker.check(fragment.getContext()) && animate) {
            fragment.updateLoadState();
            return;
        }
        fragment.mPicShows.clear();
        // A null or empty show list leaves mPicShows empty.
        if (shows != null && !shows.isEmpty()) {
            fragment.mPicShows.addAll(shows);
        }
        // Example: mImgSum "0" with 12 photos becomes "12"; a non-zero count from the arguments is
        // kept even if it differs from the photo count.
        if (TextUtils.isEmpty(fragment.mImgSum) || fragment.mImgSum.equals("0")) {
            fragment.mImgSum = String.valueOf(fragment.mPhotos.size());
        }
        // No page counts as current until the pager reports one again.
        fragment.mCurrentPosition = -1;
        if (fragment.mAdapter != null) {
            // The adapter may not exist yet if the data arrives before the view is created.
            fragment.mAdapter.notifyDataSetChanged();
        }

        fragment.updateLoadState();

        // Doc fields taken from the arguments are overwritten by the set's values; a null set
        // blanks them to "".
        fragment.mBoardId = (set == null) ? "" : set.getBoardid();
        fragment.mPostId = (set == null) ? "" : set.getPostid();
        fragment.mSetName = (set == null) ? "" : set.getSetname();
        fragment.mSetUrl = (set == null) ? "" : set.getUrl();

        // 封面地址缺失时使用图集中的封面
        if (TextUtils.isEmpty(fragment.mCoverUrl) || fragment.mCoverUrl.contains("null")) {
            fragment.mCoverUrl = (set == null) ? "" : set.getCover();
        }
        // The comment bar gets the new board and post ids so comments target this set.
        if (fragment.mCommentHelper != null) {
            fragment.mCommentHelper.setDocInfo(fragment.mBoardId, fragment.mPostId);
        }
        // The menu is rebuilt so the related item's visibility uses the new mBoardId.
        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    static void access$7300(PicShowFragment fragment, Menu menu) {
        try {
            // The same JoinPoint-and-closure wrapping as the other access$ methods, here around
            // prepareMenuItems.
            JoinPoint point = Factory.makeJP(prepareMenuItemsJoinPoint, null, null, fragment, menu);
            MethodTimeAspect.aspectOf().around(new PrepareMenuItemsClosure(new Object[]{fragment, menu, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCreateOptionsMenuBody(final PicShowFragment fragment, Menu menu, MenuInflater inflater,
            JoinPoint point) {
        // Outside photo set mode no menu is inflated, so the menu stays empty.
        if (!fragment.isPhotoSetMode()) {
            return;
        }
        inflater.inflate(2131755019, menu);
        MenuItem relativeItem = menu.findItem(2131692992);
        if (relativeItem != null) {
            // The related item gets a custom ImageView with the same id; its clicks go to the
            // fragment's onClick rather than to onOptionsItemSelected.
            MenuItemCompat.setActionProvider(relativeItem, new ActionProvider(fragment.getActivity()) {
                @Override
                public View onCreateActionView() {
                    ImageView actionView = new ImageView(getContext());
                    actionView.setId(2131692992);
                    actionView.setOnClickListener(fragment);
                    return actionView;
                }
            });
        }
        MenuItem moreItem = menu.findItem(2131692993);
        if (moreItem != null) {
            // The title is read once here and reused as the sub-menu header each time it opens.
            final CharSequence title = moreItem.getTitle();
            MenuItemCompat.setActionProvider(moreItem, new ActionProvider(fragment.getActivity()) {
                @Override
                public View onCreateActionView() {
                    return null;
                }

                @Override
                public boolean hasSubMenu() {
                    return true;
                }

                @Override
                public void onPrepareSubMenu(SubMenu subMenu) {
                    // Clearing first keeps the sub-menu from gaining duplicate items when it is
                    // opened again.
                    subMenu.clear();
                    subMenu.setHeaderTitle(title);
                    new MenuInflater(getContext()).inflate(2131755020, subMenu);
                }
            });
        }
    }

    static final void onPrepareOptionsMenuBody(PicShowFragment fragment, Menu menu, JoinPoint point) {
        fragment.super$onPrepareOptionsMenu(menu);
        // The icon is set on every prepare, before visibility is decided.
        MenuIconHelper.setIcon(fragment.getActivity(), fragment.getThemeConfig(), menu, 2131692993, 2130839130);
        // The menu group shows only once the pager exists and the adapter has items; otherwise the
        // whole group is hidden below.
        if (fragment.mViewPager != null && fragment.mAdapter != null && !fragment.mAdapter.isEmpty()) {
            menu.setGroupVisible(2131692991, true);
            MenuItem relativeItem = menu.findItem(2131692992);
            if (relativeItem != null) {
                // The related item needs a board id and an open type other than "type_photo_set".
                relativeItem.setVisible(!TextUtils.isEmpty(fragment.mBoardId)
                        && !"type_photo_set".equals(fragment.mPageType));
            }
            MenuItem moreItem = menu.findItem(2131692993);
            if (moreItem != null) {
                int pageType = fragment.mAdapter.getPageType(fragment.mViewPager.getCurrentItem());
                // Hidden on page types 3 and 1, the same types for which onPageSelectedBody hides
                // the bars.
                moreItem.setVisible(pageType != 3 && pageType != 1);
            }
            fragment.prepareMenuItems(menu);
            // Returning here keeps the group from being hidden by the line below.
            return;
        }
        menu.setGroupVisible(2131692991, false);
    }

    static final void onViewTapBody(PicShowFragment fragment, View view, float x, float y, JoinPoint point) {
        // PhotoView taps go through the same id switch as ordinary clicks.
        fragment.onClick(view);
    }

    static final void onViewCreatedBody(PicShowFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint point) {
        fragment.super$onViewCreated(view, savedInstanceState);
        fragment.mInflater = LayoutInflater.from(fragment.getActivity());
        ((ImageView) view.findViewById(2131689695)).setOnClickListener(fragment);
        ViewGroup commentContainer = (ViewGroup) view.findViewById(2131690031);
        // The comment bar's doc id comes from mPicSetKey, so onCreateBody must have set the key
        // before this runs.
        fragment.mCommentHelper = new CommentBar((FragmentActivity) fragment.getActivity(), commentContainer, 0, 5,
                "\u56fe\u96c6");
        fragment.mCommentHelper.setListener(fragment);
        fragment.mCommentHelper.setDocId(PicSetIds.toCommentId(fragment.mPicSetKey));
        if (!fragment.isPhotoSetMode()) {
            // Outside photo set mode the comment bar starts hidden.
            fragment.mCommentHelper.setBarVisible(false);
        }
        fragment.mViewPager = (HackyViewPager) view.findViewById(2131690392);
        // mAdapter is read here and in getCount below, so it must exist before the view is
        // created.
        fragment.mViewPager.setAdapter(fragment.mAdapter);
        fragment.mViewPager.setOnScrollChangedListener(fragment);
        fragment.mViewPager.setOnSwipeOutListener(fragment);
        fragment.mViewPager.setOnPageChangeListener(fragment);
        fragment.mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the pager and its pages handle every touch as usual.
                return false;
            }
        });
        int index = 0;
        if (fragment.getArguments() != null) {
            // getInt returns 0 when the key is absent, so the first page is the default.
            index = fragment.getArguments().getInt("picset_index");
        }
        // The index is clamped to the last page: with 5 pages an index of 9 opens item 4.
        fragment.mViewPager.setCurrentItem(Math.min(fragment.mAdapter.getCount() - 1, index));
        fragment.getActivity().supportInvalidateOptionsMenu();
        // Ad view state is refreshed after the pager and menu are set up.
        fragment.updateAdView();
    }

    static void access$7400(PicShowFragment fragment, View pageView, ImageView view, File file) {
        try {
            JoinPoint point = Factory.makeJP(showImageFileJoinPoint, null, null,
                    new Object[]{fragment, pageView, view, file});
            MethodTimeAspect.aspectOf().around(new ShowImageFileClosure(
                    new Object[]{fragment, pageView, view, file, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void showImageFileBody(PicShowFragment fragment, View pageView, ImageView view, File tag,
            JoinPoint point) {
        // A missing page view leaves the image view untouched.
        if (pageView == null) {
            return;
        }
        // A null file hides the image view. Otherwise it is shown and the file is loaded through
        // the fragment's request manager.
        view.setVisibility((tag != null) ? View.VISIBLE : View.GONE);
        if (tag != null) {
            RequestManagerProvider.load(fragment.getRequestManager(), view, tag);
        }
    }

    static final void onClickBody(PicShowFragment fragment, final View v, JoinPoint point) {
        // 检查页面是否已经被销毁, 防止GIF动态加载发生崩溃
        if (fragment.getView() == null) {
            return;
        }
        switch (v.getId()) {
            // Taps on the image or its page start here.
            case 2131689521:
            case 2131690391:
                if (fragment.mAdapter != null) {
                    ViewGroup pageView = (ViewGroup) v.getParent();
                    if (pageView == null) {
                        return;
                    }
                    // A String under tag key -1 marks a GIF still to be loaded; a tap loads it in
                    // full.
                    Object urlTag = v.getTag(-1);
                    if (urlTag != null && urlTag instanceof String) {
                        fragment.loadPicture((String) urlTag, (ImageView) v, true, pageView, "gif_full");
                    } else if (fragment.isPhotoSetMode()) {
                        if (!fragment.mIsFullScreen && fragment.mCommentHelper != null
                                && fragment.mCommentHelper.isEditing() && fragment.mCommentHelper.isInputVisible()) {
                            fragment.mCommentHelper.hideInput();
                        } else {
                            fragment.mIsFullScreen = !fragment.mIsFullScreen;
                            if (fragment.mIsFullScreen) {
                                fragment.hideBars();
                            } else {
                                fragment.showBars();
                            }
                        }
                    } else {
                        // Outside photo set mode a plain image tap closes the page.
                        fragment.exitPage();
                    }
                }
                break;
            case 2131689695:
                long currentTime = System.currentTimeMillis();
                // 防抖
                if (currentTime - fragment.mStartTime >= 2000) {
                    fragment.mStartTime = currentTime;
                    int picPosition = fragment.mViewPager.getCurrentItem();
                    // Pager positions past the photo list have nothing to save.
                    if (picPosition < 0 || picPosition >= fragment.mPhotos.size()) {
                        return;
                    }
                    // The ".gif" suffix check is case-sensitive; any other url, including ".GIF",
                    // goes to saveImage.
                    if (fragment.mPhotos.get(picPosition).getImgurl() != null
                            && fragment.mPhotos.get(picPosition).getImgurl().endsWith(".gif")) {
                        fragment.saveGif();
                    } else {
                        fragment.saveImage();
                    }
                }

                break;
            case 2131690573:
                // The page position is carried in the view's plain tag; a missing or non-Integer
                // tag gives -1 and is rejected.
                Object positionTag = v.getTag();
                int position = -1;
                if (positionTag != null && positionTag instanceof Integer) {
                    position = (Integer) positionTag;
                }
                if (position < 0 || position >= fragment.mPhotos.size()) {
                    return;
                }
                ViewGroup currenView = (ViewGroup) v.getParent();
                if (currenView == null) {
                    return;
                }
                PicSetBean.PhotosBean photosBean = fragment.mPhotos.get(position);
                // Normal photos load a GIF snapshot into the page's image view, tagged with the
                // position. Panoramas instead use the ImageHolder stored under a tag key.
                if (!fragment.isPanorama(position)) {
                    ImageView imageView = (ImageView) currenView.findViewById(2131690391);
                    if (imageView == null) {
                        return;
                    }
                    imageView.setTag(position);
                    fragment.loadPicture(photosBean.getImgurl(), imageView, true, currenView, "gif_snapshot");
                } else {
                    ImageHolder holder = (ImageHolder) v.getTag(2131689521);
                    fragment.showPanorama(photosBean.getPanoImgurl(), holder, true, true);
                }
                break;
            case 2131690840:
                // Ad clicks are handed to AdActions along with the current ad item.
                AdActions.handleClick(fragment.getActivity(), fragment.mAdItem);
                break;
            default:
                break;
        }
    }

    static final void fadeInDrawableBody(PicShowFragment fragment, ImageView view, Drawable drawable, int duration,
            JoinPoint point) {
        // Null view or drawable leaves the view unchanged.
        if (view == null || drawable == null) {
            return;
        }
        // The image fades from transparent to the drawable over duration milliseconds.
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{new ColorDrawable(fragment.getResources()
                .getColor(android.R.color.transparent)), drawable});
        view.setImageDrawable(td);
        td.startTransition(duration);

    }

    static void access$7500(PicShowFragment fragment, ImageView currentImage, String tag) {
        try {
            // The same wrapping as the other access$ methods, here around resetGifViewBody.
            JoinPoint point = Factory.makeJP(resetGifViewJoinPoint, null, null,
                    new Object[]{fragment, currentImage, tag});
            MethodTimeAspect.aspectOf().around(new ResetGifViewClosure(
                    new Object[]{fragment, currentImage, tag, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * 重置Gif动画View相关
     */
    static final void resetGifViewBody(PicShowFragment fragment, ImageView currentImage, String tag,
            JoinPoint point) {
        // Only the page's main image view, inside a parent that has a progress bar, is reset;
        // anything else returns silently.
        if (currentImage == null || currentImage.getId() != 2131690391) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentImage.getParent();
        if (parent == null) {
            return;
        }
        LoadGifProgressBar progress = (LoadGifProgressBar) parent.findViewById(2131690843);
        if (progress == null) {
            return;
        }
        // "gif_full" hides the progress and shows the image. Any other tag, such as
        // "gif_snapshot", shows the snapshot view and hides the image and the view whose click
        // loads the GIF.
        final boolean isFull = "gif_full".equals(tag);
        if (isFull) {
            progress.hideProgress();
            currentImage.setVisibility(View.VISIBLE);
        } else {
            View snapshot = parent.findViewById(2131690570);
            if (snapshot != null) {
                snapshot.setVisibility(View.VISIBLE);
            }
            View btnMenu = parent.findViewById(2131690573);
            if (btnMenu != null) {
                btnMenu.setVisibility(View.GONE);
            }
            currentImage.setVisibility(View.GONE);
        }
    }

    static void access$7600(PicShowFragment fragment, ImageView view, String url, boolean animate, String tag) {
        try {
            // The same wrapping as the other access$ methods, with animate boxed as in
            // access$7200.
            JoinPoint point = Factory.makeJP(loadImageJoinPoint, null, null,
                    new Object[]{fragment, view, url, Conversions.booleanObject(animate), tag});
            MethodTimeAspect.aspectOf().around(new LoadImageClosure(
                    new Object[]{fragment, view, url, Conversions.booleanObject(animate), tag, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }
}
