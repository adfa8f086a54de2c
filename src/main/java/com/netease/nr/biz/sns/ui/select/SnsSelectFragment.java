package com.netease.nr.biz.sns.ui.select;

import android.os.Bundle;

import com.netease.util.fragment.DialogFragment;

/**
 * The share target picker.
 */
public class SnsSelectFragment {

    /**
     * Gives the picker what to share.
     */
    public interface OnSnsSelectListener {
        /**
         * The share arguments for the picked platform, or null when there is nothing to share.
         */
        Bundle buildSnsArgs(DialogFragment fragment, String snsType);
    }
}
