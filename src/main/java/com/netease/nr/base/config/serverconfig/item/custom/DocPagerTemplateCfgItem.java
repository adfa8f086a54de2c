package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

/**
 * The value is kept as the text the server sends.
 */
public class DocPagerTemplateCfgItem extends BaseCfgItem<String> {
    @Override
    public Class<String> getValueType() {
        return String.class;
    }
}
