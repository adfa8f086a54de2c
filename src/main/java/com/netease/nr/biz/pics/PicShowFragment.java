/*
 * Shows pictures full screen in a ViewPager: either a photo set fetched by channel and set id, or
 * a list of picture maps handed in under "from_newspage". An optional ad page and a related-sets
 * page can follow the photos. Most members come in pairs. A wrapper builds an AspectJ JoinPoint
 * from a static descriptor and passes an AroundClosure to MethodTimeAspect.aroundNr, and the
 * closure's run calls a static body that takes the fragment as its first argument. onCreate reads
 * the arguments, fills photos or starts the load, and builds the adapter, which onViewCreated then
 * attaches to the pager. A finished load flows through applyPhotoSet, bindPicSet and the related,
 * ad and comment-count requests, whose answers refill photos, picShows and adItem, the state the
 * adapter counts its pages from.
 */
package com.netease.nr.biz.pics;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.Loader;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.framework.change.ChangeManager;
import com.netease.newsreader.framework.log.Logger;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.ResponseListener;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.framework.util.DataUtils;
import com.netease.newsreader.newarch.ad.AdActions;
import com.netease.newsreader.newarch.ad.AdConstants;
import com.netease.newsreader.newarch.ad.AdController;
import com.netease.newsreader.newarch.ad.AdManager;
import com.netease.newsreader.newarch.base.dialog.progress.NRProgressDialog;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.galaxy.util.DurationCell;
import com.netease.newsreader.newarch.glide.GlideCacheUtils;
import com.netease.newsreader.newarch.glide.ImageRequest;
import com.netease.newsreader.newarch.glide.RequestManagerProvider;
import com.netease.newsreader.newarch.news.list.pics.PicIdUtils;
import com.netease.newsreader.newarch.request.CommonRequest;
import com.netease.newsreader.newarch.util.FloatUtils;
import com.netease.newsreader.newarch.utils.ImageUrlUtils;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.adapter.PicPagerAdapter;
import com.netease.nr.base.common.ReadRecorder;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.base.fragment.FragmentAnimHelper;
import com.netease.nr.base.fragment.ListDialogFragment;
import com.netease.nr.base.read.ReadStateHelper;
import com.netease.nr.base.request.RequestUrlFactory;
import com.netease.nr.base.res.ResStringManager;
import com.netease.nr.base.task.ShareResultManager;
import com.netease.nr.base.util.HashUtils;
import com.netease.nr.base.view.MenuIconHelper;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.city.CityChangeListener;
import com.netease.nr.biz.collect.mvp.CollectContract;
import com.netease.nr.biz.collect.mvp.CollectPresenterImpl;
import com.netease.nr.biz.comment.common.CommentFragmentFactory;
import com.netease.nr.biz.fb.ReportFragment;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.nr.biz.pc.score.ScoreManager;
import com.netease.nr.biz.pics.bean.ImageSizeSpec;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.publish.SnsPublishFragment;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.sns.util.SnsIdentityUtil;
import com.netease.nr.biz.sns.util.builder.share.SnsShareBundleBuilder;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.nr.biz.tie.comment.common.CommentCountUtils;
import com.netease.nr.biz.tie.comment.common.CommentStatusUtils;
import com.netease.nr.biz.tie.commentbean.CommentCountResultBean;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.collection.MapReader;
import com.netease.util.common.ArgumentUtil;
import com.netease.util.fragment.DialogFragment;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentArgs;
import com.netease.util.fragment.FragmentCallbacks;
import com.netease.util.fragment.FragmentIntentUtils;
import com.netease.util.fragment.LoaderTask;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.permission.annotation.DeniedPermission;
import com.netease.util.permission.annotation.GrantedPermission;
import com.netease.util.sysinfo.FragmentDialogUtil;
import com.netease.util.sysinfo.SystemUtils;
import com.netease.util.theme.ThemeSettingsHelper;
import com.netease.util.time.UrlHelper;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifDrawable;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SlideListener, AdController.AdUpdateListener, SimpleDialogListener,
        ShareResultManager.Callback, CollectContract.CollectView, HackyViewPager.OnScrollChangedListener,
        HackyViewPager.OnSwipeOutListener, SnsSelectFragment.OnSnsSelectListener, CommentBar.Callback,
        FragmentCallbacks.Listener, PhotoViewAttacher.OnPhotoTapListener {
    /**
     * Static join point descriptors, one per wrapped method or accessor, filled in by
     * initJoinPoints when the class loads. A wrapper hands its descriptor to Factory.makeJP.
     * Several wrappers reuse a descriptor named after a different method: hideBars uses
     * enterFullscreenJoinPoint, reportEvent uses showCommentJoinPoint and getScaleValue uses
     * getReadProgressJoinPoint.
     */
    private static StaticPart getNTESUrlTagJoinPoint;
    private static StaticPart showCommentJoinPoint;
    private static StaticPart onEventJoinPoint;
    private static StaticPart onBackPressedJoinPoint;
    private static StaticPart buildSnsArgsJoinPoint;
    private static StaticPart getShareHtmlJoinPoint;
    private static StaticPart onDestroyViewJoinPoint;
    private static StaticPart doPicShowEndEventJoinPoint;
    private static StaticPart onDestroyJoinPoint;
    private static StaticPart getAdCategoryStrJoinPoint;
    private static StaticPart getAdLocationStrJoinPoint;
    private static StaticPart initAdapterJoinPoint;
    private static StaticPart downPanoPicJoinPoint;
    private static StaticPart onPanoPicDownloadFinishedJoinPoint;
    private static StaticPart stopPanoTrackingJoinPoint;
    private static StaticPart setBottomShadowVisibleJoinPoint;
    private static StaticPart setAdViewJoinPoint;
    private static StaticPart onAdImageDownLoadFinishedJoinPoint;
    private static StaticPart setImageViewJoinPoint;
    private static StaticPart setImageJoinPoint;
    private static StaticPart setImageDrawableWithFadeTimeJoinPoint;
    private static StaticPart haveRelativePicSetsJoinPoint;
    private static StaticPart isPanoramaPicPositionJoinPoint;
    private static StaticPart isPanoramaPicBeanJoinPoint;
    private static StaticPart onPhotoTapJoinPoint;
    private static StaticPart goToPhotoSetJoinPoint;
    private static StaticPart openBigImgUrlJoinPoint;
    private static StaticPart openBigImgListJoinPoint;
    private static StaticPart getReadProgressJoinPoint;
    private static StaticPart getLayoutIdJoinPoint;
    private static StaticPart onCreateJoinPoint;
    private static StaticPart doPicShowStartEventJoinPoint;
    private static StaticPart getPathHistoryInfoJoinPoint;
    private static StaticPart onCreateLocalTaskJoinPoint;
    private static StaticPart onCreateNetLoaderJoinPoint;
    private static StaticPart onAdUpdateJoinPoint;
    private static StaticPart downloadAdImgJoinPoint;
    private static StaticPart isRealPicSetJoinPoint;
    private static StaticPart loadNewsPageInfoJoinPoint;
    private static StaticPart onCreateViewNRJoinPoint;
    private static StaticPart onViewCreatedJoinPoint;
    private static StaticPart onScrollChangedJoinPoint;
    private static StaticPart setPrimaryJoinPoint;
    private static StaticPart onPageScrolledJoinPoint;
    private static StaticPart onPageSelectedJoinPoint;
    private static StaticPart onPageScrollStateChangedJoinPoint;
    private static StaticPart onSwipeOutAtEndJoinPoint;
    private static StaticPart onResumeJoinPoint;
    private static StaticPart onPauseJoinPoint;
    private static StaticPart prepareMoreMenuJoinPoint;
    private static StaticPart onOptionsItemSelectedJoinPoint;
    private static StaticPart onCommentReplyClickJoinPoint;
    private static StaticPart onActionClickJoinPoint;
    private static StaticPart doReportJoinPoint;
    private static StaticPart doShareJoinPoint;
    private static StaticPart startPluginFavJoinPoint;
    private static StaticPart showFavToastJoinPoint;
    private static StaticPart updateFavStatusJoinPoint;
    private static StaticPart performFavToLoginJoinPoint;
    private static StaticPart invalidateMenuJoinPoint;
    private static StaticPart onApplyThemeJoinPoint;
    private static StaticPart onApplyThemeForEmptyViewJoinPoint;
    private static StaticPart onApplyThemeForLoadingViewJoinPoint;
    private static StaticPart onDownloadStartJoinPoint;
    private static StaticPart onDownloadFinishJoinPoint;
    private static StaticPart canPageSlideJoinPoint;
    private static StaticPart onLeftGestureFlingJoinPoint;
    private static StaticPart onPageSlideJoinPoint;
    private static StaticPart accessor000JoinPoint;
    private static StaticPart accessor100JoinPoint;
    private static StaticPart accessor200JoinPoint;
    private static StaticPart accessor300JoinPoint;
    private static StaticPart accessor302JoinPoint;
    private static StaticPart accessor400JoinPoint;
    private static StaticPart accessor502JoinPoint;
    private static StaticPart onClickJoinPoint;
    private static StaticPart showDownloadDialogJoinPoint;
    private static StaticPart shareGifJoinPoint;
    private static StaticPart exitFullscreenJoinPoint;
    private static StaticPart enterFullscreenJoinPoint;
    private static StaticPart onLocalLoadFinishedJoinPoint;
    private static StaticPart onNetLoadFinishedSuccessJoinPoint;
    private static StaticPart sendRelativeRequestJoinPoint;
    private static StaticPart requestAdJoinPoint;
    private static StaticPart bindDataJoinPoint;
    private static StaticPart handlePicShowNetResponseJoinPoint;
    private static StaticPart handleRelativeNetResponseJoinPoint;
    private static StaticPart getCommentNumJoinPoint;
    private static StaticPart isEmptyJoinPoint;
    private static StaticPart onPostCommentNumTaskJoinPoint;
    private static StaticPart onPositiveClickJoinPoint;
    private static StaticPart onNegativeClickJoinPoint;
    private static StaticPart checkAndDownloadJoinPoint;
    private static StaticPart grantedStoragePermissionJoinPoint;
    private static StaticPart deniedStoragePermissionJoinPoint;
    private static StaticPart ignoreStoragePermissionJoinPoint;
    private static StaticPart downloadImgFormNetJoinPoint;
    private static StaticPart onSaveViewSnapJoinPoint;
    private static StaticPart onCreateOptionsMenuJoinPoint;
    private static StaticPart setMenuItemTitleJoinPoint;
    private static StaticPart onPrepareOptionsMenuJoinPoint;
    private static StaticPart accessor2900JoinPoint;
    private static StaticPart accessor3000JoinPoint;
    private static StaticPart accessor3100JoinPoint;
    private static StaticPart accessor602JoinPoint;
    private static StaticPart accessor600JoinPoint;
    private static StaticPart accessor702JoinPoint;
    private static StaticPart accessor700JoinPoint;
    private static StaticPart accessor800JoinPoint;
    private static StaticPart accessor900JoinPoint;
    private static StaticPart accessor1000JoinPoint;
    private static StaticPart accessor1100JoinPoint;
    private static StaticPart accessor1200JoinPoint;
    private static StaticPart accessor1300JoinPoint;
    private static StaticPart accessor1400JoinPoint;
    private static StaticPart accessor1500JoinPoint;
    private static StaticPart accessor1600JoinPoint;
    private static StaticPart accessor1702JoinPoint;
    private static StaticPart accessor1800JoinPoint;
    private static StaticPart accessor1900JoinPoint;
    private static StaticPart accessor2100JoinPoint;
    private static StaticPart accessor2200JoinPoint;
    private static StaticPart accessor2202JoinPoint;
    private static StaticPart accessor2300JoinPoint;
    private static StaticPart accessor2302JoinPoint;
    private static StaticPart accessor2400JoinPoint;
    private static StaticPart accessor2500JoinPoint;
    private static StaticPart accessor2600JoinPoint;
    private static StaticPart accessor2602JoinPoint;
    private static StaticPart accessor2800JoinPoint;
    private static StaticPart accessor3202JoinPoint;
    private static StaticPart accessor2402JoinPoint;
    private static StaticPart accessor3300JoinPoint;
    private static StaticPart accessor3400JoinPoint;
    private static StaticPart accessor3500JoinPoint;
    private static StaticPart accessor3600JoinPoint;
    private static StaticPart accessor3700JoinPoint;
    private static StaticPart accessor3800JoinPoint;
    private static StaticPart accessor4102JoinPoint;
    private static StaticPart accessor4200JoinPoint;
    private static StaticPart accessor4300JoinPoint;
    private static StaticPart accessor4400JoinPoint;
    private static StaticPart accessor4500JoinPoint;
    private static StaticPart accessor4600JoinPoint;
    private static StaticPart accessor4700JoinPoint;
    private static StaticPart accessor4800JoinPoint;
    private static StaticPart accessor4900JoinPoint;
    private static StaticPart accessor5000JoinPoint;
    private static StaticPart accessor5100JoinPoint;
    private static StaticPart accessor5200JoinPoint;
    private static StaticPart refreshFavViewJoinPoint;
    private static StaticPart resetStateJoinPoint;
    private int index;
    private String text;
    private String special;
    private PicPagerAdapter adapter;
    private HackyViewPager viewPager;
    private LayoutInflater inflater;
    private CommentBar commentHelper;
    private boolean dataLoaded;
    /**
     * Picture maps with "src" and "alt" keys, taken from the "from_newspage" argument. A non-null
     * list means news-page mode, so isPhotoSetMode is false. Its size is also the denominator of
     * the ratio in trackReadProgressBody.
     */
    private List<Map<String, Object>> dataList;
    /**
     * Starts at -1 and is reset to -1 by initPageState. After that it is written and read only
     * through the access$8600, access$9700 and readPositionState helpers.
     */
    private int lastPosition;
    /**
     * Gate for the related-sets page: hasPicsBody reports related sets only while this is true and
     * picShows has entries. Only the constructor sets it, to true.
     */
    private boolean hasPics;
    /**
     * The end-of-set ad, replaced by onAdUpdateBody when the controller holds an item for adId. A
     * non-null value inserts the ad page at index photos.size() and makes hasAdItem true.
     */
    private AdItemBean adItem;
    /**
     * Set from getAdId and getAdKey in onCreate. The ad listener is registered in onCreate and
     * unregistered in onDestroy only when both adId and adKey are non-empty. onAdUpdateBody
     * ignores any controller whose key differs from adKey.
     */
    private String adId;
    private String adKey;
    /**
     * Set to SystemUtils.getMaxDisplaySize() in onCreate. It is the width bound when snapshot and
     * save urls are resized, with the height left at Integer.MAX_VALUE.
     */
    private int maxHeight;
    /**
     * Holds the same max display size as maxHeight. Panorama loads and saves resize to twice this
     * width by this height, for example 3840 by 1920 when the size is 1920.
     */
    private int currentPage;
    /**
     * The save in progress. Starting a new save cancels the previous one, and onDestroyView
     * cancels and clears it.
     */
    private ShareResultManager imageDownloadTask;
    private int scrollState;
    /**
     * Assigned from the detail bar in updatePageInfo the first time a photo page's caption is
     * filled, so it is null before then. access$9400 reads it.
     */
    private RelativeLayout bottomBar;
    private int paddingTop;
    /**
     * Last photo position that setPrimaryItem filled the caption for. Starting at -1 makes the
     * first primary photo page, position 0 included, count as new.
     */
    private int lastPosition2;
    private Object extraObject;
    /**
     * Starts at 17 and is changed only by setPageCount. Three static helpers read it.
     */
    private int photoCount;
    /**
     * True after showBars shows the action bar and false after hideBars hides it. Event 101 in
     * onEventBody shows the bar when this is true and hides it otherwise.
     */
    private boolean actionBarHidden;
    /**
     * Time of the last save tap that was accepted. onClickBody drops taps that come within 2000 ms
     * of it; accessSetStartTime can also set it.
     */
    private long startTime;
    private String tag;
    /**
     * Index reported in the duration and read-progress events. In this class only accessSetInt
     * writes it, and pageProgress, trackReadProgressBody and onDestroyViewBody read it.
     */
    private int currentIndex;
    /**
     * Start position subtracted in the read-progress count. It is -1 by default and is set back to
     * -1 in onDestroyView.
     */
    private int clickPosition;
    private final long photoSetId;
    /**
     * Last collect state received from the presenter. setEditModeBody compares against it, so the
     * menu and comment bar update only when the state changes.
     */
    private boolean collecting;
    /**
     * Created once by collectPicSet after a set binds. While it is non-null no second presenter is
     * built. The top menu and the comment bar's like action call toggleCollect on it.
     */
    private CollectContract.CollectPresenter collectAction;
    /**
     * Set through accessSetPhotoView. onInterceptTouchBody reads its scale to decide whether a
     * slide on the first page is allowed.
     */
    private PhotoView currentPhotoView;
    /**
     * The photos the pager shows, one page each. applyPhotoSetBody and applyPhotoListBody clear
     * and refill this final list in place, so the adapter's anonymous class always reads the
     * current content.
     */
    private final List<PicSetBean.PhotosBean> photos;
    /**
     * Related sets for the last page. loadRelatedPicSets refills it, and so does applyPhotoSetBody
     * from the pair's second element.
     */
    private final List<PicShowBean> picShows;
    /**
     * Bean of the last applied set; it stays null in news-page mode. getPageIdBody reads it, and
     * onLoadFinishedBody binds it.
     */
    private PicSetBean picSet;
    private final int initialIndex;
    private final int defaultMargin;
    /**
     * Picture count as a string, first taken from the "imgsum" argument. After a set applies, an
     * empty or "0" value is replaced by the photo count; in news-page mode it always becomes the
     * list size.
     */
    private String imgSum;
    /**
     * Comment count from the last count response, set by showCommentCountBody.
     */
    private int comment;
    /**
     * Toggle for the description box. false shows the text from the top at four lines; true
     * follows a tap that scrolled it down one line. updatePageInfo resets it to false for each
     * page.
     */
    private boolean descriptionCollapsed;
    /**
     * Line height of the description view, captured in updatePageInfo and used to size the view at
     * three or four lines.
     */
    private int descriptionLineHeight;
    /**
     * Built in onCreate as channel + "|" + set id, for example "c|s". It serves as the comment doc
     * key, the collect set id, the report id and the stats id. It stays null only when there are
     * no arguments.
     */
    private String picSetId;
    /**
     * Channel and set ids from the "channel" and "setid" arguments. Both must be non-empty for
     * open tracking, share tracking and the extra share keys.
     */
    private String channelId;
    private String setId;
    /**
     * Cover url from "clientcover". "?from=real_photoset" is appended for real photo sets.
     * applyPhotoSetBody replaces the value with the set's cover when it is empty or contains
     * "null".
     */
    private String coverUrl;
    /**
     * Set name. applyPhotoSetBody and bindPicSet fill it, and shares, comments, reports and
     * collection read it.
     */
    private String picSetTitle;
    /**
     * Written by access$9600 and access$10000 and read by readIndexState; nothing else in this
     * class touches it.
     */
    private int currentIndex2;
    private String pageTitle;
    /**
     * Board and post ids of the set. They come from the arguments first and applyPhotoSetBody then
     * overwrites them. Together they address the set's comments and comment count.
     */
    private String boardId;
    private String docId;
    /**
     * Web url of the set, used for reports, the share link and PicSetHelper after a load.
     */
    private String sourceUrl;
    private String board;
    /**
     * The "para_open_type" argument. "type_photo_set" hides the related menu item and sends
     * comments to a separate activity.
     */
    private String pageType;
    /**
     * True while a tap has hidden the bars. onClickBody flips it, initPageState clears it, and
     * updatePageInfo clears it for page events 1 and 3.
     */
    private boolean isFullScreen;
    /**
     * Last page updatePageInfo described. It is reset to -1 when data applies or the page state
     * initialises, so the next call counts as a page switch.
     */
    private int currentPosition;
    /**
     * From "have_relative", true by default. false skips the related-sets request after a load;
     * sets opened from the related page are started with false.
     */
    private boolean hasRelative;
    private String innerAdUrl;
    private int pasteNum;
    /**
     * Doc id that ReadStateHelper marks as read once the set loads; it is null when the argument
     * is absent.
     */
    private String readDocId;
    /**
     * Page object from the adapter's last setPrimaryItem call. resetPanoViewBody casts it to a
     * View that holds the panorama container.
     */
    private Object currentItemView;
    /**
     * Started by initPageState and sent with the duration event in onDestroyView.
     */
    private DurationCell readDuration = new DurationCell();

    static {
        // Runs once when the class loads, before any instance exists, so every wrapper finds its
        // descriptor assigned.
        initJoinPoints();
    }

    /**
     * Sets the starting values later code relies on. The two last-position fields and
     * clickPosition start at -1, so the first real position always differs. hasPics is true so the
     * related page can appear, and actionBarHidden is true to match a bar that is shown.
     */
    public PicShowFragment() {
        photoSetId = 2000L;
        photos = new ArrayList<>();
        picShows = new ArrayList<>();
        initialIndex = 16;
        defaultMargin = 17;
        descriptionCollapsed = false;
        descriptionLineHeight = 0;
        lastPosition = -1;
        hasPics = true;
        maxHeight = 0;
        currentPage = 0;
        scrollState = 0;
        paddingTop = 0;
        lastPosition2 = -1;
        extraObject = null;
        photoCount = 17;
        actionBarHidden = true;
        startTime = 0L;
        currentIndex = 0;
        clickPosition = -1;
        collecting = false;
    }

    /**
     * Static helper returning currentIndex. It runs IntAccessorClosure and accessCurrentIndex with
     * a join point built on accessor000JoinPoint and no this or target, because the method is
     * static.
     */
    static int getIntViaAspect(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor000JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new IntAccessorClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Called by the long-press listener of each photo page. The body, showPicMenuDialog, runs
     * through PicMenuActionClosure under showDownloadDialogJoinPoint.
     */
    private void performPicMenuAction() {
        try {
            JoinPoint point = Factory.makeJP(showDownloadDialogJoinPoint, this, this);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new PicMenuActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Shows a two-item list whose labels come from string resources. Item 0 goes to
     * checkAndDownload, which requests storage permission; the grant callback saves the current
     * picture. Any other position shares the current picture through shareGif. The list is shown
     * on the fragment's activity, so the fragment must be attached.
     */
    static final void showPicMenuDialog(final PicShowFragment fragment, JoinPoint point) {
        List list = Arrays.asList(new String[]{fragment.getResources().getString(2131231312),
                fragment.getResources().getString(2131231309)});
        new ListDialogFragment.Builder().setItems(list).setListener(new ListDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    fragment.checkAndDownload();
                } else {
                    fragment.shareGif();
                }
            }
        }).build()
                .show(fragment.getActivity());
    }

    /**
     * Static helper returning channelId through StringAccessorClosure and accessChannel.
     */
    static String getStringViaAspect(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor1900JoinPoint, null, null, fragment);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new StringAccessorClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Shares the picture on the current page. Both "weixin" platforms must be enabled and
     * SystemUtils.isAppInstalled must find the app package; each failure ends with a toast. It
     * then opens SnsPublishFragment with "type" and "share_pic" and reports a share event. A null
     * activity does nothing.
     */
    static final void shareGifToWeixin(PicShowFragment fragment, JoinPoint point) {
        FragmentActivity activity = (FragmentActivity) (Object) fragment.getActivity();
        if (activity != null) {
            if (!SnsAccountUtil.isPlatformEnabled("weixin") || !SnsAccountUtil.isPlatformEnabled("weixin_timeline")) {
                ToastUtils.show(activity, "\u8be5\u529f\u80fd\u6682\u4e0d\u53ef\u7528");
                return;
            }
            if (!SystemUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.show(activity, 2131231568);
                return;
            }
            // getCurrentItem is compared with photos.size(), so the ad and related pages fall
            // outside this range and nothing is shared from them.
            int currentItem = fragment.viewPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < fragment.photos.size()) {
                String imgurl = fragment.photos.get(currentItem).getImgurl();
                Bundle bundle = new Bundle();
                bundle.putString("type", "weixin");
                bundle.putString("share_pic", imgurl);
                ((NRProgressDialog.Builder) (Object) SnsPublishFragment.newBuilder().setArguments(bundle))
                        .show((android.support.v4.app.FragmentActivity) (Object) activity);
                String galaxyId;
                // The tracked id is picSetId when both set ids exist; otherwise it is taken from
                // the image url.
                if (!TextUtils.isEmpty(fragment.channelId) && !TextUtils.isEmpty(fragment.setId)) {
                    galaxyId = fragment.picSetId;
                } else if (TextUtils.isEmpty(imgurl)) {
                    galaxyId = "";
                } else if (imgurl.length() >= 37) {
                    // Only the last 37 characters of the image url identify the picture
                    galaxyId = imgurl.substring(imgurl.length() - 37);
                } else {
                    galaxyId = imgurl;
                }
                // An empty id, from a set without ids and a null or empty url, sends no event.
                if (!TextUtils.isEmpty(galaxyId)) {
                    GalaxyEvents.sendShareEvent("gif", galaxyId, "weixin");
                    return;
                }
            }
        }
    }

    /**
     * Static helper returning setId through SecondStringAccessorClosure and accessSetId.
     */
    static String getSecondStringViaAspect(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor5200JoinPoint, null, null, fragment);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new SecondStringAccessorClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Leaves full screen. It shows the action bar, sets actionBarHidden to true, makes the detail
     * bar visible and hides the simple bar, then shows the comment bar. The two animations are the
     * same pair hideBars uses, swapped. Without a root view only the action bar and the flag
     * change.
     */
    static final void showBars(PicShowFragment fragment, JoinPoint point) {
        ActionBar bar = fragment.getSupportActionBar();
        if (bar != null) {
            bar.show();
        }
        fragment.actionBarHidden = true;
        View view = fragment.getView();
        if (view != null) {
            View detailView = view.findViewById(2131690845);
            View simpleView = view.findViewById(2131690853);
            detailView.setVisibility(0);
            detailView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968588));
            simpleView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968589));
            simpleView.setVisibility(8);
            fragment.commentHelper.setShown(true);
        }
    }

    /**
     * Enters full screen, the reverse of showBars. It hides the action bar, sets actionBarHidden
     * to false, swaps the detail bar for the simple bar and hides the comment bar.
     */
    static final void hideBars(PicShowFragment fragment, JoinPoint point) {
        ActionBar bar = fragment.getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
        fragment.actionBarHidden = false;
        View view = fragment.getView();
        if (view != null) {
            View detailView = fragment.getView().findViewById(2131690845);
            View simpleView = view.findViewById(2131690853);
            // The detail bar animates out only when it is not already GONE, so a repeated call
            // does not replay its exit animation.
            if (detailView.getVisibility() != 8) {
                detailView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968589));
                detailView.setVisibility(8);
            }
            simpleView.setVisibility(0);
            simpleView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968588));
            fragment.commentHelper.setShown(false);
        }
    }

    /**
     * Fetches the set bean by channel and set id and applies it with no show list and animate set
     * to true. If the context is no longer valid when the response comes, applyPhotoSetBody only
     * updates the load state.
     */
    static final void loadPicSet(final PicShowFragment fragment, JoinPoint point) {
        BaseRequest request = PicRequestFactory.createPicSetRequest(fragment.channelId, fragment.setId);
        request.setResponseListener(new ResponseListener<PicSetBean>() {
            @Override
            public void onResponse(int requestId, PicSetBean response) {
                fragment.applyPhotoSet(new Pair<PicSetBean, List<PicShowBean>>(response, null), true);
            }
        });
        fragment.sendRequest(request);
    }

    /**
     * Destroys the ad held for adId in the ad category. It acts only when both adId and adKey
     * exist and the data manager is available.
     */
    static final void clearAd(PicShowFragment fragment, JoinPoint point) {
        if (!TextUtils.isEmpty(fragment.adId) && !TextUtils.isEmpty(fragment.adKey)) {
            AdManager adManager = BaseApplication.getInstance().getDataManager();
            if (adManager != null) {
                adManager.destroyAd(AdConstants.getCategory(), fragment.adId);
            }
        }
    }

    /**
     * Requests related sets by board and post id. The parsed list replaces picShows and refreshes
     * the adapter, which adds the related page once the list has entries.
     */
    static final void loadRelatedPicSets(final PicShowFragment fragment, JoinPoint point) {
        fragment.sendRequest(new CommonRequest(RequestUrlFactory.getRelatedPicSetUrl(fragment.boardId, fragment.docId),
                new ResponseParser<List<PicShowBean>>() {
                    @Override
                    public List<PicShowBean> parseNetworkResponse(String text) {
                        return PicShowBean.listFromJson(text);
                    }
                },
                new ResponseListener<List<PicShowBean>>() {
                    @Override
                    public void onResponse(int requestId, List<PicShowBean> response) {
                        // the related sets become the viewer's last page and are kept with the set
                        savePicListBody(fragment, response, null);
                        // A null response is still handed to savePicListBody, which ignores it,
                        // and leaves picShows unchanged.
                        if (response != null) {
                            fragment.picShows.clear();
                            fragment.picShows.addAll(response);
                            if (fragment.adapter != null) {
                                fragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }));
    }

    /**
     * True when photos is null or empty.
     */
    static final boolean isPhotosEmpty(PicShowFragment fragment, JoinPoint point) {
        if (fragment.photos != null && !fragment.photos.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Runs isPhotosEmpty through the aspect with the join point the caller supplies.
     */
    static final boolean isPhotosEmptyAround(PicShowFragment fragment, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new EmptyCheckClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Requests storage permission. grantedStoragePermission and deniedStoragePermission are the
     * methods annotated with request code 3.
     */
    static final void requestStoragePermission(PicShowFragment fragment, JoinPoint point) {
        PermissionRequester.requestStoragePermission(fragment);
    }

    /**
     * Saves the picture on the current page once permission is granted. It uses the panorama url
     * when the photo has one and the normal url otherwise. A missing view, an index outside photos
     * or an empty url ends the call silently.
     */
    static final void saveCurrentImage(PicShowFragment fragment, JoinPoint point) {
        if (fragment.getView() != null && fragment.viewPager.getCurrentItem() >= 0
                && fragment.viewPager.getCurrentItem() < fragment.photos.size()) {
            PicSetBean.PhotosBean bean = fragment.photos.get(fragment.viewPager.getCurrentItem());
            String imageUrl;
            if (bean == null) {
                imageUrl = "";
            } else {
                imageUrl = bean.getImgurl();
            }
            boolean isPano = fragment.isPanoramaPhoto(bean);
            if (isPano) {
                if (bean == null) {
                    imageUrl = "";
                } else {
                    imageUrl = bean.getPanoImgurl();
                }
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                // Only one save runs at a time: a pending task is cancelled before the new one is
                // built.
                if (fragment.imageDownloadTask != null) {
                    fragment.imageDownloadTask.cancel(true);
                    fragment.imageDownloadTask = null;
                }
                String resizedUrl;
                // The resize matches how the picture was loaded for display, so the cache check
                // below can find it. Panoramas use twice currentPage by currentPage; other
                // pictures use maxHeight wide with unbounded height.
                if (isPano) {
                    resizedUrl = ImageUrlUtils.resize(imageUrl, fragment.currentPage * 2, fragment.currentPage);
                } else {
                    resizedUrl = ImageUrlUtils.resize(imageUrl, fragment.maxHeight, Integer.MAX_VALUE);
                }
                if (!TextUtils.isEmpty(resizedUrl)) {
                    String downloadUrl = resizedUrl;
                    // The save copies only what the image cache already holds. The resized url is
                    // tried first, then the original url; if neither is cached a toast is shown
                    // and nothing is saved.
                    if (!GlideCacheUtils.isCached(resizedUrl)) {
                        if (!GlideCacheUtils.isCached(imageUrl)) {
                            ToastUtils.makeText(fragment.getActivity(), 2131231308, 0).show();
                            return;
                        }
                        downloadUrl = imageUrl;
                    }
                    // The name is the current time in ms, an underscore and the url hash, for
                    // example "123_abc". That name has none of the checked extensions, so it
                    // becomes "123_abc.jpg".
                    String fileName = System.currentTimeMillis() + "_" + HashUtils.getHash(imageUrl);
                    String saveName = fileName;
                    // Default to a .jpg extension when the name has no known image extension
                    if (!fileName.endsWith(".jpg")) {
                        saveName = fileName;
                        if (!fileName.endsWith(".png")) {
                            saveName = fileName;
                            if (!fileName.endsWith(".gif")) {
                                saveName = fileName + ".jpg";
                            }
                        }
                    }
                    // The task reports its result back to onShareResult on this fragment.
                    fragment.imageDownloadTask = new ShareResultManager(fragment.getActivity(), downloadUrl, saveName, fragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(FragmentArgs.SHOW_PROGRESS, false);
                    fragment.imageDownloadTask.setArguments(bundle);
                    fragment.imageDownloadTask.setShowProgress(true);
                    ImageSizeSpec sizeSpec = new ImageSizeSpec();
                    sizeSpec.setWidth(fragment.maxHeight);
                    sizeSpec.setHeight(Integer.MAX_VALUE);
                    // The gif flag comes from the original url's suffix, not from the resized url.
                    sizeSpec.setGif(imageUrl.endsWith(".gif"));
                    fragment.imageDownloadTask.setSizeSpec(sizeSpec);
                    fragment.imageDownloadTask.start();
                    return;
                }
            }
        }
    }

    /**
     * Opens the report screen for this set with its title, source url, picSetId and a fixed
     * category label.
     */
    static final void openReport(PicShowFragment fragment, JoinPoint point) {
        ReportFragment.open(fragment.getContext(), null, fragment.picSetTitle, "\u56fe\u96c6", fragment.sourceUrl,
                fragment.picSetId, null, false, false, false);
    }

    /**
     * Shows a confirmation dialog targeted at this fragment. A positive answer reaches
     * onPositiveClickBody, which starts the login for collecting.
     */
    static final void showConfirmDialog(PicShowFragment fragment, JoinPoint point) {
        NRSimpleDialog.builder().message(fragment.getActivity().getString(2131231529))
                .target(fragment, 0).show(fragment.getActivity());
    }

    /**
     * Starts the collect presenter for the set once; later calls return at once while
     * collectAction is set. The params carry docId, picSetId, the title and type "photoset", so
     * the set must already be bound for docId and the title to be filled.
     */
    static final void collectPicSet(PicShowFragment fragment, JoinPoint point) {
        if (fragment.collectAction != null) {
            return;
        }
        CollectContract.CollectParams params = new CollectContract.CollectParams();
        params.setDocId(fragment.docId);
        params.setSetId(fragment.picSetId);
        params.setTitle(fragment.picSetTitle);
        params.setType("photoset");
        fragment.collectAction = new CollectPresenterImpl(fragment, params);
        fragment.collectAction.start();
    }

    /**
     * Called from bindPicSet after each bind; only the first call creates the presenter.
     */
    private void performCollectAction() {
        try {
            JoinPoint point = Factory.makeJP(startPluginFavJoinPoint, this, this);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new CollectActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Opens login with a collect hint type in the bundle and a fixed source label.
     */
    static final void loginForCollect(PicShowFragment fragment, JoinPoint point) {
        Bundle bundle = new Bundle();
        bundle.putString("param_login_hint_type", "param_login_hint_type_collect");
        AccountModel.gotoLogin(fragment.getContext(), "\u56fe\u96c6\u6536\u85cf", bundle);
    }

    // Builds the AspectJ static join point descriptors for the woven methods.
    private static void initJoinPoints() {
        Factory factory = new Factory("PicShowFragment.java", PicShowFragment.class);
        // Each descriptor records a method-execution join point: modifiers, method name, declaring
        // class, colon-separated parameter types and names, declared exceptions and return type.
        // The wrappers later pass these descriptors to Factory.makeJP.
        openBigImgUrlJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "openBigImg", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:java.lang.String:android.content.Context", "url:text:context", "", "void"), 300);
        openBigImgListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "openBigImg", "com.netease.nr.biz.pics.PicShowFragment", "android.content.Context:java.util.List:int", "context:urlList:position", "", "void"), 318);
        downloadAdImgJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "downloadAdImg", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 496);
        accessor502JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$502", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor602JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$602", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor702JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$702", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:boolean", "x0:x1", "", "boolean"), 171);
        accessor700JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$700", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "boolean"), 171);
        accessor800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor900JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$900", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.util.List"), 171);
        accessor1000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "boolean"), 171);
        accessor1100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "boolean"), 171);
        accessor1200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "boolean"), 171);
        isRealPicSetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isRealPicSet", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 508);
        accessor1300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "android.view.LayoutInflater"), 171);
        accessor1400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.util.List"), 171);
        accessor1500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:boolean", "x0:x1", "", "void"), 171);
        accessor1600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.lang.String:com.netease.nr.biz.pics.PicShowFragment$PanoImgHolder:boolean:boolean", "x0:x1:x2:x3:x4", "", "void"), 171);
        accessor1702JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1702", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:uk.co.senab.photoview.PhotoView", "x0:x1", "", "uk.co.senab.photoview.PhotoView"), 171);
        accessor1800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.lang.String:android.widget.ImageView:boolean:android.view.View:java.lang.String", "x0:x1:x2:x3:x4:x5", "", "void"), 171);
        accessor1900JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1900", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.lang.String"), 171);
        accessor2100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.lang.String:android.widget.ImageView:android.view.ViewGroup", "x0:x1:x2:x3", "", "void"), 171);
        accessor2200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor2202JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2202", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        loadNewsPageInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadNewsPageInfo", "com.netease.nr.biz.pics.PicShowFragment", "java.util.List", "mediaList", "", "void"), 512);
        accessor2300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor2302JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2302", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor2400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor2500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        accessor2600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor2602JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2602", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor2800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.nr.biz.pics.HackyViewPager"), 171);
        accessor2900JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2900", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        accessor3000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        accessor3100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int:int", "x0:x1:x2", "", "void"), 171);
        onCreateViewNRJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateViewNR", "com.netease.nr.biz.pics.PicShowFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 525);
        accessor3202JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3202", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.lang.Object", "x0:x1", "", "java.lang.Object"), 171);
        accessor2402JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2402", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor3300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:com.netease.nr.biz.pics.PicShowFragment$PanoImgHolder:java.io.File:boolean", "x0:x1:x2:x3", "", "void"), 171);
        accessor3400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.view.View:android.widget.ImageView:java.io.File", "x0:x1:x2:x3", "", "void"), 171);
        accessor3500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.widget.ImageView:java.lang.String", "x0:x1:x2", "", "void"), 171);
        accessor3600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.widget.ImageView:boolean:java.lang.String", "x0:x1:x2:x3", "", "void"), 171);
        accessor3700JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3700", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.widget.ImageView:java.lang.String:boolean:java.lang.String", "x0:x1:x2:x3:x4", "", "void"), 171);
        accessor3800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor4102JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4102", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:long", "x0:x1", "", "long"), 171);
        accessor4200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        onViewCreatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.netease.nr.biz.pics.PicShowFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 530);
        accessor4300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        accessor4400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.nr.biz.pics.bean.PicSetBean"), 171);
        accessor4500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.util.Pair:boolean", "x0:x1:x2", "", "void"), 171);
        accessor4600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.util.List", "x0:x1", "", "void"), 171);
        accessor4700JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4700", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:com.netease.nr.biz.tie.commentbean.CommentCountResultBean", "x0:x1", "", "void"), 171);
        accessor4800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor4900JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4900", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.view.Menu", "x0:x1", "", "void"), 171);
        accessor5000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$5000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.lang.String"), 171);
        accessor5100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$5100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "x0:x1:x2:x3:x4", "", "void"), 171);
        accessor5200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$5200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.lang.String"), 171);
        onScrollChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScrollChanged", "com.netease.nr.biz.pics.PicShowFragment", "android.support.v4.view.ViewPager:int:int:int:int", "viewPager:l:t:oldl:oldt", "", "void"), 571);
        setPrimaryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPrimary", "com.netease.nr.biz.pics.PicShowFragment", "int:int", "position:viewType", "", "void"), 593);
        onPageScrolledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageScrolled", "com.netease.nr.biz.pics.PicShowFragment", "int:float:int", "position:positionOffset:positionOffsetPixels", "", "void"), 766);
        onPageSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageSelected", "com.netease.nr.biz.pics.PicShowFragment", "int", "position", "", "void"), 770);
        onPageScrollStateChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageScrollStateChanged", "com.netease.nr.biz.pics.PicShowFragment", "int", "state", "", "void"), 808);
        getReadProgressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getReadProgress", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "float"), 342);
        onSwipeOutAtEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSwipeOutAtEnd", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 812);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 820);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 826);
        getNTESUrlTagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNTESUrlTag", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "java.lang.String"), 835);
        showCommentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showComment", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:java.lang.String:java.lang.String", "boardId:docid:title", "", "void"), 842);
        onEventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onEvent", "com.netease.nr.biz.pics.PicShowFragment", "int:com.netease.newsreader.newarch.base.event.IEventData", "eventType:data", "", "boolean"), 894);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onBackPressed", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 930);
        buildSnsArgsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buildSnsArgs", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.util.fragment.DialogFragment:java.lang.String", "f:type", "", "android.os.Bundle"), 946);
        getShareHtmlJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getShareHtml", "com.netease.nr.biz.pics.PicShowFragment", "int", "type", "", "java.lang.String"), 1041);
        onDestroyViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1064);
        getLayoutIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getLayoutId", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "int"), 350);
        doPicShowEndEventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "doPicShowEndEvent", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1085);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1096);
        getAdCategoryStrJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAdCategoryStr", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "java.lang.String"), 1110);
        getAdLocationStrJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getAdLocationStr", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "java.lang.String"), 1119);
        initAdapterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAdapter", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1123);
        downPanoPicJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "downPanoPic", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:com.netease.nr.biz.pics.PicShowFragment$PanoImgHolder:boolean:boolean", "imgUrl:holder:addToContainer:force", "", "void"), 1412);
        onPanoPicDownloadFinishedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onPanoPicDownloadFinished", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment$PanoImgHolder:java.io.File:boolean", "holder:resource:addToContainer", "", "void"), 1452);
        stopPanoTrackingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "stopPanoTracking", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1481);
        setBottomShadowVisibleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBottomShadowVisible", "com.netease.nr.biz.pics.PicShowFragment", "boolean", "isVisible", "", "void"), 1491);
        setAdViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAdView", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:android.widget.ImageView:android.view.ViewGroup", "url:imageView:root", "", "void"), 1501);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.netease.nr.biz.pics.PicShowFragment", "android.os.Bundle", "savedInstanceState", "", "void"), 356);
        onAdImageDownLoadFinishedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onAdImageDownLoadFinished", "com.netease.nr.biz.pics.PicShowFragment", "android.view.View:android.widget.ImageView:java.io.File", "root:imageView:resource", "", "void"), 1557);
        setImageViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setImageView", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:android.widget.ImageView:boolean:android.view.View:java.lang.String", "imgUrl:view:force:parent:loadMethod", "", "void"), 1575);
        setImageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setImage", "com.netease.nr.biz.pics.PicShowFragment", "android.widget.ImageView:java.lang.String:boolean:java.lang.String", "imageView:path:hasFadeTime:realLoadImgUrl", "", "void"), 1735);
        setImageDrawableWithFadeTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setImageDrawableWithFadeTime", "com.netease.nr.biz.pics.PicShowFragment", "android.widget.ImageView:android.graphics.drawable.Drawable:int", "imageView:drawable:fadeTime", "", "void"), 1773);
        haveRelativePicSetsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "haveRelativePicSets", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 1786);
        isPanoramaPicPositionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isPanoramaPic", "com.netease.nr.biz.pics.PicShowFragment", "int", "position", "", "boolean"), 1791);
        isPanoramaPicBeanJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isPanoramaPic", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.bean.PicSetBean$PhotosBean", "bean", "", "boolean"), 1802);
        onPhotoTapJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPhotoTap", "com.netease.nr.biz.pics.PicShowFragment", "android.view.View:float:float", "view:v:v2", "", "void"), 1808);
        goToPhotoSetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "goToPhotoSet", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "channel:setid:title:clientCover", "", "void"), 1812);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.nr.biz.pics.PicShowFragment", "android.view.View", "v", "", "void"), 1826);
        doPicShowStartEventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "doPicShowStartEvent", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 434);
        showDownloadDialogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showDownloadDialog", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1926);
        shareGifJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shareGif", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1946);
        exitFullscreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "exitFullscreen", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1984);
        enterFullscreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enterFullscreen", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2007);
        onLocalLoadFinishedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLocalLoadFinished", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.Object", "object", "", "void"), 2030);
        onNetLoadFinishedSuccessJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNetLoadFinishedSuccess", "com.netease.nr.biz.pics.PicShowFragment", "android.support.v4.content.Loader:java.util.Map", "loader:data", "", "void"), 2045);
        sendRelativeRequestJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendRelativeRequest", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2055);
        requestAdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "requestAd", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2072);
        bindDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bindData", "com.netease.nr.biz.pics.PicShowFragment", "android.util.Pair:boolean", "pair:isLocal", "", "void"), 2081);
        handlePicShowNetResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePicShowNetResponse", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.bean.PicSetBean", "picSetData", "", "void"), 2123);
        getPathHistoryInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getPathHistoryInfo", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "java.lang.String"), 441);
        handleRelativeNetResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleRelativeNetResponse", "com.netease.nr.biz.pics.PicShowFragment", "java.util.List", "relativeSetData", "", "void"), 2131);
        getCommentNumJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCommentNum", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2141);
        isEmptyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isEmpty", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 2166);
        onPostCommentNumTaskJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onPostCommentNumTask", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.tie.commentbean.CommentCountResultBean", "commentCountResultBean", "", "void"), 2175);
        onPositiveClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPositiveClick", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.newsreader.newarch.base.dialog.simple.y", "f", "", "boolean"), 2202);
        onNegativeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNegativeClick", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.newsreader.newarch.base.dialog.simple.y", "f", "", "boolean"), 2213);
        checkAndDownloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndDownload", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2220);
        grantedStoragePermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "grantedStoragePermission", "com.netease.nr.biz.pics.PicShowFragment", "[Ljava.lang.String;", "permissions", "", "void"), 2225);
        deniedStoragePermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "deniedStoragePermission", "com.netease.nr.biz.pics.PicShowFragment", "[Ljava.lang.String;", "permissions", "", "void"), 2230);
        ignoreStoragePermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "ignoreStoragePermission", "com.netease.nr.biz.pics.PicShowFragment", "[Ljava.lang.String;", "permissions", "", "void"), 2237);
        onCreateLocalTaskJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreateLocalTask", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "com.netease.util.fragment.la"), 459);
        downloadImgFormNetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "downloadImgFormNet", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2243);
        onSaveViewSnapJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveViewSnap", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.base.util.SaveViewSnapTask:java.lang.String:java.lang.String", "task:cacheName:path", "", "void"), 2306);
        onCreateOptionsMenuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "com.netease.nr.biz.pics.PicShowFragment", "android.view.Menu:android.view.MenuInflater", "menu:inflater", "", "void"), 2314);
        setMenuItemTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setMenuItemTitle", "com.netease.nr.biz.pics.PicShowFragment", "android.content.Context:android.view.MenuItem:int", "context:menuItem:resId", "", "void"), 2345);
        onPrepareOptionsMenuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareOptionsMenu", "com.netease.nr.biz.pics.PicShowFragment", "android.view.Menu", "menu", "", "void"), 2356);
        prepareMoreMenuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareMoreMenu", "com.netease.nr.biz.pics.PicShowFragment", "android.view.Menu", "subMenu", "", "void"), 2380);
        onOptionsItemSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOptionsItemSelected", "com.netease.nr.biz.pics.PicShowFragment", "android.view.MenuItem", "item", "", "boolean"), 2414);
        onCommentReplyClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCommentReplyClick", "com.netease.nr.biz.pics.PicShowFragment", "int", "id", "", "boolean"), 2420);
        onActionClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActionClick", "com.netease.nr.biz.pics.PicShowFragment", "int", "menuId", "", "void"), 2445);
        doReportJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doReport", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2482);
        onCreateNetLoaderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateNetLoader", "com.netease.nr.biz.pics.PicShowFragment", "android.os.Bundle", "arg1", "", "com.netease.util.fragment.li"), 464);
        doShareJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "doShare", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2486);
        startPluginFavJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startPluginFav", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2497);
        showFavToastJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFavToast", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String", "msg", "", "void"), 2512);
        updateFavStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateFavStatus", "com.netease.nr.biz.pics.PicShowFragment", "boolean", "fav", "", "void"), 2519);
        performFavToLoginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "performFavToLogin", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2531);
        invalidateMenuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "invalidateMenu", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2537);
        onApplyThemeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onApplyTheme", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.util.theme.ThemeSettingsHelper:android.view.View", "themeSettingsHelper:view", "", "void"), 2546);
        onApplyThemeForEmptyViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onApplyThemeForEmptyView", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.util.theme.ThemeSettingsHelper:android.view.View", "themeSettingsHelper:emptyView", "", "void"), 2568);
        onApplyThemeForLoadingViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onApplyThemeForLoadingView", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.util.theme.ThemeSettingsHelper:android.view.View", "themeSettingsHelper:loadingView", "", "void"), 2574);
        onDownloadStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onDownloadStart", "com.netease.nr.biz.pics.PicShowFragment", "android.widget.ImageView:java.lang.String", "imageView:loadGifStatus", "", "void"), 2578);
        onAdUpdateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAdUpdate", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.newsreader.newarch.a.bd", "controller", "", "void"), 469);
        onDownloadFinishJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onDownloadFinish", "com.netease.nr.biz.pics.PicShowFragment", "android.widget.ImageView:boolean:java.lang.String", "imageView:success:loadGifStatus", "", "void"), 2613);
        canPageSlideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "canPageSlide", "com.netease.nr.biz.pics.PicShowFragment", "android.view.MotionEvent", "downEvent", "", "boolean"), 2662);
        onLeftGestureFlingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLeftGestureFling", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 2676);
        onPageSlideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageSlide", "com.netease.nr.biz.pics.PicShowFragment", "int:int", "slideWidth:width", "", "void"), 2682);
        accessor000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.newsreader.newarch.bean.AdItemBean"), 171);
        accessor200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.nr.biz.tie.comment.common.fc"), 171);
        accessor300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor302JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$302", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        refreshFavViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refreshFavView", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2690);
        resetStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "resetState", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2700);
        accessor400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "android.widget.RelativeLayout"), 171);
    }


    /**
     * 根据当前页的类型切换顶部和底部bar
     */
    static final void onPageSelectedBody(PicShowFragment fragment, int position, JoinPoint point) {
        View rootView = fragment.getView();
        if (rootView == null) {
            return;
        }
        // The adapter must already exist here; initPageState creates it in onCreate, before any
        // page can be selected.
        int pageType = fragment.adapter.getPageType(position);
        View normalView = rootView.findViewById(2131690845);
        View fullScreenView = rootView.findViewById(2131690853);
        // 类型3为广告页
        if (pageType == 3) {
            AdActions.reportShow(fragment.adItem);
        }
        // Page types 3 and 1 share the branch that hides both bars and the comment bar. Every
        // other type restores the bars according to isFullScreen, and only in photo set mode.
        if (pageType != 3 && pageType != 1) {
            if (fragment.isPhotoSetMode()) {
                normalView.setVisibility(fragment.isFullScreen ? View.GONE : View.VISIBLE);
                fullScreenView.setVisibility(fragment.isFullScreen ? View.VISIBLE : View.GONE);
                final ActionBar bar = fragment.getSupportActionBar();
                if (bar != null) {
                    bar.setTitle(null);
                }
                // Rebuilding the options menu lets onPrepareOptionsMenuBody show or hide the more
                // item for the new page.
                fragment.getActivity().supportInvalidateOptionsMenu();
                if (fragment.commentHelper != null && fragment.isPhotoSetMode()) {
                    fragment.commentHelper.setBarVisible(!fragment.isFullScreen);
                }
            }
        } else {
            normalView.setVisibility(View.GONE);
            fullScreenView.setVisibility(View.GONE);
            fragment.getActivity().supportInvalidateOptionsMenu();
            // Reaching the ad or related page of a set that has ids is tracked under the id
            // PicIdUtils builds from the channel and the set.
            if (!TextUtils.isEmpty(fragment.setId) && !TextUtils.isEmpty(fragment.channelId)) {
                GalaxyEvents.trackPicSet(PicIdUtils.getPicId(fragment.channelId, fragment.setId));
            }
            if (fragment.commentHelper != null) {
                fragment.commentHelper.setBarVisible(false);
            }
        }
    }

    /**
     * Titles a menu item from ResStringManager, so a customised string can replace the resource
     * text; any exception falls back to the plain resource string.
     */
    static final void setMenuTitleBody(PicShowFragment fragment, Context context, MenuItem menuItem, int resId,
            JoinPoint point) {
        try {
            menuItem.setTitle(ResStringManager.getInstance().getString(context, resId));
        } catch (Exception e) {
            // 取不到定制文案时使用默认文案
            menuItem.setTitle(context.getString(resId));
        }
    }

    /**
     * Sets up the viewer before its view exists. It prepares and blackens the window, stores the
     * max display size in both size fields and reads the ids and options from the arguments.
     * News-page mode applies the passed list and shows content at once; photo set mode starts the
     * load. The ad listener, extras and padding follow, and initPageState builds the adapter last.
     */
    static final void onCreateBody(PicShowFragment fragment, Bundle savedInstanceState, JoinPoint point) {
        fragment.superOnCreate(savedInstanceState);
        fragment.setHasOptionsMenu(true);
        ((FragmentActivity) fragment.getActivity()).prepareWindow();
        fragment.initStatusBar();
        fragment.initTheme();
        ((FragmentActivity) fragment.getActivity()).setWindowBackground(android.R.color.black);
        fragment.maxHeight = SystemUtils.getMaxDisplaySize();
        fragment.currentPage = SystemUtils.getMaxDisplaySize();
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            fragment.channelId = arguments.getString("channel");
            fragment.setId = arguments.getString("setid");
            // Concatenation turns missing ids into "null", so a bundle without both keys gives
            // "null|null". Any non-null bundle therefore yields a non-null picSetId.
            fragment.picSetId = fragment.channelId + "|" + fragment.setId;
            fragment.coverUrl = arguments.getString("clientcover");
            fragment.imgSum = arguments.getString("imgsum");
            fragment.innerAdUrl = arguments.getString("inner_ad_url");
            try {
                // Integer.valueOf throws on a missing or non-numeric "pastenum". pasteNum then
                // stays at its default of 0.
                fragment.pasteNum = Integer.valueOf(arguments.getString("pastenum"));
            } catch (Exception e) {
                // 参数缺失或格式不对时保留默认值
            }
            fragment.boardId = arguments.getString("boardid");
            fragment.docId = arguments.getString("postid");
            fragment.readDocId = arguments.getString("read_docid");
            if (arguments.getBoolean("real_photoset", false)) {
                // For a real photo set with no cover this gives "null?from=real_photoset", which
                // the "null" check in applyPhotoSetBody later replaces with the set's cover.
                fragment.coverUrl = fragment.coverUrl + "?from=real_photoset";
            }
            // A list present here switches the viewer to news-page mode; see isPhotoSetMode.
            fragment.dataList = (List<Map<String, Object>>) arguments.getSerializable("from_newspage");
            fragment.hasRelative = arguments.getBoolean("have_relative", true);
            if (!TextUtils.isEmpty(fragment.setId) && !TextUtils.isEmpty(fragment.channelId)) {
                GalaxyEvents.trackPicSetOpen();
            }
            fragment.pageType = arguments.getString("para_open_type");
        }
        if (!fragment.isPhotoSetMode()) {
            // 由外部传入的图片列表直接展示
            applyPhotoList(fragment, fragment.dataList);
            fragment.showContent();
            // -1 is Activity.RESULT_OK.
            fragment.getActivity().setResult(-1);
            final ActionBar bar = fragment.getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        } else {
            fragment.startLoad();
        }
        // adId is the ad location string and adKey joins category and location with "_". With a
        // category "C" they are "41" and "C_41".
        fragment.adId = fragment.getAdId();
        fragment.adKey = fragment.getAdKey();
        if (!TextUtils.isEmpty(fragment.adId) && !TextUtils.isEmpty(fragment.adKey)) {
            AdManager adManager = BaseApplication.getInstance().getDataManager();
            if (adManager != null) {
                // Registration needs both values, which matches the check in onDestroyBody that
                // unregisters the listener.
                ChangeManager.getInstance().register(fragment.adId, fragment.adKey, new CityChangeListener());
                adManager.registerAdUpdateListener(AdConstants.getCategory(), fragment.adId, fragment);
            }
        }
        fragment.prepareExtras();
        fragment.paddingTop = (int) fragment.getResources().getDimension(2131362181);
        // Must stay last: it creates the adapter that onViewCreated sets on the pager and that the
        // page callbacks use.
        fragment.initPageState();
    }

    /**
     * Handles a finished net load. The base class is told first; then the set bean from the data
     * map is applied without animation, bound to the UI, and reported as loaded.
     */
    static final void onLoadFinishedBody(PicShowFragment fragment, Loader loader, Map data, JoinPoint point) {
        fragment.superOnNetLoadFinishedSuccess(loader, data);
        // Freshly loaded data carries no show list, so picShows ends up empty. picSet is
        // assigned inside applyPhotoSet, and bindPicSet relies on it being set first.
        fragment.applyPhotoSet(new Pair<PicSetBean, List<PicShowBean>>((PicSetBean) DataUtils.getResult(data), null),
                false);
        fragment.bindPicSet(fragment.picSet);
        // Sets opened from a related page arrive with have_relative false and skip this request.
        if (fragment.hasRelative) {
            fragment.requestRelative();
        }
        fragment.onPicSetLoaded(fragment.picSet);
    }

    /**
     * 滑动时重设非当前页图片, 使其恢复原始缩放
     */
    static final void onScrollChangedBody(PicShowFragment fragment, ViewPager pager, int left, int top, int oldLeft,
            int oldTop, JoinPoint point) {
        // Looks for the pager child whose left edge equals the scroll x passed as the second
        // argument, which is the page now in view. If no child matches, the index stays -1 and
        // nothing is reset.
        int currentIndex = -1;
        for (int i = pager.getChildCount() - 1; i >= 0; i--) {
            if (pager.getChildAt(i).getLeft() == left) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex < 0) {
            return;
        }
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
     * Static entry to applyPhotoSetBody built on bindDataJoinPoint. The instance wrapper
     * applyPhotoSet runs the same closure.
     */
    static void access$7200(PicShowFragment fragment, Pair data, boolean animate) {
        try {
            JoinPoint point = Factory.makeJP(bindDataJoinPoint, null, null,
                    new Object[]{fragment, data, Conversions.booleanObject(animate)});
            MethodTimeAspect.aspectOf().aroundNr(new ApplyPhotoSetClosure(
                    new Object[]{fragment, data, Conversions.booleanObject(animate), point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Applies a loaded set and an optional related list, then refreshes the pager. photos is
     * always replaced first. picShows, imgSum, the positions and the doc fields follow only when
     * the context check passes or animate is false.
     */
    static final void applyPhotoSetBody(PicShowFragment fragment, Pair data, boolean animate, JoinPoint point) {
        final PicSetBean set = data != null ? (PicSetBean) data.first : null;
        final List<PicShowBean> shows = data != null ? (List<PicShowBean>) data.second : null;
        fragment.picSet = set;
        final List<PicSetBean.PhotosBean> photos = set != null ? set.getPhotos() : null;
        // Cleared in place because the adapter reads this same list.
        fragment.photos.clear();
        if (photos != null) {
            fragment.photos.addAll(photos);
        }
        // Only when the context check fails and the call animates does this refresh load state
        // and stop. picShows, imgSum and the doc fields then keep their previous values.
        // onLoadFinishedBody passes animate=false, so its call never stops here.
        if (!ActivityChecker.isValid(fragment.getContext()) && animate) {
            fragment.updateLoadState();
            return;
        }
        fragment.picShows.clear();
        if (shows != null && !shows.isEmpty()) {
            fragment.picShows.addAll(shows);
        }
        if (TextUtils.isEmpty(fragment.imgSum) || fragment.imgSum.equals("0")) {
            // The count falls back to the photo list size when the argument is empty or "0". With
            // 12 photos, imgSum becomes "12".
            fragment.imgSum = String.valueOf(fragment.photos.size());
        }
        // A fresh list makes the next updatePageInfo call treat its page as a switch.
        fragment.currentPosition = -1;
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }

        fragment.updateLoadState();

        // Each doc field falls back to "" for a null set, so callers test these fields with
        // TextUtils.isEmpty rather than for null.
        fragment.boardId = (set == null) ? "" : set.getBoardid();
        fragment.docId = (set == null) ? "" : set.getPostid();
        fragment.picSetTitle = (set == null) ? "" : set.getSetname();
        fragment.sourceUrl = (set == null) ? "" : set.getUrl();

        // 封面地址缺失时使用图集中的封面
        if (TextUtils.isEmpty(fragment.coverUrl) || fragment.coverUrl.contains("null")) {
            // With coverUrl "null?from=real_photoset" and a set cover "x.jpg", the field becomes
            // "x.jpg".
            fragment.coverUrl = (set == null) ? "" : set.getCover();
        }
        if (fragment.commentHelper != null) {
            // Points the comment bar at the new board and post ids.
            fragment.commentHelper.setDocInfo(fragment.boardId, fragment.docId);
        }
        // Rebuilding the menu lets onPrepareOptionsMenu re-read boardId and the page type.
        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Static entry to updateMenuItems under prepareMoreMenuJoinPoint.
     */
    static void access$7300(PicShowFragment fragment, Menu menu) {
        try {
            JoinPoint point = Factory.makeJP(prepareMoreMenuJoinPoint, null, null, fragment, menu);
            MethodTimeAspect.aspectOf().aroundNr(new PrepareMenuItemsClosure(new Object[]{fragment, menu, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Inflates the top menu only in photo set mode; news-page mode gets no menu. relativeItem gets
     * an ActionProvider whose view is an ImageView carrying the item's id with this fragment as
     * click listener, so its taps go through onClickBody to onActionClick. The more item gets a
     * provider with a submenu.
     */
    static final void onCreateOptionsMenuBody(final PicShowFragment fragment, Menu menu, MenuInflater inflater,
            JoinPoint point) {
        if (!fragment.isPhotoSetMode()) {
            return;
        }
        inflater.inflate(2131755019, menu);
        MenuItem relativeItem = menu.findItem(2131692992);
        if (relativeItem != null) {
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
                    // Cleared before each inflate so repeated opens do not stack duplicate
                    // entries; the header keeps the item's original title.
                    subMenu.clear();
                    subMenu.setHeaderTitle(title);
                    new MenuInflater(getContext()).inflate(2131755020, subMenu);
                }
            });
        }
    }

    /**
     * Updates the menu after each invalidation. The more icon is themed first. The whole group is
     * shown only when the pager exists and the adapter has pages, and hidden otherwise.
     */
    static final void onPrepareOptionsMenuBody(PicShowFragment fragment, Menu menu, JoinPoint point) {
        fragment.superOnPrepareOptionsMenu(menu);
        MenuIconHelper.setIcon(fragment.getActivity(), fragment.getThemeConfig(), menu, 2131692993, 2130839130);
        if (fragment.viewPager != null && fragment.adapter != null && !fragment.adapter.isEmpty()) {
            menu.setGroupVisible(2131692991, true);
            MenuItem relativeItem = menu.findItem(2131692992);
            if (relativeItem != null) {
                // relativeItem needs a board id and is hidden for the "type_photo_set" open type.
                relativeItem.setVisible(!TextUtils.isEmpty(fragment.boardId)
                        && !"type_photo_set".equals(fragment.pageType));
            }
            MenuItem moreItem = menu.findItem(2131692993);
            if (moreItem != null) {
                int pageType = fragment.adapter.getPageType(fragment.viewPager.getCurrentItem());
                // More is hidden on the ad page (type 3) and the related page (type 1), judged by
                // the page the pager shows now.
                moreItem.setVisible(pageType != 3 && pageType != 1);
            }
            // Titles and icons are set through updateMenuItems only after the visibilities above.
            fragment.updateMenu(menu);
            return;
        }
        menu.setGroupVisible(2131692991, false);
    }

    /**
     * Photo taps are passed on to onClickBody with the tapped view; the tap coordinates are not
     * used.
     */
    static final void onViewTapBody(PicShowFragment fragment, View view, float x, float y, JoinPoint point) {
        fragment.onClick(view);
    }

    /**
     * Wires up the view after onCreate: the save button click, the comment bar, the pager with its
     * adapter and listeners, and the start page.
     */
    static final void onViewCreatedBody(PicShowFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint point) {
        fragment.superOnViewCreated(view, savedInstanceState);
        // The inflater is kept for the adapter's instantiateItem and is cleared again in
        // onDestroyView.
        fragment.inflater = LayoutInflater.from(fragment.getActivity());
        ((ImageView) view.findViewById(2131689695)).setOnClickListener(fragment);
        ViewGroup commentContainer = (ViewGroup) view.findViewById(2131690031);
        // The comment bar is built with fixed values and a fixed label, then given this fragment
        // as callback and a doc id derived from picSetId.
        fragment.commentHelper = new CommentBar((FragmentActivity) fragment.getActivity(), commentContainer, 0, 5,
                "\u56fe\u96c6");
        fragment.commentHelper.setListener(fragment);
        // picSetId must already be built in onCreate, otherwise the id is derived from a null
        // key.
        fragment.commentHelper.setDocId(PicSetIds.toCommentId(fragment.picSetId));
        if (!fragment.isPhotoSetMode()) {
            fragment.commentHelper.setBarVisible(false);
        }
        fragment.viewPager = (HackyViewPager) view.findViewById(2131690392);
        // adapter was created in onCreate by initPageState, and getCount is read from it below.
        fragment.viewPager.setAdapter(fragment.adapter);
        fragment.viewPager.setOnScrollChangedListener(fragment);
        fragment.viewPager.setOnSwipeOutListener(fragment);
        fragment.viewPager.setOnPageChangeListener(fragment);
        // The listener returns false, so it never consumes a touch and the pager handles touches
        // as usual.
        fragment.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        int index = 0;
        if (fragment.getArguments() != null) {
            index = fragment.getArguments().getInt("picset_index");
        }
        // The "picset_index" argument, 0 by default, is clamped to the last page: with 6 pages and
        // index 9 the pager opens at 5.
        fragment.viewPager.setCurrentItem(Math.min(fragment.adapter.getCount() - 1, index));
        fragment.getActivity().supportInvalidateOptionsMenu();
        // notifyDataSetChanged lets the pager pick up an ad item that may have arrived before the
        // view existed.
        fragment.updateAdView();
    }

    /**
     * Static entry to showImageFileBody built on onAdImageDownLoadFinishedJoinPoint.
     */
    static void access$7400(PicShowFragment fragment, View pageView, ImageView view, File file) {
        try {
            JoinPoint point = Factory.makeJP(onAdImageDownLoadFinishedJoinPoint, null, null,
                    new Object[]{fragment, pageView, view, file});
            MethodTimeAspect.aspectOf().aroundNr(new ShowImageFileClosure(
                    new Object[]{fragment, pageView, view, file, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Shows a downloaded file in the given view, or hides the view when the file is null. A null
     * page view means the page is gone, and nothing changes.
     */
    static final void showImageFileBody(PicShowFragment fragment, View pageView, ImageView view, File tag,
            JoinPoint point) {
        if (pageView == null) {
            return;
        }
        view.setVisibility((tag != null) ? View.VISIBLE : View.GONE);
        if (tag != null) {
            RequestManagerProvider.loadImage(RequestManagerProvider.getRequestManager(fragment), view, tag);
        }
    }

    /**
     * Dispatches clicks by view id: photo and page taps, the save button, the retry button, the
     * relativeItem action and the ad image.
     */
    static final void onClickBody(PicShowFragment fragment, final View v, JoinPoint point) {
        // 检查页面是否已经被销毁, 防止GIF动态加载发生崩溃
        if (fragment.getView() == null) {
            return;
        }
        switch (v.getId()) {
            case 2131689521:
            case 2131690391:
                if (fragment.adapter != null) {
                    ViewGroup pageView = (ViewGroup) v.getParent();
                    if (pageView == null) {
                        return;
                    }
                    // Tag -1 holds the full gif url that loadGifImageBody stored for an uncached
                    // gif. A tap then loads the full gif, skipping the memory cache.
                    Object urlTag = v.getTag(-1);
                    if (urlTag != null && urlTag instanceof String) {
                        fragment.loadPicture((String) urlTag, (ImageView) v, true, pageView, "gif_full");
                    } else if (fragment.isPhotoSetMode()) {
                        // In photo set mode a tap first closes a comment input that is being
                        // edited; only when there is none does it toggle full screen.
                        if (!fragment.isFullScreen && fragment.commentHelper != null
                                && fragment.commentHelper.isEditing() && fragment.commentHelper.isInputVisible()) {
                            fragment.commentHelper.hideInput();
                        } else {
                            fragment.isFullScreen = !fragment.isFullScreen;
                            if (fragment.isFullScreen) {
                                fragment.hideBars();
                            } else {
                                fragment.showBars();
                            }
                        }
                    } else {
                        // In news-page mode a tap sends the end event and leaves the viewer.
                        fragment.exitPage();
                    }
                }
                break;
            case 2131689695:
                long currentTime = System.currentTimeMillis();
                // 防抖
                if (currentTime - fragment.startTime >= 2000) {
                    // Taps within 2000 ms of the last accepted save are ignored. Taps at 1000 ms
                    // and 2500 ms save only once. startTime starts at 0, so the first tap always
                    // passes.
                    fragment.startTime = currentTime;
                    int picPosition = fragment.viewPager.getCurrentItem();
                    // The pager index can fall outside photos, and such positions save nothing.
                    if (picPosition < 0 || picPosition >= fragment.photos.size()) {
                        return;
                    }
                    // The ".gif" suffix check is case sensitive, so "a.GIF" is saved through
                    // checkAndDownload.
                    if (fragment.photos.get(picPosition).getImgurl() != null
                            && fragment.photos.get(picPosition).getImgurl().endsWith(".gif")) {
                        fragment.checkAndDownload();
                    } else {
                        fragment.checkAndDownload();
                    }
                }

                break;
            case 2131690573:
                // The retry view carries its page position as its plain tag; a missing or
                // out-of-range position does nothing.
                Object positionTag = v.getTag();
                int position = -1;
                if (positionTag != null && positionTag instanceof Integer) {
                    position = (Integer) positionTag;
                }
                if (position < 0 || position >= fragment.photos.size()) {
                    return;
                }
                ViewGroup currenView = (ViewGroup) v.getParent();
                if (currenView == null) {
                    return;
                }
                PicSetBean.PhotosBean photosBean = fragment.photos.get(position);
                // Non-panorama pages reload the snapshot, skipping the memory cache, and re-tag
                // the photo view with its position.
                if (!fragment.isPanoramaPic(position)) {
                    ImageView imageView = (ImageView) currenView.findViewById(2131690391);
                    if (imageView == null) {
                        return;
                    }
                    imageView.setTag(position);
                    fragment.loadPicture(photosBean.getImgurl(), imageView, true, currenView, "gif_snapshot");
                } else {
                    // Panorama pages keep their PanoImgHolder under a separate tag key on the
                    // clicked view.
                    PanoImgHolder holder = (PanoImgHolder) v.getTag(2131689521);
                    // Panorama retries call loadPhoto with the memory cache skipped.
                    loadPhoto(fragment, photosBean.getPanoImgurl(), holder, true, true);
                }
                break;
            // Taps on the relativeItem action view built by the menu provider.
            case 2131692992:
                fragment.onActionClick(v.getId());
                break;
            case 2131690840:
                // The ad image on the ad page hands the click to AdActions with the current ad
                // item.
                AdActions.handleClick(fragment.getActivity(), fragment.adItem);
                break;
            default:
                break;
        }
    }

    /**
     * Fades the drawable in from transparent over the given number of ms using a
     * TransitionDrawable. A null view or drawable does nothing.
     */
    static final void fadeInDrawableBody(PicShowFragment fragment, ImageView view, Drawable drawable, int duration,
            JoinPoint point) {
        if (view == null || drawable == null) {
            return;
        }
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{new ColorDrawable(fragment.getResources()
                .getColor(android.R.color.transparent)), drawable});
        view.setImageDrawable(td);
        td.startTransition(duration);

    }

    /**
     * Static entry to resetGifViewBody built on onDownloadStartJoinPoint.
     */
    static void access$7500(PicShowFragment fragment, ImageView currentImage, String tag) {
        try {
            JoinPoint point = Factory.makeJP(onDownloadStartJoinPoint, null, null,
                    new Object[]{fragment, currentImage, tag});
            MethodTimeAspect.aspectOf().aroundNr(new ResetGifViewClosure(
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
        // Acts only on a view with the photo view's id, whose parent holds the gif progress bar;
        // any other view returns at once.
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
        // For "gif_full" the progress bar is hidden and the image shown. Any other state shows the
        // snapshot view, hides the retry button and hides the image.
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

    /**
     * Static entry to showLocalImageBody under setImageJoinPoint.
     */
    static void access$7600(PicShowFragment fragment, ImageView view, String url, boolean animate, String tag) {
        try {
            JoinPoint point = Factory.makeJP(setImageJoinPoint, null, null,
                    new Object[]{fragment, view, url, Conversions.booleanObject(animate), tag});
            MethodTimeAspect.aspectOf().aroundNr(new LoadImageClosure(
                    new Object[]{fragment, view, url, Conversions.booleanObject(animate), tag, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }


    /**
     * Inflates the root layout without attaching it to the container; the fragment machinery
     * attaches it.
     */
    static final View createView(PicShowFragment picShowFragment, LayoutInflater layoutinflater, ViewGroup viewgroup,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View root = layoutinflater.inflate(2130903358, viewgroup, false);
        return root;
    }


    /**
     * Fills the caption and counters for a page. photoIndex is the page index and delay is passed
     * on as the page event; every caller in this class except accessIntPair passes 0.
     */
    private void showPhoto(int photoIndex, int delay) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setPrimaryJoinPoint, this, this, Conversions.intObject(photoIndex),
                    Conversions.intObject(delay));
            MethodTimeAspect.aspectOf().aroundNr(new ShowPhotoClosure(new Object[]{this, Conversions.intObject(photoIndex),
                    Conversions.intObject(delay), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Updates the bars for page pageId according to pageEvent. Events 0 and 2 rebuild the caption,
     * counters and description box. Events 1 and 3 leave full screen by showing the action bar and
     * hiding the detail bar. Without a root view nothing happens.
     */
    static final void updatePageInfo(PicShowFragment picShowFragment, int pageId, int pageEvent, JoinPoint joinPoint) {
        View rootView = picShowFragment.getView();
        if (rootView != null) {
            View bottomBar = rootView.findViewById(2131690845);
            View barWithoutDesc = rootView.findViewById(2131690853);
            switch (pageEvent) {
                case 0:
                case 2:
                    // With no pages the detail bar is simply hidden.
                    if (picShowFragment.adapter == null || picShowFragment.adapter.isEmpty()) {
                        bottomBar.setVisibility(8);
                        break;
                    }
                    // setPrimaryItem and refreshFavViewBody pass only photo page positions here,
                    // so pageId indexes photos.
                    PicSetBean.PhotosBean photosBean = picShowFragment.photos.get(pageId);
                    String tips;
                    if (photosBean == null) {
                        tips = "";
                    } else {
                        tips = photosBean.getImgtitle();
                    }
                    String desc;
                    if (photosBean == null) {
                        desc = "";
                    } else {
                        desc = photosBean.getNote();
                    }
                    if (tips == null) {
                        tips = "";
                    }
                    if (desc == null) {
                        desc = "";
                    }
                    // The shown total leaves out the extra pages. 5 photos with an ad and a
                    // related page give 7 pages, minus 1 for the related page and 1 for the ad, so
                    // "/5"; pageId 2 shows "3".
                    int maxCount = picShowFragment.adapter.getCount();
                    if (picShowFragment.hasComments()) {
                        maxCount--;
                    }
                    if (picShowFragment.hasAdItem() && picShowFragment.adItem != null) {
                        maxCount--;
                    }
                    String totalCount = "/" + maxCount;
                    String curCount = String.valueOf(pageId + 1);
                    // The title gets a trailing "。" unless it already ends with one, then the note
                    // is appended: title "A" and note "B" give "A。B".
                    if (!TextUtils.isEmpty(tips) && !tips.endsWith("。")) {
                        tips = tips + "。";
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        tips = tips + desc;
                    }
                    TextView tvTitle = (TextView) barWithoutDesc.findViewById(2131690857);
                    // With one counted page or fewer, the simple bar's counter is hidden.
                    if (maxCount <= 1) {
                        barWithoutDesc.findViewById(2131690854).setVisibility(8);
                    } else {
                        TextView tvCount = (TextView) barWithoutDesc.findViewById(2131690855);
                        TextView tvIndex = (TextView) barWithoutDesc.findViewById(2131690856);
                        tvCount.setText(totalCount);
                        tvIndex.setText(curCount);
                    }
                    // News-page mode with an ad puts the text on the simple bar and hides the
                    // detail bar; every other case fills the detail bar.
                    if (picShowFragment.hasAdItem() && !picShowFragment.isPhotoSetMode()) {
                        bottomBar.setVisibility(8);
                        tvTitle.setText(tips);
                    } else {
                        tvTitle.setVisibility(View.INVISIBLE);
                        // The counter bar without the description is shown only in full screen.
                        barWithoutDesc.setVisibility(picShowFragment.isFullScreen ? View.VISIBLE : View.GONE);
                        ((TextView) bottomBar.findViewById(2131690851)).setText(picShowFragment.picSetTitle);
                        ((TextView) bottomBar.findViewById(2131690849)).setText(totalCount);
                        ((TextView) bottomBar.findViewById(2131690850)).setText(curCount);
                        // Re-read from this page's layout on each call.
                        picShowFragment.bottomBar = (RelativeLayout) bottomBar.findViewById(2131690847);
                        final TextView descView = (TextView) bottomBar.findViewById(2131690852);
                        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
                        descView.setMaxLines(4);
                        descView.scrollTo(0, 0);
                        // The description scrolls, shows at most four lines and is fixed at four
                        // line heights tall.
                        picShowFragment.descriptionLineHeight = descView.getLineHeight();
                        picShowFragment.descriptionCollapsed = false;
                        descView.setText(tips);
                        descView.setHeight(picShowFragment.descriptionLineHeight * 4);
                        // Each tap release moves the text one line, down when expanded and up when
                        // collapsed, and flips the state. The height becomes four lines at the top
                        // or when there are four lines or fewer, otherwise three. With a 40 px
                        // line and six lines, the first tap scrolls to 40 and sets 120 px; the
                        // second scrolls back to 0 and sets 160 px.
                        descView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v2, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (picShowFragment.descriptionCollapsed) {
                                        descView.scrollTo(0,
                                                descView.getScrollY() - picShowFragment.descriptionLineHeight);
                                    } else {
                                        descView.scrollTo(0,
                                                descView.getScrollY() + picShowFragment.descriptionLineHeight);
                                    }
                                    picShowFragment.descriptionCollapsed = !picShowFragment.descriptionCollapsed;
                                    if (descView.getScrollY() == 0 || descView.getLineCount() <= 4) {
                                        descView.setHeight(picShowFragment.descriptionLineHeight * 4);
                                    } else {
                                        descView.setHeight(picShowFragment.descriptionLineHeight * 3);
                                    }
                                }
                                // Returning false leaves the touch to the view, so the movement
                                // method still scrolls the text.
                                return false;
                            }
                        });
                    }
                    // A page switch while an ad exists is reported to GalaxyEvents.
                    if (picShowFragment.currentPosition != pageId) {
                        picShowFragment.currentPosition = pageId;
                        if (picShowFragment.hasAdItem()) {
                            GalaxyEvents.onPageSwitch();
                            break;
                        }
                    }
                    break;
                // Acts only in full screen, and flips isFullScreen back to false.
                case 1:
                    if (picShowFragment.isFullScreen) {
                        ActionBar bar = picShowFragment.getSupportActionBar();
                        if (bar != null) {
                            bar.show();
                            picShowFragment.actionBarHidden = true;
                        }
                        bottomBar.setVisibility(8);
                        picShowFragment.isFullScreen = !picShowFragment.isFullScreen;
                        break;
                    }
                    break;
                case 3:
                    if (picShowFragment.isFullScreen) {
                        ActionBar bar = picShowFragment.getSupportActionBar();
                        if (bar != null) {
                            bar.show();
                            picShowFragment.actionBarHidden = true;
                        }
                        bottomBar.setVisibility(8);
                        picShowFragment.isFullScreen = !picShowFragment.isFullScreen;
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Layout of a single photo page; instantiateItem inflates it through getLayoutId.
     */
    static final int getLayoutIdBody(PicShowFragment fragment, JoinPoint point) {
        return 2130903361;
    }

    /**
     * Bodies of the three static helpers for currentIndex, channelId and setId.
     */
    static final int accessCurrentIndex(PicShowFragment fragment, JoinPoint point) {
        return fragment.currentIndex;
    }

    static final String accessChannel(PicShowFragment fragment, JoinPoint point) {
        return fragment.channelId;
    }

    static final String accessSetId(PicShowFragment fragment, JoinPoint point) {
        return fragment.setId;
    }

    /**
     * Scroll state changes are ignored.
     */
    static final void onPageScrollStateChangedBody(PicShowFragment fragment, int state, JoinPoint point) {}

    /**
     * Page scroll progress is ignored.
     */
    static final void scrollPage(PicShowFragment picShowFragment, int index, float v2, int i2, JoinPoint joinPoint) {
    }

    /**
     * Shows a local file. An empty path clears the view, a gif path becomes a GifDrawable, and any
     * other file becomes a BitmapDrawable faded in over 200 ms.
     */
    static final void showLocalImageBody(PicShowFragment fragment, ImageView view, String path, boolean animate,
            String logMessage, JoinPoint point) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            view.setImageDrawable(null);
            return;
        }
        try {
            if (ArgumentUtil.isGif(path)) {
                // Gifs fade in only when animate is set; otherwise the drawable is set directly.
                // Bitmaps always fade.
                if (animate) {
                    fragment.setImageAnimated(view, new GifDrawable(path), 200);
                    return;
                }
                view.setImageDrawable(new GifDrawable(path));
                return;
            }
            // A probe decode logs under "pictest" when the file yields no bitmap; the file is then
            // decoded again for display.
            if (new BitmapDrawable(view.getResources(), path).getBitmap() == null) {
                Logger.warn("pictest", logMessage);
            }
            fragment.setImageAnimated(view, new BitmapDrawable(view.getResources(), path), 200);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            // errors such as running out of memory while decoding are ignored
        }
    }


    // Resets the panorama view hosted in the current page, if any.
    static final void resetPanoViewBody(PicShowFragment fragment, JoinPoint point) {
        if (fragment.currentItemView != null) {
            // The panorama view is the first child of the page container that bindPanorama stores
            // as imageContainer in PanoImgHolder.
            PanoImgView childAt = (PanoImgView) ((FrameLayout) ((View) fragment.currentItemView)
                    .findViewById(2131690574)).getChildAt(0);
            if (childAt != null) {
                childAt.reset();
            }
        }
    }

    /**
     * Handles a refreshed ad. A controller whose key differs from adKey is ignored. When the
     * controller has an item for adId, it becomes adItem, the menu is invalidated, the ad image is
     * fetched and the pager refreshed.
     */
    static final void onAdUpdateBody(PicShowFragment fragment, AdController controller, JoinPoint point) {
        boolean onAdPage = true;
        int currentItem = 0;
        Logger.info("PicShowFragment", "picShow onAdUpdate");
        if (controller != null && !TextUtils.isEmpty(fragment.adKey) && fragment.adKey.equals(controller.getAdKey())) {
            if (fragment.viewPager != null) {
                currentItem = fragment.viewPager.getCurrentItem();
                // onAdPage stays true only while the pager shows the related page (type 1), which
                // sits right after the photos while no ad exists.
                if (fragment.adapter.getPageType(currentItem) != 1) {
                    onAdPage = false;
                }
            } else {
                onAdPage = false;
            }
            if (controller.getAdItem(fragment.adId) != null) {
                fragment.adItem = controller.getAdItem(fragment.adId);
                fragment.onAdItemChanged();
                if (fragment.adapter != null && fragment.adItem != null && fragment.viewPager != null) {
                    fragment.adapter.notifyDataSetChanged();
                    if (onAdPage) {
                        // The new ad page is inserted before the related page, so the pager moves
                        // along with it. With 5 photos the related page is at 5; after the ad
                        // arrives the ad is at 5 and the related page at 6, and the pager goes
                        // from 5 to 6.
                        fragment.viewPager.setCurrentItem(currentItem + 1);
                    }
                }
            }
        }
    }

    /**
     * Static entry to loadGifImageBody; loadPicture routes every photo load through it.
     */
    static void loadGifImage(PicShowFragment fragment, String url, ImageView view, boolean noCache,
            View progressView, String state) {
        try {
            JoinPoint point = Factory.makeJP(setImageViewJoinPoint, null, null,
                    new Object[]{fragment, url, view, Conversions.booleanObject(noCache), progressView, state});
            MethodTimeAspect.aspectOf().aroundNr(new LoadGifImageClosure(
                    new Object[]{fragment, url, view, Conversions.booleanObject(noCache), progressView, state, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Starts one image load per view, for the states "gif_snapshot" and "gif_full" only. Other
     * states, a null view, and views whose tag -2 is already set return at once.
     */
    static final void loadGifImageBody(PicShowFragment fragment, String url, ImageView view, boolean noCache,
            View progressView, String state, JoinPoint point) {
        // tag -2 marks a view whose gif load has already started
        if (view != null && ("gif_snapshot".equals(state) || "gif_full".equals(state)) && view.getTag(-2) == null) {
            if (TextUtils.isEmpty(url)) {
                view.setImageDrawable(null);
                return;
            }
            view.setTag(-2, "");
            String loadUrl;
            // A snapshot of an uncached gif loads the resized url and keeps the full url on tag -1
            // for a later tap. Cached gifs and other pictures switch to "gif_unrelated" and load
            // the url unchanged.
            if ("gif_snapshot".equals(state)) {
                if (url.endsWith(".gif") && !GlideCacheUtils.isCached(url)) {
                    view.setTag(-1, url);
                    loadUrl = ImageUrlUtils.resize(url, fragment.maxHeight, Integer.MAX_VALUE);
                } else {
                    state = "gif_unrelated";
                    loadUrl = url;
                }
            } else {
                loadUrl = url;
            }
            if (TextUtils.isEmpty(loadUrl)) {
                view.setImageDrawable(null);
                return;
            }
            // The memory cache is skipped when asked, as the tap and retry loads do.
            ImageRequest request = new ImageRequest(fragment.getRequestManager(), loadUrl);
            if (noCache) {
                request.skipMemoryCache();
            }
            // GifImageCallback receives the loaded url and the original url along with the state,
            // request and progress view.
            request.load(new GifImageCallback(fragment, view, state, loadUrl, url, request, progressView, noCache));
        }
    }

    /**
     * The public callbacks from here on share one pattern. Each builds a JoinPoint from the
     * method's descriptor with this as both this and target, packs the arguments and join point
     * into a closure, and hands it to MethodTimeAspect.aroundNr; the closure's run calls the
     * static body. Primitive arguments are boxed with Conversions and unboxed in the closure.
     */
    @Override
    public View onCreateViewNR(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewNRJoinPoint, this, this, new Object[]{inflater, group, bundle});
            return (View) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new CreateContentViewClosure(
                            new Object[]{this, inflater, group, bundle, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The body compares the second argument with the pager children's left edges.
     */
    @Override
    public void onScrollChanged(ViewPager pager, int position, int offset, int width, int nums) {
        try {
            JoinPoint point = Factory.makeJP(onScrollChangedJoinPoint, this, this,
                    new Object[]{pager, Conversions.intObject(position), Conversions.intObject(offset),
                    Conversions.intObject(width), Conversions.intObject(nums)});
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new PageScrolledClosure(new Object[]{this,
                    pager, Conversions.intObject(position), Conversions.intObject(offset),
                    Conversions.intObject(width), Conversions.intObject(nums), point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Photo taps run onViewTapBody, which forwards the view to onClick.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        try {
            JoinPoint point = Factory.makeJP(onPhotoTapJoinPoint, this, this,
                    new Object[]{view, Conversions.floatObject(x), Conversions.floatObject(y)});
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new TapClosure(new Object[]{this, view,
                    Conversions.floatObject(x), Conversions.floatObject(y), point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Ad refreshes run onAdUpdateBody through CollectChangedClosure.
     */
    @Override
    public void onAdUpdate(AdController controller) {
        try {
            JoinPoint point = Factory.makeJP(onAdUpdateJoinPoint, this, this, controller);
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new CollectChangedClosure(new Object[]{this, controller, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onLoadFinishedBody with the loader and the result map.
     */
    @Override
    public void onNetLoadFinishedSuccess(Loader<Map<String, Object>> loader, Map<String, Object> map) {
        try {
            JoinPoint point = Factory.makeJP(onNetLoadFinishedSuccessJoinPoint, this, this, loader, map);
            MethodTimeAspect.aspectOf().aroundNr(new HandleLoadedDataClosure(new Object[]{this, loader, map, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the photo page layout from getLayoutIdBody, unboxed from the closure's result.
     */
    protected int getLayoutId() {
        try {
            JoinPoint point = Factory.makeJP(getLayoutIdJoinPoint, this, this);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new GetLayoutIdClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Every click listener set to this fragment lands here and continues in onClickBody.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            MethodTimeAspect.aspectOf().aroundNr(new OnClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The body calls super.onCreate through superOnCreate, because a static method cannot use
     * super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            MethodTimeAspect.aspectOf().aroundNr(new OnCreateClosure(new Object[]{this, savedInstanceState, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onCreateOptionsMenuBody with the menu and inflater.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            JoinPoint point = Factory.makeJP(onCreateOptionsMenuJoinPoint, this, this, menu, inflater);
            MethodTimeAspect.aspectOf().aroundNr(new OnCreateOptionsMenuClosure(new Object[]{this, menu, inflater, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs the empty onPageScrollStateChangedBody.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        try {
            JoinPoint point = Factory.makeJP(onPageScrollStateChangedJoinPoint, this, this, Conversions.intObject(state));
            MethodTimeAspect.aspectOf().aroundNr(new OnPageScrollStateChangedClosure(new Object[]{this, Conversions.intObject(state), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs scrollPage, whose body is empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            JoinPoint point = Factory.makeJP(onPageScrolledJoinPoint, this, this,
                    new Object[]{Conversions.intObject(position), Conversions.floatObject(positionOffset),
                            Conversions.intObject(positionOffsetPixels)});
            MethodTimeAspect.aspectOf().aroundNr(new OnPageScrolledClosure(new Object[]{this, Conversions.intObject(position),
                    Conversions.floatObject(positionOffset), Conversions.intObject(positionOffsetPixels), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onPageSelectedBody, which sets up the bars for the page type.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            JoinPoint point = Factory.makeJP(onPageSelectedJoinPoint, this, this, Conversions.intObject(position));
            MethodTimeAspect.aspectOf().aroundNr(new OnPageSelectedClosure(new Object[]{this, Conversions.intObject(position), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onPrepareOptionsMenuBody.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            JoinPoint point = Factory.makeJP(onPrepareOptionsMenuJoinPoint, this, this, menu);
            MethodTimeAspect.aspectOf().aroundNr(new OnPrepareOptionsMenuClosure(new Object[]{this, menu, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onViewCreatedBody, which calls the base version first.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onViewCreatedJoinPoint, this, this, view, savedInstanceState);
            MethodTimeAspect.aspectOf().aroundNr(new OnViewCreatedClosure(new Object[]{this, view, savedInstanceState, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so any
        // Throwable, checked or not, leaves unchanged with no throws clause and no wrapping. The
        // RuntimeException return type exists only so callers can write "throw rethrow$(...)" and
        // the compiler sees the catch block end the method; this method never returns normally.
        throw (T) thrown;
    }

    /**
     * These bridges call the superclass versions on behalf of the static bodies, which cannot use
     * super themselves.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnNetLoadFinishedSuccess(Loader loader, Map map) {
        super.onNetLoadFinishedSuccess(loader, map);
    }

    private void superOnPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens a viewer for a single picture url and caption. It runs startPicShowBody under
     * openBigImgUrlJoinPoint, with no fragment in the closure's state.
     */
    public static void startPicShow(String src, String alt, Context context) {
        try {
            JoinPoint point = Factory.makeJP(openBigImgUrlJoinPoint, null, null, new Object[]{src, alt, context});
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new StartPicShowClosure(
                    new Object[]{src, alt, context, point})).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * An empty src opens nothing.
     */
    static final void startPicShowBody(String src, String alt, Context context, JoinPoint point) {
        if (TextUtils.isEmpty(src)) {
            return;
        }

        // The one-entry list uses the "src" and "alt" keys that applyPhotoListBody reads, so the
        // new viewer starts in news-page mode.
        List<Map<String, Object>> mapList2 = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("src", src);
        map1.put("alt", alt);
        mapList2.add(map1);

        Bundle bundle = new Bundle();
        bundle.putSerializable("from_newspage", (Serializable) mapList2);
        // Starts a themed activity that hosts this fragment class.
        context.startActivity(FragmentIntentUtils.createThemedIntent(context, PicShowFragment.class.getName(),
                "PicShowFragment", bundle, 2131427490));
    }

    /**
     * Handles events for this fragment and passes the ones it does not consume to the superclass.
     */
    static final boolean onEventBody(PicShowFragment fragment, int event, IEventData data, JoinPoint point) {
        ActionBar bar = null;
        if (fragment.getActivity() instanceof FragmentActivity) {
            bar = ((FragmentActivity) fragment.getActivity()).getSupportActionBar();
        }
        // Event 100 fades the themed background in. Event 101 swaps to a transparent background
        // and restores visibility from actionBarHidden. Event 8 is consumed on the last page. Every
        // other event goes to the superclass.
        switch (event) {
            // When the bar is null this case falls through to 101, which also needs the bar, and
            // then on to case 8.
            case 100:
                if (bar != null) {
                    Drawable drawable = fragment.getThemeSettingsHelper().getDrawable(fragment.getActivity(),
                            2130838349);
                    // ActionBar 背景渐显
                    ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "alpha", new int[]{0, 255});
                    animator.setDuration(1000L);
                    animator.start();
                    bar.setBackgroundDrawable(drawable);
                    bar.setHomeAsUpIndicator(fragment.getThemeSettingsHelper().getDrawable(
                            fragment.getActivity(), 2130837587));
                    return true;
                }
            // Restores the bar's shown or hidden state from actionBarHidden after the comments
            // close, with a transparent background.
            case 101:
                if (bar != null) {
                    if (fragment.actionBarHidden) {
                        bar.show();
                    } else {
                        bar.hide();
                    }
                    bar.setBackgroundDrawable(fragment.getActivity().getResources()
                            .getDrawable(android.R.color.transparent));
                    bar.setHomeAsUpIndicator(fragment.getThemeSettingsHelper().getDrawable(
                            fragment.getActivity(), 2130837586));
                    return true;
                }
            // && binds tighter than ||, so the event is consumed when the pager is null, or when
            // the adapter exists and the last page shows. With 7 pages and current item 6 it
            // returns true.
            case 8:
                if (fragment.viewPager == null || fragment.viewPager.getAdapter() != null
                        && fragment.viewPager.getCurrentItem() == fragment.viewPager.getAdapter().getCount() - 1) {
                    return true;
                }
                break;
            default:
                break;
        }
        return fragment.superOnEvent(event, data);
    }

    /**
     * The menu item id goes to onActionClick. Every item counts as handled, even one onActionClick
     * ignores.
     */
    static final boolean onOptionsItemSelectedBody(PicShowFragment fragment, MenuItem item, JoinPoint point) {
        fragment.onActionClick(item.getItemId());
        return true;
    }

    /**
     * Returns true only when the pager cannot scroll left, the first photo is not a panorama, the
     * current photo view is known and FloatUtils.isEqual finds its scale at 1.0.
     */
    static final boolean onInterceptTouchBody(PicShowFragment fragment, MotionEvent event, JoinPoint point) {
        // 已在最左侧且图片未缩放时拦截
        if (fragment.viewPager != null && !fragment.viewPager.canScrollHorizontally(-1)
                && !fragment.isPanoramaPic(0) && fragment.currentPhotoView != null
                && FloatUtils.isEqual(fragment.currentPhotoView.getScale(), 1.0F)) {
            return true;
        }
        return false;
    }

    /**
     * For the "storage_permission" tag, compared ignoring case, it opens the app settings; both
     * paths return false.
     */
    static final boolean onDialogEventBody(PicShowFragment fragment, SimpleDialogEvent event, JoinPoint point) {
        if (fragment.getView() != null && event != null && "storage_permission".equalsIgnoreCase(
                event.getTag())) {
            FragmentDialogUtil.openAppSettings(fragment.getActivity());
            return false;
        }
        return false;
    }

    /**
     * A photo counts as a panorama when its panorama url is non-empty; a null bean does not.
     */
    static final boolean isPanoramaPhotoBody(PicShowFragment fragment, PicSetBean.PhotosBean photosBean,
            JoinPoint point) {
        String imgUrl;
        if (photosBean == null) {
            imgUrl = "";
        } else {
            imgUrl = photosBean.getPanoImgurl();
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Wrapper for isPanoramaPhotoBody under isPanoramaPicBeanJoinPoint.
     */
    private boolean isPanoramaPhoto(PicSetBean.PhotosBean photosBean) {
        try {
            JoinPoint point = Factory.makeJP(isPanoramaPicBeanJoinPoint, this, this, photosBean);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new IsPanoramaPhotoClosure(new Object[]{this, photosBean, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Applies a collect state from the presenter only when it changes: it stores the state,
     * rebuilds the menu and marks the comment bar.
     */
    static final void setEditModeBody(PicShowFragment fragment, boolean collecting, JoinPoint point) {
        if (fragment.collecting != collecting) {
            fragment.collecting = collecting;
            fragment.refreshMenu();
            if (fragment.commentHelper != null) {
                fragment.commentHelper.setCollected(fragment.collecting);
                return;
            }
        }
    }

    /**
     * Shows a permission dialog with a resource message tagged "storage_permission", the tag
     * onPositiveClickBody checks.
     */
    static final void onPermissionDeniedBody(PicShowFragment fragment, String[] permissions, JoinPoint point) {
        PermissionRequester.showPermissionDialog(fragment.getActivity(), fragment, null,
                fragment.getActivity().getString(2131230837), "storage_permission");
    }

    /**
     * Opens the comments: runs openCommentBody with board id, doc id and title under
     * showCommentJoinPoint.
     */
    private void reportEvent(String action, String entryType, String source) {
        try {
            JoinPoint point = Factory.makeJP(showCommentJoinPoint, this, this,
                    new Object[]{action, entryType, source});
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new ReportEventClosure(
                    new Object[]{this, action, entryType, source, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Opens the set's comments when both ids are non-empty.
     */
    static final void openCommentBody(PicShowFragment fragment, String boardId, String docId, String docTitle,
            JoinPoint point) {
        if (!TextUtils.isEmpty(boardId) && !TextUtils.isEmpty(docId)) {
            // The photo set open type shows comments in a separate activity instead.
            if ("type_photo_set".equals(fragment.pageType)) {
                fragment.openPhotoSetComment();
                return;
            }
            FragmentManager fragmentManager = fragment.getFragmentManager();
            // The comment fragment is created once, added under "pics_comment" and detached at
            // once, so it exists but is not shown yet.
            if (fragmentManager.findFragmentByTag("pics_comment") == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("boardid", boardId);
                bundle.putString("docid", docId);
                bundle.putString("doctitle", docTitle);
                bundle.putString("param_events_from", "\u56fe\u96c6");
                String fragmentName = CommentFragmentFactory.getFragmentClassName();
                Fragment commentFragment = Fragment.instantiate(fragment.getActivity(), fragmentName, bundle);
                transaction.add(android.R.id.content, commentFragment, "pics_comment");
                transaction.detach(commentFragment);
                transaction.commitAllowingStateLoss();
                // Running the pending transaction now lets the lookup right below find the
                // fragment just added.
                fragmentManager.executePendingTransactions();
            }
            Fragment commentFragment = fragmentManager.findFragmentByTag("pics_comment");
            if (commentFragment != null) {
                if (fragment.getSupportActionBar() != null) {
                    fragment.getSupportActionBar().show();
                }
                // Shows the comments over the viewer: attach with the enter animation, hide this
                // fragment, and add the change to the back stack so back reverses both.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                FragmentAnimHelper.applyEnterAnimation(transaction);
                transaction.attach(commentFragment);
                FragmentAnimHelper.applyExitAnimation(transaction);
                transaction.hide(fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                // Hides the comment bar and arranges for it and the action bar to return when the
                // back stack pops.
                fragment.onCommentFragmentShown();
            }
        }
    }

    /**
     * Toasts the collect message when DataUtils.isValid accepts it.
     */
    static final void showToastBody(PicShowFragment fragment, String message, JoinPoint point) {
        if (DataUtils.isValid(message)) {
            ToastUtils.show(fragment.getContext(), message);
        }
    }

    /**
     * Titles the menu items that are present. The more item's title and icon depend on whether
     * PicFavHelper allows collecting for the board. The pre item is always hidden.
     */
    static final void updateMenuItems(PicShowFragment fragment, Menu menu, JoinPoint join) {
        MenuItem item = menu.findItem(R.id.top_pic_show_menu_more);
        if (item != null) {
            if (PicFavHelper.canCollect(fragment.boardId)) {
                fragment.handleMenuItem(fragment.getContext(), item, 2131231018);
                item.setIcon(2130838304);
            } else {
                fragment.handleMenuItem(fragment.getContext(), item, 2131231021);
                item.setIcon(2130838305);
            }
        }
        MenuItem preItem = menu.findItem(R.id.top_pic_show_menu_pre);
        if (preItem != null) {
            fragment.handleMenuItem(fragment.getContext(), preItem, 2131231020);
            preItem.setVisible(false);
        }
        MenuItem smallItem = menu.findItem(R.id.top_pic_show_menu_small);
        if (smallItem != null) {
            fragment.handleMenuItem(fragment.getContext(), smallItem, 2131231030);
        }
        MenuItem refreshItem = menu.findItem(R.id.top_pic_show_menu_refresh);
        if (refreshItem != null) {
            fragment.handleMenuItem(fragment.getContext(), refreshItem, 2131231028);
        }
        MenuItem descItem = menu.findItem(R.id.top_pic_show_menu_desc);
        if (descItem != null) {
            fragment.handleMenuItem(fragment.getContext(), descItem, 2131231025);
        }
    }

    /**
     * Acts on menu and action ids only when photos exist; with no photos every id is ignored.
     */
    static final void onOptionMenuSelected(PicShowFragment fragment, int id, JoinPoint point) {
        if (fragment.photos != null && !fragment.photos.isEmpty()) {
            switch (id) {
                // The relativeItem action opens the comments through reportEvent.
                case 2131692992:
                    fragment.reportEvent(fragment.boardId, fragment.docId, fragment.picSetTitle);
                    return;
                // Closes an open comment input and collapses the bar; with no open input nothing
                // happens.
                case R.id.top_pic_show_menu_pre:
                    if (fragment.commentHelper != null && fragment.commentHelper.isInputShowing()) {
                        fragment.commentHelper.hideInput();
                        fragment.commentHelper.setCollapsed(true);
                        return;
                    }
                    break;
                case R.id.top_pic_show_menu_small:
                    fragment.showBars();
                    return;
                // Sends an entrance event, then toggles collection through the presenter; with no
                // presenter only the event is sent.
                case R.id.top_pic_show_menu_more:
                    GalaxyEvents.sendEntranceEvent("\u56fe\u96c6\u9876\u90e8\u66f4\u591a-\u6536\u85cf");
                    if (fragment.collectAction != null) {
                        fragment.collectAction.toggleCollect();
                        return;
                    }
                    break;
                // Refresh loads the set again; desc redraws the current caption.
                case R.id.top_pic_show_menu_refresh:
                    fragment.resetState();
                    return;
                case R.id.top_pic_show_menu_desc:
                    fragment.refreshFavView();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Wrapper for buildHtmlContent under getShareHtmlJoinPoint.
     */
    private String getHtmlContent(int htmlType) {
        try {
            JoinPoint point = Factory.makeJP(getShareHtmlJoinPoint, this, this, Conversions.intObject(htmlType));
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new GetHtmlContentClosure(new Object[]{this, Conversions.intObject(htmlType), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the HTML template: the string resource prefix, then a bold centered div holding
     * picSetTitle. %%www%% and %%img%% are left as literal markers in the result.
     */
    static final String buildHtmlContent(PicShowFragment fragment, int htmlType, JoinPoint joinPoint) {
        StringBuilder html = new StringBuilder();
        html.append(fragment.getString(2131231551))
                .append("<html><head></head><body style=\"margin:0px; padding:0px;\">")
                .append("<center><div style=\"color:#464646;font-size:18px;font-weight:bold;\" >").append(fragment.picSetTitle);
        // For type 4 the result is ...>picSetTitle</div><a href="%%www%%"><img
        // src="%%img%%"></a></body></html>. Any other type gives ...>picSetTitle
        // %%www%%</div></body></html>.
        if (htmlType == 4) {
            html.append("</div>").append("<a href=\"").append("%%www%%").append("\"><img src=\"")
                    .append("%%img%%\"></a>").append("</body></html>");
        } else {
            html.append(" ").append("%%www%%").append("</div>").append("</body></html>");
        }
        return html.toString();
    }

    /**
     * After the base resume the menu is rebuilt so the collect state and page type are current.
     */
    static final void onResumeAndRefresh(PicShowFragment fragment, JoinPoint joinPoint) {
        fragment.superOnResume();
        fragment.refreshMenu();
    }

    /**
     * Wrapper for isPanoramaPage by position.
     */
    private boolean isPanoramaPic(int index) {
        try {
            JoinPoint point = Factory.makeJP(isPanoramaPicPositionJoinPoint, this, this, Conversions.intObject(index));
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new IsPageAvailableClosure(new Object[]{this, Conversions.intObject(index), point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * True when index is within photos and that photo has a panorama url: with 3 photos, index 3
     * gives false.
     */
    static final boolean isPanoramaPage(PicShowFragment fragment, int index, JoinPoint joinPoint) {
        if (fragment.photos != null && !fragment.photos.isEmpty() && fragment.photos.size() - 1 >= index) {
            PicSetBean.PhotosBean item = fragment.photos.get(index);
            String panoUrl;
            if (item == null) {
                panoUrl = "";
            } else {
                panoUrl = item.getPanoImgurl();
            }
            if (!TextUtils.isEmpty(panoUrl)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Negative dialog answers are never consumed.
     */
    static final boolean isDialogHandled(PicShowFragment fragment, SimpleDialogEvent event, JoinPoint joinPoint) {
        return false;
    }

    /**
     * Hides the comment keyboard when the bar is showing and resets the current panorama view.
     */
    static final void onPauseBody(PicShowFragment fragment, JoinPoint point) {
        fragment.superOnPause();
        if (fragment.commentHelper != null && fragment.commentHelper.isShowing()) {
            fragment.commentHelper.hideInput(fragment.getActivity());
        }
        fragment.stopPanoTracking();
    }

    /**
     * Back handling in three steps. A visible comment fragment returns false and leaves back to
     * the back stack. An expanded comment bar is dismissed and consumes back. Otherwise the base
     * class decides.
     */
    static final boolean handleBackBody(PicShowFragment fragment, JoinPoint point) {
        Fragment commentFragment = fragment.getFragmentManager().findFragmentByTag("pics_comment");
        if (commentFragment != null && commentFragment.isVisible()) {
            return false;
        }
        if (fragment.commentHelper != null && fragment.commentHelper.isShowing()
                && fragment.commentHelper.isExpanded()) {
            fragment.commentHelper.dismiss();
            return true;
        }
        return fragment.superHandleBack();
    }

    /**
     * Tears down view-bound state before the base class runs. It releases the presenter, dismisses
     * and drops the comment bar, clears the inflater and pager, cancels a save, reports duration
     * and progress, resets the panorama view and clickPosition.
     */
    static final void onDestroyViewBody(PicShowFragment fragment, JoinPoint point) {
        if (fragment.collectAction != null) {
            fragment.collectAction.release();
        }
        if (fragment.commentHelper != null) {
            fragment.commentHelper.dismiss();
            fragment.commentHelper = null;
        }
        fragment.inflater = null;
        fragment.viewPager = null;
        if (fragment.imageDownloadTask != null) {
            fragment.imageDownloadTask.cancel(true);
            fragment.imageDownloadTask = null;
        }
        // Sent with currentIndex, the read duration cell and pageProgress rounded to two decimals.
        GalaxyEvents.sendPicDurationEvent(fragment.channelId, fragment.setId, fragment.currentIndex,
                fragment.getDuration(), fragment.getScaleValue());
        fragment.stopPanoTracking();
        fragment.clickPosition = -1;
        fragment.superOnDestroyView();
    }

    /**
     * Undoes the ad listener registration from onCreate under the same condition.
     */
    static final void onDestroyBody(PicShowFragment fragment, JoinPoint point) {
        if (!TextUtils.isEmpty(fragment.adId) && !TextUtils.isEmpty(fragment.adKey)) {
            AdManager adManager = BaseApplication.getInstance().getDataManager();
            if (adManager != null) {
                adManager.unregisterAdUpdateListener(AdConstants.getCategory(), fragment.adId, fragment);
            }
        }
        fragment.superOnDestroy();
    }

    /**
     * Wrapper for pageProgress under getReadProgressJoinPoint.
     */
    private float getScaleValue() {
        try {
            JoinPoint point = Factory.makeJP(getReadProgressJoinPoint, this, this);
            return Conversions.floatValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new ScaleValueClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Share of the set read, computed as (currentIndex + 1) / photo count and rounded to two
     * decimals. currentIndex 2 of 7 photos gives 3 / 7 = 0.4286, so 0.43; no photos give 0.
     */
    static final float pageProgress(PicShowFragment picShowFragment, JoinPoint joinPoint) {
        float s;
        int total = picShowFragment.photos != null ? picShowFragment.photos.size() : 0;
        if (total <= 0) {
            s = 0.0f;
        } else {
            s = ((float) (picShowFragment.currentIndex + 1)) / ((float) total);
        }
        return ((float) Math.round(s * 100.0f)) / 100.0f;
    }

    /**
     * Wrapper for setMenuTitleBody; the third argument is the string resource id.
     */
    private void handleMenuItem(Context context, MenuItem item, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setMenuItemTitleJoinPoint, this, this,
                    new Object[]{context, item, Conversions.intObject(position)});
            MethodTimeAspect.aspectOf().aroundNr(new HandleMenuItemClosure(new Object[]{this, context, item,
                    Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Each woven method hands its body to the aspect through a closure.
    private void refreshMenu() {
        try {
            // Depends on invalidateMenuJoinPoint having been assigned before the first call. Each wrapper
            // uses its own static part, so passing the wrong one would attribute the timing to
            // another method.
            JoinPoint point = Factory.makeJP(invalidateMenuJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new RefreshMenuClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Invalidates the options menu while attached; a detached fragment skips it.
     */
    static final void refreshMenuBody(PicShowFragment fragment, JoinPoint point) {
        android.support.v4.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.supportInvalidateOptionsMenu();
        }
    }

    /**
     * Runs onEventBody; its boolean comes back boxed and is unboxed here.
     */
    @Override
    public boolean onEvent(int what, IEventData data) {
        try {
            JoinPoint point = Factory.makeJP(onEventJoinPoint, this, this, Conversions.intObject(what), data);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new OnEventClosure(new Object[]{this, Conversions.intObject(what), data, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onOptionsItemSelectedBody, which always reports the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            JoinPoint point = Factory.makeJP(onOptionsItemSelectedJoinPoint, this, this, item);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new OnOptionsItemSelectedClosure(new Object[]{this, item, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onPauseBody after the base pause.
     */
    @Override
    public void onPause() {
        try {
            JoinPoint point = Factory.makeJP(onPauseJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new OnPauseClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onResumeAndRefresh.
     */
    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new OnResumeClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onDestroyBody, which unregisters the ad listener.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new OnDestroyClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onDestroyViewBody.
     */
    @Override
    public void onDestroyView() {
        try {
            JoinPoint point = Factory.makeJP(onDestroyViewJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new OnDestroyViewClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onInterceptTouchBody with the down event.
     */
    public boolean canPageSlide(MotionEvent event) {
        try {
            JoinPoint point = Factory.makeJP(canPageSlideJoinPoint, this, this, event);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new CanPageSlideClosure(new Object[]{this, event, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Storage denial on request code 3 shows the settings dialog.
     */
    @DeniedPermission(requestCode = 3)
    protected void deniedStoragePermission(String... permissions) {
        try {
            JoinPoint point = Factory.makeJP(deniedStoragePermissionJoinPoint, this, this, permissions);
            MethodTimeAspect.aspectOf().aroundNr(new DeniedStoragePermissionClosure(new Object[]{this, permissions, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Storage grant on request code 3 saves the current picture.
     */
    @GrantedPermission(requestCode = 3)
    protected void grantedStoragePermission(String... permissions) {
        try {
            JoinPoint point = Factory.makeJP(grantedStoragePermissionJoinPoint, this, this, permissions);
            MethodTimeAspect.aspectOf().aroundNr(new GrantedStoragePermissionClosure(new Object[]{this, permissions, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Shows the same settings dialog as a denial.
     */
    protected void ignoreStoragePermission(String... permissions) {
        try {
            JoinPoint point = Factory.makeJP(ignoreStoragePermissionJoinPoint, this, this, permissions);
            MethodTimeAspect.aspectOf().aroundNr(new IgnoreStoragePermissionClosure(new Object[]{this, permissions, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Positive dialog answers go to onPositiveClickBody.
     */
    @Override
    public boolean onPositiveClick(SimpleDialogEvent dialogEvent) {
        try {
            JoinPoint point = Factory.makeJP(onPositiveClickJoinPoint, this, this, dialogEvent);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new HandleDialogConfirmClosure(new Object[]{this, dialogEvent, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Negative dialog answers go to isDialogHandled, which returns false.
     */
    @Override
    public boolean onNegativeClick(SimpleDialogEvent event) {
        try {
            JoinPoint point = Factory.makeJP(onNegativeClickJoinPoint, this, this, event);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new HandleDialogCancelClosure(new Object[]{this, event, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * When the presenter needs a login, the confirm dialog is shown first.
     */
    @Override
    public void performFavToLogin() {
        try {
            JoinPoint point = Factory.makeJP(performFavToLoginJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new PerformFavToLoginClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Opens the report screen through openReport.
     */
    public void doReport() {
        try {
            JoinPoint point = Factory.makeJP(doReportJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new DoReportClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Redraws the caption of the current photo page through refreshFavViewBody.
     */
    public void refreshFavView() {
        try {
            JoinPoint point = Factory.makeJP(refreshFavViewJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new RefreshFavViewClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Collect messages are toasted through showToastBody.
     */
    @Override
    public void showFavToast(String tip) {
        try {
            JoinPoint point = Factory.makeJP(showFavToastJoinPoint, this, this, tip);
            MethodTimeAspect.aspectOf().aroundNr(new ShowFavToastClosure(new Object[]{this, tip, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Collect state changes go to setEditModeBody.
     */
    @Override
    public void updateFavStatus(boolean on) {
        try {
            JoinPoint point = Factory.makeJP(updateFavStatusJoinPoint, this, this, Conversions.booleanObject(on));
            MethodTimeAspect.aspectOf().aroundNr(new UpdateFavStatusClosure(new Object[]{this, Conversions.booleanObject(on), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * More bridges to superclass methods for the static bodies.
     */
    private boolean superOnEvent(int what, IEventData data) {
        return super.onEvent(what, data);
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnPause() {
        super.onPause();
    }

    private void superOnDestroyView() {
        super.onDestroyView();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the arguments for sharing to a platform type. It returns null when the pager's
     * current index has no photo or the photo is null. Each type fills its own title and content.
     * When the set has channel and set ids, the tracking keys and a share event are added.
     */
    static final Bundle buildShareBundle(PicShowFragment picShowFragment, DialogFragment dialog, String type,
            JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The www url goes into the bundle before the checks below and is dropped with it when one
        // of them fails.
        bundle.putString("share_www_url", UrlHelper.convert(picShowFragment.sourceUrl, "www"));
        int pageIndex = picShowFragment.viewPager.getCurrentItem();
        if (picShowFragment.photos == null || picShowFragment.photos.isEmpty() || pageIndex < 0
                || pageIndex >= picShowFragment.photos.size()) {
            return null;
        }
        PicSetBean.PhotosBean picBean = picShowFragment.photos.get(pageIndex);
        if (picBean == null) {
            return null;
        }
        String picUrl = picBean.getImgurl();
        // Social platforms read the picture url under "imageUrl", all others under "share_pic".
        if (SnsAccountUtil.isSnsPlatform(type)) {
            bundle.putString("imageUrl", picUrl);
        } else {
            bundle.putString("share_pic", picUrl);
        }
        Bundle ret;
        // The SMS text is a resource prefix, the title in book quotes, a middle string, the
        // "%%img%%" marker and a suffix.
        if ("sms".equals(type)) {
            ret = bundle;
            StringBuilder content = new StringBuilder();
            content.append(picShowFragment.getString(2131231551));
            content.append("《" + picShowFragment.picSetTitle + "》");
            content.append(picShowFragment.getString(2131231550));
            content.append("%%img%%");
            content.append(picShowFragment.getString(2131231567));
            ret.putString("share_content", content.toString());
        } else if (SnsAccountUtil.isSnsPlatform(type)) {
            ret = SnsShareBundleBuilder.build(picShowFragment.getActivity(), type, picShowFragment.picSetTitle, null, null,
                    picShowFragment.sourceUrl, bundle);
        } else if ("email".equals(type)) {
            bundle.putString("share_title", picShowFragment.getString(2131231539));
            bundle.putString("share_content", picShowFragment.getPageTitle(-1));
            ret = bundle;
        } else if ("ydnote".equals(type)) {
            StringBuilder content = new StringBuilder();
            content.append(picShowFragment.getString(2131231554));
            content.append(" 《" + picShowFragment.picSetTitle + "》");
            bundle.putString("share_title", content.toString());
            ret = bundle;
        } else if ("more".equals(type)) {
            bundle.putString("share_content",
                    SnsIdentityUtil.formatString(picShowFragment.getContext(), 2131231544, picShowFragment.picSetTitle));
            ret = bundle;
        } else {
            String shareTitle = picShowFragment.getString(2131231554) + " 《" + picShowFragment.picSetTitle + "》";
            // The four messenger types get the title, the first photo's note as content, and a web
            // url under a type-specific key inside "share_other".
            if ("weixin".equals(type) || "weixin_timeline".equals(type) || "yixin".equals(type)
                    || "yixin_timeline".equals(type)) {
                PicSetBean.PhotosBean firstBean;
                bundle.putString("share_title", shareTitle);
                if (picShowFragment.photos == null || picShowFragment.photos.size() <= 0) {
                    firstBean = null;
                } else {
                    firstBean = picShowFragment.photos.get(0);
                }
                bundle.putString("share_content", firstBean == null ? "" : firstBean.getNote());
                Bundle shareUrl = new Bundle();
                // The url comes from PHOTO_SET_SHARE_URL_FORMAT with set id then channel when
                // setId exists, else sourceUrl.
                String str = !TextUtils.isEmpty(picShowFragment.setId)
                        ? String.format(UrlConstants.PHOTO_SET_SHARE_URL_FORMAT, picShowFragment.setId,
                        picShowFragment.channelId)
                        : picShowFragment.sourceUrl;
                if ("yixin".equals(type) || "yixin_timeline".equals(type)) {
                    shareUrl.putString("yixin_webview_url", str);
                } else {
                    shareUrl.putString("weixin_web_url", str);
                }
                bundle.putBundle("share_other", shareUrl);
                ret = bundle;
            } else {
                bundle.putString("share_content", shareTitle);
                ret = bundle;
            }
        }
        if (TextUtils.isEmpty(picShowFragment.setId) || TextUtils.isEmpty(picShowFragment.channelId)) {
            return ret;
        }
        // This key puts setId first, unlike picSetId: channel "c" and set "s" give "s|c" here and
        // "c|s" in picSetId.
        String photoKey = picShowFragment.setId + "|" + picShowFragment.channelId;
        ret.putString("share_url_source", "photos");
        ret.putString("share_url_id", photoKey);
        ret.putInt("share_content_type", 2);
        ret.putString("share_content_key", photoKey);
        ret.putString("share_action_skiptype", "photoset");
        ret.putString("share_action_id", picShowFragment.boardId);
        // The share event needs a board id.
        if (!TextUtils.isEmpty(picShowFragment.boardId)) {
            GalaxyEvents.sendShareEvent("photos", picShowFragment.boardId, type);
        }
        return ret;
    }

    /**
     * Runs buildShareBundle with the dialog and platform type.
     */
    @Override
    public Bundle buildSnsArgs(DialogFragment fragment, String snsType) {
        try {
            JoinPoint point = Factory.makeJP(buildSnsArgsJoinPoint, this, this, fragment, snsType);
            return (Bundle) MethodTimeAspect.aspectOf()
                    .aroundNr(new BuildSnsArgsClosure(new Object[]{this, fragment, snsType, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Static entry to openRelatedPicSetBody, used by the item clicks on the related page.
     */
    static void openRelatedPicSet(PicShowFragment fragment, String channel, String setId, String docId,
            String cover) {
        try {
            JoinPoint point = Factory.makeJP(goToPhotoSetJoinPoint, null, null,
                    new Object[]{fragment, channel, setId, docId, cover});
            MethodTimeAspect.aspectOf().aroundNr(new OpenRelatedPicSetClosure(
                    new Object[]{fragment, channel, setId, docId, cover, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Opens another viewer for a related set when channel, set id and activity all exist.
     */
    static final void openRelatedPicSetBody(PicShowFragment fragment, String channel, String setId, String docId,
            String cover, JoinPoint point) {
        if (!TextUtils.isEmpty(setId) && !TextUtils.isEmpty(channel) && fragment.getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("channel", channel);
            bundle.putString("setid", setId);
            bundle.putString("clientcover", cover);
            // The new viewer does not load related sets of its own.
            bundle.putBoolean("have_relative", false);
            fragment.startActivity(FragmentIntentUtils.createThemedIntent(fragment.getActivity(), PicShowFragment.class.getName(),
                    "PicShowFragment", bundle, 2131427490));
        }
    }

    /**
     * Static entry to applyPhotoListBody built on loadNewsPageInfoJoinPoint.
     */
    static void applyPhotoList(PicShowFragment fragment, List list) {
        try {
            JoinPoint point = Factory.makeJP(loadNewsPageInfoJoinPoint, null, null, fragment, list);
            MethodTimeAspect.aspectOf().aroundNr(new ApplyPhotoListClosure(
                    new Object[]{fragment, list, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Turns each map into a PhotosBean with "src" as image url and "alt" as note. The list must be
     * non-null; onCreate calls this only in news-page mode, where dataList is non-null by
     * definition.
     */
    static final void applyPhotoListBody(PicShowFragment fragment, List list, JoinPoint point) {
        fragment.photos.clear();
        for (Map map : (List<Map>) list) {
            PicSetBean.PhotosBean photosBean = new PicSetBean.PhotosBean();
            photosBean.setImgurl(MapReader.getString(map, "src"));
            photosBean.setNote(MapReader.getString(map, "alt"));
            fragment.photos.add(photosBean);
        }
        // The count always follows the list: three maps give "3".
        fragment.imgSum = String.valueOf(fragment.photos.size());
    }

    /**
     * A non-empty result while the fragment is added shows the saved toast.
     */
    static final void onShareResultBody(PicShowFragment fragment, ShareResultManager manager, String result,
            String platform, JoinPoint point) {
        if (!TextUtils.isEmpty(result) && fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), 2131231310);
        }
    }

    /**
     * Save results arrive here and run onShareResultBody under onSaveViewSnapJoinPoint.
     */
    @Override
    public void onShareResult(ShareResultManager task, String docId, String tid) {
        try {
            JoinPoint point = Factory.makeJP(onSaveViewSnapJoinPoint, this, this, new Object[]{task, docId, tid});
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new CommentSentClosure(new Object[]{this, task, docId, tid, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Applies the theme: the base theme first, then the comment bar, the caption and counter text
     * colors, and the action bar background.
     */
    static final void applyThemeBody(PicShowFragment fragment, ThemeSettingsHelper theme, View view, JoinPoint point) {
        fragment.superApplyTheme(theme, view);
        if (fragment.commentHelper != null) {
            fragment.commentHelper.applyTheme(theme);
        }
        theme.setTextColor((TextView) view.findViewById(2131690851), 2131624559);
        theme.setTextColor((TextView) view.findViewById(2131690849), 2131624561);
        theme.setTextColor((TextView) view.findViewById(2131690850), 2131624561);
        theme.setTextColor((TextView) view.findViewById(2131690852), 2131624563);
        theme.setTextColor((TextView) view.findViewById(2131690857), 2131624560);
        theme.setTextColor((TextView) view.findViewById(2131690855), 2131624562);
        theme.setTextColor((TextView) view.findViewById(2131690856), 2131624562);
        ActionBar bar = fragment.getSupportActionBar();
        if (bar != null) {
            bar.setBackgroundDrawable(fragment.getResources().getDrawable(2130838309));
        }
    }

    /**
     * Runs applyThemeBody through ApplyThemeClosure.
     */
    @Override
    protected void onApplyTheme(ThemeSettingsHelper themeHelper, View view) {
        try {
            JoinPoint point = Factory.makeJP(onApplyThemeJoinPoint, this, this, themeHelper, view);
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new ApplyThemeClosure(new Object[]{this, themeHelper, view, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void superApplyTheme(ThemeSettingsHelper helper, View view) {
        super.onApplyTheme(helper, view);
    }

    /**
     * Themes the empty view's image.
     */
    static final void loadPanoImage(PicShowFragment fragment, ThemeSettingsHelper settingsHelper, View view, JoinPoint joinPoint) {
        settingsHelper.setImageDrawable((ImageView) view.findViewById(android.R.id.empty), 2130839681);
    }

    /**
     * The loading view needs no extra theming.
     */
    static final void onPanoImageReady(PicShowFragment fragment, ThemeSettingsHelper settingsHelper, View view, JoinPoint joinPoint) {}

    @Override
    protected void onApplyThemeForEmptyView(ThemeSettingsHelper helper, View cell) {
        try {
            JoinPoint point = Factory.makeJP(onApplyThemeForEmptyViewJoinPoint, this, this, helper, cell);
            MethodTimeAspect.aspectOf().aroundNr(new OnCellClickClosure(new Object[]{this, helper, cell, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    protected void onApplyThemeForLoadingView(ThemeSettingsHelper helper, View cell) {
        try {
            JoinPoint point = Factory.makeJP(onApplyThemeForLoadingViewJoinPoint, this, this, helper, cell);
            MethodTimeAspect.aspectOf().aroundNr(new OnCellLongClickClosure(new Object[]{this, helper, cell, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Comment bar actions go to onMenuItemSelected.
     */
    @Override
    public boolean onCommentReplyClick(int action) {
        try {
            JoinPoint point = Factory.makeJP(onCommentReplyClickJoinPoint, this, this, Conversions.intObject(action));
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new HandleActionClosure(new Object[]{this, Conversions.intObject(action), point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Handles comment-bar menu ids; with no comment bar nothing is handled. Comment, like and more
     * return true; other ids return false.
     */
    static final boolean onMenuItemSelected(PicShowFragment fragment, int id, JoinPoint joinPoint) {
        if (!(fragment.commentHelper != null)) return false;
        switch(id) {
            case R.id.bottom_menu_comment:
                // The comment screen opens only while the view exists.
                if (fragment.getView() != null) {
                    fragment.reportEvent(fragment.boardId, fragment.docId, fragment.picSetTitle);
                }
                return true;
            case R.id.bottom_menu_like:
                GalaxyEvents.sendEntranceEvent("\u56fe\u96c6\u5e95\u90e8-\u6536\u85cf");
                if (fragment.collectAction != null) {
                    fragment.collectAction.toggleCollect();
                }
                return true;
            case R.id.bottom_menu_more:
                fragment.showBars();
                return true;
        }
        return false;
    }

    /**
     * Runs getPageInfo for the path history entry.
     */
    @Override
    public String getPathHistoryInfo() {
        try {
            JoinPoint point = Factory.makeJP(getPathHistoryInfoJoinPoint, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new GetPageNameClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Builds "channelId=c,setId=s,imgTitle=t" from the arguments and the title; a missing value
     * prints as null. Without arguments the base value is returned.
     */
    static final String getPageInfo(PicShowFragment target, JoinPoint point) {
        Bundle bundle = target.getArguments();
        if (bundle != null) {
            String channelId = bundle.getString("channel");
            String setId = bundle.getString("setid");
            StringBuilder info = new StringBuilder();
            info.append("channelId=").append(channelId).append(",setId=").append(setId).append(",imgTitle=")
                    .append(target.picSetTitle);
            return info.toString();
        }
        return target.superGetPathHistoryInfo();
    }

    private String superGetPathHistoryInfo() {
        return super.getPathHistoryInfo();
    }

    /**
     * Runs the empty onPageSlideBody.
     */
    public void onPageSlide(int slide, int percent) {
        try {
            JoinPoint point = Factory.makeJP(onPageSlideJoinPoint, this, this, Conversions.intObject(slide), Conversions.intObject(percent));
            MethodTimeAspect.aspectOf().aroundNr(new OnPageSlideClosure(new Object[]{this, Conversions.intObject(slide),
                    Conversions.intObject(percent), point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void onPageSlideBody(PicShowFragment fragment, int first, int second, JoinPoint point) {}

    /**
     * Static entry to updateGifStateBody built on onDownloadFinishJoinPoint.
     */
    static void updateGifState(PicShowFragment fragment, ImageView view, boolean success, String state) {
        try {
            JoinPoint point = Factory.makeJP(onDownloadFinishJoinPoint, null, null,
                    new Object[]{fragment, view, Conversions.booleanObject(success), state});
            MethodTimeAspect.aspectOf().aroundNr(new UpdateGifStateClosure(
                    new Object[]{fragment, view, Conversions.booleanObject(success), state, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Updates a photo page after a gif load ends. Only a view with the photo view's id and a
     * parent is touched; the snapshot view is hidden first.
     */
    static final void updateGifStateBody(PicShowFragment fragment, ImageView view, boolean success, String state,
            JoinPoint point) {
        if (view != null && view.getId() == 2131690391) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                View loadingView = parent.findViewById(2131690570);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                LoadGifProgressBar bar = (LoadGifProgressBar) parent.findViewById(2131690843);
                if (bar != null) {
                    // Full loads either finish and hide the progress bar, or show the failure on
                    // it.
                    if ("gif_full".equals(state)) {
                        if (success) {
                            bar.finishLoading();
                            bar.setVisibility(View.GONE);
                            return;
                        }
                        bar.showFailed();
                        return;
                    }
                    // A failed snapshot shows the retry view and hides the image; a successful one
                    // shows the image. "gif_snapshot" then also starts the progress bar, which
                    // "gif_unrelated" does not.
                    if (!success) {
                        View failView = parent.findViewById(2131690573);
                        if (failView != null) {
                            failView.setVisibility(View.VISIBLE);
                        }
                        view.setVisibility(View.GONE);
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    if ("gif_snapshot".equals(state)) {
                        bar.setVisibility(View.VISIBLE);
                        bar.startLoading();
                    }
                }
            }
        }
    }

    /**
     * Every call replaces the adapter with a fresh anonymous PicPagerAdapter subclass: the set's
     * photos, then the ad page when an ad came, then the related sets page.
     */
    static final void createAdapterBody(final PicShowFragment fragment, JoinPoint point) {
        fragment.adapter = new PicPagerAdapter() {
            @Override
            public int getCount() {
                // The count is the photos, plus one for an ad, plus one for related sets, the
                // extras only when there is at least one photo. 5 photos, an ad and related sets
                // give 7; no photos give 0.
                int count = fragment.photos.size();
                if (count > 0 && fragment.hasAdItem()) {
                    count++;
                }
                if (count > 0 && fragment.haveRelativePicSets()) {
                    count++;
                }
                return count;
            }

            @Override
            public int getPageType(int position) {
                // Type 0 is a photo, type 3 the ad at index photos.size() when an ad exists, and
                // type 1 any page after that.
                if (position < fragment.photos.size()) {
                    return 0;
                }
                if (position == fragment.photos.size() && fragment.hasAdItem()) {
                    return 3;
                }
                return 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page;
                // The ad page is tagged "ad"; its image's clicks go to onClickBody, and its image
                // and title come from adItem.
                if (getPageType(position) == 3) {
                    page = fragment.inflater.inflate(R.layout.pics_ad_page, container, false);
                    page.setTag("ad");
                    ImageView adImage = (ImageView) page.findViewById(R.id.pic_ad_image);
                    adImage.setOnClickListener(fragment);
                    fragment.loadBackgroundImage(fragment.adItem.getImgUrl(), adImage, (ViewGroup) page);
                    ((TextView) page.findViewById(R.id.pic_detail_title)).setText(fragment.adItem.getTitle());
                } else if (getPageType(position) == 1) {
                    // The related page lists picShows as it stands at this moment.
                    page = fragment.createRelatedPage(container);
                } else {
                    page = fragment.inflater.inflate(fragment.getLayoutId(), container, false);
                    PhotoView photoView = (PhotoView) page.findViewById(2131690391);
                    photoView.setOnPhotoTapListener(fragment);
                    // A long press opens the picture menu.
                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            fragment.performPicMenuAction();
                            return true;
                        }
                    });
                    // The photo view carries its position as tag.
                    photoView.setTag(position);
                    if (fragment.isPanoramaPic(position)) {
                        // Panorama pages also carry the position on the page, which bindPanorama
                        // copies to the retry view.
                        page.setTag(position);
                        fragment.bindPanorama(page, fragment.photos.get(position));
                    } else {
                        fragment.loadPicture(fragment.photos.get(position).getImgurl(), photoView, false,
                                (ViewGroup) page, "gif_snapshot");
                    }
                }
                // The page is added to the container and returned as the adapter's key for it.
                container.addView(page);
                return page;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // The page object is kept for resetPanoViewBody.
                fragment.currentItemView = object;
                // Only a new photo position fills the caption, so repeated primary calls for the
                // same page do nothing.
                if (position != fragment.lastPosition2 && getPageType(position) == 0) {
                    fragment.lastPosition2 = position;
                    fragment.showPhoto(position, 0);
                }
            }
        };
    }

    /**
     * Wrapper for hasPicsBody under haveRelativePicSetsJoinPoint.
     */
    private boolean haveRelativePicSets() {
        try {
            JoinPoint point = Factory.makeJP(haveRelativePicSetsJoinPoint, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new HasPicsToShowClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * True when hasPics is set and picShows has entries.
     */
    static final boolean hasPicsBody(PicShowFragment fragment, JoinPoint point) {
        if (fragment.hasPics && fragment.picShows != null && !fragment.picShows.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * The ad category comes from AdConstants.
     */
    static final String getDefaultChannelBody(PicShowFragment fragment, JoinPoint point) {
        return AdConstants.getCategory();
    }

    /**
     * The ad location string is the literal "41".
     */
    static final String getTypeCodeBody(PicShowFragment fragment, JoinPoint point) {
        return "41";
    }

    /**
     * Loader for the set, built from channel and set id.
     */
    static final LoaderTask createLoader(PicShowFragment fragment, Bundle bundle, JoinPoint point) {
        return new PicShowLoaderFactory(fragment.getActivity(), fragment.channelId, fragment.setId);
    }

    /**
     * Instance entry to applyPhotoSetBody; the second argument becomes animate.
     */
    private void applyPhotoSet(Pair<PicSetBean, List<PicShowBean>> bean, boolean reload) {
        try {
            JoinPoint joinPoint = Factory.makeJP(bindDataJoinPoint, this, this, bean,
                    Conversions.booleanObject(reload));
            MethodTimeAspect.aspectOf().aroundNr(new ApplyPhotoSetClosure(new Object[]{this, bean,
                    Conversions.booleanObject(reload), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs updateMenuItems after onPrepareOptionsMenuBody has set the visibilities.
     */
    private void updateMenu(Menu menu) {
        try {
            JoinPoint joinPoint = Factory.makeJP(prepareMoreMenuJoinPoint, this, this, menu);
            MethodTimeAspect.aspectOf().aroundNr(new UpdateMenuClosure(new Object[]{this, menu, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Instance entry to showImageFileBody.
     */
    private void loadImageFile(View parent, ImageView imageView, File file) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onAdImageDownLoadFinishedJoinPoint, this, this, new Object[]{parent, imageView, file});
            MethodTimeAspect.aspectOf().aroundNr(new LoadImageFileClosure(new Object[]{this, parent, imageView, file,
                    joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Instance entry to fadeInDrawableBody; the third argument is the fade length in ms.
     */
    private void setImageAnimated(ImageView imageView, Drawable drawable, int progressGone) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setImageDrawableWithFadeTimeJoinPoint, this, this,
                    new Object[]{imageView, drawable, Conversions.intObject(progressGone)});
            MethodTimeAspect.aspectOf().aroundNr(new SetImageAnimatedClosure(new Object[]{this, imageView, drawable,
                    Conversions.intObject(progressGone), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Instance entry to showLocalImageBody; the boolean becomes animate and the last string the
     * log message.
     */
    private void loadImage(ImageView imageView, String url, boolean clickToLoad, String errorTip) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setImageJoinPoint, this, this,
                    new Object[]{imageView, url, Conversions.booleanObject(clickToLoad), errorTip});
            MethodTimeAspect.aspectOf().aroundNr(new LoadImageClosure(new Object[]{this, imageView, url,
                    Conversions.booleanObject(clickToLoad), errorTip, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs onPicSetLoadedBody after a net load.
     */
    private void onPicSetLoaded(PicSetBean bean) {
        try {
            JoinPoint point = Factory.makeJP(handlePicShowNetResponseJoinPoint, this, this, bean);
            MethodTimeAspect.aspectOf().aroundNr(new PicSetLoadedClosure(new Object[]{this, bean, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Records the read, runs the score task, hands the set to PicSetHelper and marks readDocId as
     * read.
     */
    static final void onPicSetLoadedBody(PicShowFragment fragment, PicSetBean bean, JoinPoint point) {
        ReadRecorder.record(fragment.channelId, fragment.setId, fragment.picSetTitle);
        new ScoreManager.ScoreTask(fragment.getActivity(), "score_news_read_key").execute();
        PicSetHelper.handlePicSetLoaded(fragment.getActivity(), fragment.channelId, fragment.setId, bean, true,
                fragment.sourceUrl);
        ReadStateHelper.markRead(fragment.readDocId);
    }

    /**
     * Stores a non-null related list by set and channel.
     */
    static final void savePicListBody(PicShowFragment fragment, List list, JoinPoint point) {
        if (list != null) {
            PicSetStore.save(fragment.setId, fragment.channelId, list);
        }
    }

    /**
     * Static entry to showCommentCountBody under getCommentNumJoinPoint.
     */
    static void deliverCommentCount(PicShowFragment fragment, CommentCountResultBean bean) {
        try {
            JoinPoint point = Factory.makeJP(getCommentNumJoinPoint, null, null, fragment, bean);
            MethodTimeAspect.aspectOf().aroundNr(new DeliverCommentCountClosure(
                    new Object[]{fragment, bean, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Shows the comment count on the comment bar; a null bean changes nothing.
     */
    static final void showCommentCountBody(PicShowFragment fragment, CommentCountResultBean bean, JoinPoint point) {
        if (bean != null) {
            // A closed code shows the closed state and stops, but only when the bar exists;
            // without a bar the count is still stored.
            if (CommentStatusUtils.isClosed(bean.getCode()) && fragment.commentHelper != null) {
                fragment.commentHelper.showClosedState();
                return;
            }
            // The count is stored even when there is no comment bar to show it.
            fragment.comment = CommentCountUtils.getCount(bean);
            if (fragment.commentHelper != null) {
                fragment.commentHelper.setCommentCount(String.valueOf(fragment.comment));
                if (fragment.getActivity() != null) {
                    CommentBar bar = fragment.commentHelper;
                    String hint;
                    // The input hint differs when there are no comments.
                    if (fragment.comment == 0) {
                        hint = fragment.getActivity().getString(2131231650);
                    } else {
                        hint = fragment.getActivity().getString(2131231649);
                    }
                    bar.setHint(hint);
                }
                String needCheck = bean.getNeedCheck();
                // "1" in needCheck turns off direct publishing; any other value, null included,
                // leaves it on.
                fragment.commentHelper.setPublishDirectly(!TextUtils.equals("1", needCheck));
            }
            // The menu is rebuilt so it reflects the new count.
            if (fragment.getActivity() != null) {
                fragment.getActivity().supportInvalidateOptionsMenu();
            }
        }
    }

    /**
     * Instance entry to showCommentCountBody, called from the count request's listener.
     */
    private void showCommentCount(CommentCountResultBean bean) {
        try {
            JoinPoint point = Factory.makeJP(onPostCommentNumTaskJoinPoint, this, this, bean);
            MethodTimeAspect.aspectOf().aroundNr(new ShowCommentCountClosure(new Object[]{this, bean, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Static entry to loadBackgroundImageBody built on accessor2100JoinPoint.
     */
    static void deliverBackgroundImage(PicShowFragment fragment, String url, ImageView view, ViewGroup group) {
        try {
            JoinPoint point = Factory.makeJP(accessor2100JoinPoint, null, null,
                    new Object[]{fragment, url, view, group});
            MethodTimeAspect.aspectOf().aroundNr(new DeliverBackgroundImageClosure(
                    new Object[]{fragment, url, view, group, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Loads an image into a background view, skipping the memory cache; an empty url clears the
     * view.
     */
    static final void loadBackgroundImageBody(PicShowFragment fragment, String url, ImageView view, ViewGroup group,
            JoinPoint point) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        ImageRequest request = new ImageRequest(fragment.getRequestManager(), url).skipMemoryCache();
        request.load(new BackgroundImageCallback(fragment, view, group, request));
    }

    /**
     * Instance entry used by the ad page to load the ad image.
     */
    private void loadBackgroundImage(String url, ImageView view, ViewGroup group) {
        try {
            JoinPoint point = Factory.makeJP(setAdViewJoinPoint, this, this, new Object[]{url, view, group});
            MethodTimeAspect.aspectOf().aroundNr(new LoadBackgroundImageClosure(
                    new Object[]{this, url, view, group, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Static entry to showDownloadedImageBody built on accessor3300JoinPoint.
     */
    static void showDownloadedImage(PicShowFragment fragment, PanoImgHolder holder, File file, boolean attachImage) {
        try {
            JoinPoint point = Factory.makeJP(accessor3300JoinPoint, null, null,
                    new Object[]{fragment, holder, file, Conversions.booleanObject(attachImage)});
            MethodTimeAspect.aspectOf().aroundNr(new ShowDownloadedImageClosure(
                    new Object[]{fragment, holder, file, Conversions.booleanObject(attachImage), point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Ends a panorama fetch on its holder. The progress view hides; a null file shows the fail
     * view and a real file the downloaded view.
     */
    static final void showDownloadedImageBody(PicShowFragment fragment, PanoImgHolder holder, File file,
            boolean attachImage, JoinPoint point) {
        if (holder != null) {
            holder.progressView.setVisibility(View.GONE);
            if (file == null) {
                holder.failView.setVisibility(View.VISIBLE);
                if (holder.largeImageView != null) {
                    holder.largeImageView.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.largeImageView != null) {
                    holder.largeImageView.setVisibility(View.VISIBLE);
                }
                holder.downloadedView.setVisibility(View.VISIBLE);
            }
            String path;
            if (file == null) {
                path = "";
            } else {
                path = file.getAbsolutePath();
            }
            // On failure the path is empty, so isLoaded stays false and a retry can fetch again.
            holder.localPath = path;
            // When asked, the PanoImgView gets the path and becomes the container's only child.
            if (attachImage) {
                holder.largeImageView.setImagePath(path);
                holder.imageContainer.removeAllViews();
                holder.imageContainer.addView(holder.largeImageView);
            }
        }
    }

    /**
     * Static entry to loadPhotoBody built on accessor1600JoinPoint.
     */
    static void loadPhoto(PicShowFragment fragment, String url, PanoImgHolder holder, boolean animate,
            boolean noCache) {
        try {
            JoinPoint point = Factory.makeJP(accessor1600JoinPoint, null, null,
                    new Object[]{fragment, url, holder, Conversions.booleanObject(animate),
                            Conversions.booleanObject(noCache)});
            MethodTimeAspect.aspectOf().aroundNr(new LoadPhotoClosure(new Object[]{fragment, url, holder,
                    Conversions.booleanObject(animate), Conversions.booleanObject(noCache), point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Fetches a panorama into its holder once; loaded holders and empty urls are skipped.
     */
    static final void loadPhotoBody(PicShowFragment fragment, String url, PanoImgHolder holder, boolean animate,
            boolean noCache, JoinPoint point) {
        if (holder != null && !holder.isLoaded() && !TextUtils.isEmpty(url)) {
            int width = fragment.currentPage;
            int height = fragment.currentPage;
            ImageRequest request = new ImageRequest(fragment.getRequestManager(), url);
            if (noCache) {
                request.skipMemoryCache();
            }
            // The target size is twice currentPage wide by currentPage high, 3840 by 1920 for a
            // size of 1920.
            request.load(new PhotoLoadCallback(fragment, request, holder, animate, width * 2, height));
        }
    }

    /**
     * Runs showDownloadedImageBody with the third argument as attachImage.
     */
    private void onPanoPicDownloadFinished(PanoImgHolder holder, File bitmap, boolean skipLongPic) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPanoPicDownloadFinishedJoinPoint, this, this,
                    new Object[]{holder, bitmap, Conversions.booleanObject(skipLongPic)});
            MethodTimeAspect.aspectOf().aroundNr(new PanoPicDownloadFinishedClosure(new Object[]{this, holder, bitmap,
                    Conversions.booleanObject(skipLongPic), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Static helper that returns currentIndex.
     */
    static int accessGetInt(PicShowFragment picShowFragment) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessor600JoinPoint, null, null, picShowFragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new GetIntAccessClosure(new Object[]{picShowFragment, joinPoint})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final int getCurrentIndexBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.currentIndex;
    }

    /**
     * Static helper that sets currentIndex and returns the value set.
     */
    static int accessSetInt(PicShowFragment picShowFragment, int value) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessor502JoinPoint, null, null, picShowFragment,
                    Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new SetIntAccessClosure(new Object[]{picShowFragment, Conversions.intObject(value), joinPoint})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returning the value lets the helper stand in for an assignment expression.
     */
    static final int setCurrentIndexBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.currentIndex = value;
        return value;
    }

    /**
     * Static helper that sets startTime and returns it.
     */
    static long accessSetStartTime(PicShowFragment picShowFragment, long time) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessor602JoinPoint, null, null, picShowFragment,
                    Conversions.longObject(time));
            return Conversions.longValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new SetStartTimeAccessClosure(new Object[]{picShowFragment, Conversions.longObject(time),
                    joinPoint}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final long setStartTime(PicShowFragment picShowFragment, long avoid, JoinPoint joinPoint) {
        picShowFragment.startTime = avoid;
        return avoid;
    }

    /**
     * Static helper that sets extraObject and returns it.
     */
    static Object accessObject(PicShowFragment picShowFragment, Object value) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessor702JoinPoint, null, null, picShowFragment, value);
            return MethodTimeAspect.aspectOf()
                    .aroundNr(new ObjectAccessClosure(new Object[]{picShowFragment, value, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final Object setExtraObject(PicShowFragment fragment, Object extraObject, JoinPoint point) {
        fragment.extraObject = extraObject;
        return extraObject;
    }

    /**
     * Static helper that sets currentPhotoView, which onInterceptTouchBody reads.
     */
    static PhotoView accessSetPhotoView(PicShowFragment picShowFragment, PhotoView photoView) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessor1702JoinPoint, null, null, picShowFragment, photoView);
            return (PhotoView) MethodTimeAspect.aspectOf()
                    .aroundNr(new SetPhotoViewAccessClosure(new Object[]{picShowFragment, photoView, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final PhotoView setPhotoView(PicShowFragment picShowFragment, PhotoView photoView, JoinPoint joinPoint) {
        picShowFragment.currentPhotoView = photoView;
        return photoView;
    }

    /**
     * Static helper that calls showPhoto with a page index and page event, so updatePageInfo runs
     * for any event.
     */
    static void accessIntPair(PicShowFragment picShowFragment, int first, int second) {
        try {
            JoinPoint joinPoint = Factory.makeJP(accessor1200JoinPoint, null, null,
                    new Object[]{picShowFragment, Conversions.intObject(first), Conversions.intObject(second)});
            MethodTimeAspect.aspectOf().aroundNr(new IntPairAccessClosure(new Object[]{picShowFragment,
                    Conversions.intObject(first), Conversions.intObject(second), joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void displayPhoto(PicShowFragment fragment, int index, int count, JoinPoint joinPoint) {
        fragment.showPhoto(index, count);
    }

    /**
     * Instance entry to loadGifImageBody under setImageViewJoinPoint.
     */
    private void showImage(String src, ImageView imageView, boolean flag, View progressView, String alt) {
        try {
            JoinPoint point = Factory.makeJP(setImageViewJoinPoint, this, this,
                    new Object[]{src, imageView, Conversions.booleanObject(flag), progressView, alt});
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new LoadGifImageClosure(new Object[]{this, src,
                    imageView, Conversions.booleanObject(flag), progressView, alt, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Instance entry to applyPhotoListBody.
     */
    private void setPicMaps(List<Map<String, Object>> list) {
        try {
            JoinPoint point = Factory.makeJP(loadNewsPageInfoJoinPoint, this, this, list);
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new ApplyPhotoListClosure(
                    new Object[]{this, list, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Static helper that sets descriptionCollapsed and returns it.
     */
    static boolean access$8500(PicShowFragment fragment, boolean value) {
        try {
            JoinPoint point = Factory.makeJP(accessor700JoinPoint, null, null, fragment,
                    Conversions.booleanObject(value));
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new BooleanAccessClosure(new Object[]{fragment,
                            Conversions.booleanObject(value), point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean setTipShown(PicShowFragment fragment, boolean setted, JoinPoint joinPoint) {
        fragment.descriptionCollapsed = setted;
        return setted;
    }

    /**
     * Static helper that sets lastPosition and returns it.
     */
    static int access$8600(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(accessor800JoinPoint, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new IntAccessClosure(new Object[]{fragment,
                            Conversions.intObject(value), point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int setLastPosition(PicShowFragment fragment, int position, JoinPoint joinPoint) {
        fragment.lastPosition = position;
        return position;
    }

    /**
     * Static helper that returns adItem; getAdItem uses it.
     */
    static AdItemBean access$8700(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor100JoinPoint, null, null, fragment);
            return (AdItemBean) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new AdItemAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final AdItemBean getAdItemBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.adItem;
    }

    /**
     * Static helper that applies a collect state through setEditModeBody.
     */
    static void access$8800(PicShowFragment fragment, boolean value) {
        try {
            JoinPoint point = Factory.makeJP(accessor1500JoinPoint, null, null, fragment,
                    Conversions.booleanObject(value));
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new BooleanSetterClosure(
                    new Object[]{fragment, Conversions.booleanObject(value), point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stores a related list through savePicListBody under handleRelativeNetResponseJoinPoint.
     */
    private void bindPhotoList(List<PicShowBean> photoList) {
        try {
            JoinPoint point = Factory.makeJP(handleRelativeNetResponseJoinPoint, this, this, photoList);
            MethodTimeAspect.aspectOf().aroundNr(((AroundClosure) new BindPhotoListClosure(
                    new Object[]{this, photoList, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Static helper that sets photoCount and returns it.
     */
    static int access$8900(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(accessor2202JoinPoint, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access8900Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int setPageCount(PicShowFragment fragment, int count, JoinPoint joinPoint) {
        fragment.photoCount = count;
        return count;
    }

    /**
     * Static helper that returns commentHelper, which is null before onViewCreated and after
     * onDestroyView.
     */
    static CommentBar access$9000(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor200JoinPoint, null, null, fragment);
            return (CommentBar) MethodTimeAspect.aspectOf()
                    .aroundNr(new CommentHelperAccessClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final CommentBar getCommentHelperBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.commentHelper;
    }

    /**
     * Static helper that returns clickPosition.
     */
    static int access$9100(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor300JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access9100Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int getClickPositionBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.clickPosition;
    }

    /**
     * Static helper that runs isPanoramaPage for a position.
     */
    static boolean access$9200(PicShowFragment fragment, int index) {
        try {
            JoinPoint point = Factory.makeJP(accessor1100JoinPoint, null, null, fragment, Conversions.intObject(index));
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new PageAvailableAccessClosure(new Object[]{fragment, Conversions.intObject(index), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Static helper that sets clickPosition and returns it.
     */
    static int access$9300(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(accessor302JoinPoint, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access9300Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int setClickPositionBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.clickPosition = value;
        return value;
    }

    /**
     * Static helper that returns bottomBar, null until updatePageInfo has filled a caption.
     */
    static RelativeLayout access$9400(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor400JoinPoint, null, null, fragment);
            return (RelativeLayout) MethodTimeAspect.aspectOf()
                    .aroundNr(new LayoutAccessClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final RelativeLayout getBottomLayoutBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.bottomBar;
    }

    /**
     * Static helper that returns photoCount.
     */
    static int access$9500(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor2300JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access9500Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int getPhotoCountBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.photoCount;
    }

    /**
     * Static helper that sets currentIndex2 and returns it.
     */
    static int access$9600(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(accessor2302JoinPoint, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access9600Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int setSelectedPositionBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.currentIndex2 = value;
        return value;
    }

    /**
     * Static helper that sets lastPosition and returns it, like access$8600.
     */
    static int access$9700(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(accessor2602JoinPoint, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access9700Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int setLastPositionBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.lastPosition = value;
        return value;
    }

    /**
     * Static helper that returns descriptionCollapsed.
     */
    static boolean access$9800(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor1000JoinPoint, null, null, fragment);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access9800Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean isDescriptionCollapsedBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.descriptionCollapsed;
    }

    /**
     * Static helper that returns clickPosition, like access$9100.
     */
    static int access$9900(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor2400JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access9900Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int getPositionBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.clickPosition;
    }

    /**
     * Static helper that sets currentIndex2, like access$9600.
     */
    static int access$10000(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(accessor2402JoinPoint, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access10000Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final int setCurrentIndex(PicShowFragment fragment, int currentIndex, JoinPoint joinPoint) {
        fragment.currentIndex2 = currentIndex;
        return currentIndex;
    }

    /**
     * Static helper that returns the photos list itself, so changes through it reach the adapter.
     */
    static List access$10100(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor900JoinPoint, null, null, fragment);
            return (List) MethodTimeAspect.aspectOf()
                    .aroundNr(new ListAccessClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final List accessPicList(PicShowFragment fragment, JoinPoint point) {
        return fragment.photos;
    }

    /**
     * Static helper that returns hasAdItem.
     */
    static boolean access$10200(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor2500JoinPoint, null, null, fragment);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access10200Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean accessHasAdItem(PicShowFragment fragment, JoinPoint point) {
        return fragment.hasAdItem();
    }

    /**
     * Static helper that returns hasComments.
     */
    static boolean access$10300(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor2600JoinPoint, null, null, fragment);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new Access10300Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean accessHasComments(PicShowFragment fragment, JoinPoint point) {
        return fragment.hasComments();
    }

    /**
     * Static helper that returns the inflater, null before onViewCreated and after onDestroyView.
     */
    static LayoutInflater accessInflater(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor1300JoinPoint, null, null, fragment);
            return (LayoutInflater) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new InflaterAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final LayoutInflater accessLayoutInflater(PicShowFragment fragment, JoinPoint point) {
        return fragment.inflater;
    }

    /**
     * Static helper that returns photos through ListAccessClosure, like access$10100.
     */
    static List accessList(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor1400JoinPoint, null, null, fragment);
            return (List) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new ListAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Static helper that returns special, the open type argument.
     */
    static String accessText(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor3800JoinPoint, null, null, fragment);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new TextAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final String accessTitleWelfare(PicShowFragment fragment, JoinPoint point) {
        return fragment.special;
    }

    /**
     * Static helper that returns currentIndex2.
     */
    static int readIndexState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor4200JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new IndexStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final int accessCurrentIndex2(PicShowFragment fragment, JoinPoint point) {
        return fragment.currentIndex2;
    }

    /**
     * Static helper that returns lastPosition.
     */
    static int readPositionState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor4300JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new PositionStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final int accessLastPosition(PicShowFragment fragment, JoinPoint point) {
        return fragment.lastPosition;
    }

    /**
     * Static helper that returns photoCount.
     */
    static int readCountState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor4400JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new CountStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final int accessPhotoCount(PicShowFragment fragment, JoinPoint point) {
        return fragment.photoCount;
    }

    /**
     * Static helper that redraws the current caption through refreshFavView.
     */
    static void runPendingUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor2900JoinPoint, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new PendingUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void accessUpdatePageInfo(PicShowFragment fragment, JoinPoint point) {
        fragment.refreshFavView();
    }

    /**
     * Static helper that returns lastPosition2.
     */
    static int readOffsetState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor4800JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new OffsetStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final int accessLastPosition2(PicShowFragment fragment, JoinPoint point) {
        return fragment.lastPosition2;
    }

    /**
     * Static helper that returns the pager, null after onDestroyView.
     */
    static HackyViewPager accessViewPager(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor2800JoinPoint, null, null, fragment);
            return (HackyViewPager) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new ViewPagerAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final HackyViewPager accessViewPager(PicShowFragment fragment, JoinPoint point) {
        return fragment.viewPager;
    }

    /**
     * Static helper that enters full screen through hideBars.
     */
    static void runTitleUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor3000JoinPoint, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new TitleUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void accessHideMenu(PicShowFragment fragment, JoinPoint point) {
        fragment.hideBars();
    }

    /**
     * Static helper that redraws the current caption, like runPendingUpdate.
     */
    static void runStatUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor5000JoinPoint, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new StatUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void accessUpdateBottomBar(PicShowFragment fragment, JoinPoint point) {
        fragment.refreshFavView();
    }

    /**
     * Static helper that returns photoCount.
     */
    static int readSizeState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor2200JoinPoint, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new SizeStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final int accessImgCount(PicShowFragment fragment, JoinPoint point) {
        return fragment.photoCount;
    }

    /**
     * Static helper that reloads the set through resetState.
     */
    static void runPageUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor4500JoinPoint, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new PageUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void accessRefreshPage(PicShowFragment fragment, JoinPoint point) {
        fragment.resetState();
    }

    /**
     * Static helper that calls showContent on the base class.
     */
    static void runViewUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor4600JoinPoint, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundNr(
                    ((AroundClosure) new ViewUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void accessShowContent(PicShowFragment fragment, JoinPoint point) {
        fragment.showContent();
    }

    /**
     * Static helper that returns picSet.
     */
    static PicSetBean accessPicSet(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(accessor5100JoinPoint, null, null, fragment);
            return (PicSetBean) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new PicSetAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final PicSetBean accessPicSet(PicShowFragment fragment, JoinPoint point) {
        return fragment.picSet;
    }

    /**
     * Runs getPageIdBody for the page tag.
     */
    @Override
    public String getNTESUrlTag() {
        try {
            JoinPoint point = Factory.makeJP(getNTESUrlTagJoinPoint, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new DefaultTypeCodeClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns "picset_" and the post id, so post "P1" gives "picset_P1"; without a set the base
     * tag is used.
     */
    static final String getPageIdBody(PicShowFragment fragment, JoinPoint point) {
        if (fragment.picSet != null) {
            return "picset_" + fragment.picSet.getPostid();
        }
        return fragment.superGetPageId();
    }

    /**
     * Stores a related list through bindPhotoList.
     */
    static final void fillPhotos2(PicShowFragment fragment, List picSetBeans, JoinPoint joinPoint) {
        fragment.bindPhotoList(picSetBeans);
    }

    /**
     * Downloads the ad image on a background thread when the ad has an image url.
     */
    static final void downloadImage(PicShowFragment fragment, JoinPoint join) {
        if (fragment.adItem != null && !TextUtils.isEmpty(fragment.adItem.getImgUrl())) {
            NRThreadPool.runInBackground(new AdImageTask(fragment));
            return;
        }
    }

    /**
     * Always false, so the read-progress event is never skipped.
     */
    static final boolean isMenuShowEnabledBody(PicShowFragment fragment, JoinPoint point) {
        return false;
    }

    // Reports how many pictures were viewed since the entry position and their share of the set.
    static final void trackReadProgressBody(PicShowFragment fragment, JoinPoint point) {
        if (!fragment.isProgressStatSkipped()) {
            float ratio = 0.0F;
            // The ratio divides by the passed list's size, so photo set mode, where dataList is
            // null, reports 0.
            if (fragment.dataList != null && fragment.dataList.size() > 0) {
                ratio = (float) (fragment.currentIndex - fragment.clickPosition + 1) / fragment.dataList.size();
            }
            // With currentIndex 4 and clickPosition 1 the count is 4; with 8 passed pictures the
            // ratio is 0.5.
            PicShowStats.trackProgress(fragment.picSetId, fragment.currentIndex - fragment.clickPosition + 1, ratio);
        }
    }

    /**
     * Wrapper for isMenuShowEnabledBody under isRealPicSetJoinPoint.
     */
    private boolean isProgressStatSkipped() {
        try {
            JoinPoint point = Factory.makeJP(isRealPicSetJoinPoint, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(((AroundClosure) new ProgressStatSkippedClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the ad location "41" through GetAdLocationStrClosure.
     */
    protected String getAdLocationStr() {
        try {
            JoinPoint point = Factory.makeJP(getAdLocationStrJoinPoint, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new GetAdLocationStrClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Photo set mode is the one without a picture list handed in from a news page.
     */
    private boolean isPhotoSetMode() {
        return dataList == null;
    }

    /**
     * adId is the location string alone.
     */
    private String getAdId() {
        return getAdLocationStr();
    }

    /**
     * adKey joins category and location with "_".
     */
    private String getAdKey() {
        return getAdCategoryStr() + "_" + getAdLocationStr();
    }

    /**
     * Returns the ad category through GetAdCategoryStrClosure.
     */
    protected String getAdCategoryStr() {
        try {
            JoinPoint point = Factory.makeJP(getAdCategoryStrJoinPoint, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new GetAdCategoryStrClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private boolean hasAdItem() {
        return adItem != null;
    }

    /**
     * True when the adapter's last page has type 1, the related page.
     */
    private boolean hasComments() {
        return adapter != null && adapter.getCount() > 0 && adapter.getPageType(adapter.getCount() - 1) == 1;
    }

    /**
     * special holds the open type argument, or null without arguments.
     */
    private void prepareExtras() {
        special = getArguments() == null ? null : getArguments().getString("para_open_type");
    }

    /**
     * Starts the read clock and resets the positions and full screen before building the adapter.
     */
    private void initPageState() {
        readDuration.start(System.currentTimeMillis());
        lastPosition = -1;
        currentPosition = -1;
        isFullScreen = false;
        initAdapter();
    }

    /**
     * Wrapper for createAdapterBody; each call replaces the adapter.
     */
    private void initAdapter() {
        try {
            JoinPoint point = Factory.makeJP(initAdapterJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new InitAdapterClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The related sets page: one line per set; a tap opens that set.
     */
    private View createRelatedPage(ViewGroup container) {
        LinearLayout page = (LinearLayout) inflater.inflate(R.layout.pics_related_page, container, false);
        page.setTag("related");
        // One line per related set; a tap opens that set with its channel, id and cover.
        for (final PicShowBean bean : picShows) {
            TextView item = (TextView) inflater.inflate(R.layout.pics_related_item, page, false);
            item.setText(bean.getSetname());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRelatedPicSet(PicShowFragment.this, bean.getChannel(), bean.getSetid(), null, bean.getCover());
                }
            });
            page.addView(item);
        }
        return page;
    }

    /**
     * Binds a loaded set in order: title, content, caption, collect presenter, ad request and
     * comment count.
     */
    private void bindPicSet(PicSetBean set) {
        if (set != null) {
            picSetTitle = set.getSetname();
        }
        showContent();
        refreshFavView();
        performCollectAction();
        requestAd();
        requestCommentCount();
    }

    /**
     * The set's comment count comes from the comment server and is shown on the comment bar.
     */
    private void requestCommentCount() {
        // Both ids are needed to address the count.
        if (TextUtils.isEmpty(boardId) || TextUtils.isEmpty(docId)) {
            return;
        }
        sendRequest(new CommonRequest<CommentCountResultBean>(RequestUrlFactory.getCommentCountUrl(boardId, docId),
                new ResponseParser<CommentCountResultBean>() {
                    @Override
                    public CommentCountResultBean parseNetworkResponse(String text) {
                        return CommentCountResultBean.fromJson(text);
                    }
                }, new ResponseListener<CommentCountResultBean>() {
                    @Override
                    public void onResponse(int requestId, CommentCountResultBean response) {
                        // A response that arrives after the view is destroyed is dropped.
                        if (getView() != null) {
                            showCommentCount(response);
                        }
                    }
                }));
    }

    /**
     * Calls the static body directly with a null join point.
     */
    private void requestRelative() {
        loadRelatedPicSets(this, null);
    }

    /**
     * Wrapper for requestAdBody.
     */
    private void requestAd() {
        try {
            JoinPoint point = Factory.makeJP(requestAdJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new RequestAdClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The set's end page ad is asked for once the set is shown; the answer comes to onAdUpdate.
     */
    static final void requestAdBody(PicShowFragment fragment, JoinPoint point) {
        // The request needs the data manager and a non-empty adId.
        AdManager adManager = BaseApplication.getInstance().getDataManager();
        if (adManager != null && !TextUtils.isEmpty(fragment.adId)) {
            adManager.requestRefresh(AdConstants.getCategory(), fragment.adId);
        }
    }

    /**
     * Refreshes the adapter so a present ad page shows up.
     */
    private void updateAdView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A new ad rebuilds the menu and fetches the ad image.
     */
    private void onAdItemChanged() {
        getActivity().supportInvalidateOptionsMenu();
        downloadAdImg();
    }

    /**
     * Runs downloadImage, which fetches the ad image in the background.
     */
    public void downloadAdImg() {
        try {
            JoinPoint point = Factory.makeJP(downloadAdImgJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new DownloadAdImgClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The reading progress of the set is reported when the user leaves it.
     */
    private void doPicShowEndEvent() {
        try {
            JoinPoint point = Factory.makeJP(doPicShowEndEventJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new TrackReadProgressClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Bridge to the base page tag for getPageIdBody.
     */
    private String superGetPageId() {
        return super.getNTESUrlTag();
    }

    /**
     * Sends the end event before finishing the activity.
     */
    private void exitPage() {
        doPicShowEndEvent();
        getActivity().finish();
    }

    /**
     * Every picture load goes through loadGifImage with the given state.
     */
    private void loadPicture(String url, ImageView view, boolean noCache, View progressView, String state) {
        loadGifImage(this, url, view, noCache, progressView, state);
    }



    /**
     * Only requests permission; the save waits for the grant.
     */
    private void checkAndDownload() {
        requestStoragePermission(this, null);
    }


    /**
     * Wrapper for the static hideBars under enterFullscreenJoinPoint.
     */
    private void hideBars() {
        try {
            JoinPoint point = Factory.makeJP(enterFullscreenJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new HideBarsClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Wrapper for the static showBars under exitFullscreenJoinPoint.
     */
    private void showBars() {
        try {
            JoinPoint point = Factory.makeJP(exitFullscreenJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new ShowBarsClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Swiping out at the end does nothing.
     */
    @Override
    public void onSwipeOutAtEnd() {
    }

    /**
     * The pages of a photo set that holds panoramas keep their views here.
     */
    static class PanoImgHolder {
        View progressView;
        View failView;
        View downloadedView;
        ViewGroup imageContainer;
        PanoImgView largeImageView;
        String localPath;

        /**
         * Loaded means a non-empty local path, which showDownloadedImageBody sets on success.
         */
        boolean isLoaded() {
            return !TextUtils.isEmpty(localPath);
        }
    }

    /**
     * A panorama page: the picture is fetched into the cache, then shown in a PanoImgView inside the
     * page's panorama container; the GIF button (tagged with the holder) fetches it again.
     */
    private void bindPanorama(View page, PicSetBean.PhotosBean photo) {
        PanoImgHolder holder = new PanoImgHolder();
        holder.progressView = page.findViewById(2131690843);
        holder.failView = page.findViewById(2131690573);
        holder.downloadedView = page.findViewById(2131690574);
        holder.imageContainer = (ViewGroup) page.findViewById(2131690574);
        holder.largeImageView = new PanoImgView(getActivity(), null);
        // The holder sits on the fail view under key 2131689521 and the page position on its plain
        // tag; onClickBody reads both for a retry.
        holder.failView.setTag(2131689521, holder);
        holder.failView.setTag(page.getTag());
        holder.failView.setOnClickListener(this);
        holder.progressView.setVisibility(View.VISIBLE);
        // The first load may use the memory cache; retries skip it.
        loadPhoto(this, photo.getPanoImgurl(), holder, true, false);
    }


    /**
     * Runs createLoader, which builds the loader from channel and set id.
     */
    @Override
    protected LoaderTask onCreateNetLoader(Bundle bundle) {
        try {
            JoinPoint point = Factory.makeJP(onCreateNetLoaderJoinPoint, this, this, bundle);
            return (LoaderTask) MethodTimeAspect.aspectOf()
                    .aroundNr(new CreateLoaderClosure(new Object[]{this, bundle, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /**
     * Yes on the storage dialog opens the app's settings; yes on the login dialog starts the login
     * for collecting.
     */
    static final boolean onPositiveClickBody(PicShowFragment fragment, SimpleDialogEvent event, JoinPoint point) {
        // The storage dialog's positive answer opens the settings and returns false.
        if (event != null && "storage_permission".equalsIgnoreCase(event.getTag())) {
            return onDialogEventBody(fragment, event, point);
        }
        // Any other positive answer starts the collect login and counts as handled.
        loginForCollect(fragment, point);
        return true;
    }

    /**
     * The caption and counter of the current page are shown again.
     */
    static final void refreshFavViewBody(PicShowFragment fragment, JoinPoint point) {
        // Only a photo page gets its caption redrawn.
        if (fragment.viewPager != null && fragment.adapter != null
                && fragment.adapter.getPageType(fragment.viewPager.getCurrentItem()) == 0) {
            fragment.showPhoto(fragment.viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * The refresh menu loads the set again.
     */
    static final void resetStateBody(PicShowFragment fragment, JoinPoint point) {
        // Calls the base class's startLoad.
        fragment.startLoad();
    }

    /**
     * Wrapper for resetStateBody.
     */
    private void resetState() {
        try {
            JoinPoint point = Factory.makeJP(resetStateJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new ResetStateClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Menu and action ids run onOptionMenuSelected.
     */
    private void onActionClick(int id) {
        try {
            JoinPoint point = Factory.makeJP(onActionClickJoinPoint, this, this, Conversions.intObject(id));
            MethodTimeAspect.aspectOf().aroundNr(new OnActionClickClosure(new Object[]{this, Conversions.intObject(id), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Resets the current panorama view through resetPanoViewBody.
     */
    private void stopPanoTracking() {
        try {
            JoinPoint point = Factory.makeJP(stopPanoTrackingJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new StopPanoTrackingClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs handleBackBody, which may leave back to the back stack.
     */
    @Override
    public boolean onBackPressed() {
        try {
            JoinPoint point = Factory.makeJP(onBackPressedJoinPoint, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new HandleBackClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Bridge to the base back handling.
     */
    private boolean superHandleBack() {
        return super.onBackPressed();
    }

    /**
     * Returns the read duration cell started in initPageState.
     */
    private DurationCell getDuration() {
        return readDuration;
    }

    /**
     * Comments of a photo set open in their own screen.
     */
    private void openPhotoSetComment() {
        // Opens the comments in a new activity with board, doc id and title.
        Bundle bundle = new Bundle();
        bundle.putString("boardid", boardId);
        bundle.putString("docid", docId);
        bundle.putString("doctitle", picSetTitle);
        startActivity(FragmentIntentUtils.createIntent(getActivity(), CommentFragmentFactory.getFragmentClassName(),
                "pics_comment", bundle));
    }

    private void onCommentFragmentShown() {
        if (commentHelper != null) {
            commentHelper.setBarVisible(false);
        }
        // Back pops the comments screen: the viewer shows again with its bars as they were.
        final FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The listener fires on every back stack change and removes itself once this
                // fragment is visible again.
                if (!isHidden()) {
                    fragmentManager.removeOnBackStackChangedListener(this);
                    // Event 101 restores the transparent action bar and its shown or hidden state.
                    onEvent(101, null);
                    if (commentHelper != null) {
                        commentHelper.setBarVisible(!isFullScreen);
                    }
                }
            }
        });
    }

    /**
     * The title of a page: the photo's own title, or the set's for -1 or a page that has none.
     */
    private String getPageTitle(int position) {
        // Position 2 with an empty title returns the set title; -1 always does.
        if (position >= 0 && position < photos.size() && photos.get(position) != null
                && !TextUtils.isEmpty(photos.get(position).getImgtitle())) {
            return photos.get(position).getImgtitle();
        }
        return picSetTitle;
    }

    /**
     * Returns adItem through access$8700.
     */
    AdItemBean getAdItem() {
        return access$8700(this);
    }

    /**
     * The picture menu's share item: the current GIF goes to the messenger.
     */
    private void shareGif() {
        try {
            JoinPoint point = Factory.makeJP(shareGifJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new ShareGifClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /**
     * Each closure keeps its arguments in state, in the order its wrapper packed them with the
     * join point last. Its run unpacks them and calls one static body; the objArr argument is not
     * read. This one runs applyPhotoSetBody for both applyPhotoSet and access$7200.
     */
    static class ApplyPhotoSetClosure extends AroundClosure {
        public ApplyPhotoSetClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            applyPhotoSetBody(f, (Pair) s[1], Conversions.booleanValue(s[2]), (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs collectPicSet.
     */
    static class CollectActionClosure extends AroundClosure {
        public CollectActionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            collectPicSet(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs onAdUpdateBody with the controller.
     */
    static class CollectChangedClosure extends AroundClosure {
        public CollectChangedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onAdUpdateBody(f, (AdController) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs createView and returns the inflated root.
     */
    static class CreateContentViewClosure extends AroundClosure {
        public CreateContentViewClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return createView(f, (LayoutInflater) s[1], (ViewGroup) s[2], (Bundle) s[3], (JoinPoint) s[4]);
        }
    }

    /**
     * Runs isPhotosEmpty and boxes its result.
     */
    static class EmptyCheckClosure extends AroundClosure {
        public EmptyCheckClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(isPhotosEmpty(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs getLayoutIdBody and boxes the layout id.
     */
    static class GetLayoutIdClosure extends AroundClosure {
        public GetLayoutIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(getLayoutIdBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs getTypeCodeBody, giving the "41" location.
     */
    static class GetAdLocationStrClosure extends AroundClosure {
        public GetAdLocationStrClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return getTypeCodeBody(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs onLoadFinishedBody with the loader and data map.
     */
    static class HandleLoadedDataClosure extends AroundClosure {
        public HandleLoadedDataClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onLoadFinishedBody(f, (Loader) s[1], (Map) s[2], (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs the static hideBars.
     */
    static class HideBarsClosure extends AroundClosure {
        public HideBarsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            hideBars(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs the static showBars.
     */
    static class ShowBarsClosure extends AroundClosure {
        public ShowBarsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showBars(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs accessCurrentIndex and boxes the index.
     */
    static class IntAccessorClosure extends AroundClosure {
        public IntAccessorClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(accessCurrentIndex(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs accessChannel.
     */
    static class StringAccessorClosure extends AroundClosure {
        public StringAccessorClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return accessChannel(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs accessSetId.
     */
    static class SecondStringAccessorClosure extends AroundClosure {
        public SecondStringAccessorClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return accessSetId(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs loadGifImageBody from a seven-element state: fragment, url, view, boxed noCache,
     * progress view, state and join point.
     */
    static class LoadGifImageClosure extends AroundClosure {
        public LoadGifImageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            loadGifImageBody(f, (String) s[1], (ImageView) s[2], Conversions.booleanValue(s[3]), (View) s[4], (String) s[5], (JoinPoint) s[6]);
            return null;
        }
    }

    /**
     * Runs showLocalImageBody for the static and instance image entries.
     */
    static class LoadImageClosure extends AroundClosure {
        public LoadImageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showLocalImageBody(f, (ImageView) s[1], (String) s[2], Conversions.booleanValue(s[3]), (String) s[4], (JoinPoint) s[5]);
            return null;
        }
    }

    /**
     * Runs onClickBody with the clicked view.
     */
    static class OnClickClosure extends AroundClosure {
        public OnClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onClickBody(f, (View) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs onCreateBody with the saved state.
     */
    static class OnCreateClosure extends AroundClosure {
        public OnCreateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onCreateBody(f, (Bundle) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs onCreateOptionsMenuBody.
     */
    static class OnCreateOptionsMenuClosure extends AroundClosure {
        public OnCreateOptionsMenuClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onCreateOptionsMenuBody(f, (Menu) s[1], (MenuInflater) s[2], (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs the empty scroll-state body.
     */
    static class OnPageScrollStateChangedClosure extends AroundClosure {
        public OnPageScrollStateChangedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPageScrollStateChangedBody(f, Conversions.intValue(s[1]), (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs the empty scrollPage body.
     */
    static class OnPageScrolledClosure extends AroundClosure {
        public OnPageScrolledClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            scrollPage(f, Conversions.intValue(s[1]), Conversions.floatValue(s[2]), Conversions.intValue(s[3]), (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs onPageSelectedBody with the unboxed position.
     */
    static class OnPageSelectedClosure extends AroundClosure {
        public OnPageSelectedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPageSelectedBody(f, Conversions.intValue(s[1]), (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs onPrepareOptionsMenuBody.
     */
    static class OnPrepareOptionsMenuClosure extends AroundClosure {
        public OnPrepareOptionsMenuClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPrepareOptionsMenuBody(f, (Menu) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs onViewCreatedBody.
     */
    static class OnViewCreatedClosure extends AroundClosure {
        public OnViewCreatedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onViewCreatedBody(f, (View) s[1], (Bundle) s[2], (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs onScrollChangedBody with the pager and four unboxed ints.
     */
    static class PageScrolledClosure extends AroundClosure {
        public PageScrolledClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onScrollChangedBody(f, (ViewPager) s[1], Conversions.intValue(s[2]), Conversions.intValue(s[3]), Conversions.intValue(s[4]), Conversions.intValue(s[5]), (JoinPoint) s[6]);
            return null;
        }
    }

    /**
     * Runs showPicMenuDialog.
     */
    static class PicMenuActionClosure extends AroundClosure {
        public PicMenuActionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showPicMenuDialog(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs updateMenuItems for access$7300.
     */
    static class PrepareMenuItemsClosure extends AroundClosure {
        public PrepareMenuItemsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            updateMenuItems(f, (Menu) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Also runs updateMenuItems, for the instance updateMenu.
     */
    static class UpdateMenuClosure extends AroundClosure {
        public UpdateMenuClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            updateMenuItems(f, (Menu) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs showImageFileBody for the instance entry.
     */
    static class LoadImageFileClosure extends AroundClosure {
        public LoadImageFileClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showImageFileBody(f, (View) s[1], (ImageView) s[2], (File) s[3], (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs fadeInDrawableBody with the unboxed duration.
     */
    static class SetImageAnimatedClosure extends AroundClosure {
        public SetImageAnimatedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            fadeInDrawableBody(f, (ImageView) s[1], (Drawable) s[2], Conversions.intValue(s[3]), (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs createAdapterBody.
     */
    static class InitAdapterClosure extends AroundClosure {
        public InitAdapterClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            createAdapterBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs hasPicsBody.
     */
    static class HasPicsToShowClosure extends AroundClosure {
        public HasPicsToShowClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(hasPicsBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs onPicSetLoadedBody.
     */
    static class PicSetLoadedClosure extends AroundClosure {
        public PicSetLoadedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPicSetLoadedBody(f, (PicSetBean) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs resetGifViewBody.
     */
    static class ResetGifViewClosure extends AroundClosure {
        public ResetGifViewClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            resetGifViewBody(f, (ImageView) s[1], (String) s[2], (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs showImageFileBody for access$7400.
     */
    static class ShowImageFileClosure extends AroundClosure {
        public ShowImageFileClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showImageFileBody(f, (View) s[1], (ImageView) s[2], (File) s[3], (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs updatePageInfo with the page index and page event.
     */
    static class ShowPhotoClosure extends AroundClosure {
        public ShowPhotoClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            updatePageInfo(f, Conversions.intValue(s[1]), Conversions.intValue(s[2]), (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs onViewTapBody with the unboxed tap coordinates.
     */
    static class TapClosure extends AroundClosure {
        public TapClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onViewTapBody(f, (View) s[1], Conversions.floatValue(s[2]), Conversions.floatValue(s[3]), (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs onEventBody and boxes its result.
     */
    static class OnEventClosure extends AroundClosure {
        public OnEventClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(onEventBody(f, Conversions.intValue(s[1]), (IEventData) s[2], (JoinPoint) s[3]));
        }
    }

    /**
     * Runs onOptionsItemSelectedBody.
     */
    static class OnOptionsItemSelectedClosure extends AroundClosure {
        public OnOptionsItemSelectedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(onOptionsItemSelectedBody(f, (MenuItem) s[1], (JoinPoint) s[2]));
        }
    }

    /**
     * Runs onPauseBody.
     */
    static class OnPauseClosure extends AroundClosure {
        public OnPauseClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPauseBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs onResumeAndRefresh.
     */
    static class OnResumeClosure extends AroundClosure {
        public OnResumeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onResumeAndRefresh(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs onDestroyBody.
     */
    static class OnDestroyClosure extends AroundClosure {
        public OnDestroyClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onDestroyBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs onDestroyViewBody.
     */
    static class OnDestroyViewClosure extends AroundClosure {
        public OnDestroyViewClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onDestroyViewBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs onInterceptTouchBody for canPageSlide.
     */
    static class CanPageSlideClosure extends AroundClosure {
        public CanPageSlideClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(onInterceptTouchBody(f, (MotionEvent) s[1], (JoinPoint) s[2]));
        }
    }

    /**
     * Runs onPermissionDeniedBody.
     */
    static class DeniedStoragePermissionClosure extends AroundClosure {
        public DeniedStoragePermissionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPermissionDeniedBody(f, (String[]) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs saveCurrentImage; the permissions at index 1 are not needed and the join point is at
     * index 2.
     */
    static class GrantedStoragePermissionClosure extends AroundClosure {
        public GrantedStoragePermissionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            saveCurrentImage(f, (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs onPermissionDeniedBody, the same as a denial.
     */
    static class IgnoreStoragePermissionClosure extends AroundClosure {
        public IgnoreStoragePermissionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPermissionDeniedBody(f, (String[]) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs onPositiveClickBody.
     */
    static class HandleDialogConfirmClosure extends AroundClosure {
        public HandleDialogConfirmClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(onPositiveClickBody(f, (SimpleDialogEvent) s[1], (JoinPoint) s[2]));
        }
    }

    /**
     * Runs isDialogHandled, which returns false.
     */
    static class HandleDialogCancelClosure extends AroundClosure {
        public HandleDialogCancelClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(isDialogHandled(f, (SimpleDialogEvent) s[1], (JoinPoint) s[2]));
        }
    }

    /**
     * Runs showConfirmDialog.
     */
    static class PerformFavToLoginClosure extends AroundClosure {
        public PerformFavToLoginClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showConfirmDialog(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs openReport.
     */
    static class DoReportClosure extends AroundClosure {
        public DoReportClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            openReport(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs refreshFavViewBody.
     */
    static class RefreshFavViewClosure extends AroundClosure {
        public RefreshFavViewClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            refreshFavViewBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs showToastBody.
     */
    static class ShowFavToastClosure extends AroundClosure {
        public ShowFavToastClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showToastBody(f, (String) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs setEditModeBody with the unboxed state.
     */
    static class UpdateFavStatusClosure extends AroundClosure {
        public UpdateFavStatusClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            setEditModeBody(f, Conversions.booleanValue(s[1]), (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs isPanoramaPhotoBody.
     */
    static class IsPanoramaPhotoClosure extends AroundClosure {
        public IsPanoramaPhotoClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(isPanoramaPhotoBody(f, (PicSetBean.PhotosBean) s[1], (JoinPoint) s[2]));
        }
    }

    /**
     * Runs isPanoramaPage for isPanoramaPic.
     */
    static class IsPageAvailableClosure extends AroundClosure {
        public IsPageAvailableClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(isPanoramaPage(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs openCommentBody with the three strings reportEvent packed.
     */
    static class ReportEventClosure extends AroundClosure {
        public ReportEventClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            openCommentBody(f, (String) s[1], (String) s[2], (String) s[3], (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs buildHtmlContent.
     */
    static class GetHtmlContentClosure extends AroundClosure {
        public GetHtmlContentClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return buildHtmlContent(f, Conversions.intValue(s[1]), (JoinPoint) s[2]);
        }
    }

    /**
     * Runs pageProgress and boxes the float.
     */
    static class ScaleValueClosure extends AroundClosure {
        public ScaleValueClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.floatObject(pageProgress(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs refreshMenuBody.
     */
    static class RefreshMenuClosure extends AroundClosure {
        public RefreshMenuClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            refreshMenuBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs resetStateBody.
     */
    static class ResetStateClosure extends AroundClosure {
        public ResetStateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            resetStateBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs onOptionMenuSelected with the unboxed id.
     */
    static class OnActionClickClosure extends AroundClosure {
        public OnActionClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onOptionMenuSelected(f, Conversions.intValue(s[1]), (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs resetPanoViewBody.
     */
    static class StopPanoTrackingClosure extends AroundClosure {
        public StopPanoTrackingClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            resetPanoViewBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs handleBackBody.
     */
    static class HandleBackClosure extends AroundClosure {
        public HandleBackClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(handleBackBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs setMenuTitleBody.
     */
    static class HandleMenuItemClosure extends AroundClosure {
        public HandleMenuItemClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            setMenuTitleBody(f, (Context) s[1], (MenuItem) s[2], Conversions.intValue(s[3]), (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs requestAdBody.
     */
    static class RequestAdClosure extends AroundClosure {
        public RequestAdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            requestAdBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs buildShareBundle and returns its bundle, which may be null.
     */
    static class BuildSnsArgsClosure extends AroundClosure {
        public BuildSnsArgsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return buildShareBundle(f, (DialogFragment) s[1], (String) s[2], (JoinPoint) s[3]);
        }
    }

    /**
     * Runs openRelatedPicSetBody.
     */
    static class OpenRelatedPicSetClosure extends AroundClosure {
        public OpenRelatedPicSetClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            openRelatedPicSetBody(f, (String) s[1], (String) s[2], (String) s[3], (String) s[4], (JoinPoint) s[5]);
            return null;
        }
    }

    /**
     * Runs applyPhotoListBody for both the static and instance entries; index 0 holds the fragment
     * in either case.
     */
    static class ApplyPhotoListClosure extends AroundClosure {
        public ApplyPhotoListClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            applyPhotoListBody(f, (List) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs onShareResultBody.
     */
    static class CommentSentClosure extends AroundClosure {
        public CommentSentClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onShareResultBody(f, (ShareResultManager) s[1], (String) s[2], (String) s[3], (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs applyThemeBody.
     */
    static class ApplyThemeClosure extends AroundClosure {
        public ApplyThemeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            applyThemeBody(f, (ThemeSettingsHelper) s[1], (View) s[2], (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs loadPanoImage, which themes the empty view.
     */
    static class OnCellClickClosure extends AroundClosure {
        public OnCellClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            loadPanoImage(f, (ThemeSettingsHelper) s[1], (View) s[2], (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs onPanoImageReady, which is empty.
     */
    static class OnCellLongClickClosure extends AroundClosure {
        public OnCellLongClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPanoImageReady(f, (ThemeSettingsHelper) s[1], (View) s[2], (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs onMenuItemSelected.
     */
    static class HandleActionClosure extends AroundClosure {
        public HandleActionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(onMenuItemSelected(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs getPageInfo.
     */
    static class GetPageNameClosure extends AroundClosure {
        public GetPageNameClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return getPageInfo(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs the empty onPageSlideBody.
     */
    static class OnPageSlideClosure extends AroundClosure {
        public OnPageSlideClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            onPageSlideBody(f, Conversions.intValue(s[1]), Conversions.intValue(s[2]), (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs updateGifStateBody.
     */
    static class UpdateGifStateClosure extends AroundClosure {
        public UpdateGifStateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            updateGifStateBody(f, (ImageView) s[1], Conversions.booleanValue(s[2]), (String) s[3], (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs getDefaultChannelBody for the ad category.
     */
    static class GetAdCategoryStrClosure extends AroundClosure {
        public GetAdCategoryStrClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return getDefaultChannelBody(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs getCurrentIndexBody.
     */
    static class GetIntAccessClosure extends AroundClosure {
        public GetIntAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(getCurrentIndexBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs setCurrentIndexBody.
     */
    static class SetIntAccessClosure extends AroundClosure {
        public SetIntAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(setCurrentIndexBody(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs setStartTime with the unboxed long.
     */
    static class SetStartTimeAccessClosure extends AroundClosure {
        public SetStartTimeAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.longObject(setStartTime(f, Conversions.longValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs setExtraObject.
     */
    static class ObjectAccessClosure extends AroundClosure {
        public ObjectAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return setExtraObject(f, s[1], (JoinPoint) s[2]);
        }
    }

    /**
     * Runs setPhotoView.
     */
    static class SetPhotoViewAccessClosure extends AroundClosure {
        public SetPhotoViewAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return setPhotoView(f, (PhotoView) s[1], (JoinPoint) s[2]);
        }
    }

    /**
     * Runs displayPhoto with two unboxed ints.
     */
    static class IntPairAccessClosure extends AroundClosure {
        public IntPairAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            displayPhoto(f, Conversions.intValue(s[1]), Conversions.intValue(s[2]), (JoinPoint) s[3]);
            return null;
        }
    }

    /**
     * Runs setTipShown, which sets descriptionCollapsed.
     */
    static class BooleanAccessClosure extends AroundClosure {
        public BooleanAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(setTipShown(f, Conversions.booleanValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs setLastPosition.
     */
    static class IntAccessClosure extends AroundClosure {
        public IntAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(setLastPosition(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs getAdItemBody.
     */
    static class AdItemAccessClosure extends AroundClosure {
        public AdItemAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return getAdItemBody(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs setEditModeBody for access$8800.
     */
    static class BooleanSetterClosure extends AroundClosure {
        public BooleanSetterClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            setEditModeBody(f, Conversions.booleanValue(s[1]), (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs savePicListBody.
     */
    static class BindPhotoListClosure extends AroundClosure {
        public BindPhotoListClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            savePicListBody(f, (List) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs setPageCount.
     */
    static class Access8900Closure extends AroundClosure {
        public Access8900Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(setPageCount(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs getCommentHelperBody.
     */
    static class CommentHelperAccessClosure extends AroundClosure {
        public CommentHelperAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return getCommentHelperBody(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs getClickPositionBody.
     */
    static class Access9100Closure extends AroundClosure {
        public Access9100Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(getClickPositionBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs isPanoramaPage for access$9200.
     */
    static class PageAvailableAccessClosure extends AroundClosure {
        public PageAvailableAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(isPanoramaPage(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs setClickPositionBody.
     */
    static class Access9300Closure extends AroundClosure {
        public Access9300Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(setClickPositionBody(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs getBottomLayoutBody.
     */
    static class LayoutAccessClosure extends AroundClosure {
        public LayoutAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return getBottomLayoutBody(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs getPhotoCountBody.
     */
    static class Access9500Closure extends AroundClosure {
        public Access9500Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(getPhotoCountBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs setSelectedPositionBody.
     */
    static class Access9600Closure extends AroundClosure {
        public Access9600Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(setSelectedPositionBody(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs setLastPositionBody.
     */
    static class Access9700Closure extends AroundClosure {
        public Access9700Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(setLastPositionBody(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs isDescriptionCollapsedBody.
     */
    static class Access9800Closure extends AroundClosure {
        public Access9800Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(isDescriptionCollapsedBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs getPositionBody.
     */
    static class Access9900Closure extends AroundClosure {
        public Access9900Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(getPositionBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs setCurrentIndex, which sets currentIndex2.
     */
    static class Access10000Closure extends AroundClosure {
        public Access10000Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(setCurrentIndex(f, Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    /**
     * Runs accessPicList for access$10100 and accessList.
     */
    static class ListAccessClosure extends AroundClosure {
        public ListAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return accessPicList(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs accessHasAdItem.
     */
    static class Access10200Closure extends AroundClosure {
        public Access10200Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(accessHasAdItem(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs accessHasComments.
     */
    static class Access10300Closure extends AroundClosure {
        public Access10300Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(accessHasComments(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs accessLayoutInflater.
     */
    static class InflaterAccessClosure extends AroundClosure {
        public InflaterAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return accessLayoutInflater(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs accessTitleWelfare, which returns special.
     */
    static class TextAccessClosure extends AroundClosure {
        public TextAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return accessTitleWelfare(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs accessCurrentIndex2.
     */
    static class IndexStateAccessClosure extends AroundClosure {
        public IndexStateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(accessCurrentIndex2(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs accessLastPosition.
     */
    static class PositionStateAccessClosure extends AroundClosure {
        public PositionStateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(accessLastPosition(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs accessPhotoCount.
     */
    static class CountStateAccessClosure extends AroundClosure {
        public CountStateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(accessPhotoCount(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs accessUpdatePageInfo, which calls refreshFavView.
     */
    static class PendingUpdateAccessClosure extends AroundClosure {
        public PendingUpdateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            accessUpdatePageInfo(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs accessLastPosition2.
     */
    static class OffsetStateAccessClosure extends AroundClosure {
        public OffsetStateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(accessLastPosition2(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs the accessViewPager body.
     */
    static class ViewPagerAccessClosure extends AroundClosure {
        public ViewPagerAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return accessViewPager(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs accessHideMenu, which calls hideBars.
     */
    static class TitleUpdateAccessClosure extends AroundClosure {
        public TitleUpdateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            accessHideMenu(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs accessUpdateBottomBar, which calls refreshFavView.
     */
    static class StatUpdateAccessClosure extends AroundClosure {
        public StatUpdateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            accessUpdateBottomBar(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs accessImgCount.
     */
    static class SizeStateAccessClosure extends AroundClosure {
        public SizeStateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.intObject(accessImgCount(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs accessRefreshPage, which calls resetState.
     */
    static class PageUpdateAccessClosure extends AroundClosure {
        public PageUpdateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            accessRefreshPage(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs accessShowContent.
     */
    static class ViewUpdateAccessClosure extends AroundClosure {
        public ViewUpdateAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            accessShowContent(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs the accessPicSet body.
     */
    static class PicSetAccessClosure extends AroundClosure {
        public PicSetAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return accessPicSet(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs getPageIdBody.
     */
    static class DefaultTypeCodeClosure extends AroundClosure {
        public DefaultTypeCodeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return getPageIdBody(f, (JoinPoint) s[1]);
        }
    }

    /**
     * Runs isMenuShowEnabledBody, which returns false.
     */
    static class ProgressStatSkippedClosure extends AroundClosure {
        public ProgressStatSkippedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return Conversions.booleanObject(isMenuShowEnabledBody(f, (JoinPoint) s[1]));
        }
    }

    /**
     * Runs trackReadProgressBody.
     */
    static class TrackReadProgressClosure extends AroundClosure {
        public TrackReadProgressClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            trackReadProgressBody(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs downloadImage.
     */
    static class DownloadAdImgClosure extends AroundClosure {
        public DownloadAdImgClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            downloadImage(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs showCommentCountBody for the instance entry.
     */
    static class ShowCommentCountClosure extends AroundClosure {
        public ShowCommentCountClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showCommentCountBody(f, (CommentCountResultBean) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs showCommentCountBody for deliverCommentCount.
     */
    static class DeliverCommentCountClosure extends AroundClosure {
        public DeliverCommentCountClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showCommentCountBody(f, (CommentCountResultBean) s[1], (JoinPoint) s[2]);
            return null;
        }
    }

    /**
     * Runs loadBackgroundImageBody for the instance entry.
     */
    static class LoadBackgroundImageClosure extends AroundClosure {
        public LoadBackgroundImageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            loadBackgroundImageBody(f, (String) s[1], (ImageView) s[2], (ViewGroup) s[3], (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs loadBackgroundImageBody for deliverBackgroundImage.
     */
    static class DeliverBackgroundImageClosure extends AroundClosure {
        public DeliverBackgroundImageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            loadBackgroundImageBody(f, (String) s[1], (ImageView) s[2], (ViewGroup) s[3], (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs showDownloadedImageBody for showDownloadedImage.
     */
    static class ShowDownloadedImageClosure extends AroundClosure {
        public ShowDownloadedImageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showDownloadedImageBody(f, (PanoImgHolder) s[1], (File) s[2], Conversions.booleanValue(s[3]), (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs showDownloadedImageBody for onPanoPicDownloadFinished.
     */
    static class PanoPicDownloadFinishedClosure extends AroundClosure {
        public PanoPicDownloadFinishedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            showDownloadedImageBody(f, (PanoImgHolder) s[1], (File) s[2], Conversions.booleanValue(s[3]), (JoinPoint) s[4]);
            return null;
        }
    }

    /**
     * Runs loadPhotoBody with the two unboxed flags.
     */
    static class LoadPhotoClosure extends AroundClosure {
        public LoadPhotoClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            loadPhotoBody(f, (String) s[1], (PanoImgHolder) s[2], Conversions.booleanValue(s[3]), Conversions.booleanValue(s[4]), (JoinPoint) s[5]);
            return null;
        }
    }

    /**
     * Runs shareGifToWeixin.
     */
    static class ShareGifClosure extends AroundClosure {
        public ShareGifClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            shareGifToWeixin(f, (JoinPoint) s[1]);
            return null;
        }
    }

    /**
     * Runs createLoader and returns the loader.
     */
    static class CreateLoaderClosure extends AroundClosure {
        public CreateLoaderClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            PicShowFragment f = (PicShowFragment) s[0];
            return createLoader(f, (Bundle) s[1], (JoinPoint) s[2]);
        }
    }

    /**
     * Runs startPicShowBody; this state has no fragment, so index 0 is the src url.
     */
    static class StartPicShowClosure extends AroundClosure {
        public StartPicShowClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] s = this.state;
            startPicShowBody((String) s[0], (String) s[1], (Context) s[2], (JoinPoint) s[3]);
            return null;
        }
    }
}
