/*
 * Server config item whose value type is FloatAdBean from the ad package.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;
import com.netease.nr.biz.ad.FloatAdBean;

public class FloatAdCfgItem extends BaseCfgItem<FloatAdBean> {
    @Override
    public Class<FloatAdBean> getValueType() {
        return FloatAdBean.class;
    }
}
