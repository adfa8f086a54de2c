/*
 * Shows a ViewPager preview of images whose source is chosen by the "preview_mode" argument. Mode
 * 0 shows every PhotoManager image with a selection badge, mode 1 shows the selected images with a
 * delete button, and mode 2 shows one camera photo with recapture and use buttons. A
 * "MULTI_NET_IMAGE" argument appends comma-separated network images; each is shown through a
 * thumbnail URL, and its original path is kept in networkImages for saving. The chosen overlay
 * layout is inflated into a ViewStub, and its buttons finish the activity with result codes that
 * the caller reads: RESULT_OK, 10 for recapture and 11 for use.
 */
package com.netease.luoboapi.input.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.netease.luoboapi.AppHelper;
import com.netease.luoboapi.R.ResDrawable;
import com.netease.luoboapi.R.ResId;
import com.netease.luoboapi.R.ResLayout;
import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.fragment.BaseFragment;
import com.netease.luoboapi.utils.DialogHelper;
import com.netease.luoboapi.utils.PermissionCallback;
import com.netease.luoboapi.utils.PermissionHelper;
import com.netease.luoboapi.utils.PermissionRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片预览
 */

public class ImagePreviewFragment extends BaseFragment implements View.OnClickListener, PhotoListener,PermissionCallback {

    private ViewPager viewPager;
    private PreviewAdapter adapter;
    List<TuwenImageBean> images = new ArrayList<>();
    private List<TuwenImageBean> networkImages = new ArrayList<>();
    /**
     * Thumbnail width, clamped to 1280 while network URLs are built; it stays 1080 if display
     * metrics cannot be read.
     */
    private int screenWidth = 1080;
    /**
     * Stays Integer.MAX_VALUE if the metrics lookup fails, and that value then goes into the
     * thumbnail size.
     */
    private int screenHeight = Integer.MAX_VALUE;
    /**
     * Left at 0 in mode 1 and when no mode is given, so initBottomBar inflates no overlay.
     */
    private int overlayLayoutRes;
    int previewMode = -1;
    TextView indexView;//显示当前图片位置
    private TextView selectNumView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoManager.getInstance().addListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            // Only the width is reset here, so the height keeps whatever it held before the
            // failure.
            screenWidth = 1080;
        }
        return inflater.inflate(ResLayout.luobo_fragment_image_preview,
                container, false);
    }

    @Override
    public void onDestroyView() {
        PhotoManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing is wired and viewPager stays null.
        if (getArguments() == null) {
            return;
        }

        view.findViewById(ResId.bt_back).setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(ResId.vp_image_preview);
        previewMode = getArguments().getInt("preview_mode", -1);
        switch (previewMode) {
            case 0:
                overlayLayoutRes = ResLayout.layout_image_preview_all_bottom;
                images = PhotoManager.getInstance().getAllImages();
                View selectView = view.findViewById(ResId.select_rect);
                selectView.setVisibility(View.VISIBLE);
                selectView.setOnClickListener(this);
                selectNumView = (TextView) view.findViewById(ResId.tv_photo_select);
                break;
            case 1:
                images = PhotoManager.getInstance().getSelectedImages();
                View deleteView = view.findViewById(ResId.iv_image_delete);
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(this);
                break;
            case 2:
                overlayLayoutRes = ResLayout.luobo_layout_preview_camera;
                images = new ArrayList<>();
                TuwenImageBean item = new TuwenImageBean();
                item.setPath(getArguments().getString("camera_path"));
                images.add(item);
                break;
        }

        //加载网络图片
        if (getArguments() != null && getArguments().containsKey("MULTI_NET_IMAGE")) {
            // Comma-separated original paths: "a,b" yields two pages, in the order given.
            String pathStr = getArguments().getString("MULTI_NET_IMAGE");
            List<String> paths = Arrays.asList(pathStr.split(",")); //http拼接图片
            for (String path : paths) {
                TuwenImageBean bean = new TuwenImageBean();
                String stringUrl;
                try {
                    // The whole path is encoded so that its own "?" and "&" cannot break the query
                    // string of the thumbnail URL. If UTF-8 is unsupported, the raw path is used
                    // instead.
                    stringUrl = URLEncoder.encode(path, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    stringUrl = path;
                    e.printStackTrace();
                }

                // 缩略图宽度不超过1280
                String webpType = "webp";
                // The clamp writes back to the field, so it holds for every later URL. For
                // example, a 1440x2560 screen requests "thumbnail=1280x2560".
                if (screenWidth > 1280) {
                    screenWidth = 1280;
                }
                String quality = "75";
                String splicePath = AppHelper.getThumbnailUrl() + "?url=" + stringUrl +
                        "&thumbnail=" + screenWidth + "x" + screenHeight + "&quality=" + quality +
                        "&type=" + webpType;
                bean.setPath(splicePath);
                images.add(bean);
                //抽取数据类型，原图path
                TuwenImageBean beanSource = new TuwenImageBean();
                beanSource.setPath(path);
                // downloadCurrent reads this list at the pager index. The two lists line up only
                // when no mode filled images before the network paths were appended.
                networkImages.add(beanSource);
            }
            overlayLayoutRes = ResLayout.luobo_layout_network_image_bar;
            adapter = new PreviewAdapter(images);
            // Only in network mode does the adapter get this fragment as its listener; the
            // fallback below builds it without one.
            adapter.setListener(this);
        }
        if (adapter == null) {
            adapter = new PreviewAdapter(images);
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        if (getArguments() != null && getArguments().containsKey("index")) {
            // The start page is set before initBottomBar, so the "n/total" index text starts from
            // this page.
            viewPager.setCurrentItem(getArguments().getInt("index"));
        }

        initBottomBar(view);
        updateSelectState();
    }

    void updateSelectState() {
        // An empty list is skipped because images.get would throw at index 0.
        if (images == null || images.size() < 1) {
            return;
        }
        TuwenImageBean imageBean = images.get(viewPager.getCurrentItem());
        if (imageBean == null) {
            return;
        }
        showSelectNum(imageBean.getSelectNum());
    }

    /**
     * 初始化底部的操作区域
     */
    private void initBottomBar(View view) {
        if (overlayLayoutRes <= 0) {
            return;
        }
        ViewStub vs = (ViewStub) view.findViewById(ResId.stub_image_preview);
        vs.setLayoutResource(overlayLayoutRes);
        View actionLayout = vs.inflate();//将选定好的布局加载进入，显示
        View btDone = actionLayout.findViewById(ResId.bt_preview_done);
        if (btDone != null) {
            btDone.setOnClickListener(this);
        }
        View btReCapturePhoto = actionLayout.findViewById(ResId.bt_preview_recapture);
        if (btReCapturePhoto != null) {
            btReCapturePhoto.setOnClickListener(this);
        }
        View btUsePhoto = actionLayout.findViewById(ResId.bt_preview_use);
        if (btUsePhoto != null) {
            btUsePhoto.setOnClickListener(this);
        }
        indexView = (TextView) actionLayout.findViewById(ResId.bt_preview_network_index);
        if (indexView != null) {
            indexView.setText(viewPager.getCurrentItem() + 1 + "/" + images.size());
        }
        View btSave = actionLayout.findViewById(ResId.bt_preview_network_download);
        if (btSave != null) {
            btSave.setOnClickListener(ImagePreviewFragment.this);
        }
    }

    @PermissionRequest(value = 103)
    private void downloadCurrent() {
        String path = networkImages.get(viewPager.getCurrentItem()).getPath();
        new DownloadTask(this).execute(path);
    }

    private void showSelectNum(int num) {
        if (selectNumView == null) {
            return;
        }
        // A positive number shows the selection order with the selected background; 0 or less
        // clears the text and shows the normal background.
        if (num > 0) {
            selectNumView.setText(num + "");
            selectNumView.setBackgroundResource(ResDrawable.luobo_bg_photo_selected);
        } else {
            selectNumView.setText(null);
            selectNumView.setBackgroundResource(ResDrawable.luobo_bg_photo_normal);
        }
    }

    @Override
    public void onSelectChanged(int position) {
        // selectNumView is set only in mode 0, so in the other modes selection changes are
        // ignored.
        if (selectNumView == null) {
            return;
        }
        TuwenImageBean imageBean = images.get(viewPager.getCurrentItem());
        // position is the image's position in the full adapter list, not the pager index. The
        // badge is redrawn only when the changed image is the page on screen.
        if (imageBean.getAdapterPosition() == position) {
            showSelectNum(imageBean.getSelectNum());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ResId.select_rect) {
            // PhotoManager is indexed by adapter position, so the pager index is mapped through
            // the bean first.
            int index = images.get(viewPager.getCurrentItem()).getAdapterPosition();
            PhotoManager.getInstance().toggleSelect(index);
        } else if (viewId == ResId.iv_image_delete) {
            images.remove(viewPager.getCurrentItem());
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (viewId == ResId.bt_preview_done) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (viewId == ResId.bt_back || viewId == ResId.photo_view) {
            getActivity().finish();
        } else if (viewId == ResId.bt_preview_recapture) {
            // Result 10 makes ImageSelectFragment open the camera again.
            getActivity().setResult(10);
            getActivity().finish();
        } else if (viewId == ResId.bt_preview_use) {
            // The media scanner broadcast lets the new camera file show up in the device gallery.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(PhotoManager.getInstance().getCameraPath()))));
            // The new photo is numbered after the ones already selected: with 2 selected it gets
            // 3, and it is then appended to the selected list.
            images.get(0).setSelectNum(PhotoManager.getInstance().getSelectedImages().size() + 1);
            PhotoManager.getInstance().getSelectedImages().add(images.get(0));
            // Result 11 makes ImageSelectFragment finish its own activity with RESULT_OK.
            getActivity().setResult(11);
            getActivity().finish();
        } else if (viewId == ResId.bt_preview_network_download) {
            boolean hasWriteExternalPermission = PermissionHelper.hasPermissions(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalPermission) {
                downloadCurrent();
            } else {
                // Code 103 matches the @PermissionRequest value on downloadCurrent.
                PermissionHelper.requestPermissions(
                        this, "", 103,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

    }

    @Override
    public void onDownloadFinished(String url) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        DialogHelper.show(getActivity(), 0,ResString.denied_write_storage_state , new StorageDeniedListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this fragment to PermissionHelper as the object that handles the permission
        // result.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new Object[]{this});
    }
}
