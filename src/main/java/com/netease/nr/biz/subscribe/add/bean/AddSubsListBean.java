/*
 * Holds one subscription-add list entry that Gson fills from JSON, with several fields accepting
 * an alternate key so one bean can read more than one response shape. Most members are plain
 * accessors; getSubsCategoryId picks between two identifiers, and setVisible also accepts a text
 * value.
 */
package com.netease.nr.biz.subscribe.add.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.netease.nr.biz.subscribe.base.fragment.category.bean.CategoryRightListBean;

public class AddSubsListBean extends CategoryRightListBean {
    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_SUBS = "subs_live";

    private String type;
    /**
     * Gson reads "cname" and also accepts "cName"; if both keys appear in one object, the one
     * parsed last wins.
     */
    @SerializedName(value = "cname", alternate = {"cName"})
    private String cname;
    /**
     * Filled from either "icon" or "topic_icons".
     */
    @SerializedName(value = "icon", alternate = {"topic_icons"})
    private String icon;
    /**
     * Filled from either "userCount" or "subnum" and kept as a String, with no parsing into a
     * number here.
     */
    @SerializedName(value = "userCount", alternate = {"subnum"})
    private String userCount;
    /**
     * Defaults to false. It can be set directly or from text through setVisible(String).
     */
    private boolean visible;
    private boolean isSubscribed;
    private String cid;
    private String collectionId;
    private String collectionName;
    private String pid;
    private String userId;
    private String ename;
    private String tid;
    private String tname;

    /**
     * Fallback identifier that getSubsCategoryId returns when cid is empty.
     */
    private String cKey;
    private boolean hasIcon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }


    /**
     * Returns cid when it is non-null and non-empty, otherwise cKey, which may itself be null. For
     * example, cid "" with cKey "k1" gives "k1", and cid "c7" gives "c7" whatever cKey holds.
     */
    public String getSubsCategoryId() {
        if (!TextUtils.isEmpty(getCid())) {
            return getCid();
        } else {
            return getcKey();
        }
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Only the exact, case-sensitive text "true" sets true; any other non-empty text such as
     * "TRUE" or "1" sets false. Null or "" leaves the previous value unchanged.
     */
    public void setVisible(String visible) {
        if (!TextUtils.isEmpty(visible)) {
            this.visible = visible.equals("true");
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }

    public void setHasIcon(boolean hasIcon) {
        this.hasIcon = hasIcon;
    }


    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String englishName) {
        this.ename = englishName;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getcKey() {
        return cKey;
    }

    public void setcKey(String cKey) {
        this.cKey = cKey;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
