/*
 * Displays a photo set with a comment bar and a bottom layout, and takes many listener callbacks
 * for paging, taps, swipes, sharing, collecting, ads and dialogs. Each private void wrapper builds
 * a JoinPoint from its static part. It then hands a closure to MethodTimeAspect's around advice,
 * which decides when the work runs. The static final *Body methods take the fragment as an
 * explicit argument, so they can read its private fields from outside an instance context. The
 * static join-point parts are shared by all instances and are read on every wrapper call.
 */
package com.netease.nr.biz.pics;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.newarch.ad.AdController;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.nr.base.share.ShareResultManager;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.biz.collect.core.CollectManager;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.fragment.FragmentHelper;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import uk.co.senab.photoview.d;

/**
 * Implements many listener interfaces, so the fragment is its own callback target for the pager,
 * views, ads, dialogs, sharing, collecting, swipes, taps, SNS selection, the comment bar and
 * fragment events.
 */
public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SlideListener, AdController.AdUpdateListener, SimpleDialogListener,
        ShareResultManager.Listener, CollectManager.CollectListener,
        HackyViewPager.OnSwipeListener, HackyViewPager.OnTapListener, SnsSelectFragment.SelectListener, CommentBar.Listener,
        FragmentHelper.FragmentListener, d.d {
    /**
     * One static part per wrapped method. Factory.makeJP copies its signature into each new
     * JoinPoint, so a null part here would yield join points without a signature.
     */
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart cancelLoadDataPart;
    private static JoinPoint.StaticPart updateCommentPart;
    private static JoinPoint.StaticPart updateDetailPart;
    private static JoinPoint.StaticPart refreshMenuPart;
    private static JoinPoint.StaticPart refreshCachePart;
    private static JoinPoint.StaticPart showInfoPart;
    private static JoinPoint.StaticPart toggleBarPart;
    private static JoinPoint.StaticPart resetStatePart;
    private static JoinPoint.StaticPart resetCommentCountPart;
    private static JoinPoint.StaticPart loadPagePart;
    private static JoinPoint.StaticPart onDetachPart;
    /**
     * Returned as is by getCommentHelperBody. It is the same object the comment bar listener
     * callbacks relate to.
     */
    private CommentBar commentHelper;
    private AdItemBean adItem;
    private int photoCount;
    private int clickPosition;
    private RelativeLayout bottomLayout;
    private int lastPosition;
    private int previousPosition;
    private Object extraObject;
    private int currentPage;
    private boolean actionBarHidden;
    private long startTime;
    private String pageTitle;
    private int descriptionLineHeight;
    private int lastPosition2;
    /**
     * photoSetId and photos hold the photo set shown by this fragment.
     */
    private long photoSetId;
    private List<PicSetBean.PhotosBean> photos;
    private int currentIndex;
    private boolean descriptionCollapsed;
    private int position;
    private String docId;

    // Each woven method hands its body to the aspect through a closure.
    private void refreshMenu() {
        try {
            // Passes this as both the executing object and the target. There are no arguments, so
            // the join point carries no parameter values.
            JoinPoint point = Factory.makeJP(refreshMenuPart, this, this);
            // The closure receives the fragment and the join point in an Object array. The around
            // advice may run the body before or after its own timing work, and the returned value
            // is ignored because the wrapper is void.
            MethodTimeAspect.aspectOf().around(((AroundClosure) new RefreshMenuClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the body goes to sneakyRethrow, and whatever it
            // returns is thrown. This lets the private method propagate checked exceptions without
            // a throws clause.
            throw sneakyRethrow(throwable);
        }
    }

    static final void refreshMenuBody(PicShowFragment fragment, JoinPoint point) {
        // getActivity can return null while the fragment is not attached. The guard then skips the
        // menu invalidation instead of failing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Asks the host activity to rebuild its options menu, so menu state that depends on
            // this fragment is recomputed.
            activity.supportInvalidateOptionsMenu();
        }
    }

    private void refreshCache() {
        try {
            JoinPoint point = Factory.makeJP(refreshCachePart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new RefreshCacheClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Returns false for every fragment and join point; neither argument is read.
     */
    static final boolean isMenuShowEnabledBody(PicShowFragment fragment, JoinPoint point) {
        return false;
    }

    private void showInfo() {
        try {
            JoinPoint point = Factory.makeJP(showInfoPart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new ShowInfoClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Unlike the other bodies, this one re-enters the aspect with a DetailModeClosure. The advice
     * returns an Object, which Conversions.booleanValue unboxes, so a boxed Boolean.TRUE becomes
     * true.
     */
    static final boolean isDetailModeBody(PicShowFragment fragment, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .around(((AroundClosure) new DetailModeClosure(new Object[]{fragment, point})).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Returns the stored count with no check against the size of photos, so the two can disagree
     * if set separately.
     */
    static final int getPhotoCountBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.photoCount;
    }

    private void toggleBar() {
        try {
            JoinPoint point = Factory.makeJP(toggleBarPart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new ToggleBarClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * May be null when no ad has been set; callers must check before use.
     */
    static final AdItemBean getAdItemBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.adItem;
    }

    private void resetState() {
        try {
            JoinPoint point = Factory.makeJP(resetStatePart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new ResetStateClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final CommentBar getCommentHelperBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.commentHelper;
    }

    private void resetCommentCount() {
        try {
            JoinPoint point = Factory.makeJP(resetCommentCountPart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new ResetCommentCountClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Returns the recorded click position unchanged; no range is enforced here.
     */
    static final int getClickPositionBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.clickPosition;
    }

    private void loadPage() {
        try {
            JoinPoint point = Factory.makeJP(loadPagePart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new LoadPageClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Returns the layout reference, or null before it has been assigned.
     */
    static final RelativeLayout getBottomLayoutBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.bottomLayout;
    }

    private void cancelLoadData() {
        try {
            JoinPoint point = Factory.makeJP(cancelLoadDataPart, this, this);
            // Same wrapper pattern as refreshMenu. Cancelling runs only when the advice invokes
            // the closure.
            MethodTimeAspect.aspectOf().around(((AroundClosure) new CancelLoadDataClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Returns the index as stored. A value such as 5 with a list of 3 photos is not clamped here.
     */
    static final int getCurrentIndexBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.currentIndex;
    }

    private void updateComment() {
        try {
            JoinPoint point = Factory.makeJP(updateCommentPart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new UpdateCommentClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    private void updateDetail() {
        try {
            JoinPoint point = Factory.makeJP(updateDetailPart, this, this);
            MethodTimeAspect.aspectOf().around(((AroundClosure) new UpdateDetailClosure(new Object[]{this, point})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * False by default for a new fragment, because boolean fields start false.
     */
    static final boolean isDescriptionCollapsedBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.descriptionCollapsed;
    }

    /**
     * Reads the position field, which is kept separately from currentIndex, currentPage and
     * clickPosition; none of them is derived from another here.
     */
    static final int getPositionBody(PicShowFragment fragment, JoinPoint point) {
        return fragment.position;
    }
}
