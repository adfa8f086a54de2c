/*
 * Models one video entry as Gson fills it from a response, plus playback state the client keeps on
 * it. A video may carry its own list of related videos; the highlight, position and search methods
 * walk that list, and each entry holds its own highlight flag and its own index in the list. Two
 * videos are equal and hash alike only by vid, so collections treat entries with the same vid as
 * one. The related-video show time comes from the server config, with 3000 ms as the fallback.
 */
package com.netease.nr.base.db.tableManager;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IEntranceBean;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IListBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.ServerConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BeanVideo implements IListBean {
    private String column;
    private String cover;
    private int danmu;
    private String description;
    private String evColumnName;
    private String hits;
    /**
     * Set on entries of a parent's related list; getHighLightItemPos returns the first entry with
     * this flag, and clearRelativeVideoHighlight resets it on all of them.
     */
    private boolean isHighlight;
    private boolean isMainVideo;
    private long lastPlayPos;
    private String length;
    private String m3u8_url;
    private String mp4_url;
    private String pano_m3u8_url;
    private String pano_mp4_url;
    private String playCount;
    private int playersize;
    /**
     * This video's index within a related list. It is -100 until set, a value that never matches a
     * list's last index, so isLastInRelativeVideo stays false even for an empty list, whose last
     * index is -1.
     */
    private int posInRelativeVideo;
    private String program;
    private String prompt;
    private String ptime;
    private String refreshId;
    /**
     * Nested BeanVideo entries; null and empty both mean no related videos, as hasRelativeVideo
     * shows.
     */
    private ArrayList<BeanVideo> relativeVideo;
    private String replyBoard;
    private String replyCount;
    private String replyid;
    private String sectiontitle;
    /**
     * Starts at 3000 and has no setter, so only the constructor or a showNextVideoTipTime key in
     * the JSON gives it a value.
     */
    private long showNextVideoTipTime;
    private boolean showRelativeVideo;
    private int show_order;
    private int sizeSD;
    private String subscription_desc;
    private String subscription_id;
    private String subscription_img;
    private String subscription_name;
    private String title;
    private String topicDesc;
    private String topicImg;
    private String topicName;
    private String topicSid;
    private String topic_icons;
    private String topicid;
    private List<String> unlikeReason;
    private String vid;
    /**
     * The JSON key is all lowercase, unlike the field name.
     */
    @SerializedName("videobanner")
    private VideoBanner videoBanner;
    private VideoTopicBean videoTopic;
    private String videosource;
    private String vurl;

    /**
     * Banner shown for a video; as an entrance it exposes only its url, because getEntranceTitle
     * ignores the title field.
     */
    public static class VideoBanner implements IEntranceBean, IGsonBean, IPatchBean {
        @SerializedName("img")
        private String image;
        @SerializedName("sid")
        private String specialId;
        private String title;
        private String url;

        @Override
        public String getEntranceTitle() {
            return "";
        }

        @Override
        public String getEntranceUrl() {
            // Delegates to getUrl, so a banner without a url yields a null entrance URL.
            return getUrl();
        }

        public String getImage() {
            return this.image;
        }

        public String getSpecialId() {
            return this.specialId;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUrl() {
            return this.url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The "videoTopic" object of a video.
     */
    public static class VideoTopicBean implements IGsonBean, IPatchBean {
    }

    /**
     * Gson uses this no-argument constructor before reading fields, so these defaults survive for
     * any key the response omits.
     */
    public BeanVideo() {
        this.relativeVideo = null;
        this.danmu = 1;
        this.showNextVideoTipTime = 3000L;
        this.lastPlayPos = 0L;
        this.isHighlight = false;
        this.posInRelativeVideo = -100;
        this.isMainVideo = false;
    }

    public void clearRelativeVideoHighlight() {
        try {
            if (this.relativeVideo != null) {
                // Clears every related entry, not just the highlighted one. An exception part way,
                // such as from a null entry, is printed and ends the loop, which leaves the later
                // entries as they were.
                Iterator<BeanVideo> it = this.relativeVideo.iterator();
                while (it.hasNext()) {
                    it.next().setIsHighLightInRelativeVideo(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // BeanVideo even when the vid matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BeanVideo beanvideo = (BeanVideo) o;
        // Only vid decides equality; two videos whose vid is null are equal, which matches
        // hashCode returning 0 for a null vid.
        return TextUtils.equals(this.vid, beanvideo.vid);
    }

    public int findPositionInRelativeVideoList(String vid) {
        // Returns -1 for a missing list or an empty or null vid, otherwise the first index whose
        // entry has this vid, e.g. vid b among entries a, b, b gives 1; entries with a null vid
        // never match.
        if (this.relativeVideo == null || TextUtils.isEmpty(vid)) {
            return -1;
        }
        for (int i = 0; i < this.relativeVideo.size(); i++) {
            if (vid.equals(this.relativeVideo.get(i).getVid())) {
                return i;
            }
        }
        return -1;
    }

    public String getColumn() {
        return this.column;
    }

    public String getCover() {
        return this.cover;
    }

    public int getDanmu() {
        return this.danmu;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEvColumnName() {
        return this.evColumnName;
    }

    /**
     * Scans for the first entry whose flag is set, so with several highlighted the lowest index
     * wins; no list, no highlight, or an exception such as from a null entry all give -1.
     */
    public int getHighLightItemPos() {
        try {
            if (this.relativeVideo != null) {
                for (int i = 0; i < this.relativeVideo.size(); i++) {
                    if (this.relativeVideo.get(i).isHighlight) {
                        return i;
                    }
                }
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getHits() {
        return this.hits;
    }

    public boolean getIsHighLight() {
        return this.isHighlight;
    }

    public long getLastPlayPos() {
        return this.lastPlayPos;
    }

    public String getLength() {
        return this.length;
    }

    public String getM3u8_url() {
        return this.m3u8_url;
    }

    public String getMp4_url() {
        return this.mp4_url;
    }

    public String getPano_m3u8_url() {
        return this.pano_m3u8_url;
    }

    public String getPano_mp4_url() {
        return this.pano_mp4_url;
    }

    public String getPlayCount() {
        return this.playCount;
    }

    public int getPlayersize() {
        return this.playersize;
    }

    public int getPosInRelativeVideo() {
        return this.posInRelativeVideo;
    }

    public String getProgram() {
        return this.program;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public String getPtime() {
        return this.ptime;
    }

    public String getRefreshId() {
        return this.refreshId;
    }

    public ArrayList<BeanVideo> getRelativeVideo() {
        return this.relativeVideo;
    }

    public String getReplyBoard() {
        return this.replyBoard;
    }

    public String getReplyCount() {
        return this.replyCount;
    }

    public String getReplyid() {
        return this.replyid;
    }

    public String getSectiontitle() {
        return this.sectiontitle;
    }

    public long getShowNextVideoTipTime() {
        return this.showNextVideoTipTime;
    }

    public boolean getShowRelativeVideo() {
        return this.showRelativeVideo;
    }

    // Configured show time in milliseconds; 3000 when the video is shorter than it or the config is absent or fails
    public long getShowRelativeVideoTime(long videoDuration) {
        int showTime;
        try {
            // A failing config lookup is printed and falls back to 3000 before any comparison with
            // the duration.
            showTime = ServerConfigManager.getInstance().getRelativeVideoShowTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 3000L;
        }
        // Config seconds become milliseconds. A setting of 5 gives 5000, so a 10000 ms video
        // returns 5000 while a 4000 ms video returns 3000; a negative setting also returns 3000,
        // and 0 returns 0 for any non-negative duration.
        long showTimeMills = showTime * 1000;
        return videoDuration < showTimeMills || showTime < 0 ? 3000 : showTimeMills;
    }

    public int getShow_order() {
        return this.show_order;
    }

    public int getSizeSD() {
        return this.sizeSD;
    }

    public String getSubscription_desc() {
        return this.subscription_desc;
    }

    public String getSubscription_id() {
        return this.subscription_id;
    }

    public String getSubscription_img() {
        return this.subscription_img;
    }

    public String getSubscription_name() {
        return this.subscription_name;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicDesc() {
        return this.topicDesc;
    }

    public String getTopicImg() {
        return this.topicImg;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public String getTopicSid() {
        return this.topicSid;
    }

    public String getTopic_icons() {
        return this.topic_icons;
    }

    public String getTopicid() {
        return this.topicid;
    }

    public List<String> getUnlikeReason() {
        return this.unlikeReason;
    }

    public String getVid() {
        return this.vid;
    }

    public VideoBanner getVideoBanner() {
        return this.videoBanner;
    }

    public VideoTopicBean getVideoTopic() {
        return this.videoTopic;
    }

    public String getVideosource() {
        return this.videosource;
    }

    public String getVurl() {
        return this.vurl;
    }

    /**
     * False for both a null and an empty list, unlike findPositionInRelativeVideoList, which only
     * checks for null before scanning.
     */
    public boolean hasRelativeVideo() {
        return this.relativeVideo != null && !this.relativeVideo.isEmpty();
    }

    /**
     * Kept consistent with equals by hashing vid alone; changing vid through setVid while the
     * object sits in a hash-based collection makes it unreachable there.
     */
    public int hashCode() {
        return this.vid == null ? 0 : this.vid.hashCode();
    }

    public boolean isLastInRelativeVideo() {
        // Compares this video's stored index with the last index of its own list, e.g. with four
        // related videos a position of 3 is last; with no list the answer is false.
        return this.relativeVideo != null && this.posInRelativeVideo == this.relativeVideo.size() + -1;
    }

    public boolean isMainVideo() {
        return this.isMainVideo;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDanmu(int danmu) {
        this.danmu = danmu;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvColumnName(String columnName) {
        this.evColumnName = columnName;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    /**
     * The flag read by getIsHighLight and getHighLightItemPos.
     */
    public void setIsHighLightInRelativeVideo(boolean highlight) {
        this.isHighlight = highlight;
    }

    public void setIsMainVideo(boolean isMainVideo) {
        // Defaults to false in the constructor; within this class only isMainVideo reads it.
        this.isMainVideo = isMainVideo;
    }

    public void setLastPlayPos(long lastPlayPos) {
        this.lastPlayPos = lastPlayPos;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    public void setMp4_url(String mp4_url) {
        this.mp4_url = mp4_url;
    }

    public void setPano_m3u8_url(String pano_m3u8_url) {
        this.pano_m3u8_url = pano_m3u8_url;
    }

    public void setPano_mp4_url(String pano_mp4_url) {
        this.pano_mp4_url = pano_mp4_url;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public void setPlayersize(int playersize) {
        this.playersize = playersize;
    }

    /**
     * isLastInRelativeVideo compares this value with the related list's size, so it has to be set
     * to the entry's index for that check to hold.
     */
    public void setPosInRelativeVideo(int pos) {
        this.posInRelativeVideo = pos;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public void setRefreshId(String refreshId) {
        this.refreshId = refreshId;
    }

    /**
     * The list is stored as given, so later edits to it change what the position and highlight
     * methods see.
     */
    public void setRelativeVideo(ArrayList<BeanVideo> relativeVideo) {
        this.relativeVideo = relativeVideo;
    }

    public void setReplyBoard(String replyBoard) {
        this.replyBoard = replyBoard;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyid(String replyid) {
        this.replyid = replyid;
    }

    public void setSectiontitle(String sectiontitle) {
        this.sectiontitle = sectiontitle;
    }

    public void setShowRelativeVideo(boolean showRelativeVideo) {
        this.showRelativeVideo = showRelativeVideo;
    }

    public void setShow_order(int show_order) {
        this.show_order = show_order;
    }

    public void setSizeSD(int sizeSD) {
        this.sizeSD = sizeSD;
    }

    public void setSubscription_desc(String subscription_desc) {
        this.subscription_desc = subscription_desc;
    }

    public void setSubscription_id(String subscription_id) {
        this.subscription_id = subscription_id;
    }

    public void setSubscription_img(String subscription_img) {
        this.subscription_img = subscription_img;
    }

    public void setSubscription_name(String subscription_name) {
        this.subscription_name = subscription_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicSid(String topicSid) {
        this.topicSid = topicSid;
    }

    public void setTopic_icons(String topic_icons) {
        this.topic_icons = topic_icons;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public void setUnlikeReason(List<String> unlikeReason) {
        this.unlikeReason = unlikeReason;
    }

    /**
     * vid is the identity used by equals and hashCode, and findPositionInRelativeVideoList matches
     * entries by it.
     */
    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoBanner(VideoBanner videoBanner) {
        this.videoBanner = videoBanner;
    }

    public void setVideoTopic(VideoTopicBean videoTopic) {
        this.videoTopic = videoTopic;
    }

    public void setVideosource(String videosource) {
        this.videosource = videosource;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }
}
