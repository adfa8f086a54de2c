/*
 * A progress dialog shown while the picture named by the share_pic argument loads. On success it
 * sends the image file as an ACTION_SEND content URI, and on failure it shows a network-error
 * toast. Either way it then dismisses itself. Arguments arrive through Builder.setArguments, which
 * merges them into NRProgressDialog's builder arguments.
 */
package com.netease.nr.biz.sns.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.progress.NRProgressDialog;
import com.netease.newsreader.newarch.glide.ImageRequest;
import com.netease.nr.base.view.ToastUtils;

import java.io.File;

/**
 * The share publishing dialog: fetches the picture named by share_pic into the image cache, hands
 * it to the app named by type and closes.
 */
public class SnsPublishFragment extends NRProgressDialog {

    /**
     * Authority given to FileProvider.getUriForFile. It must match a provider declared in the app
     * manifest, or getUriForFile throws.
     */
    static final String FILE_PROVIDER = "com.netease.publisher.fileprovider";

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is captured up front because the load callback may run after the
        // dialog has been detached, when getContext() would return null.
        final Context context = getContext().getApplicationContext();
        final String type = getArguments().getString("type");
        new ImageRequest(null, getArguments().getString("share_pic")).load(new ImageRequest.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap, File file) {
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
                if ("weixin".equals(type)) {
                    intent.setPackage("com.tencent.mm");
                }
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, FILE_PROVIDER, file));
                // The read grant lets the receiving app open the content URI. NEW_TASK is required
                // because the activity is started from the application context, not from an
                // activity.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                close();
            }

            @Override
            public void onFailed() {
                ToastUtils.show(context, R.string.net_err);
                close();
            }
        });
    }

    /**
     * A load that finishes after the dialog was removed does nothing here, and dismissing with
     * state loss avoids an exception when it finishes after state was saved.
     */
    private void close() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public static class Builder extends NRProgressDialog.Builder {
        public Builder() {
            super(SnsPublishFragment.class);
        }

        /**
         * Merges into the builder's existing arguments, so keys set earlier stay unless the new
         * bundle overwrites them.
         */
        public Builder setArguments(Bundle args) {
            getArgs().putAll(args);
            return this;
        }
    }
}
