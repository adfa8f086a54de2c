/*
 * Describes the HTTP DNS server setting. BaseCfgItem parses the item's JSON value into an
 * HttpDNSBean, which it picks through getValueType, and callers read the hosts and the on/off flag
 * from that bean.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

import java.util.List;

public class HttpDNSCfgItem extends BaseCfgItem<HttpDNSCfgItem.HttpDNSBean> {
    @Override
    public Class<HttpDNSBean> getValueType() {
        return HttpDNSBean.class;
    }

    public static class HttpDNSBean implements IGsonBean, IPatchBean {
        private List<String> hosts;
        private int open;

        public List<String> getHosts() {
            return this.hosts;
        }

        public int getOpen() {
            return this.open;
        }

        /**
         * Only the value 1 enables it; a missing open key leaves 0, so the setting reads as off.
         */
        public boolean isHttpDNSEnabled() {
            return this.open == 1;
        }

        public void setHosts(List<String> hosts) {
            this.hosts = hosts;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
