/*
 * Login-success event. The constructor stores two account identifiers in a map and turns the login
 * platform name into a key. dealField fills encrypted account, push, location and city fields, and
 * fillExtraData nests the identifier map under that key. These fields are filled in dealField, so
 * they reflect state when the event is processed, not when it is built. The event goes out through
 * sendSpecialEvent instead of the parent's send path.
 */
package com.netease.newsreader.newarch.galaxy.bean.user;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.location.NRLocation;
import com.netease.nr.biz.city.CityUtils;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.nr.biz.push.newpush.NewPushHelper;
import com.netease.util.cache.CacheStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录成功通用事件统计
 * */
public class UserEvent extends BaseEvent {

    private String pt;
    private String i;

    @Hidden
    private String bindtype;
    @Hidden
    private Map<String, Object> loginInfoMap = new HashMap<>();

    private String llng;
    private String ladc;
    private String llat;
    private String lpro;
    private String lasl;
    private String lct;
    private String ldt;
    private String ct;

    /**
     * @param bindtype 绑定的渠道类型。
     * @param uniqueId 绑定账号的不同渠道对应的唯一标识。
     * @param accountId 账号唯一标识Id
     */
    public UserEvent(String uniqueId, String accountId, String bindtype) {
        // An unrecognised platform name gives a null key.
        this.bindtype = getUserEventsKey(bindtype);
        CacheStore.put(loginInfoMap, "", uniqueId);
        CacheStore.put(loginInfoMap, "", accountId);
    }

    protected String getEventId() {
        return "";
    }

    @Override
    protected void dealField() {
        super.dealField();
        // Every value set here passes through GalaxyTracker.encrypt before it is stored.
        i = GalaxyTracker.encrypt(AccountModel.getAccount());
        pt = GalaxyTracker.encrypt(NewPushHelper.isPushEnabled() ? "" : "");

        NRLocation location = BaseApplication.getInstance().getLoginInfo();
        // Without a login location the seven location fields stay unset, while the city field
        // below is still computed.
        if (location != null) {
            llng = GalaxyTracker.encrypt(String.valueOf(location.longitude));
            llat = GalaxyTracker.encrypt(String.valueOf(location.latitude));
            lasl = GalaxyTracker.encrypt(String.valueOf(location.altitude));

            ladc = GalaxyTracker.encrypt(location.adCode);
            lpro = GalaxyTracker.encrypt(location.province);
            lct = GalaxyTracker.encrypt(location.city);
            ldt = GalaxyTracker.encrypt(location.detail);
        }

        ct = GalaxyTracker.encrypt(CityUtils.getCityName(CityUtils.getCityBean(BaseApplication.getInstance(), false, false)));

    }

    @Override
    protected void fillExtraData(Map<String, Object> map) {
        // An empty identifier map adds nothing. This override does not call the parent's
        // fillExtraData.
        if (com.netease.newsreader.framework.util.CollectionUtils.isEmpty(loginInfoMap)) {
            return;
        }
        CacheStore.put(map, bindtype, loginInfoMap);
    }

    /**
     * Matching uses equals on exact literals, so a null name or a different case such as "QQ"
     * falls through and returns null.
     */
    private String getUserEventsKey(String thridPlateForm) {
        String key = null;
        if ("sina".equals(thridPlateForm)) {
            key = "";
        } else if ("qq".equals(thridPlateForm)) {
            key = "qq";
        } else if ("weixin".equals(thridPlateForm)) {
            key = "";
        } else if ("flyme".equals(thridPlateForm)) {
            key = "";
        }
        return key;
    }

    @Override
    public boolean send() {
        return sendSpecialEvent();
    }

}
