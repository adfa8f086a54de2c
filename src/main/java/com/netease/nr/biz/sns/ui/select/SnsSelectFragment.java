package com.netease.nr.biz.sns.ui.select;

/**
 * The share target picker.
 */
public class SnsSelectFragment {

    /**
     * Gives the picker what to share.
     */
    public interface OnSnsSelectListener {
    }
}
