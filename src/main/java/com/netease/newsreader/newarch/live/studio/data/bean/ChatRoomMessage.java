/*
 * Holds one chat message as Gson reads it: text, sender identity, media references, a nested
 * quoted message of the same type, and an images value whose JSON shape can vary. getImages turns
 * that raw value into one string on first use and stores it in formatImages, so later calls reuse
 * the stored string instead of reading rawImages again. All other members only read or write their
 * field.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.newsreader.newarch.live.LiveTextUtils;

import java.util.List;

public class ChatRoomMessage implements IGsonBean, IPatchBean{
    private String album;
    private String audio;
    /**
     * avatar
     */
    @SerializedName("avatar")
    private String avatarUrl;

    @Expose
    private String formatImages;
    /**
     * msg
     */
    @SerializedName("msg")
    private String message;
    /**
     * msg_id
     */
    @SerializedName("msg_id")
    private int messageId;

    private String news;
    /**
     * tag
     */
    @SerializedName("tag")
    private String pkTag;

    /**
     * The quote is a full ChatRoomMessage, so messages can nest; each level is read the same way
     * and keeps its own image cache.
     */
    private ChatRoomMessage quote;
    /**
     * images
     */
    @SerializedName("images")
    private Object rawImages;

    /**
     * Held as a long epoch-style number, while LiveRoomMessage and LiveRoomData.Sports keep their
     * time as a String.
     */
    private long time;

    private String type;
    /**
     * user_id
     */
    @SerializedName("user_id")
    private String userId;
    /**
     * nick_name
     */
    @SerializedName("nick_name")
    private String userNickName;

    private String video;

    public String getAlbum() {
        return album;
    }

    public String getAudio() {
        return audio;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    // Formats the raw images lazily and caches the result
    public String getImages() {
        // If LiveTextUtils.hasText accepts the cached value, it is returned as is, even after
        // setRawImages has changed rawImages. Nothing here clears the cache.
        if(!LiveTextUtils.hasText(formatImages)){
            // Example: a JSON string "a.jpg" under "images" reaches here as the String "a.jpg" and
            // is stored and returned unchanged on this and later calls.
            formatImages = formatImages(rawImages);
        }
        return formatImages;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getNews() {
        return news;
    }

    public String getPkTag() {
        return pkTag;
    }

    public ChatRoomMessage getQuote() {
        return quote;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getVideo() {
        return video;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public void setPkTag(String pkTag) {
        this.pkTag = pkTag;
    }

    public void setQuote(ChatRoomMessage quote) {
        this.quote = quote;
    }

    /**
     * Typed Object because Gson fills an Object field with a String for a JSON string and with a
     * List for a JSON array, and formatImages treats those two cases apart.
     */
    public void setRawImages(Object rawImages) {
        this.rawImages = rawImages;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private String formatImages(Object imageObject) {
        // A String passes through unchanged. Everything else, null included, goes to JsonUtils.toJson with a
        // List<String> type token.
        if(imageObject instanceof String){
            // String.valueOf on a String returns that same String, so no conversion happens here.
            return String.valueOf(((String)imageObject));
        }

        // The anonymous TypeToken subclass captures List<String> as the generic type handed to
        // JsonUtils.toJson.
        return JsonUtils.toJson(imageObject, new TypeToken<List<String>>() {
        });
    }

}
