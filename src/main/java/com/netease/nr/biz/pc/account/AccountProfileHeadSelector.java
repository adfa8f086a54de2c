/*
 * Shows a dialog grid for choosing the account head image: a camera entry, an album entry, then
 * one entry per SNS head from AccountModel. Camera and album clicks ask for a permission, and a
 * granted permission opens WocaoPluginHelper's picker. The picked uri comes back through
 * startResult for cropping, then startResultForCrop, then handlePicResult, which uploads the file
 * with NosUploader. uploadListener saves the returned URL and dismisses the dialog. A bound SNS
 * head is saved at once, while an unbound Sina entry starts a login whose completion rebuilds the
 * grid through refresh.
 */
package com.netease.nr.biz.pc.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.newarch.base.dialog.base.DialogBuilder;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.input.nos.NosUploader;
import com.netease.nr.biz.input.nos.bean.NosBean;
import com.netease.nr.biz.plugin.wocao.WocaoPluginHelper;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.sns.util.base.SnsLoginListener;
import com.netease.nr.biz.sns.util.base.SnsPresenter;
import com.netease.nr.biz.sns.util.sina.SinaAuthHelper;
import com.netease.util.data.MapUtils;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.permission.annotation.DeniedPermission;
import com.netease.util.permission.annotation.GrantedPermission;
import com.netease.util.sysinfo.FragmentDialogUtil;
import com.netease.util.theme.ThemeSettingsHelper;
import com.netease.util.ui.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountProfileHeadSelector extends NRSimpleDialog implements AdapterView.OnItemClickListener, SimpleDialogListener, WocaoPluginHelper.WocaoPluginCallback, SnsLoginListener {
    /**
     * Grid rows shared with HeadImageAdapter: index 0 is camera, index 1 is album, and later rows
     * are SNS maps read by their "snshead" and "snstype" keys. refresh rebuilds it in that order,
     * and onItemClick relies on that order.
     */
    private final List<Map<String, Object>> items = new ArrayList<>();
    /**
     * Only set when an unbound Sina entry is clicked; onActivityResult forwards results to it
     * while it is non-null, and onDestroyView clears it.
     */
    private SnsPresenter sinaAuth;
    private HeadImageAdapter adapter;
    /**
     * The upload in flight, kept so that a newer pick can cancel it before starting another.
     */
    private NosUploadTask<NosBean> uploadRequest;
    /**
     * Every outcome goes through handleImgUpload, which drops it if the fragment is no longer
     * added; progress is ignored.
     */
    private NosUploader.UploadCallback uploadListener = new NosUploader.UploadCallback() {
        @Override
        public void onUploadFail(NosUploadTask<NosBean> task, Exception e) {
            handleImgUpload(false);
        }

        @Override
        public void onUploadSuccess(NosUploadTask<NosBean> task) {
            // Success without a URL counts as a failure, so an empty head is never saved.
            String url = ((ImageUploadTask) task).getImgUrl();
            if (!TextUtils.isEmpty(url)) {
                AccountModel.saveHeadImg(url);
                handleImgUpload(true);
            } else {
                handleImgUpload(false);
            }
        }

        @Override
        public void onUploadProgress(NosUploadTask task, float loaded, float total) {

        }

        @Override
        public void onUploadCancel(NosUploadTask<NosBean> task) {
            handleImgUpload(false);
        }
    };

    /**
     * Called by WocaoPluginHelper with the picked image; it is ignored if the view is already
     * gone, otherwise it is sent on for cropping, whose result arrives in startResultForCrop.
     */
    @Override
    public void startResult(Uri uri) {
        if (uri == null || getView() == null) {
            return;
        }
        WocaoPluginHelper.cropImage(this, uri, 100, 100, 100, 100);
    }

    /**
     * Back press may close the dialog but a touch outside may not; this dialog also receives the
     * button events of the permission dialogs.
     */
    protected void build(NRSimpleDialog.Builder builder) {
        builder.setCancelable(true).setCanceledOnTouchOutside(false)
                .setShowTitle(false)
                .setListener(this);
    }

    /**
     * The adapter wraps the same items list, so refresh only needs to notify it after rebuilding.
     */
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup parent) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.biz_account_profile_head_selector, null, false);
        GridView gridView = (GridView) view.findViewById(R.id.img_grid);
        adapter = new HeadImageAdapter(getActivity(), items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these lets refresh and onActivityResult see null and skip the adapter and the
        // Sina presenter once the view is torn down.
        sinaAuth = null;
        adapter = null;
    }

    @Override
    protected void onApplyTheme(ThemeSettingsHelper themeSettingsHelper, View view) {
        super.onApplyTheme(themeSettingsHelper, view);
        View containerView = view.findViewById(R.id.dialog_container);
        // The container is made transparent so that only the themed decor and the grid show.
        TaskExecutor.getInstance().setBackground(containerView, new ColorDrawable(Color.TRANSPARENT));

        Drawable decorDrawable = themeSettingsHelper.getDrawable(getActivity(), R.drawable.biz_account_profile_dialog_decor);
        View decorView = view.findViewById(R.id.dialog_lion_head);
        if (decorView != null) {
            TaskExecutor.getInstance().setBackground(decorView, decorDrawable);
        }

        TextView title = (TextView) view.findViewById(R.id.title);
        int titleColor = themeSettingsHelper.getColorStateList(getActivity(), R.color.milk_C1).getDefaultColor();
        if (title != null) {
            title.setTextColor(titleColor);
        }

        GridView img_grid = (GridView) view.findViewById(R.id.img_grid);
        if (img_grid != null) {
            img_grid.setSelector(themeSettingsHelper.getDrawable(getActivity(), R.drawable.biz_account_dialog_no_selector));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long arg3) {
        if (!isAdded()) {
            return;
        }
        // Guards against clicks that arrive before refresh has filled the list or after it has
        // changed.
        if (postion < 0 || postion >= items.size()) {
            return;
        }

        // The pick only begins in the granted-permission callbacks; a denial shows an explanatory
        // dialog instead.
        if (postion == 0) {
            PermissionRequester.requestCameraPermission(this);
        } else if (postion == 1) {
            PermissionRequester.requestStoragePermission(this);
        } else {
            final Map<String, Object> map = items.get(postion);
            String headImg = MapUtils.getString(map, "snshead");
            String sns = MapUtils.getString(map, "snstype");

            // A bound account's head is saved directly. For an unbound Sina entry the login's
            // result comes back through onActivityResult and then onAuthDone. An unbound entry of
            // another type does nothing.
            if (SnsAccountUtil.isBound(getActivity(), sns)) {
                AccountModel.saveHeadImg(headImg);
                dismiss();
            } else if ("sina".equals(sns)) {
                sinaAuth = SnsAccountUtil.createPresenter(getActivity(), "sina", this)
                        .login();
            }
        }
    }

    /**
     * The tags match those given in the denied-permission callbacks; either one only closes the
     * permission dialog, and false is returned in every case.
     */
    @Override
    public boolean onPositiveClick(SimpleDialogEvent event) {
        if (getView() != null && event != null) {
            if ("camera_permission".equalsIgnoreCase(event.getTag())) {
                FragmentDialogUtil.dismissDialog(getActivity());
            }

            if ("storage_permission".equalsIgnoreCase(event.getTag())) {
                FragmentDialogUtil.dismissDialog(getActivity());
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onNegativeClick(SimpleDialogEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * For request code 6709 a non-OK result also shows the unsupported-file hint. Any other non-OK
     * result is dropped before it reaches the plugin or Sina.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK != resultCode) {
            if (requestCode == 6709) {
                ToastUtils.makeText(getActivity(), R.string.biz_plugin_wocao_error_file_not_support_hint, 0).show();
            }
            return;
        }

        // The plugin helper gets every OK result and calls back startResult or startResultForCrop
        // as the pick and crop steps finish.
        WocaoPluginHelper.handleActivityResult(this, requestCode, resultCode, data, this);
        if (sinaAuth != null) {
            ((SinaAuthHelper) sinaAuth).handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * After a Sina login the SNS rows are reloaded, so the newly bound head appears and can be
     * chosen.
     */
    @Override
    public void onAuthDone(String s) {
        refresh();
    }

    /**
     * Casts because this dialog is always created through builder(), which makes an
     * NRSimpleDialog.Builder.
     */
    protected void buildDialog(DialogBuilder builder) {
        build((NRSimpleDialog.Builder) builder);
    }

    /**
     * 动态权限回调
     */
    @GrantedPermission(requestCode = PermissionRequester.REQUEST_CAMERA)
    protected void grantedCameraPermission(String... permissions) {
        // Camera and album go through the same picker call; only the second argument tells them
        // apart.
        WocaoPluginHelper.pickAlbum(this, 0);
    }

    @GrantedPermission(requestCode = PermissionRequester.REQUEST_STORAGE)
    protected void grantedStoragePermission(String... permissions) {
        WocaoPluginHelper.pickAlbum(this, 1);
    }

    /**
     * The dialog's button event comes back to onPositiveClick with the "camera_permission" tag.
     */
    @DeniedPermission(requestCode = PermissionRequester.REQUEST_CAMERA)
    protected void deniedCameraPermission(String... permissions) {
        PermissionRequester.showPermissionDialog(getActivity(), this, null,
                getActivity().getString(R.string.biz_permission_camera_denied), "camera_permission");
    }

    @DeniedPermission(requestCode = PermissionRequester.REQUEST_STORAGE)
    protected void deniedStoragePermission(String... permissions) {
        PermissionRequester.showPermissionDialog(getActivity(), this, null,
                getActivity().getString(R.string.biz_permission_storage_denied), "storage_permission");
    }

    /**
     * Runs after cropping. It stops silently on a null uri, shows a network toast when offline,
     * and reports a failure when the cropped file is missing or no upload task is returned.
     */
    private void handlePicResult(Uri uri) {
        if (null == uri) {
            return;
        }
        if (!ActivityChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), R.string.biz_news_toast_net_not_available);
            return;
        }

        // The uri is treated as a file path, so it must point to a local file.
        File img = new File(uri.getPath());
        if (!img.exists()) {
            handleImgUpload(false);
            return;
        }
        // A previous upload is cancelled first so that only the newest pick can save a head.
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
        uploadRequest = NosUploader.upload(getContext(), img, uploadListener, true);
        if (uploadRequest != null) {
            // The task is registered with the dialog's request handling, and its callbacks go to
            // uploadListener.
            addRequest(uploadRequest);
        } else {
            handleImgUpload(false);
        }
    }

    @Override
    public void startResultForCrop(Uri uri) {
        if (uri != null && getView() != null) {
            handlePicResult(uri);
        }
    }

    /**
     * true dismisses the dialog; false shows the upload-failed toast. Both are skipped once the
     * fragment is detached, because the callbacks can arrive after that.
     */
    private void handleImgUpload(boolean upload) {
        if (!isAdded()) {
            return;
        }
        if (upload) {
            //上传头像成功
            handleImgUploadDone();
        } else {
            //上传失败
            ToastUtils.show(getActivity(), R.string.biz_sns_upload_failed);
        }
    }

    private void handleImgUploadDone() {
        // The new head is saved; like a bound SNS head, it closes the selector.
        dismiss();
    }

    /**
     * Runs on each resume and after Sina auth, and does nothing while there is no view. For
     * example, with two SNS heads the grid holds four rows, camera, album, head, head, at
     * positions 0 to 3.
     */
    private void refresh() {
        if (getView() != null) {
            items.clear();
            Map<String, Object> hition = new HashMap<>();
            hition.put("snstitle", R.string.camera);
            hition.put("snshead_bg", R.drawable.biz_account_profile_camera);
            items.add(hition);
            hition = new HashMap<>();
            hition.put("snstitle", R.string.pic);
            hition.put("snshead_bg", R.drawable.biz_account_profile_pic);
            items.add(hition);
            // SNS rows come after the two fixed rows, so their positions start at 2.
            items.addAll(AccountModel.getSnsHeadList(getActivity()));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Routes result events into onActivityResult and always reports them as handled.
     */
    protected boolean onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
        return true;
    }

    /**
     * Shows the dialog through NRSimpleDialog.Builder, which is tied to this class.
     */
    public static NRSimpleDialog.Builder builder() {
        return new NRSimpleDialog.Builder(AccountProfileHeadSelector.class);
    }
}
