package com.netease.nr.biz.pics;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.newarch.ad.AdController.AdUpdateListener;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.nr.base.share.ShareResultManager.ShareResultListener;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.biz.collect.manager.CollectManager.CollectChangeListener;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment.SnsSelectListener;
import com.netease.nr.biz.tie.comment.common.CommentBar.CommentBarListener;
import com.netease.util.fragment.FragmentHelper.DialogListener;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;
import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

/**
 * A single instance receives page change, click, slide, ad update, dialog, share result, collect
 * change, swipe-out, tap, SNS select, comment bar and photo tap callbacks. Every listener
 * implemented here is served by the same instance.
 */
public class PicShowFragment extends BaseLoaderContentFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener, SlideListener, AdUpdateListener, SimpleDialogListener, ShareResultListener, CollectChangeListener, HackyViewPager.OnSwipeOutListener, HackyViewPager.OnTapListener, SnsSelectListener, CommentBarListener, DialogListener, OnPhotoTapListener {
    /**
     * One static descriptor per advised method. Being static, each is shared by all instances and
     * is null until initJoinPoints has run, so that method must run before any advised method
     * reads one.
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
    /**
     * These descriptors cover the static access$ methods, each of which takes the fragment as x0.
     * The number in each field name follows the access$ method name, not any ordering.
     */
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
    private int index;
    private String text;

    // Builds the AspectJ static join point descriptors for the woven methods.
    private static void initJoinPoints() {
        // Every join point made by this factory reports PicShowFragment.java and this class as its
        // source location. Type names in the signatures below are resolved by name through this
        // class's loader, so they must be binary names that loader can find.
        Factory factory = new Factory("PicShowFragment.java", PicShowFragment.class);
        // makeSJP takes the join point kind, the signature and the source line the join point
        // reports. makeMethodSig takes modifiers, name, declaring type, parameter types, parameter
        // names, declared exceptions and return type, in that order. Modifiers are hex, so "9" is
        // 0x9, public (0x1) plus static (0x8).
        openBigImgUrlJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "openBigImg", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:java.lang.String:android.content.Context", "url:text:context", "", "void"), 300);
        // openBigImg is overloaded. The two join points differ only in their parameter type and
        // name lists, so each overload needs its own field, and the field names keep them apart.
        openBigImgListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "openBigImg", "com.netease.nr.biz.pics.PicShowFragment", "android.content.Context:java.util.List:int", "context:urlList:position", "", "void"), 318);
        // An empty parameter list is written as "" for both types and names, never as a single
        // separator. The exceptions argument is "" throughout, meaning no declared exceptions.
        downloadAdImgJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "downloadAdImg", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 496);
        accessor502JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$502", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        // Accessors whose name ends in 02 take the instance plus a new value (x0:x1) and return
        // that value's type. Those ending in 00 take only the instance (x0). Keep this shape when
        // adding a pair, or the reported signature will not match the method.
        accessor602JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$602", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor702JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$702", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:boolean", "x0:x1", "", "boolean"), 171);
        accessor700JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$700", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "boolean"), 171);
        accessor800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        // Generic types are recorded raw (java.util.List), so the signature shows no element type.
        accessor900JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$900", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.util.List"), 171);
        accessor1000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "boolean"), 171);
        accessor1100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "boolean"), 171);
        accessor1200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "boolean"), 171);
        // "2" is private (0x2). Private, protected and public methods are all described the same
        // way; only this modifier value differs.
        isRealPicSetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isRealPicSet", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 508);
        accessor1300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "android.view.LayoutInflater"), 171);
        accessor1400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.util.List"), 171);
        accessor1500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:boolean", "x0:x1", "", "void"), 171);
        // Parameter types and parameter names are colon-separated lists matched by position. Here
        // x0..x4 pair with PicShowFragment, String, PanoImgHolder, boolean and boolean, so both
        // lists must always have the same count.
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
        // An access$ entry with return type void and only x0 takes nothing but the instance. Not
        // every 00 accessor returns a value.
        accessor2500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        accessor2600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor2602JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2602", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor2800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.nr.biz.pics.HackyViewPager"), 171);
        accessor2900JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2900", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        accessor3000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        // access$3100 takes two ints after the instance (x0:x1:x2) and returns void. This one is
        // an accessor of the call kind, not a field getter or setter.
        accessor3100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int:int", "x0:x1:x2", "", "void"), 171);
        // "1" is public (0x1).
        onCreateViewNRJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateViewNR", "com.netease.nr.biz.pics.PicShowFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 525);
        // An Object-valued setter records java.lang.Object for both the parameter and the return
        // type, matching the 02 shape.
        accessor3202JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3202", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.lang.Object", "x0:x1", "", "java.lang.Object"), 171);
        accessor2402JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$2402", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        accessor3300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:com.netease.nr.biz.pics.PicShowFragment$PanoImgHolder:java.io.File:boolean", "x0:x1:x2:x3", "", "void"), 171);
        accessor3400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.view.View:android.widget.ImageView:java.io.File", "x0:x1:x2:x3", "", "void"), 171);
        accessor3500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.widget.ImageView:java.lang.String", "x0:x1:x2", "", "void"), 171);
        accessor3600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.widget.ImageView:boolean:java.lang.String", "x0:x1:x2:x3", "", "void"), 171);
        accessor3700JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3700", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.widget.ImageView:java.lang.String:boolean:java.lang.String", "x0:x1:x2:x3:x4", "", "void"), 171);
        accessor3800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$3800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        // A long setter follows the same 02 shape: the instance plus the new long value in, the
        // long value back out.
        accessor4102JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4102", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:long", "x0:x1", "", "long"), 171);
        accessor4200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        onViewCreatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.netease.nr.biz.pics.PicShowFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 530);
        accessor4300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "void"), 171);
        accessor4400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.nr.biz.pics.bean.PicSetBean"), 171);
        // android.util.Pair is recorded raw, like List. The boolean that follows pairs with x2.
        accessor4500JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4500", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.util.Pair:boolean", "x0:x1:x2", "", "void"), 171);
        accessor4600JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4600", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.util.List", "x0:x1", "", "void"), 171);
        accessor4700JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4700", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:com.netease.nr.biz.tie.commentbean.CommentCountResultBean", "x0:x1", "", "void"), 171);
        accessor4800JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4800", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        accessor4900JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$4900", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:android.view.Menu", "x0:x1", "", "void"), 171);
        accessor5000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$5000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.lang.String"), 171);
        accessor5100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$5100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "x0:x1:x2:x3:x4", "", "void"), 171);
        accessor5200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$5200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "java.lang.String"), 171);
        // Five types pair with five names here: viewPager, l, t, oldl and oldt. Dropping one name
        // without its type would shift every later pair.
        onScrollChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScrollChanged", "com.netease.nr.biz.pics.PicShowFragment", "android.support.v4.view.ViewPager:int:int:int:int", "viewPager:l:t:oldl:oldt", "", "void"), 571);
        // The line argument is the source line reported for this join point. Assignment order here
        // does not follow line order, and each statement is independent, so statements can be
        // reordered freely once the factory exists.
        setPrimaryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPrimary", "com.netease.nr.biz.pics.PicShowFragment", "int:int", "position:viewType", "", "void"), 593);
        onPageScrolledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageScrolled", "com.netease.nr.biz.pics.PicShowFragment", "int:float:int", "position:positionOffset:positionOffsetPixels", "", "void"), 766);
        onPageSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageSelected", "com.netease.nr.biz.pics.PicShowFragment", "int", "position", "", "void"), 770);
        onPageScrollStateChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageScrollStateChanged", "com.netease.nr.biz.pics.PicShowFragment", "int", "state", "", "void"), 808);
        getReadProgressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getReadProgress", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "float"), 342);
        onSwipeOutAtEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSwipeOutAtEnd", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 812);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 820);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 826);
        // The method name must match the woven method exactly, including case (getNTESUrlTag),
        // since name and parameter types together identify the signature.
        getNTESUrlTagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNTESUrlTag", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "java.lang.String"), 835);
        showCommentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showComment", "com.netease.nr.biz.pics.PicShowFragment", "java.lang.String:java.lang.String:java.lang.String", "boardId:docid:title", "", "void"), 842);
        onEventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onEvent", "com.netease.nr.biz.pics.PicShowFragment", "int:com.netease.newsreader.newarch.base.event.IEventData", "eventType:data", "", "boolean"), 894);
        // "4" is protected (0x4). Visibility in the signature is taken from this string alone.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onBackPressed", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 930);
        buildSnsArgsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buildSnsArgs", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.util.fragment.DialogFragment:java.lang.String", "f:type", "", "android.os.Bundle"), 946);
        getShareHtmlJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getShareHtml", "com.netease.nr.biz.pics.PicShowFragment", "int", "type", "", "java.lang.String"), 1041);
        onDestroyViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1064);
        // getLayoutId is protected and takes no parameters. Its line, 350, is what the join point
        // reports as its source line.
        getLayoutIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getLayoutId", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "int"), 350);
        doPicShowEndEventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "doPicShowEndEvent", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1085);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1096);
        getAdCategoryStrJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAdCategoryStr", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "java.lang.String"), 1110);
        getAdLocationStrJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getAdLocationStr", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "java.lang.String"), 1119);
        initAdapterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAdapter", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 1123);
        // Four parameters (imgUrl, holder, addToContainer, force) with mixed object and boolean
        // types. Primitive types are written by keyword (boolean, int, long, float).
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
        // Second overload pair: isPanoramaPic(int) and isPanoramaPic(PhotosBean) share a name. The
        // parameter type string is the only part of the signature that separates them.
        isPanoramaPicPositionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isPanoramaPic", "com.netease.nr.biz.pics.PicShowFragment", "int", "position", "", "boolean"), 1791);
        // A nested type is named in binary form with '$' (PicSetBean$PhotosBean), not with a dot.
        // A dotted name would not resolve to the nested class.
        isPanoramaPicBeanJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isPanoramaPic", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.bean.PicSetBean$PhotosBean", "bean", "", "boolean"), 1802);
        // Parameter names are recorded as given (view:v:v2). They only affect what the signature
        // reports, not how the method is matched.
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
        // The parameter type string names class y exactly as written. The reported parameter type
        // follows this string, so it must be changed together with the method's real parameter
        // type.
        onPositiveClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPositiveClick", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.newsreader.newarch.base.dialog.simple.y", "f", "", "boolean"), 2202);
        onNegativeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNegativeClick", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.newsreader.newarch.base.dialog.simple.y", "f", "", "boolean"), 2213);
        checkAndDownloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndDownload", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2220);
        // Modifier strings are parsed as hexadecimal, so "84" is 0x84, protected (0x4) plus the
        // varargs bit (0x80). The parameter type is written in array descriptor form,
        // "[Ljava.lang.String;", which is how a String... varargs parameter is recorded.
        grantedStoragePermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "grantedStoragePermission", "com.netease.nr.biz.pics.PicShowFragment", "[Ljava.lang.String;", "permissions", "", "void"), 2225);
        // Same "84" modifiers as grantedStoragePermission: protected and varargs, with a String
        // array of permissions.
        deniedStoragePermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "deniedStoragePermission", "com.netease.nr.biz.pics.PicShowFragment", "[Ljava.lang.String;", "permissions", "", "void"), 2230);
        // Third varargs permission callback. It keeps the same modifier and parameter form as the
        // two above.
        ignoreStoragePermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "ignoreStoragePermission", "com.netease.nr.biz.pics.PicShowFragment", "[Ljava.lang.String;", "permissions", "", "void"), 2237);
        // Return types are also plain class names, here com.netease.util.fragment.la. They follow
        // the same binary-name rule as parameter types.
        onCreateLocalTaskJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreateLocalTask", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "com.netease.util.fragment.la"), 459);
        downloadImgFormNetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "downloadImgFormNet", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2243);
        onSaveViewSnapJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveViewSnap", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.base.util.SaveViewSnapTask:java.lang.String:java.lang.String", "task:cacheName:path", "", "void"), 2306);
        onCreateOptionsMenuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "com.netease.nr.biz.pics.PicShowFragment", "android.view.Menu:android.view.MenuInflater", "menu:inflater", "", "void"), 2314);
        setMenuItemTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setMenuItemTitle", "com.netease.nr.biz.pics.PicShowFragment", "android.content.Context:android.view.MenuItem:int", "context:menuItem:resId", "", "void"), 2345);
        onPrepareOptionsMenuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareOptionsMenu", "com.netease.nr.biz.pics.PicShowFragment", "android.view.Menu", "menu", "", "void"), 2356);
        prepareMoreMenuJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareMoreMenu", "com.netease.nr.biz.pics.PicShowFragment", "android.view.Menu", "subMenu", "", "void"), 2380);
        // Methods returning boolean record "boolean" as the return type. The join point describes
        // the method; it does not hold its result.
        onOptionsItemSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOptionsItemSelected", "com.netease.nr.biz.pics.PicShowFragment", "android.view.MenuItem", "item", "", "boolean"), 2414);
        onCommentReplyClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCommentReplyClick", "com.netease.nr.biz.pics.PicShowFragment", "int", "id", "", "boolean"), 2420);
        onActionClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActionClick", "com.netease.nr.biz.pics.PicShowFragment", "int", "menuId", "", "void"), 2445);
        doReportJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doReport", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "void"), 2482);
        // onCreateNetLoader takes a Bundle named arg1 and returns com.netease.util.fragment.li.
        // Both are recorded exactly as written.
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
        // The controller parameter is typed as com.netease.newsreader.newarch.a.bd in the
        // signature. The parameter name "controller" stays paired with it by position.
        onAdUpdateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAdUpdate", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.newsreader.newarch.a.bd", "controller", "", "void"), 469);
        onDownloadFinishJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onDownloadFinish", "com.netease.nr.biz.pics.PicShowFragment", "android.widget.ImageView:boolean:java.lang.String", "imageView:success:loadGifStatus", "", "void"), 2613);
        canPageSlideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "canPageSlide", "com.netease.nr.biz.pics.PicShowFragment", "android.view.MotionEvent", "downEvent", "", "boolean"), 2662);
        onLeftGestureFlingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLeftGestureFling", "com.netease.nr.biz.pics.PicShowFragment", "", "", "", "boolean"), 2676);
        onPageSlideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageSlide", "com.netease.nr.biz.pics.PicShowFragment", "int:int", "slideWidth:width", "", "void"), 2682);
        accessor000JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        // Getter accessor returning AdItemBean. It takes only the instance as x0.
        accessor100JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$100", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.newsreader.newarch.bean.AdItemBean"), 171);
        // The return type com.netease.nr.biz.tie.comment.common.fc is kept as written.
        accessor200JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$200", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "com.netease.nr.biz.tie.comment.common.fc"), 171);
        accessor300JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$300", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "int"), 171);
        // access$302 is the setter partner of access$300 above: it takes an int and returns an
        // int.
        accessor302JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$302", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment:int", "x0:x1", "", "int"), 171);
        // Getter returning a RelativeLayout. This is the last assignment. Any field left
        // unassigned here stays null, since nothing else in the class sets these fields.
        accessor400JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$400", "com.netease.nr.biz.pics.PicShowFragment", "com.netease.nr.biz.pics.PicShowFragment", "x0", "", "android.widget.RelativeLayout"), 171);
    }
}
