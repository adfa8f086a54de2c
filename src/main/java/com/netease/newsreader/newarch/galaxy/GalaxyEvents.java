/*
 * Static entry points that turn app actions into analytics records: each ends either in a keyed
 * string handed to GalaxyRecorder.recordEvent or recordDurationEvent, or in an event bean built
 * from the arguments and sent. Most public methods capture their arguments in an AspectJ JoinPoint
 * built from a StaticPart prepared once at class initialization, pack the arguments and that join
 * point into a closure, and hand it to MethodTimeAspect's aroundNewsreader advice. The
 * package-private overloads take the JoinPoint as a trailing parameter and hold the real logic:
 * empty-argument guards, defaults such as the current column from GalaxyRecorder, and calls back
 * into other public senders, which pass through the aspect a second time. The only shared state is
 * the set of static StaticPart fields, written during class initialization and only read
 * afterwards. The three methods at the end record directly or through another sender rather than
 * building a join point of their own.
 */
package com.netease.newsreader.newarch.galaxy;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.newsreader.newarch.base.galaxy.NewsListItemData;
import com.netease.newsreader.newarch.galaxy.bean.AskDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.BubbleActionEvent;
import com.netease.newsreader.newarch.galaxy.bean.BuyDiamondEvent;
import com.netease.newsreader.newarch.galaxy.bean.EntranceEvent;
import com.netease.newsreader.newarch.galaxy.bean.MyMessageActionEvent;
import com.netease.newsreader.newarch.galaxy.bean.NewsPageDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.SchemeOpenEvent;
import com.netease.newsreader.newarch.galaxy.bean.ShareEvent;
import com.netease.newsreader.newarch.galaxy.bean.SpecialNewsDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.SubjectDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.SupportActionEvent;
import com.netease.newsreader.newarch.galaxy.bean.TopNewsDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.UnlikePopupClickEvent;
import com.netease.newsreader.newarch.galaxy.bean.base.AppPauseEvent;
import com.netease.newsreader.newarch.galaxy.bean.base.AppResumeEvent;
import com.netease.newsreader.newarch.galaxy.bean.comment.CommentDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.comment.CommentInArticleExposeEvent;
import com.netease.newsreader.newarch.galaxy.bean.comment.CommentPostEvent;
import com.netease.newsreader.newarch.galaxy.bean.comment.CommentSupportEvent;
import com.netease.newsreader.newarch.galaxy.bean.list.NewsListItemClickEvent;
import com.netease.newsreader.newarch.galaxy.bean.list.NewsListItemShowEvent;
import com.netease.newsreader.newarch.galaxy.bean.list.NewsListRefreshEvent;
import com.netease.newsreader.newarch.galaxy.bean.live.LiveDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.live.TurnipDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.pic.PicDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.push.PushArriveEvent;
import com.netease.newsreader.newarch.galaxy.bean.push.PushOpenEvent;
import com.netease.newsreader.newarch.galaxy.bean.subscribe.SubscribeDetailTabEvent;
import com.netease.newsreader.newarch.galaxy.bean.subscribe.SubscribeEvent;
import com.netease.newsreader.newarch.galaxy.bean.user.LoginEvent;
import com.netease.newsreader.newarch.galaxy.bean.user.LoginPageEvent;
import com.netease.newsreader.newarch.galaxy.bean.user.UserEvent;
import com.netease.newsreader.newarch.galaxy.bean.video.RelativeVideoClickEvent;
import com.netease.newsreader.newarch.galaxy.bean.video.RelativeVideoShowEvent;
import com.netease.newsreader.newarch.galaxy.bean.video.VideoBannerEntranceEvent;
import com.netease.newsreader.newarch.galaxy.bean.video.VideoDetailDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.video.VideoDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.video.VideoSpecialNewsDurationEvent;
import com.netease.newsreader.newarch.galaxy.bean.video.VideoStateChangeEvent;
import com.netease.newsreader.newarch.galaxy.util.DurationCell;
import com.netease.newsreader.newarch.news.detailpage.bean.NewsPageBean;
import com.netease.patch.MethodTimeAspect;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every public send method builds a join point and hands the actual work, done by the
 * matching overload that takes a {@link JoinPoint}, to {@link MethodTimeAspect}.
 */
public class GalaxyEvents {
    /**
     * One StaticPart per advised method, each assigned exactly once by initJoinPointStaticParts
     * and read by the matching wrapper on every call. They are not final because they are assigned
     * inside a helper method rather than directly in the static block. The declaration order here
     * has no effect; only the assignment order in the initializer does.
     */
    private static JoinPoint.StaticPart subscribeEventPart;
    private static JoinPoint.StaticPart shareEventPart;
    private static JoinPoint.StaticPart loginPageEventPart;
    /**
     * Overloads that share a method name still need separate parts, because each StaticPart
     * carries its own parameter list: this one describes the three-String sendBubbleActionEvent,
     * the next the two-String form.
     */
    private static JoinPoint.StaticPart bubbleActionEventWithIdPart;
    private static JoinPoint.StaticPart bubbleActionEventPart;
    private static JoinPoint.StaticPart myMessageActionEventPart;
    private static JoinPoint.StaticPart abTestEventPart;
    private static JoinPoint.StaticPart userRegisterEventPart;
    private static JoinPoint.StaticPart startUpShowEventPart;
    private static JoinPoint.StaticPart collectCardEventPart;
    /**
     * entranceEventPart describes sendEntranceEvent(String), and entranceEventWithCityPart
     * describes the (String, String) overload that takes a city.
     */
    private static JoinPoint.StaticPart entranceEventPart;
    private static JoinPoint.StaticPart entranceEventWithCityPart;
    private static JoinPoint.StaticPart commentPostEventPart;
    private static JoinPoint.StaticPart startupExtraAdEventPart;
    private static JoinPoint.StaticPart popupGuideEventPart;
    private static JoinPoint.StaticPart showPopupGuideHallyEventPart;
    private static JoinPoint.StaticPart clickPopupGuideHallyEventPart;
    private static JoinPoint.StaticPart relateNewsClickEventPart;
    private static JoinPoint.StaticPart newsPageTelEventPart;
    private static JoinPoint.StaticPart personCenterEventPart;
    private static JoinPoint.StaticPart columnDurationEventPart;
    private static JoinPoint.StaticPart profileShowEventPart;
    private static JoinPoint.StaticPart audioPlayEventPart;
    private static JoinPoint.StaticPart schemeOpenEventPart;
    private static JoinPoint.StaticPart specialListRefreshEventPart;
    private static JoinPoint.StaticPart newsListRefreshEventPart;
    private static JoinPoint.StaticPart listLoadMoreEventPart;
    private static JoinPoint.StaticPart topColumnTabChangeEventPart;
    private static JoinPoint.StaticPart houseNewsEventPart;
    private static JoinPoint.StaticPart localNewsEventPart;
    private static JoinPoint.StaticPart topColumnTabAddOrRemoveEventPart;
    private static JoinPoint.StaticPart bottomTabChangeEventPart;
    private static JoinPoint.StaticPart trilateralCoopEventPart;
    private static JoinPoint.StaticPart askDetailShowEventPart;
    private static JoinPoint.StaticPart listRefreshEventPart;
    private static JoinPoint.StaticPart picRelateShowEventPart;
    private static JoinPoint.StaticPart picRelateClickEventPart;
    private static JoinPoint.StaticPart headlineNewsMinImpressEventPart;
    private static JoinPoint.StaticPart headlineNewsMaxImpressEventPart;
    private static JoinPoint.StaticPart carNewsEventPart;
    private static JoinPoint.StaticPart gotoSearchEventPart;
    private static JoinPoint.StaticPart gotoWalletEventPart;
    private static JoinPoint.StaticPart unlikePopupClickEventPart;
    private static JoinPoint.StaticPart clientPushClickEventPart;
    private static JoinPoint.StaticPart clientPushArriveEventPart;
    private static JoinPoint.StaticPart listItemClickEventPart;
    private static JoinPoint.StaticPart subjectDetailItemClickEventPart;
    private static JoinPoint.StaticPart localNewsEntranceEventPart;
    private static JoinPoint.StaticPart pushSwitchEventPart;
    private static JoinPoint.StaticPart videoStateChangeEventPart;
    private static JoinPoint.StaticPart newsListItemShowEventPart;
    private static JoinPoint.StaticPart buyDiamondEventPart;
    private static JoinPoint.StaticPart relativeVideoShowEventPart;
    private static JoinPoint.StaticPart subscribeDetailTabEventPart;
    private static JoinPoint.StaticPart appPauseEventPart;
    private static JoinPoint.StaticPart appResumeEventPart;
    private static JoinPoint.StaticPart supportActionEventPart;
    private static JoinPoint.StaticPart relativeVideoClickEventPart;
    /**
     * Describes sendUserEvents, whose join point carries bindtype, account and token as its three
     * arguments.
     */
    private static JoinPoint.StaticPart userEventsPart;
    /**
     * Describes sendLiveXGalaxy; its parameter-name string in the initializer differs from the
     * Java parameter name of the map.
     */
    private static JoinPoint.StaticPart liveXGalaxyPart;
    private static JoinPoint.StaticPart askDurationEventPart;
    private static JoinPoint.StaticPart newsPageDurationEventPart;
    private static JoinPoint.StaticPart picDurationEventPart;
    private static JoinPoint.StaticPart specialNewsDurationEventPart;
    private static JoinPoint.StaticPart topNewsDurationEventPart;
    private static JoinPoint.StaticPart videoSpecialNewsDurationEventPart;
    private static JoinPoint.StaticPart subjectDurationEventPart;
    private static JoinPoint.StaticPart commentSupportEventPart;
    private static JoinPoint.StaticPart turnipDurationEventPart;
    private static JoinPoint.StaticPart videoDetailDurationEventPart;
    /**
     * Three parts for the three public sendVideoDurationEvent overloads: the eight-argument form
     * with column and type, the six-argument long-duration form, and the six-argument DurationCell
     * form. Using the wrong one would make the aspect see a signature that does not match the
     * arguments.
     */
    private static JoinPoint.StaticPart videoDurationEventWithColumnPart;
    private static JoinPoint.StaticPart videoDurationEventPart;
    private static JoinPoint.StaticPart videoDurationCellEventPart;
    private static JoinPoint.StaticPart commentDurationEventPart;
    /**
     * columnEventPart serves the no-argument sendColumnEvent and columnEventWithTagPart the String
     * overload; both overloads exist at once, so the aspect sees two executions when the
     * no-argument form is used.
     */
    private static JoinPoint.StaticPart columnEventPart;
    private static JoinPoint.StaticPart columnEventWithTagPart;
    /**
     * Parts for the two private helpers sendColumnDEvent and sendColumnXEvent, the only signatures
     * built with a private modifier string.
     */
    private static JoinPoint.StaticPart columnDEventPart;
    private static JoinPoint.StaticPart columnXEventPart;
    private static JoinPoint.StaticPart pushOpenEventPart;
    private static JoinPoint.StaticPart pushArriveEventPart;
    private static JoinPoint.StaticPart videoBannerEntranceEventPart;
    private static JoinPoint.StaticPart newspageCommentExposeEventPart;
    private static JoinPoint.StaticPart loginEventPart;

    static {
        // Runs once when the class is initialized, which the JVM guarantees happens before any
        // static method here executes, so every wrapper finds its StaticPart already set.
        initJoinPointStaticParts();
    }

    /**
     * Wrapper pattern shared by every advised public method: build a JoinPoint for this execution,
     * wrap the arguments plus that JoinPoint in a closure, and let the aspect's around advice
     * decide when the closure runs. Every wrapper passes the same value 65536 to
     * linkClosureAndJoinPoint.
     */
    public static void sendBottomTabChangeEvent(String tag) {
        try {
            // this and target are null because the method is static and has no receiver; with a
            // single argument the one-argument makeJP overload is used, while methods with three
            // or more arguments pass an Object[] instead.
            JoinPoint joinPoint = Factory.makeJP(bottomTabChangeEventPart, null, null, tag);
            // The closure array lists the method arguments in declaration order with the JoinPoint
            // last; the package-private overload that does the work receives them in that same
            // order.
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendBottomTabChangeEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets the statement
            // read as a throw so the compiler accepts the method without a return, and it passes
            // any Throwable from the advice or the event code to the caller unwrapped, checked
            // ones included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the tag under the fixed key TABX with no empty check, so a null or empty tag is
     * handed to GalaxyRecorder as it stands.
     */
    static final void sendBottomTabChangeEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("TABX", tag);
    }

    /**
     * Same wrapper pattern as sendBottomTabChangeEvent, using trilateralCoopEventPart.
     */
    public static void sendTrilateralCoopEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(trilateralCoopEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendTrilateralCoopEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the tag under COOPX without any guard on its value.
     */
    static final void sendTrilateralCoopEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("COOPX", tag);
    }

    /**
     * Wrapper for the single-tag event keyed _qv, advised like the others.
     */
    public static void sendAskDetailShowEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(askDetailShowEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendAskDetailShowEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under the key _qv; the tag is passed through unchanged.
     */
    static final void sendAskDetailShowEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("_qv", tag);
    }

    /**
     * Also reached from trackPicSet, which forwards a picture id as the tag, so both paths produce
     * the same RELATESETX record.
     */
    public static void sendPicRelateShowEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(picRelateShowEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPicRelateShowEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under RELATESETX with no empty check; an empty picture id from trackPicSet is
     * recorded as it is.
     */
    static final void sendPicRelateShowEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("RELATESETX", tag);
    }

    /**
     * Wrapper for the click counterpart of sendPicRelateShowEvent; it has its own StaticPart, so
     * the aspect can tell show and click apart.
     */
    public static void sendPicRelateClickEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(picRelateClickEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPicRelateClickEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under RELATESETY; the key differs from the show event only in its last letter, so
     * the two are easy to swap by mistake.
     */
    static final void sendPicRelateClickEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("RELATESETY", tag);
    }

    /**
     * The Min and Max impression senders take the same single tag and differ only in the key they
     * record.
     */
    public static void sendHeadlineNewsMinImpressEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(headlineNewsMinImpressEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendHeadlineNewsMinImpressEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under EV_nP, the key paired with the Max variant's EV_P.
     */
    static final void sendHeadlineNewsMinImpressEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("EV_nP", tag);
    }

    /**
     * Wrapper for the Max impression event, built on its own StaticPart.
     */
    public static void sendHeadlineNewsMaxImpressEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(headlineNewsMaxImpressEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendHeadlineNewsMaxImpressEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under EV_P with the tag unchanged.
     */
    static final void sendHeadlineNewsMaxImpressEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("EV_P", tag);
    }

    /**
     * Wrapper for the single-tag AUTOY event.
     */
    public static void sendCarNewsEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(carNewsEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendCarNewsEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the tag under AUTOY with no validation.
     */
    static final void sendCarNewsEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("AUTOY", tag);
    }

    /**
     * Wrapper for the single-tag search event.
     */
    public static void sendGotoSearchEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(gotoSearchEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendGotoSearchEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under the lowercase key search; keys here are case-sensitive strings, so the case
     * must be kept as written.
     */
    static final void sendGotoSearchEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("search", tag);
    }

    /**
     * Wrapper for the single-tag wallet event.
     */
    public static void sendGotoWalletEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(gotoWalletEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendGotoWalletEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under the lowercase key wallet, passing the tag through unchanged.
     */
    static final void sendGotoWalletEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("wallet", tag);
    }

    /**
     * Unlike most single-argument senders, this one sends an event bean instead of a keyed record;
     * the parameter is the action, not a tag.
     */
    public static void sendUnlikePopupClickEvent(String action) {
        try {
            JoinPoint joinPoint = Factory.makeJP(unlikePopupClickEventPart, null, null, action);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendUnlikePopupClickEventClosure(new Object[]{action, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either one drops the
     * event here, after the aspect has already wrapped the call.
     */
    static final void sendUnlikePopupClickEvent(String action, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        new UnlikePopupClickEvent(action).send();
    }

    /**
     * Wrapper for the client-side push click event.
     */
    public static void sendClientPushClickEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clientPushClickEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendClientPushClickEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under CLIENTPUSH; the arrive event uses the same key with a suffix.
     */
    static final void sendClientPushClickEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("CLIENTPUSH", tag);
    }

    /**
     * Wrapper for the client-side push arrive event.
     */
    public static void sendClientPushArriveEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clientPushArriveEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendClientPushArriveEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under CLIENTPUSH_A with the tag unchanged.
     */
    static final void sendClientPushArriveEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("CLIENTPUSH_A", tag);
    }

    /**
     * Wrapper for the subject-detail item click event.
     */
    public static void sendSubjectDetailItemClickEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(subjectDetailItemClickEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSubjectDetailItemClickEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under _dv with no empty check.
     */
    static final void sendSubjectDetailItemClickEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("_dv", tag);
    }

    /**
     * Wrapper for the local-news entrance event; it is separate from sendLocalNewsEvent and
     * records under a different key.
     */
    public static void sendLocalNewsEntranceEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(localNewsEntranceEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendLocalNewsEntranceEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under LOCAL_ENTRY with the tag unchanged.
     */
    static final void sendLocalNewsEntranceEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("LOCAL_ENTRY", tag);
    }

    /**
     * Wrapper for the push switch event.
     */
    public static void sendPushSwitchEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pushSwitchEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPushSwitchEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under PUSH_SWITCH without checking the tag.
     */
    static final void sendPushSwitchEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("PUSH_SWITCH", tag);
    }

    /**
     * Public column sender; the no-argument sendColumnEvent feeds it the current column, so a call
     * can reach this wrapper directly or from inside another advised execution.
     */
    public static void sendColumnEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(columnEventWithTagPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendColumnEventWithTagClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces two records in a fixed order, COLUMNX for the tag and then COLUMND for
     * GalaxyRecorder's column-D value, each through its own private advised helper. Example: with
     * tag "news" and a non-empty column-D value "v", COLUMNX is recorded with "news" and then
     * COLUMND with "v"; with an empty column-D value only COLUMNX is recorded.
     */
    static final void sendColumnEvent(String tag, JoinPoint joinPoint) {
        // The helper goes through the aspect again, so one column event yields nested advised
        // executions.
        sendColumnXEvent(tag);
        // Takes no tag; the value it records comes from GalaxyRecorder at the moment it runs,
        // after the COLUMNX record.
        sendColumnDEvent();
    }

    /**
     * Takes a title rather than a tag and has its own StaticPart.
     */
    public static void sendVideoBannerEntranceEvent(String title) {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoBannerEntranceEventPart, null, null, title);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoBannerEntranceEventClosure(new Object[]{title, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The title ends up in a VideoBannerEntranceEvent object, not in a recordEvent key.
     */
    static final void sendVideoBannerEntranceEvent(String title, JoinPoint joinPoint) {
        new VideoBannerEntranceEvent(title).send();
    }

    /**
     * Private helper reached only from sendColumnEvent(String); it still builds a join point, so
     * the aspect wraps it as well.
     */
    private static void sendColumnXEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(columnXEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendColumnXEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The raw tag is recorded under the "COLUMNX" key with no empty check.
     */
    static final void sendColumnXEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("COLUMNX", tag);
    }

    /**
     * No arguments, so makeJP is called with only the StaticPart and the null receivers, and the
     * closure array holds only the JoinPoint.
     */
    public static void sendCommentSupportEvent() {
        try {
            JoinPoint joinPoint = Factory.makeJP(commentSupportEventPart, null, null);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendCommentSupportEventClosure(new Object[]{joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a fresh CommentSupportEvent bean on each call; there is no input to validate.
     */
    static final void sendCommentSupportEvent(JoinPoint joinPoint) {
        new CommentSupportEvent().send();
    }

    /**
     * Two arguments, so the two-argument makeJP overload is used and the cell object itself is
     * captured in the join point.
     */
    public static void sendListItemClickEvent(NewsListItemData cell, String columnCity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(listItemClickEventPart, null, null, cell, columnCity);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendListItemClickEventClosure(new Object[]{cell, columnCity, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the list cell and the column city straight to the event bean without checking either
     * for null.
     */
    static final void sendListItemClickEvent(NewsListItemData cell, String columnCity, JoinPoint joinPoint) {
        new NewsListItemClickEvent(cell, columnCity).send();
    }

    /**
     * The DurationCell is captured as the single join-point argument.
     */
    public static void sendTopNewsDurationEvent(DurationCell durationCell) {
        try {
            JoinPoint joinPoint = Factory.makeJP(topNewsDurationEventPart, null, null, durationCell);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendTopNewsDurationEventClosure(new Object[]{durationCell, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands the DurationCell to TopNewsDurationEvent.sendDurationEvent as it arrives; no null
     * check is made here.
     */
    static final void sendTopNewsDurationEvent(DurationCell durationCell, JoinPoint joinPoint) {
        new TopNewsDurationEvent().sendDurationEvent(durationCell);
    }

    /**
     * Takes a refresh type and sends a bean, unlike sendNewsListRefreshEvent, which records a
     * keyed string.
     */
    public static void sendListRefreshEvent(String type) {
        try {
            JoinPoint joinPoint = Factory.makeJP(listRefreshEventPart, null, null, type);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendListRefreshEventClosure(new Object[]{type, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds NewsListRefreshEvent from the type and sends it.
     */
    static final void sendListRefreshEvent(String type, JoinPoint joinPoint) {
        new NewsListRefreshEvent(type).send();
    }

    /**
     * Four arguments, so the Object[] form of makeJP is used, and the int and float are boxed with
     * Conversions because both arrays hold only objects.
     */
    public static void sendSpecialNewsDurationEvent(String specialId, int pv, DurationCell durationCell,
            float readProgress) {
        try {
            // The join-point argument array and the closure array must list the arguments in the
            // same order; the closure array additionally ends with the JoinPoint.
            JoinPoint joinPoint = Factory.makeJP(specialNewsDurationEventPart, null, null,
                    new Object[]{specialId, Conversions.intObject(pv), durationCell,
                    Conversions.floatObject(readProgress)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSpecialNewsDurationEventClosure(new Object[]{specialId,
                    Conversions.intObject(pv), durationCell, Conversions.floatObject(readProgress), joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null or empty specialId drops the event before any bean is built; pv, durationCell and
     * readProgress are not checked.
     */
    static final void sendSpecialNewsDurationEvent(String specialId, int pv, DurationCell durationCell,
            float readProgress, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(specialId)) {
            return;
        }
        // pv goes to the constructor while durationCell and readProgress go to sendDurationEvent,
        // so the bean carries the identity and the send call carries the measurements.
        new SpecialNewsDurationEvent(specialId, pv).sendDurationEvent(durationCell, readProgress);
    }

    /**
     * status is boxed with Conversions.intObject both for the join point and for the closure
     * array.
     */
    public static void sendPushOpenEvent(String id, int status, String type) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pushOpenEventPart, null, null,
                    new Object[]{id, Conversions.intObject(status), type});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPushOpenEventClosure(new Object[]{id, Conversions.intObject(status),
                    type, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the push id is guarded; status and type go to the bean unchecked, so status 0 and a
     * null type are still sent.
     */
    static final void sendPushOpenEvent(String id, int status, String type, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        new PushOpenEvent(id, status, type).send();
    }

    /**
     * Two arguments, so the two-argument makeJP form is used, with the long duration boxed.
     */
    public static void sendTurnipDurationEvent(String videoId, long duration) {
        try {
            JoinPoint joinPoint = Factory.makeJP(turnipDurationEventPart, null, null, videoId,
                    Conversions.longObject(duration));
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendTurnipDurationEventClosure(new Object[]{videoId,
                    Conversions.longObject(duration), joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void sendTurnipDurationEvent(String videoId, long duration, JoinPoint joinPoint) {
        // The duration here is a plain long rather than a DurationCell, and the video id is not
        // checked for empty.
        new TurnipDurationEvent(videoId).sendDurationEvent(duration);
    }

    /**
     * Six-argument form with a long duration; its work method fills in column and type and then
     * calls the eight-argument public form.
     */
    public static void sendVideoDurationEvent(String vid, long preparedTime, String url, long duration,
            float readProgress, String from) {
        try {
            // preparedTime, duration and readProgress are boxed; their positions must match the
            // signature string of videoDurationEventPart.
            JoinPoint joinPoint = Factory.makeJP(videoDurationEventPart, null, null,
                    new Object[]{vid, Conversions.longObject(preparedTime), url, Conversions.longObject(duration),
                    Conversions.floatObject(readProgress), from});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoDurationEventClosure(new Object[]{vid,
                    Conversions.longObject(preparedTime), url, Conversions.longObject(duration),
                    Conversions.floatObject(readProgress), from, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Eight-argument form in which the caller supplies column and type; the other two overloads
     * default these.
     */
    public static void sendVideoDurationEvent(String vid, long preparedTime, String url, long duration,
            float readProgress, String from, String column, String type) {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoDurationEventWithColumnPart, null, null,
                    new Object[]{vid, Conversions.longObject(preparedTime), url, Conversions.longObject(duration),
                    Conversions.floatObject(readProgress), from, column, type});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoDurationEventWithColumnClosure(new Object[]{vid,
                    Conversions.longObject(preparedTime), url, Conversions.longObject(duration),
                    Conversions.floatObject(readProgress), from, column, type, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * readProgress is passed twice, once to the constructor and once to sendDurationEvent, so both
     * the bean and the send call see the same value.
     */
    static final void sendVideoDurationEvent(String vid, long preparedTime, String url, long duration,
            float readProgress, String from, String column, String type, JoinPoint joinPoint) {
        new VideoDurationEvent(vid, preparedTime, url, from, readProgress, column, type)
                .sendDurationEvent(duration, readProgress);
    }

    /**
     * Delegates to the eight-argument public overload, so the aspect wraps this call twice, once
     * for each form.
     */
    static final void sendVideoDurationEvent(String vid, long preparedTime, String url, long duration,
            float readProgress, String from, JoinPoint joinPoint) {
        // Column defaults to GalaxyRecorder's current column at send time and type to the empty
        // string. Example: with current column "video" this produces the same result as calling
        // the eight-argument form with column "video" and type "".
        sendVideoDurationEvent(vid, preparedTime, url, duration, readProgress, from,
                GalaxyRecorder.getCurrentColumn(), "");
    }

    /**
     * DurationCell variant of the six-argument form; it has its own StaticPart because its fourth
     * parameter type differs.
     */
    public static void sendVideoDurationEvent(String vid, long preparedTime, String url, DurationCell durationCell,
            float readProgress, String from) {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoDurationCellEventPart, null, null,
                    new Object[]{vid, Conversions.longObject(preparedTime), url, durationCell,
                    Conversions.floatObject(readProgress), from});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoDurationCellEventClosure(new Object[]{vid,
                    Conversions.longObject(preparedTime), url, durationCell, Conversions.floatObject(readProgress),
                    from, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the bean itself instead of delegating, so it passes through the aspect only once,
     * unlike the long-duration six-argument form.
     */
    static final void sendVideoDurationEvent(String vid, long preparedTime, String url, DurationCell durationCell,
            float readProgress, String from, JoinPoint joinPoint) {
        // Uses the same defaults as the long-duration form, current column and an empty type, but
        // sends through the DurationCell overload of sendDurationEvent.
        new VideoDurationEvent(vid, preparedTime, url, from, readProgress, GalaxyRecorder.getCurrentColumn(), "")
                .sendDurationEvent(durationCell, readProgress);
    }

    /**
     * Captures the expert id and DurationCell with the two-argument makeJP form.
     */
    public static void sendAskDurationEvent(String expertId, DurationCell durationCell) {
        try {
            JoinPoint joinPoint = Factory.makeJP(askDurationEventPart, null, null, expertId, durationCell);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendAskDurationEventClosure(new Object[]{expertId, durationCell,
                    joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drops the event when the expert id is null or empty or when no DurationCell was given; this
     * is one of the few senders that guards the cell against null.
     */
    static final void sendAskDurationEvent(String expertId, DurationCell durationCell, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(expertId) || durationCell == null) {
            return;
        }
        new AskDurationEvent(expertId).sendDurationEvent(durationCell);
    }

    /**
     * maxMainVideoPlayPercent is boxed as a Float for both arrays.
     */
    public static void sendVideoDetailDurationEvent(String videoId, DurationCell durationCell,
            float maxMainVideoPlayPercent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoDetailDurationEventPart, null, null,
                    new Object[]{videoId, durationCell, Conversions.floatObject(maxMainVideoPlayPercent)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoDetailDurationEventClosure(new Object[]{videoId, durationCell,
                    Conversions.floatObject(maxMainVideoPlayPercent), joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void sendVideoDetailDurationEvent(String videoId, DurationCell durationCell,
            float maxMainVideoPlayPercent, JoinPoint joinPoint) {
        // Only the video id goes to the constructor; the cell and the play percent go to
        // sendDurationEvent. Nothing is validated here.
        new VideoDetailDurationEvent(videoId).sendDurationEvent(durationCell, maxMainVideoPlayPercent);
    }

    /**
     * Nine arguments, the largest here; float, boolean and long are each boxed with the matching
     * Conversions method, and the two arrays must keep the same order.
     */
    public static void sendNewsPageDurationEvent(String city, DurationCell duration, float progress,
            boolean isFromPush, NewsPageBean newsPageBean, String columnid, String docid, long loaddu,
            String skiptype) {
        try {
            JoinPoint joinPoint = Factory.makeJP(newsPageDurationEventPart, null, null,
                    new Object[]{city, duration, Conversions.floatObject(progress),
                    Conversions.booleanObject(isFromPush), newsPageBean, columnid, docid,
                    Conversions.longObject(loaddu), skiptype});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendNewsPageDurationEventClosure(new Object[]{city, duration,
                    Conversions.floatObject(progress), Conversions.booleanObject(isFromPush), newsPageBean, columnid,
                    docid, Conversions.longObject(loaddu), skiptype, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void sendNewsPageDurationEvent(String city, DurationCell duration, float progress,
            boolean isFromPush, NewsPageBean newsPageBean, String columnid, String docid, long loaddu,
            String skiptype, JoinPoint joinPoint) {
        // Everything except the DurationCell and progress goes to the constructor; the parameter
        // named duration is the DurationCell, and loaddu is the separate long.
        new NewsPageDurationEvent(city, isFromPush, newsPageBean, columnid, docid, loaddu, skiptype)
                .sendDurationEvent(duration, progress);
    }

    /**
     * The map of page counts is captured in the join point as the same object the caller passed
     * in.
     */
    public static void sendLiveXGalaxy(String liveId, DurationCell durationCell, Map<String, Integer> pageTimesMap) {
        try {
            JoinPoint joinPoint = Factory.makeJP(liveXGalaxyPart, null, null,
                    new Object[]{liveId, durationCell, pageTimesMap});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendLiveXGalaxyClosure(new Object[]{liveId, durationCell, pageTimesMap,
                    joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drops the event when the live id is empty or the DurationCell is null; the map is not
     * checked and is passed to LiveDurationEvent as given.
     */
    static final void sendLiveXGalaxy(String liveId, DurationCell durationCell, Map<String, Integer> pageTimesMap,
            JoinPoint joinPoint) {
        if (TextUtils.isEmpty(liveId) || durationCell == null) {
            return;
        }
        new LiveDurationEvent(liveId, pageTimesMap).sendDurationEvent(durationCell);
    }

    /**
     * Two-String wrapper using the two-argument makeJP form.
     */
    public static void sendLoginEvent(String type, String from) {
        try {
            JoinPoint joinPoint = Factory.makeJP(loginEventPart, null, null, type, from);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendLoginEventClosure(new Object[]{type, from, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends LoginEvent with type and from in the same order they were received.
     */
    static final void sendLoginEvent(String type, String from, JoinPoint joinPoint) {
        new LoginEvent(type, from).send();
    }

    /**
     * action is an int and is boxed for both arrays.
     */
    public static void sendVideoListRelativeVideoClickEvent(String id, String referer, int action) {
        try {
            JoinPoint joinPoint = Factory.makeJP(relativeVideoClickEventPart, null, null,
                    new Object[]{id, referer, Conversions.intObject(action)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoListRelativeVideoClickEventClosure(new Object[]{id, referer,
                    Conversions.intObject(action), joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both id and referer must be non-empty; if either is null or empty nothing is sent, while any
     * action value, including 0 or negatives, passes.
     */
    static final void sendVideoListRelativeVideoClickEvent(String id, String referer, int action,
            JoinPoint joinPoint) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(referer)) {
            return;
        }
        new RelativeVideoClickEvent(id, referer, action).send();
    }

    /**
     * Five arguments with an int and a float boxed; their order must match picDurationEventPart's
     * signature string.
     */
    public static void sendPicDurationEvent(String channelId, String setId, int maxReadCount,
            DurationCell durationCell, float readProgress) {
        try {
            JoinPoint joinPoint = Factory.makeJP(picDurationEventPart, null, null,
                    new Object[]{channelId, setId, Conversions.intObject(maxReadCount), durationCell,
                    Conversions.floatObject(readProgress)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPicDurationEventClosure(new Object[]{channelId, setId,
                    Conversions.intObject(maxReadCount), durationCell, Conversions.floatObject(readProgress),
                    joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void sendPicDurationEvent(String channelId, String setId, int maxReadCount,
            DurationCell durationCell, float readProgress, JoinPoint joinPoint) {
        // channelId, setId and maxReadCount build the bean; the cell and readProgress go to
        // sendDurationEvent. Nothing is guarded here.
        new PicDurationEvent(channelId, setId, maxReadCount).sendDurationEvent(durationCell, readProgress);
    }

    /**
     * Both durations are longs, boxed with Conversions.longObject for the join point and for the
     * closure.
     */
    public static void sendVideoStateChangeEvent(String vid, String action, long du, long du2) {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoStateChangeEventPart, null, null,
                    new Object[]{vid, action, Conversions.longObject(du), Conversions.longObject(du2)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoStateChangeEventClosure(new Object[]{vid, action,
                    Conversions.longObject(du), Conversions.longObject(du2), joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drops the event for an empty vid or action or a negative du; du2 is not checked. Example: du
     * = -1 returns early, while du = 0 with du2 = -5 is still sent.
     */
    static final void sendVideoStateChangeEvent(String vid, String action, long du, long du2, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(vid) || TextUtils.isEmpty(action) || du < 0L) {
            return;
        }
        new VideoStateChangeEvent(vid, action, du, du2).send();
    }

    /**
     * Three arguments go into an Object[] because makeJP has no three-argument overload; the Uri
     * is captured as the same object.
     */
    public static void sendSchemeOpenEvent(String path, String source, Uri uri) {
        try {
            JoinPoint joinPoint = Factory.makeJP(schemeOpenEventPart, null, null, new Object[]{path, source, uri});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSchemeOpenEventClosure(new Object[]{path, source, uri, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards path, source and uri to SchemeOpenEvent with no checks.
     */
    static final void sendSchemeOpenEvent(String path, String source, Uri uri, JoinPoint joinPoint) {
        new SchemeOpenEvent(path, source, uri).send();
    }

    /**
     * Three-String wrapper using the Object[] form of makeJP.
     */
    public static void sendShareEvent(String type, String id, String platform) {
        try {
            JoinPoint joinPoint = Factory.makeJP(shareEventPart, null, null, new Object[]{type, id, platform});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendShareEventClosure(new Object[]{type, id, platform, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends ShareEvent with type, id and platform in received order; none is validated.
     */
    static final void sendShareEvent(String type, String id, String platform, JoinPoint joinPoint) {
        new ShareEvent(type, id, platform).send();
    }

    /**
     * The P0 prefix is part of the method name and of its signature string; the closure class name
     * drops it.
     */
    public static void P0sendPushArriveEvent(String pushId, String pushType, String pushPlat, int state) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pushArriveEventPart, null, null,
                    new Object[]{pushId, pushType, pushPlat, Conversions.intObject(state)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPushArriveEventClosure(new Object[]{pushId, pushType, pushPlat,
                    Conversions.intObject(state), joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Arguments reach PushArriveEvent in the same order they were received, state last.
     */
    static final void P0sendPushArriveEvent(String pushId, String pushType, String pushPlat, int state,
            JoinPoint joinPoint) {
        new PushArriveEvent(pushId, pushType, pushPlat, state).send();
    }

    /**
     * The sub-list is captured as the caller's List object itself, so it is the list reference,
     * not its contents at call time, that the join point holds.
     */
    public static void P0sendNewsListItemShowEvent(String column, String columnCity, String refreshId,
            List<NewsListItemData> subList) {
        try {
            JoinPoint joinPoint = Factory.makeJP(newsListItemShowEventPart, null, null,
                    new Object[]{column, columnCity, refreshId, subList});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendNewsListItemShowEventClosure(new Object[]{column, columnCity,
                    refreshId, subList, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The constructor takes refreshId first and column second, an order that differs from this
     * method's parameters; keep that in mind when editing the call.
     */
    static final void P0sendNewsListItemShowEvent(String column, String columnCity, String refreshId,
            List<NewsListItemData> subList, JoinPoint joinPoint) {
        new NewsListItemShowEvent(refreshId, column, columnCity, subList).send();
    }

    /**
     * The tab map is captured as given in both arrays.
     */
    public static void sendSubscribeDetailTabEvent(String source, String sourceid, Map<String, Integer> tabData) {
        try {
            JoinPoint joinPoint = Factory.makeJP(subscribeDetailTabEventPart, null, null,
                    new Object[]{source, sourceid, tabData});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSubscribeDetailTabEventClosure(new Object[]{source, sourceid,
                    tabData, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires non-empty source and sourceid; the tab map may be null or empty and is still passed
     * on.
     */
    static final void sendSubscribeDetailTabEvent(String source, String sourceid, Map<String, Integer> tabData,
            JoinPoint joinPoint) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(sourceid)) {
            return;
        }
        new SubscribeDetailTabEvent(source, sourceid, tabData).send();
    }

    /**
     * subscribe is boxed with Conversions.booleanObject, in third position in both arrays.
     */
    public static void sendSubscribeEvent(String from, String tname, boolean subscribe, String type, String id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(subscribeEventPart, null, null,
                    new Object[]{from, tname, Conversions.booleanObject(subscribe), type, id});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSubscribeEventClosure(new Object[]{from, tname,
                    Conversions.booleanObject(subscribe), type, id, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * SubscribeEvent takes the boolean first, then from, tname, type and id, so the argument order
     * here differs from the method's own parameter order.
     */
    static final void sendSubscribeEvent(String from, String tname, boolean subscribe, String type, String id,
            JoinPoint joinPoint) {
        new SubscribeEvent(subscribe, from, tname, type, id).send();
    }

    /**
     * The int[] of browse positions is captured as an array reference; its signature string writes
     * the type as [I.
     */
    public static void sendCommentDurationEvent(String docId, int[] cvxBrowsePos, DurationCell durationCell,
            String type, String from) {
        try {
            JoinPoint joinPoint = Factory.makeJP(commentDurationEventPart, null, null,
                    new Object[]{docId, cvxBrowsePos, durationCell, type, from});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendCommentDurationEventClosure(new Object[]{docId, cvxBrowsePos,
                    durationCell, type, from, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * docId, positions, type and from build the bean and the cell goes to sendDurationEvent; none
     * is checked.
     */
    static final void sendCommentDurationEvent(String docId, int[] cvxBrowsePos, DurationCell durationCell,
            String type, String from, JoinPoint joinPoint) {
        new CommentDurationEvent(docId, cvxBrowsePos, type, from).sendDurationEvent(durationCell);
    }

    /**
     * No-argument wrapper; the closure array holds only the JoinPoint.
     */
    public static void sendAppPauseEvent() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appPauseEventPart, null, null);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendAppPauseEventClosure(new Object[]{joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a new AppPauseEvent each time, with no state kept here between pause and resume.
     */
    static final void sendAppPauseEvent(JoinPoint joinPoint) {
        new AppPauseEvent().send();
    }

    /**
     * Single-argument wrapper for a support action identified by id.
     */
    public static void sendSupportActionEvent(String id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(supportActionEventPart, null, null, id);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSupportActionEventClosure(new Object[]{id, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends SupportActionEvent with the id unchecked.
     */
    static final void sendSupportActionEvent(String id, JoinPoint joinPoint) {
        new SupportActionEvent(id).send();
    }

    /**
     * Mirrors sendSpecialNewsDurationEvent with its own StaticPart and bean type.
     */
    public static void sendVideoSpecialNewsDurationEvent(String specialId, int pv, DurationCell durationCell,
            float readProgress) {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoSpecialNewsDurationEventPart, null, null,
                    new Object[]{specialId, Conversions.intObject(pv), durationCell,
                    Conversions.floatObject(readProgress)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoSpecialNewsDurationEventClosure(new Object[]{specialId,
                    Conversions.intObject(pv), durationCell, Conversions.floatObject(readProgress), joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same guard as the non-video special event: an empty specialId drops the event, other
     * arguments are not checked.
     */
    static final void sendVideoSpecialNewsDurationEvent(String specialId, int pv, DurationCell durationCell,
            float readProgress, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(specialId)) {
            return;
        }
        new VideoSpecialNewsDurationEvent(specialId, pv).sendDurationEvent(durationCell, readProgress);
    }

    /**
     * maxev is boxed; order in both arrays is referer, maxev, column.
     */
    public static void sendVideoListRelativeVideoShowEvent(String referer, int maxev, String column) {
        try {
            JoinPoint joinPoint = Factory.makeJP(relativeVideoShowEventPart, null, null,
                    new Object[]{referer, Conversions.intObject(maxev), column});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendVideoListRelativeVideoShowEventClosure(new Object[]{referer,
                    Conversions.intObject(maxev), column, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only referer is required; column may be empty. The bean takes column first, then referer and
     * maxev, unlike this method's parameter order.
     */
    static final void sendVideoListRelativeVideoShowEvent(String referer, int maxev, String column,
            JoinPoint joinPoint) {
        if (TextUtils.isEmpty(referer)) {
            return;
        }
        new RelativeVideoShowEvent(column, referer, maxev).send();
    }

    /**
     * Two-argument wrapper for subject duration.
     */
    public static void sendSubjectDurationEvent(String subjectId, DurationCell durationCell) {
        try {
            JoinPoint joinPoint = Factory.makeJP(subjectDurationEventPart, null, null, subjectId, durationCell);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSubjectDurationEventClosure(new Object[]{subjectId, durationCell,
                    joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No check on subjectId or the cell; both go to SubjectDurationEvent as given.
     */
    static final void sendSubjectDurationEvent(String subjectId, DurationCell durationCell, JoinPoint joinPoint) {
        new SubjectDurationEvent(subjectId).sendDurationEvent(durationCell);
    }

    /**
     * Two-argument form; its work method forwards to the three-argument public form with an empty
     * id.
     */
    public static void sendBubbleActionEvent(String type, String action) {
        try {
            JoinPoint joinPoint = Factory.makeJP(bubbleActionEventPart, null, null, type, action);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendBubbleActionEventClosure(new Object[]{type, action, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * maxev is boxed for both arrays; the work method builds CommentInArticleExposeEvent.
     */
    public static void sendNewspageCommentExpose(String column, String referer, int maxev) {
        try {
            JoinPoint joinPoint = Factory.makeJP(newspageCommentExposeEventPart, null, null,
                    new Object[]{column, referer, Conversions.intObject(maxev)});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendNewspageCommentExposeClosure(new Object[]{column, referer,
                    Conversions.intObject(maxev), joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes column, referer and maxev in received order with no checks.
     */
    static final void sendNewspageCommentExpose(String column, String referer, int maxev, JoinPoint joinPoint) {
        new CommentInArticleExposeEvent(column, referer, maxev).send();
    }

    /**
     * Three-String wrapper for a comment post.
     */
    public static void sendCommentPostEvent(String id, String from, String type) {
        try {
            JoinPoint joinPoint = Factory.makeJP(commentPostEventPart, null, null, new Object[]{id, from, type});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendCommentPostEventClosure(new Object[]{id, from, type, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends CommentPostEvent with id, from and type unchanged.
     */
    static final void sendCommentPostEvent(String id, String from, String type, JoinPoint joinPoint) {
        new CommentPostEvent(id, from, type).send();
    }

    /**
     * The empty-string literal is a String, so this resolves to the public three-String overload
     * and passes through the aspect again with its own StaticPart. Example: ("t", "a") ends as
     * BubbleActionEvent("t", "a", "").
     */
    static final void sendBubbleActionEvent(String type, String action, JoinPoint joinPoint) {
        sendBubbleActionEvent(type, action, "");
    }

    /**
     * No-argument counterpart of sendAppPauseEvent.
     */
    public static void sendAppResumeEvent() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appResumeEventPart, null, null);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendAppResumeEventClosure(new Object[]{joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a new AppResumeEvent on each call.
     */
    static final void sendAppResumeEvent(JoinPoint joinPoint) {
        new AppResumeEvent().send();
    }

    /**
     * Single-argument wrapper for a login page event.
     */
    public static void sendLoginPageEvent(String from) {
        try {
            JoinPoint joinPoint = Factory.makeJP(loginPageEventPart, null, null, from);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendLoginPageEventClosure(new Object[]{from, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends LoginPageEvent with from unchecked.
     */
    static final void sendLoginPageEvent(String from, JoinPoint joinPoint) {
        new LoginPageEvent(from).send();
    }

    /**
     * Two-argument form taking a city; the one-argument form ends here with a null city.
     */
    public static void sendEntranceEvent(String tag, String city) {
        try {
            JoinPoint joinPoint = Factory.makeJP(entranceEventWithCityPart, null, null, tag, city);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendEntranceEventWithCityClosure(new Object[]{tag, city, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An empty tag drops the event, whether it came straight from a caller or through the
     * one-argument form; the city may be null.
     */
    static final void sendEntranceEvent(String tag, String city, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // setCity returns the event so send can be chained on the same object.
        new EntranceEvent(tag).setCity(city).send();
    }

    /**
     * Three-String form carrying an id; the two-argument form ends here with an empty id.
     */
    public static void sendBubbleActionEvent(String type, String action, String id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(bubbleActionEventWithIdPart, null, null, new Object[]{type, action, id});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendBubbleActionEventWithIdClosure(new Object[]{type, action, id,
                    joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends BubbleActionEvent with type, action and id unchanged.
     */
    static final void sendBubbleActionEvent(String type, String action, String id, JoinPoint joinPoint) {
        new BubbleActionEvent(type, action, id).send();
    }

    /**
     * No-argument column sender; the column it records is read only when its work method runs.
     */
    public static void sendColumnEvent() {
        try {
            JoinPoint joinPoint = Factory.makeJP(columnEventPart, null, null);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendColumnEventClosure(new Object[]{joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the current column and re-enters the public String overload, so one call yields nested
     * advised executions for this method, sendColumnEvent(String), sendColumnXEvent and
     * sendColumnDEvent.
     */
    static final void sendColumnEvent(JoinPoint joinPoint) {
        sendColumnEvent(GalaxyRecorder.getCurrentColumn());
    }

    /**
     * Single-argument wrapper for a message action.
     */
    public static void sendMyMessageActionEvent(String id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(myMessageActionEventPart, null, null, id);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendMyMessageActionEventClosure(new Object[]{id, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends MyMessageActionEvent with the id unchecked.
     */
    static final void sendMyMessageActionEvent(String id, JoinPoint joinPoint) {
        new MyMessageActionEvent(id).send();
    }

    /**
     * amount and count arrive as Strings, not numbers, and are captured unchanged.
     */
    public static void sendBuyDiamondEvent(String amount, String count, String from) {
        try {
            JoinPoint joinPoint = Factory.makeJP(buyDiamondEventPart, null, null, new Object[]{amount, count, from});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendBuyDiamondEventClosure(new Object[]{amount, count, from, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes amount, count and from to BuyDiamondEvent in received order.
     */
    static final void sendBuyDiamondEvent(String amount, String count, String from, JoinPoint joinPoint) {
        new BuyDiamondEvent(amount, count, from).send();
    }

    /**
     * Private helper reached only from sendColumnEvent(String), after sendColumnXEvent.
     */
    private static void sendColumnDEvent() {
        try {
            JoinPoint joinPoint = Factory.makeJP(columnDEventPart, null, null);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendColumnDEventClosure(new Object[]{joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void sendColumnDEvent(JoinPoint joinPoint) {
        // The value comes from GalaxyRecorder, not from the caller, so it reflects whatever that
        // recorder holds when this runs.
        String value = GalaxyRecorder.getColumnDValue();
        // A null or empty value means nothing is recorded, so a column event can produce only the
        // COLUMNX record.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        GalaxyRecorder.recordEvent("COLUMND", value);
    }

    /**
     * Single-argument wrapper for the PROG event.
     */
    public static void sendABTestEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(abTestEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendABTestEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under PROG with the tag unchanged.
     */
    static final void sendABTestEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("PROG", tag);
    }

    /**
     * Captures bindtype, account and token in both arrays in that order.
     */
    public static void sendUserEvents(String bindtype, String account, String token) {
        try {
            JoinPoint joinPoint = Factory.makeJP(userEventsPart, null, null, new Object[]{bindtype, account, token});
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendUserEventsClosure(new Object[]{bindtype, account, token, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * UserEvent takes account and token first and bindtype last, the reverse of where bindtype
     * sits in this method's parameters.
     */
    static final void sendUserEvents(String bindtype, String account, String token, JoinPoint joinPoint) {
        new UserEvent(account, token, bindtype).send();
    }

    /**
     * Builds every StaticPart from one Factory; each makeSJP pairs the kind method-execution with
     * a method signature and a trailing line number that the StaticPart reports as its source
     * location.
     */
    private static void initJoinPointStaticParts() {
        // The Factory records a file-name string and this class, which every StaticPart built from
        // it reports as its source file and enclosing type.
        Factory factory = new Factory("NRGalaxyEvents.java", GalaxyEvents.class);
        // makeMethodSig takes modifiers as a hex string, then name, declaring type,
        // colon-separated parameter types and names, exception types and return type; "9" is
        // public plus static, matching the public wrappers.
        subscribeEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSubscribeEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:boolean:java.lang.String:java.lang.String",
                "from:tname:subscribe:type:id", "", "void"), 74);
        // Parameter type and name lists must stay in the same order and count as the method's real
        // parameters.
        shareEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendShareEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.lang.String", "type:id:platform", "", "void"), 88);
        loginPageEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendLoginPageEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "from", "", "void"), 185);
        bubbleActionEventWithIdPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendBubbleActionEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.lang.String", "type:action:id", "", "void"), 204);
        bubbleActionEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendBubbleActionEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String", "type:action", "", "void"), 215);
        myMessageActionEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendMyMessageActionEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "id", "", "void"), 224);
        abTestEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendABTestEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 234);
        // Every single-tag sender uses the same signature shape: one java.lang.String named tag
        // and no exception types.
        userRegisterEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendUserRegisterEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 241);
        startUpShowEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendStartUpShowEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 248);
        collectCardEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendCollectCardEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 255);
        entranceEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendEntranceEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 259);
        entranceEventWithCityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendEntranceEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String", "tag:city", "", "void"), 305);
        commentPostEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendCommentPostEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.lang.String", "id:from:type", "", "void"), 99);
        startupExtraAdEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendStartupExtraAdEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 312);
        popupGuideEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendPopupGuideEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 319);
        showPopupGuideHallyEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendShowPopupGuideHallyEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 323);
        clickPopupGuideHallyEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendClickPopupGuideHallyEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 327);
        relateNewsClickEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendRelateNewsClickEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 335);
        newsPageTelEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendNewsPageTelEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 342);
        personCenterEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendPersonCenterEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 353);
        columnDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendColumnDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 362);
        profileShowEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendProfileShowEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 369);
        audioPlayEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendAudioPlayEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 376);
        // android.net.Uri is written out in full in the type list; the types must be fully
        // qualified names.
        schemeOpenEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSchemeOpenEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:android.net.Uri", "path:source:uri", "", "void"), 114);
        specialListRefreshEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSpecialListRefreshEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 386);
        newsListRefreshEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendNewsListRefreshEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 393);
        listLoadMoreEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendListLoadMoreEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 400);
        topColumnTabChangeEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendTopColumnTabChangeEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 408);
        houseNewsEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendHouseNewsEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 415);
        localNewsEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendLocalNewsEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 425);
        topColumnTabAddOrRemoveEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendTopColumnTabAddOrRemoveEvent",
                "com.netease.newsreader.newarch.galaxy.ay", "java.lang.String", "tag", "", "void"), 432);
        bottomTabChangeEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendBottomTabChangeEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 443);
        trilateralCoopEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendTrilateralCoopEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 459);
        askDetailShowEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendAskDetailShowEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 468);
        // The parameter here is named type, not tag, matching sendListRefreshEvent's own
        // parameter.
        listRefreshEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendListRefreshEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "type", "", "void"), 125);
        picRelateShowEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendPicRelateShowEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 475);
        picRelateClickEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendPicRelateClickEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 482);
        headlineNewsMinImpressEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendHeadlineNewsMinImpressEvent",
                "com.netease.newsreader.newarch.galaxy.ay", "java.lang.String", "tag", "", "void"), 491);
        headlineNewsMaxImpressEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendHeadlineNewsMaxImpressEvent",
                "com.netease.newsreader.newarch.galaxy.ay", "java.lang.String", "tag", "", "void"), 503);
        carNewsEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendCarNewsEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 516);
        gotoSearchEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendGotoSearchEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 525);
        gotoWalletEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendGotoWalletEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 532);
        unlikePopupClickEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendUnlikePopupClickEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "action", "", "void"), 541);
        clientPushClickEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendClientPushClickEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 553);
        clientPushArriveEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendClientPushArriveEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 562);
        // Object parameter types appear as fully qualified class names joined by colons.
        listItemClickEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendListItemClickEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "com.netease.newsreader.newarch.base.galaxy.NewsListItemData:java.lang.String", "cell:columnCity", "",
                "void"), 132);
        subjectDetailItemClickEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSubjectDetailItemClickEvent",
                "com.netease.newsreader.newarch.galaxy.ay", "java.lang.String", "tag", "", "void"), 569);
        localNewsEntranceEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendLocalNewsEntranceEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 576);
        pushSwitchEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendPushSwitchEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 583);
        videoStateChangeEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoStateChangeEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:long:long", "vid:action:du:du2", "", "void"), 590);
        // The P0 prefix in the name string must match the public method name so aspect code that
        // reads the signature name sees it.
        newsListItemShowEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "P0sendNewsListItemShowEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.lang.String:java.util.List",
                "column:columnCity:refreshId:subList", "", "void"), 600);
        buyDiamondEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendBuyDiamondEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.lang.String", "amount:count:from", "", "void"), 611);
        relativeVideoShowEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoListRelativeVideoShowEvent",
                "com.netease.newsreader.newarch.galaxy.ay", "java.lang.String:int:java.lang.String",
                "referer:maxev:column", "", "void"), 625);
        subscribeDetailTabEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSubscribeDetailTabEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.util.Map", "source:sourceid:tabData", "", "void"), 638);
        // A method without parameters has empty type and name strings.
        appPauseEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendAppPauseEvent", "com.netease.newsreader.newarch.galaxy.ay", "", "", "",
                "void"), 645);
        appResumeEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendAppResumeEvent", "com.netease.newsreader.newarch.galaxy.ay", "", "", "",
                "void"), 649);
        supportActionEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSupportActionEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "id", "", "void"), 136);
        relativeVideoClickEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoListRelativeVideoClickEvent",
                "com.netease.newsreader.newarch.galaxy.ay", "java.lang.String:java.lang.String:int",
                "id:referer:action", "", "void"), 659);
        userEventsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendUserEvents", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.lang.String", "bindtype:account:token", "", "void"), 673);
        // The parameter-name string lists mPageTimesMap, so aspect code reading parameter names
        // sees that name rather than pageTimesMap.
        liveXGalaxyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendLiveXGalaxy", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:com.netease.newsreader.newarch.galaxy.util.DurationCell:java.util.Map",
                "liveId:durationCell:mPageTimesMap", "", "void"), 680);
        askDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendAskDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:com.netease.newsreader.newarch.galaxy.util.DurationCell", "expertId:durationCell", "",
                "void"), 693);
        newsPageDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendNewsPageDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:com.netease.newsreader.newarch.galaxy.util.DurationCell:float:boolean:com.netease.newsreader.newarch.news.detailpage.bean.NewsPageBean:java.lang.String:java.lang.String:long:java.lang.String",
                "city:duration:progress:isFromPush:newsPageBean:columnid:docid:loaddu:skiptype", "", "void"), 709);
        picDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendPicDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:int:com.netease.newsreader.newarch.galaxy.util.DurationCell:float",
                "channelId:setId:maxReadCount:durationCell:readProgress", "", "void"), 722);
        specialNewsDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSpecialNewsDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:int:com.netease.newsreader.newarch.galaxy.util.DurationCell:float",
                "specialId:pv:durationCell:readProgress", "", "void"), 736);
        topNewsDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendTopNewsDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "com.netease.newsreader.newarch.galaxy.util.DurationCell", "durationCell", "", "void"), 747);
        videoSpecialNewsDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoSpecialNewsDurationEvent",
                "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:int:com.netease.newsreader.newarch.galaxy.util.DurationCell:float",
                "specialId:pv:durationCell:readProgress", "", "void"), 756);
        subjectDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendSubjectDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:com.netease.newsreader.newarch.galaxy.util.DurationCell", "subjectId:durationCell",
                "", "void"), 766);
        commentSupportEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendCommentSupportEvent", "com.netease.newsreader.newarch.galaxy.ay", "",
                "", "", "void"), 143);
        turnipDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendTurnipDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:long", "videoId:duration", "", "void"), 773);
        videoDetailDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoDetailDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:com.netease.newsreader.newarch.galaxy.util.DurationCell:float",
                "videoId:durationCell:maxMainVideoPlayPercent", "", "void"), 780);
        // The three sendVideoDurationEvent signatures share a name and are told apart only by
        // their parameter type lists.
        videoDurationEventWithColumnPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:long:java.lang.String:long:float:java.lang.String:java.lang.String:java.lang.String",
                "vid:preparedTime:url:duration:readProgress:from:column:type", "", "void"), 785);
        videoDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:long:java.lang.String:long:float:java.lang.String",
                "vid:preparedTime:url:duration:readProgress:from", "", "void"), 793);
        videoDurationCellEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:long:java.lang.String:com.netease.newsreader.newarch.galaxy.util.DurationCell:float:java.lang.String",
                "vid:preparedTime:url:durationCell:readProgress:from", "", "void"), 801);
        commentDurationEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendCommentDurationEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:[I:com.netease.newsreader.newarch.galaxy.util.DurationCell:java.lang.String:java.lang.String",
                "docId:cvxBrowsePos:durationCell:type:from", "", "void"), 813);
        columnEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendColumnEvent", "com.netease.newsreader.newarch.galaxy.ay", "", "", "",
                "void"), 821);
        columnEventWithTagPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendColumnEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 843);
        // Modifier string "a" is private plus static, matching sendColumnDEvent, unlike the "9"
        // used for public methods.
        columnDEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "sendColumnDEvent", "com.netease.newsreader.newarch.galaxy.ay", "", "", "",
                "void"), 848);
        // Also uses "a", matching the private sendColumnXEvent.
        columnXEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "sendColumnXEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "tag", "", "void"), 856);
        pushOpenEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendPushOpenEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:int:java.lang.String", "id:status:type", "", "void"), 157);
        // The name string keeps the P0 prefix of P0sendPushArriveEvent.
        pushArriveEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "P0sendPushArriveEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:java.lang.String:int", "pushId:pushType:pushPlat:state", "", "void"),
                863);
        videoBannerEntranceEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendVideoBannerEntranceEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String", "title", "", "void"), 867);
        newspageCommentExposeEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendNewspageCommentExpose", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String:int", "column:referer:maxev", "", "void"), 874);
        loginEventPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendLoginEvent", "com.netease.newsreader.newarch.galaxy.ay",
                "java.lang.String:java.lang.String", "type:from", "", "void"), 173);
    }

    /**
     * Single-tag wrapper for the REG event, placed after the initializer but built the same way.
     */
    public static void sendUserRegisterEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(userRegisterEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendUserRegisterEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under REG with the tag unchecked.
     */
    static final void sendUserRegisterEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("REG", tag);
    }

    /**
     * Single-tag wrapper for the LV event.
     */
    public static void sendStartUpShowEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startUpShowEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendStartUpShowEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under LV with the tag unchanged.
     */
    static final void sendStartUpShowEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("LV", tag);
    }

    /**
     * Single-tag wrapper for the collectcard event.
     */
    public static void sendCollectCardEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(collectCardEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendCollectCardEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under the lowercase key collectcard.
     */
    static final void sendCollectCardEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("collectcard", tag);
    }

    /**
     * One-argument entrance form; its work method forwards to the city form.
     */
    public static void sendEntranceEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(entranceEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendEntranceEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast is needed because a bare null would match both sendEntranceEvent(String, String)
     * and sendEntranceEvent(String, JoinPoint); it selects the city form, which passes through the
     * aspect again. Example: ("home") becomes ("home", null) and sends EntranceEvent("home") with
     * a null city, while ("") is dropped there by the empty-tag guard.
     */
    static final void sendEntranceEvent(String tag, JoinPoint joinPoint) {
        sendEntranceEvent(tag, (String) null);
    }

    /**
     * Single-tag wrapper for the STARTPAGE event.
     */
    public static void sendStartupExtraAdEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startupExtraAdEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendStartupExtraAdEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under STARTPAGE with no empty check.
     */
    static final void sendStartupExtraAdEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("STARTPAGE", tag);
    }

    /**
     * Single-tag wrapper for the POPUP event.
     */
    public static void sendPopupGuideEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(popupGuideEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPopupGuideEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under POPUP with the tag unchanged.
     */
    static final void sendPopupGuideEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("POPUP", tag);
    }

    /**
     * Show and click of the same guide use separate wrappers and keys.
     */
    public static void sendShowPopupGuideHallyEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showPopupGuideHallyEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendShowPopupGuideHallyEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under FLOAT_EV; the click side uses FLOAT_CLK.
     */
    static final void sendShowPopupGuideHallyEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("FLOAT_EV", tag);
    }

    /**
     * Click counterpart of sendShowPopupGuideHallyEvent.
     */
    public static void sendClickPopupGuideHallyEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPopupGuideHallyEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendClickPopupGuideHallyEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under FLOAT_CLK with the tag unchanged.
     */
    static final void sendClickPopupGuideHallyEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("FLOAT_CLK", tag);
    }

    /**
     * Single-tag wrapper for a related-news click.
     */
    public static void sendRelateNewsClickEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(relateNewsClickEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendRelateNewsClickEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under PAGE_RELATE_CLK with no validation.
     */
    static final void sendRelateNewsClickEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("PAGE_RELATE_CLK", tag);
    }

    /**
     * Single-tag wrapper for the TEL event.
     */
    public static void sendNewsPageTelEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(newsPageTelEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendNewsPageTelEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under TEL with the tag unchanged.
     */
    static final void sendNewsPageTelEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("TEL", tag);
    }

    /**
     * Single-tag wrapper for the UCX event.
     */
    public static void sendPersonCenterEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(personCenterEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendPersonCenterEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under UCX with no empty check.
     */
    static final void sendPersonCenterEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("UCX", tag);
    }

    /**
     * Single-tag wrapper whose work method, alone among the keyed senders, uses
     * recordDurationEvent.
     */
    public static void sendColumnDurationEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(columnDurationEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendColumnDurationEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Goes through recordDurationEvent rather than recordEvent, so this DU record is handled on
     * GalaxyRecorder's duration path; the tag is passed as given.
     */
    static final void sendColumnDurationEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordDurationEvent("DU", tag);
    }

    /**
     * Single-tag wrapper for the PROFILEX event.
     */
    public static void sendProfileShowEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(profileShowEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendProfileShowEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under PROFILEX with the tag unchanged.
     */
    static final void sendProfileShowEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("PROFILEX", tag);
    }

    /**
     * Single-tag wrapper for the _rvX event.
     */
    public static void sendAudioPlayEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(audioPlayEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendAudioPlayEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under _rvX; the key's mixed case must be kept exactly.
     */
    static final void sendAudioPlayEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("_rvX", tag);
    }

    /**
     * Single-tag wrapper for the LISTY event.
     */
    public static void sendSpecialListRefreshEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(specialListRefreshEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendSpecialListRefreshEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under LISTY; sendNewsListRefreshEvent and sendListLoadMoreEvent use the related keys
     * LISTR and LISTRU.
     */
    static final void sendSpecialListRefreshEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("LISTY", tag);
    }

    /**
     * Keyed refresh record, separate from sendListRefreshEvent, which sends a bean.
     */
    public static void sendNewsListRefreshEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(newsListRefreshEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendNewsListRefreshEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under LISTR with the tag unchanged.
     */
    static final void sendNewsListRefreshEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("LISTR", tag);
    }

    /**
     * Single-tag wrapper for the load-more record.
     */
    public static void sendListLoadMoreEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(listLoadMoreEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendListLoadMoreEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under LISTRU without checking the tag.
     */
    static final void sendListLoadMoreEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("LISTRU", tag);
    }

    /**
     * Single-tag wrapper for a top column tab change.
     */
    public static void sendTopColumnTabChangeEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(topColumnTabChangeEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendTopColumnTabChangeEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under LISTE with the tag unchanged.
     */
    static final void sendTopColumnTabChangeEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("LISTE", tag);
    }

    /**
     * Single-tag wrapper for the HOUSEY event.
     */
    public static void sendHouseNewsEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(houseNewsEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendHouseNewsEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under HOUSEY with no empty check.
     */
    static final void sendHouseNewsEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("HOUSEY", tag);
    }

    /**
     * Single-tag wrapper for the LOCALY event, distinct from the LOCAL_ENTRY entrance record.
     */
    public static void sendLocalNewsEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(localNewsEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendLocalNewsEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under LOCALY with the tag unchanged.
     */
    static final void sendLocalNewsEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("LOCALY", tag);
    }

    /**
     * Single-tag wrapper for adding or removing a top column tab.
     */
    public static void sendTopColumnTabAddOrRemoveEvent(String tag) {
        try {
            JoinPoint joinPoint = Factory.makeJP(topColumnTabAddOrRemoveEventPart, null, null, tag);
            MethodTimeAspect.aspectOf()
                    .aroundNewsreader(new SendTopColumnTabAddOrRemoveEventClosure(new Object[]{tag, joinPoint})
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records under CC with no validation of the tag.
     */
    static final void sendTopColumnTabAddOrRemoveEvent(String tag, JoinPoint joinPoint) {
        GalaxyRecorder.recordEvent("CC", tag);
    }

    // Rethrows the advice's Throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time, and at call sites T is inferred as an
        // unchecked type, so a checked exception can be rethrown without being declared.
        throw (T) thrown;
    }

    /**
     * A photo set was opened (photo viewer).
     */
    public static void trackPicSetOpen() {
        // Records directly instead of through a join point, so MethodTimeAspect does not wrap this
        // call; the value is the current column at the moment of the call.
        GalaxyRecorder.recordEvent("PICSET", GalaxyRecorder.getCurrentColumn());
    }

    /**
     * The related sets page of a photo set was shown.
     */
    public static void trackPicSet(String picId) {
        // Unlike its neighbours, this goes through an advised wrapper, so the aspect does run
        // here; the picture id becomes the tag of the RELATESETX record.
        sendPicRelateShowEvent(picId);
    }

    /**
     * The photo viewer moved to another page of a set that carries an ad.
     */
    public static void onPageSwitch() {
        // Records directly with the current column, bypassing the aspect like trackPicSetOpen but
        // under the key PICX.
        GalaxyRecorder.recordEvent("PICX", GalaxyRecorder.getCurrentColumn());
    }
}
