/*
 * Update dialog that shows a release's version and downloads it on the positive button.
 * buildDialog reads the UpBean from the builder's arguments, writes the title and a version
 * message into this fragment's arguments, and sets a listener. The positive click hands the bean
 * to UpdateManager.download, which fetches the APK in the background and opens the installer once
 * it is done.
 */
package com.netease.nr.biz.update.view;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.base.DialogBuilder;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.nr.biz.update.UpdateManager;
import com.netease.nr.biz.update.bean.VersionUpdateBean;

/**
 * Offers the release under the argument "update_info"; the positive button downloads and
 * installs it.
 */
public class AppUpdateDialog extends NRSimpleDialog {

    public static NRSimpleDialog.Builder newBuilder() {
        return new NRSimpleDialog.Builder(AppUpdateDialog.class);
    }

    @Override
    protected void buildDialog(DialogBuilder builder) {
        // The builder must carry an UpBean under "update_info"; without one, upBean is null and
        // the message line below throws.
        final VersionUpdateBean.UpBean upBean = (VersionUpdateBean.UpBean) builder.getArgs().getSerializable("update_info");
        getArguments().putString("title", getString(R.string.update_dialog_title));
        getArguments().putString("message", getString(R.string.version_name, upBean.getVersion()));
        ((NRSimpleDialog.Builder) builder).setListener(new SimpleDialogListener() {
            @Override
            public boolean onPositiveClick(SimpleDialogEvent event) {
                // The dialog's activity is passed on, so the download's toasts and the installer
                // run from it.
                UpdateManager.download(getActivity(), upBean);
                return false;
            }

            @Override
            public boolean onNegativeClick(SimpleDialogEvent event) {
                return false;
            }
        });
    }
}
