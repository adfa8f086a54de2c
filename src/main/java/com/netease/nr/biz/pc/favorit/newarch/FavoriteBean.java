/*
 * A favourite record that Gson can build from JSON, with a copy method that duplicates it field by
 * field. Its push flag reads the JSON key "push", and commentBean and deleted are marked by
 * @Expose as neither serialized nor deserialized. The accessors only read or write fields, so
 * copy() is the one method with behaviour.
 */
package com.netease.nr.biz.pc.favorit.newarch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.biz.tie.commentbean.CommentBean;

public class FavoriteBean implements IGsonBean, IPatchBean {

    @Expose(serialize = false, deserialize = false)
    private CommentBean commentBean;

    @Expose(serialize = false, deserialize = false)
    private boolean deleted;

    private String docId;

    private String favTime;

    private String passport;

    private String skipId;

    private String skipType;

    /**
     * Stays false when the JSON has no "push" key, because Gson builds the bean through its
     * no-argument constructor and leaves the initializer's value in place.
     */
    @SerializedName("push")
    private boolean specialPush = false;

    private String title;

    private String webUrl;


    /**
     * Returns a new bean with all ten fields set through the getters and setters. Strings are
     * immutable, but commentBean is the same object, so changes made inside it show in both beans.
     * A field added to the class must also be added here, or copies will drop it.
     */
    public FavoriteBean copy() {
        FavoriteBean bean = new FavoriteBean();
        bean.setDeleted(isDeleted());
        bean.setDocId(getDocId());
        bean.setSkipId(getSkipId());
        bean.setSkipType(getSkipType());
        bean.setWebUrl(getWebUrl());
        bean.setFavTime(getFavTime());
        bean.setCommentBean(getCommentBean());
        bean.setPassport(getPassport());
        bean.setSpecialPush(isSpecialPush());
        bean.setTitle(getTitle());
        return bean;
    }


    public CommentBean getCommentBean() {
        return this.commentBean;
    }

    public String getDocId() {
        return this.docId;
    }

    public String getFavTime() {
        return this.favTime;
    }

    public String getPassport() {
        return this.passport;
    }

    public String getSkipId() {
        return this.skipId;
    }

    public String getSkipType() {
        return this.skipType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isSpecialPush() {
        return this.specialPush;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setFavTime(String favTime) {
        this.favTime = favTime;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setSkipId(String skipId) {
        this.skipId = skipId;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSpecialPush(boolean specialPush) {
        this.specialPush = specialPush;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
