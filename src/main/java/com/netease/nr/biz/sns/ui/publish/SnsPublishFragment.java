package com.netease.nr.biz.sns.ui.publish;

import com.netease.newsreader.newarch.base.dialog.progress.NRProgressDialog;

/**
 * The share publishing dialog.
 */
public class SnsPublishFragment extends NRProgressDialog {

    public static NRProgressDialog.Builder newBuilder() {
        return new NRProgressDialog.Builder();
    }
}
