/*
 * A plain city bean with a name and a province, both null until set, marked with the IGsonBean and
 * IPatchBean interfaces.
 */
package com.netease.nr.base.db.tableManager;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * A city row: its name and province.
 */
public class BeanCity implements IGsonBean, IPatchBean {

    private String name;
    private String province;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
