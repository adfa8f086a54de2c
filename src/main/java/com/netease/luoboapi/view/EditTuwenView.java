/*
 * Lays out an editor with a text field, a row of picture thumbnails and a send button, working
 * inside the ViewerActivity given through setActivity. Pictures are chosen in LuoboImageActivity,
 * which shares its selection through PhotoManager. refreshImages redraws selectedImages with a
 * trailing plus tile. uploadImages sends each new picture to the live server and records the url
 * it returns. The send button posts the text and the uploaded urls to /tuwen. hide resets the
 * text, both picture lists and the thumbnails.
 */
package com.netease.luoboapi.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.luoboapi.R.ResId;
import com.netease.luoboapi.R.ResLayout;
import com.netease.luoboapi.activity.ViewerActivity;
import com.netease.luoboapi.download.LiveApi;
import com.netease.luoboapi.entity.SendTuwenHTTPBean;
import com.netease.luoboapi.entity.UserAccount;
import com.netease.luoboapi.input.photo.LuoboImageActivity;
import com.netease.luoboapi.input.photo.PhotoManager;
import com.netease.luoboapi.input.photo.TuwenImageBean;
import com.netease.luoboapi.utils.ToastHelper;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a picture-and-text post in the room: the pictures picked are uploaded to the live server
 * at once, and the post is sent with their addresses.
 */
public class EditTuwenView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds the picked pictures in display order, plus one PlusMark placeholder at the end after
     * refreshImages. getSelectedImages hands out this same list, so callers fill it directly.
     */
    private final List<TuwenImageBean> selectedImages = new ArrayList<>();
    private final EditText textView;
    private final LinearLayout imagesView;
    /**
     * Null until setActivity. onClick casts it to ViewerActivity, so it must be one before send is
     * pressed.
     */
    private Activity activity;
    private boolean editing;

    public EditTuwenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(ResLayout.luobo_view_edit_tuwen, this, true);
        textView = (EditText) findViewById(ResId.tuwen_text);
        imagesView = (LinearLayout) findViewById(ResId.tuwen_images);
        findViewById(ResId.tuwen_send).setOnClickListener(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isEditing() {
        return editing;
    }

    public List<TuwenImageBean> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Opens the editor; with no pictures yet, the picker opens first.
     */
    public void show() {
        setVisibility(VISIBLE);
        editing = true;
        // The picker opens by itself only when nothing is picked yet.
        if (selectedImages.isEmpty()) {
            pickImages();
        }
    }

    public void hide() {
        setVisibility(GONE);
        editing = false;
        textView.setText(null);
        selectedImages.clear();
        // Also clears the shared PhotoManager selection, so the next picker session starts empty.
        PhotoManager.getInstance().getSelectedImages().clear();
        imagesView.removeAllViews();
    }

    private void pickImages() {
        List<TuwenImageBean> selected = PhotoManager.getInstance().getSelectedImages();
        // Iterates backwards so that a removal doesn't shift indices still to be checked. Plus
        // tiles are dropped from the shared list before the picker opens.
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (selected.get(i).status == TuwenImageBean.Thumb_Status.PlusMark) {
                selected.remove(i);
            }
        }
        LuoboImageActivity.launch(activity, new Bundle());
    }

    /**
     * Shows the pictures, with a plus tile last while fewer than 6 are picked.
     */
    public void refreshImages() {
        int count = 0;
        // Removes any old plus tile backwards, as in pickImages, while count tallies the real
        // pictures.
        for (int i = selectedImages.size() - 1; i >= 0; i--) {
            if (selectedImages.get(i).status == TuwenImageBean.Thumb_Status.PlusMark) {
                selectedImages.remove(i);
            } else {
                count++;
            }
        }
        // With MAX_SELECTED pictures already picked, no plus tile is added and no more can be
        // chosen from this row.
        if (count < PhotoManager.MAX_SELECTED) {
            TuwenImageBean plus = new TuwenImageBean();
            plus.status = TuwenImageBean.Thumb_Status.PlusMark;
            selectedImages.add(plus);
        }
        imagesView.removeAllViews();
        for (int i = 0; i < selectedImages.size(); i++) {
            TuwenImageBean bean = selectedImages.get(i);
            if (bean.status == TuwenImageBean.Thumb_Status.PlusMark) {
                TextView plusView = new TextView(getContext());
                plusView.setText("+");
                plusView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickImages();
                    }
                });
                imagesView.addView(plusView);
            } else {
                // This is the position in selectedImages. The plus tile is always appended last,
                // so it equals the picture's place among the real pictures.
                final int index = i;
                ImageView imageView = new ImageView(getContext());
                // Glide loads the local file into the thumbnail asynchronously.
                Glide.with(getContext()).load(new File(bean.getPath())).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args = new Bundle();
                        // Preview mode with an index opens the image screen on that picture.
                        args.putInt("preview_mode", 1);
                        args.putInt("index", index);
                        LuoboImageActivity.launch(activity, args);
                    }
                });
                imagesView.addView(imageView);
            }
        }
    }

    /**
     * Uploads each picture that has no address yet.
     */
    public void uploadImages() {
        for (final TuwenImageBean bean : selectedImages) {
            // Skips the plus tile, pictures already uploading and pictures that already have an
            // address, so calling this after each refresh uploads only new pictures. A Failed
            // picture has no address, so it is sent again.
            if (bean.status == TuwenImageBean.Thumb_Status.PlusMark || bean.status == TuwenImageBean.Thumb_Status.Uploading
                    || !TextUtils.isEmpty(bean.nosPath)) {
                continue;
            }
            // The picture is marked before the request, so a second call while the upload is in
            // flight doesn't send it twice.
            bean.status = TuwenImageBean.Thumb_Status.Uploading;
            LiveApi.upload("/upload", new File(bean.getPath()), new LiveApi.Callback() {
                @Override
                public void onSuccess(JSONObject result) {
                    bean.nosPath = result.optString("url");
                    bean.status = TuwenImageBean.Thumb_Status.Uploaded;
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failed picture keeps no address and is left out of the post.
                    bean.status = TuwenImageBean.Thumb_Status.Failed;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        List<String> urls = new ArrayList<>();
        for (TuwenImageBean bean : selectedImages) {
            // Any picture still uploading blocks the send with a toast. Failed pictures are left
            // out without notice.
            if (bean.status == TuwenImageBean.Thumb_Status.Uploading) {
                ToastHelper.show(getContext(), "图片上传中，请稍候");
                return;
            }
            if (bean.status == TuwenImageBean.Thumb_Status.Uploaded) {
                urls.add(bean.nosPath);
            }
        }
        String text = textView.getText().toString().trim();
        // Nothing is sent when the trimmed text is blank and no picture has been uploaded.
        if (TextUtils.isEmpty(text) && urls.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The video id comes from the activity's room controller, and the session token from
        // UserAccount.
        params.put("video_id", ((ViewerActivity) activity).getRoomController().videoId);
        params.put("session_token", UserAccount.getSessionToken());
        params.put("text", text);
        // The urls are joined with commas, so two pictures give "a,b".
        params.put("images", TextUtils.join(",", urls));
        LiveApi.post("/tuwen", params, new LiveApi.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Gson parses the response into SendTuwenHTTPBean for the activity, and then the
                // editor resets.
                SendTuwenHTTPBean bean = new Gson().fromJson(result.toString(), SendTuwenHTTPBean.class);
                ((ViewerActivity) activity).onTuwenSent(bean);
                hide();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the server's message, or a default failure text when there is none.
                ToastHelper.show(getContext(), msg != null ? msg : "发送失败");
            }
        });
    }
}
