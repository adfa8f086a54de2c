/*
 * Shows the device's images in a four-column grid built from PhotoManager, along with a camera
 * entry. Images load once write-storage permission (code 103) is held or has been requested.
 * loadImages initialises PhotoManager and binds a SelectAdapter; if it fails, it shows a toast and
 * closes the activity. Selection toggles go through PhotoManager, which calls back onSelectChanged
 * to refresh the cell and the done button. For the camera, openCamera checks the six-image limit
 * and camera permission (code 102). A camera result under code 101 opens the preview in mode 2,
 * whose result 10 reopens the camera and result 11 finishes with RESULT_OK.
 */
package com.netease.luoboapi.input.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.netease.luoboapi.R.ResId;
import com.netease.luoboapi.R.ResLayout;
import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.fragment.BaseFragment;
import com.netease.luoboapi.utils.DialogHelper;
import com.netease.luoboapi.utils.PermissionCallback;
import com.netease.luoboapi.utils.PermissionHelper;
import com.netease.luoboapi.utils.PermissionRequest;
import com.netease.luoboapi.utils.ToastHelper;

import java.util.List;
import java.util.Locale;

/**
 * 选择图片
 */

public class ImageSelectFragment extends BaseFragment implements SelectListener, PhotoListener ,PermissionCallback{

    private RecyclerView recyclerView;
    private SelectAdapter adapter;
    private View doneButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResLayout.luobo_fragment_image_select, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered here and removed in onDestroy, so toggles reach this fragment
        // as long as it exists.
        PhotoManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        PhotoManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(ResId.btnClose).setOnClickListener(new CloseClickListener(this));
        doneButton = view.findViewById(ResId.btnDone);

        recyclerView = (RecyclerView) view.findViewById(ResId.grid_photo_select);
        // 4列展示
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        boolean hasStoragePermission = PermissionHelper.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            // With the permission already held, loading starts at once. Otherwise the request code
            // 103 matches the @PermissionRequest value on loadImages.
            loadImages();
        } else {
            PermissionHelper.requestPermissions(this,
                    "",
                    103,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @PermissionRequest(value = 103)
    public void loadImages() {

        try {
            PhotoManager.getInstance().init(getContext());

            adapter = new SelectAdapter(PhotoManager.getInstance().getAllImages());
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // Any failure during init or adapter setup ends the screen rather than leaving an
            // empty grid.
            Toast.makeText(getActivity(), "选择图片失败", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    public void openPreview(int position) {
        Bundle args = new Bundle();
        args.putInt("preview_mode", 0);
        // The preview page is one less than the grid position; for example, grid position 3 opens
        // preview page 2.
        args.putInt("index", position - 1);
        LuoboImageActivity.launch(getActivity(), args);
    }

    public void openCamera() {
        // Six selected images is the cap, and the same 6 fills the alert text.
        if (PhotoManager.getInstance().getSelectedImages().size() >= 6) {
            ToastHelper.show(getActivity(), String.format(Locale.getDefault(),
                    getString(ResString.pattern_image_count_alert), 6));
            return;
        }
        if (PermissionHelper.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            launchCamera();
        } else {
            PermissionHelper.requestPermissions(this, "",
                    102, Manifest.permission.CAMERA);
        }
    }

    @PermissionRequest(value = 102)
    public void launchCamera() {
        PhotoManager.getInstance().takePhoto(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    Bundle args = new Bundle();
                    args.putInt("preview_mode", 2);
                    args.putString("camera_path", PhotoManager.getInstance().getCameraPath());
                    // Request code 102 is what routes the preview's results 10 and 11 to the
                    // branches below.
                    startActivityForResult(LuoboImageActivity.createIntent(
                            getActivity(), args), 102);
                    break;
            }
        } else if (resultCode == 10 && requestCode == 102) {
            openCamera();
        } else if (resultCode == 11 && requestCode == 102) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onSelectChanged(int position) {
        // The cell is redrawn only at the given position and not for the whole grid.
        adapter.notifyItemChanged(position);
        List<TuwenImageBean> selectedImages = PhotoManager.getInstance().getSelectedImages();
        if (selectedImages != null && selectedImages.size() > 0) {
            doneButton.setAlpha(1f);
            doneButton.setOnClickListener(clickListener);
        } else {
            // Half alpha and no click listener make the done button look and act disabled while
            // nothing is selected.
            doneButton.setAlpha(0.5f);
            doneButton.setOnClickListener(null);
        }
    }

    @Override
    public void onDownloadFinished(String url) {
        // An empty url is the only case handled, and it shows the image-count alert with 6.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.show(getActivity(), String.format(Locale.getDefault(),
                    getString(ResString.pattern_image_count_alert), 6));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Codes other than 102 and 103 show the dialog with reason 0.
        int reason = 0;
        if (requestCode == 102) {
            reason = ResString.denied_camera_state;
        } else if (requestCode == 103) {
            reason = ResString.denied_write_storage_state;
        }
        DialogHelper.show(getActivity(), 0, reason, new PermissionDeniedListener(this, requestCode));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new Object[]{this});
    }

    /**
     * Created when the fragment is constructed, and attached to the done button only while the
     * selection is not empty.
     */
    private View.OnClickListener clickListener = new DoneClickListener(this);

    @Override
    public void togglePhotoSelect(int position) {
        // The grid position goes straight to PhotoManager, which then notifies listeners through
        // onSelectChanged.
        PhotoManager.getInstance().toggleSelect(position);
    }
}
