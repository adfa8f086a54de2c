/*
 * Backs a picture-set viewer fragment. Most helpers are static functions that take the fragment as
 * their first argument and a JoinPoint as their last. Many entry points package their arguments
 * into a closure object and run it through MethodTimeAspect.aspectOf().aroundExecution or
 * aroundWithTrace, then unbox the returned Object with Conversions. The remaining helpers read or
 * write the fragment's fields directly. Shared state lives in the instance fields: photos drives
 * the panorama check and gates the top menu, dataList decides emptiness, and commentHelper and
 * collectAction gate the bottom-menu actions. Loader factories are built from channel and setId,
 * so those fields must be filled before a loader is requested.
 */
package com.netease.nr.biz.pics;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.newsreader.base.slide.SlideListener;
import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.newarch.ad.AdManager;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.nr.base.fragment.BaseLoaderContentFragment;
import com.netease.nr.base.notify.ChangeNotifier;
import com.netease.nr.biz.collect.favorite.CollectContract;
import com.netease.nr.biz.pics.bean.PicSetBean;
import com.netease.nr.biz.pics.bean.PicShowBean;
import com.netease.nr.biz.sns.ui.select.SnsSelectFragment;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.fragment.FragmentCallbacks;
import com.netease.util.fragment.LoaderTask;
import com.netease.util.fragment.LocalTask;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.theme.ThemeSettingsHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import uk.co.senab.photoview.d;

/**
 * The fragment registers itself for many callbacks: page changes, clicks, slides, ad updates,
 * dialog results, change notifications, collect results, pager scroll and touch, share selection,
 * comment bar and fragment callbacks. Each of those listener roles is served by this one instance.
 */
public class PicShowFragment extends BaseLoaderContentFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, SlideListener,
        AdManager.AdUpdateListener, SimpleDialogListener, ChangeNotifier.Listener, CollectContract.CollectView, HackyViewPager.ScrollListener,
        HackyViewPager.TouchListener, SnsSelectFragment.SelectCallback, CommentBar.Callback, FragmentCallbacks.Callback, d.d {
    /**
     * Each StaticPart is handed to Factory.makeJP, together with the target and boxed arguments,
     * to build the JoinPoint that the aspect closure carries.
     */
    private static JoinPoint.StaticPart getHtmlContentPart;
    private static JoinPoint.StaticPart setFullScreenPart;
    private static JoinPoint.StaticPart isPageAvailablePart;
    private static JoinPoint.StaticPart onResumePart;
    private static JoinPoint.StaticPart commentHelperAccessPart;
    private static JoinPoint.StaticPart access9100Part;
    private static JoinPoint.StaticPart layoutAccessPart;
    private static JoinPoint.StaticPart access10000Part;
    private static JoinPoint.StaticPart access8900Part;
    private static JoinPoint.StaticPart access9500Part;
    private static JoinPoint.StaticPart access9800Part;
    private static JoinPoint.StaticPart access9900Part;
    private static JoinPoint.StaticPart listAccessPart;
    private static JoinPoint.StaticPart access10200Part;
    private static JoinPoint.StaticPart access10300Part;
    private static JoinPoint.StaticPart pageAvailableAccessPart;
    private static JoinPoint.StaticPart menuClickPart;
    private static JoinPoint.StaticPart dialogEventPart;
    private static JoinPoint.StaticPart access9300Part;
    private static JoinPoint.StaticPart access9600Part;
    private static JoinPoint.StaticPart access9700Part;
    /**
     * A null value makes onMenuItemSelected report every id as unhandled. It also skips the
     * input-hiding branch of the top "pre" item.
     */
    private CommentBar commentHelper;
    /**
     * hasNoData treats both a null list and an empty list as having no data.
     */
    private List<Map<String, Object>> dataList;
    /**
     * downloadImage only starts background work when this is non-null and its image URL is
     * non-empty.
     */
    private AdItemBean adItem;
    /**
     * Written by setCurrentIndex, which returns the value it stored, so the call can be used as an
     * expression.
     */
    private int currentIndex2;
    private Object extraObject;
    private boolean isRelate;
    private long startTime;
    private final long createTime = 2000L;
    /**
     * Toggled by both the bottom "like" item and the top "more" item. When it is null the bottom
     * item still returns true, so the tap counts as consumed.
     */
    private CollectContract.Presenter collectAction;
    /**
     * Final and initialised here, so it is never null. Index lookups are bounded by its size, and
     * an empty list disables the top option menu.
     */
    private final List<PicSetBean.PhotosBean> photos = new ArrayList<>();
    private final List<PicShowBean> picShows = new ArrayList<>();
    private final int startIndex = 16;
    /**
     * Written by setPageCount, which hands back the stored count.
     */
    private int pageCount;
    /**
     * Written by setLastPosition, which returns the stored position.
     */
    private int lastPosition;
    /**
     * Set by setTipShown, which returns the flag it stored.
     */
    private boolean descriptionCollapsed;
    /**
     * Passed to PicFavHelper.canCollect to choose which id and icon the "more" menu item gets.
     */
    private String boardId;
    /**
     * Together with setId, this is handed to PicShowLoaderFactory when createLoader runs.
     */
    private String channel;
    private String setId;
    /**
     * Used as the bold header text in the generated HTML, as imgTitle in the page info string, and
     * as the third argument to reportEvent.
     */
    private String docId2;
    private String channelId;
    private String pageTitle;
    /**
     * Recorded through ShareBitmap.record by saveImage and passed as the second reportEvent
     * argument.
     */
    private String picSetTitle;
    private String imgSum;

    /**
     * Wraps fragment, event and join point in a CheckDialogClosedClosure and runs it through
     * aroundExecution, then unboxes the Boolean. Any Throwable, checked ones included, leaves
     * through rethrow$. Because the throw needs an unchecked type, the method can omit a throws
     * clause.
     */
    static final boolean checkDialogClosed(PicShowFragment fragment, SimpleDialogEvent event, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new CheckDialogClosedClosure(new Object[]{fragment, event, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a JoinPoint with null this and target, passing the fragment and the boxed int as
     * arguments. It then runs the closure through aroundExecution and unboxes the int result. The
     * other access$ methods below follow the same shape with their own StaticPart and closure.
     */
    static int access$8900(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(access8900Part, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access8900Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same pattern with no int argument. The aspect's Object result is cast to CommentBar, so a
     * closure returning another type would fail here with ClassCastException.
     */
    static CommentBar access$9000(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(commentHelperAccessPart, null, null, fragment);
            return (CommentBar) MethodTimeAspect.aspectOf()
                    .aroundExecution(new CommentHelperAccessClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Ignores the bundle and builds the factory from the activity, channel and setId. If these are
     * read before the fields are set, the factory receives nulls.
     */
    static final LoaderTask createLoader(PicShowFragment fragment, Bundle bundle, JoinPoint point) {
        return new PicShowLoaderFactory(fragment.getActivity(), fragment.channel, fragment.setId);
    }

    /**
     * Stores and returns the value, so a caller can use the assignment as an expression.
     */
    static final Object setExtraObject(PicShowFragment fragment, Object extraObject, JoinPoint point) {
        fragment.extraObject = extraObject;
        return extraObject;
    }

    /**
     * Instance entry point: the fragment is both this and target of the JoinPoint, and htmlType is
     * boxed into the closure's argument array.
     */
    private String getHtmlContent(int htmlType) {
        try {
            JoinPoint point = Factory.makeJP(getHtmlContentPart, this, this, Conversions.intObject(htmlType));
            return (String) MethodTimeAspect.aspectOf()
                    .aroundExecution(new GetHtmlContentClosure(new Object[]{this, Conversions.intObject(htmlType), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Prepends a string resource, opens a margin-free body and starts a centred bold div holding
     * docId2. Type 4 closes the div and adds an image link. For example, with docId2 "A" the tail
     * becomes "A</div><a href=\"%%www%%\"><img src=\"%%img%%\"></a></body></html>". Any other type
     * gives "A %%www%%</div></body></html>". The %% tokens stay literal in the returned string.
     */
    static final String buildHtmlContent(PicShowFragment fragment, int htmlType, JoinPoint joinPoint) {
        StringBuilder html = new StringBuilder();
        html.append(fragment.getString(2131231551))
                .append("<html><head></head><body style=\"margin:0px; padding:0px;\">")
                .append("<center><div style=\"color:#464646;font-size:18px;font-weight:bold;\" >").append(fragment.docId2);
        if (htmlType == 4) {
            html.append("</div>").append("<a href=\"").append("%%www%%").append("\"><img src=\"")
                    .append("%%img%%\"></a>").append("</body></html>");
        } else {
            html.append(" ").append("%%www%%").append("</div>").append("</body></html>");
        }
        return html.toString();
    }

    /**
     * Boxes both index and count into the closure. The void result of aroundExecution is
     * discarded.
     */
    static final void dispatchShowPhoto(PicShowFragment fragment, int index, int count, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundExecution(new DispatchShowPhotoClosure(new Object[]{fragment, Conversions.intObject(index),
                    Conversions.intObject(count), point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each menu item is looked up and null-checked, so a menu that lacks an item simply skips that
     * item. Only the "more" item changes with state: canCollect(boardId) picks one id and icon
     * pair or the other. The "pre" item is given its id and then hidden. The small, refresh and
     * desc items only receive their ids.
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
     * Looks up android.R.id.empty inside the given view and casts it to ImageView. A view of
     * another class at that id throws ClassCastException before the theme helper sets the image.
     */
    static final void loadPanoImage(PicShowFragment fragment, ThemeSettingsHelper settingsHelper, View view, JoinPoint joinPoint) {
        settingsHelper.setImageSrc((ImageView) view.findViewById(android.R.id.empty), 2130839681);
    }

    /**
     * Forwards the raw list unchanged to onPicListLoaded.
     */
    static final void fillPhotos2(PicShowFragment fragment, List picSetBeans, JoinPoint joinPoint) {
        fragment.onPicListLoaded(picSetBeans);
    }

    /**
     * Records picSetTitle only when hasAdItem reports false; otherwise it does nothing.
     */
    static final void saveImage(PicShowFragment fragment, JoinPoint join) {
        if (!fragment.hasAdItem()) {
            ShareBitmap.record(fragment.picSetTitle);
        }
    }

    /**
     * Calls getActivity twice, so the fragment must be attached. The dialog gets the fragment, a
     * null argument, a message string read from the activity and the tag "storage_permission".
     */
    static final void onStoragePermissionDenied(PicShowFragment fragment, String[] permissions, JoinPoint point) {
        PermissionRequester.showPermissionDialog(fragment.getActivity(), fragment, null, fragment.getActivity().getString(2131230837),
                "storage_permission");
    }

    /**
     * Boxes the event code and passes eventData through untouched. The Boolean from the aspect is
     * unboxed with Conversions.booleanValue.
     */
    static final boolean dispatchPicEvent(PicShowFragment fragment, int event, IEventData eventData, JoinPoint joinPoint) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new DispatchPicEventClosure(new Object[]{fragment, Conversions.intObject(event), eventData, joinPoint})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns false for every event without reading it.
     */
    static final boolean isDialogHandled(PicShowFragment fragment, SimpleDialogEvent event, JoinPoint joinPoint) {
        return false;
    }

    /**
     * Stores the flag into descriptionCollapsed and echoes it back.
     */
    static final boolean setTipShown(PicShowFragment fragment, boolean setted, JoinPoint joinPoint) {
        fragment.descriptionCollapsed = setted;
        return setted;
    }

    /**
     * No-argument variant of the access pattern, returning an int unboxed from the aspect result.
     */
    static int access$9100(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(access9100Part, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access9100Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Routed through aroundWithTrace rather than aroundExecution. The Object result is cast to
     * LoaderTask.
     */
    static final LoaderTask createInfoLoader(PicShowFragment fragment, Bundle bundle, JoinPoint joinPoint) {
        try {
            return (LoaderTask) MethodTimeAspect.aspectOf()
                    .aroundWithTrace(new CreateInfoLoaderClosure(new Object[]{fragment, bundle, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads the "channel" and "setid" keys from the arguments, not the fragment's fields, so the
     * two can differ. For example, "c1", "s9" and docId2 "t" give
     * "channelId=c1,setId=s9,imgTitle=t". A missing key appends "null". With no arguments bundle,
     * it falls back to superGetPageName.
     */
    static final String getPageInfo(PicShowFragment target, JoinPoint point) {
        Bundle bundle = target.getArguments();
        if (bundle != null) {
            String channelId = bundle.getString("channel");
            String setId = bundle.getString("setid");
            StringBuilder info = new StringBuilder();
            info.append("channelId=").append(channelId).append(",setId=").append(setId).append(",imgTitle=")
                    .append(target.docId2);
            return info.toString();
        }
        return target.superGetPageName();
    }

    /**
     * Direct forward to showPhoto with the same index and count.
     */
    static final void displayPhoto(PicShowFragment fragment, int index, int count, JoinPoint joinPoint) {
        fragment.showPhoto(index, count);
    }

    /**
     * Direct forward to updateMenu.
     */
    static final void updateMenuState(PicShowFragment fragment, Menu menu, JoinPoint joinPoint) {
        fragment.updateMenu(menu);
    }

    static final void onPanoImageReady(PicShowFragment fragment, ThemeSettingsHelper settingsHelper, View view, JoinPoint joinPoint) {}

    /**
     * Calls the private setFullScreen, so this helper still goes through the aspect a second time.
     */
    static final void applyFullScreen(PicShowFragment fragment, boolean full, JoinPoint joinPoint) {
        fragment.setFullScreen(full);
    }

    /**
     * Boxes the flag with Conversions.booleanObject and uses the fragment as both this and target
     * of the join point.
     */
    private void setFullScreen(boolean full) {
        try {
            JoinPoint point = Factory.makeJP(setFullScreenPart, this, this, Conversions.booleanObject(full));
            MethodTimeAspect.aspectOf().aroundExecution(new SetFullScreenClosure(new Object[]{this, Conversions.booleanObject(full), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same access pattern, taking an index and returning an unboxed boolean.
     */
    static boolean access$9200(PicShowFragment fragment, int index) {
        try {
            JoinPoint point = Factory.makeJP(pageAvailableAccessPart, null, null, fragment, Conversions.intObject(index));
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new PageAvailableAccessClosure(new Object[]{fragment, Conversions.intObject(index), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Only the upper bound is tested: size 3 with index 3 gives 2 >= 3, so the result is false.
     * Callers must therefore pass a non-negative index. A null entry is read as an empty URL,
     * which also yields false. The result is true only when the entry has a non-empty panorama
     * URL.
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
     * Another wrapped boolean handler for dialog events. The event object is passed through
     * untouched.
     */
    static final boolean handleDialogEvent(PicShowFragment fragment, SimpleDialogEvent event, JoinPoint point) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new HandleDialogEventClosure(new Object[]{fragment, event, point}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Int-in, int-out access wrapper following the same JoinPoint pattern.
     */
    static int access$9300(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(access9300Part, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access9300Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casts the aspect result to RelativeLayout.
     */
    static RelativeLayout access$9400(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(layoutAccessPart, null, null, fragment);
            return (RelativeLayout) MethodTimeAspect.aspectOf()
                    .aroundExecution(new LayoutAccessClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unlike createLoader, this factory gets only the activity and setId, with no channel.
     */
    static final LocalTask createSetLoader(PicShowFragment fragment, JoinPoint joinPoint) {
        return new PicShowInfoLoaderFactory(fragment.getActivity(), fragment.setId);
    }

    /**
     * Returns true for the three known ids even when their inner work is skipped. For example, the
     * comment id reports only when a view exists, and the like id sends the entrance event before
     * checking collectAction. Any other id returns false.
     */
    static final boolean onMenuItemSelected(PicShowFragment fragment, int id, JoinPoint joinPoint) {
        if (!(fragment.commentHelper != null)) return false;
        switch(id) {
            case R.id.bottom_menu_comment:
                if (fragment.getView() != null) {
                    fragment.reportEvent(fragment.pageTitle, fragment.picSetTitle, fragment.docId2);
                }
                return true;
            case R.id.bottom_menu_like:
                GalaxyEvents.sendEntranceEvent("\u56fe\u96c6\u5e95\u90e8-\u6536\u85cf");
                if (fragment.collectAction != null) {
                    fragment.collectAction.toggleCollect();
                }
                return true;
            case R.id.bottom_menu_more:
                fragment.showBottomBar();
                return true;
        }
        return false;
    }

    /**
     * Int-returning access wrapper without an argument.
     */
    static int access$9500(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(access9500Part, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access9500Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Int-in, int-out access wrapper.
     */
    static int access$9600(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(access9600Part, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access9600Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Traced through aroundWithTrace. The Object result is cast to LocalTask.
     */
    static final LocalTask createPopupWindow(PicShowFragment fragment, JoinPoint joinPoint) {
        try {
            return (LocalTask) MethodTimeAspect.aspectOf()
                    .aroundWithTrace(new CreatePopupWindowClosure(new Object[]{fragment, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Nothing happens while photos is empty. The "pre" item only acts when the comment input is
     * showing: it hides the input and collapses the bar. Otherwise it breaks out with no effect.
     * The "more" item sends its entrance event even when collectAction is null.
     */
    static final void onOptionMenuSelected(PicShowFragment fragment, int id, JoinPoint point) {
        if (fragment.photos != null && !fragment.photos.isEmpty()) {
            switch (id) {
                case 2131692992:
                    fragment.reportEvent(fragment.pageTitle, fragment.picSetTitle, fragment.docId2);
                    return;
                case R.id.top_pic_show_menu_pre:
                    if (fragment.commentHelper != null && fragment.commentHelper.isInputShowing()) {
                        fragment.commentHelper.hideInput();
                        fragment.commentHelper.setCollapsed(true);
                        return;
                    }
                    break;
                case R.id.top_pic_show_menu_small:
                    fragment.showBottomBar();
                    return;
                case R.id.top_pic_show_menu_more:
                    GalaxyEvents.sendEntranceEvent("\u56fe\u96c6\u9876\u90e8\u66f4\u591a-\u6536\u85cf");
                    if (fragment.collectAction != null) {
                        fragment.collectAction.toggleCollect();
                        return;
                    }
                    break;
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
     * Int-in, int-out access wrapper.
     */
    static int access$9700(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(access9700Part, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access9700Closure(new Object[]{fragment, Conversions.intObject(value), point})
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Boxes the menu id and runs the dispatch through aroundWithTrace.
     */
    static final void dispatchOptionMenu(PicShowFragment fragment, int id, JoinPoint point) {
        try {
            MethodTimeAspect.aspectOf().aroundWithTrace(new DispatchOptionMenuClosure(new Object[]{fragment, Conversions.intObject(id), point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Starts an AdImageTask on a background thread only when an ad with a non-empty image URL is
     * present. The task holds a reference to the fragment.
     */
    static final void downloadImage(PicShowFragment fragment, JoinPoint join) {
        if (fragment.adItem != null && !TextUtils.isEmpty(fragment.adItem.getImgUrl())) {
            NRThreadPool.runInBackground(new AdImageTask(fragment));
            return;
        }
    }

    /**
     * Boolean-returning access wrapper without an argument.
     */
    static boolean access$9800(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(access9800Part, null, null, fragment);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access9800Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Int-returning access wrapper without an argument.
     */
    static int access$9900(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(access9900Part, null, null, fragment);
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access9900Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Int-in, int-out access wrapper.
     */
    static int access$10000(PicShowFragment fragment, int value) {
        try {
            JoinPoint point = Factory.makeJP(access10000Part, null, null, fragment, Conversions.intObject(value));
            return Conversions.intValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access10000Closure(new Object[]{fragment, Conversions.intObject(value), point})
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
     * Instance entry point that wraps the index check in an IsPageAvailableClosure and unboxes the
     * boolean result.
     */
    private boolean isPageAvailable(int index) {
        try {
            JoinPoint point = Factory.makeJP(isPageAvailablePart, this, this, Conversions.intObject(index));
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new IsPageAvailableClosure(new Object[]{this, Conversions.intObject(index), point})
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns false only when dataList is non-null and holds at least one entry.
     */
    static final boolean hasNoData(PicShowFragment fragment, JoinPoint joinPoint) {
        if (fragment.dataList != null && fragment.dataList.size() > 0) {
            return false;
        }
        return true;
    }

    static final int setPageCount(PicShowFragment fragment, int count, JoinPoint joinPoint) {
        fragment.pageCount = count;
        return count;
    }

    /**
     * Returns the aspect result as a raw List, so callers get no element type checking.
     */
    static List access$10100(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(listAccessPart, null, null, fragment);
            return (List) MethodTimeAspect.aspectOf()
                    .aroundExecution(new ListAccessClosure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reports the current titles first, then refreshes the panorama view.
     */
    static final void refreshData(PicShowFragment fragment, JoinPoint joinPoint) {
        fragment.reportEvent(fragment.pageTitle, fragment.picSetTitle, fragment.docId2);
        fragment.refreshPanoView();
    }

    static final int setLastPosition(PicShowFragment fragment, int position, JoinPoint joinPoint) {
        fragment.lastPosition = position;
        return position;
    }

    /**
     * Runs super$onResume before initViews, so the base class finishes resuming before the views
     * are initialised.
     */
    static final void onResumeAndRefresh(PicShowFragment fragment, JoinPoint joinPoint) {
        fragment.super$onResume();
        fragment.initViews();
    }

    /**
     * Boolean-returning access wrapper.
     */
    static boolean access$10200(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(access10200Part, null, null, fragment);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access10200Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Traced through aroundWithTrace. No value is returned.
     */
    static final void applyTips(PicShowFragment fragment, JoinPoint joinPoint) {
        try {
            MethodTimeAspect.aspectOf().aroundWithTrace(new ApplyTipsClosure(new Object[]{fragment, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Boolean-returning access wrapper.
     */
    static boolean access$10300(PicShowFragment fragment) {
        try {
            JoinPoint point = Factory.makeJP(access10300Part, null, null, fragment);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundExecution(new Access10300Closure(new Object[]{fragment, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Delegates to isPageAvailable, which goes through the aspect again with the fragment as this
     * and target.
     */
    static final boolean isPageLoaded(PicShowFragment target, int position, JoinPoint joinPoint) {
        return target.isPageAvailable(position);
    }
}
