/*
 * Holds one parsed set of miscellaneous server-delivered settings, such as switches, numbers and
 * text, as a Gson bean. Plain values are wrapped in IntCfgItem, StringCfgItem or BooleanCfgItem,
 * while structured settings use their own item types. Deserialization fills the fields, getters
 * hand back the stored references unchanged, and setters let code replace single items afterwards.
 * The class does no validation, defaulting or merging of its own. Only the two maps start
 * non-null; each other field is null until the payload or a setter supplies it.
 */
package com.netease.nr.base.config.serverconfig;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BooleanCfgItem;
import com.netease.nr.base.config.serverconfig.item.IntCfgItem;
import com.netease.nr.base.config.serverconfig.item.StringCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.CharityCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.CollectCardCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.CommentTagItem;
import com.netease.nr.base.config.serverconfig.item.custom.DefaultFontCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.DocPagerTemplateCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.ExtraAdCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.FeedBackCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.FloatAdCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.GoldMarketDefaultCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.HttpDNSCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.PopupCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.PromoCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.TemplateCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.UcxAdCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.UnicomCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.VideoDomainCfgItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录服务端下发的杂项变量配置，例如开关、文本等。
 */
public class ServerConfigData implements IGsonBean, IPatchBean {

    /**
     * Item fields carry no annotation, so under Gson's default naming each is read from the JSON
     * key spelled exactly like the field, with its mix of underscores and camel case. Renaming a
     * field silently stops it from being filled. A key missing from the payload leaves the field
     * null, so callers of every getter need a null check.
     */
    private StringCfgItem wallet_text;

    private IntCfgItem newUser_gift;

    private IntCfgItem news_page_gesture_protocol;

    private IntCfgItem httpsserver;

    private ExtraAdCfgItem startpage;

    private UnicomCfgItem unicom;

    private PopupCfgItem popup;

    private FloatAdCfgItem float_ads;

    private IntCfgItem ucx_skin;

    private UcxAdCfgItem ucx_ad;

    private IntCfgItem time_resetui;

    private IntCfgItem time_autorefresh;

    /**
     * The key is read as shiled exactly as written, and getShiled and setShiled keep the same
     * spelling.
     */
    private StringCfgItem shiled;

    /**
     * Exposed as getRelativeVideoTime rather than a getter named after the field, so searches for
     * the key name miss the accessor. No setter exists, so only deserialization fills it.
     */
    private IntCfgItem video_related;

    private StringCfgItem videoplay;

    private StringCfgItem pusharticle;

    private StringCfgItem list_refreshicon;

    private StringCfgItem list_refreshsolution;

    private StringCfgItem tie_hotlist;

    private IntCfgItem column_video_play;

    private IntCfgItem video_listplay;

    private IntCfgItem resize_img;

    private IntCfgItem resize_https_img;

    private IntCfgItem resize_usehttp;

    private IntCfgItem fixed_resize_width;

    /**
     * Holds a TemplateCfgItem, which is a different item type from docpage_template below. The two
     * are set and read separately.
     */
    private TemplateCfgItem template;

    private DocPagerTemplateCfgItem docpage_template;

    private IntCfgItem docpage_screenshot;

    private IntCfgItem prefetchNewsPage;

    private IntCfgItem prefetchDownload;

    private IntCfgItem unicom_flow_enable;

    private IntCfgItem tie_bind_cert;

    private IntCfgItem tie_jump;

    private IntCfgItem tie_pao;

    private IntCfgItem time_colswitch;

    private IntCfgItem time_backadrefresh;

    private HttpDNSCfgItem httpdnsserver;

    private CommentTagItem post_tag;

    private IntCfgItem forbidPicCacheOptimize;

    private IntCfgItem hookVolleyOOM;

    private StringCfgItem sentryserver;

    private IntCfgItem m3u8Prior;

    private IntCfgItem nePlayer;

    /**
     * Read through getVideoCache. It has no setter, so only the payload can supply it.
     */
    private IntCfgItem video_cache;

    /**
     * Unlike the item fields, this is a bare string-to-string map. It is created by the instance
     * initializer below rather than at its declaration.
     */
    private Map<String, String> galaxyProgData;

    private IntCfgItem webview_forbid_preload;

    private IntCfgItem prefetchVideoSize;

    @SerializedName("video_domain_rules")
    private VideoDomainCfgItem videoDomainRules;

    private IntCfgItem playerBufferMs;

    private IntCfgItem hwPushTest;

    /**
     * Accessed as getMintColumnEnable and setMintColumnEnable. mint, mint_all and mint_plug are
     * independent fields, so changing one never updates the others.
     */
    private IntCfgItem mint;

    private IntCfgItem mint_all;

    /**
     * Mint插件开关
     */
    private IntCfgItem mint_plug;

    private IntCfgItem newCommentsDisabled;

    private CharityCfgItem charity;

    private IntCfgItem gif_resize;

    private IntCfgItem starbillboard;

    /**
     * The field name starts with a capital letter, so the JSON key is GoldMarket with that casing.
     */
    private GoldMarketDefaultCfgItem GoldMarket;

    private IntCfgItem hongbao;

    private IntCfgItem hongbaoguide;

    private FeedBackCfgItem feedback_ext;

    private BooleanCfgItem font;

    private DefaultFontCfgItem default_font;

    private PromoCfgItem promo;

    private StringCfgItem shortnews;

    private CollectCardCfgItem collectCard;

    /**
     * Created empty at construction and never replaced here, because no setter exists.
     * getUploadFeedbackData returns this same instance, so entries that callers add stay in this
     * object. Since the field is not transient, Gson also reads and writes it like any other
     * field.
     */
    private Map<String, Object> uploadFeedbackData = new HashMap<>();

    {
        // Runs on every construction, before Gson copies payload values in through the implicit
        // no-arg constructor. getGalaxyProgData therefore yields an empty map when the payload has
        // no galaxyProgData key. A key that is present replaces this map instead of adding to it.
        galaxyProgData = new HashMap<>();
    }

    /**
     * Accessors here and below return the field reference as stored, without copying or
     * defaulting. A setting absent from the payload comes back as null.
     */
    public CharityCfgItem getCharity() {
        return charity;
    }

    public CollectCardCfgItem getCollectCard() {
        return collectCard;
    }

    /**
     * Getter only. column_video_play can change only through deserialization, unlike
     * video_listplay, which also has a setter.
     */
    public IntCfgItem getColumn_video_play() {
        return column_video_play;
    }

    public void setCharity(CharityCfgItem charity) {
        this.charity = charity;
    }

    public void setCollectCard(CollectCardCfgItem collectCard) {
        this.collectCard = collectCard;
    }

    public IntCfgItem getDocpage_screenshot() {
        return docpage_screenshot;
    }

    public DocPagerTemplateCfgItem getDocpage_template() {
        return docpage_template;
    }

    public FeedBackCfgItem getFeedback_ext() {
        return feedback_ext;
    }

    public FloatAdCfgItem getFloat_ads() {
        return float_ads;
    }

    public IntCfgItem getGif_resize() {
        return gif_resize;
    }

    public GoldMarketDefaultCfgItem getGoldMarket() {
        return GoldMarket;
    }

    public IntCfgItem getHongbao() {
        return hongbao;
    }

    public IntCfgItem getHongbaoguide() {
        return hongbaoguide;
    }

    public StringCfgItem getList_refreshicon() {
        return list_refreshicon;
    }

    public StringCfgItem getList_refreshsolution() {
        return list_refreshsolution;
    }

    public IntCfgItem getPrefetchNewsPage() {
        return prefetchNewsPage;
    }

    public IntCfgItem getPrefetchDownload() {
        return prefetchDownload;
    }

    public IntCfgItem getResize_img() {
        return resize_img;
    }

    public IntCfgItem getResize_https_img() {
        return resize_https_img;
    }

    public IntCfgItem getResize_usehttp() {
        return resize_usehttp;
    }

    public IntCfgItem getTie_jump() {
        return tie_jump;
    }

    public IntCfgItem getTie_pao() {
        return tie_pao;
    }

    public IntCfgItem getTime_autorefresh() {
        return time_autorefresh;
    }

    public IntCfgItem getTime_backadrefresh() {
        return time_backadrefresh;
    }

    public IntCfgItem getTime_colswitch() {
        return time_colswitch;
    }

    public IntCfgItem getTime_resetui() {
        return time_resetui;
    }

    public IntCfgItem getVideoCache() {
        return video_cache;
    }

    public IntCfgItem getVideo_listplay() {
        return video_listplay;
    }

    /**
     * Returns the video_related item. The method name does not match the JSON key.
     */
    public IntCfgItem getRelativeVideoTime() {
        return video_related;
    }

    public StringCfgItem getVideoplay() {
        return videoplay;
    }

    public StringCfgItem getPusharticle() {
        return pusharticle;
    }

    public void setPusharticle(StringCfgItem pusharticle) {
        this.pusharticle = pusharticle;
    }

    public StringCfgItem getShiled() {
        return shiled;
    }

    public void setShiled(StringCfgItem shiled) {
        this.shiled = shiled;
    }

    public TemplateCfgItem getTemplate() {
        return template;
    }

    public void setTemplate(TemplateCfgItem template) {
        this.template = template;
    }

    public StringCfgItem getTie_hotlist() {
        return tie_hotlist;
    }

    public void setTie_hotlist(StringCfgItem tie_hotlist) {
        this.tie_hotlist = tie_hotlist;
    }

    public void setGif_resize(IntCfgItem gif_resize) {
        this.gif_resize = gif_resize;
    }

    /**
     * An unqualified assignment is enough because the parameter goldMarket differs in case from
     * the field GoldMarket. Renaming either to the same spelling would make this assign the
     * parameter to itself.
     */
    public void setGoldMarket(GoldMarketDefaultCfgItem goldMarket) {
        GoldMarket = goldMarket;
    }

    public void setHongbao(IntCfgItem hongbao) {
        this.hongbao = hongbao;
    }

    public void setHongbaoguide(IntCfgItem hongbaoguide) {
        this.hongbaoguide = hongbaoguide;
    }

    public void setResize_https_img(IntCfgItem resize_https_img) {
        this.resize_https_img = resize_https_img;
    }

    public void setResize_img(IntCfgItem resize_img) {
        this.resize_img = resize_img;
    }

    public void setResize_usehttp(IntCfgItem resize_usehttp) {
        this.resize_usehttp = resize_usehttp;
    }

    public void setList_refreshicon(StringCfgItem list_refreshicon) {
        this.list_refreshicon = list_refreshicon;
    }

    public void setList_refreshsolution(StringCfgItem list_refreshsolution) {
        this.list_refreshsolution = list_refreshsolution;
    }

    public void setDocpage_screenshot(IntCfgItem docpage_screenshot) {
        this.docpage_screenshot = docpage_screenshot;
    }

    public void setDocpage_template(DocPagerTemplateCfgItem docpage_template) {
        this.docpage_template = docpage_template;
    }

    public void setFeedback_ext(FeedBackCfgItem feedback_ext) {
        this.feedback_ext = feedback_ext;
    }

    public void setFloat_ads(FloatAdCfgItem float_ads) {
        this.float_ads = float_ads;
    }

    public void setVideo_listplay(IntCfgItem video_listplay) {
        this.video_listplay = video_listplay;
    }

    public IntCfgItem getTie_bind_cert() {
        return tie_bind_cert;
    }

    public void setTie_bind_cert(IntCfgItem tie_bind_cert) {
        this.tie_bind_cert = tie_bind_cert;
    }

    public CommentTagItem getPost_tag() {
        return post_tag;
    }

    /**
     * Replaces the whole CommentTagItem reference, so any holder of the previous item keeps the
     * old value.
     */
    public void setPost_tag(CommentTagItem mPost_tag) {
        this.post_tag = mPost_tag;
    }


    /**
     * Getter only, like prefetchNewsPage, prefetchDownload, webview_forbid_preload and
     * prefetchVideoSize. The parsed payload is the only source for these.
     */
    public IntCfgItem getForbidPicCacheOptimize() {
        return forbidPicCacheOptimize;
    }

    public IntCfgItem getHookVolleyOOM() {
        return hookVolleyOOM;
    }

    public void setHookVolleyOOM(IntCfgItem hookVolleyOOM) {
        this.hookVolleyOOM = hookVolleyOOM;
    }

    public IntCfgItem getNePlayer() {
        return nePlayer;
    }

    public void setNePlayer(IntCfgItem nePlayer) {
        this.nePlayer = nePlayer;
    }

    /**
     * The camel-case accessor pair for the fixed_resize_width key. A payload key spelled
     * fixedResizeWidth would not reach it.
     */
    public IntCfgItem getFixedResizeWidth() {
        return fixed_resize_width;
    }

    public void setFixedResizeWidth(IntCfgItem fixed_resize_width) {
        this.fixed_resize_width = fixed_resize_width;
    }

    public IntCfgItem getWebview_forbid_preload() {
        return webview_forbid_preload;
    }

    public IntCfgItem getPrefetchVideoSize() {
        return prefetchVideoSize;
    }

    public PopupCfgItem getPopup() {
        return popup;
    }

    public void setPopup(PopupCfgItem popup) {
        this.popup = popup;
    }

    public VideoDomainCfgItem getVideoDomainRules() {
        return videoDomainRules;
    }

    public void setVideoDomainRules(VideoDomainCfgItem videoDomainRules) {
        this.videoDomainRules = videoDomainRules;
    }

    public IntCfgItem getPlayerBufferMs() {
        return playerBufferMs;
    }

    public void setPlayerBufferMs(IntCfgItem playerBufferMs) {
        this.playerBufferMs = playerBufferMs;
    }

    public IntCfgItem getHwPushTest() {
        return hwPushTest;
    }

    public void setHwPushTest(IntCfgItem hwPushTest) {
        this.hwPushTest = hwPushTest;
    }

    public IntCfgItem getStarbillboard() {
        return starbillboard;
    }

    public void setStarbillboard(IntCfgItem starbillboard) {
        this.starbillboard = starbillboard;
    }

    /**
     * Reads the newUser_gift field. The accessor drops the underscore, but the JSON key keeps it.
     */
    public IntCfgItem getNewUserGift() {
        return newUser_gift;
    }

    public void setNewUserGift(IntCfgItem newUser_gift) {
        this.newUser_gift = newUser_gift;
    }

    /**
     * Getter only, so news_page_gesture_protocol reflects the payload alone.
     */
    public IntCfgItem getNews_page_gesture_protocol() {
        return news_page_gesture_protocol;
    }

    public IntCfgItem getUnicom_flow_enable() {
        return unicom_flow_enable;
    }

    public void setUnicom_flow_enable(IntCfgItem unicom_flow_enable) {
        this.unicom_flow_enable = unicom_flow_enable;
    }

    /**
     * Returns the item stored under the plain mint key. getMintAll and getMintPluginEnable read
     * mint_all and mint_plug respectively.
     */
    public IntCfgItem getMintColumnEnable() {
        return mint;
    }

    public IntCfgItem getMintAll() {
        return mint_all;
    }

    public IntCfgItem getMintPluginEnable() {
        return this.mint_plug;
    }

    public void setMintColumnEnable(IntCfgItem mint) {
        this.mint = mint;
    }

    public void setMintPluginEnable(IntCfgItem mint_plug) {
        this.mint_plug = mint_plug;
    }

    public void setMintAll(IntCfgItem mint_all){
        this.mint_all = mint_all;
    }

    public IntCfgItem getUcx_skin() {
        return ucx_skin;
    }

    public void setUcx_skin(IntCfgItem ucx_skin) {
        this.ucx_skin = ucx_skin;
    }

    public UcxAdCfgItem getUcx_ad() {
        return ucx_ad;
    }

    public void setUcx_ad(UcxAdCfgItem ucx_ad) {
        this.ucx_ad = ucx_ad;
    }

    public void setTie_jump(IntCfgItem tie_jump) {
        this.tie_jump = tie_jump;
    }

    public void setTie_pao(IntCfgItem tie_pao) {
        this.tie_pao = tie_pao;
    }

    public void setTime_autorefresh(IntCfgItem time_autorefresh) {
        this.time_autorefresh = time_autorefresh;
    }

    public void setTime_backadrefresh(IntCfgItem time_backadrefresh) {
        this.time_backadrefresh = time_backadrefresh;
    }

    public void setTime_colswitch(IntCfgItem time_colswitch) {
        this.time_colswitch = time_colswitch;
    }

    public void setTime_resetui(IntCfgItem time_resetui) {
        this.time_resetui = time_resetui;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this bean. It can still
     * be null if the payload carries an explicit null for galaxyProgData, because Gson then stores
     * null over the initialized map.
     */
    public Map<String, String> getGalaxyProgData() {
        return galaxyProgData;
    }

    public IntCfgItem getNewCommentsDisabled() {
        return newCommentsDisabled;
    }

    public void setNewCommentsDisabled(IntCfgItem newCommentsDisabled) {
        this.newCommentsDisabled = newCommentsDisabled;
    }

    public PromoCfgItem getPromo() {
        return promo;
    }

    public void setPromo(PromoCfgItem promo) {
        this.promo = promo;
    }

    public StringCfgItem getShortnews() {
        return shortnews;
    }

    public void setShortnews(StringCfgItem shortnews) {
        this.shortnews = shortnews;
    }

    public ExtraAdCfgItem getStartpage() {
        return startpage;
    }

    public void setStartpage(ExtraAdCfgItem startpage) {
        this.startpage = startpage;
    }

    public UnicomCfgItem getUnicom() {
        return unicom;
    }

    public void setUnicom(UnicomCfgItem unicom) {
        this.unicom = unicom;
    }

    public void setHttpsserver(IntCfgItem httpsserver) {
        this.httpsserver = httpsserver;
    }

    public void setSentryserver(StringCfgItem sentryserver) {
        this.sentryserver = sentryserver;
    }

    public StringCfgItem getSentryserver() {
        return sentryserver;
    }

    public IntCfgItem getHttpsserver() {
        return httpsserver;
    }

    public IntCfgItem getM3u8Prior() {
        return m3u8Prior;
    }

    public void setM3u8Prior(IntCfgItem m3u8Prior) {
        this.m3u8Prior = m3u8Prior;
    }

    public StringCfgItem getWallet_text() {
        return wallet_text;
    }

    public void setWallet_text(StringCfgItem wallet_text) {
        this.wallet_text = wallet_text;
    }

    /**
     * font is the only BooleanCfgItem in the class. default_font is a separate DefaultFontCfgItem,
     * and each is set on its own.
     */
    public BooleanCfgItem getFont() {
        return font;
    }

    public DefaultFontCfgItem getDefault_font() {
        return default_font;
    }

    public void setDefault_font(DefaultFontCfgItem default_font) {
        this.default_font = default_font;
    }

    public void setFont(BooleanCfgItem font) {
        this.font = font;
    }

    /**
     * Returns the HttpDNSCfgItem parsed from the httpdnsserver key. It is distinct from the
     * IntCfgItem under httpsserver.
     */
    public HttpDNSCfgItem getHttpdnsserver() {
        return httpdnsserver;
    }

    public void setHttpdnsserver(HttpDNSCfgItem httpdnsserver) {
        this.httpdnsserver = httpdnsserver;
    }

    /**
     * Returns the map created at construction, or whatever Gson put in its place. It is the
     * caller's mutable view, since no defensive copy is made.
     */
    public Map<String, Object> getUploadFeedbackData() {
        return uploadFeedbackData;
    }
}
