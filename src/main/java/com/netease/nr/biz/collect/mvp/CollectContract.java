/*
 * Defines how a collect button talks to its logic: the presenter is started, toggled and released,
 * and it drives the view. CollectParams names the collected item by a key built from its type and
 * id.
 */
package com.netease.nr.biz.collect.mvp;

/**
 * Collecting a doc or photo set: the view, its presenter and what is collected.
 */
public interface CollectContract {

    interface CollectView {
        void showFavToast(String tip);

        void updateFavStatus(boolean on);

        void performFavToLogin();
    }

    interface CollectPresenter {
        void start();

        void toggleCollect();

        void release();
    }

    class CollectParams {
        private String docId;
        private String setId;
        private String title;
        private String type;

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setSetId(String setId) {
            this.setId = setId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * setId wins over docId: type "photo" with setId "12" gives "photo:12", and type "doc"
         * with no setId and docId "ab" gives "doc:ab".
         */
        public String getKey() {
            return type + ":" + (setId != null ? setId : docId);
        }

        public String getTitle() {
            return title;
        }
    }
}
