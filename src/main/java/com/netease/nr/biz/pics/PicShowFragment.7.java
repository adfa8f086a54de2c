/*
 * Defines a picture-viewer fragment that shows photos in a HackyViewPager, reacts to host events
 * by restyling or hiding the action bar, and intercepts touches at the left edge when the current
 * photo is not zoomed. Most logic sits in static methods ending in Body that take the fragment as
 * their first argument. Wrapper methods build a JoinPoint with Factory.makeJP, pack their
 * arguments into a closure and run it through MethodTimeAspect's around advice, passing any
 * Throwable to rethrow$. Fields such as viewPager, currentPhotoView, mBarVisible and collecting
 * carry state between these calls. A storage-permission denial shows a dialog tagged
 * "storage_permission", and onDialogEventBody later matches that tag to open system settings.
 */
package com.netease.nr.biz.pics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.newarch.ad.AdController;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.util.FloatUtils;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.base.manager.ShareResultManager;
import com.netease.nr.biz.collect.contract.CollectContract;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.nr.biz.tie.commentbean.CommentCountResultBean;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentEvents;
import com.netease.util.fragment.FragmentLauncher;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.sysinfo.FragmentDialogUtil;
import com.netease.util.theme.ThemeSettingsHelper;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import uk.co.senab.photoview.PhotoView;

/**
 * 图集展示页面
 */
public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SlideListener, AdController.Listener, SimpleDialogListener,
        ShareResultManager.Callback, CollectContract.Callback, HackyViewPager.OnItemClickListener,
        HackyViewPager.OnTouchEventListener, SnsSelectFragment.Callback, CommentBar.Callback,
        FragmentEvents.Listener, uk.co.senab.photoview.d.d {
    /**
     * Static join-point descriptors; each wrapper hands its own one to Factory.makeJP along with
     * this, the target and the arguments, so the aspect knows which method it is timing.
     */
    private static JoinPoint.StaticPart reportEventJoinPoint;
    private static JoinPoint.StaticPart loadPhotoJoinPoint;
    private static JoinPoint.StaticPart showImageJoinPoint;
    private static JoinPoint.StaticPart isPanoramaPhotoJoinPoint;
    private static JoinPoint.StaticPart reportEventWithExtraJoinPoint;
    private static JoinPoint.StaticPart startPicShowJoinPoint;
    private static JoinPoint.StaticPart hotListAccessJoinPoint;
    private static JoinPoint.StaticPart titleWelfareAccessJoinPoint;
    private static JoinPoint.StaticPart lastPositionAccessJoinPoint;
    private static JoinPoint.StaticPart lastPosition2AccessJoinPoint;
    private static JoinPoint.StaticPart photoCountAccessJoinPoint;
    private static JoinPoint.StaticPart currentIndex2AccessJoinPoint;
    private static JoinPoint.StaticPart viewPagerAccessJoinPoint;
    private static JoinPoint.StaticPart updatePageInfoAccessJoinPoint;
    private static JoinPoint.StaticPart updateBottomBarAccessJoinPoint;
    private static JoinPoint.StaticPart currentIndexAccessJoinPoint;
    private static JoinPoint.StaticPart setPicMapsJoinPoint;
    private static JoinPoint.StaticPart showContentAccessJoinPoint;
    private static JoinPoint.StaticPart picSetAccessJoinPoint;
    private static JoinPoint.StaticPart imgCountAccessJoinPoint;
    private static JoinPoint.StaticPart channelAccessJoinPoint;
    private static JoinPoint.StaticPart setIdAccessJoinPoint;
    private static JoinPoint.StaticPart adItemAccessJoinPoint;
    private static JoinPoint.StaticPart intAccessJoinPoint;
    private static JoinPoint.StaticPart picListAccessJoinPoint;
    private static JoinPoint.StaticPart bindPhotoListJoinPoint;
    private static JoinPoint.StaticPart booleanAccessJoinPoint;
    private static JoinPoint.StaticPart hasAdItemAccessJoinPoint;
    private static JoinPoint.StaticPart booleanSetterJoinPoint;
    private static JoinPoint.StaticPart hasCommentsAccessJoinPoint;
    private static JoinPoint.StaticPart layoutInflaterAccessJoinPoint;
    private static JoinPoint.StaticPart hideMenuAccessJoinPoint;
    /**
     * Read by onEventBody and onInterceptTouchBody; when it is null, event 8 is consumed and touch
     * interception is refused.
     */
    private HackyViewPager viewPager;
    private LayoutInflater mLayoutInflater;
    private CommentBar commentHelper;
    private int mScreenHeight;
    private ShareResultManager mShareResultManager;
    private int clickPosition;
    private RelativeLayout bottomBar;
    private int currentIndex;
    private int photoCount;
    private int currentIndex2;
    /**
     * Event 101 reads this flag to choose between bar.show() and bar.hide().
     */
    private boolean mBarVisible;    //ActionBar是否可见
    private String mTitleWelfare;
    private int lastPosition;
    private int lastPosition2;
    private long photoSetId;
    /**
     * Changed only in setEditModeBody, which also pushes the new value into commentHelper.
     */
    private boolean collecting;
    private CollectContract.Action mCollectAction;
    /**
     * Its scale decides touch interception; while it is null, onInterceptTouchBody always returns
     * false.
     */
    private PhotoView currentPhotoView;
    private List<PicSetBean.PhotosBean> picList;
    private List<PicShowBean> hotList;
    private PicSetBean picSet;  //图集bean
    private int initialIndex;
    private int commentCount;
    private String channel;
    /**
     * Used together with channel as the keys under which savePicListBody stores a list in
     * PicSetStore.
     */
    private String setId;   //图集id
    private int imgCount;
    private String docId;
    private String pageTitle;
    private String imgSum;

    /**
     * Boxes the boolean with Conversions, puts the join point last in the closure's argument array
     * and runs the closure through MethodTimeAspect.aroundMethod; any Throwable, checked or not,
     * goes out through rethrow$, so no throws clause is needed.
     */
    private void showImage(String src, ImageView imageView, boolean flag, View progressView, String alt) {
        try {
            // The join point has to exist before the closure is built, because the closure's array
            // carries it as its final element.
            JoinPoint point = Factory.makeJP(showImageJoinPoint, this, this,
                    new Object[]{src, imageView, Conversions.booleanObject(flag), progressView, alt});
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new ShowImageClosure(new Object[]{this, src,
                    imageView, Conversions.booleanObject(flag), progressView, alt, point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same wrapping pattern as showImage, with two boxed booleans in the argument array.
     */
    private void loadPhoto(String src, ViewHolder holder, boolean flag, boolean force) {
        try {
            JoinPoint point = Factory.makeJP(loadPhotoJoinPoint, this, this,
                    new Object[]{src, holder, Conversions.booleanObject(flag), Conversions.booleanObject(force)});
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new LoadPhotoClosure(new Object[]{this, src,
                    holder, Conversions.booleanObject(flag), Conversions.booleanObject(force), point}))
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Static entry point, so the join point has null for this and target, and the closure array
     * starts with the arguments rather than a fragment.
     */
    public static void startPicShow(String src, String alt, Context context) {
        try {
            JoinPoint point = Factory.makeJP(startPicShowJoinPoint, null, null, new Object[]{src, alt, context});
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new StartPicShowClosure(
                    new Object[]{src, alt, context, point})).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs on the static path, so it needs only the given Context and touches no fragment state.
     */
    static final void startPicShowBody(String src, String alt, Context context, JoinPoint point) {
        // A null or empty src returns quietly and no activity is started.
        if (TextUtils.isEmpty(src)) {
            return;
        }

        // Example: src "a.jpg" and alt "cap" give a one-element list [{src=a.jpg, alt=cap}]; the
        // receiving screen gets exactly one picture.
        List<Map<String, Object>> mapList2 = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("src", src);
        map1.put("alt", alt);
        mapList2.add(map1);

        Bundle bundle = new Bundle();
        // The cast holds because ArrayList and HashMap are Serializable, and the values stored are
        // Strings.
        bundle.putSerializable("from_newspage", (Serializable) mapList2);
        // startActivity is called on context, so a null context throws NullPointerException at
        // this point.
        context.startActivity(FragmentLauncher.createIntent(context, PicShowFragment.class.getName(),
                "PicShowFragment", bundle, 2131427490));
    }

    /**
     * Wraps a three-string report call in the standard closure; the strings are passed through
     * unchanged.
     */
    private void reportEvent(String action, String entryType, String source) {
        try {
            JoinPoint point = Factory.makeJP(reportEventJoinPoint, this, this,
                    new Object[]{action, entryType, source});
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new ReportEventClosure(
                    new Object[]{this, action, entryType, source, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same as reportEvent, with one more string in both the join-point arguments and the closure
     * array.
     */
    private void reportEventWithExtra(String action, String entryType, String source, String extra) {
        try {
            JoinPoint point = Factory.makeJP(reportEventWithExtraJoinPoint, this, this,
                    new Object[]{action, entryType, source, extra});
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new ReportEventWithExtraClosure(
                    new Object[]{this, action, entryType, source, extra, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The list goes to makeJP as a single argument, not spread into an array.
     */
    private void setPicMaps(List<Map<String, Object>> list) {
        try {
            JoinPoint point = Factory.makeJP(setPicMapsJoinPoint, this, this, list);
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new SetPicMapsClosure(
                    new Object[]{this, list, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Handles host events by number; the action bar can only be used when the activity is a
     * FragmentActivity, and unhandled events go to super$onEvent.
     */
    static final boolean onEventBody(PicShowFragment fragment, int event, IEventData data, JoinPoint point) {
        ActionBar bar = null;
        // If the host is another activity type, bar stays null, and events 100 and 101 fall
        // through to the later cases.
        if (fragment.getActivity() instanceof FragmentActivity) {
            bar = ((FragmentActivity) fragment.getActivity()).getSupportActionBar();
        }
        // The cases have no break after their bar checks, so a null bar makes 100 run into 101 and
        // then into 8, where only the pager test can still return true.
        switch (event) {
            case 100:
                if (bar != null) {
                    Drawable drawable = fragment.getThemeSettingsHelper().getThemeDrawable(fragment.getActivity(),
                            2130838349);
                    // ActionBar 背景渐显
                    ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "alpha", new int[]{0, 255});
                    // The alpha goes from 0 to 255 over 1000 ms on the same drawable that is then
                    // set as the bar background, so the background fades in.
                    animator.setDuration(1000L);
                    animator.start();
                    bar.setBackgroundDrawable(drawable);
                    bar.setHomeAsUpIndicator(fragment.getThemeSettingsHelper().getThemeDrawable(
                            fragment.getActivity(), 2130837587));
                    return true;
                }
            // Reached directly, or from case 100 when bar is null; in that case this check also
            // fails and control goes on to case 8.
            case 101:
                if (bar != null) {
                    if (fragment.mBarVisible) {
                        bar.show();
                    } else {
                        bar.hide();
                    }
                    // A transparent background lets the photo show through the bar, whether the
                    // bar ends up shown or hidden.
                    bar.setBackgroundDrawable(fragment.getActivity().getResources()
                            .getDrawable(android.R.color.transparent));
                    bar.setHomeAsUpIndicator(fragment.getThemeSettingsHelper().getThemeDrawable(
                            fragment.getActivity(), 2130837586));
                    return true;
                }
            // By operator precedence this reads viewPager == null || (adapter != null && current
            // == count - 1). Example: 5 pages on index 4 gives 4 == 4, so the event is consumed;
            // on index 2 it breaks to super$onEvent.
            case 8:
                if (fragment.viewPager == null || fragment.viewPager.getAdapter() != null
                        && fragment.viewPager.getCurrentItem() == fragment.viewPager.getAdapter().getCount() - 1) {
                    return true;
                }
                break;
            default:
                break;
        }
        return fragment.super$onEvent(event, data);
    }

    /**
     * The menu item's id is passed straight to scrollToPhoto, and the selection is always reported
     * as consumed.
     */
    static final boolean onOptionsItemSelectedBody(PicShowFragment fragment, MenuItem item, JoinPoint point) {
        fragment.scrollToPhoto(item.getItemId());
        return true;
    }

    /**
     * Returns true only if every condition holds; a null viewPager or currentPhotoView
     * short-circuits to false.
     */
    static final boolean onInterceptTouchBody(PicShowFragment fragment, MotionEvent event, JoinPoint point) {
        // 已在最左侧且图片未缩放时拦截
        if (fragment.viewPager != null && !fragment.viewPager.canScrollHorizontally(-1)
                && !fragment.isPageAvailable(0) && fragment.currentPhotoView != null
                && FloatUtils.isEqual(fragment.currentPhotoView.getScale(), 1.0F)) {
            return true;
        }
        return false;
    }

    /**
     * Responds to the dialog raised in onPermissionDeniedBody; the tag is compared without regard
     * to case.
     */
    static final boolean onDialogEventBody(PicShowFragment fragment, SimpleDialogEvent event, JoinPoint point) {
        if (fragment.getView() != null && event != null && "storage_permission".equalsIgnoreCase(
                event.getDialogTag())) {
            // Settings open only while the fragment still has a view; both branches return false,
            // so the caller never sees the event as consumed.
            FragmentDialogUtil.openSettings(fragment.getActivity());
            return false;
        }
        return false;
    }

    /**
     * A null bean is treated as an empty URL. Example: getPanoImgurl() returning a non-empty
     * string gives true, while null, "" or a null bean gives false.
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
     * Static, so the join point has no this or target; it boxes the boolean for the closure and
     * unboxes the aspect's Object result with Conversions.booleanValue.
     */
    static boolean access$8500(PicShowFragment fragment, boolean value) {
        try {
            JoinPoint point = Factory.makeJP(booleanAccessJoinPoint, null, null, fragment,
                    Conversions.booleanObject(value));
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(((AroundClosure) new BooleanAccessClosure(new Object[]{fragment,
                            Conversions.booleanObject(value), point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The aspect returns an Object, which Conversions.booleanValue turns back into the primitive
     * result.
     */
    private boolean isPanoramaPhoto(PicSetBean.PhotosBean photosBean) {
        try {
            JoinPoint point = Factory.makeJP(isPanoramaPhotoJoinPoint, this, this, photosBean);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(((AroundClosure) new IsPanoramaPhotoClosure(new Object[]{this, photosBean, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These accessors ignore the join point and return the field itself, so callers get the
     * fragment's own list reference.
     */
    static final List accessPicList(PicShowFragment fragment, JoinPoint point) {
        return fragment.picList;
    }

    /**
     * Delegates to the instance method; the JoinPoint parameter is only there to match the
     * closure's call shape.
     */
    static final boolean accessHasAdItem(PicShowFragment fragment, JoinPoint point) {
        return fragment.hasAdItem();
    }

    static final boolean accessHasComments(PicShowFragment fragment, JoinPoint point) {
        return fragment.hasComments();
    }

    static final LayoutInflater accessLayoutInflater(PicShowFragment fragment, JoinPoint point) {
        return fragment.mLayoutInflater;
    }

    static final List accessHotList(PicShowFragment fragment, JoinPoint point) {
        return fragment.hotList;
    }

    static final String accessTitleWelfare(PicShowFragment fragment, JoinPoint point) {
        return fragment.mTitleWelfare;
    }

    static final int accessLastPosition(PicShowFragment fragment, JoinPoint point) {
        return fragment.lastPosition;
    }

    static final int accessLastPosition2(PicShowFragment fragment, JoinPoint point) {
        return fragment.lastPosition2;
    }

    static final int accessPhotoCount(PicShowFragment fragment, JoinPoint point) {
        return fragment.photoCount;
    }

    /**
     * Like the other void accessors here, it calls an instance method and returns nothing to the
     * closure.
     */
    static final void accessHideMenu(PicShowFragment fragment, JoinPoint point) {
        fragment.hideMenu();
    }

    static final int accessCurrentIndex2(PicShowFragment fragment, JoinPoint point) {
        return fragment.currentIndex2;
    }

    static final HackyViewPager accessViewPager(PicShowFragment fragment, JoinPoint point) {
        return fragment.viewPager;
    }

    /**
     * Calls updatePageInfo on the given fragment; the JoinPoint parameter is unused, as in the
     * other accessors.
     */
    static final void accessUpdatePageInfo(PicShowFragment fragment, JoinPoint point) {
        fragment.updatePageInfo();
    }

    static final void accessUpdateBottomBar(PicShowFragment fragment, JoinPoint point) {
        fragment.updateBottomBar();
    }

    static final int accessCurrentIndex(PicShowFragment fragment, JoinPoint point) {
        return fragment.currentIndex;
    }

    static final void accessRefreshPage(PicShowFragment fragment, JoinPoint point) {
        fragment.refreshPage();
    }

    static final void accessShowContent(PicShowFragment fragment, JoinPoint point) {
        fragment.showContent();
    }

    /**
     * Returns the fragment's current picSet reference, which may be null if none has been
     * assigned.
     */
    static final PicSetBean accessPicSet(PicShowFragment fragment, JoinPoint point) {
        return fragment.picSet;
    }

    static final int accessImgCount(PicShowFragment fragment, JoinPoint point) {
        return fragment.imgCount;
    }

    static final String accessChannel(PicShowFragment fragment, JoinPoint point) {
        return fragment.channel;
    }

    static final String accessSetId(PicShowFragment fragment, JoinPoint point) {
        return fragment.setId;
    }

    /**
     * Integer version of access$8500: it boxes with Conversions.intObject and unboxes the result
     * with Conversions.intValue.
     */
    static int access$8600(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(intAccessJoinPoint, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(((AroundClosure) new IntAccessClosure(new Object[]{fragment,
                            Conversions.intObject(value), point}))
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns a constant; the value is fixed and does not depend on fragment state.
     */
    static final int getLayoutIdBody(PicShowFragment fragment, JoinPoint point) {
        return 2130903361;
    }

    /**
     * The aspect's Object result is cast to AdItemBean; any other non-null type would throw
     * ClassCastException here.
     */
    static AdItemBean access$8700(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(adItemAccessJoinPoint, null, null, fragment);
            return (AdItemBean) MethodTimeAspect.aspectOf()
                    .aroundMethod(((AroundClosure) new AdItemAccessClosure(new Object[]{fragment, point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Empty body, so scroll changes cause no action.
     */
    static final void onScrollChangedBody(PicShowFragment fragment, int first, int second, JoinPoint point) {}

    /**
     * Empty body, so page scroll state changes are ignored.
     */
    static final void onPageScrollStateChangedBody(PicShowFragment fragment, int state, JoinPoint point) {}

    /**
     * Goes through aroundOverride instead of aroundMethod, as the other lifecycle and menu
     * callbacks in this class do.
     */
    static final void onCreateAroundBody(PicShowFragment fragment, Bundle bundle, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundOverride(((AroundClosure) new OnCreateClosure(
                    new Object[]{fragment, bundle, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Passes the pair and the decode flag to applyPhotoSet unchanged.
     */
    static final void applyPhotoSetBody(PicShowFragment fragment, Pair pair, boolean doDecode, JoinPoint point) {
        fragment.applyPhotoSet(pair, doDecode);
    }

    /**
     * Wraps menu creation in the aroundOverride closure; the menu and inflater are passed through
     * as they are.
     */
    static final void onCreateOptionsMenuAroundBody(PicShowFragment fragment, Menu menu, MenuInflater inflater,
            JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundOverride(((AroundClosure) new OnCreateOptionsMenuClosure(
                    new Object[]{fragment, menu, inflater, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same wrapping as onCreateOptionsMenuAroundBody, without an inflater.
     */
    static final void onPrepareOptionsMenuAroundBody(PicShowFragment fragment, Menu menu, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundOverride(((AroundClosure) new OnPrepareOptionsMenuClosure(
                    new Object[]{fragment, menu, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Wraps view creation in the aroundOverride closure; view and bundle go into the array ahead
     * of the join point.
     */
    static final void onViewCreatedAroundBody(PicShowFragment fragment, View view, Bundle bundle, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundOverride(((AroundClosure) new OnViewCreatedClosure(
                    new Object[]{fragment, view, bundle, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Forwards the view, the ImageView and the file to loadImageFile in the same order.
     */
    static final void loadImageFileBody(PicShowFragment fragment, View viewById, ImageView holder, File file,
            JoinPoint point) {
        fragment.loadImageFile(viewById, holder, file);
    }

    static final void loadImageUrlBody(PicShowFragment fragment, ImageView holder, String src, JoinPoint point) {
        fragment.loadImageUrl(holder, src);
    }

    /**
     * Forwards all four arguments to loadImage, including the showText flag and the tip string.
     */
    static final void loadImageBody(PicShowFragment fragment, ImageView holder, String src, boolean showText,
            String tip, JoinPoint point) {
        fragment.loadImage(holder, src, showText, tip);
    }

    static final void setImageWithFlagBody(PicShowFragment fragment, ImageView holder, boolean showText, String tip,
            JoinPoint point) {
        fragment.setImageWithFlag(holder, showText, tip);
    }

    /**
     * Ad updates go through aroundMethod, not aroundOverride, even though this is a listener
     * callback.
     */
    static final void onAdUpdateAroundBody(PicShowFragment fragment, AdController controller, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new OnAdUpdateClosure(
                    new Object[]{fragment, controller, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Forwards to showImageFile with the holder, file and flag unchanged.
     */
    static final void showImageFileBody(PicShowFragment fragment, ViewHolder holder, File file, boolean flag,
            JoinPoint point) {
        fragment.showImageFile(holder, file, flag);
    }

    /**
     * Hands the comment-count result to showCommentCount without checking it here.
     */
    static final void showCommentCountBody(PicShowFragment fragment, CommentCountResultBean data, JoinPoint point) {
        fragment.showCommentCount(data);
    }

    /**
     * Wraps theme application in aroundOverride, passing both the helper and the root view into
     * the closure.
     */
    static final void applyThemeAroundBody(PicShowFragment fragment, ThemeSettingsHelper themeSettingsHelper,
            View view, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundOverride(((AroundClosure) new ApplyThemeClosure(
                    new Object[]{fragment, themeSettingsHelper, view, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Passes the changed value as a plain Object into the aroundOverride closure.
     */
    static final void onChangedAroundBody(PicShowFragment fragment, Object value, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundOverride(((AroundClosure) new OnChangedClosure(
                    new Object[]{fragment, value, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void bindImageBody(PicShowFragment fragment, String src, ImageView imageView, ViewGroup group,
            JoinPoint point) {
        fragment.bindImage(src, imageView, group);
    }

    /**
     * Passes the same join point on to loadGifImageBody, so that call is timed as part of this
     * one.
     */
    static final void showImageBody(PicShowFragment fragment, String src, ImageView imageView, boolean flag,
            View progressView, String alt, JoinPoint point) {
        loadGifImageBody(fragment, src, imageView, flag, progressView, alt, point);
    }

    static final void loadPhotoBody(PicShowFragment fragment, String src, ViewHolder holder, boolean flag,
            boolean force, JoinPoint point) {
        fragment.loadPhoto(src, holder, flag, force);
    }

    static final void reportEventWithExtraBody(PicShowFragment fragment, String action, String entryType,
            String source, String extra, JoinPoint point) {
        fragment.reportEventWithExtra(action, entryType, source, extra);
    }

    /**
     * A null list is skipped; otherwise the list is stored under the fragment's current setId and
     * channel.
     */
    static final void savePicListBody(PicShowFragment fragment, List list, JoinPoint point) {
        if (list != null) {
            PicSetStore.save(fragment.setId, fragment.channel, list);
        }
    }

    /**
     * Setter counterpart of access$8500: it boxes the value and discards whatever the aspect
     * returns.
     */
    static void access$8800(PicShowFragment fragment, boolean value) {
        try {
            JoinPoint point = Factory.makeJP(booleanSetterJoinPoint, null, null, fragment,
                    Conversions.booleanObject(value));
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new BooleanSetterClosure(
                    new Object[]{fragment, Conversions.booleanObject(value), point}))
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Acts only when the state changes. Example: collecting false and a call with true sets it to
     * true, calls updateDetail, then setCollected(true); a repeated call with true does nothing.
     * With no commentHelper, only the field and the detail are updated.
     */
    static final void setEditModeBody(PicShowFragment fragment, boolean collecting, JoinPoint point) {
        if (fragment.collecting != collecting) {
            fragment.collecting = collecting;
            fragment.updateDetail();
            if (fragment.commentHelper != null) {
                fragment.commentHelper.setCollected(fragment.collecting);
                return;
            }
        }
    }

    /**
     * The "storage_permission" tag here is the one onDialogEventBody checks before opening system
     * settings.
     */
    static final void onPermissionDeniedBody(PicShowFragment fragment, String[] permissions, JoinPoint point) {
        PermissionRequester.showPermissionDialog(fragment.getActivity(), fragment, null,
                fragment.getActivity().getString(2131230837), "storage_permission");
    }

    /**
     * Wraps binding of the hot photo list in the standard aroundMethod closure.
     */
    private void bindPhotoList(List<PicShowBean> photoList) {
        try {
            JoinPoint point = Factory.makeJP(bindPhotoListJoinPoint, this, this, photoList);
            MethodTimeAspect.aspectOf().aroundMethod(((AroundClosure) new BindPhotoListClosure(
                    new Object[]{this, photoList, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The event number is boxed for the closure, and the aspect's result is unboxed as the boolean
     * returned to the caller.
     */
    static final boolean onEventAroundBody(PicShowFragment fragment, int event, IEventData data, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundOverride(((AroundClosure) new OnEventClosure(new Object[]{fragment,
                            Conversions.intObject(event), data, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Boolean-returning aroundOverride wrapper; its closure carries the fragment, the item and the
     * join point.
     */
    static final boolean onOptionsItemSelectedAroundBody(PicShowFragment fragment, MenuItem item, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundOverride(((AroundClosure) new OnOptionsItemSelectedClosure(
                            new Object[]{fragment, item, point})).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Uses aroundMethod and unboxes the result, which becomes the intercept decision for the touch
     * event.
     */
    static final boolean onInterceptTouchAroundBody(PicShowFragment fragment, MotionEvent event, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(((AroundClosure) new InterceptTouchClosure(new Object[]{fragment, event, point}))
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
