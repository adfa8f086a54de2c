/*
 * Shows the device's images in a four-column grid and lets the user pick up to a set number of
 * them, keeping a 1-based pick order on each picked item. On view creation it asks for storage
 * permission; once granted, LoadPicsTask reads images from MediaStore on a background executor,
 * then on the main thread builds the adapter and restores earlier picks from PicsHelper. If
 * permission is denied, a dialog is shown; its positive button opens app settings and sets
 * pendingPicsLoad so that onResume tries again. Camera and plugin results come back through
 * onActivityResult, and startResult sends the captured image through PicsHelper with the current
 * emoji flag.
 */
package com.netease.nr.biz.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.nr.base.fragment.BaseFragment;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.plugin.wocao.WocaoPluginHelper;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.permission.annotation.DeniedPermission;
import com.netease.util.permission.annotation.GrantedPermission;
import com.netease.util.sysinfo.FragmentDialogUtil;
import com.netease.util.task.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the listener for permission dialog buttons, PicsHelper item picks, plugin results and
 * the host activity finishing.
 */
public class PicsSelectGridFragment extends BaseFragment implements SimpleDialogListener, PicsHelper.Listener, WocaoPluginHelper.WocaoPluginCallback, FragmentActivity.OnActivityFinishListener {

    // 所有照片
    private List<PictureItem> allPictures = PicsHelper.getAllPictures();
    // 已选择的照片
    private List<PictureItem> selectedPictures = PicsHelper.getSelectedPictures();
    // 最多选择多少张照片
    private int maxCount;
    // 是否表情
    private boolean emojiSelected;
    // 照片数量
    private int pictureCount;

    // 列表
    private RecyclerView recyclerView;

    // adapter
    private PicsAdapter adapter;

    // 用户从设置页回来onResume时是否需要主动检查权限并加载本地图片
    private boolean pendingPicsLoad;

    @Override
    public View onCreateViewNR(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.input__pics_select_grid_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the share action is not shown.
        setHasOptionsMenu(true);
        registerActivityResultEvent();

        // Paired with unregister in onDestroy so PicsHelper stops calling back into a destroyed
        // fragment.
        PicsHelper.register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 1 when the key is missing; if there are no arguments at all, maxCount
            // stays 0 and every pick attempt shows the limit toast.
            maxCount = bundle.getInt("PicsSelectMaxCount", 1);
            emojiSelected = bundle.getBoolean("EmojiSelected", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingPicsLoad) {
            // Cleared before the check so each trip to settings retries only once; if storage is
            // still denied, nothing loads and no dialog appears.
            pendingPicsLoad = false;
            if (PermissionRequester.hasStoragePermission(getContext())) {
                TaskExecutor.getInstance().execute(new LoadPicsTask(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        PicsHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.wocao__options_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.wocao__action_share);
        if(menuItem != null && getActivity() != null) {
            // The handler keeps emojiSelected in step with the menu, and startResult later reads
            // that flag.
            MenuItemCompat.setActionProvider(menuItem, new ShareActionProvider(getActivity(), R.id.wocao__action_share, new ShareActionProvider.ShareHandler() {
                @Override
                public void onEmojiSelectedChanged(boolean selected) {
                    emojiSelected = selected;
                }
            }) {
                @Override
                public int getSelectedCount() {
                    // Reads the live list size, so the count reflects picks made after the menu
                    // was built.
                    return selectedPictures.size();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.pics_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The result is routed to the methods annotated with REQUEST_STORAGE below.
        PermissionRequester.requestStoragePermission(this);
    }

    @GrantedPermission(requestCode = PermissionRequester.REQUEST_STORAGE)
    protected void grantedStoragePermission(String... permission) {
        TaskExecutor.getInstance().execute(new LoadPicsTask(this));
    }

    @DeniedPermission(requestCode = PermissionRequester.REQUEST_STORAGE)
    protected void deniedStoragePermission(String... permission) {
        // The "storage_permission" tag is how onPositiveClick tells this dialog apart from the
        // camera one.
        PermissionRequester.showPermissionDialog(getActivity(), this, null, getActivity().getString(R.string.storage_permission_statement), "storage_permission");
    }

    @GrantedPermission(requestCode = PermissionRequester.REQUEST_CAMERA)
    protected void grantedCameraPermission(String... permission) {
        WocaoPluginHelper.openCamera(this);
    }

    @DeniedPermission(requestCode = PermissionRequester.REQUEST_CAMERA)
    protected void deniedCameraPermission(String... permission) {
        PermissionRequester.showPermissionDialog(getActivity(), this, null, getActivity().getString(R.string.magic_camera_permission_statement), "camera_permission");
    }

    @Override
    public boolean onPositiveClick(SimpleDialogEvent event) {
        // Both tags open app settings, but only the storage tag sets pendingPicsLoad. Every path
        // returns false.
        if (getView() != null && event != null) {
            if("camera_permission".equalsIgnoreCase(event.getTag())) {
                FragmentDialogUtil.openAppSettings(getActivity());
            }
            if("storage_permission".equalsIgnoreCase(event.getTag())) {
                FragmentDialogUtil.openAppSettings(getActivity());

                // 标记回来时需要主动检查权限并加载本地图片
                pendingPicsLoad = true;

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
    protected boolean onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // Returning true marks the result as handled after it has been passed to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 10 and 11 are not Activity.RESULT_OK (-1), so after these branches the
        // method returns early and WocaoPluginHelper never sees them.
        if (requestCode == 1 && resultCode == 10) {
            PermissionRequester.requestCameraPermission(this);
        }
        if(requestCode == 1 && resultCode == 11) {
            PicsHelper.handleCameraResult();
        }
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        WocaoPluginHelper.handleActivityResult(this, requestCode, resultCode, data, this);
    }

    @Override
    public void startResult(Uri uri) {
        // The URI's path is sent as a file path together with the emoji flag chosen in the share
        // menu.
        String imagePath = uri.getPath();
        PicsHelper.sendPicture(getContext(), 0, 2, imagePath, emojiSelected);
    }

    @Override
    public void startResultForCrop(Uri uri) {
    }

    @Override
    public void onActivityFinish(FragmentActivity activity) {
        // Sets the transition played when the host activity finishes.
        activity.overridePendingTransition(2130968596, R.anim.ad_grow_fade_out_center);
    }

    @Override
    public void onPictureItemSelectedListener(PictureItem picture) {
        // Pictures that are not in the grid list are ignored.
        if(!allPictures.contains(picture)) {
            return;
        }

        // A selectIndex above 0 means the picture is picked, and the value is its 1-based pick
        // order.
        if(picture.getSelectIndex() > 0) {
            // 已选择 -> 取消选择
            picture.setSelectIndex(0);
            // 更新被点击的item
            int position = picture.getPosition();
            adapter.notifyItemChanged(position);

            // 更新已选择列表
            selectedPictures.remove(picture);
            // Renumbers the remaining picks to close the gap. For example, if A=1, B=2 and C=3 and
            // B is removed, A stays 1, C becomes 2, and each cell is redrawn.
            for(int i = 0; i < selectedPictures.size(); i++) {
                PictureItem item = selectedPictures.get(i);
                item.setSelectIndex(i + 1);
                position = item.getPosition();
                // A stored position outside the grid's range is skipped, so no out-of-range cell
                // is updated or redrawn.
                if(position >= 0 && position < allPictures.size()) {
                    allPictures.get(position).setSelectIndex(i + 1);
                    adapter.notifyItemChanged(item.getPosition());
                }
            }

        } else {
            // 未选择 -> 选择
            if(selectedPictures.size() < maxCount) {
                // 可用顺序
                picture.setSelectIndex(selectedPictures.size() + 1);

                // 保存
                selectedPictures.add(picture);

                // 更新被点击的item
                int position = picture.getPosition();
                adapter.notifyItemChanged(position);
            } else {
                String text = String.format("目前只支持发送%d张图片噢", maxCount);
                ToastUtils.show(getContext(), text);
            }
        }
    }

    @Override
    public void handleFailuareResult() {
        // pictureCount only grows in getPicsFromLocal, so this toast appears only when that scan
        // found no images.
        if(pictureCount == 0 && getContext() != null) {
            ToastUtils.show(getContext(), "手机中还没有图片");
        }
    }

    /**
     * A static class holding weak references, so a pending task does not keep a destroyed fragment
     * or its context alive.
     */
    private static class LoadPicsTask extends AsyncTask<Void, Void, Boolean> {

        WeakReference<PicsSelectGridFragment> selfRef;
        WeakReference<Context> contextWeakReference;

        public LoadPicsTask(PicsSelectGridFragment grid) {
            selfRef = new WeakReference<>(grid);
            // The context is captured when the task is built; if the fragment is detached by then,
            // it is null and doInBackground skips the scan.
            this.contextWeakReference = new WeakReference<Context>(grid.getContext());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Returns true whether or not the scan ran; onPostExecute ignores the value.
            boolean ret = true;
            PicsSelectGridFragment self = this.selfRef.get();
            Context context = this.contextWeakReference.get();
            if(self != null && context != null) {
                ret = self.getPicsFromLocal(context);
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            PicsSelectGridFragment self = selfRef.get();
            if(self != null) {
                // Runs on the main thread. The adapter is built first, then earlier picks are
                // restored.
                self.initPicsGrid();
                self.checkPicsState();
            }
        }
    }

    private boolean getPicsFromLocal(Context context) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // All columns are requested and sorted by DATE_ADDED descending, so the newest images come
        // first.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            List<PictureItem> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));

                PictureItem picture = new PictureItem();
                picture.setPath(path);

                // This prefix-plus-id URI is the key checkPicsState compares against the last
                // picks.
                picture.setUri(PicsHelper.getUriPrefix() + id);
                list.add(picture);
                pictureCount++;
            }
            // Rows are gathered into a local list and appended to PicsHelper's list in one step
            // after the cursor is exhausted.
            PicsHelper.getAllPictures().addAll(list);
            cursor.close();
        }
        return true;
    }

    public void initPicsGrid() {
        // Returns early if the fragment is detached, because the adapter needs a live request
        // manager.
        if(getContext() == null) {
            return;
        }
        adapter = new PicsAdapter(getRequestManager());
        adapter.setCallback(new PicsAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
                // Guards against stale adapter positions after the list changes.
                if(position < 0 || position >= allPictures.size()) {
                    return;
                }
                onPictureItemSelectedListener(allPictures.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    // 恢复之前已选择的照片
    private void checkPicsState() {
        // Selections are matched by URI, and selectedPictures is then ordered by the restored
        // selectIndex.
        List<PictureItem> selectedItems = PicsHelper.getLastSelectedPictures();
        // Every grid item is compared with every last pick. selectedPictures is appended to here
        // and never cleared first.
        for (PictureItem allItem : allPictures) {
            for (PictureItem selectedItem : selectedItems) {
                if (allItem.getUri().equals(selectedItem.getUri())) {
                    allItem.setSelectIndex(selectedItem.getSelectIndex());
                    selectedPictures.add(allItem);
                }
            }
        }
        Collections.sort(selectedPictures, new Comparator<PictureItem>() {
            @Override
            public int compare(PictureItem a, PictureItem b) {
                // Ascending order; the indices are small positive numbers, so the subtraction
                // cannot overflow.
                return a.getSelectIndex() - b.getSelectIndex();
            }
        });
    }
}
