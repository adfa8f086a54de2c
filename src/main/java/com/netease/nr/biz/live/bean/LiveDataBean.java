/*
 * Holds one live room's payload as parsed by Gson from JSON, which fills fields by reflection and
 * leaves any absent key at its Java default: null for strings, objects and lists, 0 for ints,
 * false for booleans. The top-level class keeps room identity, paging, start and end text and the
 * lists of messages, tabs, votes and videos, while each static nested class models one sub-object
 * of that JSON with the same get and set shape. Nothing here validates, copies or derives a value,
 * so every check on the data falls to the code that reads it.
 */
package com.netease.nr.biz.live.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.newsreader.newarch.news.list.live.bean.LiveSourceInfo;

import java.util.List;

/**
 * Under Gson's default naming, unannotated fields match JSON keys of the same name, while
 * sourceInfo is read from the key sourceinfo; each of the 23 fields also has a plain setter that
 * neither copies nor checks its argument.
 */
public class LiveDataBean implements IGsonBean, IPatchBean {

    /**
     * banner : {"title":"","link":"","imgUrl":"","timing":3,"style":"","trigger":""}
     * chatConfig : {"trigger":""}
     * chatRoomTrigger :
     * delIds : ["10000","10002"]
     * emojiConfig : {"disableTrigger":""}
     * endDate : 1518764222
     * floatLayer : {"name":"","link":"","imgUrl":"","trigger":""}
     * liveRoomTrigger :
     * messages : [{"trigger":"","imgLink":"","score":{"guestScore":10,"homeScore":0},"msg":"","title":"","style":"","imgUrl":""}]
     * nextPage : 1
     * roomDes : 轮播简介
     * roomId : 12345
     * roomName : title for living room
     * sports : {"icon":"http://xxxx","name":"足球"}
     * startDate : 1516974222
     * tabs : [{"isActive":false,"key":"key1","name":"数据"},{"isActive":false,"key":"key2","name":"集锦"},{"isActive":true,"key":"key3","name":"直播"}]
     * template : template1
     * topMessage : {"trigger":"","imgLink":"","score":{"guestScore":10,"homeScore":0},"msg":"","title":"","style":"","imgUrl":""}
     * video : {"source":"","url1":"","atFront":false,"atLandScape":false,"trigger":""}
     * vote : [{"flag":"","name":"家","key":""},{"flag":"","name":"客","key":""}]
     */

    @SerializedName("sourceinfo")
    private LiveSourceInfo sourceInfo;
    /**
     * Stays null when the JSON has no banner object, as does every other object or list field in
     * this class.
     */
    private BannerBean banner;
    private ChatConfigBean chatConfig;
    private String chatRoomTrigger;
    private EmojiConfigBean emojiConfig;
    /**
     * Gson reads a JSON number into a String field as its digits, so the sample endDate 1518764222
     * arrives as "1518764222"; no date parsing happens here, and startDate behaves the same way.
     */
    private String endDate;
    private FloatLayerBean floatLayer;
    private String liveRoomTrigger;
    private List<LiveMessageBean> messages;
    /**
     * Sample value is 1; a payload without nextPage leaves 0, which a reader cannot tell apart
     * from an explicit 0.
     */
    private int nextPage;
    private String roomDes;
    /**
     * Held as int, so a missing roomId reads as 0 and a value beyond the int range makes the whole
     * parse fail.
     */
    private int roomId;
    private String roomName;
    private LiveSportsBean sports;
    private String sportsApiUrl;
    private String startDate;
    private String template;
    /**
     * Same type as the entries of messages, so one message shape serves both the single top
     * message and the list.
     */
    private LiveMessageBean topMessage;
    private VideoBean video;
    /**
     * The sample lists ids as quoted strings such as "10000"; Gson's reader parses a quoted
     * numeral into the Integer 10000, while a non-numeric entry makes the parse fail.
     */
    private List<Integer> delIds;
    private List<TabBean> tabs;
    private List<VoteBean> vote;

    /**
     * The annotation binds this field to the JSON key mutilVideo only, so a payload spelling the
     * key multiVideo would leave the list null.
     */
    @SerializedName("mutilVideo")
    private List<MultiVideoBean> multiVideo;

    public BannerBean getBanner() {
        return banner;
    }

    public ChatConfigBean getChatConfig() {
        return chatConfig;
    }

    public String getChatRoomTrigger() {
        return chatRoomTrigger;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through it change this bean; the
     * same holds for every list getter here.
     */
    public List<Integer> getDelIds() {
        return delIds;
    }

    public EmojiConfigBean getEmojiConfig() {
        return emojiConfig;
    }

    public String getEndDate() {
        return endDate;
    }

    public FloatLayerBean getFloatLayer() {
        return floatLayer;
    }

    public String getLiveRoomTrigger() {
        return liveRoomTrigger;
    }

    /**
     * Null when the payload has no messages key, which differs from an empty list when the key
     * holds [].
     */
    public List<LiveMessageBean> getMessages() {
        return messages;
    }

    public List<MultiVideoBean> getMultiVideo() {
        return multiVideo;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getRoomDes() {
        return roomDes;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public LiveSourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public LiveSportsBean getSports() {
        return sports;
    }

    public String getSportsApiUrl() {
        return sportsApiUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public String getTemplate() {
        return template;
    }

    public LiveMessageBean getTopMessage() {
        return topMessage;
    }

    public VideoBean getVideo() {
        return video;
    }

    public List<VoteBean> getVote() {
        return vote;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public void setChatConfig(ChatConfigBean chatConfig) {
        this.chatConfig = chatConfig;
    }

    public void setChatRoomTrigger(String chatRoomTrigger) {
        this.chatRoomTrigger = chatRoomTrigger;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show up through getDelIds.
     */
    public void setDelIds(List<Integer> delIds) {
        this.delIds = delIds;
    }

    public void setEmojiConfig(EmojiConfigBean emojiConfig) {
        this.emojiConfig = emojiConfig;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFloatLayer(FloatLayerBean floatLayer) {
        this.floatLayer = floatLayer;
    }

    public void setLiveRoomTrigger(String liveRoomTrigger) {
        this.liveRoomTrigger = liveRoomTrigger;
    }

    public void setMessages(List<LiveMessageBean> messages) {
        this.messages = messages;
    }

    public void setMultiVideo(List<MultiVideoBean> multiVideo) {
        this.multiVideo = multiVideo;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setRoomDes(String roomDes) {
        this.roomDes = roomDes;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSourceInfo(LiveSourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public void setSports(LiveSportsBean sports) {
        this.sports = sports;
    }

    public void setSportsApiUrl(String sportsApiUrl) {
        this.sportsApiUrl = sportsApiUrl;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTopMessage(LiveMessageBean topMessage) {
        this.topMessage = topMessage;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setVote(List<VoteBean> vote) {
        this.vote = vote;
    }

    /**
     * Reads url1 under its own name, unlike MultiVideoBean, which stores the JSON key url1 in a
     * field called flvUrl.
     */
    public static class VideoBean {
        /**
         * source :
         * url1 :
         * atFront : false
         * atLandScape : false
         * trigger :
         */

        private String source;
        private String url1;
        /**
         * Both flags read false when the video object omits them, matching the sample's false
         * values.
         */
        private boolean atFront;
        private boolean atLandScape;
        private String trigger;

        public String getSource() {
            return source;
        }

        public String getUrl1() {
            return url1;
        }

        public boolean isAtFront() {
            return atFront;
        }

        public boolean isAtLandScape() {
            return atLandScape;
        }

        public String getTrigger() {
            return trigger;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setUrl1(String url1) {
            this.url1 = url1;
        }

        public void setAtFront(boolean atFront) {
            this.atFront = atFront;
        }

        public void setAtLandScape(boolean atLandScape) {
            this.atLandScape = atLandScape;
        }

        public void setTrigger(String trigger) {
            this.trigger = trigger;
        }
    }

    /**
     * Wraps a single string, so the JSON must carry emojiConfig as an object; a bare string there
     * makes Gson's parse fail.
     */
    public static class EmojiConfigBean {
        /**
         * disableTrigger :
         */

        private String disableTrigger;

        public String getDisableTrigger() {
            return disableTrigger;
        }

        public void setDisableTrigger(String disableTrigger) {
            this.disableTrigger = disableTrigger;
        }
    }

    /**
     * Like EmojiConfigBean, a one-field object; its trigger is separate from the top-level
     * chatRoomTrigger string.
     */
    public static class ChatConfigBean {
        /**
         * trigger :
         */

        private String trigger;

        public String getTrigger() {
            return trigger;
        }

        public void setTrigger(String trigger) {
            this.trigger = trigger;
        }
    }

    /**
     * Sample timing is 3; the int field reads 0 when the key is missing.
     */
    public static class BannerBean {
        /**
         * title :
         * link :
         * imgUrl :
         * timing : 3
         * style :
         * trigger :
         */

        private String title;
        private String link;
        private String imgUrl;
        private int timing;
        private String style;
        private String trigger;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getTiming() {
            return timing;
        }

        public String getStyle() {
            return style;
        }

        public String getTrigger() {
            return trigger;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTiming(int timing) {
            this.timing = timing;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTrigger(String trigger) {
            this.trigger = trigger;
        }
    }

    /**
     * The sample carries three tabs with only the last one active; nothing here requires exactly
     * one active tab.
     */
    public static class TabBean {
        /**
         * isActive : false
         * key : key1
         * name : 数据
         */

        private boolean isActive;
        private String key;
        private String name;

        /**
         * The getter name stacks an is prefix on the field isActive; Gson reads fields directly,
         * so renaming this method does not change parsing.
         */
        public boolean isIsActive() {
            return isActive;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same link, imgUrl and trigger trio as BannerBean, but with name in place of title and no
     * timing or style.
     */
    public static class FloatLayerBean {
        /**
         * name :
         * link :
         * imgUrl :
         * trigger :
         */

        private String name;
        private String link;
        private String imgUrl;
        private String trigger;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTrigger() {
            return trigger;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTrigger(String trigger) {
            this.trigger = trigger;
        }
    }

    /**
     * Entries keep their JSON order, so index 0 is the first option of the sample pair.
     */
    public static class VoteBean {
        /**
         * flag :
         * name : 家
         * key :
         */

        private String flag;
        private String name;
        private String key;

        public String getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * The only nested class here that also implements IGsonBean and IPatchBean.
     */
    public static class MultiVideoBean implements IGsonBean, IPatchBean {

        /**
         * title:“主视角”,
         * url:””,
         * url1: “”,
         * panoUrl: “”,
         * isPano: “1”,
         */
        private String title;
        private String url;
        /**
         * The JSON key url1 fills flvUrl; a key literally named flvUrl would be ignored.
         */
        @SerializedName("url1")
        private String flvUrl;
        private String panoUrl;
        /**
         * Kept as text, such as "1" in the sample, so any check compares strings rather than
         * booleans.
         */
        private String isPano;

        /**
         * Returns the value read from the url1 key.
         */
        public String getFlvUrl() {
            return flvUrl;
        }

        public String getIsPano() {
            return isPano;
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

        public void setFlvUrl(String flvUrl) {
            this.flvUrl = flvUrl;
        }

        public void setIsPano(String isPano) {
            this.isPano = isPano;
        }

        public void setPanoUrl(String panoUrl) {
            this.panoUrl = panoUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Writes url only; flvUrl and panoUrl are set through their own setters.
         */
        public void setUrl(String url) {
            this.url = url;
        }

    }
}
