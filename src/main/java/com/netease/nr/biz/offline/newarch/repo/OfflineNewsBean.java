/*
 * A data holder for one offline news item that serves both as a grouped-list child and as a list
 * bean; its accessors only read or write their fields. Gson fills docId from the JSON key "docid".
 */
package com.netease.nr.biz.offline.newarch.repo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.base.list.group.IChildBean;
import com.netease.newsreader.newarch.bean.IListBean;

public class OfflineNewsBean implements IChildBean, IListBean {
    private IChildBean.ChildInfo childInfo;
    @Expose(serialize = false, deserialize = false)
    private String columnId;
    @SerializedName("docid")
    private String docId;
    private String title;
    @Expose(serialize = false, deserialize = false)
    private long updateTime;

    public IChildBean.ChildInfo getChildInfo() {
        return childInfo;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getDocId() {
        return docId;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setChildInfo(IChildBean.ChildInfo childInfo) {
        this.childInfo = childInfo;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
