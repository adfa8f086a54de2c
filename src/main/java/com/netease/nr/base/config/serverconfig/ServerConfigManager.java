/*
 * Holds the configuration delivered by the server in one lazily created instance and turns its
 * items into typed switches, numbers, strings and beans for the rest of the app. Config arrives
 * either through addServerConfig, which replaces the held data and writes it to the object cache
 * under a fixed key, or through readConfigFromCache, which restores it from disk by the same key.
 * Every getter reads the shared serverConfigData field and falls back to a fixed default when the
 * data, the item or its value is missing. Until one of those two methods has stored data, callers
 * get only defaults, and some switches default to on while others default to off.
 */
package com.netease.nr.base.config.serverconfig;

import android.text.TextUtils;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.cache.DiskObjectCache;
import com.netease.newsreader.framework.cache.ObjectCacheUtils;
import com.netease.newsreader.framework.log.Logger;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.CommentTagItem;
import com.netease.nr.base.config.serverconfig.item.custom.HttpDNSCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.UcxAdCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.UnicomCfgItem;
import com.netease.nr.base.config.serverconfig.item.custom.VideoDomainCfgItem;
import com.netease.nr.biz.ad.FloatAdBean;
import com.netease.util.sysinfo.SystemUtils;

import java.util.List;
import java.util.Map;

/**
 * 服务端配置的读取和保存
 */
public class ServerConfigManager {

    /**
     * The single instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static ServerConfigManager instance = null;

    /**
     * The current config, or null until addServerConfig receives a non-null bean or
     * readConfigFromCache finds one; all getters below check it before use.
     */
    ServerConfigData serverConfigData;

    public static ServerConfigManager getInstance() {
        if (instance == null) {
            instance = new ServerConfigManager();
        }

        return instance;
    }

    private ServerConfigManager() {
    }

    /**
     * A null argument is ignored, so the previously held data stays and is returned; the result
     * may therefore be null if nothing was ever stored.
     */
    public ServerConfigData addServerConfig(ServerConfigData serverConfigBean) {
        if (serverConfigBean != null) {
            serverConfigData = serverConfigBean;
            // Persisting under "halei_data_save_key" lets readConfigFromCache restore this data on
            // a later start.
            ObjectCacheUtils.save(BaseApplication.getInstance(), "halei_data_save_key", serverConfigData);
        }
        return serverConfigData;
    }

    /**
     * Replaces the held config only when the cached object really is a ServerConfigData; if the
     * key is absent or holds another type, the current field is left as it was. The elapsed time
     * is logged in milliseconds.
     */
    public void readConfigFromCache() {
        long start = System.currentTimeMillis();
        // 对象缓存上限 512MB
        Object data = DiskObjectCache.open(BaseApplication.getInstance(), "object_cache", 536870912L).get("halei_data_save_key");
        if (data instanceof ServerConfigData)
            serverConfigData = (ServerConfigData) data;
        Logger.log("readConfigFromCache", (System.currentTimeMillis() - start) + " ms");
    }


    public ServerConfigData getServerConfigData() {
        return serverConfigData;
    }

    /**
     * 用于提交反馈的时候，传递一些额外的信息
     */
    public Map<String, Object> getUploadFeedbackData() {
        return serverConfigData != null ? serverConfigData.getUploadFeedbackData() : null;
    }

    public Map<String, String> getHaLeiGalaxyProgData() {
        return serverConfigData != null ? serverConfigData.getGalaxyProgData() : null;
    }

    /**
     * Gate used by most getters: true only when both the item and its value bean exist, so the
     * later comparison or return never reads a missing value.
     */
    private boolean checkValueBean(BaseCfgItem baseCfgItem) {
        return baseCfgItem != null && baseCfgItem.getValueBean() != null;
    }

    /**
     * 判断是否允许 gif 裁剪
     */
    public boolean getGifResizeEnable() {
        // Default-off pattern: true only when data, item and value all exist and the value equals
        // 1; any other value, such as 0 or 2, gives false.
        return serverConfigData != null && checkValueBean(serverConfigData.getGif_resize()) && 1 == serverConfigData.getGif_resize().getValueBean();
    }

    public boolean getHttpsEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getHttpsserver()) && 1 == serverConfigData.getHttpsserver().getValueBean();
    }

    public HttpDNSCfgItem.HttpDNSBean getHttpDNSBean() {
        // Returns the bean itself, or null when the data or its value is missing, so callers must
        // handle null.
        return serverConfigData != null && checkValueBean(serverConfigData.getHttpdnsserver()) ? serverConfigData.getHttpdnsserver().getValueBean() : null;
    }

    public String getPCWalletText() {
        // Returns "" both when the item is missing and when its value is null or empty, never
        // null.
        return serverConfigData != null && serverConfigData.getWallet_text() != null && !TextUtils.isEmpty(serverConfigData.getWallet_text().getValue()) ? serverConfigData.getWallet_text().getValue() : "";
    }

    public String getShiledInfo() {
        return serverConfigData != null && serverConfigData.getShiled() != null && !TextUtils.isEmpty(serverConfigData.getShiled().getValue()) ? serverConfigData.getShiled().getValue() : "";
    }

    public FloatAdBean getFloatAdsInfo() {
        return serverConfigData != null && checkValueBean(serverConfigData.getFloat_ads()) ? serverConfigData.getFloat_ads().getValueBean() : null;
    }

    public boolean getShareHongBaoEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getHongbao()) && 1 == serverConfigData.getHongbao().getValueBean();
    }

    public boolean getShareHongBaoGuideEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getHongbaoguide()) && 1 == serverConfigData.getHongbaoguide().getValueBean();
    }

    public boolean getScreenShotEnable() {
        // Default-on pattern: a missing config, item or value gives true, and only a present value
        // other than 1 turns it off.
        return serverConfigData == null || !checkValueBean(serverConfigData.getDocpage_screenshot()) || 1 == serverConfigData.getDocpage_screenshot().getValueBean();
    }

    public String getCharityConfig() {
        // Unlike getPCWalletText, a present item returns its value unchecked, so the result may be
        // null or empty.
        return serverConfigData != null && serverConfigData.getCharity() != null ? serverConfigData.getCharity().getValue() : "";
    }

    /**
     * Only the string "0", compared case-insensitively, disables; "1", any other string, a missing
     * item or missing data all give true.
     */
    public boolean getSentryEnable() {
        String value = (serverConfigData != null && serverConfigData.getSentryserver() != null) ? serverConfigData.getSentryserver().getValue() : null;
        if ("1".equalsIgnoreCase(value)) {
            return true;
        } else if ("0".equalsIgnoreCase(value)) {
            return false;
        }
        return true;
    }

    public boolean isM3u8Prior() {
        return serverConfigData != null && checkValueBean(serverConfigData.getM3u8Prior()) && 1 == serverConfigData.getM3u8Prior().getValueBean();
    }

    public boolean isNePlayerEnable() {
        // Needs the switch set to 1 and also a CPU that is not x86, so an x86 device reports false
        // whatever the server sends.
        return serverConfigData != null && checkValueBean(serverConfigData.getNePlayer()) && 1 == serverConfigData.getNePlayer().getValueBean() && !SystemUtils.isX86Cpu();
    }

    public int getPlayerBufferMs() {
        // Falls back to 0 when no buffer value is configured.
        return serverConfigData != null && checkValueBean(serverConfigData.getPlayerBufferMs()) ? serverConfigData.getPlayerBufferMs().getValueBean() : 0;
    }

    public boolean getResizeUseHttp() {
        return serverConfigData != null && checkValueBean(serverConfigData.getResize_usehttp()) && 1 == serverConfigData.getResize_usehttp().getValueBean();
    }

    public boolean getNewspageGestureProtocolEnable() {
        // Default-on, and any non-zero value counts as on, not just 1; only an explicit 0
        // disables.
        return serverConfigData == null || !checkValueBean(serverConfigData.getNews_page_gesture_protocol()) || serverConfigData.getNews_page_gesture_protocol().getValueBean() != 0;
    }

    public boolean getResizeHttpsImg() {
        return serverConfigData == null || !checkValueBean(serverConfigData.getResize_https_img()) || 1 == serverConfigData.getResize_https_img().getValueBean();
    }

    public boolean getResizeImg() {
        return serverConfigData == null || !checkValueBean(serverConfigData.getResize_img()) || 1 == serverConfigData.getResize_img().getValueBean();
    }

    public boolean getCommentPopupEnabled() {
        return serverConfigData == null || !checkValueBean(serverConfigData.getTie_pao()) || 1 == serverConfigData.getTie_pao().getValueBean();
    }

    public boolean getCommentJumpEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getTie_jump()) && 1 == serverConfigData.getTie_jump().getValueBean();
    }

    /**
     * 是否开启针对 volley 的 OOM hook
     */
    public boolean getHookVolleyOOMEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getHookVolleyOOM()) && 1 == serverConfigData.getHookVolleyOOM().getValueBean();
    }

    /**
     * 是否使用 ucx 的皮肤
     */
    public boolean isUcxSkin() {
        return serverConfigData != null && checkValueBean(serverConfigData.getUcx_skin()) && 1 == serverConfigData.getUcx_skin().getValueBean();
    }

    /**
     * 是否开启明星打榜功能
     */
    public boolean getStarBillBoardOpen() {
        return serverConfigData != null && checkValueBean(serverConfigData.getStarbillboard()) && 1 == serverConfigData.getStarbillboard().getValueBean();
    }

    /**
     * 获取联通相关配置
     */
    public UnicomCfgItem.UnicomEntity getUnicomEntity() {
        return serverConfigData != null && checkValueBean(serverConfigData.getUnicom()) ? serverConfigData.getUnicom().getValueBean() : null;
    }

    /**
     * 是否开启联通引导
     */
    public boolean getUnicomEnable() {
        // Default-on: missing data leaves the Unicom guide enabled.
        return serverConfigData == null || !checkValueBean(serverConfigData.getUnicom_flow_enable()) || 1 == serverConfigData.getUnicom_flow_enable().getValueBean();
    }

    public String getPCUnicomTitle() {
        // Goes through getUnicomEntity, so a missing entity yields "" rather than null.
        UnicomCfgItem.UnicomEntity entity = getUnicomEntity();
        return entity != null ? entity.getFlow_tilte() : "";
    }

    public String getPCUnicomText() {
        UnicomCfgItem.UnicomEntity entity = getUnicomEntity();
        return entity != null ? entity.getFlow_text() : "";
    }


    /**
     * 获取跟帖 -> 热评列表url
     */
    public String getTieHotList() {
        // Requires the value bean to be present but returns the item's string value, falling back
        // to "" otherwise.
        return serverConfigData != null && checkValueBean(serverConfigData.getTie_hotlist()) ? serverConfigData.getTie_hotlist().getValue() : "";
    }

    /**
     * 获取要预加载的用户订阅新闻的页数
     */
    public int getPrefetchNewsPageType() {
        return serverConfigData != null && checkValueBean(serverConfigData.getPrefetchNewsPage()) ? (int) serverConfigData.getPrefetchNewsPage().getValueBean() : 0;
    }

    /**
     * 获取预加载视频的size,单位为M
     */
    public int getPrefetchVideoSize() {
        return serverConfigData != null && checkValueBean(serverConfigData.getPrefetchVideoSize()) ? (int) serverConfigData.getPrefetchVideoSize().getValueBean() : 0;
    }

    /**
     * 立即下载预加载，用于控制是否开启
     * @return 是否开启立即下载预加载
     */
    public boolean getImmDownloadPrefetch() {
        // Missing data or value becomes null, which the next line treats as off.
        Integer switchValue = (serverConfigData == null || !checkValueBean(serverConfigData.getPrefetchDownload())) ? null : serverConfigData.getPrefetchDownload().getValueBean();
        return switchValue != null && 1 == switchValue;
    }

    /**
     * 判断视频是否开启缓存功能
     *
     * @return true 开启 false 不开启
     */
    public boolean getVideoCacheEnable() {
        Integer switchValue;
        // In a private build caching is on regardless of the server value.
        if (AppSetup.isPrivateVersion()) {
            return true;
        }
        // Only the item is null-checked here; a null value bean is caught by the null test below
        // and gives false.
        switchValue = (serverConfigData == null || serverConfigData.getVideoCache() == null ? null : serverConfigData.getVideoCache().getValueBean());
        return switchValue != null && 1 == switchValue;
    }

    /**
     * 获取调度视频的规则值
     */
    public VideoDomainCfgItem.VideoDomainBean getVideoDomainCfg() {
        // Checks only the item, so a present item with no value bean still returns null.
        return serverConfigData != null && serverConfigData.getVideoDomainRules() != null ? serverConfigData.getVideoDomainRules().getValueBean() : null;
    }

    /**
     * 列表和栏目视频是否支持自动播放
     *
     * @return 是否开启列表视频/栏目自动播放
     */
    public boolean getVideoListPlayEnable() {
        return serverConfigData == null || !checkValueBean(serverConfigData.getVideo_listplay()) || 1 == serverConfigData.getVideo_listplay().getValueBean();
    }

    /**
     * 是否使用新视频技术
     */
    public boolean getNewVideoEnable() {
        String value = (serverConfigData != null && serverConfigData.getVideoplay() != null) ?
                serverConfigData.getVideoplay().getValueBean() : null;
        // Any of the three "newlist" variants enables the new player path; null or any other
        // string gives false.
        return value != null && ("newlist1".equals(value) || "newlist2".equals(value) || "newlist3".equals(value));
    }

    /**
     * 获取相关视频展示延迟时间
     */
    public int getRelativeVideoShowTime() {
        Integer value = (serverConfigData != null && serverConfigData.getRelativeVideoTime() != null) ?
                serverConfigData.getRelativeVideoTime().getValueBean() : null;
        // A missing value falls back to -1000.
        return value != null ? value : -1000;
    }

    /**
     * 栏目视频是否支持自动播放
     *
     * @return 是否开启栏目视频自动播放
     */
    public boolean getColumnVideoDetailPlayEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getColumn_video_play()) && 1 == serverConfigData.getColumn_video_play().getValueBean();
    }

    /**
     * 是否将sourceWidth和sourceHeight都设置为0
     */
    public boolean isFixedResizeWidth() {
        // Null item or null value both end as false on the next line.
        Integer value = (serverConfigData != null && serverConfigData.getFixedResizeWidth() != null) ?
                serverConfigData.getFixedResizeWidth().getValueBean() : null;
        return value != null && 1 == value;
    }

    /**
     * 获取跟贴标签列表
     **/
    public List<CommentTagItem.CommentTagInfoEntity> getCommentTags() {
        List<CommentTagItem.CommentTagInfoEntity> result = null;
        // Returns null, not an empty list, when the data, item or tag entity is missing.
        if (serverConfigData != null && checkValueBean(serverConfigData.getPost_tag())) {
            CommentTagItem.CommentTagEntity commentTagEntity = serverConfigData.getPost_tag().getValueBean();
            if (commentTagEntity != null) {
                result = commentTagEntity.getTagsInfo();
            }
        }
        return result;
    }

    /**
     * 获取金币市场默认描述文本
     **/
    public String getGoldenDefaultText() {
        String defaultText = null;
        // Returns null unless the gold market bean exists and its text is non-empty, so an empty
        // text is also reported as null.
        if (serverConfigData != null && serverConfigData.getGoldMarket() != null && serverConfigData.getGoldMarket().getValueBean() != null) {
            if (!TextUtils.isEmpty(serverConfigData.getGoldMarket().getValueBean().getText())) {
                defaultText = serverConfigData.getGoldMarket().getValueBean().getText();
            }
        }
        return defaultText;
    }


    /**
     * 是否开启直播频道
     **/
    public boolean isMintLiveEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getMintColumnEnable()) && 1 == serverConfigData.getMintColumnEnable().getValueBean();
    }

    public boolean isMintAllEnable() {
        // Default-on, and any non-zero value keeps it on; only an explicit 0 turns it off.
        return serverConfigData == null || !checkValueBean(serverConfigData.getMintAll()) || serverConfigData.getMintAll().getValueBean() != 0;
    }

    public boolean isMintPluginEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getMintPluginEnable()) && 1 == serverConfigData.getMintPluginEnable().getValueBean();
    }

    public boolean getPushTestHW() {
        return serverConfigData != null && checkValueBean(serverConfigData.getHwPushTest()) && 1 == serverConfigData.getHwPushTest().getValueBean();
    }

    public String getPusharticleABTest() {
        // A present item returns its raw value, possibly null; only a missing item or missing data
        // gives "".
        return serverConfigData != null && serverConfigData.getPusharticle() != null ?
                serverConfigData.getPusharticle().getValue() : "";
    }

    /**
     * 首页「跟贴数」是否隐藏
     */
    public boolean getNewCommentsDisabled() {
        return serverConfigData != null && checkValueBean(serverConfigData.getNewCommentsDisabled()) && 1 == serverConfigData.getNewCommentsDisabled().getValueBean();
    }

    /**
     * 禁止应用内部的 WebView 预缓存
     */
    public boolean getWebviewForbidPreload() {
        return serverConfigData != null && checkValueBean(serverConfigData.getWebview_forbid_preload()) && 1 == serverConfigData.getWebview_forbid_preload().getValueBean();
    }


    /**
     * 是否开启新手红包
     */
    public boolean getNewUserGiftEnable() {
        return serverConfigData != null && checkValueBean(serverConfigData.getNewUserGift()) && 1 == serverConfigData.getNewUserGift().getValueBean();
    }


    /**
     * 图片缓存Key单独拼接选项
     */
    public boolean getForbidPicCacheOptimize() {
        return serverConfigData != null && checkValueBean(serverConfigData.getForbidPicCacheOptimize()) && 1 == serverConfigData.getForbidPicCacheOptimize().getValueBean();
    }

    /**
     * 是否开启跟帖绑定手机功能
     */
    public boolean isTieBindCert() {
        return serverConfigData != null && checkValueBean(serverConfigData.getTie_bind_cert()) && 1 == serverConfigData.getTie_bind_cert().getValueBean();
    }

    /**
     * A 比例测试情况下：是否显示短新闻
     */
    public boolean isShortNewsTestA() {
        // A and B read the same item and differ only in the expected string, so at most one of
        // them is true, and any other value makes both false.
        return serverConfigData != null && checkValueBean(serverConfigData.getShortnews()) && "shortnewstab2".equals(serverConfigData.getShortnews().getValueBean());
    }

    /**
     * B 比例测试情况下：是否显示短新闻
     */
    public boolean isShortNewsTestB() {
        return serverConfigData != null && checkValueBean(serverConfigData.getShortnews()) && "shortnewstab4".equals(serverConfigData.getShortnews().getValueBean());
    }

    /**
     * 列表自动刷新时间，单位是分钟
     */
    public int getAutoRefreshTimeInMin() {
        // The server value is in seconds and integer division truncates: 600 gives 10 minutes, 90
        // gives 1, 59 gives 0. Without a value the default is 10 minutes.
        return serverConfigData != null && checkValueBean(serverConfigData.getTime_autorefresh()) ? (int) (serverConfigData.getTime_autorefresh().getValueBean()) / 60 : 10;
    }

    /**
     * 退至后台重新请求广告的时间，单位是秒
     */
    public int getBackAdRefreshTimeInSeconds() {
        // Seconds are used as delivered, with 0 when no value exists.
        return serverConfigData != null && checkValueBean(serverConfigData.getTime_backadrefresh()) ? (int) serverConfigData.getTime_backadrefresh().getValueBean() : 0;
    }

    /**
     * UI 自动刷新时间，单位是分钟
     */
    public int getUiResetTimeInMin() {
        // Same seconds-to-minutes conversion as the auto-refresh time: 1800 gives 30, which is
        // also the fallback.
        return serverConfigData != null && checkValueBean(serverConfigData.getTime_resetui()) ? (int) (serverConfigData.getTime_resetui().getValueBean()) / 60 : 30;
    }

    /**
     * 频道下推荐位切换时间，单位是秒
     */
    public int getManualRefreshProtectTime() {
        // Seconds are passed through unchanged; the fallback is 180 seconds.
        return serverConfigData != null && checkValueBean(serverConfigData.getTime_colswitch()) ? (int) serverConfigData.getTime_colswitch().getValueBean() : 180;
    }

    /**
     * UCX 广告配置
     */
    public UcxAdCfgItem.UcxAdBean getUcxAdCfg() {
        // Returns null when no UCX ad bean is configured.
        return serverConfigData != null && checkValueBean(serverConfigData.getUcx_ad()) ? serverConfigData.getUcx_ad().getValueBean() : null;
    }

    /**
     * 获取列表下拉刷新引导方案类型
     */
    public String getListRefreshGuideType() {
        // A present item returns its raw value, possibly null; "" only when the item or data is
        // missing.
        return serverConfigData != null && serverConfigData.getList_refreshsolution() != null ? serverConfigData.getList_refreshsolution().getValue() : "";
    }

    /**
     * 获取列表下拉刷新引导icon地址
     */
    public String getListRefreshFABIcon() {
        return serverConfigData != null && serverConfigData.getList_refreshicon() != null ? serverConfigData.getList_refreshicon().getValue() : "";
    }

    /**
     * 意见反馈选项值
     */
    public List<String> getFeedBackOpts() {
        // The value bean is checked before getOpts is called; the list itself is returned as the
        // bean holds it, and null when the item is missing.
        return serverConfigData != null && checkValueBean(serverConfigData.getFeedback_ext()) ? serverConfigData.getFeedback_ext().getValueBean().getOpts() : null;
    }

    /**
     * 是否关闭webp图片的RGB_565解码；服务端没有这个配置项，所以一直是false
     */
    public boolean isWebpRgb565Disabled() {
        return false;
    }
}
