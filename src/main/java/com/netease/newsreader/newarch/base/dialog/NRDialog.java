/*
 * Entry points for the dialog builders. Each call returns a new builder, so options never carry
 * over between dialogs; simple() goes through NRSimpleDialog.builder, which binds the builder to
 * NRSimpleDialog itself.
 */
package com.netease.newsreader.newarch.base.dialog;

import com.netease.newsreader.newarch.base.dialog.progress.NRProgressDialog;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.base.dialog.standard.NRStandardDialog;

/**
 * Builders of the app's dialogs.
 */
public class NRDialog {

    public static NRStandardDialog.Builder standard() {
        return new NRStandardDialog.Builder();
    }

    public static NRSimpleDialog.Builder simple() {
        return NRSimpleDialog.builder();
    }

    public static NRProgressDialog.Builder progress() {
        return new NRProgressDialog.Builder();
    }
}
