/*
 * Turns an image file into a POST request for the upload server, with the file name in the url's
 * name parameter. The body is either the file as it is or a JPEG re-encoded after a power-of-two
 * downscale. Both upload methods build the same ImageUploadTask and differ only in how the
 * response listener reports back. The first maps success and error to UploadCallback's success and
 * fail. The second tells NosUploadCallback of the start at once and reports both outcomes as
 * onUploadDone for item 0 of 1. When the file yields no bytes, both return null without calling
 * the callback.
 */
package com.netease.nr.biz.input.nos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.netease.newsreader.framework.net.request.IResponseListener;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.nr.biz.input.nos.bean.NosBean;
import com.netease.nr.biz.pc.account.ImageUploadTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Uploads an image file to the upload server (UrlConstants.NOS_UPLOAD_URL). The returned task is
 * not sent yet; the caller sends it and hears the end through its callback on the main thread.
 */
public class NosUploader {

    /**
     * This is the limit, in pixels, that the downscale loop in compress checks the longer side
     * against.
     */
    private static final int MAX_SIZE = 1280;

    public interface UploadCallback {
        void onUploadFail(NosUploadTask<NosBean> task, Exception e);

        void onUploadSuccess(NosUploadTask<NosBean> task);

        void onUploadProgress(NosUploadTask task, float loaded, float total);

        void onUploadCancel(NosUploadTask<NosBean> task);
    }

    public interface NosUploadCallback {
        void onStart(NosUploadTask task);

        void onUploading(NosUploadTask task, int completedSize, int totalSize);

        void onUploadDone(NosUploadTask task, NosBean item, int index, int total);
    }

    public static NosUploadTask<NosBean> upload(Context context, File file, final UploadCallback callback, boolean original) {
        final ImageUploadTask task = createTask(file, original);
        if (task == null) {
            return null;
        }
        task.setResponseListener(new IResponseListener<NosBean>() {
            @Override
            public void onResponse(int requestId, NosBean response) {
                // onUploadSuccess gets only the task; the parsed NosBean response is not passed
                // on.
                callback.onUploadSuccess(task);
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
                callback.onUploadFail(task, error);
            }
        });
        return task;
    }

    public static NosUploadTask<NosBean> upload(Context context, File file, final NosUploadCallback callback, boolean original) {
        final ImageUploadTask task = createTask(file, original);
        if (task == null) {
            return null;
        }
        // onStart is called synchronously inside upload, before the caller has sent the task.
        callback.onStart(task);
        task.setResponseListener(new IResponseListener<NosBean>() {
            @Override
            public void onResponse(int requestId, NosBean response) {
                callback.onUploadDone(task, response, 0, 1);
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
                // An error reaches the same onUploadDone as a success, and a null item is the only
                // sign of failure.
                callback.onUploadDone(task, null, 0, 1);
            }
        });
        return task;
    }

    /**
     * With original the file goes as it is; otherwise it goes as a JPEG at most MAX_SIZE pixels
     * on its longer side. Null when the file cannot be read.
     */
    private static ImageUploadTask createTask(File file, boolean original) {
        // read and compress return null for unreadable input, which ends here as a null task.
        byte[] data = original ? read(file) : compress(file);
        if (data == null) {
            return null;
        }
        // Uri.encode escapes the file name so the query stays valid; for example, "a b.jpg"
        // becomes "a%20b.jpg".
        String url = UrlConstants.NOS_UPLOAD_URL + "?name=" + Uri.encode(file.getName());
        // The content type follows the bytes: it is guessed from their header for an original
        // file, and is always image/jpeg after compression.
        return new ImageUploadTask(new RequestParams(Request.Method.POST, url, null).setBody(data, original ? mimeType(data) : "image/jpeg"));
    }

    private static String mimeType(byte[] data) {
        try {
            // The guess reads the leading bytes through mark and reset, which ByteArrayInputStream
            // supports. Unknown headers and read errors both fall back to image/jpeg.
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
            return type != null ? type : "image/jpeg";
        } catch (IOException e) {
            return "image/jpeg";
        }
    }

    private static byte[] read(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole file is held in memory as a single array before sending.
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static byte[] compress(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass decodes no pixels and only fills outWidth and outHeight. For an
        // undecodable file both are -1, so the loop below does not run and the second decode
        // returns null.
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // The sample doubles until the longer side divided by it fits. For a 4000x3000 picture,
        // 4000/1 and 4000/2 are too large and 4000/4 = 1000 fits, so inSampleSize becomes 4,
        // giving about 1000x750 pixels.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is encoded as a quality-85 JPEG. It is then recycled right away, because only
        // the encoded bytes are kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
