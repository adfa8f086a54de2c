/*
 * Carries one page of the live list response. It holds three groups of LiveItemBean taken from the
 * keys top, future and live_review, plus ad banners, a sub-live summary and sub-live entries.
 * Getters hand back the stored lists themselves rather than copies, so edits to a returned list
 * change this bean. Any group whose key is missing stays null rather than empty.
 */
package com.netease.newsreader.newarch.news.list.live.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IListBean;

import java.util.List;

public class LiveListBean implements IListBean {
    /**
     * Both page numbers default to 0 when the response omits them.
     */
    private int pageNo, nextPage;
    @SerializedName("top")
    private List<LiveItemBean> header;//头条直播间
    @SerializedName("future")
    private List<LiveItemBean> forecast;//直播预告
    @SerializedName("live_review")
    private List<LiveItemBean> list;//回顾

    @SerializedName("adv")
    private List<LiveSpecialAdBean> specialAds; // 专题广告banner
    /**
     * Has no annotation, so it is read from the exact key subLiveSummary, while the neighbouring
     * list uses the lowercase key sublives.
     */
    private LiveSubSummaryBean subLiveSummary;
    @SerializedName("sublives")
    private List<LiveHotSubItemBean> subLives;

    public List<LiveItemBean> getForecast() {
        return forecast;
    }

    public List<LiveItemBean> getHeader() {
        return header;
    }

    public List<LiveItemBean> getList() {
        return list;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<LiveSpecialAdBean> getSpecialAds() {
        return specialAds;
    }

    public LiveSubSummaryBean getSubLiveSummary() {
        return subLiveSummary;
    }

    public List<LiveHotSubItemBean> getSubLives() {
        return subLives;
    }

    public void setForecast(List<LiveItemBean> forecast) {
        this.forecast = forecast;
    }

    public void setHeader(List<LiveItemBean> header) {
        this.header = header;
    }

    public void setList(List<LiveItemBean> list) {
        this.list = list;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setSpecialAds(List<LiveSpecialAdBean> specialAds) {
        this.specialAds = specialAds;
    }

    public void setSubLiveSummary(LiveSubSummaryBean subLiveSummary) {
        this.subLiveSummary = subLiveSummary;
    }

    public void setSubLives(List<LiveHotSubItemBean> subLives) {
        this.subLives = subLives;
    }
}
