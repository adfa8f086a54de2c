package com.netease.nr.base.config.serverconfig.item;

import android.text.TextUtils;

import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.io.Serializable;

/**
 * Holds one server config entry as raw text in value and its parsed form in valueBean.
 */
public abstract class BaseCfgItem<T> implements IGsonBean, IPatchBean, Serializable {
    private boolean upfeed;
    private boolean updata;
    private String value;
    private T valueBean;

    public String getValue() {
        return value;
    }

    public T getValueBean() {
        if (valueBean == null) {
            try {
                parseValueStr();
            } catch (RuntimeException e) {
                // A value that doesn't parse leaves the item without a bean, so getters give their defaults.
            }
        }
        return valueBean;
    }

    public abstract Class<T> getValueType();

    public boolean isUpdata() {
        return updata;
    }

    public boolean isUpfeed() {
        return upfeed;
    }

    /**
     * Leaves valueBean unchanged when value is null or empty or no type is given. setValue never
     * reparses, so call this after it.
     */
    public void parseValueStr() {
        if (!TextUtils.isEmpty(value)) {
            Class<T> valueType = getValueType();
            if (valueType != null) {
                // Plain string values are used as-is, everything else is parsed from JSON
                if (valueType == String.class) {
                    valueBean = (T) value;
                } else {
                    // Any JSON failure surfaces to the caller; an earlier bean is replaced only on success.
                    valueBean = JsonUtils.fromJson(value, getValueType());
                }
            }
        }
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }

    public void setUpfeed(boolean upfeed) {
        this.upfeed = upfeed;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueBean(T valueBean) {
        this.valueBean = valueBean;
    }
}
