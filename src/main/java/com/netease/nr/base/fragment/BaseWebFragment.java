/*
 * Web page fragment that first tries to open its URL argument as a native page, then serves
 * image-upload requests coming from the page. A request string picks camera or album and may carry
 * a target size; the matching permission is asked for, the picked image is cropped when a size was
 * given, uploaded, and the resulting URL is passed back to the page's JavaScript. The imageWidth
 * and imageHeight fields are set when a request arrives and read later, when the picked image
 * returns. The uploadTask field holds the one upload in flight.
 */
package com.netease.nr.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.nr.base.web.WebJsBridge;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.input.nos.NosUploader;
import com.netease.nr.biz.input.nos.NosUploader.NosUploadCallback;
import com.netease.nr.biz.input.nos.bean.NosBean;
import com.netease.nr.biz.plugin.wocao.WocaoPluginHelper;
import com.netease.nr.biz.plugin.wocao.WocaoPluginHelper.WocaoPluginCallback;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.permission.annotation.DeniedPermission;
import com.netease.util.permission.annotation.GrantedPermission;
import com.netease.util.route.UrlRouter;
import com.netease.util.sysinfo.FragmentDialogUtil;
import com.netease.util.theme.ThemeSettingsHelper;
import com.soundcloud.android.crop.b_2;

import java.io.File;

public class BaseWebFragment extends BaseWebFragment2 implements SimpleDialogListener, WocaoPluginCallback {

    private static final int SOURCE_CAMERA = 0;
    private static final int SOURCE_STORAGE = 1;

    /**
     * Target size for cropping; -1 means no size was given, so the picked image is uploaded
     * without cropping.
     */
    private int imageWidth = -1;
    private int imageHeight = -1;
    /**
     * Current upload; a new pick cancels it, and the done callback clears it.
     */
    private NosUploadTask<NosBean> uploadTask;

    private NosUploadCallback uploadCallback = new NosUploadCallback() {

        @Override
        public void onStart(NosUploadTask task) {
        }

        @Override
        public void onUploading(NosUploadTask task, int completedSize, int totalSize) {
        }

        @Override
        public void onUploadDone(NosUploadTask task, NosBean item, int index, int total) {
            // Clear the field only when the finished task is still the current one, so a late
            // result from a cancelled task does not drop a newer upload.
            if (task != null && uploadTask == task) {
                uploadTask = null;
            }
            // Success is judged only by whether a result item came back.
            BaseWebFragment.this.handleImgUpload(item != null, item == null ? null : item.getUrl());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 能匹配到内页时直接跳转，并关闭当前页面
        if (enableMatching()) {
            Bundle extras = getArguments();
            if (extras != null) {
                String url = extras.getString("param_url");
                if (!TextUtils.isEmpty(url)) {
                    AppSetup.log(getClass().getSimpleName(), "url:" + url);
                    // Routing is tried before super.onCreate; when a native page takes the URL,
                    // the hosting activity is finished.
                    if (UrlRouter.route(getContext(), url)) {
                        getActivity().finish();
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses can return false to always show the page in the web view.
     */
    public boolean enableMatching() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, so a cancelled picker or crop never reaches
        // startResult or startResultForCrop.
        if (resultCode == Activity.RESULT_OK) {
            WocaoPluginHelper.handleActivityResult(this, requestCode, resultCode, data, this);
        }
    }

    @Override
    protected void onApplyTheme(ThemeSettingsHelper themeSettingsHelper, View view) {
        super.onApplyTheme(themeSettingsHelper, view);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(themeSettingsHelper.getDrawable(getContext(), R.drawable.actionbar_home_as_up_collected));
        }
    }

    protected void uploadImage(String source) {
        if (!TextUtils.isEmpty(source)) {
            if (source.startsWith("uploadimage://camera")) {
                getWidthAndHeight(source.replace("uploadimage://camera/", ""));
                PermissionRequester.requestCameraPermission(this);
            } else if (source.startsWith("uploadimage://album")) {
                getWidthAndHeight(source.replace("uploadimage://album/", ""));
                PermissionRequester.requestStoragePermission(this);
            }
        }
    }

    // 尺寸参数形如 750_322，第一个数表示宽，第二个数表示高
    private void getWidthAndHeight(String source) {
        if (!TextUtils.isEmpty(source)) {
            // Slashes are removed first, so a trailing "/" after the size still parses.
            String params[] = source.replace("/", "").split("_");
            // With fewer than two parts, the fields keep whatever values they already hold.
            if (params != null && params.length >= 2) {
                try {
                    imageWidth = Integer.valueOf(params[0]);
                    imageHeight = Integer.valueOf(params[1]);
                } catch (Exception e) {
                    // A part that is not a number resets both values to -1, which turns off
                    // cropping.
                    imageWidth = -1;
                    imageHeight = -1;
                    return;
                }
            }
        }
    }

    /**
     * Request code 4 pairs these handlers with the camera permission request; code 3 pairs the
     * next ones with storage.
     */
    @GrantedPermission(requestCode = 4)
    protected void grantedCameraPermission(String... permission) {
        WocaoPluginHelper.pickAlbum(this, SOURCE_CAMERA);
    }

    @DeniedPermission(requestCode = 4)
    protected void deniedCameraPermission(String... permission) {
        // The dialog tag is matched in onPositiveClick to open the app settings.
        PermissionRequester.showPermissionDialog(getActivity(), this, null, getActivity().getString(R.string.permission_camera), "camera_permission");
    }

    @GrantedPermission(requestCode = 3)
    protected void grantedStoragePermission(String... permissions) {
        WocaoPluginHelper.pickAlbum(this, SOURCE_STORAGE);
    }

    @DeniedPermission(requestCode = 3)
    protected void deniedStoragePermission(String... permissions) {
        PermissionRequester.showPermissionDialog(getActivity(), this, null, getActivity().getString(R.string.permission_storage), "storage_permission");
    }

    @Override
    public boolean onPositiveClick(SimpleDialogEvent f) {
        if (getView() != null && f != null) {
            if ("camera_permission".equalsIgnoreCase(f.getTag())) {
                FragmentDialogUtil.openAppSettings(getActivity());
            }
            if ("storage_permission".equalsIgnoreCase(f.getTag())) {
                FragmentDialogUtil.openAppSettings(getActivity());
            }
        }
        // Returning false in both click handlers leaves the dialog's default handling in place.
        return false;
    }

    @Override
    public boolean onNegativeClick(SimpleDialogEvent f) {
        return false;
    }

    @Override
    public void startResultForCrop(Uri uri) {
        // A null uri means the user cancelled. When the view is gone, handlePicResult still drops
        // a null uri.
        if (uri == null && this.getView() != null) {// 用户点击取消了
            return;
        }
        handlePicResult(uri);
    }

    @Override
    public void startResult(Uri uri) {
        if (uri == null && this.getView() != null) {// 用户点击取消了
            return;
        }
        // Cropping is skipped only when both sizes are negative. Otherwise the crop result comes
        // back through startResultForCrop.
        if (imageWidth < 0 && imageHeight < 0) {
            handlePicResult(uri);
        } else {
            WocaoPluginHelper.cropImage(this, uri, imageWidth, imageHeight, imageWidth, imageHeight);
        }
    }

    private void handlePicResult(Uri uri) {
        if (uri == null) {
            return;
        }
        // Cancel an upload that is still running so that only one is in flight at a time.
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
        if (!ActivityChecker.isValid(getActivity())) {
            ToastUtils.show(getActivity(), 2131232091);
            return;
        }
        // The picked uri is turned into a file; a missing or absent file is reported to the page
        // as a failure.
        File file = b_2.a(getContext().getContentResolver(), uri);
        if (file != null && file.exists()) {
            uploadTask = NosUploader.upload(getContext(),
                    file, uploadCallback, imageWidth >= 0 || imageHeight >= 0);
            if (uploadTask != null) {
                addRequest(uploadTask);
            } else {
                handleImgUpload(false, null);
            }
        } else {
            handleImgUpload(false, null);
        }
    }

    private void handleImgUpload(boolean success, String url) {
        // The page hears about every outcome. On failure the url is null, so string concatenation
        // passes the text null to the page function.
        if (getView() != null) {
            WebJsBridge.loadJs(getWebView(), "javascript:(function(){__newsapp_upload_image_done('" + url + "');})()");
            if (!success) {
                ToastUtils.show(getActivity(), 2131231737);
            }
        }
    }

}
