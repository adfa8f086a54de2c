package com.netease.nr.biz.mint;

/**
 * Told when the live guide dialog is shown.
 */
public interface GuideDialogCallback {

    void onGuideDialogShow();
}
