/*
 * Config item whose value type is given as String.
 */
package com.netease.nr.base.config.serverconfig.item;

public class StringCfgItem extends BaseCfgItem<String> {
    @Override
    public Class<String> getValueType() {
        return String.class;
    }
}
