/*
 * Displays a picture set in a HackyViewPager, with a comment bar, ad registration, a collect
 * action and a cancellable share task tied to the fragment lifecycle. Many methods are thin
 * wrappers: each builds a JoinPoint from one of the static StaticPart fields via Factory.makeJP,
 * packs the fragment and its arguments into a closure, and lets MethodTimeAspect run it, then
 * casts or unboxes what the advice returns. The logic itself sits in static methods ending in
 * Body, which take the fragment explicitly and read or write its private fields. The position
 * fields are shared between those bodies: currentIndex and clickPosition feed the read-progress
 * statistic and the duration event. The destroy bodies clear views, listeners and tasks before
 * handing control to the superclass.
 */
package com.netease.nr.biz.pics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.newarch.ad.AdConstants;
import com.netease.newsreader.newarch.ad.AdController;
import com.netease.newsreader.newarch.ad.AdManager;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.adapter.PicPagerAdapter;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.base.share.ShareResultManager;
import com.netease.nr.biz.collect.action.Collect;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicSetBean.PhotosBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.fragment.ContentLoader;
import com.netease.util.fragment.ContentPresenter;
import com.netease.util.fragment.FragmentHelper;
import com.netease.util.theme.ThemeSettingsHelper;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import uk.co.senab.photoview.d;

/**
 * The fragment registers itself as the listener for pager, click, slide, ad, dialog, share,
 * collect, comment and fragment events, so each of those callbacks reaches this one object and its
 * shared fields.
 */
public class PicShowFragment extends BaseLoaderContentFragment implements
        ViewPager.OnPageChangeListener, View.OnClickListener,
        SlideListener, AdController.AdUpdateListener, SimpleDialogListener,
        ShareResultManager.ShareResultListener, Collect.CollectListener,
        HackyViewPager.OnPageScrollListener, HackyViewPager.OnEdgeListener,
        SnsSelectFragment.OnSnsSelectedListener, CommentBar.CommentBarListener,
        FragmentHelper.FragmentListener, d.d {

    /**
     * Each StaticPart describes one intercepted method or field access and is handed to
     * Factory.makeJP whenever that member runs, so a fresh JoinPoint is built on every call rather
     * than cached.
     */
    private static JoinPoint.StaticPart defaultTypeCodePart;
    private static JoinPoint.StaticPart refreshHeaderPart;
    private static JoinPoint.StaticPart refreshFooterPart;
    private static JoinPoint.StaticPart hasPicsToShowPart;
    private static JoinPoint.StaticPart tapPart;
    private static JoinPoint.StaticPart scaleValuePart;
    private static JoinPoint.StaticPart createLoaderPart;
    private static JoinPoint.StaticPart createPresenterPart;
    private static JoinPoint.StaticPart collectChangedPart;
    private static JoinPoint.StaticPart progressStatSkippedPart;
    private static JoinPoint.StaticPart createContentViewPart;
    private static JoinPoint.StaticPart dialogCallbackPart;
    private static JoinPoint.StaticPart pageScrolledPart;
    private static JoinPoint.StaticPart pageResumePart;
    private static JoinPoint.StaticPart applyThemePart;
    private static JoinPoint.StaticPart shareCallbackPart;
    private static JoinPoint.StaticPart collectCallbackPart;
    private static JoinPoint.StaticPart loadingEnabledPart;
    private static JoinPoint.StaticPart commentCallbackPart;
    private static JoinPoint.StaticPart commentSentPart;
    private static JoinPoint.StaticPart titleUpdateAccessPart;
    private static JoinPoint.StaticPart statUpdateAccessPart;
    private static JoinPoint.StaticPart sizeStateAccessPart;
    private static JoinPoint.StaticPart pageUpdateAccessPart;
    private static JoinPoint.StaticPart viewUpdateAccessPart;
    private static JoinPoint.StaticPart picSetAccessPart;
    private static JoinPoint.StaticPart inflaterAccessPart;
    private static JoinPoint.StaticPart listAccessPart;
    private static JoinPoint.StaticPart textAccessPart;
    private static JoinPoint.StaticPart menuCallbackPart;
    private static JoinPoint.StaticPart indexStateAccessPart;
    private static JoinPoint.StaticPart positionStateAccessPart;
    private static JoinPoint.StaticPart countStateAccessPart;
    private static JoinPoint.StaticPart pendingUpdateAccessPart;
    private static JoinPoint.StaticPart offsetStateAccessPart;
    private static JoinPoint.StaticPart viewPagerAccessPart;

    /**
     * Replaced wholesale by createAdapterBody with an anonymous PicPagerAdapter subclass.
     */
    private PicPagerAdapter adapter;
    private HackyViewPager viewPager;
    private LayoutInflater inflater;
    /**
     * Null-checked before each use in the pause and back bodies; onDestroyViewBody dismisses it
     * and sets it to null, so any use after the view is destroyed must check again.
     */
    private CommentBar commentHelper;
    /**
     * Dereferenced without a null check in trackReadProgressBody, where its size is the
     * denominator of the progress ratio; it must be set before progress is tracked.
     */
    private List<Map<String, Object>> dataList;
    /**
     * Only one of two conditions in hasPicsBody; a true flag still yields false while picShows is
     * null or empty.
     */
    private boolean hasPics;
    /**
     * adId and adKey together identify the ad registration; onDestroyBody unregisters only when
     * both are non-empty.
     */
    private String adId;
    private String adKey;
    /**
     * Cancelled with cancel(true) and set to null in onDestroyViewBody, so a view built later
     * starts with no pending task.
     */
    private ShareResultManager imageDownloadTask;
    private int lastPosition;
    /**
     * Held as Object and cast to View in resetPanoViewBody; null means there is no current page to
     * reset.
     */
    private Object currentItemView;
    private int selectedPosition;
    /**
     * Index of the page currently shown; with clickPosition it gives the number of pictures
     * viewed, and it is the index sent in the duration event.
     */
    private int currentIndex;
    /**
     * Entry position in the set; onDestroyViewBody sets it to -1 only after the duration event has
     * been sent.
     */
    private int clickPosition;
    /**
     * photoSetId, photos and picShows are not assigned in this class and keep their default
     * values unless set elsewhere. Their list contents may still change.
     */
    private long photoSetId;
    private Collect.CollectAction collectAction;
    private List<PhotosBean> photos;
    private List<PicShowBean> picShows;
    private PicSetBean picSet;
    private int pageCount;
    private int photoCount;
    private String picSetTitle;
    private String channel;
    private String setId;
    private String channelId;
    private String shareUrl;
    private String photoSetSource;
    private String statId;
    private String typeCode;

    /**
     * Returning the assigned value lets callers use the result as they would a plain assignment;
     * the JoinPoint argument is not read here, nor in the other setter bodies.
     */
    static final int setCurrentIndexBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.currentIndex = value;
        return value;
    }

    /**
     * In the static accessors the join point has no this or target and carries the fragment as its
     * only argument, and the advice's Object result is cast back to the field's type; the other
     * static read and run methods below share this shape.
     */
    static LayoutInflater accessInflater(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(inflaterAccessPart, null, null, fragment);
            return (LayoutInflater) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new InflaterAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, is passed to rethrow and whatever
            // that returns is thrown, which lets the method end without a return value on this
            // path; the same pattern closes every wrapper below.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the superclass pause first, then closes the comment input only if the bar is on screen,
     * then calls setupViewPager; the input is hidden against getActivity(), so this relies on the
     * fragment still being attached.
     */
    static final void onPauseBody(PicShowFragment fragment, JoinPoint point) {
        fragment.superOnPause();
        if (fragment.commentHelper != null && fragment.commentHelper.isShowing()) {
            fragment.commentHelper.hideInput(fragment.getActivity());
        }
        fragment.setupViewPager();
    }

    static final int setClickPositionBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.clickPosition = value;
        return value;
    }

    static List accessList(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(listAccessPart, null, null, fragment);
            return (List) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new ListAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This body does not touch the fragment's fields: it wraps the fragment and the point it was
     * given into another closure and runs that through aroundNestedExecution. aspectCheckBody,
     * aspectNotifyBody and aspectUpdateBody repeat this, the first unboxing a boolean from the
     * result.
     */
    static final void aspectDispatchBody(PicShowFragment fragment, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundNestedExecution(
                    ((AroundClosure) new AspectDispatchClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final int setSelectedPositionBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.selectedPosition = value;
        return value;
    }

    static String accessText(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(textAccessPart, null, null, fragment);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new TextAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Example: a picSet whose getPostid() gives "ABC" yields "picset_ABC"; with no picSet loaded
     * the superclass id is used.
     */
    static final String getPageIdBody(PicShowFragment fragment, JoinPoint point) {
        if (fragment.picSet != null) {
            return "picset_" + fragment.picSet.getPostid();
        }
        return fragment.superGetPageId();
    }

    /**
     * The int read methods unbox the advice's Object result with Conversions.intValue before
     * returning it.
     */
    static int readIndexState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(indexStateAccessPart, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new IndexStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final int setLastPositionBody(PicShowFragment fragment, int value, JoinPoint point) {
        fragment.lastPosition = value;
        return value;
    }

    /**
     * Three cases in order: a visible "pics_comment" fragment makes it return false without
     * touching the comment bar; a showing, expanded comment bar is dismissed and the press
     * reported as handled; anything else goes to the superclass. Checking the comment fragment
     * first means the bar is never dismissed while that fragment is visible.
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

    static int readPositionState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(positionStateAccessPart, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new PositionStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final boolean aspectCheckBody(PicShowFragment fragment, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNestedExecution(((AroundClosure) new AspectCheckClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static int readCountState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(countStateAccessPart, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new CountStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Teardown order: release the collect action, dismiss and drop the comment bar, drop the
     * inflater and pager, cancel the share task, send the duration event, call setupViewPager, set
     * clickPosition to -1, and only then call the superclass. The event is sent while currentIndex
     * still holds the last page shown.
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
        // Channel, set id and current index go out together with the viewing duration and the
        // value from getScaleValue, which is itself routed through the aspect.
        GalaxyEvents.sendPicDurationEvent(fragment.channel, fragment.setId, fragment.currentIndex,
                fragment.getDuration(), fragment.getScaleValue());
        fragment.setupViewPager();
        fragment.clickPosition = -1;
        fragment.superOnDestroyView();
    }

    /**
     * The run methods discard whatever the advice returns; only the closure's execution matters to
     * the caller.
     */
    static void runPendingUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(pendingUpdateAccessPart, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new PendingUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void aspectNotifyBody(PicShowFragment fragment, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundNestedExecution(
                    ((AroundClosure) new AspectNotifyClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static int readOffsetState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(offsetStateAccessPart, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new OffsetStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Reports how many pictures were viewed since the entry position and their share of the set.
    static final void trackReadProgressBody(PicShowFragment fragment, JoinPoint point) {
        // Nothing is reported when isProgressStatSkipped() returns true.
        if (!fragment.isProgressStatSkipped()) {
            float ratio = 0.0F;
            // Example: entering at clickPosition 2 and leaving at currentIndex 5 counts 5 - 2 + 1
            // = 4 pictures; with 10 items in dataList the ratio is 0.4. An empty list leaves the
            // ratio at 0 instead of dividing by a zero size.
            if (fragment.dataList.size() > 0) {
                ratio = (float) (fragment.currentIndex - fragment.clickPosition + 1) / fragment.dataList.size();
            }
            // The count is computed again here and is not guarded by the empty-list check, so it
            // is sent even when the ratio stays 0.
            PicShowStats.trackProgress(fragment.statId, fragment.currentIndex - fragment.clickPosition + 1, ratio);
        }
    }

    static HackyViewPager accessViewPager(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(viewPagerAccessPart, null, null, fragment);
            return (HackyViewPager) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new ViewPagerAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Ads are unregistered only when both adId and adKey are non-empty and the application's data
     * manager exists; the superclass destroy runs in every case, after the unregister.
     */
    static final void onDestroyBody(PicShowFragment fragment, JoinPoint point) {
        if (!TextUtils.isEmpty(fragment.adId) && !TextUtils.isEmpty(fragment.adKey)) {
            AdManager adManager = BaseApplication.getInstance().getDataManager();
            if (adManager != null) {
                adManager.unregister(fragment.adId, fragment.adKey, fragment);
            }
        }
        fragment.superOnDestroy();
    }

    /**
     * Unboxes the advice result with Conversions.floatValue; the value is sent with the duration
     * event in onDestroyViewBody.
     */
    private float getScaleValue() {
        try {
            JoinPoint point = Factory.makeJP(scaleValuePart, this, this);
            return Conversions.floatValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new ScaleValueClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void runTitleUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(titleUpdateAccessPart, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new TitleUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void aspectUpdateBody(PicShowFragment fragment, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundNestedExecution(
                    ((AroundClosure) new AspectUpdateClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores the fragment and returns AdConstants.getCategory().
     */
    static final String getDefaultChannelBody(PicShowFragment fragment, JoinPoint point) {
        return AdConstants.getCategory();
    }

    static void runStatUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(statUpdateAccessPart, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new StatUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Its result decides whether trackReadProgressBody reports anything at all.
     */
    private boolean isProgressStatSkipped() {
        try {
            JoinPoint point = Factory.makeJP(progressStatSkippedPart, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new ProgressStatSkippedClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static int readSizeState(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(sizeStateAccessPart, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new SizeStateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private String getDefaultTypeCode() {
        try {
            JoinPoint point = Factory.makeJP(defaultTypeCodePart, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new DefaultTypeCodeClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the same fixed string whatever the fragment's state.
     */
    static final String getTypeCodeBody(PicShowFragment fragment, JoinPoint point) {
        return "41";
    }

    private void refreshHeader() {
        try {
            JoinPoint point = Factory.makeJP(refreshHeaderPart, this, this);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new RefreshHeaderClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void runPageUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(pageUpdateAccessPart, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new PageUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each call replaces any previous adapter; the anonymous subclass overrides nothing, so it
     * behaves as PicPagerAdapter itself.
     */
    static final void createAdapterBody(PicShowFragment fragment, JoinPoint point) {
        fragment.adapter = new PicPagerAdapter() {
        };
    }

    private void refreshFooter() {
        try {
            JoinPoint point = Factory.makeJP(refreshFooterPart, this, this);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new RefreshFooterClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void runViewUpdate(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(viewUpdateAccessPart, null, null, fragment);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new ViewUpdateAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Resets the panorama view hosted in the current page, if any.
    static final void resetPanoViewBody(PicShowFragment fragment, JoinPoint point) {
        // Only the first child of the container found by the numeric view id is cast and reset;
        // any further children are left alone.
        if (fragment.currentItemView != null) {
            PanoImgView childAt = (PanoImgView) ((FrameLayout) ((View) fragment.currentItemView)
                    .findViewById(2131690574)).getChildAt(0);
            if (childAt != null) {
                childAt.reset();
            }
        }
    }

    static PicSetBean accessPicSet(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(picSetAccessPart, null, null, fragment);
            return (PicSetBean) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new PicSetAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private boolean hasPicsToShow() {
        try {
            JoinPoint point = Factory.makeJP(hasPicsToShowPart, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new HasPicsToShowClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Both the hasPics flag and a non-empty picShows list are required; a null or empty list
     * returns false.
     */
    static final boolean hasPicsBody(PicShowFragment fragment, JoinPoint point) {
        if (fragment.hasPics && fragment.picShows != null && !fragment.picShows.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * The instance wrappers pass this as both this and target to Factory.makeJP, with any
     * parameters as arguments; the loader returned is whatever the advice yields, cast to
     * ContentLoader.
     */
    protected ContentLoader createLoader() {
        try {
            JoinPoint point = Factory.makeJP(createLoaderPart, this, this);
            return (ContentLoader) MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new CreateLoaderClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected boolean isLoadingEnabled() {
        try {
            JoinPoint point = Factory.makeJP(loadingEnabledPart, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new LoadingEnabledClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void onPageResume() {
        try {
            JoinPoint point = Factory.makeJP(pageResumePart, this, this);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new PageResumeClosure(new Object[]{this, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The inflater, container and bundle go into the join point's arguments and again into the
     * closure array, in call order and ahead of the point.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        try {
            JoinPoint point = Factory.makeJP(createContentViewPart, this, this, new Object[]{inflater, group, bundle});
            return (View) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new CreateContentViewClosure(
                            new Object[]{this, inflater, group, bundle, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ContentPresenter<Map<String, Object>> createPresenter(Bundle bundle) {
        try {
            JoinPoint point = Factory.makeJP(createPresenterPart, this, this, bundle);
            return (ContentPresenter) MethodTimeAspect.aspectOf()
                    .aroundExecution(((AroundClosure) new CreatePresenterClosure(new Object[]{this, bundle, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each int is boxed with Conversions.intObject twice, once for the join point's argument array
     * and once for the closure array.
     */
    public void onPageScrolled(ViewPager pager, int position, int offset, int width, int nums) {
        try {
            JoinPoint point = Factory.makeJP(pageScrolledPart, this, this,
                    new Object[]{pager, Conversions.intObject(position), Conversions.intObject(offset),
                    Conversions.intObject(width), Conversions.intObject(nums)});
            MethodTimeAspect.aspectOf().aroundExecution(((AroundClosure) new PageScrolledClosure(new Object[]{this,
                    pager, Conversions.intObject(position), Conversions.intObject(offset),
                    Conversions.intObject(width), Conversions.intObject(nums), point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same wrapper shape as the others: the view and both float values are boxed with
     * Conversions.floatObject into the join point and into the closure.
     */
    public void a(View view, float x, float y) {
        try {
            JoinPoint point = Factory.makeJP(tapPart, this, this,
                    new Object[]{view, Conversions.floatObject(x), Conversions.floatObject(y)});
            MethodTimeAspect.aspectOf().aroundExecution(((AroundClosure) new TapClosure(new Object[]{this, view,
                    Conversions.floatObject(x), Conversions.floatObject(y), point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike the other wrappers, this one goes through aroundCallbackExecution rather than
     * aroundExecution, with the controller as the single join point argument.
     */
    public void onCollectChanged(AdController controller) {
        try {
            JoinPoint point = Factory.makeJP(collectChangedPart, this, this, controller);
            MethodTimeAspect.aspectOf().aroundCallbackExecution(
                    ((AroundClosure) new CollectChangedClosure(new Object[]{this, controller, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The task, docId and tid travel both in the join point and in the closure, in that order.
     */
    public void onCommentSent(ShareResultManager task, String docId, String tid) {
        try {
            JoinPoint point = Factory.makeJP(commentSentPart, this, this, new Object[]{task, docId, tid});
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new CommentSentClosure(new Object[]{this, task, docId, tid, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The two-argument makeJP overload puts themeHelper and view into the join point; the closure
     * carries them in the same order before the point.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    protected void applyTheme(ThemeSettingsHelper themeHelper, View view) {
        try {
            JoinPoint point = Factory.makeJP(applyThemePart, this, this, themeHelper, view);
            MethodTimeAspect.aspectOf().aroundExecution(
                    ((AroundClosure) new ApplyThemeClosure(new Object[]{this, themeHelper, view, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
