/*
 * Server config item whose value type is UcxAdBean, which declares no fields, only the IGsonBean
 * and IPatchBean markers.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

public class UcxAdCfgItem extends BaseCfgItem<UcxAdCfgItem.UcxAdBean> {
    @Override
    public Class<UcxAdBean> getValueType() {
        return UcxAdBean.class;
    }

    public static class UcxAdBean implements IGsonBean, IPatchBean {
    }
}
