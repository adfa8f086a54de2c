package com.netease.nr.biz.pc.account.msg.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * The user's notifications.
 */
public class PCMyNotifyBean implements IGsonBean, IPatchBean {

    /**
     * A notification shown as a bubble.
     */
    public static class BubbleListBean implements IGsonBean, IPatchBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
