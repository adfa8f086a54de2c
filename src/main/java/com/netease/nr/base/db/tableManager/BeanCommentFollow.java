/*
 * Holds one user's profile fields and counters as Gson fills them from JSON, with each annotation
 * mapping a server key to a field. Every member is a plain getter or setter pair, so the class
 * keeps no rules of its own beyond that key mapping.
 */
package com.netease.nr.base.db.tableManager;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IPatchBean;

public class BeanCommentFollow implements IPatchBean {
    @SerializedName("authInfo")
    private String mAuthInfo;
    /**
     * Gson reads either replyCount or the alternate commentCount into this field; if a response
     * carries both keys, the one that appears last in the object wins.
     */
    @SerializedName(alternate = "commentCount", value = "replyCount")
    private int mCommentCount;
    @SerializedName("feedCount")
    private int mFeedCount;
    @SerializedName("followCount")
    private int mFollowCount;
    private String mFollowUserId;
    @SerializedName("followerCount")
    private int mFollowerCount;
    @SerializedName("avatar")
    private String mHeadPicLink;
    private long mID;
    @SerializedName("userId")
    private String mLoginUserId;
    /**
     * Accepts nickName and, as an alternate, the lowercase nickname; with both present the later
     * key in the JSON is kept.
     */
    @SerializedName(alternate = "nickname", value = "nickName")
    private String mNickName;
    private String mNicknameLetter;
    /**
     * The getter and setter call this the user type, but the value Gson reads into it comes from
     * the followStatus key.
     */
    @SerializedName("followStatus")
    private int mUserType;
    @SerializedName("vipInfo")
    private String mVipInfo;

    public String getAuthInfo() {
        return this.mAuthInfo;
    }

    public int getCommentCount() {
        return this.mCommentCount;
    }

    public int getFeedCount() {
        return this.mFeedCount;
    }

    public int getFollowCount() {
        return this.mFollowCount;
    }

    public String getFollowUserId() {
        return this.mFollowUserId;
    }

    public int getFollowerCount() {
        return this.mFollowerCount;
    }

    public String getHeadPicLink() {
        return this.mHeadPicLink;
    }

    public long getID() {
        return this.mID;
    }

    public String getLoginUserId() {
        return this.mLoginUserId;
    }

    public String getNickName() {
        return this.mNickName;
    }

    public String getNicknameLetter() {
        return this.mNicknameLetter;
    }

    public int getUserType() {
        return this.mUserType;
    }

    public String getVipInfo() {
        return this.mVipInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.mAuthInfo = authInfo;
    }

    public void setCommentCount(int commentCount) {
        this.mCommentCount = commentCount;
    }

    public void setFeedCount(int feedCount) {
        this.mFeedCount = feedCount;
    }

    public void setFollowCount(int followCount) {
        this.mFollowCount = followCount;
    }

    public void setFollowUserId(String followUserId) {
        this.mFollowUserId = followUserId;
    }

    public void setFollowerCount(int followerCount) {
        this.mFollowerCount = followerCount;
    }

    public void setHeadPicLink(String headPicLink) {
        this.mHeadPicLink = headPicLink;
    }

    public void setID(long id) {
        this.mID = id;
    }

    public void setLoginUserId(String loginUserId) {
        this.mLoginUserId = loginUserId;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public void setNicknameLetter(String nicknameLetter) {
        this.mNicknameLetter = nicknameLetter;
    }

    public void setUserType(int userType) {
        this.mUserType = userType;
    }

    public void setVipInfo(String vipInfo) {
        this.mVipInfo = vipInfo;
    }
}
