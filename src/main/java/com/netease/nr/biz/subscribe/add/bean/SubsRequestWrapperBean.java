/*
 * Wraps a Gson-parsed response holding two lists of AddSubsListBean, categories and items, and
 * each list can be read under several JSON keys. Because it implements IPatchBean, its methods
 * fall outside every MethodTimeAspect pointcut.
 */
package com.netease.nr.biz.subscribe.add.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.util.List;

public class SubsRequestWrapperBean implements IGsonBean, IPatchBean {
    /**
     * Categories come from "subs" or "androidCategoryList".
     */
    @SerializedName(value = "subs", alternate = {"androidCategoryList"})
    private List<AddSubsListBean> subCategories;

    public List<AddSubsListBean> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<AddSubsListBean> subItems) {
        this.subItems = subItems;
    }

    /**
     * Items come from "sublives", "recommendList", "localTopicList" or "tList". Either list stays
     * null when none of its keys is present.
     */
    @SerializedName(value = "sublives", alternate = {"recommendList", "localTopicList","tList"})
    private List<AddSubsListBean> subItems;

    public List<AddSubsListBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<AddSubsListBean> subCategories) {
        this.subCategories = subCategories;
    }

}
