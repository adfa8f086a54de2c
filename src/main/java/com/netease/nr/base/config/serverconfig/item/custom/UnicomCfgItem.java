/*
 * Server config item whose value type is UnicomEntity, a bean holding a title and a text string,
 * both read through getters only.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

public class UnicomCfgItem extends BaseCfgItem<UnicomCfgItem.UnicomEntity> {
    @Override
    public Class<UnicomEntity> getValueType() {
        return UnicomEntity.class;
    }

    /**
     * The field names are the payload's keys, spelling included.
     */
    public static class UnicomEntity implements IGsonBean, IPatchBean {
        /**
         * Neither field has an initializer or setter here, so both getters return null until
         * something fills them.
         */
        private String flow_tilte;
        private String flow_text;

        public String getFlow_tilte() {
            return flow_tilte;
        }

        public String getFlow_text() {
            return flow_text;
        }
    }
}
