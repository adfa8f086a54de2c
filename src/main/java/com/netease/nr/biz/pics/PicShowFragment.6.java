/*
 * Shows a photo set in a swipeable pager with a comment bar, ads, share feedback and image, gif
 * and background loading. Most logic sits in static methods ending in Body that take the fragment
 * as their first argument; the wrapper methods without that suffix build an AspectJ JoinPoint with
 * Factory.makeJP and pass a closure holding the arguments and join point to MethodTimeAspect's
 * around advice. Instance fields such as photos, adapter, viewPager, commentHelper, adKey and adId
 * are shared by these bodies. Loader results enter through onLoadFinishedBody, which applies the
 * photo set and can trigger a request for related sets. Image requests go out through ImageRequest
 * and hand their results to the callback objects built in the load bodies.
 */
package com.netease.nr.biz.pics;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.framework.log.Logger;
import com.netease.newsreader.newarch.ad.AdController;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.glide.GlideCacheUtils;
import com.netease.newsreader.newarch.glide.ImageRequest;
import com.netease.newsreader.newarch.utils.DataUtils;
import com.netease.newsreader.newarch.utils.ImageUrlUtils;
import com.netease.nr.base.adapter.PicPagerAdapter;
import com.netease.nr.base.common.ReadRecorder;
import com.netease.nr.base.common.ShareResultManager;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.base.fragment.FragmentAnimHelper;
import com.netease.nr.base.read.ReadStateHelper;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.collect.core.CollectManager;
import com.netease.nr.biz.comment.common.CommentFragmentFactory;
import com.netease.nr.biz.pc.score.ScoreManager;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.nr.biz.tie.comment.common.CommentCountUtils;
import com.netease.nr.biz.tie.comment.common.CommentStatusUtils;
import com.netease.nr.biz.tie.commentbean.CommentCountResultBean;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.collection.MapReader;
import com.netease.util.collection.MapUtils;
import com.netease.util.common.ArgumentUtil;
import com.netease.util.fragment.FragmentEvents;
import com.netease.util.fragment.FragmentIntents;
import com.netease.util.theme.ThemeSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifDrawable;
import uk.co.senab.photoview.d;

/**
 * 多图模式展示fragment
 */

public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SlideListener, AdController.AdUpdateListener, SimpleDialogListener,
        ShareResultManager.ShareResultListener, CollectManager.CollectCallback, HackyViewPager.OnInterceptListener,
        HackyViewPager.OnScrollEdgeListener, SnsSelectFragment.OnSnsSelectedListener, CommentBar.OnActionListener,
        FragmentEvents.Listener, d.d {
    /**
     * One static join-point descriptor per wrapped method; the wrappers below pass the matching
     * one to Factory.makeJP so the aspect can tell which method is running.
     */
    private static JoinPoint.StaticPart loadBackgroundImageJoinPoint;
    private static JoinPoint.StaticPart shareResultJoinPoint;
    private static JoinPoint.StaticPart adUpdateJoinPoint;
    private static JoinPoint.StaticPart picSetLoadedJoinPoint;
    private static JoinPoint.StaticPart showCommentCountJoinPoint;
    private static JoinPoint.StaticPart applyThemeJoinPoint;
    private static JoinPoint.StaticPart showDownloadedImageJoinPoint;
    private static JoinPoint.StaticPart updateGifStateJoinPoint;
    private static JoinPoint.StaticPart applyPhotoListJoinPoint;
    private static JoinPoint.StaticPart deliverCommentCountJoinPoint;
    private static JoinPoint.StaticPart openRelatedPicSetJoinPoint;
    private static JoinPoint.StaticPart setImageJoinPoint;
    private static JoinPoint.StaticPart loadPhotoJoinPoint;
    private static JoinPoint.StaticPart loadGifImageJoinPoint;
    private static JoinPoint.StaticPart deliverBackgroundImageJoinPoint;

    /**
     * 当前的页面类型
     */
    private String pageType;
    /**
     * Queried by position in onAdUpdateBody: when the current item's page type is 1, an ad update
     * moves the pager forward by one page.
     */
    private PicPagerAdapter adapter;
    private HackyViewPager viewPager;
    private CommentBar commentHelper;
    /**
     * Read in onLoadFinishedBody after applyPhotoSet runs; related sets are requested only while
     * it is true.
     */
    private boolean hasPics;
    //广告相关属性
    private AdItemBean adItem;
    /**
     * Ad updates apply only when this is non-empty and equals the controller's ad key, so an empty
     * key makes every ad update a no-op.
     */
    private String adKey;
    private String adId;
    /**
     * Passed with Integer.MAX_VALUE to ImageUrlUtils.resize to build the reduced URL for uncached
     * gif snapshots.
     */
    private int maxHeight;
    /**
     * loadPhotoBody hands 2 × displaySize and displaySize to PhotoLoadCallback, so a value of 540
     * yields 1080 and 540.
     */
    private int displaySize;
    private int adapterPosition;
    private Object extraObject;
    private boolean actionBarHidden;
    private long photoSetId;
    /**
     * 当前的图集
     */
    private final List<PicSetBean.PhotosBean> photos = new ArrayList<>();
    /**
     * Holds the page list used by the fragment alongside photos.
     */
    private final List<PicShowBean> picShows = new ArrayList<>();
    private int initialIndex;
    private int currentPage;
    private String pageTitle;
    private String channel;
    private String setId;
    private String docId2;
    /**
     * Set from the comment count result in showCommentCountBody; a value of 0 selects a different
     * hint string for the comment bar.
     */
    private int commentCount;
    /**
     * String form of the photo count, e.g. "3" after three maps have been applied.
     */
    private String imgSum;
    private String boardId;
    private String channelId;
    private String readDocId;

    /**
     * A null view does nothing and an empty path clears the image. A gif path gets a GifDrawable,
     * faded in over 200 when animate is set and set directly otherwise. Any other path is decoded
     * into a BitmapDrawable and faded in over 200. Exceptions are printed and do not propagate.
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
                if (animate) {
                    fragment.setImageAnimated(view, new GifDrawable(path), 200);
                    return;
                }
                view.setImageDrawable(new GifDrawable(path));
                return;
            }
            // A null bitmap here only produces a warning; the drawable is still built again and
            // set on the next line.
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

    /**
     * Timing wrapper around the gif state update: booleans are boxed with
     * Conversions.booleanObject for the join point, and any Throwable raised through the advice is
     * passed to rethrow$ and thrown.
     */
    static void updateGifState(PicShowFragment fragment, ImageView view, boolean success, String state) {
        try {
            JoinPoint point = Factory.makeJP(updateGifStateJoinPoint, null, null,
                    new Object[]{fragment, view, Conversions.booleanObject(success), state});
            MethodTimeAspect.aspectOf().aroundExecution(new UpdateGifStateClosure(
                    new Object[]{fragment, view, Conversions.booleanObject(success), state, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Acts only on an image view with one specific id, and resolves its loading view, progress bar
     * and fail view as siblings under its parent. The loading view is hidden first. Everything
     * after that depends on the progress bar existing, so without it only the loading view
     * changes.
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
                    // For "gif_full", success finishes and hides the bar and failure shows the
                    // bar's failed state; the image view itself is left unchanged.
                    if ("gif_full".equals(state)) {
                        if (success) {
                            bar.finishLoading();
                            bar.setVisibility(View.GONE);
                            return;
                        }
                        bar.showFailed();
                        return;
                    }
                    // Any state other than "gif_full", including "gif_snapshot" and
                    // "gif_unrelated", is handled here: failure swaps the image for the fail view.
                    if (!success) {
                        View failView = parent.findViewById(2131690573);
                        if (failView != null) {
                            failView.setVisibility(View.VISIBLE);
                        }
                        view.setVisibility(View.GONE);
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    // Only a successfully shown snapshot starts the progress bar, which later
                    // completes through the "gif_full" branch above.
                    if ("gif_snapshot".equals(state)) {
                        bar.setVisibility(View.VISIBLE);
                        bar.startLoading();
                    }
                }
            }
        }
    }

    /**
     * Responds only to a non-null controller whose ad key matches adKey. onAdPage starts true and
     * turns false when there is no pager or the current page type is not 1. The ad item is fetched
     * by adId, and if present the adapter is refreshed.
     */
    static final void onAdUpdateBody(PicShowFragment fragment, AdController controller, JoinPoint point) {
        boolean onAdPage = true;
        int currentItem = 0;
        Logger.info("PicShowFragment", "picShow onAdUpdate");
        if (controller != null && !TextUtils.isEmpty(fragment.adKey) && fragment.adKey.equals(controller.getAdKey())) {
            if (fragment.viewPager != null) {
                // The current item is captured before notifyDataSetChanged, so the later advance
                // is relative to the page shown when the update arrived: from item 4 on a type-1
                // page the pager moves to item 5.
                currentItem = fragment.viewPager.getCurrentItem();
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
                        fragment.viewPager.setCurrentItem(currentItem + 1);
                    }
                }
            }
        }
    }

    /**
     * Shows a fixed toast only for a non-empty result while the fragment is attached; the manager
     * and platform arguments are not read.
     */
    static final void onShareResultBody(PicShowFragment fragment, ShareResultManager manager, String result,
            String platform, JoinPoint point) {
        if (!TextUtils.isEmpty(result) && fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), 2131231310);
        }
    }

    /**
     * Timing wrapper for reporting a finished or failed original-image download to a PhotoHolder;
     * attachImage is boxed for the join point.
     */
    static void showDownloadedImage(PicShowFragment fragment, PhotoHolder holder, File file, boolean attachImage) {
        try {
            JoinPoint point = Factory.makeJP(showDownloadedImageJoinPoint, null, null,
                    new Object[]{fragment, holder, file, Conversions.booleanObject(attachImage)});
            MethodTimeAspect.aspectOf().aroundExecution(new ShowDownloadedImageClosure(
                    new Object[]{fragment, holder, file, Conversions.booleanObject(attachImage), point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A null holder is ignored. The progress view is always hidden. A null file shows the fail
     * view, and a file shows the downloaded view; in both cases largeImageView is made visible
     * when present.
     */
    static final void showDownloadedImageBody(PicShowFragment fragment, PhotoHolder holder, File file,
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
            // localPath is set to an empty string when there is no file and to the file's absolute
            // path otherwise, so a failed download leaves an empty path.
            holder.localPath = path;
            if (attachImage) {
                holder.largeImageView.setImagePath(path);
                // addView rejects a child that already has a parent, so clearing the container
                // first lets largeImageView be attached again even when it is already inside it.
                holder.imageContainer.removeAllViews();
                holder.imageContainer.addView(holder.largeImageView);
            }
        }
    }

    /**
     * Runs in order: records the read for channel, set id and docId2, starts a ScoreTask with
     * "score_news_read_key", passes the loaded bean to PicSetHelper with the flag true, then marks
     * readDocId as read.
     */
    static final void onPicSetLoadedBody(PicShowFragment fragment, PicSetBean bean, JoinPoint point) {
        ReadRecorder.record(fragment.channel, fragment.setId, fragment.docId2);
        new ScoreManager.ScoreTask(fragment.getActivity(), "score_news_read_key").execute();
        PicSetHelper.handlePicSetLoaded(fragment.getActivity(), fragment.channel, fragment.setId, bean, true,
                fragment.channelId);
        ReadStateHelper.markRead(fragment.readDocId);
    }

    /**
     * Timing wrapper that delivers a comment count result; a null bean is passed through and
     * ignored by the count handling.
     */
    static void deliverCommentCount(PicShowFragment fragment, CommentCountResultBean bean) {
        try {
            JoinPoint point = Factory.makeJP(deliverCommentCountJoinPoint, null, null, fragment, bean);
            MethodTimeAspect.aspectOf().aroundExecution(new DeliverCommentCountClosure(
                    new Object[]{fragment, bean, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A null bean changes nothing. A closed status returns early only when commentHelper exists.
     * Otherwise the count is stored, shown on the bar, and used to pick the hint. Direct
     * publishing is enabled unless needCheck equals "1", so null or "0" both allow it. The options
     * menu is invalidated last so it is rebuilt with the new state.
     */
    static final void showCommentCountBody(PicShowFragment fragment, CommentCountResultBean bean, JoinPoint point) {
        if (bean != null) {
            if (CommentStatusUtils.isClosed(bean.getCode()) && fragment.commentHelper != null) {
                fragment.commentHelper.showClosedState();
                return;
            }
            fragment.commentCount = CommentCountUtils.getCount(bean);
            if (fragment.commentHelper != null) {
                fragment.commentHelper.setCommentCount(String.valueOf(fragment.commentCount));
                if (fragment.getActivity() != null) {
                    CommentBar bar = fragment.commentHelper;
                    String hint;
                    // A count of 0 selects one hint string; any other count, e.g. 12, selects the
                    // other.
                    if (fragment.commentCount == 0) {
                        hint = fragment.getActivity().getString(2131231650);
                    } else {
                        hint = fragment.getActivity().getString(2131231649);
                    }
                    bar.setHint(hint);
                }
                String needCheck = bean.getNeedCheck();
                fragment.commentHelper.setPublishDirectly(!TextUtils.equals("1", needCheck));
            }
            if (fragment.getActivity() != null) {
                fragment.getActivity().supportInvalidateOptionsMenu();
            }
        }
    }

    /**
     * Applies the base theme first, then the comment bar's theme, then text colours on seven text
     * views found in the given view, and finally the action bar background when an action bar
     * exists.
     */
    static final void applyThemeBody(PicShowFragment fragment, ThemeSettings theme, View view, JoinPoint point) {
        fragment.super$applyTheme(theme, view);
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
     * Expects data to be a Map whose first value is a Pair. A null pair or a null first element
     * shows the empty view. Otherwise the pair is applied to the photo set, and the second element
     * is treated as a List: when it is null or empty and hasPics is true, related sets are
     * requested. The bars are then toggled.
     */
    static final void onLoadFinishedBody(PicShowFragment fragment, Object data, JoinPoint point) {
        fragment.super$onLoadFinished(data);
        Pair pair = (Pair) MapUtils.firstValue((Map) data);
        if (pair != null && pair.first != null) {
            fragment.applyPhotoSet(pair, true);
            if (fragment.hasPics && (pair.second == null || ((List) pair.second).isEmpty())) {
                fragment.requestRelatedSets();
            }
            fragment.toggleBar();
            return;
        }
        fragment.showEmptyView();
    }

    /**
     * Timing wrapper that hands a background image URL, target view and container group to the
     * aspect.
     */
    static void deliverBackgroundImage(PicShowFragment fragment, String url, ImageView view, ViewGroup group) {
        try {
            JoinPoint point = Factory.makeJP(deliverBackgroundImageJoinPoint, null, null,
                    new Object[]{fragment, url, view, group});
            MethodTimeAspect.aspectOf().aroundExecution(new DeliverBackgroundImageClosure(
                    new Object[]{fragment, url, view, group, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A null view does nothing and an empty URL clears the image. Otherwise the request skips the
     * memory cache, and BackgroundImageCallback receives the view, the group and the request
     * itself.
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
     * Timing wrapper for gif loading; noCache is boxed with Conversions.booleanObject so it can
     * travel in the join point's argument array.
     */
    static void loadGifImage(PicShowFragment fragment, String url, ImageView view, boolean noCache,
            View progressView, String state) {
        try {
            JoinPoint point = Factory.makeJP(loadGifImageJoinPoint, null, null,
                    new Object[]{fragment, url, view, Conversions.booleanObject(noCache), progressView, state});
            MethodTimeAspect.aspectOf().aroundExecution(new LoadGifImageClosure(
                    new Object[]{fragment, url, view, Conversions.booleanObject(noCache), progressView, state, point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs only for the "gif_snapshot" or "gif_full" states and only once per view because of the
     * tag. For a snapshot of an uncached URL ending in ".gif", the original URL is stored at tag
     * -1 and a resized URL is loaded. Any other snapshot is relabelled "gif_unrelated" and loaded
     * as is. "gif_full" always loads the original URL.
     */
    static final void loadGifImageBody(PicShowFragment fragment, String url, ImageView view, boolean noCache,
            View progressView, String state, JoinPoint point) {
        // tag -2 marks a view whose gif load has already started
        if (view != null && ("gif_snapshot".equals(state) || "gif_full".equals(state)) && view.getTag(-2) == null) {
            if (TextUtils.isEmpty(url)) {
                view.setImageDrawable(null);
                return;
            }
            // The tag is set before any URL work, so a later call for the same view skips loading
            // even if this one returns early below.
            view.setTag(-2, "");
            String loadUrl;
            if ("gif_snapshot".equals(state)) {
                if (url.endsWith(".gif") && !GlideCacheUtils.isCached(url)) {
                    view.setTag(-1, url);
                    loadUrl = ImageUrlUtils.resize(url, fragment.maxHeight, Integer.MAX_VALUE);
                } else {
                    // A cached or non-gif snapshot URL is loaded directly, e.g. "a.jpg" keeps its
                    // URL and GifImageCallback sees state "gif_unrelated".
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
            ImageRequest request = new ImageRequest(fragment.getRequestManager(), loadUrl);
            if (noCache) {
                request.skipMemoryCache();
            }
            // The callback receives both the URL actually requested and the original URL, along
            // with the state, the progress view and the noCache flag.
            request.load(new GifImageCallback(fragment, view, state, loadUrl, url, request, progressView, noCache));
        }
    }

    /**
     * Timing wrapper for photo loading; animate and noCache are both boxed for the join point.
     */
    static void loadPhoto(PicShowFragment fragment, String url, PhotoHolder holder, boolean animate,
            boolean noCache) {
        try {
            JoinPoint point = Factory.makeJP(loadPhotoJoinPoint, null, null,
                    new Object[]{fragment, url, holder, Conversions.booleanObject(animate),
                            Conversions.booleanObject(noCache)});
            MethodTimeAspect.aspectOf().aroundExecution(new LoadPhotoClosure(new Object[]{fragment, url, holder,
                    Conversions.booleanObject(animate), Conversions.booleanObject(noCache), point})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Skips a null holder, a holder that reports itself loaded, and an empty URL.
     * PhotoLoadCallback gets a width of twice displaySize and a height of displaySize, e.g. 2160
     * and 1080 for 1080.
     */
    static final void loadPhotoBody(PicShowFragment fragment, String url, PhotoHolder holder, boolean animate,
            boolean noCache, JoinPoint point) {
        if (holder != null && !holder.isLoaded() && !TextUtils.isEmpty(url)) {
            int width = fragment.displaySize;
            int height = fragment.displaySize;
            ImageRequest request = new ImageRequest(fragment.getRequestManager(), url);
            if (noCache) {
                request.skipMemoryCache();
            }
            request.load(new PhotoLoadCallback(fragment, request, holder, animate, width * 2, height));
        }
    }

    /**
     * Timing wrapper for opening another photo set from this one.
     */
    static void openRelatedPicSet(PicShowFragment fragment, String channel, String setId, String docId,
            String cover) {
        try {
            JoinPoint point = Factory.makeJP(openRelatedPicSetJoinPoint, null, null,
                    new Object[]{fragment, channel, setId, docId, cover});
            MethodTimeAspect.aspectOf().aroundExecution(new OpenRelatedPicSetClosure(
                    new Object[]{fragment, channel, setId, docId, cover, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Requires a non-empty setId, a non-empty channel and an attached activity. The new screen
     * hosts another PicShowFragment with "have_relative" set to false; docId is not placed in the
     * bundle.
     */
    static final void openRelatedPicSetBody(PicShowFragment fragment, String channel, String setId, String docId,
            String cover, JoinPoint point) {
        if (!TextUtils.isEmpty(setId) && !TextUtils.isEmpty(channel) && fragment.getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("channel", channel);
            bundle.putString("setid", setId);
            bundle.putString("clientcover", cover);
            bundle.putBoolean("have_relative", false);
            fragment.startActivity(FragmentIntents.create(fragment.getActivity(), PicShowFragment.class.getName(),
                    "PicShowFragment", bundle, 2131427490));
        }
    }

    /**
     * Needs a non-empty boardId and docId. A page of type "type_photo_set" delegates to
     * openPhotoSetComment. Otherwise the comment fragment is created once under the "pics_comment"
     * tag, then attached while this fragment is hidden in one back-stack transaction. Pressing
     * back reverses it: the comment fragment is detached and this fragment is shown again.
     */
    static final void openCommentBody(PicShowFragment fragment, String boardId, String docId, String docTitle,
            JoinPoint point) {
        if (!TextUtils.isEmpty(boardId) && !TextUtils.isEmpty(docId)) {
            if ("type_photo_set".equals(fragment.pageType)) {
                fragment.openPhotoSetComment();
                return;
            }
            FragmentManager fragmentManager = fragment.getFragmentManager();
            // The fragment is only added and detached the first time; later calls reuse it through
            // the same tag.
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
                // Executing pending transactions makes the newly added fragment visible to the
                // findFragmentByTag call that follows.
                fragmentManager.executePendingTransactions();
            }
            Fragment commentFragment = fragmentManager.findFragmentByTag("pics_comment");
            if (commentFragment != null) {
                if (fragment.getSupportActionBar() != null) {
                    fragment.getSupportActionBar().show();
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                FragmentAnimHelper.applyEnterAnimation(transaction);
                transaction.attach(commentFragment);
                FragmentAnimHelper.applyExitAnimation(transaction);
                transaction.hide(fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                // Runs only after the show transaction has been executed.
                fragment.onCommentFragmentShown();
            }
        }
    }

    /**
     * Messages that fail DataUtils.isValid produce no toast.
     */
    static final void showToastBody(PicShowFragment fragment, String message, JoinPoint point) {
        if (DataUtils.isValid(message)) {
            ToastUtils.show(fragment.getContext(), message);
        }
    }

    /**
     * Timing wrapper that applies a raw list of photo maps to the fragment.
     */
    static void applyPhotoList(PicShowFragment fragment, List list) {
        try {
            JoinPoint point = Factory.makeJP(applyPhotoListJoinPoint, null, null, fragment, list);
            MethodTimeAspect.aspectOf().aroundExecution(new ApplyPhotoListClosure(
                    new Object[]{fragment, list, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Replaces photos with one PhotosBean per map, reading "src" as the image URL and "alt" as the
     * note. imgSum follows the new size, so three maps give "3" and an empty list gives "0".
     */
    static final void applyPhotoListBody(PicShowFragment fragment, List list, JoinPoint point) {
        fragment.photos.clear();
        for (Map map : (List<Map>) list) {
            PicSetBean.PhotosBean photosBean = new PicSetBean.PhotosBean();
            photosBean.setImgurl(MapReader.getString(map, "src"));
            photosBean.setNote(MapReader.getString(map, "alt"));
            fragment.photos.add(photosBean);
        }
        fragment.imgSum = String.valueOf(fragment.photos.size());
    }

    /**
     * Does nothing before the fragment's view exists or when the play button is not in it.
     */
    static final void setPlayButtonVisibleBody(PicShowFragment fragment, boolean visible, JoinPoint point) {
        if (fragment.getView() != null) {
            ImageView playBtn = (ImageView) fragment.getView().findViewById(2131690846);
            if (playBtn != null) {
                playBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The selected items are ignored; the no-argument onItemsSelected is called.
     */
    static final void onItemsSelectedBody(PicShowFragment fragment, String[] items, JoinPoint point) {
        fragment.onItemsSelected();
    }

    /**
     * Instance wrapper that passes this as both the this and target of the join point, unlike the
     * static wrappers, which pass null for both.
     */
    private void onPicSetLoaded(PicSetBean bean) {
        try {
            JoinPoint point = Factory.makeJP(picSetLoadedJoinPoint, this, this, bean);
            MethodTimeAspect.aspectOf().aroundExecution(new PicSetLoadedClosure(new Object[]{this, bean, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Instance wrapper for showing a comment count result, built the same way as onPicSetLoaded.
     */
    private void showCommentCount(CommentCountResultBean bean) {
        try {
            JoinPoint point = Factory.makeJP(showCommentCountJoinPoint, this, this, bean);
            MethodTimeAspect.aspectOf().aroundExecution(new ShowCommentCountClosure(new Object[]{this, bean, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Instance wrapper for loading a background image; the URL, view and group go into the join
     * point's argument array.
     */
    private void loadBackgroundImage(String url, ImageView view, ViewGroup group) {
        try {
            JoinPoint point = Factory.makeJP(loadBackgroundImageJoinPoint, this, this, new Object[]{url, view, group});
            MethodTimeAspect.aspectOf().aroundExecution(new LoadBackgroundImageClosure(
                    new Object[]{this, url, view, group, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
