/*
 * Holds one entry of a live room feed as Gson reads it: text under "msg" in the nested Message,
 * optional media (album, audio, images, video, news), a commentator, match score fields and a
 * quoted ChatRoomMessage. Any object part the JSON omits stays null. Album, Video and Commentator
 * are declared here. Audio, Message, News and RoomMessageImage are not imported, so they resolve
 * within this package.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.util.List;

public class LiveRoomMessage implements IGsonBean, IPatchBean {

    private Album album;
    private Audio audio;
    /**
     * awayScore
     */
    private String awayScore;
    /**
     * awayTeam
     */
    @SerializedName("awayTeam")
    private String awayTeamName;

    /**
     * Speaker details, with the avatar read from "imgUrl"; see the nested Commentator class.
     */
    private Commentator commentator;
    /**
     * homeScore
     */
    private String homeScore;
    /**
     * homeTeam
     */
    @SerializedName("homeTeam")
    private String homeTeamName;

    /**
     * An int, so an entry without an "id" key reads as 0.
     */
    private int id;
    /**
     * Typed objects, unlike ChatRoomMessage, whose images go through its raw Object field.
     */
    private List<RoomMessageImage> images;
    private String matchTime;

    /**
     * msg
     */
    @SerializedName("msg")
    private Message message;

    private News news;

    /**
     * A live entry can quote a chat message. The quote keeps ChatRoomMessage behavior, including
     * its own lazy image formatting.
     */
    private ChatRoomMessage quote;
    private String section;
    /**
     * Kept as a String, unlike the long time field of ChatRoomMessage.
     */
    private String time;
    /**
     * This is the nested LiveRoomMessage.Video, not LivePageData.Video. The two share a simple
     * name, so code that uses both needs qualified names.
     */
    private Video video;

    public Album getAlbum() {
        return album;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * The score comes back as the text received; a JSON number 2 is read as "2".
     */
    public String getAwayScore() {
        return awayScore;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public Commentator getCommentator() {
        return commentator;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getId() {
        return id;
    }

    public List<RoomMessageImage> getImages() {
        return images;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public Message getMessage() {
        return message;
    }

    public News getNews() {
        return news;
    }

    public ChatRoomMessage getQuote() {
        return quote;
    }

    public String getSection() {
        return section;
    }

    public String getTime() {
        return time;
    }

    public Video getVideo() {
        return video;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setCommentator(Commentator commentator) {
        this.commentator = commentator;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<RoomMessageImage> images) {
        this.images = images;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public void setQuote(ChatRoomMessage quote) {
        this.quote = quote;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Album reference. setId is read from "articleId" and coverImageUrl from "coverImg";
     * channelId, title and url keep their JSON names.
     */
    public static class Album implements IGsonBean, IPatchBean {

        private String channelId;
        @SerializedName("coverImg")
        private String coverImageUrl;
        /**
         * articleId
         */
        @SerializedName("articleId")
        private String setId;
        private String title;

        private String url;

        public String getChannelId() {
            return channelId;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getSetId() {
            return setId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setSetId(String setId) {
            this.setId = setId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Video reference. id is a String here, and coverImageUrl is read from "coverImg" as in Album.
     */
    public static class Video implements IGsonBean, IPatchBean {

        @SerializedName("coverImg")
        private String coverImageUrl;

        private String id;

        private String title;

        private String url;

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The avatar key is "imgUrl" here, while ChatRoomMessage reads its avatar from "avatar".
     */
    public static class Commentator implements IGsonBean, IPatchBean{

        /**
         * imgUrl
         */
        @SerializedName("imgUrl")
        private String avatarUrl;

        private String name;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
