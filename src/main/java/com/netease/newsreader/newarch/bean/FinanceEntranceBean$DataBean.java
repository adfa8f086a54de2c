/*
 * Holds market quote entries parsed into a map keyed by string, with a separate list of the same
 * QuoteDataBean type alongside it. Nothing in this class fills quoteDataList from quoteData, so
 * callers must fill it through setQuoteDataList or getQuoteDataList. QuoteDataBean carries one
 * quote's numbers and strings. Through IEntranceBean it offers its name as the entrance title and
 * its url as the entrance url.
 */
package com.netease.newsreader.newarch.bean;

import com.google.gson.annotations.Expose;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class DataBean implements IGsonBean, IPatchBean {

    /**
     * Has no initializer, so getQuoteData returns null until parsing or setQuoteData supplies a
     * map; callers must handle null.
     */
    private Map<String, QuoteDataBean> quoteData;

    @Expose(serialize = false, deserialize = false)//不进行序列化，不进行反序列化。赋值都失效，只对于gson
    private List<QuoteDataBean> quoteDataList = new LinkedList<>();

    public Map<String, QuoteDataBean> getQuoteData() {
        return quoteData;
    }

    public List<QuoteDataBean> getQuoteDataList() {
        return quoteDataList;
    }

    public void setQuoteData(Map<String, QuoteDataBean> dataMap) {
        this.quoteData = dataMap;
    }

    public void setQuoteDataList(List<QuoteDataBean> quoteDataList) {
        this.quoteDataList = quoteDataList;
    }

    /**
     * One quote row; getEntranceTitle and getEntranceUrl simply forward to getName and getUrl.
     */
    public static class QuoteDataBean implements IEntranceBean {

        private long datetime;
        private double low;
        private String name;
        private double percent;
        private double price;
        private String symbol;
        private String update;
        private double updown;

        @Expose(serialize = false, deserialize = false)
        private String url;

        public long getDatetime() {
            return datetime;
        }

        @Override
        public String getEntranceTitle() {
            return getName();
        }

        @Override
        public String getEntranceUrl() {
            return getUrl();
        }

        public double getLow() {
            return low;
        }

        public String getName() {
            return name;
        }

        public double getPercent() {
            return percent;
        }

        public double getPrice() {
            return price;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getUpdate() {
            return update;
        }

        public double getUpdown() {
            return updown;
        }

        public String getUrl() {
            return url;
        }


        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setUpdown(double updown) {
            this.updown = updown;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
