package com.netease.nr.biz.sns.ui.publish;

import android.os.Bundle;

import com.netease.newsreader.newarch.base.dialog.progress.NRProgressDialog;

/**
 * The share publishing dialog.
 */
public class SnsPublishFragment extends NRProgressDialog {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends NRProgressDialog.Builder {
        public Builder setArguments(Bundle args) {
            getArgs().putAll(args);
            return this;
        }
    }
}
