/*
 * fromJson reads a photo set from the server's JSON and keeps its fields. Each photo becomes a
 * PhotosBean, in the order of the answer's "photos" array. Both classes are Serializable.
 */
package com.netease.nr.biz.pics.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A photo set as the news server gives it: its board, post, name, link, cover and photos.
 */
public class PicSetBean implements Serializable {

    private String boardid;
    private String postid;
    private String setname;
    private String url;
    private String cover;
    /**
     * Never null after fromJson: it is empty when the answer has no photos array.
     */
    private List<PhotosBean> photos;

    /**
     * Reads a set from the server's json answer.
     */
    public static PicSetBean fromJson(JSONObject json) {
        PicSetBean bean = new PicSetBean();
        // optString gives an empty string, not null, for a missing key, so every text field is
        // non-null after fromJson.
        bean.boardid = json.optString("boardid");
        bean.postid = json.optString("postid");
        bean.setname = json.optString("setname");
        bean.url = json.optString("url");
        bean.cover = json.optString("cover");
        bean.photos = new ArrayList<>();
        JSONArray array = json.optJSONArray("photos");
        // The array null check sits in the loop condition, so a missing or non-array "photos"
        // gives no iterations.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            PhotosBean photo = new PhotosBean();
            photo.imgurl = item.optString("imgurl");
            photo.panoImgurl = item.optString("panoImgurl");
            photo.note = item.optString("note");
            photo.imgtitle = item.optString("imgtitle");
            bean.photos.add(photo);
        }
        return bean;
    }

    public List<PhotosBean> getPhotos() {
        // Returns the list itself, so changes made through it change the bean.
        return photos;
    }

    public String getBoardid() {
        return boardid;
    }

    public String getPostid() {
        return postid;
    }

    public String getSetname() {
        return setname;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    /**
     * One picture of the set with its title and note.
     */
    public static class PhotosBean implements Serializable {
        private String imgurl;
        private String panoImgurl;
        private String note;
        private String imgtitle;

        public String getImgurl() {
            return imgurl;
        }

        /**
         * imgurl and note can be replaced after reading, unlike the other photo fields.
         */
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPanoImgurl() {
            return panoImgurl;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getImgtitle() {
            return imgtitle;
        }
    }
}
