package com.netease.nr.biz.update.bean;

import java.io.Serializable;

/**
 * The update service's answer: the latest release under "up", absent when there is none.
 */
public class VersionUpdateBean implements Serializable {

    private UpBean up;

    public UpBean getUp() {
        return up;
    }

    public static class UpBean implements Serializable {

        private String version;
        private String fileUrl;

        public String getVersion() {
            return version;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
