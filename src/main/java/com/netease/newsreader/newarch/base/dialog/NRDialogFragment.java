package com.netease.newsreader.newarch.base.dialog;

import com.netease.newsreader.newarch.base.dialog.base.BaseDialogFragment2;

/**
 * Base of the dialogs whose buttons call back with the dialog itself.
 */
public class NRDialogFragment extends BaseDialogFragment2 {
}
