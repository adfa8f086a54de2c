/*
 * Runs a picture-gallery fragment: the user pages through the photos of a set in a ViewPager, the
 * bottom bar shows the counter and caption of the current page, and share bundles are built for
 * the photo on screen. Most operations are wrappers that build an AspectJ JoinPoint, pack their
 * arguments into a closure and pass it to MethodTimeAspect's around advice, rethrowing any failure
 * unchecked through sneakyThrow. Static helpers that take the fragment as their first argument
 * read and write its shared state: photos, currentIndex, currentPosition, isFullScreen and the
 * description scroll flags. updatePageInfo needs the fragment's view, adapter and photos to be in
 * place before it runs.
 */
package com.netease.nr.biz.pics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.newarch.ad.AdUpdater;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.nr.base.adapter.PicPagerAdapter;
import com.netease.nr.base.event.EventCenter;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.biz.collect.model.CollectModel;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.sns.util.SnsIdentityUtil;
import com.netease.nr.biz.sns.util.builder.share.SnsShareBundleBuilder;
import com.netease.nr.biz.tie.comment.common.CommentController;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.fragment.DialogFragment;
import com.netease.util.fragment.FragmentHelper;
import com.netease.util.time.UrlHelper;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.d;

public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SlideListener, AdUpdater.AdUpdateListener, SimpleDialogListener, EventCenter.Listener,
        CollectModel.Callback, HackyViewPager.PageCallback, HackyViewPager.TouchCallback,
        SnsSelectFragment.ShareDataProvider, CommentController.Listener, FragmentHelper.Callback, d.d {
    // Join point descriptors of the woven methods.
    private static JoinPoint.StaticPart panoPicDownloadFinishedPart;
    private static JoinPoint.StaticPart loadImageFilePart;
    private static JoinPoint.StaticPart loadImagePart;
    private static JoinPoint.StaticPart setImageAnimatedPart;
    private static JoinPoint.StaticPart createViewPart;
    private static JoinPoint.StaticPart showPhotoPart;
    private static JoinPoint.StaticPart updateMenuPart;
    private static JoinPoint.StaticPart loadImageUrlPart;
    private static JoinPoint.StaticPart setImageWithFlagPart;
    private static JoinPoint.StaticPart getIntAccessPart;
    private static JoinPoint.StaticPart setIntAccessPart;
    private static JoinPoint.StaticPart applyPhotoSetPart;
    private static JoinPoint.StaticPart handleMenuItemPart;
    private static JoinPoint.StaticPart intPairAccessPart;
    private static JoinPoint.StaticPart objectAccessPart;
    private static JoinPoint.StaticPart setStartTimeAccessPart;
    private static JoinPoint.StaticPart shareBundlePart;
    private static JoinPoint.StaticPart setPhotoViewAccessPart;
    private static JoinPoint.StaticPart pageProgressPart;
    /**
     * Adapter behind viewPager; updatePageInfo treats a null or empty adapter as having no page to
     * describe and hides the bottom bar.
     */
    private PicPagerAdapter adapter;
    private HackyViewPager viewPager;
    /**
     * Full-screen flag; updatePageInfo event 0 or 2 shows the count-only bar only while it is
     * true, and events 1 and 3 act only while it is true, then flip it back to false.
     */
    private boolean isFullScreen;
    /**
     * Last page index for which a page switch was recorded; updatePageInfo sends
     * GalaxyEvents.onPageSwitch only when the index changes and an ad item is present.
     */
    private int currentPosition;
    private AdItemBean adItem;
    private RelativeLayout bottomBar;
    private boolean actionBarHidden;
    private long startTime;
    /**
     * Zero-based index of the shown photo; pageProgress turns it into a one-based fraction of the
     * photo count.
     */
    private int currentIndex;
    private final long photoSetId;
    private PhotoView currentPhotoView;
    private final List<PicSetBean.PhotosBean> photos;
    private final List<PicShowBean> photoSets;
    private final int picShowType;
    /**
     * Toggled by each finger lift on the description view; it selects whether the next tap scrolls
     * the text up or down by one line.
     */
    private boolean descriptionCollapsed;
    /**
     * Line height of the description view, measured in updatePageInfo and used both as the scroll
     * step and as the unit for the 3- or 4-line view height.
     */
    private int descriptionLineHeight;
    private String boardId;
    private String channel;
    private String setId;
    private String docId2;
    private String postId;
    private String pageTitle;
    private String channelId;

    /**
     * Returns how far through the set the user is, as a fraction from 0 to 1 rounded to two
     * decimals; a null or empty photos list gives 0 instead of dividing by zero.
     */
    static final float pageProgress(PicShowFragment picShowFragment, JoinPoint joinPoint) {
        float s;
        int total = picShowFragment.photos != null ? picShowFragment.photos.size() : 0;
        if (total <= 0) {
            s = 0.0f;
        } else {
            // Adds one because currentIndex is zero-based, so the last photo gives exactly 1.0.
            s = ((float) (picShowFragment.currentIndex + 1)) / ((float) total);
        }
        // Rounds to hundredths: with currentIndex 2 of 7 photos, 3/7 = 0.42857, times 100 is
        // 42.857, rounded to 43, divided back to 0.43.
        return ((float) Math.round(s * 100.0f)) / 100.0f;
    }

    /**
     * Reads an int through the aspect: the fragment goes into a join point and a closure,
     * MethodTimeAspect's around advice runs the closure, and its boxed result is unboxed with
     * Conversions.intValue.
     */
    static int accessGetInt(PicShowFragment picShowFragment) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getIntAccessPart, null, null, picShowFragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .around(new GetIntAccessClosure(new Object[]{picShowFragment, joinPoint})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves through sneakyThrow, so callers need no
            // throws clause; the same pattern ends every wrapper below.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern as accessGetInt, with the new value boxed once for the join point arguments and
     * again for the closure array.
     */
    static int accessSetInt(PicShowFragment picShowFragment, int value) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setIntAccessPart, null, null, picShowFragment,
                    Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .around(new SetIntAccessClosure(new Object[]{picShowFragment, Conversions.intObject(value), joinPoint})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes a start-time write through the aspect; the long is boxed for the join point and the
     * closure, and the advice's result is unboxed as the return value.
     */
    static long accessSetStartTime(PicShowFragment picShowFragment, long time) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setStartTimeAccessPart, null, null, picShowFragment,
                    Conversions.longObject(time));
            return Conversions.longValue(MethodTimeAspect.aspectOf()
                    .around(new SetStartTimeAccessClosure(new Object[]{picShowFragment, Conversions.longObject(time),
                    joinPoint}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the time into startTime and returns it, so the call can be used like an assignment
     * expression; the join point argument is not read.
     */
    static final long setStartTime(PicShowFragment picShowFragment, long avoid, JoinPoint joinPoint) {
        picShowFragment.startTime = avoid;
        return avoid;
    }

    /**
     * Builds the Bundle handed to a share target of the given type for the photo at the pager's
     * current item, or returns null when there is no such photo.
     */
    static final Bundle buildShareBundle(PicShowFragment picShowFragment, DialogFragment dialog, String type,
            JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // This key is put before the photo checks below; when they fail the bundle is dropped and
        // null is returned.
        bundle.putString("share_www_url", UrlHelper.convert(picShowFragment.channelId, "www"));
        int pageIndex = picShowFragment.viewPager.getCurrentItem();
        // Guards the list lookup: null or empty photos, or a pager index outside 0 to size-1, ends
        // the share with null instead of throwing.
        if (picShowFragment.photos == null || picShowFragment.photos.isEmpty() || pageIndex < 0
                || pageIndex >= picShowFragment.photos.size()) {
            return null;
        }
        PicSetBean.PhotosBean picBean = picShowFragment.photos.get(pageIndex);
        if (picBean == null) {
            return null;
        }
        String picUrl = picBean.getImgurl();
        // SNS platforms take the picture under "imageUrl"; every other type gets it under
        // "share_pic".
        if (SnsAccountUtil.isSnsPlatform(type)) {
            bundle.putString("imageUrl", picUrl);
        } else {
            bundle.putString("share_pic", picUrl);
        }
        Bundle ret;
        // SMS text is assembled from string resources around the quoted docId2, with a "%%img%%"
        // marker placed between them.
        if ("sms".equals(type)) {
            ret = bundle;
            StringBuilder content = new StringBuilder();
            content.append(picShowFragment.getString(2131231551));
            content.append("《" + picShowFragment.docId2 + "》");
            content.append(picShowFragment.getString(2131231550));
            content.append("%%img%%");
            content.append(picShowFragment.getString(2131231567));
            ret.putString("share_content", content.toString());
        } else if (SnsAccountUtil.isSnsPlatform(type)) {
            ret = SnsShareBundleBuilder.build(picShowFragment.getActivity(), type, picShowFragment.docId2, null, null,
                    picShowFragment.channelId, bundle);
        } else if ("email".equals(type)) {
            bundle.putString("share_title", picShowFragment.getString(2131231539));
            bundle.putString("share_content", picShowFragment.getPageTitle(-1));
            ret = bundle;
        } else if ("ydnote".equals(type)) {
            StringBuilder content = new StringBuilder();
            content.append(picShowFragment.getString(2131231554));
            content.append(" 《" + picShowFragment.docId2 + "》");
            bundle.putString("share_title", content.toString());
            ret = bundle;
        } else if ("more".equals(type)) {
            bundle.putString("share_content",
                    SnsIdentityUtil.formatString(picShowFragment.getContext(), 2131231544, picShowFragment.docId2));
            ret = bundle;
        } else {
            // Fallback types share a title made of a string resource plus the quoted docId2; the
            // WeChat and Yixin types add more fields below.
            String shareTitle = picShowFragment.getString(2131231554) + " 《" + picShowFragment.docId2 + "》";
            if ("weixin".equals(type) || "weixin_timeline".equals(type) || "yixin".equals(type)
                    || "yixin_timeline".equals(type)) {
                PicSetBean.PhotosBean firstBean;
                bundle.putString("share_title", shareTitle);
                // The description always comes from the first photo of the set, not the one on
                // screen; an empty list or null bean gives an empty string.
                if (picShowFragment.photos == null || picShowFragment.photos.size() <= 0) {
                    firstBean = null;
                } else {
                    firstBean = picShowFragment.photos.get(0);
                }
                bundle.putString("share_content", firstBean == null ? "" : firstBean.getNote());
                Bundle shareUrl = new Bundle();
                // With a non-empty setId the web link is formatted from PHOTO_SET_SHARE_URL_FORMAT
                // with setId and channel; otherwise channelId is used as the link as it stands.
                String str = !TextUtils.isEmpty(picShowFragment.setId)
                        ? String.format(UrlConstants.PHOTO_SET_SHARE_URL_FORMAT, picShowFragment.setId,
                        picShowFragment.channel)
                        : picShowFragment.channelId;
                // Yixin types read the link under "yixin_webview_url" and WeChat types under
                // "weixin_web_url", both nested inside "share_other".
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
        // Without both setId and channel no photo-set key can be built, so the bundle is returned
        // without source, key or action entries and no share event is sent.
        if (TextUtils.isEmpty(picShowFragment.setId) || TextUtils.isEmpty(picShowFragment.channel)) {
            return ret;
        }
        // The key joins set id and channel with a pipe, so setId "123" and channel "abc" give
        // "123|abc"; it is used as both the URL id and the content key.
        String photoKey = picShowFragment.setId + "|" + picShowFragment.channel;
        ret.putString("share_url_source", "photos");
        ret.putString("share_url_id", photoKey);
        ret.putInt("share_content_type", 2);
        ret.putString("share_content_key", photoKey);
        ret.putString("share_action_skiptype", "photoset");
        ret.putString("share_action_id", picShowFragment.boardId);
        // The share analytics event needs a board id, so an empty boardId skips it while the
        // bundle is still returned.
        if (!TextUtils.isEmpty(picShowFragment.boardId)) {
            GalaxyEvents.onShare("photos", picShowFragment.boardId, type);
        }
        return ret;
    }

    /**
     * Inflates the fragment layout without attaching it to the container, leaving the attach to
     * the fragment machinery; the saved state and join point are not read.
     */
    static final View createView(PicShowFragment picShowFragment, LayoutInflater layoutinflater, ViewGroup viewgroup,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View root = layoutinflater.inflate(2130903358, viewgroup, false);
        return root;
    }

    /**
     * Passes an object through the aspect and returns whatever the advice yields, uncast.
     */
    static Object accessObject(PicShowFragment picShowFragment, Object value) {
        try {
            JoinPoint joinPoint = Factory.makeJP(objectAccessPart, null, null, picShowFragment, value);
            return MethodTimeAspect.aspectOf()
                    .around(new ObjectAccessClosure(new Object[]{picShowFragment, value, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes a write of the current PhotoView through the aspect and casts the advice's result
     * back to PhotoView.
     */
    static PhotoView accessSetPhotoView(PicShowFragment picShowFragment, PhotoView photoView) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setPhotoViewAccessPart, null, null, picShowFragment, photoView);
            return (PhotoView) MethodTimeAspect.aspectOf()
                    .around(new SetPhotoViewAccessClosure(new Object[]{picShowFragment, photoView, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the view as currentPhotoView and returns it, in the same assignment-like style as
     * setStartTime.
     */
    static final PhotoView setPhotoView(PicShowFragment picShowFragment, PhotoView photoView, JoinPoint joinPoint) {
        picShowFragment.currentPhotoView = photoView;
        return photoView;
    }

    /**
     * Each private wrapper from here on passes this as both target and this of the join point, so
     * the advice sees an instance call, and the arguments are boxed in declared order.
     */
    private void showPhoto(int photoIndex, int delay) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showPhotoPart, this, this, Conversions.intObject(photoIndex),
                    Conversions.intObject(delay));
            MethodTimeAspect.aspectOf().around(new ShowPhotoClosure(new Object[]{this, Conversions.intObject(photoIndex),
                    Conversions.intObject(delay), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes a menu action through the aspect with its context, item and position; the position is
     * boxed for both the join point and the closure.
     */
    private void handleMenuItem(Context context, MenuItem item, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(handleMenuItemPart, this, this,
                    new Object[]{context, item, Conversions.intObject(position)});
            MethodTimeAspect.aspectOf().around(new HandleMenuItemClosure(new Object[]{this, context, item,
                    Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes the loaded set, a Pair of the set bean and the list of related show beans, plus the
     * reload flag through the aspect.
     */
    private void applyPhotoSet(Pair<PicSetBean, List<PicShowBean>> bean, boolean reload) {
        try {
            JoinPoint joinPoint = Factory.makeJP(applyPhotoSetPart, this, this, bean,
                    Conversions.booleanObject(reload));
            MethodTimeAspect.aspectOf().around(new ApplyPhotoSetClosure(new Object[]{this, bean,
                    Conversions.booleanObject(reload), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes a menu update through the aspect with the menu as the only argument.
     */
    private void updateMenu(Menu menu) {
        try {
            JoinPoint joinPoint = Factory.makeJP(updateMenuPart, this, this, menu);
            MethodTimeAspect.aspectOf().around(new UpdateMenuClosure(new Object[]{this, menu, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes loading an image file into an ImageView through the aspect, carrying the parent view
     * along with the view and the file.
     */
    private void loadImageFile(View parent, ImageView imageView, File file) {
        try {
            JoinPoint joinPoint = Factory.makeJP(loadImageFilePart, this, this, new Object[]{parent, imageView, file});
            MethodTimeAspect.aspectOf().around(new LoadImageFileClosure(new Object[]{this, parent, imageView, file,
                    joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes setting a drawable on an ImageView through the aspect, with the int argument boxed
     * alongside the view and drawable.
     */
    private void setImageAnimated(ImageView imageView, Drawable drawable, int progressGone) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setImageAnimatedPart, this, this,
                    new Object[]{imageView, drawable, Conversions.intObject(progressGone)});
            MethodTimeAspect.aspectOf().around(new SetImageAnimatedClosure(new Object[]{this, imageView, drawable,
                    Conversions.intObject(progressGone), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void loadImageUrl(ImageView imageView, String url) {
        try {
            JoinPoint joinPoint = Factory.makeJP(loadImageUrlPart, this, this, imageView, url);
            MethodTimeAspect.aspectOf().around(new LoadImageUrlClosure(new Object[]{this, imageView, url, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Carries the click-to-load flag and error tip along with the view and URL; the boolean is
     * boxed with Conversions.booleanObject.
     */
    private void loadImage(ImageView imageView, String url, boolean clickToLoad, String errorTip) {
        try {
            JoinPoint joinPoint = Factory.makeJP(loadImagePart, this, this,
                    new Object[]{imageView, url, Conversions.booleanObject(clickToLoad), errorTip});
            MethodTimeAspect.aspectOf().around(new LoadImageClosure(new Object[]{this, imageView, url,
                    Conversions.booleanObject(clickToLoad), errorTip, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void setImageWithFlag(ImageView imageView, boolean clickToLoad, String errorTip) {
        try {
            JoinPoint joinPoint = Factory.makeJP(setImageWithFlagPart, this, this,
                    new Object[]{imageView, Conversions.booleanObject(clickToLoad), errorTip});
            MethodTimeAspect.aspectOf().around(new SetImageWithFlagClosure(new Object[]{this, imageView,
                    Conversions.booleanObject(clickToLoad), errorTip, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes the finished-download step for a panorama picture through the aspect with the holder,
     * file and skip flag.
     */
    private void onPanoPicDownloadFinished(ImageHolder holder, File bitmap, boolean skipLongPic) {
        try {
            JoinPoint joinPoint = Factory.makeJP(panoPicDownloadFinishedPart, this, this,
                    new Object[]{holder, bitmap, Conversions.booleanObject(skipLongPic)});
            MethodTimeAspect.aspectOf().around(new PanoPicDownloadFinishedClosure(new Object[]{this, holder, bitmap,
                    Conversions.booleanObject(skipLongPic), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void scrollPage(PicShowFragment picShowFragment, int index, float v2, int i2, JoinPoint joinPoint) {
    }

    /**
     * Passes two ints through the aspect with no result; both values are boxed for the join point
     * and again for the closure.
     */
    static void accessIntPair(PicShowFragment picShowFragment, int first, int second) {
        try {
            JoinPoint joinPoint = Factory.makeJP(intPairAccessPart, null, null,
                    new Object[]{picShowFragment, Conversions.intObject(first), Conversions.intObject(second)});
            MethodTimeAspect.aspectOf().around(new IntPairAccessClosure(new Object[]{picShowFragment,
                    Conversions.intObject(first), Conversions.intObject(second), joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Updates the page UI for a pager event: events 0 and 2 refresh counter and caption for
     * pageId, events 1 and 3 leave full screen, and other values do nothing. Nothing happens
     * before the fragment's view exists.
     */
    static final void updatePageInfo(PicShowFragment picShowFragment, int pageId, int pageEvent, JoinPoint joinPoint) {
        View rootView = picShowFragment.getView();
        if (rootView != null) {
            View bottomBar = rootView.findViewById(2131690845);
            View barWithoutDesc = rootView.findViewById(2131690853);
            switch (pageEvent) {
                case 0:
                case 2:
                    // With no adapter or no pages there is nothing to describe, so the bottom bar
                    // is hidden and the rest of the refresh is skipped.
                    if (picShowFragment.adapter == null || picShowFragment.adapter.isEmpty()) {
                        bottomBar.setVisibility(8);
                        break;
                    }
                    PicSetBean.PhotosBean photosBean = picShowFragment.photos.get(pageId);
                    String tips;
                    // A missing bean, title or note each fall back to an empty string, so the
                    // concatenation below never produces "null".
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
                    // The pager count includes extra pages, so one is taken off for a comments
                    // page and one for an ad page: 12 pages with both give a counter of "/10".
                    int maxCount = picShowFragment.adapter.getCount();
                    if (picShowFragment.hasComments()) {
                        maxCount--;
                    }
                    if (picShowFragment.hasAdItem() && picShowFragment.adItem != null) {
                        maxCount--;
                    }
                    String totalCount = "/" + maxCount;
                    String curCount = String.valueOf(pageId + 1);
                    // A non-empty title that does not already end in "。" gets one so the note
                    // reads as a new sentence: title "A" and note "B" give "A。B".
                    if (!TextUtils.isEmpty(tips) && !tips.endsWith("。")) {
                        tips = tips + "。";
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        tips = tips + desc;
                    }
                    TextView tvTitle = (TextView) barWithoutDesc.findViewById(2131690857);
                    // With one photo or fewer the counter block is hidden and the index texts are
                    // left as they were.
                    if (maxCount <= 1) {
                        barWithoutDesc.findViewById(2131690854).setVisibility(8);
                    } else {
                        TextView tvCount = (TextView) barWithoutDesc.findViewById(2131690855);
                        TextView tvIndex = (TextView) barWithoutDesc.findViewById(2131690856);
                        tvCount.setText(totalCount);
                        tvIndex.setText(curCount);
                    }
                    // Without an ad item only the count-only bar carries the caption and the other
                    // bar is hidden; with one, the caption moves into the description view of the
                    // other bar.
                    if (!picShowFragment.hasAdItem()) {
                        bottomBar.setVisibility(8);
                        tvTitle.setText(tips);
                    } else {
                        // INVISIBLE keeps the title's layout space, while the count-only bar uses
                        // GONE when not in full screen and collapses.
                        tvTitle.setVisibility(View.INVISIBLE);
                        barWithoutDesc.setVisibility(picShowFragment.isFullScreen ? View.VISIBLE : View.GONE);
                        ((TextView) bottomBar.findViewById(2131690851)).setText(picShowFragment.docId2);
                        ((TextView) bottomBar.findViewById(2131690849)).setText(totalCount);
                        ((TextView) bottomBar.findViewById(2131690850)).setText(curCount);
                        // The inner layout is kept in a field so code outside this method can
                        // reach the bar without looking it up again.
                        picShowFragment.bottomBar = (RelativeLayout) bottomBar.findViewById(2131690847);
                        final TextView descView = (TextView) bottomBar.findViewById(2131690852);
                        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
                        descView.setMaxLines(4);
                        descView.scrollTo(0, 0);
                        // Each refresh resets the description: scroll goes back to the top, the
                        // next tap scrolls down, and the height is fixed to four lines of the
                        // measured height.
                        picShowFragment.descriptionLineHeight = descView.getLineHeight();
                        picShowFragment.descriptionCollapsed = false;
                        descView.setText(tips);
                        descView.setHeight(picShowFragment.descriptionLineHeight * 4);
                        descView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v2, MotionEvent event) {
                                // Only the finger lift acts: a tap scrolls one line down, or one
                                // line up after a previous tap, and flips the flag, so successive
                                // taps alternate.
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (picShowFragment.descriptionCollapsed) {
                                        descView.scrollTo(0,
                                                descView.getScrollY() - picShowFragment.descriptionLineHeight);
                                    } else {
                                        descView.scrollTo(0,
                                                descView.getScrollY() + picShowFragment.descriptionLineHeight);
                                    }
                                    picShowFragment.descriptionCollapsed = !picShowFragment.descriptionCollapsed;
                                    // At the top, or when the text fits in four lines, the view
                                    // stays four lines tall; scrolled down on a longer text it
                                    // shrinks to three.
                                    if (descView.getScrollY() == 0 || descView.getLineCount() <= 4) {
                                        descView.setHeight(picShowFragment.descriptionLineHeight * 4);
                                    } else {
                                        descView.setHeight(picShowFragment.descriptionLineHeight * 3);
                                    }
                                }
                                // Returning false leaves the touch unconsumed, so the view's own
                                // ScrollingMovementMethod handling still runs.
                                return false;
                            }
                        });
                    }
                    // Tracks the last seen page so a page switch is reported once per change, and
                    // only in the ad layout.
                    if (picShowFragment.currentPosition != pageId) {
                        picShowFragment.currentPosition = pageId;
                        if (picShowFragment.hasAdItem()) {
                            GalaxyEvents.onPageSwitch();
                            break;
                        }
                    }
                    break;
                case 1:
                    // Leaving full screen shows the action bar if there is one, hides the bottom
                    // bar and flips isFullScreen, which makes it false; outside full screen the
                    // event is ignored.
                    if (picShowFragment.isFullScreen) {
                        ActionBar bar = picShowFragment.getActionBarCompat();
                        if (bar != null) {
                            bar.show();
                            picShowFragment.actionBarHidden = true;
                        }
                        bottomBar.setVisibility(8);
                        picShowFragment.isFullScreen = !picShowFragment.isFullScreen;
                        break;
                    }
                    break;
                // Event 3 takes the same steps as event 1.
                case 3:
                    if (picShowFragment.isFullScreen) {
                        ActionBar bar = picShowFragment.getActionBarCompat();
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

}
