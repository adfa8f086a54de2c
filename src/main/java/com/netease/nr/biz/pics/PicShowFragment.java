package com.netease.nr.biz.pics;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.ResponseListener;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.newsreader.newarch.ad.AdController;
import com.netease.newsreader.newarch.ad.AdManager;
import com.netease.newsreader.newarch.base.dialog.progress.NRProgressDialog;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.glide.GlideCacheUtils;
import com.netease.newsreader.newarch.request.CommonRequest;
import com.netease.newsreader.newarch.utils.ImageUrlUtils;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.adapter.PicPagerAdapter;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.base.fragment.ListDialogFragment;
import com.netease.nr.base.request.RequestUrlFactory;
import com.netease.nr.base.task.ShareResultManager;
import com.netease.nr.base.util.HashUtils;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.collect.mvp.CollectContract;
import com.netease.nr.biz.collect.mvp.CollectPresenterImpl;
import com.netease.nr.biz.fb.ReportFragment;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.nr.biz.pics.bean.ImageSizeSpec;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.publish.SnsPublishFragment;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentArgs;
import com.netease.util.fragment.FragmentCallbacks;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.sysinfo.SystemUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.d;

public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SlideListener, AdController.AdUpdateListener, SimpleDialogListener,
        ShareResultManager.Callback, CollectContract.CollectView, HackyViewPager.PageSlideListener,
        HackyViewPager.TouchListener, SnsSelectFragment.OnSnsSelectListener, CommentBar.Callback,
        FragmentCallbacks.Listener, d.d {
    // Static join point parts for the woven aspects, filled in by initJoinPoints()
    private static JoinPoint.StaticPart joinPointPart0;
    private static JoinPoint.StaticPart joinPointPart1;
    private static JoinPoint.StaticPart joinPointPart2;
    private static JoinPoint.StaticPart joinPointPart3;
    private static JoinPoint.StaticPart joinPointPart4;
    private static JoinPoint.StaticPart joinPointPart5;
    private static JoinPoint.StaticPart joinPointPart6;
    private static JoinPoint.StaticPart joinPointPart7;
    private static JoinPoint.StaticPart joinPointPart8;
    private static JoinPoint.StaticPart joinPointPart9;
    private static JoinPoint.StaticPart joinPointPart10;
    private static JoinPoint.StaticPart joinPointPart11;
    private static JoinPoint.StaticPart joinPointPart12;
    private static JoinPoint.StaticPart joinPointPart13;
    private static JoinPoint.StaticPart joinPointPart14;
    private static JoinPoint.StaticPart joinPointPart15;
    private static JoinPoint.StaticPart joinPointPart16;
    private static JoinPoint.StaticPart joinPointPart17;
    private static JoinPoint.StaticPart joinPointPart18;
    private static JoinPoint.StaticPart joinPointPart19;
    private static JoinPoint.StaticPart joinPointPart20;
    private static JoinPoint.StaticPart joinPointPart21;
    private static JoinPoint.StaticPart joinPointPart22;
    private static JoinPoint.StaticPart joinPointPart23;
    private static JoinPoint.StaticPart joinPointPart24;
    private static JoinPoint.StaticPart joinPointPart25;
    private static JoinPoint.StaticPart joinPointPart26;
    private static JoinPoint.StaticPart joinPointPart27;
    private static JoinPoint.StaticPart joinPointPart28;
    private static JoinPoint.StaticPart joinPointPart29;
    private static JoinPoint.StaticPart joinPointPart30;
    private static JoinPoint.StaticPart joinPointPart31;
    private static JoinPoint.StaticPart joinPointPart32;
    private static JoinPoint.StaticPart joinPointPart33;
    private static JoinPoint.StaticPart joinPointPart34;
    private static JoinPoint.StaticPart joinPointPart35;
    private static JoinPoint.StaticPart joinPointPart36;
    private static JoinPoint.StaticPart joinPointPart37;
    private static JoinPoint.StaticPart joinPointPart38;
    private static JoinPoint.StaticPart joinPointPart39;
    private static JoinPoint.StaticPart joinPointPart40;
    private static JoinPoint.StaticPart joinPointPart41;
    private static JoinPoint.StaticPart joinPointPart42;
    private static JoinPoint.StaticPart joinPointPart43;
    private static JoinPoint.StaticPart joinPointPart44;
    private static JoinPoint.StaticPart joinPointPart45;
    private static JoinPoint.StaticPart joinPointPart46;
    private static JoinPoint.StaticPart joinPointPart47;
    private static JoinPoint.StaticPart joinPointPart48;
    private static JoinPoint.StaticPart joinPointPart49;
    private static JoinPoint.StaticPart joinPointPart50;
    private static JoinPoint.StaticPart joinPointPart51;
    private static JoinPoint.StaticPart joinPointPart52;
    private static JoinPoint.StaticPart joinPointPart53;
    private static JoinPoint.StaticPart joinPointPart54;
    private static JoinPoint.StaticPart joinPointPart55;
    private static JoinPoint.StaticPart joinPointPart56;
    private static JoinPoint.StaticPart joinPointPart57;
    private static JoinPoint.StaticPart joinPointPart58;
    private static JoinPoint.StaticPart joinPointPart59;
    private static JoinPoint.StaticPart joinPointPart60;
    private static JoinPoint.StaticPart joinPointPart61;
    private static JoinPoint.StaticPart joinPointPart62;
    private static JoinPoint.StaticPart joinPointPart63;
    private static JoinPoint.StaticPart joinPointPart64;
    private static JoinPoint.StaticPart joinPointPart65;
    private static JoinPoint.StaticPart joinPointPart66;
    private static JoinPoint.StaticPart joinPointPart67;
    private static JoinPoint.StaticPart joinPointPart68;
    private static JoinPoint.StaticPart joinPointPart69;
    private static JoinPoint.StaticPart joinPointPart70;
    private static JoinPoint.StaticPart joinPointPart71;
    private static JoinPoint.StaticPart joinPointPart72;
    private static JoinPoint.StaticPart joinPointPart73;
    private static JoinPoint.StaticPart joinPointPart74;
    private static JoinPoint.StaticPart joinPointPart75;
    private static JoinPoint.StaticPart picMenuActionPart;
    private static JoinPoint.StaticPart collectActionPart;
    private static JoinPoint.StaticPart joinPointPart76;
    private static JoinPoint.StaticPart joinPointPart77;
    private static JoinPoint.StaticPart joinPointPart78;
    private static JoinPoint.StaticPart joinPointPart79;
    private static JoinPoint.StaticPart joinPointPart80;
    private static JoinPoint.StaticPart joinPointPart81;
    private static JoinPoint.StaticPart joinPointPart82;
    private static JoinPoint.StaticPart joinPointPart83;
    private static JoinPoint.StaticPart joinPointPart84;
    private static JoinPoint.StaticPart joinPointPart85;
    private static JoinPoint.StaticPart joinPointPart86;
    private static JoinPoint.StaticPart joinPointPart87;
    private static JoinPoint.StaticPart joinPointPart88;
    private static JoinPoint.StaticPart joinPointPart89;
    private static JoinPoint.StaticPart joinPointPart90;
    private static JoinPoint.StaticPart joinPointPart91;
    private static JoinPoint.StaticPart joinPointPart92;
    private static JoinPoint.StaticPart joinPointPart93;
    private static JoinPoint.StaticPart joinPointPart94;
    private static JoinPoint.StaticPart joinPointPart95;
    private static JoinPoint.StaticPart joinPointPart96;
    private static JoinPoint.StaticPart joinPointPart97;
    private static JoinPoint.StaticPart joinPointPart98;
    private static JoinPoint.StaticPart joinPointPart99;
    private static JoinPoint.StaticPart joinPointPart100;
    private static JoinPoint.StaticPart joinPointPart101;
    private static JoinPoint.StaticPart joinPointPart102;
    private static JoinPoint.StaticPart joinPointPart103;
    private static JoinPoint.StaticPart joinPointPart104;
    private static JoinPoint.StaticPart joinPointPart105;
    private static JoinPoint.StaticPart joinPointPart106;
    private static JoinPoint.StaticPart joinPointPart107;
    private static JoinPoint.StaticPart joinPointPart108;
    private static JoinPoint.StaticPart joinPointPart109;
    private static JoinPoint.StaticPart joinPointPart110;
    private static JoinPoint.StaticPart joinPointPart111;
    private static JoinPoint.StaticPart joinPointPart112;
    private static JoinPoint.StaticPart joinPointPart113;
    private static JoinPoint.StaticPart joinPointPart114;
    private static JoinPoint.StaticPart joinPointPart115;
    private static JoinPoint.StaticPart joinPointPart116;
    private static JoinPoint.StaticPart intAccessorPart;
    private static JoinPoint.StaticPart joinPointPart117;
    private static JoinPoint.StaticPart stringAccessorPart;
    private static JoinPoint.StaticPart joinPointPart118;
    private static JoinPoint.StaticPart secondStringAccessorPart;
    private static JoinPoint.StaticPart joinPointPart119;
    private static JoinPoint.StaticPart joinPointPart120;
    private static JoinPoint.StaticPart joinPointPart121;
    private static JoinPoint.StaticPart joinPointPart122;
    private static JoinPoint.StaticPart joinPointPart123;
    private static JoinPoint.StaticPart joinPointPart124;
    private static JoinPoint.StaticPart joinPointPart125;
    private static JoinPoint.StaticPart joinPointPart126;
    private static JoinPoint.StaticPart joinPointPart127;
    private static JoinPoint.StaticPart joinPointPart128;
    private static JoinPoint.StaticPart joinPointPart129;
    private static JoinPoint.StaticPart joinPointPart130;
    private static JoinPoint.StaticPart joinPointPart131;
    private static JoinPoint.StaticPart joinPointPart132;
    private static JoinPoint.StaticPart joinPointPart133;
    private static JoinPoint.StaticPart joinPointPart134;
    private static JoinPoint.StaticPart joinPointPart135;
    private static JoinPoint.StaticPart joinPointPart136;
    private static JoinPoint.StaticPart joinPointPart137;
    private static JoinPoint.StaticPart joinPointPart138;
    private static JoinPoint.StaticPart joinPointPart139;
    private static JoinPoint.StaticPart joinPointPart140;
    private static JoinPoint.StaticPart joinPointPart141;
    private static JoinPoint.StaticPart joinPointPart142;
    private static JoinPoint.StaticPart joinPointPart143;
    private static JoinPoint.StaticPart joinPointPart144;
    private String special;
    private PicPagerAdapter adapter;
    private HackyViewPager viewPager;
    private LayoutInflater inflater;
    private CommentBar commentHelper;
    private boolean dataLoaded;
    private List<Map<String, Object>> dataList;
    private int lastPosition;
    private boolean hasPics;
    private AdItemBean adItem;
    private String adId;
    private String adKey;
    private int maxHeight;
    private int currentPage;
    private ShareResultManager imageDownloadTask;
    private int scrollState;
    private RelativeLayout bottomBar;
    private int paddingTop;
    private int lastPosition2;
    private Object extraObject;
    private int photoCount;
    private boolean actionBarHidden;
    private long startTime;
    private String tag;
    private int currentIndex;
    private int clickPosition;
    private final long photoSetId;
    private boolean collecting;
    private CollectContract.CollectPresenter collectAction;
    private PhotoView currentPhotoView;
    private final List<PicSetBean.PhotosBean> photos;
    private final List<PicShowBean> picShows;
    private PicSetBean picSet;
    private final int initialIndex;
    private final int defaultMargin;
    private int imgSum;
    private int comment;
    private boolean descriptionCollapsed;
    private int descriptionLineHeight;
    private String picSetId;
    private String channelId;
    private String setId;
    private String coverUrl;
    private String picSetTitle;
    private int currentIndex2;
    private String pageTitle;
    private String boardId;
    private String docId;
    private String sourceUrl;
    private String board;

    static {
        // The static parts must be filled before any Factory.makeJP call, or the join points are
        // built from null parts.
        initJoinPoints();
    }

    public PicShowFragment() {
        photoSetId = 2000L;
        photos = new ArrayList<>();
        picShows = new ArrayList<>();
        initialIndex = 16;
        defaultMargin = 17;
        descriptionCollapsed = false;
        descriptionLineHeight = 0;
        // -1 is below every valid pager index, so it never equals a real page until one is set.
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
        // The click position also starts at -1, so it matches no page until a click sets it.
        clickPosition = -1;
        collecting = false;
    }

    /**
     * This accessor makes its join point with null this and target and passes the fragment as the
     * argument. Any Throwable from the advice goes to rethrow$, and the result is thrown.
     */
    static int getIntViaAspect(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(intAccessorPart, null, null, fragment);
            // The advice returns an Object, and Conversions.intValue unboxes it to the int result.
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new IntAccessorClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The menu action runs inside the aspect's around advice. The closure carries this and the
     * join point.
     */
    private void performPicMenuAction() {
        try {
            JoinPoint point = Factory.makeJP(picMenuActionPart, this, this);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new PicMenuActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This shows a two-item list dialog built from two string resources. PicShowFragment$13
     * handles the chosen item.
     */
    static final void showPicMenuDialog(PicShowFragment fragment, JoinPoint point) {
        List list = Arrays.asList(new String[]{fragment.getResources().getString(2131231312),
                fragment.getResources().getString(2131231309)});
        new ListDialogFragment.Builder().setItems(list).setListener(new PicShowFragment$13(fragment)).build()
                .show(fragment.getActivity());
    }

    static String getStringViaAspect(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(stringAccessorPart, null, null, fragment);
            // The advice result is cast to String, so the wrapped accessor must return a String or
            // null.
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new StringAccessorClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void shareGifToWeixin(PicShowFragment fragment, JoinPoint point) {
        FragmentActivity activity = (FragmentActivity) (Object) fragment.getActivity();
        // Without an activity there is nowhere to show toasts or the dialog, so the method does
        // nothing.
        if (activity != null) {
            // Both platforms must be enabled. If either is disabled, a toast is shown and nothing
            // else happens.
            if (!SnsAccountUtil.isPlatformEnabled("weixin") || !SnsAccountUtil.isPlatformEnabled("weixin_timeline")) {
                ToastUtils.showText(activity, "\u8be5\u529f\u80fd\u6682\u4e0d\u53ef\u7528");
                return;
            }
            // The app behind the checked package must be installed before anything is published.
            if (!SystemUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showMessage(activity, 2131231568);
                return;
            }
            int currentItem = fragment.viewPager.getCurrentItem();
            // If the current item is out of range, both the publish dialog and the share event are
            // skipped.
            if (currentItem >= 0 && currentItem < fragment.photos.size()) {
                String imgurl = fragment.photos.get(currentItem).getImgurl();
                Bundle bundle = new Bundle();
                bundle.putString("type", "weixin");
                bundle.putString("share_pic", imgurl);
                ((NRProgressDialog.Builder) (Object) SnsPublishFragment.newBuilder().setArguments(bundle))
                        .show((android.support.v4.app.FragmentActivity) (Object) activity);
                String galaxyId;
                // The share id is picSetId when channelId and setId are both set. Otherwise it
                // comes from the image url. A 50-character url gives its last 37 characters, and a
                // 20-character url is used whole.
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
                // An empty id sends no share event, but the publish dialog has already been shown.
                if (!TextUtils.isEmpty(galaxyId)) {
                    GalaxyEvents.onShare("gif", galaxyId, "weixin");
                    return;
                }
            }
        }
    }

    static String getSecondStringViaAspect(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(secondStringAccessorPart, null, null, fragment);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundNr(new SecondStringAccessorClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void showBars(PicShowFragment fragment, JoinPoint point) {
        ActionBar bar = fragment.getSupportActionBar();
        if (bar != null) {
            bar.show();
        }
        fragment.actionBarHidden = true;
        View view = fragment.getView();
        if (view != null) {
            // Both ids must be in the layout, because the results are used without a null check.
            View detailView = view.findViewById(2131690845);
            View simpleView = view.findViewById(2131690853);
            // 0 is View.VISIBLE and 8 is View.GONE. The detail view is made visible before its
            // animation starts, and the simple view is hidden after its animation starts.
            detailView.setVisibility(0);
            detailView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968588));
            simpleView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968589));
            simpleView.setVisibility(8);
            // The comment bar's shown state follows the detail view.
            fragment.commentHelper.setShown(true);
        }
    }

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
            // The detail view's hide animation only runs if the view is not already GONE, so
            // hiding twice does not replay it.
            if (detailView.getVisibility() != 8) {
                detailView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968589));
                detailView.setVisibility(8);
            }
            simpleView.setVisibility(0);
            simpleView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), 2130968588));
            // The comment bar is hidden together with the detail view.
            fragment.commentHelper.setShown(false);
        }
    }

    static final void loadPicSet(PicShowFragment fragment, JoinPoint point) {
        // The pic set request is built from channelId and setId. Its response goes to
        // PicShowFragment$14.
        BaseRequest request = PicRequestFactory.createPicSetRequest(fragment.channelId, fragment.setId);
        request.setResponseListener((ResponseListener) new PicShowFragment$14(fragment));
        fragment.sendRequest(request);
    }

    static final void clearAd(PicShowFragment fragment, JoinPoint point) {
        // Both adId and adKey must be non-empty. A missing AdManager also leaves the ad untouched.
        if (!TextUtils.isEmpty(fragment.adId) && !TextUtils.isEmpty(fragment.adKey)) {
            AdManager adManager = BaseApplication.getInstance().getDataManager();
            if (adManager != null) {
                adManager.clearAd(fragment.adId, fragment.adKey);
            }
        }
    }

    static final void loadRelatedPicSets(PicShowFragment fragment, JoinPoint point) {
        // The related sets url is built from boardId and docId. PicShowFragment$2 parses the
        // response, and PicShowFragment$3 receives it.
        fragment.sendRequest(new CommonRequest(RequestUrlFactory.getRelatedPicSetUrl(fragment.boardId, fragment.docId),
                (ResponseParser) new PicShowFragment$2(fragment),
                (ResponseListener) new PicShowFragment$3(fragment)));
    }

    static final boolean isPhotosEmpty(PicShowFragment fragment, JoinPoint point) {
        // A null list counts as empty, the same as a list with no entries.
        if (fragment.photos != null && !fragment.photos.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * This runs the empty check through the aspect's aroundCall. The other wrappers here use
     * aroundExecution.
     */
    static final boolean isPhotosEmptyAround(PicShowFragment fragment, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundNr(new EmptyCheckClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void requestStoragePermission(PicShowFragment fragment, JoinPoint point) {
        // The fragment is passed to the requester, so the permission result comes back to this
        // fragment.
        PermissionRequester.requestStorage(fragment);
    }

    static final void saveCurrentImage(PicShowFragment fragment, JoinPoint point) {
        // Nothing happens unless the view exists and the pager's current item is a valid index
        // into photos.
        if (fragment.getView() != null && fragment.viewPager.getCurrentItem() >= 0
                && fragment.viewPager.getCurrentItem() < fragment.photos.size()) {
            PicSetBean.PhotosBean bean = fragment.photos.get(fragment.viewPager.getCurrentItem());
            String imageUrl;
            // A null bean gives an empty url, which ends the save at the emptiness check below.
            if (bean == null) {
                imageUrl = "";
            } else {
                imageUrl = bean.getImgurl();
            }
            // For a panorama photo the panorama url replaces the regular one. If that url is
            // empty, nothing is saved.
            boolean isPano = fragment.isPanoramaPhoto(bean);
            if (isPano) {
                if (bean == null) {
                    imageUrl = "";
                } else {
                    imageUrl = bean.getPanoImgurl();
                }
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                // Only one save runs at a time. Any pending task is cancelled and dropped before
                // the new one is made.
                if (fragment.imageDownloadTask != null) {
                    fragment.imageDownloadTask.cancel(true);
                    fragment.imageDownloadTask = null;
                }
                String resizedUrl;
                if (isPano) {
                    // Panorama pictures pass currentPage * 2 and currentPage to the resize, so
                    // currentPage 1080 gives 2160 and 1080. Other pictures pass maxHeight and
                    // Integer.MAX_VALUE.
                    resizedUrl = ImageUrlUtils.resize(imageUrl, fragment.currentPage * 2, fragment.currentPage);
                } else {
                    resizedUrl = ImageUrlUtils.resize(imageUrl, fragment.maxHeight, Integer.MAX_VALUE);
                }
                if (!TextUtils.isEmpty(resizedUrl)) {
                    String downloadUrl = resizedUrl;
                    // The resized url is used if it is cached. Otherwise the original url is used
                    // if that is cached. If neither is cached, a toast is shown and nothing is
                    // downloaded.
                    if (!GlideCacheUtils.isCached(resizedUrl)) {
                        if (!GlideCacheUtils.isCached(imageUrl)) {
                            ToastUtils.makeToast(fragment.getActivity(), 2131231308, 0).show();
                            return;
                        }
                        downloadUrl = imageUrl;
                    }
                    // The name is the current time in milliseconds, "_" and the hash of the
                    // original url, so saving the same picture twice gives two names. For example,
                    // time 1234 and hash "ab" give "1234_ab", which is saved as "1234_ab.jpg".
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
                    // The fragment is passed as the ShareResultManager.Callback for this download.
                    fragment.imageDownloadTask = new ShareResultManager(fragment.getActivity(), downloadUrl, saveName, fragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(FragmentArgs.SHOW_PROGRESS, false);
                    fragment.imageDownloadTask.setArguments(bundle);
                    fragment.imageDownloadTask.setShowProgress(true);
                    ImageSizeSpec sizeSpec = new ImageSizeSpec();
                    sizeSpec.setWidth(fragment.maxHeight);
                    sizeSpec.setHeight(Integer.MAX_VALUE);
                    // The GIF flag follows the suffix of the original url, not the resized or
                    // downloaded one.
                    sizeSpec.setGif(imageUrl.endsWith(".gif"));
                    fragment.imageDownloadTask.setSizeSpec(sizeSpec);
                    fragment.imageDownloadTask.start();
                    return;
                }
            }
        }
    }

    static final void openReport(PicShowFragment fragment, JoinPoint point) {
        // The report carries the set title, source url and picSetId, with null and false for the
        // other options.
        ReportFragment.open(fragment.getContext(), null, fragment.picSetTitle, "\u56fe\u96c6", fragment.sourceUrl,
                fragment.picSetId, null, false, false, false);
    }

    static final void showConfirmDialog(PicShowFragment fragment, JoinPoint point) {
        // The fragment is the dialog's target, so its SimpleDialogListener methods receive the
        // choice.
        new PicShowFragment$6(fragment).create().setMessage(fragment.getActivity().getString(2131231529))
                .setTarget(fragment).show((FragmentActivity) (Object) fragment.getActivity());
    }

    static final void collectPicSet(PicShowFragment fragment, JoinPoint point) {
        // While collectAction is non-null, later calls return here. Only the first call creates
        // and starts a presenter.
        if (fragment.collectAction != null) {
            return;
        }
        CollectContract.CollectParams params = new CollectContract.CollectParams();
        params.setDocId(fragment.docId);
        params.setSetId(fragment.picSetId);
        params.setTitle(fragment.picSetTitle);
        params.setType("photoset");
        // The fragment is the CollectView that receives the presenter's results.
        fragment.collectAction = new CollectPresenterImpl(fragment, params);
        fragment.collectAction.start();
    }

    private void performCollectAction() {
        try {
            JoinPoint point = Factory.makeJP(collectActionPart, this, this);
            MethodTimeAspect.aspectOf()
                    .aroundNr(new CollectActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The login hint type marks this login as started from collecting.
     */
    static final void loginForCollect(PicShowFragment fragment, JoinPoint point) {
        Bundle bundle = new Bundle();
        bundle.putString("param_login_hint_type", "param_login_hint_type_collect");
        AccountModel.gotoLogin(fragment.getContext(), "\u56fe\u96c6\u6536\u85cf", bundle);
    }
}
