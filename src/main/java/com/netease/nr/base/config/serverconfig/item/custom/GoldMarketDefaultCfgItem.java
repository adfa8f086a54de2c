/*
 * Server config item whose value type is GoldMarketDefaultBean, a bean holding one text string.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

public class GoldMarketDefaultCfgItem extends BaseCfgItem<GoldMarketDefaultCfgItem.GoldMarketDefaultBean> {
    @Override
    public Class<GoldMarketDefaultBean> getValueType() {
        return GoldMarketDefaultBean.class;
    }

    public static class GoldMarketDefaultBean implements IGsonBean, IPatchBean {
        /**
         * No initializer or setter here, so getText returns null until something fills the field.
         */
        private String text;

        public String getText() {
            return text;
        }
    }
}
