/*
 * Config item whose value type is given as Integer.
 */
package com.netease.nr.base.config.serverconfig.item;

public class IntCfgItem extends BaseCfgItem<Integer> {
    @Override
    public Class<Integer> getValueType() {
        return Integer.class;
    }
}
