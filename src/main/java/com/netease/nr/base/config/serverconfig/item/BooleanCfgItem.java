/*
 * Config item whose value type is given as Boolean.
 */
package com.netease.nr.base.config.serverconfig.item;

public class BooleanCfgItem extends BaseCfgItem<Boolean> {
    @Override
    public Class<Boolean> getValueType() {
        return Boolean.class;
    }
}
