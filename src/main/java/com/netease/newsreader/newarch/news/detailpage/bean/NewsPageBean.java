package com.netease.newsreader.newarch.news.detailpage.bean;

/**
 * An article page's data, read from its JSON.
 */
public class NewsPageBean {

    private SourceInfo sourceinfo;

    public SourceInfo getSourceinfo() {
        return sourceinfo;
    }

    /**
     * The source (subscription) the article comes from.
     */
    public static class SourceInfo {

        private String tname;

        public String getTname() {
            return tname;
        }
    }
}
