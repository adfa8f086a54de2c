/*
 * Server config item whose value type is VideoDomainBean, which declares no fields, only the
 * IGsonBean and IPatchBean markers.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

public class VideoDomainCfgItem extends BaseCfgItem<VideoDomainCfgItem.VideoDomainBean> {
    @Override
    public Class<VideoDomainBean> getValueType() {
        return VideoDomainBean.class;
    }

    public static class VideoDomainBean implements IGsonBean, IPatchBean {
    }
}
