/*
 * Keeps the app's persisted settings, account fields, ad records, counters and timestamps in one
 * key-value store, the static defaultConfig, and offers a static getter, setter and often a
 * remover for each entry. Every method hands defaultConfig a key (a constant, a caller-supplied
 * string, or a prefix joined to an id) together with a value or a fallback, so all state lives in
 * that one shared store and no instance is needed. Object records such as ExtraAdBean and
 * FloatAdExtraInfo are turned into JSON with JsonUtils before storing and parsed back on read, and
 * parse failures come back as null. Two setters also broadcast the new value through
 * ChangeListenerManager after writing it.
 */
package com.netease.nr.base.config;

import android.text.TextUtils;

import com.netease.newsreader.framework.change.ChangeListenerManager;
import com.netease.newsreader.framework.config.SharedConfig;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.biz.ad.ExtraAdBean;
import com.netease.nr.biz.ad.FloatAdBean;
import com.netease.nr.biz.pc.account.msg.bean.PCMyNotifyBean;
import com.netease.util.sysinfo.SystemUtils;

/**
 * Holds no per-instance state: every accessor is static and works on the shared defaultConfig, so
 * callers use ConfigDefault.someGetter() directly and see the same stored values from anywhere in
 * the app.
 */
public class ConfigDefault implements IPatchBean {

    /**
     * Each KEY_ constant is the literal name its value is stored under, so changing a literal
     * leaves values saved under the old name in the store, where no method here can reach them.
     * Public ones can also be passed by callers to the methods that take a raw key, such as
     * getGuideByType.
     */
    public static final String KEY_ACCOUNT_HISTORY = "historyaccount";
    public static final String KEY_ACCOUNT = "account";
    /**
     * Counter keys whose getters (getLaunchTimes, getCommentTimes, getMyMsgTimes) fall back to 1,
     * not 0, when nothing has been stored yet.
     */
    private static final String KEY_ACTION_LAUNCH_TIMES = "key_action_launch_times";
    private static final String KEY_ACTION_COMMENT_TIMES = "key_action_comment_times";
    private static final String KEY_ACTION_MY_MSG_TIMES = "key_action_my_msg_times";


    /**
     * Exchange keys: the two time keys hold longs, the exposed key holds an int and the rest hold
     * strings; each has a setter, a getter taking the caller's fallback, and a remover, except the
     * uncorrect key, which has no remover.
     */
    public static final String KEY_EXCHANGE_LAST_TIME = "pref_key_exchange_last_time";
    public static final String KEY_EXCHANGE_SHOW_TIME = "pref_key_exchange_show_time";
    private static final String KEY_EXCHANGE_POS_INFO = "pref_key_exchange_pos_info";
    public static final String KEY_EXCHANGE_EXPOSED = "pref_key_exchange_exposed";
    private static final String KEY_EXCHANGE_APP_INFO = "pref_key_exchange_app_info";
    private static final String KEY_EXCHANGE_UNCORRECT = "pref_key_exchange_uncorrect";

    /**
     * Inner-app entries are all kept as strings, including the show count, so a caller must
     * convert the count to and from a number itself.
     */
    private static final String KEY_INNERAPP_APP_INFO = "pref_key_innerapp_app_info";
    private static final String KEY_INNERAPP_SHOW_TIME = "pref_key_innerapp_show_time";
    private static final String KEY_INNERAPP_SHOW_COUNT = "PREF_KEY_INNERAPP_SHOW_COUNT";

    /**
     * The sign flag is a boolean read with a fixed fallback of false, while the gold key holds an
     * int read with the caller's fallback.
     */
    private static final String KEY_SIGN = "pref_key_sign";
    public static final String KEY_GOLD = "pref_key_gold";
    private static final String KEY_DAILY_RECOMMEND_SUBS = "pref_key_daily_recommend";
    private static final String KEY_GOV_RECOMMEND_SUBS = "pref_key_gov_recommend";
    private static final String KEY_CAR_WAP = "pref_key_car_wap";
    private static final String KEY_RUN_WAP = "pref_key_run_wap";
    private static final String KEY_FASHION_WAP = "pref_key_fashion_wap";
    private static final String KEY_HOUSE_WAP = "house_adPortal";
    public static final String KEY_LOCAL_WAP = "pref_key_local_wap";
    private static final String KEY_GUIDE_SUBSCRIBE = "pref_key_guide_subscribe";
    private static final String KEY_GUIDE_SUBSCRIBE_SHOW_FLAG = "pref_key_guide_subscribe_show_flag";
    public static final String KEY_LOCAL_WAP_MERCHANT = "pref_key_local_wap_merchant";
    public static final String KEY_LOCAL_PARTNER = "pref_key_local_partner";
    private static final String KEY_MERCHANT = "merchant_pref_key";
    private static final String KEY_FINANCE = "finance_pref_key";
    private static final String KEY_GAME = "pref_key_game";

    /**
     * The account fields from here to KEY_BINDLOGINTYPE are all stored as strings, each with a
     * setter and a getter that takes the caller's fallback; most also have a remover, but the init
     * id and init key do not.
     */
    private static final String KEY_INITID = "initid";

    private static final String KEY_INITKEY = "initkey";

    private static final String KEY_USER_ID = "userId";

    public static final String KEY_NICKNAME = "nickname";

    public static final String KEY_HEADIMG = "headimg";

    public static final String KEY_MARGIN = "margin";

    private static final String KEY_TOKEN = "token";

    private static final String KEY_TASK_NEXT_POINT = "point";

    private static final String KEY_LEVEL = "level";

    public static final String KEY_TITLE = "title";

    public static final String KEY_BIRTHDAY = "birthday";

    private static final String KEY_VIP = "vip";

    private static final String KEY_BINDLOGINTYPE = "bindlogintype";

    public static final String KEY_SEX = "gender";

    public static final String KEY_RECOMMEND = "recommend";
    public static final String KEY_HEADLINE_ADTYPE = "headline_adtype_pref_key";
    public static final String KEY_LOCALNEWS_AD = "pref_key_localnews_ad";
    public static final String KEY_AD_FONT = "font_show";
    public static final String KEY_AD_FLOW_REMIND_FLAG = "flowremind";
    public static final String KEY_AD_HAS_NEWVERSION = "hasnewversion";
    private static final String KEY_LOCATION_CITY = "location_city";
    private static final String KEY_LOCATION_PROVINCE = "location_province";


    public static final String KEY_AD_SHARE_HONGBAO = "hongbao_switch";



    public static final String KEY_NEWS_COLUMN_BEEN_EDIT = "pref_key_have_remove_mint_column";


    private static final String KEY_AUTHINFO = "authInfo";

    /**
     * Despite the push naming of its accessors, getPushStatus and setPushStatus read and write
     * this key, whose literal names an auto-open cancellation flag.
     */
    public static final String KEY_PUSH = "pref_key_push_auto_open_cancelled";
    public static final String Key_SP_LOTTERY_DOT = "lottery_dot";
    public static final String KEY_SP_ENVELOPE_DOT = "envelope_dot";
    public static final String KEY_WALLET_LIST = "wallet_list_pref_key";
    public static final String KEY_WALLET_TEXT = "wallet_text_pref_key";
    public static final String KEY_READ_HISTORY = "pref_read_history";
    public static final String KEY_PERSONINFO = "pref_personinfo_key";
    public static final String KEY_PC_READ_COUNT = "pref_pc_read_count";
    public static final String KEY_PC_REPLYME_COUNT = "pref_pc_replyme_count";
    public static final String KEY_FIRST_LOGIN = "first_login_key";
    public static final String KEY_FIRST_START_CITY_KEY = "first_start_city_key";
    public static final String KEY_HOUSE_CITY = "house_city";
    public static final String KEY_HOUSE_HOT_CITY_SEQUENCE = "house_hot_city_sequence";
    public static final String KEY_LOCAL_CITY = "local_city";
    public static final String KEY_VIDEO_COLUMN_DATA = "pref_video_column_data";
    public static final String KEY_VIDEO_DANMAKU_SWITCH = "pref_video_danmaku_switch";
    private static final String KEY_VIDEO_RECOMMEND_LIST_PROG = "key_video_recommend_list_prog";
    private static final String KEY_NEWS_LIST_PROG = "key_news_list_prog";
    private static final String KEY_GAME_LIVE_SHARE = "KEY_GAME_LIVE_SHARE";
    private static final String KEY_GESTURE_GUIDE = "pref_key_gesture_guide";
    public static final String KEY_LOCAL_COLUMN_UPDATE_VERSION = "local_column_update_version";
    private static final String KEY_PC_MAIN_SHOULD_SHOW_WEMEDIA_RED_DOT = "key_pc_main_should_show_wemedia_red_dot";
    private static final String KEY_PC_MAIN_WEMEDIA_INFO = "key_pc_main_wemedia_info";

    /**
     * The stored names of these settings differ from the constant names ("downpic", "autopost",
     * "nickname_enable"), so any migration or debugging of saved preferences must look for the
     * literals, not the constant names.
     */
    public static final String KEY_SETTING_PREF_NO_PICTURE = "downpic";
    public static final String KEY_SETTING_PREF_PUSH = "autopost";
    private static final String KEY_SETTING_PREF_COLLECT_CARD = "key_setting_pref_collect_card";
    private static final String KEY_SETTING_PREF_GOLDEN_EGG = "key_setting_pref_golden_egg";
    public static final String KEY_SETTING_PREF_BACKGROUND = "setting_background";
    /**
     * Although this constant's literal ends in "_enable", setSettingNickName stores a String under
     * it, and getSettingNickName reads a String back.
     */
    public static final String KEY_SETTING_PREF_NIKENAME = "nickname_enable";
    public static final String KEY_SETTING_PREF_COMMENT_PUSH = "comment_push_enable";
    public static final String KEY_SETTING_TEXT_SIZE = "pref_text_size_key";

    public static final String KEY_SETTING_PREF_OLYMPICS_PUSH = "olympics_push_enable";


    public static final String KEY_CURRENT_VERSION_OPEN_TIMES = "current_version_open_times";

    private static final String KEY_SPORTS = "sports_pref_key";
    public static final String KEY_PROGRAM = "program_pref_key";
    public static final String KEY_BIZ_PEDOMETER = "pre_pedometer";
    public static final String KEY_ENTERTAINMENT_MINT_LIVE = "pref_key_entertainment_mint_live";
    public static final String KEY_ENTERTAINMENT_OTHER = "pref_key_entertainment_other";
    public static final String KEY_ENTERTAINMENT_PLUGIN_CLICK_DATE = "entertainment_plugin_click_time";
    public static final String KEY_VERSION_FIRST_START_TIME = "version_first_start_time";

    /**
     * The weather text and its time are kept under separate keys and have separate removers, so
     * clearing one does not clear the other.
     */
    private static final String KEY_WEATHER = "weather";
    public static final String KEY_WEATHER_TIME = "weather_time";

    public static final String KEY_MINT_SHARE_TYPE = "key_mint_share_type";
    public static final String KEY_APP_FIRST_START_TIME = "app_first_start_time";
    public static final String KEY_LOCAL_HOT_CITY_SEQUENCE = "local_hot_city_sequence";
    public static final String KEY_OVERSEA_HOT_CITY_SEQUENCE = "oversea_hot_city_sequence";

    public static final String KEY_HOME_LIVING_COUNT = "biz_pref_home_living_count";
    public static final String KEY_SHOW_SHOW_PULL_REFRESH_GUIDE = "show_pull_refresh_guide";
    public static final String KEY_SHOW_NET_LAYER_IN_LIVE_VIDEO = "biz_pref_show_net_layer_in_live_video";
    public static final String KEY_SHOW_READ_HISTORY_HINT_TIME = "key_show_read_history_hint_time";

    public static final String KEY_SUBJECT_RECOMMEND_LIST = "PREF_SUBJECT_RECOMMEND_LIST";

    public static final String ASK_DETAIL_IS_FIRST_ASK_QUESTION = "PREF_ASK_DETAIL_IS_FIRST_ASK_QUESTION";

    public static final String KEY_ASK_DETAIL_IS_FIRST_ATTENTION = "PREF_ASK_DETAIL_IS_FIRST_ATTENTION";

    private static final String KEY_ASK_CLASSIFICATION_DETAIL = "PREF_ASK_CLASSIFICATION_DETAIL";

    public static final String KEY_DEFATULT_FONT_LOADED = "defatult_font_loaded";

    private static final String KEY_DEFAULT_FONT_MD5 = "key_default_font_md5";

    public static final String KEY_FONT_USING = "font_using";

    public static final String KEY_FONT_USING_PATH = "font_using_path";

    public static final String KEY_NEWSPAGE_CSSZIP_MD5 = "pref_key_newspage_csszip_md5";

    private static final String KEY_HAVE_LOCAL_DATA = "pref_key_column_have_local_data";

    public static final String KEY_DOWNLOADED_APK_VERSION = "downloaded_apk_version";

    public static final String KEY_NEVER_TIP_VERSION_CODE = "already_tip_version_code";

    public static final String KEY_TOP_COLUMN_CHANGED = "top_column_changed";
    public static final String KEY_CITY_LIST_CONTAIN_OVERSEA_CITY = "key_city_list_contain_oversea_city";

    public static final String KEY_REGIST_INFO_TIME = "regist_info_time";

    /**
     * Read by getNewUserFirstStart with a fallback of true, so a fresh install reports a first
     * start until setNewUserFirstStart(false) is stored.
     */
    private static final String KEY_NEW_USER_FIRST_START = "recommend_useraction_new_first_start";

    private static final String KEY_SUBJECT_UPDATED_RED = "key_subject_updated_red";
    private static final String KEY_EXPERT_UPDATED_RED = "key_expert_updated_red";

    private static final String KEY_SUBJECT_MSG_RED = "key_subject_msg_red";
    private static final String KEY_EXPERT_MSG_RED = "key_expert_msg_red";

    private static final String KEY_NOTICE_SHILED = "pref_key_notice_shiled";

    private static final String KEY_PROFILE_INVITE_FRIENDS_URL = "profile_invite_friends_url_key";
    private static final String KEY_PROFILE_INVITE_FRIENDS = "profile_invite_friends_key";//邀请朋友
    private static final String KEY_PROFILE_MY_WALLET_TEXT = "profile_my_wallet_text_key";//我的钱包
    private static final String KEY_PROFILE_WALLET_NEW = "profile_wallet_new_key";//是否展示newicon

    private static final String KEY_PROFILE_UNICOM = "key_profile_unicom";//是否开通联通权益

    private static final String KEY_MALL_RECOMMEND_PRIZE = "profile_mall_recommend_prize_key";//推荐奖品
    private static final String KEY_PROFILE_MALL = "profile_mall_key";//九元购

    private static final String KEY_PROFILE_PROMO = "profile_promo_key";//五道口
    private static final String KEY_PROFILE_PROMO_NEW = "profile_promo_new_key";
    private static final String KEY_PROFILE_PROMO_URL = "profile_promo_url_key";
    private static final String KEY_PROFILE_PROMO_END = "profile_promo_end_key";

    private static final String KEY_STAR_BILL_BOARD = "key_star_bill_board";
    private static final String KEY_STAR_BILL_BOARD_NEW = "key_star_bill_board_new";

    private static final String KEY_ASK_NOTICE_NEW = "profile_ask_notice_count_new_key";//我关注的
    private static final String KEY_ASK_FOLLOWED_NOTICE = "profile_ask_followed_notice_key";
    private static final String KEY_SKIN_URL = "key_skin_url";
    private static final String KEY_SKIN_MASK = "key_skin_mask";
    private static final String KEY_SKIN_TITLE = "key_skin_title";
    private static final String KEY_DEFAULT_SKIN = "key_default_skin";
    private static final String KEY_UCX_SKIN = "key_ucx_skin";
    private static final String KEY_LIVE_COLUMN = "key_live_column";
    private static final String KEY_DEVICE_INFO = "key_device_info";

    public static final String KEY_HTTP_DOMAIN_CHANGE_TIME = "pref_http_domain_change_time";

    /**
     * These two keys are not final and start as null; the static block at the end of the class
     * assigns them during class initialization, which completes before any outside call to the
     * accessors that use them.
     */
    private static String KEY_FIRST_EXECUTE_V23;
    private static String KEY_FIRST_EXECUTE_V24;

    public static final String KEY_FIRST_GET_PRIVILEGE = "pref_key_first_get_privilege";

    private static final String KEY_MINT_GUIDE_DIALOG = "key_mint_guide_dialog";


    private static final String KEY_UPLOAD_INSTALLED_APP_TIME = "upload_installed_apps_list_time";
    private static final String KEY_UPLOAD_WECHAT_OFFICIAL_ACCOUNTS_TIME = "key_upload_wechat_official_accounts_time";

    public static final String KEY_PUSH_GT_PUSH_ID = "push_getui_clientid";
    private static final String KEY_PUSH_XM_PUSH_ID = "push_xiaomi_registid";
    public static final String KEY_PUSH_J_PUSH_ID = "push_jpush_clientid";

    /**
     * The three day-of-year keys and the response code key are read with fixed fallbacks (-1 for
     * the days, 0 for the code) rather than a caller-supplied one.
     */
    public static final String KEY_GET_PACKET_NEW_USER_GIFT_DAYS_OF_YEAR = "key_get_packet__new_user_gift_days_of_year";//领红包模块新手礼包领取天数记录
    public static final String KEY_DEDAIL_PAGE_NEW_USER_GIFT_DAYS_OF_YEAR = "key_detail_page_new_user_gift_days_of_year";
    public static final String KEY_CHECK_NEW_USER_GIFT_DAYS_OF_YEAR = "key_check_new_user_gift_days_of_year";
    public static final String KEY_NEW_USER_GIFT_QUALIFY_RESPONSE_CODE = "key_new_user_gift_qualify_response_code";
    //接口是否返回红包
    public static final String KEY_NEW_USER_GIFT_HAS_DROP_QUALIFY = "key_new_user_gift_has_drop_qualify";
    //首次获取资格
    public static final String KEY_NEW_USER_GIFT_FIRST_DROP_QUALIFY = "key_new_user_gift_first_drop_qualify";

    /**
     * Written as a String by setCollectCardIntroductionId even though the setter takes an int, so
     * it must be read back as a String.
     */
    private static final String KEY_COLLECT_CARD_INTRODUCTION_ID = "key_collect_card_introduction";

    //跳闪屏广告，要显示首页弹出
    public static final String KEY_NEW_USER_GIFT_SHOULD_SHOW_MAIN_DIALOG = "key_new_user_gift_should_show_main_dialog";
    private static final String KEY_REFRESH_ACTIVE_TYPE = "key_refresh_active_type";
    public static final String KEY_SEARCH_HISTORY_KEY_WORDS = "key_search_history_key_words";

    public static final String KEY_TIMED_PUSH_JSON = "pref_key_timed_push_json";
    public static final String KEY_LAST_PLAY_IN_3G_TIME = "last_play_in_3G_time";
    public static final String KEY_NEXT_WAKEUP_ALARM_TIME = "pref_key_next_wakeup_alarm_time";
    /**
     * The push and live-push notification ids are kept under separate keys, so each sequence is
     * stored and read on its own.
     */
    private static final String KEY_PUSH_NOTIFICATION_ID = "pref_key_push_notification_id";
    private static final String KEY_LIVE_PUSH_NOTIFICATION_ID = "pref_key_live_push_notification_id";
    public static final String KEY_WAKEUP_ALARM_TYPE = "pref_key_wakeup_alarm_type";

    public static final String KEY_SHOW_NEWS_TIP = "show_news_tip";
    private static final String KEY_POPUP_VERSION = "pref_key";

    private static final String KEY_OFFLINE_LAST_DOWNLOAD_TIME = "key_offline_last_download_time";
    private static final String KEY_OFFLINE_STATUS = "key_offline_status";
    private static final String KEY_IS_SMALL_AD_CLOSED_TODAY = "is_small_ad_closed_today_";

    public static final String KEY_NEWS_PAGE_PRELOAD_WEBVIEW_WIDTH = "key_news_page_preload_webview_width";
    public static final String KEY_NEWS_PAGE_PRELOAD_WEBVIEW_HEIGHT = "key_news_page_preload_webview_height";

    private static final String KEY_CRASH_TIME = "key_crash_time";
    private static final String KEY_REFRESH_ACTIVE_HISTORY_DIVIDER_TEXT = "key_refresh_active_history_divider_text";
    private static final String KEY_ALERT_PUSH_NOTIFICATION_ID = "pref_key_alert_push_notification_id";
    private static final String KEY_PC_SIGN_ANIMATION_TIME = "key_pc_sign_need_animation";//金币动画出现的时间
    private static final String KEY_PC_SIGN_ANIMATION_TIMES = "key_pc_sign_animation_times";//金币动画出现的次数
    private static final String KEY_PC_CHARITY_TEXT = "pc_charity_text";

    private static final String KEY_NEED_SHOW_ARTICLE = "key_need_show_article";//图集入口
    private static final String KEY_HALEI_PROG = "key_halei_prog";
    private static final String KEY_POP_READ_TEST = "pop_read_test";
    private static final String KEY_HALLEY_UNICOM_ENABLE = "key_halley_unicom_enable";//哈雷流量接口接入开关
    private static final String KEY_SCORE_TASK_SPECIAL = "pref_key_score_task_special_key";//答题或者扫一扫任务特殊处理
    private static final String KEY_REQUEST_READ_TEST = "request_read_test"; //请求答题信息的时间
    private static final String KEY_DOC_DEFAULT_TEMPLATE_VERSION = "key_doc_default_template_version"; //default.zip版本号
    private static final String KEY_DOC_NEW_TEMPLATE_VERSION = "key_doc_new_template_version";//2.zip版本号
    private static final String KEY_CITY_LIST_LAST_REFRESH_TIME = "key_city_list_last_refresh_time";//城市列表上次更新时间
    private static final String KEY_SHORT_NEWS_PUBLISH = "key_short_news_publish";
    private static final String KEY_ALPHA_UPDATE_ALPHA = "pref_key_alpha_update_alpha";//下载更新的alpha
    private static final String KEY_ALLOW_COLLECT_CARD = "key_allow_collect_card";//点击收藏卡片开关
    private static final String KEY_GOLDEN_EGG_REQUEST_DATA = "key_golden_egg_request_data";//金蛋抽奖请求回来之后的数据
    private static final String KEY_COLLECT_CARD_REQUEST_DATA = "key_collect_card_request_data";//收藏分享抽卡片请求回来之后的数据
    private static final String KEY_COLLECT_CARD_GUIDE_IN_LIST = "key_collect_card_guide_in_list";//收藏集卡在列表页是否弹出蒙版过

    private static final String KEY_LIVE_AD_EGG_IMAGE_LOCAL_URI = "key_live_ad_egg_image_local_uri";//直播间广告金蛋皮肤地址
    public static final String KEY_COLUMN_VIDEO_RECOMMEND_BANNER_DATA = "key_column_video_recommend_banner_data";
    private static final String KEY_COLUMN_SELECTED_TOPED = "key_column_selected_toped";//新闻频道,精选频道已置顶
    private static final String KEY_FEEDBACK_BANNER_INFO = "key_feedback_banner_info";//意见反馈banner信息
    private static final String KEY_FEEDBACK_TYPE = "pref_key_feedback_type";

    private static final String KEY_SHOW_READ_TEST_TIPS = "show_read_test_tips";//答题红点
    private static final String KEY_SHOW_XMAS_VIDEO = "show_xmas_video";//圣诞视频开关
    private static final String KEY_SHARE_PLATFORM = "pref_share_platform_key";//分享平台
    /**
     * Prefix joined to a caller id: with id "a1" the entry is stored under "header_entrance_a1",
     * one entry per id.
     */
    private static final String KEY_HEADER_ENTRANCE_PREFIX = "header_entrance_";//稿件头部功能入口数据

    private static final String KEY_TIE_ANIM_PERCENT = "schedule";//跟贴动画的完成百分比
    private static final String KEY_TIE_ANIM_COUNT = "number";//跟贴动画的累计次数

    private static final String KEY_SHOW_COMMENT_POPUP_COUNT = "show_comment_popup_count";//跟贴引导弹窗展示次数

    private static final String KEY_SPECIAL_PUSH_DIALOG_TIMES = "key_special_push_dialog_times";//特殊渠道推送弹窗展示次数

    private static final String KEY_CURRENT_PATCH_NAME_KEY = "current_patch_name_key";//当前补丁文件名称

    private static final String KEY_GUIDE_LAUNCH_APP_COUNT = "guide_launch_app_count_key";

    private static final String KEY_IGNORE_BIND_CERTIFICATION = "key_ignore_bind_certification";
    private static final String KEY_USER_BIND_CERTIFICATION = "key_user_bind_certification";

    private static final String KEY_DEFRIEND_COUNT = "key_defriend_count";

    public static final String KEY_SHOW_LIVE_ENTERANCE = "show_live_enterance"; //频道头布直播入口

    private static final String KEY_OVERSEA_CITY = "oversea_city_key"; //海外城市对应的城市
    private static final String KEY_ABTEST_CONFIG_PREF = "abtest_config_pref";

    private static final String KEY_GUIDE_MORE_COUNT_KEY = "guide_more_count_key";//频道加号

    private static final String KEY_GUIDE_SPORT_LIYUE_KEY = "guide_sport_liyue_key";//运动频道-里约奥运专题

    private static final String KEY_PUSH_ALERT_DIALOG_YAOWEN = "key_push_alter_dialog_yaowen";

    private static final String KEY_PUSH_ALERT_DIALOG_GENTIE = "key_push_alter_dialog_gentie";

    private static final String KEY_LOCALNEWSFRAGMENT_LAST_CANCEL_CITY = "pref_key_localnewsfragment_last_cancel_city";//用户关闭城市通知的时候记录用户当前的城市相关定位信息

    private static final String KEY_EXTRA_AD_INFO = "extra_ad_info";//额外广告信息

    /**
     * Prefix joined to ExtraAdBean.getId(): an ad whose id is "9" is tracked under
     * "extra_ad_showed_9", so each ad keeps its own shown flag.
     */
    private static final String KEY_EXTRA_AD_SHOWED = "extra_ad_showed_";//额外广告信息展示过

    private static final String KEY_POPUP_AD_DIALOG = "popup_ad_dialog_";

    /**
     * Built once, at class initialization, by prefixing the running app's version code, so every
     * version code gets its own key; for a version code of 500 the key is "500show_permission",
     * and a value saved by an earlier version is not read after an upgrade.
     */
    private static final String KEY_SHOW_PERMISSION = SystemUtils.getAppVersionCode() + "show_permission";//区分新版本是否展示权限介绍页

    public static final String KEY_BIZ_PERMISSION_DIALOG = "showDialog_permission";
    public static final String KEY_BIZ_PERMISSION_HEADLINE = "showDialog_headline";

    private static final String KEY_SHOW_SUBSCRIBE_GUIDE_KEY = "show_subscribe_guide_key";//订阅精选引导
    public static final String KEY_PREF_PUSH_MSGID_HISTORY = "pref_push_msgId_history";

    private static final String KEY_LAST_SYNC_FAILED = "last_sync_failed";

    /**
     * Prefix joined to a bubble's id by getPopMsgShowed and setPopMsgShowd, giving one shown flag
     * per bubble.
     */
    private static final String KEY_POPUP_MSG = "popup_msg_";

    /**
     * Prefix joined to the float-ad id; saveFloatAdExtraInfo writes JSON under it and
     * readFloatAdExtraInfo parses it back.
     */
    private static final String KEY_FLOAT_AD_PREFIX = "float_ad_";//系统渠道推浮标信息

    public static final String KEY_SCORE_TOTAL_SCORE = "bad_Token_Exception";

    static String TAG = ConfigDefault.class.getName();

    /**
     * The single store behind every accessor, created during class initialization from
     * BaseApplication.getInstance(), so that instance has to exist before this class is first
     * used.
     */
    static SharedConfig defaultConfig = new SharedConfig(BaseApplication.getInstance(), 1, "");

    public static String KEY_FIRST_INIT_DATA_KEY = "first_init_data_key";

    /**
     * Drops the JSON written by saveExtraADInfo; getExtraADInfo reads this key with a null
     * fallback, so after this it has nothing to parse and returns null.
     */
    public static void clearExtraADInfo() {
	    defaultConfig.remove(KEY_EXTRA_AD_INFO);
    }

    /**
     * Returns false without touching the store when the bean is null or its id is null or empty
     * (TextUtils.isEmpty covers both), the same answer as an id whose flag was never set.
     */
    public static boolean getExtraADShowed(ExtraAdBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            return defaultConfig.get(KEY_EXTRA_AD_SHOWED + bean.getId(), false);
        }
        return false;
    }

    /**
     * No check on id: Java string concatenation turns a null id into the text "null", giving the
     * key "header_entrance_null", and getHeaderEntranceData(null) reads that same key.
     */
    public static void saveHeaderEntranceData(String id, String json) {
        defaultConfig.put(KEY_HEADER_ENTRANCE_PREFIX + id, json);
    }

    /**
     * Falls back to an empty string when no entry is stored for this id, so callers test for empty
     * rather than null.
     */
    public static String getHeaderEntranceData(String id) {
        return defaultConfig.get(KEY_HEADER_ENTRANCE_PREFIX + id, "");
    }

    /**
     * The flag is stored exactly as passed under the per-ad key; a null bean or an empty id makes
     * this a no-op, so nothing is recorded for such ads.
     */
    public static void setExtraADShowed(ExtraAdBean bean, boolean needShow) {
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            defaultConfig.put(KEY_EXTRA_AD_SHOWED + bean.getId(), needShow);
        }
    }

    /**
     * An empty or null id skips the write entirely; otherwise the info is serialized with
     * JsonUtils.toJson and stored under "float_ad_" plus the id.
     */
    public static void saveFloatAdExtraInfo(String id, FloatAdBean.FloatAdExtraInfo info) {
        if (!TextUtils.isEmpty(id)) {
            defaultConfig.put(KEY_FLOAT_AD_PREFIX + id, JsonUtils.toJson(info));
        }
    }

    /**
     * Gives null in three cases: an empty id, no stored JSON for that id, or any exception while
     * parsing, which is printed and swallowed; callers therefore cannot tell a missing record from
     * a corrupt one.
     */
    public static FloatAdBean.FloatAdExtraInfo readFloatAdExtraInfo(String id) {
        try {
            if (TextUtils.isEmpty(id)) {
                return null;
            } else {
                String infoStr = defaultConfig.get(KEY_FLOAT_AD_PREFIX + id, "");
                if (TextUtils.isEmpty(infoStr)) {
                    return null;
                } else {
                    return JsonUtils.fromJson(infoStr, FloatAdBean.FloatAdExtraInfo.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reads the JSON with a null fallback and returns null when it is null or empty; a parse
     * failure in JsonUtils.fromJson is printed and also ends in null.
     */
    public static ExtraAdBean getExtraADInfo() {
	    try {
		    String json = defaultConfig.get(KEY_EXTRA_AD_INFO, null);
		    if (TextUtils.isEmpty(json)) {
			    return null;
		    }
		    return JsonUtils.fromJson(json, ExtraAdBean.class);
	    } catch (Exception e) {
		    e.printStackTrace();
	    }

	    return null;
    }

    /**
     * Skips the write for a null bean or when serialization yields an empty string, and swallows
     * any exception from JsonUtils.toJson, so a failed save leaves the previous stored JSON in
     * place.
     */
    public static void saveExtraADInfo(ExtraAdBean bean) {
        if (bean != null) {
	        try {
		        String json = JsonUtils.toJson(bean);
		        if (!TextUtils.isEmpty(json)) {
			        defaultConfig.put(KEY_EXTRA_AD_INFO, json);
		        }
	        } catch (Exception e) {
		        e.printStackTrace();
	        }
        }
    }

    /**
     * The caller supplies the raw key, so these guide helpers share the same store and key space
     * as every constant in this class; a key string must be used with one value type across get
     * and set.
     */
    public static boolean getGuideByType(String key, boolean b) {
        return defaultConfig.get(key, b);
    }

    public static void setGuideByType(String key, boolean b) {
        defaultConfig.put(key, b);
    }

    /**
     * Reads an int under a caller key exactly as getGuideShowCountByType does; the two names only
     * let callers say which kind of count they mean.
     */
    public static int getGuideStatusByType(String key, int i) {
        return defaultConfig.get(key, i);
    }

    public static void setGuideStatusByType(String key, int i) {
        defaultConfig.put(key, i);
    }

    /**
     * Same int read as getGuideStatusByType; the fallback i is passed straight through to
     * defaultConfig.
     */
    public static int getGuideShowCountByType(String key, int i) {
        return defaultConfig.get(key, i);
    }

    public static void setGuideShowCountByType(String key, int i) {
        defaultConfig.put(key, i);
    }

    /**
     * Int stored under "guide_more_count_key"; the fallback comes from the caller, so different
     * callers can use different starting counts.
     */
    public static int getGuideMoreCount(int defaultCount) {
        return defaultConfig.get(KEY_GUIDE_MORE_COUNT_KEY, defaultCount);
    }

    public static void setGuideMoreCount(int count) {
        defaultConfig.put(KEY_GUIDE_MORE_COUNT_KEY, count);
    }

    /**
     * Stores the account name as a string; removeAccount deletes the key instead of storing an
     * empty value, so getAccount receives its fallback path afterwards.
     */
    public static void setAccount(String account) {
        defaultConfig.put(KEY_ACCOUNT, account);
    }

    public static String getAccount(String defaultValue) {
        return defaultConfig.get(KEY_ACCOUNT, defaultValue);
    }

    public static void removeAccount() {
        defaultConfig.remove(KEY_ACCOUNT);
    }

    /**
     * The account history is a single string; any list structure inside it is built and split by
     * callers, not here.
     */
    public static void setAccountHistory(String accountHistory) {
        defaultConfig.put(KEY_ACCOUNT_HISTORY, accountHistory);
    }

    public static String getAccountHistory(String defaultValue) {
        return defaultConfig.get(KEY_ACCOUNT_HISTORY, defaultValue);
    }

    /**
     * The user id is kept separately from the account name, and removeUserId clears only this key.
     */
    public static void setUserId(String userId) {
        defaultConfig.put(KEY_USER_ID, userId);
    }

    public static String getUserId(String defaultValue) {
        return defaultConfig.get(KEY_USER_ID, defaultValue);
    }

    public static void removeUserId() {
        defaultConfig.remove(KEY_USER_ID);
    }


    /**
     * Launch, comment and my-msg counters are plain ints with no increment helper: callers read
     * with the getter, add, and write back with the setter.
     */
    public static void setLaunchTimes(int launchTimes) {
        defaultConfig.put(KEY_ACTION_LAUNCH_TIMES, launchTimes);
    }

    /**
     * Falls back to 1 rather than 0, so the first read before any write already reports one
     * launch.
     */
    public static int getLaunchTimes() {
        return defaultConfig.get(KEY_ACTION_LAUNCH_TIMES, 1);
    }

    public static void setCommentTimes(int commentTimes) {
        defaultConfig.put(KEY_ACTION_COMMENT_TIMES, commentTimes);
    }

    /**
     * Same fallback of 1 as getLaunchTimes.
     */
    public static int getCommentTimes() {
        return defaultConfig.get(KEY_ACTION_COMMENT_TIMES, 1);
    }

    public static void setMyMsgTimes(int myMsgTimes) {
        defaultConfig.put(KEY_ACTION_MY_MSG_TIMES, myMsgTimes);
    }

    /**
     * Same fallback of 1 as the other action counters.
     */
    public static int getMyMsgTimes() {
        return defaultConfig.get(KEY_ACTION_MY_MSG_TIMES, 1);
    }

    /**
     * Head image and margin follow the same set/get/remove pattern with string values and
     * caller-supplied fallbacks.
     */
    public static void setAccountHeadImg(String headimg) {
        defaultConfig.put(KEY_HEADIMG, headimg);
    }

    public static String getAccountHeadImg(String defaultValue) {
        return defaultConfig.get(KEY_HEADIMG, defaultValue);
    }

    public static void removeAccountHeadImg() {
        defaultConfig.remove(KEY_HEADIMG);
    }

    public static void setAccountMargin(String margin) {
        defaultConfig.put(KEY_MARGIN, margin);
    }

    public static String getAccountMargin(String defaultValue) {
        return defaultConfig.get(KEY_MARGIN, defaultValue);
    }

    public static void removeAccountMargin() {
        defaultConfig.remove(KEY_MARGIN);
    }

    /**
     * Paired with setAccountInitKey; neither has a remover here, so these two values stay in the
     * store after the remove methods for the other account fields are called.
     */
    public static void setAccountInitD(String initd) {
        defaultConfig.put(KEY_INITID, initd);
    }

    public static String getAccountInitD(String defaultValue) {
        return defaultConfig.get(KEY_INITID, defaultValue);
    }

    /**
     * The next-point value is stored as a string even though it reads like a number; convert on
     * the caller side.
     */
    public static void setAccountNextPoint(String point) {
        defaultConfig.put(KEY_TASK_NEXT_POINT, point);
    }

    public static String getAccountNextPoint(String defaultValue) {
        return defaultConfig.get(KEY_TASK_NEXT_POINT, defaultValue);
    }

    public static void removeAccountNextPoint() {
        defaultConfig.remove(KEY_TASK_NEXT_POINT);
    }

    public static void setAccountInitKey(String initkey) {
        defaultConfig.put(KEY_INITKEY, initkey);
    }

    public static String getAccountInitKey(String defaultValue) {
        return defaultConfig.get(KEY_INITKEY, defaultValue);
    }

    /**
     * The token is stored as a plain string under the key "token"; removeAccountToken deletes it.
     */
    public static void setAccountToken(String value) {
        defaultConfig.put(KEY_TOKEN, value);
    }

    public static String getAccountToken(String defaultValue) {
        return defaultConfig.get(KEY_TOKEN, defaultValue);
    }

    public static void removeAccountToken() {
        defaultConfig.remove(KEY_TOKEN);
    }

    /**
     * Bind type, title, nickname, birthday, sex, VIP and level below all use string values with
     * caller fallbacks and a matching remover.
     */
    public static void setAccountBindType(String value) {
        defaultConfig.put(KEY_BINDLOGINTYPE, value);
    }

    public static String getAccountBindType(String defaultValue) {
        return defaultConfig.get(KEY_BINDLOGINTYPE, defaultValue);
    }

    public static void removeAccountBindType() {
        defaultConfig.remove(KEY_BINDLOGINTYPE);
    }

    public static void setAccountTitle(String value) {
        defaultConfig.put(KEY_TITLE, value);
    }

    public static String getAccountTitle(String defaultValue) {
        return defaultConfig.get(KEY_TITLE, defaultValue);
    }

    public static void removeAccountTitle() {
        defaultConfig.remove(KEY_TITLE);
    }

    public static void setAccountNickName(String value) {
        defaultConfig.put(KEY_NICKNAME, value);
    }

    public static String getAccountNickName(String defaultValue) {
        return defaultConfig.get(KEY_NICKNAME, defaultValue);
    }

    public static void removeAccountNickName() {
        defaultConfig.remove(KEY_NICKNAME);
    }

    public static void setAccountBirthday(String value) {
        defaultConfig.put(KEY_BIRTHDAY, value);
    }

    public static String getAccountBirthday(String defaultValue) {
        return defaultConfig.get(KEY_BIRTHDAY, defaultValue);
    }

    public static void removeAccountBirthday() {
        defaultConfig.remove(KEY_BIRTHDAY);
    }

    /**
     * The stored key for sex is the literal "gender".
     */
    public static void setAccountSex(String value) {
        defaultConfig.put(KEY_SEX, value);
    }

    public static String getAccountSex(String defaultValue) {
        return defaultConfig.get(KEY_SEX, defaultValue);
    }

    public static void removeAccountSex() {
        defaultConfig.remove(KEY_SEX);
    }

    public static void setAccountVIP(String value) {
        defaultConfig.put(KEY_VIP, value);
    }

    public static String getAccountVIP(String defaultValue) {
        return defaultConfig.get(KEY_VIP, defaultValue);
    }

    public static void removeAccountVIP() {
        defaultConfig.remove(KEY_VIP);
    }

    public static void setAccountLevel(String value) {
        defaultConfig.put(KEY_LEVEL, value);
    }

    public static String getAccountLevel(String defaultValue) {
        return defaultConfig.get(KEY_LEVEL, defaultValue);
    }

    public static void removeAccountLevel() {
        defaultConfig.remove(KEY_LEVEL);
    }

    /**
     * The parameter named value is the fallback here, not a value to store; setAccountAuthinfo is
     * the writer.
     */
    public static String getAccountAuthinfo(String value) {
        return defaultConfig.get(KEY_AUTHINFO, value);
    }

    public static void setAccountAuthinfo(String value) {
        defaultConfig.put(KEY_AUTHINFO, value);
    }

    public static void removeAccountAuthinfo() {
        defaultConfig.remove(KEY_AUTHINFO);
    }

    /**
     * The sign flag falls back to false when it has never been written.
     */
    public static boolean getAccountSign() {
        return defaultConfig.get(KEY_SIGN, false);
    }

    public static void setAccountSign(boolean sign) {
        defaultConfig.put(KEY_SIGN, sign);
    }

    /**
     * The argument is only the fallback; nothing is written by this call.
     */
    public static boolean getPushStatus(boolean os) {
        return defaultConfig.get(KEY_PUSH, os);
    }

    public static void setPushStatus(boolean os) {
        defaultConfig.put(KEY_PUSH, os);
    }

    /**
     * Lottery and envelope dot flags are booleans whose getters take the caller's fallback; there
     * are no removers for them.
     */
    public static void setSpLotteryDot(boolean os) {
        defaultConfig.put(Key_SP_LOTTERY_DOT, os);
    }

    public static boolean getSpLotteryDot(boolean os) {
        return defaultConfig.get(Key_SP_LOTTERY_DOT, os);
    }

    public static void setSpEnvelopeDot(boolean os) {
        defaultConfig.put(KEY_SP_ENVELOPE_DOT, os);
    }

    public static boolean getSpEnvelopeDot(boolean os) {
        return defaultConfig.get(KEY_SP_ENVELOPE_DOT, os);
    }

    /**
     * The ad font flag is stored under the literal "font_show", and the flow-remind flag under
     * "flowremind".
     */
    public static void setAdFont(boolean font) {
        defaultConfig.put(KEY_AD_FONT, font);
    }

    public static boolean getAdFont(boolean defaultFont) {
        return defaultConfig.get(KEY_AD_FONT, defaultFont);
    }

    public static void setAdFlowRemind(boolean remind) {
        defaultConfig.put(KEY_AD_FLOW_REMIND_FLAG, remind);
    }

    public static boolean getAdFlowRemind(boolean defaultRemind) {
        return defaultConfig.get(KEY_AD_FLOW_REMIND_FLAG, defaultRemind);
    }

    /**
     * The new-version info is a string under "hasnewversion"; its format is decided by callers.
     */
    public static void setNewVersionInfo(String info) {
        defaultConfig.put(KEY_AD_HAS_NEWVERSION, info);
    }

    public static String getNewVersionInfo(String defaultInfo) {
        return defaultConfig.get(KEY_AD_HAS_NEWVERSION, defaultInfo);
    }

    /**
     * Reads the same key that setLocalNewsAD writes and removeLocalNewsAd deletes.
     */
    public static String getLocaNewsAd(String defaultAd) {
        return defaultConfig.get(KEY_LOCALNEWS_AD, defaultAd);
    }

    /**
     * The column id itself is used as the key with no prefix, so these entries share the key space
     * of every constant above; getNewsAdByColumnId and removeNewsAdByColunmId must be given the
     * same id string.
     */
    public static void setNewsAdByColumnId(String columnId, String newsAdJson) {
        defaultConfig.put(columnId, newsAdJson);
    }

    /**
     * The second argument is the fallback, despite its name suggesting JSON to store.
     */
    public static String getNewsAdByColumnId(String columnId, String newsAdJson) {
        return defaultConfig.get(columnId, newsAdJson);
    }

    public static void removeNewsAdByColunmId(String columnId) {
        defaultConfig.remove(columnId);
    }

    public static void setLocalNewsAD(String newsAd) {
        defaultConfig.put(KEY_LOCALNEWS_AD, newsAd);
    }

    public static void removeLocalNewsAd() {
        defaultConfig.remove(KEY_LOCALNEWS_AD);
    }

    /**
     * Headline ad type is a string with a caller fallback; there is no remover for it.
     */
    public static String getHeadlineAdtype(String defaultHeadlineType) {
        return defaultConfig.get(KEY_HEADLINE_ADTYPE, defaultHeadlineType);
    }

    public static void setHeadlineAdtype(String headlineAdtype) {
        defaultConfig.put(KEY_HEADLINE_ADTYPE, headlineAdtype);
    }

    /**
     * Local city and house city are separate string entries, each with its own remover.
     */
    public static String getLocalCity(String defaultLocalCity) {
        return defaultConfig.get(KEY_LOCAL_CITY, defaultLocalCity);
    }

    public static void setLocalCity(String localCity) {
        defaultConfig.put(KEY_LOCAL_CITY, localCity);
    }

    public static void removeLocalCity() {
        defaultConfig.remove(KEY_LOCAL_CITY);
    }

    public static String getHouseCity(String defaultHouseCity) {
        return defaultConfig.get(KEY_HOUSE_CITY, defaultHouseCity);
    }

    public static void setHouseCity(String housecity) {
        defaultConfig.put(KEY_HOUSE_CITY, housecity);
    }

    public static void removeHouseCity() {
        defaultConfig.remove(KEY_HOUSE_CITY);

    }

    /**
     * The two prog values fall back to an empty string, not null.
     */
    public static String getVideoRecommendListProgValue() {
        return defaultConfig.get(KEY_VIDEO_RECOMMEND_LIST_PROG, "");
    }

    public static void setVideoRecommendListProgValue(String progValue) {
        defaultConfig.put(KEY_VIDEO_RECOMMEND_LIST_PROG, progValue);
    }

    public static String getNewsListProgValue() {
        return defaultConfig.get(KEY_NEWS_LIST_PROG, "");
    }

    public static void setNewsListProgValue(String progValue) {
        defaultConfig.put(KEY_NEWS_LIST_PROG, progValue);
    }

    /**
     * The hot-city sequences are single strings; callers split or join them. The oversea sequence
     * and oversea city have only removers in this class.
     */
    public static String getLocalHotCitySequence(String defaultlocalHotCitySequence) {
        return defaultConfig.get(KEY_LOCAL_HOT_CITY_SEQUENCE, defaultlocalHotCitySequence);
    }

    public static void setLocalHotCitySequence(String localHotCitySequence) {
        defaultConfig.put(KEY_LOCAL_HOT_CITY_SEQUENCE, localHotCitySequence);
    }

    public static void removeLocalHotCitySequence() {
        defaultConfig.remove(KEY_LOCAL_HOT_CITY_SEQUENCE);
    }

    public static void removeOverseaHotCitySequence() {
        defaultConfig.remove(KEY_OVERSEA_HOT_CITY_SEQUENCE);
    }

    public static void removeOverseaCity() {
        defaultConfig.remove(KEY_OVERSEA_CITY);
    }

    public static String getHouseHotCitySequence(String defaultHouseHotCitySequence) {
        return defaultConfig.get(KEY_HOUSE_HOT_CITY_SEQUENCE, defaultHouseHotCitySequence);
    }

    public static void setHouseHotCitySequence(String househotcitysequence) {
        defaultConfig.put(KEY_HOUSE_HOT_CITY_SEQUENCE, househotcitysequence);
    }

    public static void removeHouseHotCitySequence() {
        defaultConfig.remove(KEY_HOUSE_HOT_CITY_SEQUENCE);
    }

    /**
     * The argument is the fallback MD5 returned when none is stored; setNewsPageCssZIPMD5 writes
     * the value compared against later.
     */
    public static String getNewsPageCssZIPMD5(String cssZIPMd5) {
        return defaultConfig.get(KEY_NEWSPAGE_CSSZIP_MD5, cssZIPMd5);
    }

    public static void setNewsPageCssZIPMD5(String cssZIPMd5) {
        defaultConfig.put(KEY_NEWSPAGE_CSSZIP_MD5, cssZIPMd5);
    }

    /**
     * Font loaded flag falls back to false, so the default font is treated as not yet loaded on a
     * fresh store.
     */
    public static boolean getDefaultFontLoaded() {
        return defaultConfig.get(KEY_DEFATULT_FONT_LOADED, false);
    }

    public static void setDefaultFontLoaded(boolean fontLoaded) {
        defaultConfig.put(KEY_DEFATULT_FONT_LOADED, fontLoaded);
    }

    /**
     * Falls back to an empty string when no font MD5 has been saved.
     */
    public static String getDefaultFontMD5() {
        return defaultConfig.get(KEY_DEFAULT_FONT_MD5, "");
    }

    public static void setDefaultFontMD5(String fontMd5) {
        defaultConfig.put(KEY_DEFAULT_FONT_MD5, fontMd5);
    }

    /**
     * The font name in use and its file path are stored under separate keys, so callers must
     * update both together to keep them consistent.
     */
    public static String getFontUsing(String defaultFontUsing) {
        return defaultConfig.get(KEY_FONT_USING, defaultFontUsing);
    }

    public static void setFontUsing(String fontUsing) {
        defaultConfig.put(KEY_FONT_USING, fontUsing);
    }

    public static String getFontUsingPath(String defaultFontUsing) {
        return defaultConfig.get(KEY_FONT_USING_PATH, defaultFontUsing);
    }

    public static void setFontUsingPath(String fontUsingPath) {
        defaultConfig.put(KEY_FONT_USING_PATH, fontUsingPath);
    }

    /**
     * The two ask flags are booleans with caller fallbacks and no removers.
     */
    public static boolean getAskFirstAttention(boolean defaultFirstAttention) {
        return defaultConfig.get(KEY_ASK_DETAIL_IS_FIRST_ATTENTION, defaultFirstAttention);
    }

    public static void setAskFirstAttention(boolean firstAttention) {
        defaultConfig.put(KEY_ASK_DETAIL_IS_FIRST_ATTENTION, firstAttention);
    }

    public static boolean getFirstAskQuestion(boolean defaultFirstAsk) {
        return defaultConfig.get(ASK_DETAIL_IS_FIRST_ASK_QUESTION, defaultFirstAsk);
    }

    public static void setFirstAskQuestion(boolean firstAsk) {
        defaultConfig.put(ASK_DETAIL_IS_FIRST_ASK_QUESTION, firstAsk);
    }

    /**
     * The A/B test config is a single string; removing it makes getAbTestConfig fall back to its
     * argument.
     */
    public static void removeAbTestConfig() {
        defaultConfig.remove(KEY_ABTEST_CONFIG_PREF);
    }

    public static void setAbTestConfig(String ab) {
        defaultConfig.put(KEY_ABTEST_CONFIG_PREF, ab);
    }

    public static String getAbTestConfig(String defaultValue) {
        return defaultConfig.get(KEY_ABTEST_CONFIG_PREF, defaultValue);
    }

    /**
     * Daily and gov recommended subscriptions are strings with caller fallbacks and removers.
     */
    public static void setDailyRecommendSubs(String dailySubs) {
        defaultConfig.put(KEY_DAILY_RECOMMEND_SUBS, dailySubs);
    }

    public static String getDailyRecommendSubs(String defaultDailySubs) {
        return defaultConfig.get(KEY_DAILY_RECOMMEND_SUBS, defaultDailySubs);
    }

    public static void removeDailyRecommendSubs() {
        defaultConfig.remove(KEY_DAILY_RECOMMEND_SUBS);
    }

    public static void setGovRecommendSubs(String govPrivStr) {
        defaultConfig.put(KEY_GOV_RECOMMEND_SUBS, govPrivStr);
    }

    public static String getGovRecommendSubs(String defaultGovSubs) {
        return defaultConfig.get(KEY_GOV_RECOMMEND_SUBS, defaultGovSubs);
    }

    public static void removeGovRecommendSubs() {
        defaultConfig.remove(KEY_GOV_RECOMMEND_SUBS);
    }

    /**
     * The guide-subscribe value is an int while its show flag is a boolean, under separate keys;
     * removeGuideSubscribe and removeuideSubscribeShowFlag clear them one at a time.
     */
    public static void setGuideSubscribe(int isGuideSubscribe) {
        defaultConfig.put(KEY_GUIDE_SUBSCRIBE, isGuideSubscribe);
    }

    public static void setGuideSubscribeShowFlag(boolean isShowFlag) {
        defaultConfig.put(KEY_GUIDE_SUBSCRIBE_SHOW_FLAG, isShowFlag);
    }

    public static boolean getGuideSubscribeShowFlag(boolean isShowFlag) {
        return defaultConfig.get(KEY_GUIDE_SUBSCRIBE_SHOW_FLAG, isShowFlag);
    }

    /**
     * The first start time is a long; any unit and clock are the caller's choice.
     */
    public static void setAppFirstStartTime(long appStartTime) {
        defaultConfig.put(KEY_APP_FIRST_START_TIME, appStartTime);
    }

    public static long getAppFirstStartTime(long defaultTimd) {
        return defaultConfig.get(KEY_APP_FIRST_START_TIME, defaultTimd);
    }

    public static int getGuideSubscribe(int isGuideSubscribe) {
        return defaultConfig.get(KEY_GUIDE_SUBSCRIBE, isGuideSubscribe);
    }

    public static void removeGuideSubscribe() {
        defaultConfig.remove(KEY_GUIDE_SUBSCRIBE);
    }

    public static void removeuideSubscribeShowFlag() {
        defaultConfig.remove(KEY_GUIDE_SUBSCRIBE_SHOW_FLAG);
    }

    /**
     * The column update version is an int compared by callers against the fallback they pass to
     * the getter.
     */
    public static void setLocalColumnUpdateVersion(int columnVersion) {
        defaultConfig.put(KEY_LOCAL_COLUMN_UPDATE_VERSION, columnVersion);
    }

    public static int getLocalColumnUpdateVersion(int cacheColumnUpdateVersion) {
        return defaultConfig.get(KEY_LOCAL_COLUMN_UPDATE_VERSION, cacheColumnUpdateVersion);

    }

    public static void setNewsColumnBeenEdit(boolean isEidted) {
        defaultConfig.put(KEY_NEWS_COLUMN_BEEN_EDIT, isEidted);
    }

    /**
     * Falls back to false, so a column list is treated as unedited until
     * setNewsColumnBeenEdit(true) is stored.
     */
    public static boolean getNewsColumnBeenEdit() {
        return defaultConfig.get(KEY_NEWS_COLUMN_BEEN_EDIT, false);
    }


    /**
     * The APK version is stored as a float, so getDownloadAPKVersion must also be called with a
     * float fallback.
     */
    public static void setDownloadAPKVersion(float versionCode) {
        defaultConfig.put(KEY_DOWNLOADED_APK_VERSION, versionCode);
    }

    public static float getDownloadAPKVersion(float versionCode) {
        return defaultConfig.get(KEY_DOWNLOADED_APK_VERSION, versionCode);
    }

    public static void removeDownloadAPKVersion() {
        defaultConfig.remove(KEY_DOWNLOADED_APK_VERSION);
    }

    /**
     * The three day-of-year entries are independent ints; each getter falls back to -1 when
     * nothing was stored.
     */
    public static void setKeyCheckNewUserGiftDaysOfYear(int value) {
        defaultConfig.put(KEY_CHECK_NEW_USER_GIFT_DAYS_OF_YEAR, value);
    }

    public static int getKeyCheckNewUserGiftDaysOfYear() {
        return defaultConfig.get(KEY_CHECK_NEW_USER_GIFT_DAYS_OF_YEAR, -1);
    }

    public static void setKeyDetailPageNewUserGiftDaysOfYear(int value) {
        defaultConfig.put(KEY_DEDAIL_PAGE_NEW_USER_GIFT_DAYS_OF_YEAR, value);
    }

    public static int getKeyDetailPageNewUserGiftDaysOfYear() {
        return defaultConfig.get(KEY_DEDAIL_PAGE_NEW_USER_GIFT_DAYS_OF_YEAR, -1);
    }

    public static void setKeyGetPacketNewUserGiftDaysOfYear(int value) {
        defaultConfig.put(KEY_GET_PACKET_NEW_USER_GIFT_DAYS_OF_YEAR, value);
    }

    public static int getKeyGetPacketNewUserGiftDaysOfYear() {
        return defaultConfig.get(KEY_GET_PACKET_NEW_USER_GIFT_DAYS_OF_YEAR, -1);
    }

    /**
     * Both qualify flags fall back to false.
     */
    public static void setNewUserGiftHasDropQualify(boolean value) {
        defaultConfig.put(KEY_NEW_USER_GIFT_HAS_DROP_QUALIFY, value);
    }

    public static boolean getNewUserGiftHasDropQualify() {
        return defaultConfig.get(KEY_NEW_USER_GIFT_HAS_DROP_QUALIFY, false);
    }

    public static boolean getKeyNewUserGiftFirstDropQualify() {
        return defaultConfig.get(KEY_NEW_USER_GIFT_FIRST_DROP_QUALIFY, false);
    }

    public static void setKeyNewUserGiftFirstDropQualify(boolean value) {
        defaultConfig.put(KEY_NEW_USER_GIFT_FIRST_DROP_QUALIFY, value);
    }

    /**
     * The response code falls back to 0 when nothing has been stored.
     */
    public static void setNewUserGiftQualifyResponseCode(int code) {
        defaultConfig.put(KEY_NEW_USER_GIFT_QUALIFY_RESPONSE_CODE, code);
    }

    public static int getNewUserGiftQualifyResponseCode() {
        return defaultConfig.get(KEY_NEW_USER_GIFT_QUALIFY_RESPONSE_CODE, 0);
    }

    public static void setTopColumnChanged(boolean isTopColumnChanged) {
        defaultConfig.put(KEY_TOP_COLUMN_CHANGED, isTopColumnChanged);
    }

    public static boolean getTopColumnChanged(boolean defaultTopColumnChanged) {
        return defaultConfig.get(KEY_TOP_COLUMN_CHANGED, defaultTopColumnChanged);
    }

    /**
     * The parameter name is reused from setTopColumnChanged but the value goes to the oversea-city
     * flag, which falls back to false.
     */
    public static void setContainOverseaCity(boolean isTopColumnChanged) {
        defaultConfig.put(KEY_CITY_LIST_CONTAIN_OVERSEA_CITY, isTopColumnChanged);
    }

    public static boolean getContainOverseaCity() {
        return defaultConfig.get(KEY_CITY_LIST_CONTAIN_OVERSEA_CITY, false);
    }

    /**
     * Float, like the downloaded APK version; removeNeverTipVersionCode clears it.
     */
    public static void setNeverTipVersionCode(float versionCodeNeverTip) {
        defaultConfig.put(KEY_NEVER_TIP_VERSION_CODE, versionCodeNeverTip);
    }

    public static float getNeverTipVersionCode(float defaultNeverTip) {
        return defaultConfig.get(KEY_NEVER_TIP_VERSION_CODE, defaultNeverTip);
    }

    public static void removeNeverTipVersionCode() {
        defaultConfig.remove(KEY_NEVER_TIP_VERSION_CODE);
    }

    /**
     * Long time value; the getter takes the caller's fallback, and nothing here clears it.
     */
    public static void setRegistInfoTime(long lastSyncInfoTime) {
        defaultConfig.put(KEY_REGIST_INFO_TIME, lastSyncInfoTime);
    }

    public static long getRegistInfoTime(long defaultRegistInfoTime) {
        return defaultConfig.get(KEY_REGIST_INFO_TIME, defaultRegistInfoTime);
    }

    /**
     * The push message id history is kept as one string; appending and trimming are done by
     * callers.
     */
    public static void setPushMsgIdHistory(String msgIdHistoryStr) {
        defaultConfig.put(KEY_PREF_PUSH_MSGID_HISTORY, msgIdHistoryStr);
    }

    public static String getPushMsgIdHistory(String defaultMsgIdHistoryStr) {
        return defaultConfig.get(KEY_PREF_PUSH_MSGID_HISTORY, defaultMsgIdHistoryStr);
    }

    /**
     * Paired with getNewUserFirstStart, whose fallback is true until this stores false.
     */
    public static void setNewUserFirstStart(boolean isFirstStart) {
        defaultConfig.put(KEY_NEW_USER_FIRST_START, isFirstStart);
    }

    public static boolean getNewUserFirstStart() {
        return defaultConfig.get(KEY_NEW_USER_FIRST_START, true);
    }

    /**
     * The four red-dot flags (subject and expert, updated and message) are separate booleans, each
     * falling back to false.
     */
    public static void setSubjectUpdatedRed(boolean isSubjectUpdatedRed) {
        defaultConfig.put(KEY_SUBJECT_UPDATED_RED, isSubjectUpdatedRed);
    }

    public static boolean getSubjectUpdatedRed() {
        return defaultConfig.get(KEY_SUBJECT_UPDATED_RED, false);
    }

    public static void setExpertUpdatedRed(boolean isExpertUpdatedRed) {
        defaultConfig.put(KEY_EXPERT_UPDATED_RED, isExpertUpdatedRed);
    }

    public static boolean getExpertUpdatedRed() {
        return defaultConfig.get(KEY_EXPERT_UPDATED_RED, false);
    }

    public static void setSubjectMsgRed(boolean isSubjectMsgRed) {
        defaultConfig.put(KEY_SUBJECT_MSG_RED, isSubjectMsgRed);
    }

    public static boolean getSubjectMsgRed() {
        return defaultConfig.get(KEY_SUBJECT_MSG_RED, false);
    }

    public static void setExpertMsgRed(boolean isExpertMsgRed) {
        defaultConfig.put(KEY_EXPERT_MSG_RED, isExpertMsgRed);
    }

    public static boolean getExpertMsgRed() {
        return defaultConfig.get(KEY_EXPERT_MSG_RED, false);
    }

    /**
     * Wallet text, mall flag and mall prize are profile entries with caller fallbacks; the
     * parameter names on the mall prize methods are reused from the wallet text methods.
     */
    public static void setPCWalletText(String cachedPCWalletText) {
        defaultConfig.put(KEY_WALLET_TEXT, cachedPCWalletText);
    }

    public static String getPCWalletText(String cachedPCWalletText) {
        return defaultConfig.get(KEY_WALLET_TEXT, cachedPCWalletText);
    }

    /**
     * Stored under "profile_mall_key", a boolean.
     */
    public static void setPCMallFlag(boolean cachedPCMallFlag) {
        defaultConfig.put(KEY_PROFILE_MALL, cachedPCMallFlag);
    }

    public static boolean getPCMallFlag(boolean cachedPCMallFlag) {
        return defaultConfig.get(KEY_PROFILE_MALL, cachedPCMallFlag);
    }

    public static void setPCMallRecommendPrize(String cachedPCWalletText) {
        defaultConfig.put(KEY_MALL_RECOMMEND_PRIZE, cachedPCWalletText);
    }

    public static String getPCMallRecommendPrize(String cachedPCWalletText) {
        return defaultConfig.get(KEY_MALL_RECOMMEND_PRIZE, cachedPCWalletText);
    }

    /**
     * Stored under the wallet "new" key, which holds the new-icon flag.
     */
    public static void setPCWalletListFlag(boolean cachedPCWalletListFlag) {
        defaultConfig.put(KEY_PROFILE_WALLET_NEW, cachedPCWalletListFlag);
    }

    public static boolean getPCWalletListFlag(boolean cachedPCWalletListFlag) {
        return defaultConfig.get(KEY_PROFILE_WALLET_NEW, cachedPCWalletListFlag);
    }

    /**
     * Person info is a string with a remover; read count is an int with a remover.
     */
    public static void setPCPersonInfo(String personInfo) {
        defaultConfig.put(KEY_PERSONINFO, personInfo);
    }

    public static String getPCPersonInfo(String defaultPersonInfo) {
        return defaultConfig.get(KEY_PERSONINFO, defaultPersonInfo);
    }

    public static void removePCPersonInfo() {
        defaultConfig.remove(KEY_PERSONINFO);
    }

    public static void setPCReadCount(int readCount) {
        defaultConfig.put(KEY_PC_READ_COUNT, readCount);
    }

    public static int getPCReadCount(int defaultReadCount) {
        return defaultConfig.get(KEY_PC_READ_COUNT, defaultReadCount);
    }

    public static void removePCReadCount() {
        defaultConfig.remove(KEY_PC_READ_COUNT);
    }

    /**
     * Read history is one string entry; removeReadHistory deletes the whole history at once.
     */
    public static void setReadHistory(String readHistory) {
        defaultConfig.put(KEY_READ_HISTORY, readHistory);
    }

    public static String getReadHistory(String defaultReadHistory) {
        return defaultConfig.get(KEY_READ_HISTORY, defaultReadHistory);
    }

    public static void removeReadHistory() {
        defaultConfig.remove(KEY_READ_HISTORY);
    }

    /**
     * The four promo entries (promo, new flag, URL, end) are separate keys and none has a remover
     * here.
     */
    public static void setPCPromo(String cachedPromo) {
        defaultConfig.put(KEY_PROFILE_PROMO, cachedPromo);
    }

    public static String getPCPromo(String cachedPromo) {
        return defaultConfig.get(KEY_PROFILE_PROMO, cachedPromo);
    }

    public static void setProfilePromoNew(boolean cachedPromoNew) {
        defaultConfig.put(KEY_PROFILE_PROMO_NEW, cachedPromoNew);
    }

    public static boolean getProfilePromoNew(boolean cachedPromoNew) {
        return defaultConfig.get(KEY_PROFILE_PROMO_NEW, cachedPromoNew);
    }

    public static void setPCPromoURL(String url) {
        defaultConfig.put(KEY_PROFILE_PROMO_URL, url);
    }

    public static String getPCPromoURL(String url) {
        return defaultConfig.get(KEY_PROFILE_PROMO_URL, url);
    }

    public static void setPCPromoEnd(String promoEnd) {
        defaultConfig.put(KEY_PROFILE_PROMO_END, promoEnd);
    }

    public static String getPCPromoEnd(String promoEnd) {
        return defaultConfig.get(KEY_PROFILE_PROMO_END, promoEnd);
    }

    /**
     * Ask-notice "new" and "followed" values are both strings with caller fallbacks.
     */
    public static void setPCAskNoticeNew(String cachedAskNoticeNew) {
        defaultConfig.put(KEY_ASK_NOTICE_NEW, cachedAskNoticeNew);
    }

    public static String getPCAskNoticeNew(String cachedAskNoticeNew) {
        return defaultConfig.get(KEY_ASK_NOTICE_NEW, cachedAskNoticeNew);
    }

    public static void setPCAskNoticeFollow(String cachedAskNoticeFollow) {
        defaultConfig.put(KEY_ASK_FOLLOWED_NOTICE, cachedAskNoticeFollow);
    }

    public static String getPCAskNoticeFollow(String cachedAskNoticeFollow) {
        return defaultConfig.get(KEY_ASK_FOLLOWED_NOTICE, cachedAskNoticeFollow);
    }

    /**
     * Falls back to false, so the guide dialog reads as not shown until set.
     */
    public static boolean getKeyMintGuideDialog() {
        return defaultConfig.get(KEY_MINT_GUIDE_DIALOG, false);
    }

    public static void setKeyMintGuideDialog(boolean mintGuideDialog) {
        defaultConfig.put(KEY_MINT_GUIDE_DIALOG, mintGuideDialog);
    }

    /**
     * Share type falls back to 0.
     */
    public static int getKeyMintShareType() {
        return defaultConfig.get(KEY_MINT_SHARE_TYPE, 0);
    }

    public static void setKeyMintShareType(int shareType) {
        defaultConfig.put(KEY_MINT_SHARE_TYPE, shareType);
    }

    /**
     * Falls back to true, so the red dot shows until setKeyPcMainShouldShowWeMediaRedDot(false) is
     * stored.
     */
    public static boolean getKeyPcMainShouldShowWeMediaRedDot() {
        return defaultConfig.get(KEY_PC_MAIN_SHOULD_SHOW_WEMEDIA_RED_DOT, true);
    }

    public static void setKeyPcMainShouldShowWeMediaRedDot(boolean shouldShow) {
        defaultConfig.put(KEY_PC_MAIN_SHOULD_SHOW_WEMEDIA_RED_DOT, shouldShow);
    }

    public static String getKeyPcMainWeMediaInfo(String defaultInfo) {
        return defaultConfig.get(KEY_PC_MAIN_WEMEDIA_INFO, defaultInfo);
    }

    public static void setKeyPcMainWeMediaInfo(String info) {
        defaultConfig.put(KEY_PC_MAIN_WEMEDIA_INFO, info);
    }

    /**
     * The live column falls back to an empty string.
     */
    public static void setLiveColumn(String liveColumn) {
        defaultConfig.put(KEY_LIVE_COLUMN, liveColumn);
    }

    public static String getLiveColumn() {
        return defaultConfig.get(KEY_LIVE_COLUMN, "");
    }

    /**
     * Default skin and skin URL fall back to an empty string, while skin title and mask take
     * caller fallbacks; the URL, title and mask each have a remover.
     */
    public static void setKeyDefaultSkin(String defaultSkin) {
        defaultConfig.put(KEY_DEFAULT_SKIN, defaultSkin);
    }

    public static String getKeyDefaultSkin() {
        return defaultConfig.get(KEY_DEFAULT_SKIN, "");
    }

    public static void removeKeySkinUrl() {
        defaultConfig.remove(KEY_SKIN_URL);
    }

    public static void setKeySkinUrl(String url) {
        defaultConfig.put(KEY_SKIN_URL, url);
    }

    public static String getKeySkinUrl() {
        return defaultConfig.get(KEY_SKIN_URL, "");
    }

    public static void removeKeySkinTitle() {
        defaultConfig.remove(KEY_SKIN_TITLE);
    }

    public static void setKeySkinTitle(String title) {
        defaultConfig.put(KEY_SKIN_TITLE, title);
    }

    public static String getKeySkinTitle(String title) {
        return defaultConfig.get(KEY_SKIN_TITLE, title);
    }

    public static void removeKeySkinMask() {
        defaultConfig.remove(KEY_SKIN_MASK);
    }

    /**
     * The mask is an int, so both setter and getter use int.
     */
    public static void setKeySkinMask(int mask) {
        defaultConfig.put(KEY_SKIN_MASK, mask);
    }

    public static int getKeySkinMask(int defaultMask) {
        return defaultConfig.get(KEY_SKIN_MASK, defaultMask);
    }

    /**
     * Crash time is a string and falls back to null, not empty; clearCrashTime deletes it.
     */
    public static void setCrashTime(String crashTime) {
        defaultConfig.put(KEY_CRASH_TIME, crashTime);
    }

    public static String getCrashTime() {
        return defaultConfig.get(KEY_CRASH_TIME, null);
    }

    public static void clearCrashTime() {
        defaultConfig.remove(KEY_CRASH_TIME);
    }

    /**
     * Open count for the current version, an int with caller fallback and a remover.
     */
    public static int getCurrentVersionOpenTimes(int defaultNum) {
        return defaultConfig.get(KEY_CURRENT_VERSION_OPEN_TIMES, defaultNum);
    }

    public static void setCurrentVersionOpenTimes(int openTime) {
        defaultConfig.put(KEY_CURRENT_VERSION_OPEN_TIMES, openTime);
    }

    public static void removeCurrentVersionOpenTimes() {
        defaultConfig.remove(KEY_CURRENT_VERSION_OPEN_TIMES);
    }

    /**
     * Divider text falls back to an empty string.
     */
    public static String getRefreshActiveHistoryDividerText() {
        return defaultConfig.get(KEY_REFRESH_ACTIVE_HISTORY_DIVIDER_TEXT, "");
    }

    public static void setRefreshActiveHistoryDividerText(String text) {
        defaultConfig.put(KEY_REFRESH_ACTIVE_HISTORY_DIVIDER_TEXT, text);
    }

    /**
     * Feedback type is a string with caller fallback and a remover.
     */
    public static void setFeedbackType(String type) {
        defaultConfig.put(KEY_FEEDBACK_TYPE, type);
    }

    public static String getFeedbackType(String type) {
        return defaultConfig.get(KEY_FEEDBACK_TYPE, type);
    }

    public static void removeFeedbackType() {
        defaultConfig.remove(KEY_FEEDBACK_TYPE);
    }

    public static void setFeedbackBannerInfo(String info) {
        defaultConfig.put(KEY_FEEDBACK_BANNER_INFO, info);
    }

    /**
     * Falls back to null when no banner info was stored.
     */
    public static String getFeedbackBannerInfo() {
        return defaultConfig.get(KEY_FEEDBACK_BANNER_INFO, null);
    }

    /**
     * Device info falls back to an empty string.
     */
    public static void setKeyDeviceInfo(String info) {
        defaultConfig.put(KEY_DEVICE_INFO, info);
    }

    public static String getKeyDeviceInfo() {
        return defaultConfig.get(KEY_DEVICE_INFO, "");
    }

    /**
     * Gold is an int under "pref_key_gold"; removeGold deletes it.
     */
    public static void setGold(int gold) {
        defaultConfig.put(KEY_GOLD, gold);
    }

    public static int getGold(int defaultGold) {
        return defaultConfig.get(KEY_GOLD, defaultGold);
    }

    public static void removeGold() {
        defaultConfig.remove(KEY_GOLD);
    }

    /**
     * Falls back to true, so the article entry is shown until setNeedShowArticle(false) is stored.
     */
    public static boolean getNeedShowArticle() {
        return defaultConfig.get(KEY_NEED_SHOW_ARTICLE, true);
    }

    public static void setNeedShowArticle(boolean needShowArticle) {
        defaultConfig.put(KEY_NEED_SHOW_ARTICLE, needShowArticle);
    }

    /**
     * Exchange last time and show time are longs with caller fallbacks and their own removers.
     */
    public static void setExchangeLastTime(long time) {
        defaultConfig.put(KEY_EXCHANGE_LAST_TIME, time);
    }

    public static long getExchangeLastTime(long time) {
        return defaultConfig.get(KEY_EXCHANGE_LAST_TIME, time);
    }

    public static void removeExchangeLastTime() {
        defaultConfig.remove(KEY_EXCHANGE_LAST_TIME);
    }

    public static void setExchangeShowTime(long time) {
        defaultConfig.put(KEY_EXCHANGE_SHOW_TIME, time);
    }

    public static long getExchangeShowTime(long time) {
        return defaultConfig.get(KEY_EXCHANGE_SHOW_TIME, time);
    }

    public static void removeExchangeShowTime() {
        defaultConfig.remove(KEY_EXCHANGE_SHOW_TIME);
    }

    /**
     * Uncorrect value is a string with no remover in this class.
     */
    public static void setExchangeUncorrect(String uncorrect) {
        defaultConfig.put(KEY_EXCHANGE_UNCORRECT, uncorrect);
    }

    public static String getExchangeUncorrect(String uncorrect) {
        return defaultConfig.get(KEY_EXCHANGE_UNCORRECT, uncorrect);
    }

    /**
     * Position info, exposed count and app info each have set, get and remove; exposed is an int,
     * the others strings.
     */
    public static void setExchangePosInfo(String info) {
        defaultConfig.put(KEY_EXCHANGE_POS_INFO, info);
    }

    public static String getExchangePosInfo(String info) {
        return defaultConfig.get(KEY_EXCHANGE_POS_INFO, info);
    }

    public static void removeExchangePosInfo() {
        defaultConfig.remove(KEY_EXCHANGE_POS_INFO);
    }

    public static void setExchangeExposed(int exposed) {
        defaultConfig.put(KEY_EXCHANGE_EXPOSED, exposed);
    }

    public static int getExchangeExposed(int exposed) {
        return defaultConfig.get(KEY_EXCHANGE_EXPOSED, exposed);
    }

    public static void removeExchangeExposed() {
        defaultConfig.remove(KEY_EXCHANGE_EXPOSED);
    }

    public static void setExchangeAppInfo(String info) {
        defaultConfig.put(KEY_EXCHANGE_APP_INFO, info);
    }

    public static String getExchangeAppInfo(String info) {
        return defaultConfig.get(KEY_EXCHANGE_APP_INFO, info);
    }

    public static void removeExchangeAppInfo() {
        defaultConfig.remove(KEY_EXCHANGE_APP_INFO);
    }

    /**
     * Show time and show count for inner apps are both stored as strings, not numbers.
     */
    public static void setInnerAppShowTime(String info) {
        defaultConfig.put(KEY_INNERAPP_SHOW_TIME, info);
    }

    public static String getInnerAppShowTime(String info) {
        return defaultConfig.get(KEY_INNERAPP_SHOW_TIME, info);
    }

    public static void removeInnerAppShowTime() {
        defaultConfig.remove(KEY_INNERAPP_SHOW_TIME);
    }

    public static void setInnerAppShowCount(String info) {
        defaultConfig.put(KEY_INNERAPP_SHOW_COUNT, info);
    }

    public static String getInnerAppShowCount(String info) {
        return defaultConfig.get(KEY_INNERAPP_SHOW_COUNT, info);
    }

    public static void removeInnerAppShowCount() {
        defaultConfig.remove(KEY_INNERAPP_SHOW_COUNT);
    }

    /**
     * Inner app info is a string with caller fallback and a remover.
     */
    public static void setInnerAppInfo(String info) {
        defaultConfig.put(KEY_INNERAPP_APP_INFO, info);
    }

    public static String getInnerAppInfo(String info) {
        return defaultConfig.get(KEY_INNERAPP_APP_INFO, info);
    }

    public static void removeInnerAppInfo() {
        defaultConfig.remove(KEY_INNERAPP_APP_INFO);
    }

    /**
     * Version first start time is a long with caller fallback and no remover.
     */
    public static void setVersionFirstStartTime(long firstStartTime) {
        defaultConfig.put(KEY_VERSION_FIRST_START_TIME, firstStartTime);
    }

    public static long getVersionFirstStartTime(long defaultFirstStartTime) {
        return defaultConfig.get(KEY_VERSION_FIRST_START_TIME, defaultFirstStartTime);
    }

    /**
     * Short-news publish flag is an int falling back to 0.
     */
    public static int getShortNewsPublish() {
        return defaultConfig.get(KEY_SHORT_NEWS_PUBLISH, 0);
    }

    public static void setShortNewsPublish(int flag) {
        defaultConfig.put(KEY_SHORT_NEWS_PUBLISH, flag);
    }

    /**
     * Comment popup count is an int falling back to 0; removeShowCommentPopupCount resets it by
     * deleting the key.
     */
    public static int getShowCommentPopupCount() {
        return defaultConfig.get(KEY_SHOW_COMMENT_POPUP_COUNT, 0);
    }

    public static void setShowCommentPopupCount(int count) {
        defaultConfig.put(KEY_SHOW_COMMENT_POPUP_COUNT, count);
    }

    public static void removeShowCommentPopupCount() {
        defaultConfig.remove(KEY_SHOW_COMMENT_POPUP_COUNT);
    }

    /**
     * The default and new template versions are strings falling back to an empty string, so an
     * empty result means none recorded.
     */
    public static void setKeyDocDefaultTemplateVersion(String version) {
        defaultConfig.put(KEY_DOC_DEFAULT_TEMPLATE_VERSION, version);
    }

    public static String getKeyDocDefaultTemplateVersion() {
        return defaultConfig.get(KEY_DOC_DEFAULT_TEMPLATE_VERSION, "");
    }

    public static void setKeyDocNewTemplateVersion(String version) {
        defaultConfig.put(KEY_DOC_NEW_TEMPLATE_VERSION, version);
    }

    public static String getKeyDocNewTemplateVersion() {
        return defaultConfig.get(KEY_DOC_NEW_TEMPLATE_VERSION, "");
    }

    /**
     * The argument is the fallback when nothing is stored.
     */
    public static void setFirstStartCity(boolean firstStartCity) {
        defaultConfig.put(KEY_FIRST_START_CITY_KEY, firstStartCity);
    }

    public static boolean getFirstStartCity(boolean firstStartCity) {
        return defaultConfig.get(KEY_FIRST_START_CITY_KEY, firstStartCity);
    }

    /**
     * Always stores the current wall-clock time in milliseconds; no time is taken from the caller.
     */
    public static void saveCityListLastRefreshTime() {
        defaultConfig.put(KEY_CITY_LIST_LAST_REFRESH_TIME, System.currentTimeMillis());
    }

    /**
     * Falls back to 0, so for a never-refreshed list the age computed as now minus this value
     * equals the whole current epoch time, far larger than any refresh interval.
     */
    public static long getCityListLastRefreshTime() {
        return defaultConfig.get(KEY_CITY_LIST_LAST_REFRESH_TIME, 0L);
    }

    /**
     * Installed-apps and official-accounts upload times are separate longs with caller fallbacks.
     */
    public static void setUploadInstalledTime(long currentTime) {
        defaultConfig.put(KEY_UPLOAD_INSTALLED_APP_TIME, currentTime);
    }

    public static long getUploadInstalledTime(long installedAppTime) {
        return defaultConfig.get(KEY_UPLOAD_INSTALLED_APP_TIME, installedAppTime);
    }

    public static void setUploadOfficialAccountsTime(long installedAppTime) {
        defaultConfig.put(KEY_UPLOAD_WECHAT_OFFICIAL_ACCOUNTS_TIME, installedAppTime);
    }

    public static long getUploadOfficialAccountsTime(long installedAppTime) {
        return defaultConfig.get(KEY_UPLOAD_WECHAT_OFFICIAL_ACCOUNTS_TIME, installedAppTime);
    }

    /**
     * The three push client ids are strings under separate keys, each falling back to an empty
     * string when unset.
     */
    public static void setGTPushId(String pushId) {
        defaultConfig.put(KEY_PUSH_GT_PUSH_ID, pushId);
    }

    public static String getGTPushId() {
        return defaultConfig.get(KEY_PUSH_GT_PUSH_ID, "");
    }

    public static void setXMPushId(String pushId) {
        defaultConfig.put(KEY_PUSH_XM_PUSH_ID, pushId);
    }

    public static String getXMPushId() {
        return defaultConfig.get(KEY_PUSH_XM_PUSH_ID, "");
    }

    public static void setJPushId(String pushId) {
        defaultConfig.put(KEY_PUSH_J_PUSH_ID, pushId);
    }

    public static String getJPushId() {
        return defaultConfig.get(KEY_PUSH_J_PUSH_ID, "");
    }

    /**
     * Reads and writes the key assigned in the static block at the end of the class
     * ("key_first_execute").
     */
    public static void setKeyFirstExecuteV23(boolean isFirstExecuteV23) {
        defaultConfig.put(KEY_FIRST_EXECUTE_V23, isFirstExecuteV23);
    }

    /**
     * Falls back to true, so the first-execute check passes until false is stored.
     */
    public static boolean getKeyFirstExecuteV23() {
        return defaultConfig.get(KEY_FIRST_EXECUTE_V23, true);
    }

    /**
     * Same fallback of true for the v24 key ("key_first_execute_v24").
     */
    public static boolean getKeyFirstExecuteV24() {
        return defaultConfig.get(KEY_FIRST_EXECUTE_V24, true);
    }

    public static void setKeyFirstExecuteV24(boolean isFirstExecuteV24) {
        defaultConfig.put(KEY_FIRST_EXECUTE_V24, isFirstExecuteV24);
    }

    /**
     * Refresh active type is an int with caller fallback.
     */
    public static void setRefreshActiveType(int type) {
        defaultConfig.put(KEY_REFRESH_ACTIVE_TYPE, type);
    }

    public static int getRefreshActiveType(int defaultType) {
        return defaultConfig.get(KEY_REFRESH_ACTIVE_TYPE, defaultType);
    }

    /**
     * Search history keywords are stored as a single string.
     */
    public static void setSearchHistoryKeyWords(String SearchHistoryKeyWords) {
        defaultConfig.put(KEY_SEARCH_HISTORY_KEY_WORDS, SearchHistoryKeyWords);
    }

    public static String getSearchHistoryKeyWords(String defaultKeyWords) {
        return defaultConfig.get(KEY_SEARCH_HISTORY_KEY_WORDS, defaultKeyWords);
    }

    /**
     * Timed push JSON is stored as raw text; this class does not parse it, and removeTimedPushJson
     * deletes it.
     */
    public static void setTimedPushJson(String pushJson) {
        defaultConfig.put(KEY_TIMED_PUSH_JSON, pushJson);
    }

    public static String getTimedPushJson(String defaultPushJson) {
        return defaultConfig.get(KEY_TIMED_PUSH_JSON, defaultPushJson);
    }

    public static void removeTimedPushJson() {
        defaultConfig.remove(KEY_TIMED_PUSH_JSON);
    }

    /**
     * Long time value with caller fallback.
     */
    public static void setLastPlayIn3gTime(long lastPlayIn3gTime) {
        defaultConfig.put(KEY_LAST_PLAY_IN_3G_TIME, lastPlayIn3gTime);
    }

    public static long getLastPlayIn3gTime(long lastPlayIn3gTime) {
        return defaultConfig.get(KEY_LAST_PLAY_IN_3G_TIME, lastPlayIn3gTime);
    }

    /**
     * Next wakeup alarm time is a long; the getter's argument is the fallback.
     */
    public static void setNextWakeupAlarmTime(long nextWakupAlarTime) {
        defaultConfig.put(KEY_NEXT_WAKEUP_ALARM_TIME, nextWakupAlarTime);
    }

    public static long getNextWakeupAlarmTime(long defaltNextWakupAlarTime) {
        return defaultConfig.get(KEY_NEXT_WAKEUP_ALARM_TIME, defaltNextWakupAlarTime);
    }

    /**
     * Notification id counters are plain ints: callers read, compute the next id, and store it
     * back.
     */
    public static void setPushNotificationId(int nextPushId) {
        defaultConfig.put(KEY_PUSH_NOTIFICATION_ID, nextPushId);
    }

    public static int getPushNotificationId(int defaltPushId) {
        return defaultConfig.get(KEY_PUSH_NOTIFICATION_ID, defaltPushId);
    }

    public static void setLivePushNotificationId(int nextLivePushId) {
        defaultConfig.put(KEY_LIVE_PUSH_NOTIFICATION_ID, nextLivePushId);
    }

    public static int getLivePushNotificationId(int defaltLivePushId) {
        return defaultConfig.get(KEY_LIVE_PUSH_NOTIFICATION_ID, defaltLivePushId);
    }

    /**
     * Wakeup alarm type is an int flag with caller fallback.
     */
    public static void setWakeupAlarmType(int flag) {
        defaultConfig.put(KEY_WAKEUP_ALARM_TYPE, flag);
    }

    public static int getWakeupAlarmType(int defaultFlag) {
        return defaultConfig.get(KEY_WAKEUP_ALARM_TYPE, defaultFlag);
    }

    /**
     * Home living count is an int with caller fallback.
     */
    public static void setHomeLivingCount(int livingCount) {
        defaultConfig.put(KEY_HOME_LIVING_COUNT, livingCount);
    }

    public static int getHomeLivingCount(int defaultLivingCount) {
        return defaultConfig.get(KEY_HOME_LIVING_COUNT, defaultLivingCount);
    }


    /**
     * Program data is a string under "program_pref_key".
     */
    public static String getProgram(String defaultProgram) {
        return defaultConfig.get(KEY_PROGRAM, defaultProgram);
    }

    public static void setProgram(String program) {
        defaultConfig.put(KEY_PROGRAM, program);
    }

    /**
     * Mint-live and other entertainment data are strings; only the "other" entry has a remover.
     */
    public static String getEntertainmentMintLiveData(String defaultData) {
        return defaultConfig.get(KEY_ENTERTAINMENT_MINT_LIVE, defaultData);
    }

    public static void setEntertainmentMintLiveData(String data) {
        defaultConfig.put(KEY_ENTERTAINMENT_MINT_LIVE, data);
    }

    public static String getEntertainmentOtherData(String defaultData) {
        return defaultConfig.get(KEY_ENTERTAINMENT_OTHER, defaultData);
    }

    public static void setEntertainmentOtherData(String data) {
        defaultConfig.put(KEY_ENTERTAINMENT_OTHER, data);
    }

    public static void removeEntertainmentOtherData() {
        defaultConfig.remove(KEY_ENTERTAINMENT_OTHER);
    }

    /**
     * Last sync failed is a boolean with caller fallback.
     */
    public static void setLastSyncFailed(boolean flag) {
        defaultConfig.put(KEY_LAST_SYNC_FAILED, flag);
    }

    public static boolean getLastSyncFailed(boolean defaultFlag) {
        return defaultConfig.get(KEY_LAST_SYNC_FAILED, defaultFlag);
    }

    /**
     * Stored under the literal "pref_key", an int.
     */
    public static void setPopupVersion(int popupVersion) {
        defaultConfig.put(KEY_POPUP_VERSION, popupVersion);
    }

    public static int getPopupVersion(int popupVersion) {
        return defaultConfig.get(KEY_POPUP_VERSION, popupVersion);
    }


    /**
     * Offline last download time is a long with caller fallback.
     */
    public static void setOfflineLastDownloadTime(long lastDownloadTime) {
        defaultConfig.put(KEY_OFFLINE_LAST_DOWNLOAD_TIME, lastDownloadTime);
    }

    public static long getOfflineLastDownloadTime(long defaultTime) {
        return defaultConfig.get(KEY_OFFLINE_LAST_DOWNLOAD_TIME, defaultTime);
    }

    /**
     * Despite the parameter name, these store the preload WebView width and height as ints; both
     * getters fall back to 0.
     */
    public static void setPreloadWebViewWidth(int cssZIPMd5) {
        defaultConfig.put(KEY_NEWS_PAGE_PRELOAD_WEBVIEW_WIDTH, cssZIPMd5);
    }

    public static int getPreLoadWebViewWidth() {
        return defaultConfig.get(KEY_NEWS_PAGE_PRELOAD_WEBVIEW_WIDTH, 0);
    }

    public static void setPreloadWebViewHeight(int cssZIPMd5) {
        defaultConfig.put(KEY_NEWS_PAGE_PRELOAD_WEBVIEW_HEIGHT, cssZIPMd5);
    }

    public static int getPreLoadWebViewHeight() {
        return defaultConfig.get(KEY_NEWS_PAGE_PRELOAD_WEBVIEW_HEIGHT, 0);
    }

    /**
     * Sign animation time is a long and its count an int, under separate keys.
     */
    public static long getShowSignAnimationTime(long defaulttime) {
        return defaultConfig.get(KEY_PC_SIGN_ANIMATION_TIME, defaulttime);
    }

    public static void setShowSignAnimationTime(long time) {
        defaultConfig.put(KEY_PC_SIGN_ANIMATION_TIME, time);
    }

    public static int getShowSignAnimationTimes(int defaulttime) {
        return defaultConfig.get(KEY_PC_SIGN_ANIMATION_TIMES, defaulttime);
    }

    public static void setShowSignAnimationTimes(int times) {
        defaultConfig.put(KEY_PC_SIGN_ANIMATION_TIMES, times);
    }

    /**
     * Local URI of the egg image, with caller fallback and a remover.
     */
    public static String getLiveEggImageUri(String defaultImageUri) {
        return defaultConfig.get(KEY_LIVE_AD_EGG_IMAGE_LOCAL_URI, defaultImageUri);
    }

    public static void setLiveEggImageUri(String imageUri) {
        defaultConfig.put(KEY_LIVE_AD_EGG_IMAGE_LOCAL_URI, imageUri);
    }

    public static void removeLiveEggImageUri() {
        defaultConfig.remove(KEY_LIVE_AD_EGG_IMAGE_LOCAL_URI);
    }

    /**
     * Text size is an int with caller fallback.
     */
    public static void setSettingTextSize(int textSize) {
        defaultConfig.put(KEY_SETTING_TEXT_SIZE, textSize);
    }

    public static int getSettingTextSize(int defaultTextSize) {
        return defaultConfig.get(KEY_SETTING_TEXT_SIZE, defaultTextSize);
    }

    /**
     * Olympics push, no-picture, push and comment-push settings are booleans whose getters take
     * the caller's fallback.
     */
    public static void setSettingOlympicPush(boolean isOpen) {
        defaultConfig.put(KEY_SETTING_PREF_OLYMPICS_PUSH, isOpen);
    }

    public static boolean getSettingOlympicPush(boolean defaultBack) {
        return defaultConfig.get(KEY_SETTING_PREF_OLYMPICS_PUSH, defaultBack);
    }

    public static void setSettingNoPicture(boolean isNoPicture) {
        defaultConfig.put(KEY_SETTING_PREF_NO_PICTURE, isNoPicture);
    }

    public static boolean getSettingNoPicture(boolean isNoPicture) {
        return defaultConfig.get(KEY_SETTING_PREF_NO_PICTURE, isNoPicture);
    }

    public static void setSettingPush(boolean inPush) {
        defaultConfig.put(KEY_SETTING_PREF_PUSH, inPush);
    }

    public static boolean getSettingPush(boolean defautlPush) {
        return defaultConfig.get(KEY_SETTING_PREF_PUSH, defautlPush);
    }

    public static void setSettingCommentPush(boolean isOpen) {
        defaultConfig.put(KEY_SETTING_PREF_COMMENT_PUSH, isOpen);
    }

    public static boolean getSettingCommentPush(boolean defaultOpen) {
        return defaultConfig.get(KEY_SETTING_PREF_COMMENT_PUSH, defaultOpen);
    }

    /**
     * Stores a string under "nickname_enable".
     */
    public static void setSettingNickName(String nickName) {
        defaultConfig.put(KEY_SETTING_PREF_NIKENAME, nickName);
    }

    public static String getSettingNickName(String defaultNickName) {
        return defaultConfig.get(KEY_SETTING_PREF_NIKENAME, defaultNickName);
    }

    /**
     * Writes first, then notifies, so the store is updated before listeners run; listeners
     * subscribe by the literal "key_seeting_collect_card", which is not the stored key.
     */
    public static void setSettingCollectCard(boolean status) {
        defaultConfig.put(KEY_SETTING_PREF_COLLECT_CARD, status);
        ChangeListenerManager.getInstance().notifyChange("key_seeting_collect_card", status);
    }

    public static boolean getSettingCollectCard(boolean defautlStatus) {
        return defaultConfig.get(KEY_SETTING_PREF_COLLECT_CARD, defautlStatus);
    }

    /**
     * Same write-then-notify order as setSettingCollectCard; the notify key is the literal
     * "key_setting_golden_egg".
     */
    public static void setSettingGoldenEgg(boolean status) {
        defaultConfig.put(KEY_SETTING_PREF_GOLDEN_EGG, status);
        ChangeListenerManager.getInstance().notifyChange("key_setting_golden_egg", status);
    }

    public static boolean getSettingGoldenEgg(boolean defautlStatus) {
        return defaultConfig.get(KEY_SETTING_PREF_GOLDEN_EGG, defautlStatus);
    }

    /**
     * The allow-collect-card flag is separate from the collect-card setting and sends no change
     * notification.
     */
    public static boolean getAllowCollectCard(boolean defautlStatus) {
        return defaultConfig.get(KEY_ALLOW_COLLECT_CARD, defautlStatus);
    }

    public static void setAllowCollectCard(boolean status) {
        defaultConfig.put(KEY_ALLOW_COLLECT_CARD, status);
    }

    /**
     * Golden egg and collect card request data are kept as raw JSON strings falling back to an
     * empty string.
     */
    public static void setGoldenEggRequestData(String json) {
        defaultConfig.put(KEY_GOLDEN_EGG_REQUEST_DATA, json);
    }

    public static String getGoldenEggRequestData() {
        return defaultConfig.get(KEY_GOLDEN_EGG_REQUEST_DATA, "");
    }

    public static String getCollectCardRequestData() {
        return defaultConfig.get(KEY_COLLECT_CARD_REQUEST_DATA, "");
    }

    public static void setCollectCardRequestData(String json) {
        defaultConfig.put(KEY_COLLECT_CARD_REQUEST_DATA, json);
    }

    /**
     * Banner data falls back to an empty string.
     */
    public static String getColumnVideoRecommendBannerData() {
        return defaultConfig.get(KEY_COLUMN_VIDEO_RECOMMEND_BANNER_DATA, "");
    }

    public static void setColumnVideoRecommendBannerData(String data) {
        defaultConfig.put(KEY_COLUMN_VIDEO_RECOMMEND_BANNER_DATA, data);
    }

    /**
     * Launch count for guides, separate from the launch counter read by getLaunchTimes.
     */
    public static int getLaunchAppCount(int defaultNum) {
        return defaultConfig.get(KEY_GUIDE_LAUNCH_APP_COUNT, defaultNum);
    }

    public static void setLaunchAppCount(int num) {
        defaultConfig.put(KEY_GUIDE_LAUNCH_APP_COUNT, num);
    }

    /**
     * Selected-column toped flag, boolean with caller fallback.
     */
    public static boolean getColumnSelectedToped(boolean defaultToped) {
        return defaultConfig.get(KEY_COLUMN_SELECTED_TOPED, defaultToped);
    }

    public static void setColumnSelectedToped(boolean toped) {
        defaultConfig.put(KEY_COLUMN_SELECTED_TOPED, toped);
    }

    /**
     * Returns the stored string, or an empty string; a stored id 7 comes back as "7".
     */
    public static String getCollectCardIntroductionId() {
        return defaultConfig.get(KEY_COLLECT_CARD_INTRODUCTION_ID, "");
    }

    /**
     * Converts the int to text with String.valueOf before storing, which keeps the entry a String
     * for getCollectCardIntroductionId.
     */
    public static void setCollectCardIntroductionId(int id) {
        defaultConfig.put(KEY_COLLECT_CARD_INTRODUCTION_ID, String.valueOf(id));
    }

    /**
     * Falls back to true, so the main dialog is wanted until setShouldShowMainDialog(false) is
     * stored.
     */
    public static boolean getShouldShowMainDialog() {
        return defaultConfig.get(KEY_NEW_USER_GIFT_SHOULD_SHOW_MAIN_DIALOG, true);
    }

    public static void setShouldShowMainDialog(boolean should) {
        defaultConfig.put(KEY_NEW_USER_GIFT_SHOULD_SHOW_MAIN_DIALOG, should);
    }

    /**
     * Uses the per-version-code key, so a new app version reads its own value and gets the
     * fallback on first run.
     */
    public static int getVersionShowPermission(int defaultNum) {
        return defaultConfig.get(KEY_SHOW_PERMISSION, defaultNum);
    }

    public static void setVersionShowPermission(int num) {
        defaultConfig.put(KEY_SHOW_PERMISSION, num);
    }

    /**
     * Both certification entries hold int uids with caller fallbacks and their own removers.
     */
    public static int getIgnoreBindCertification(int defaultUid) {
        return defaultConfig.get(KEY_IGNORE_BIND_CERTIFICATION, defaultUid);
    }

    public static void saveIgnoreBindCertification(int uid) {
        defaultConfig.put(KEY_IGNORE_BIND_CERTIFICATION, uid);
    }

    public static void removeIgnoreBindCertification() {
        defaultConfig.remove(KEY_IGNORE_BIND_CERTIFICATION);
    }

    public static int getKeyUserBindCertification(int defaultUid) {
        return defaultConfig.get(KEY_USER_BIND_CERTIFICATION, defaultUid);
    }

    public static void saveKeyUserBindCertification(int uid) {
        defaultConfig.put(KEY_USER_BIND_CERTIFICATION, uid);
    }

    public static void removeKeyUserBindCertification() {
        defaultConfig.remove(KEY_USER_BIND_CERTIFICATION);
    }

    /**
     * Defriend count falls back to 0; removeDefriendCount deletes it.
     */
    public static int getDefriendCount() {
        return defaultConfig.get(KEY_DEFRIEND_COUNT, 0);
    }

    public static void setDefriendCount(int num) {
        defaultConfig.put(KEY_DEFRIEND_COUNT, num);
    }

    public static void removeDefriendCount() {
        defaultConfig.remove(KEY_DEFRIEND_COUNT);
    }

    /**
     * Special push dialog times falls back to 1.
     */
    public static void setSpecialPushDialogTimes(int times) {
        defaultConfig.put(KEY_SPECIAL_PUSH_DIALOG_TIMES, times);
    }

    public static int getSpecialPushDialogTimes() {
        return defaultConfig.get(KEY_SPECIAL_PUSH_DIALOG_TIMES, 1);
    }

    /**
     * Net layer and pull-refresh guide flags are booleans with caller fallbacks.
     */
    public static void setShowNetLayerInVideo(boolean shouldShow) {
        defaultConfig.put(KEY_SHOW_NET_LAYER_IN_LIVE_VIDEO, shouldShow);
    }

    public static boolean getShowNetayerInVideo(boolean shouldShow) {
        return defaultConfig.get(KEY_SHOW_NET_LAYER_IN_LIVE_VIDEO, shouldShow);
    }

    public static void setShowPullRefreshGuide(boolean shouldShow) {
        defaultConfig.put(KEY_SHOW_SHOW_PULL_REFRESH_GUIDE, shouldShow);
    }

    public static boolean getShowPullRefreshGuide(boolean shouldShow) {
        return defaultConfig.get(KEY_SHOW_SHOW_PULL_REFRESH_GUIDE, shouldShow);
    }

    /**
     * Read-history hint time is an int falling back to 0.
     */
    public static void setShowReadHistoryHintTime(int time) {
        defaultConfig.put(KEY_SHOW_READ_HISTORY_HINT_TIME, time);
    }

    public static int getShowReadHistoryHintTime() {
        return defaultConfig.get(KEY_SHOW_READ_HISTORY_HINT_TIME, 0);
    }

    /**
     * Danmaku switch is a boolean with caller fallback.
     */
    public static void setVideoDanmaku(boolean isOpen) {
        defaultConfig.put(KEY_VIDEO_DANMAKU_SWITCH, isOpen);
    }

    public static boolean getVideoDanmaku(boolean defaultOpen) {
        return defaultConfig.get(KEY_VIDEO_DANMAKU_SWITCH, defaultOpen);
    }

    /**
     * Weather text and weather time each have set, get and remove, under separate keys.
     */
    public static void setWeather(String weather) {
        defaultConfig.put(KEY_WEATHER, weather);
    }

    public static String getWeather(String defaultWeather) {
        return defaultConfig.get(KEY_WEATHER, defaultWeather);
    }

    public static void removeWeather() {
        defaultConfig.remove(KEY_WEATHER);
    }

    public static void setWeatherTime(long time) {
        defaultConfig.put(KEY_WEATHER_TIME, time);
    }

    public static long getWeatherTime(long defaultTime) {
        return defaultConfig.get(KEY_WEATHER_TIME, defaultTime);
    }

    public static void removeWeatherTime() {
        defaultConfig.remove(KEY_WEATHER_TIME);
    }

    /**
     * City and province fall back to an empty string.
     */
    public static void setLocationCity(String city) {
        defaultConfig.put(KEY_LOCATION_CITY, city);
    }

    public static String getLocationCity() {
        return defaultConfig.get(KEY_LOCATION_CITY, "");
    }

    public static void setLocationProvince(String province) {
        defaultConfig.put(KEY_LOCATION_PROVINCE, province);
    }

    public static String getLocationProvince() {
        return defaultConfig.get(KEY_LOCATION_PROVINCE, "");
    }

    /**
     * Permission dialog and headline flags are booleans with caller fallbacks.
     */
    public static void setPermissionDialog(boolean isShow) {
        defaultConfig.put(KEY_BIZ_PERMISSION_DIALOG, isShow);
    }

    public static boolean getPermisssionDialog(boolean defaultShow) {
        return defaultConfig.get(KEY_BIZ_PERMISSION_DIALOG, defaultShow);
    }

    public static void setPermissionHeadline(boolean isShow) {
        defaultConfig.put(KEY_BIZ_PERMISSION_HEADLINE, isShow);
    }

    public static boolean getPermissionHeadline(boolean defaultShow) {
        return defaultConfig.get(KEY_BIZ_PERMISSION_HEADLINE, defaultShow);
    }

    /**
     * Both push alert dialog flags fall back to true, and their removers restore that fallback by
     * deleting the key.
     */
    public static boolean getShowPushAlterDialogYaoWen() {
        return defaultConfig.get(KEY_PUSH_ALERT_DIALOG_YAOWEN, true);
    }

    public static void setShowPushAlterDialogYaoWen(boolean isShow) {
        defaultConfig.put(KEY_PUSH_ALERT_DIALOG_YAOWEN, isShow);
    }

    public static void removeShowPushAlterYaoWen() {
        defaultConfig.remove(KEY_PUSH_ALERT_DIALOG_YAOWEN);
    }

    public static boolean getShowPushAlterDialogGenTie() {
        return defaultConfig.get(KEY_PUSH_ALERT_DIALOG_GENTIE, true);
    }

    public static void setShowPushAlterDialogGenTie(boolean isShow) {
        defaultConfig.put(KEY_PUSH_ALERT_DIALOG_GENTIE, isShow);
    }

    public static void removeShowPushAlterGenTie() {
        defaultConfig.remove(KEY_PUSH_ALERT_DIALOG_GENTIE);
    }

    static {
        // Runs after every field declared above, defaultConfig included, since static initializers
        // execute in textual order.
        KEY_FIRST_EXECUTE_V23 = "key_first_execute";
        KEY_FIRST_EXECUTE_V24 = "key_first_execute_v24";
    }

    /**
     * Returns false for a null bean or an empty id; otherwise reads the flag under "popup_msg_"
     * plus the id, falling back to false.
     */
    public static boolean getPopMsgShowed(PCMyNotifyBean.BubbleListBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            return defaultConfig.get(KEY_POPUP_MSG + bean.getId(), false);
        }
        return false;
    }

    /**
     * No-op for a null bean or empty id; otherwise stores the flag as given under the per-bubble
     * key.
     */
    public static void setPopMsgShowd(PCMyNotifyBean.BubbleListBean bean, boolean needShow) {
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            defaultConfig.put(KEY_POPUP_MSG + bean.getId(), needShow);
        }
    }

}
