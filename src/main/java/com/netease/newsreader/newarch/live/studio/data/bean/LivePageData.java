/*
 * Carries the full live page payload. It extends LiveRoomData, so one object holds the room's
 * messages, votes and sports data together with page-level settings: banner, chat and emoji
 * config, float layer, the main video, extra videos and tabs. Gson fills superclass and subclass
 * fields from the same JSON object. Two nested types describe a video source and a page tab, each
 * with int constants for its kind. Banner, ChatConfig, EmojiConfig and FloatLayer are not
 * imported, so they resolve within this package.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.newsreader.newarch.news.list.live.bean.LiveSourceInfo;

import java.util.List;

public class LivePageData extends LiveRoomData implements IGsonBean, IPatchBean {

    /**
     * Gson rejects a class hierarchy in which two fields share one JSON name. A field added here
     * must not reuse a name already taken in LiveRoomData, such as "messages", "vote" or "delIds".
     */
    private Banner banner;
    private ChatConfig chatConfig;
    private EmojiConfig emojiConfig;
    private FloatLayer floatLayer;
    private Video video;

    private String roomName;
    private String roomId;
    private String startDate;
    /**
     * The annotation binds the JSON key exactly as spelled, "mutilVideo". Renaming the Java field
     * is harmless, but changing the annotation string stops this list from being filled.
     */
    @SerializedName("mutilVideo")
    private List<Video> multiVideo;
    private String endDate;
    /**
     * Bound to the all-lower-case key "sourceinfo"; a payload sending "sourceInfo" would leave
     * this null.
     */
    @SerializedName("sourceinfo")
    private LiveSourceInfo sourceInfo;
    /**
     * An int, so a payload without "nextPage" reads as 0.
     */
    private int nextPage;
    private String template;
    private String roomDes;
    /**
     * Stays null, not empty, when the payload has no "tabs" key.
     */
    private List<Tab> tabs;

    public Banner getBanner() {
        return banner;
    }

    public ChatConfig getChatConfig() {
        return chatConfig;
    }

    public EmojiConfig getEmojiConfig() {
        return emojiConfig;
    }

    public String getEndDate() {
        return endDate;
    }

    public FloatLayer getFloatLayer() {
        return floatLayer;
    }

    public List<Video> getMultiVideo() {
        return multiVideo;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getRoomDes() {
        return roomDes;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public LiveSourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public String getTemplate() {
        return template;
    }

    public Video getVideo() {
        return video;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setChatConfig(ChatConfig chatConfig) {
        this.chatConfig = chatConfig;
    }

    public void setEmojiConfig(EmojiConfig emojiConfig) {
        this.emojiConfig = emojiConfig;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFloatLayer(FloatLayer floatLayer) {
        this.floatLayer = floatLayer;
    }

    public void setMultiVideo(List<Video> multiVideo) {
        this.multiVideo = multiVideo;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setRoomDes(String roomDes) {
        this.roomDes = roomDes;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSourceInfo(LiveSourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * On reading, url accepts "flvUrl" or "url1" and alternateUrl accepts "videoUrl" or "url". A
     * plain "url" key therefore lands in alternateUrl, not in url. When a field's keys appear more
     * than once, Gson keeps the last one read. On writing, only the primary names are used.
     */
    public static class Video implements IGsonBean, IPatchBean {

        /**
         * The two values videoType can take from these constants: 1 for on-demand, 2 for live.
         */
        public static final int TYPE_VOD = 1;
        public static final int TYPE_LIVE = 2;

        private String title;
        /**
         * Both trigger fields are strings, so "videoFull" and "isPano" are stored as the text
         * received, with no boolean conversion.
         */
        @SerializedName("videoFull")
        private String hostTrigger;
        /**
         * 全景视频触发key
         */
        @SerializedName("isPano")
        private String panoTrigger;
        private String panoUrl;

        @SerializedName(value="flvUrl",alternate = "url1")
        private String url;
        @SerializedName(value="videoUrl",alternate = "url")
        private String alternateUrl;

        /**
         * Gson builds this class through its implicit no-arg constructor, so the initializer runs.
         * A payload without "videoType" therefore yields 2 (TYPE_LIVE), not 0.
         */
        private int videoType = TYPE_LIVE;

        public String getAlternateUrl() {
            return alternateUrl;
        }

        public String getHostTrigger() {
            return hostTrigger;
        }

        public String getPanoTrigger() {
            return panoTrigger;
        }

        public String getPanoUrl() {
            return panoUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setAlternateUrl(String alternateUrl) {
            this.alternateUrl = alternateUrl;
        }

        public void setHostTrigger(String hostTrigger) {
            this.hostTrigger = hostTrigger;
        }

        public void setPanoTrigger(String panoTrigger) {
            this.panoTrigger = panoTrigger;
        }

        public void setPanoUrl(String panoUrl) {
            this.panoUrl = panoUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }

    /**
     * One page tab. type picks one of the five TYPE_ constants, 0 through 4. defaultItem is read
     * from "defaultTab" and specialId from "sid".
     */
    public static class Tab implements IGsonBean, IPatchBean {

        public static final int TYPE_LIVE_ROOM = 0;
        /**
         * 聊天室
         */
        public static final int TYPE_CHAT_ROOM = 1;
        public static final int TYPE_WEB = 2;
        public static final int TYPE_SPECIAL = 3;
        public static final int TYPE_SUBS = 4;


        /**
         * defaultTab
         */
        @SerializedName("defaultTab")
        private int defaultItem;
        /**
         * sid
         */
        @SerializedName("sid")
        private String specialId;

        private String tid;

        private String title;

        /**
         * A missing "type" key leaves 0, which equals TYPE_LIVE_ROOM.
         */
        private int type;

        private String url;

        public int getDefaultItem() {
            return defaultItem;
        }

        public String getSpecialId() {
            return specialId;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setDefaultItem(int defaultItem) {
            this.defaultItem = defaultItem;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
