/*
 * Server config item whose value type is FeedBackBean, a bean with one list of option strings.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

import java.util.List;

public class FeedBackCfgItem extends BaseCfgItem<FeedBackCfgItem.FeedBackBean> {
    @Override
    public Class<FeedBackBean> getValueType() {
        return FeedBackBean.class;
    }

    /**
     * Options offered when sending feedback.
     */
    public static class FeedBackBean implements IGsonBean, IPatchBean {
        /**
         * No initializer or setter here, so getOpts returns null until something fills the field.
         */
        private List<String> opts;

        public List<String> getOpts() {
            return opts;
        }
    }
}
