/*
 * Implements a fragment's lifecycle, pager, click, menu, dialog, event, permission and favourite
 * callbacks so that each call is routed through MethodTimeAspect instead of running a body inline.
 * Every wrapper builds a JoinPoint from a static part, the fragment and its arguments. It then
 * packs the fragment, the arguments and that join point into a closure and hands the linked
 * closure to the aspect's aroundMethod or aroundListener. A wrapper that returns a value casts or
 * unboxes whatever the aspect returns, and any throwable leaving that path is rethrown unchanged
 * through rethrow. The private super-prefixed helpers reach the parent class's implementations
 * directly, without a new join point and without re-entering the aspect.
 */
package com.netease.nr.biz.pics;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.common.AdHelper;
import com.netease.nr.base.event.EventCenter;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.biz.collect.fav.FavManager;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.tie.comment.common.CommentHelper;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.fragment.DialogFragment;
import com.netease.util.fragment.FragmentHelper;
import com.netease.util.permission.annotation.PermissionDenied;
import com.netease.util.permission.annotation.PermissionGranted;
import com.netease.util.permission.annotation.PermissionIgnored;
import com.netease.util.theme.ThemeSettingsHelper;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import uk.co.senab.photoview.d;

/**
 * Acts as the listener for every interface listed, so one instance receives pager, click, slide,
 * dialog, event, favourite, gesture and fragment callbacks, and each entry point below follows the
 * same wrapping pattern.
 */
public class PicShowFragment extends BaseLoaderContentFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener,
        SlideListener, AdHelper.AdUpdateListener, SimpleDialogListener, EventCenter.EventListener,
        FavManager.FavCallback, HackyViewPager.PageSlideListener, HackyViewPager.GestureListener,
        SnsSelectFragment.SnsArgsProvider, CommentHelper.CommentListener,
        FragmentHelper.FragmentCallback, d.d {

    // Static parts of the join points each woven method passes to the aspect
    private static JoinPoint.StaticPart getPageNameJoinPoint;
    private static JoinPoint.StaticPart onEventJoinPoint;
    private static JoinPoint.StaticPart isBizNewsTypeJoinPoint;
    private static JoinPoint.StaticPart buildSnsArgsJoinPoint;
    private static JoinPoint.StaticPart onDestroyViewJoinPoint;
    private static JoinPoint.StaticPart initDataJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static JoinPoint.StaticPart getAdLocationStrJoinPoint;
    private static JoinPoint.StaticPart getLayoutIdJoinPoint;
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart initViewsJoinPoint;
    private static JoinPoint.StaticPart getSetIdJoinPoint;
    private static JoinPoint.StaticPart loadDataJoinPoint;
    private static JoinPoint.StaticPart onViewCreatedJoinPoint;
    private static JoinPoint.StaticPart onPageScrolledJoinPoint;
    private static JoinPoint.StaticPart onPageSelectedJoinPoint;
    private static JoinPoint.StaticPart onPageScrollStateChangedJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart onOptionsItemSelectedJoinPoint;
    private static JoinPoint.StaticPart handleActionJoinPoint;
    private static JoinPoint.StaticPart updatePageJoinPoint;
    private static JoinPoint.StaticPart refreshFavViewJoinPoint;
    private static JoinPoint.StaticPart showFavToastJoinPoint;
    private static JoinPoint.StaticPart updateFavStatusJoinPoint;
    private static JoinPoint.StaticPart performFavToLoginJoinPoint;
    private static JoinPoint.StaticPart onCellLongClickJoinPoint;
    private static JoinPoint.StaticPart onCellClickJoinPoint;
    private static JoinPoint.StaticPart canPageSlideJoinPoint;
    private static JoinPoint.StaticPart onLeftGestureFlingJoinPoint;
    private static JoinPoint.StaticPart onPageSlideJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart dataReceivedJoinPoint;
    private static JoinPoint.StaticPart handleLoadedDataJoinPoint;
    private static JoinPoint.StaticPart handleDialogConfirmJoinPoint;
    private static JoinPoint.StaticPart handleDialogCancelJoinPoint;
    private static JoinPoint.StaticPart grantedStoragePermissionJoinPoint;
    private static JoinPoint.StaticPart deniedStoragePermissionJoinPoint;
    private static JoinPoint.StaticPart ignoreStoragePermissionJoinPoint;
    private static JoinPoint.StaticPart onCreateOptionsMenuJoinPoint;
    private static JoinPoint.StaticPart onPrepareOptionsMenuJoinPoint;
    private static JoinPoint.StaticPart extraJoinPoint;
    private static JoinPoint.StaticPart secondaryJoinPoint;
    private static JoinPoint.StaticPart auxiliaryJoinPoint;
    private Object extraObject;
    private long photoSetId;
    private List<PicSetBean.PhotosBean> photos;
    private List<PicShowBean> picShows;
    private String channelId;
    private String boardId;
    private String channel;
    private String pageTitle;

    /**
     * One-argument wrapper: the closure array always ends with the join point, so here it is
     * {this, data, point}, and the aspect's result is ignored because the method is void.
     */
    @Override
    public void onDataReceived(Object data) {
        try {
            // The fragment is passed as both the executing object and the target, since the join
            // point describes a call on this instance.
            JoinPoint point = Factory.makeJP(dataReceivedJoinPoint, this, this, data);
            // 69648 is the flag word given to linkClosureAndJoinPoint, and every wrapper in this
            // class passes the same value.
            MethodTimeAspect.aspectOf().aroundMethod(new DataReceivedClosure(new Object[]{this, data, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Writing throw in front of rethrow lets the compiler treat the catch as ending the
            // method, so no return is needed after it; rethrow itself never returns normally.
            throw rethrow(thrown);
        }
    }

    /**
     * The int action is boxed with Conversions.intObject for both the join point and the closure
     * array; handleAction(5) yields the array {this, Integer 5, point}.
     */
    public boolean handleAction(int action) {
        try {
            JoinPoint point = Factory.makeJP(handleActionJoinPoint, this, this, Conversions.intObject(action));
            // The aspect hands back an Object, and Conversions.booleanValue unboxes it, turning a
            // null result into false rather than throwing.
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(new HandleActionClosure(new Object[]{this, Conversions.intObject(action), point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses aroundListener rather than aroundMethod, as do handleDialogCancel, canPageSlide,
     * onEvent, onLeftGestureFling and onPageSlide; every other wrapper here uses aroundMethod.
     */
    public boolean handleDialogConfirm(SimpleDialogEvent dialogEvent) {
        try {
            JoinPoint point = Factory.makeJP(handleDialogConfirmJoinPoint, this, this, dialogEvent);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundListener(new HandleDialogConfirmClosure(new Object[]{this, dialogEvent, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Two-argument form: the join point carries loader and map in call order, and the closure
     * array is {this, loader, map, point}.
     */
    @Override
    public void handleLoadedData(Loader<Map<String, Object>> loader, Map<String, Object> map) {
        try {
            JoinPoint point = Factory.makeJP(handleLoadedDataJoinPoint, this, this, loader, map);
            MethodTimeAspect.aspectOf().aroundMethod(new HandleLoadedDataClosure(new Object[]{this, loader, map, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes the theme helper and the cell view in that order and passes both on unchanged.
     */
    protected void onCellClick(ThemeSettingsHelper helper, View cell) {
        try {
            JoinPoint point = Factory.makeJP(onCellClickJoinPoint, this, this, helper, cell);
            MethodTimeAspect.aspectOf().aroundMethod(new OnCellClickClosure(new Object[]{this, helper, cell, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean handleDialogCancel(SimpleDialogEvent event) {
        try {
            JoinPoint point = Factory.makeJP(handleDialogCancelJoinPoint, this, this, event);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundListener(new HandleDialogCancelClosure(new Object[]{this, event, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to Bundle sits inside the try, so a ClassCastException from a result of another
     * type is caught and rethrown like any other throwable.
     */
    public Bundle buildSnsArgs(DialogFragment fragment, String snsType) {
        try {
            JoinPoint point = Factory.makeJP(buildSnsArgsJoinPoint, this, this, fragment, snsType);
            return (Bundle) MethodTimeAspect.aspectOf()
                    .aroundMethod(new BuildSnsArgsClosure(new Object[]{this, fragment, snsType, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected void onCellLongClick(ThemeSettingsHelper helper, View cell) {
        try {
            JoinPoint point = Factory.makeJP(onCellLongClickJoinPoint, this, this, helper, cell);
            MethodTimeAspect.aspectOf().aroundMethod(new OnCellLongClickClosure(new Object[]{this, helper, cell, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The MotionEvent is handed on as is, and the answer is whatever the aspect returns, with null
     * read as false.
     */
    public boolean canPageSlide(MotionEvent event) {
        try {
            JoinPoint point = Factory.makeJP(canPageSlideJoinPoint, this, this, event);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundListener(new CanPageSlideClosure(new Object[]{this, event, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Zero-argument join point: makeJP receives only the static part, this and the target, and the
     * closure array is just {this, point}; a null result stays null through the String cast.
     */
    @Override
    public String getPageName() {
        try {
            JoinPoint point = Factory.makeJP(getPageNameJoinPoint, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundMethod(new GetPageNameClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The position is boxed once for the join point and again for the closure array, e.g.
     * updatePage(3) gives {this, Integer 3, point}.
     */
    public void updatePage(int position) {
        try {
            JoinPoint point = Factory.makeJP(updatePageJoinPoint, this, this, Conversions.intObject(position));
            MethodTimeAspect.aspectOf().aroundMethod(new UpdatePageClosure(new Object[]{this, Conversions.intObject(position), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The permission array is kept whole as a single element of the closure array, {this,
     * permissions, point}.
     */
    @PermissionDenied(requestCode = 3)
    protected void deniedStoragePermission(String... permissions) {
        try {
            JoinPoint point = Factory.makeJP(deniedStoragePermissionJoinPoint, this, this, permissions);
            MethodTimeAspect.aspectOf().aroundMethod(new DeniedStoragePermissionClosure(new Object[]{this, permissions, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the aspect's result cast to String; superGetSetId gives the parent's value without
     * this wrapping.
     */
    @Override
    protected String getSetId() {
        try {
            JoinPoint point = Factory.makeJP(getSetIdJoinPoint, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundMethod(new GetSetIdClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Conversions.intValue unboxes the aspect's result, and a null result becomes 0.
     */
    protected int getLayoutId() {
        try {
            JoinPoint point = Factory.makeJP(getLayoutIdJoinPoint, this, this);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(new GetLayoutIdClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The granted, denied and ignored handlers all carry requestCode 3, tying the three outcomes
     * to the same permission request.
     */
    @PermissionGranted(requestCode = 3)
    protected void grantedStoragePermission(String... permissions) {
        try {
            JoinPoint point = Factory.makeJP(grantedStoragePermissionJoinPoint, this, this, permissions);
            MethodTimeAspect.aspectOf().aroundMethod(new GrantedStoragePermissionClosure(new Object[]{this, permissions, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @PermissionIgnored(requestCode = 3)
    protected void ignoreStoragePermission(String... permissions) {
        try {
            JoinPoint point = Factory.makeJP(ignoreStoragePermissionJoinPoint, this, this, permissions);
            MethodTimeAspect.aspectOf().aroundMethod(new IgnoreStoragePermissionClosure(new Object[]{this, permissions, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * No arguments, so the closure array is {this, point}.
     */
    protected void initViews() {
        try {
            JoinPoint point = Factory.makeJP(initViewsJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new InitViewsClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected boolean isBizNewsType() {
        try {
            JoinPoint point = Factory.makeJP(isBizNewsTypeJoinPoint, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(new IsBizNewsTypeClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The clicked view is passed on unchanged and the aspect's result is dropped.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            MethodTimeAspect.aspectOf().aroundMethod(new OnClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The Bundle may be null on a first creation, as usual for Android fragments, and is passed on
     * unchanged; superOnCreate reaches the parent's onCreate directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            MethodTimeAspect.aspectOf().aroundMethod(new OnCreateClosure(new Object[]{this, savedInstanceState, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Both menu and inflater are packed in call order: {this, menu, inflater, point}.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            JoinPoint point = Factory.makeJP(onCreateOptionsMenuJoinPoint, this, this, menu, inflater);
            MethodTimeAspect.aspectOf().aroundMethod(new OnCreateOptionsMenuClosure(new Object[]{this, menu, inflater, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Teardown entry with no arguments; superOnDestroy reaches the parent version.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new OnDestroyClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * superOnDestroyView reaches the parent version directly, without the aspect.
     */
    @Override
    public void onDestroyView() {
        try {
            JoinPoint point = Factory.makeJP(onDestroyViewJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new OnDestroyViewClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Both the event code and its data are packed; onEvent(7, data) gives the closure array {this,
     * Integer 7, data, point}, and the boolean answer comes back through aroundListener.
     */
    @Override
    public boolean onEvent(int what, IEventData data) {
        try {
            JoinPoint point = Factory.makeJP(onEventJoinPoint, this, this, Conversions.intObject(what), data);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundListener(new OnEventClosure(new Object[]{this, Conversions.intObject(what), data, point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * No arguments; a null result from the aspect is read as false.
     */
    public boolean onLeftGestureFling() {
        try {
            JoinPoint point = Factory.makeJP(onLeftGestureFlingJoinPoint, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundListener(new OnLeftGestureFlingClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The menu item is passed on, and the returned Object is unboxed to the boolean the menu
     * framework receives.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            JoinPoint point = Factory.makeJP(onOptionsItemSelectedJoinPoint, this, this, item);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundMethod(new OnOptionsItemSelectedClosure(new Object[]{this, item, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The scroll state int is boxed for the join point and for the closure array.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        try {
            JoinPoint point = Factory.makeJP(onPageScrollStateChangedJoinPoint, this, this, Conversions.intObject(state));
            MethodTimeAspect.aspectOf().aroundMethod(new OnPageScrollStateChangedClosure(new Object[]{this, Conversions.intObject(state), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Three arguments exceed the fixed-arity makeJP overloads, which stop at two, so they are
     * passed as an Object[]; the float offset is boxed with Conversions.floatObject.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            JoinPoint point = Factory.makeJP(onPageScrolledJoinPoint, this, this,
                    new Object[]{Conversions.intObject(position), Conversions.floatObject(positionOffset),
                            Conversions.intObject(positionOffsetPixels)});
            // The closure array is flat, not nested: onPageScrolled(2, 0.5f, 540) gives {this, 2,
            // 0.5f, 540, point}.
            MethodTimeAspect.aspectOf().aroundMethod(new OnPageScrolledClosure(new Object[]{this, Conversions.intObject(position),
                    Conversions.floatObject(positionOffset), Conversions.intObject(positionOffsetPixels), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The selected position is boxed and passed on.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            JoinPoint point = Factory.makeJP(onPageSelectedJoinPoint, this, this, Conversions.intObject(position));
            MethodTimeAspect.aspectOf().aroundMethod(new OnPageSelectedClosure(new Object[]{this, Conversions.intObject(position), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Void, yet still routed through aroundListener; whatever that returns is discarded.
     */
    public void onPageSlide(int slide, int percent) {
        try {
            JoinPoint point = Factory.makeJP(onPageSlideJoinPoint, this, this, Conversions.intObject(slide), Conversions.intObject(percent));
            MethodTimeAspect.aspectOf().aroundListener(new OnPageSlideClosure(new Object[]{this, Conversions.intObject(slide),
                    Conversions.intObject(percent), point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * superOnPause reaches the parent's onPause directly.
     */
    @Override
    public void onPause() {
        try {
            JoinPoint point = Factory.makeJP(onPauseJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new OnPauseClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * superOnPrepareOptionsMenu reaches the parent version directly.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            JoinPoint point = Factory.makeJP(onPrepareOptionsMenuJoinPoint, this, this, menu);
            MethodTimeAspect.aspectOf().aroundMethod(new OnPrepareOptionsMenuClosure(new Object[]{this, menu, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * superOnResume reaches the parent's onResume directly.
     */
    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new OnResumeClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The view and a possibly null saved state are packed in call order: {this, view,
     * savedInstanceState, point}.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onViewCreatedJoinPoint, this, this, view, savedInstanceState);
            MethodTimeAspect.aspectOf().aroundMethod(new OnViewCreatedClosure(new Object[]{this, view, savedInstanceState, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * No arguments and no result, so the closure array is {this, point}.
     */
    public void loadData() {
        try {
            JoinPoint point = Factory.makeJP(loadDataJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new LoadDataClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void performFavToLogin() {
        try {
            JoinPoint point = Factory.makeJP(performFavToLoginJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new PerformFavToLoginClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected void initData() {
        try {
            JoinPoint point = Factory.makeJP(initDataJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new InitDataClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The aspect's result is cast to String, so a null result stays null.
     */
    protected String getAdLocationStr() {
        try {
            JoinPoint point = Factory.makeJP(getAdLocationStrJoinPoint, this, this);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundMethod(new GetAdLocationStrClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void refreshFavView() {
        try {
            JoinPoint point = Factory.makeJP(refreshFavViewJoinPoint, this, this);
            MethodTimeAspect.aspectOf().aroundMethod(new RefreshFavViewClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The tip string is passed on unchanged, null included.
     */
    public void showFavToast(String tip) {
        try {
            JoinPoint point = Factory.makeJP(showFavToastJoinPoint, this, this, tip);
            MethodTimeAspect.aspectOf().aroundMethod(new ShowFavToastClosure(new Object[]{this, tip, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The boolean is boxed with Conversions.booleanObject, so updateFavStatus(true) gives {this,
     * Boolean true, point}.
     */
    public void updateFavStatus(boolean on) {
        try {
            JoinPoint point = Factory.makeJP(updateFavStatusJoinPoint, this, this, Conversions.booleanObject(on));
            MethodTimeAspect.aspectOf().aroundMethod(new UpdateFavStatusClosure(new Object[]{this, Conversions.booleanObject(on), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased at runtime, so the original
        // throwable, checked or not, propagates unchanged; the declared RuntimeException is never
        // actually produced.
        throw (T) thrown;
    }

    /**
     * Calls the parent's onCreate directly; calling onCreate on this would reach the wrapper
     * above, build a new join point and re-enter the aspect.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The raw Loader and Map parameters accept the same values as the typed override and pass them
     * straight to the parent.
     */
    private void superHandleLoadedData(Loader loader, Map map) {
        super.handleLoadedData(loader, map);
    }

    /**
     * Forwards the menu to the parent's version, skipping this class's wrapper.
     */
    private void superOnPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Forwards the view and saved state to the parent, skipping the wrapper and its join point.
     */
    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * applyTheme has no wrapper in this class; this helper forwards the helper and view to the
     * parent version unchanged.
     */
    private void superApplyTheme(ThemeSettingsHelper helper, View view) {
        super.applyTheme(helper, view);
    }

    /**
     * Reaches the parent's onDataReceived without re-entering the aspect.
     */
    private void superOnDataReceived(Object data) {
        super.onDataReceived(data);
    }

    /**
     * Returns the parent's answer for the event code and data directly, with no unboxing step.
     */
    private boolean superOnEvent(int what, IEventData data) {
        return super.onEvent(what, data);
    }

    /**
     * Returns the parent's set id without the cast and aspect path that getSetId takes.
     */
    private String superGetSetId() {
        return super.getSetId();
    }

    /**
     * Parent onResume, bypassing the wrapped override.
     */
    private void superOnResume() {
        super.onResume();
    }

    /**
     * Parent onPause, bypassing the wrapped override.
     */
    private void superOnPause() {
        super.onPause();
    }

    /**
     * Returns the parent's page name directly.
     */
    private String superGetPageName() {
        return super.getPageName();
    }

    /**
     * Returns the parent's answer directly, with no Conversions step.
     */
    private boolean superIsBizNewsType() {
        return super.isBizNewsType();
    }

    /**
     * Parent onDestroyView, bypassing the wrapped override.
     */
    private void superOnDestroyView() {
        super.onDestroyView();
    }

    /**
     * Parent onDestroy, bypassing the wrapped override.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }
}
