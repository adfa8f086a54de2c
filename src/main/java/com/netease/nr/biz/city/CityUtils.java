package com.netease.nr.biz.city;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.db.tableManager.BeanCity;

/**
 * The user's city: the local city picked in the app, or else the located one.
 */
public class CityUtils {

    /**
     * The picked local city; with useLocation the located city when none is picked. Null when
     * there is neither.
     */
    public static BeanCity getCurrentCity(Context context, boolean oversea, boolean useLocation) {
        String name = ConfigDefault.getLocalCity(null);
        if (TextUtils.isEmpty(name) && useLocation) {
            name = ConfigDefault.getLocationCity();
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        BeanCity city = new BeanCity();
        city.setName(name);
        city.setProvince(ConfigDefault.getLocationProvince());
        return city;
    }

    /**
     * Same as getCurrentCity.
     */
    public static BeanCity getCityBean(Context context, boolean oversea, boolean useLocation) {
        return getCurrentCity(context, oversea, useLocation);
    }

    /**
     * The city's name, "" for no city.
     */
    public static String getCityName(BeanCity city) {
        return city == null || city.getName() == null ? "" : city.getName();
    }

    /**
     * A city with a name and a province.
     */
    public static boolean isValid(BeanCity city) {
        return city != null && !TextUtils.isEmpty(city.getName()) && !TextUtils.isEmpty(city.getProvince());
    }

    /**
     * True when the user picked a local city.
     */
    public static boolean isCitySelected(Context context) {
        return !TextUtils.isEmpty(ConfigDefault.getLocalCity(null));
    }
}
