/*
 * Starts a camera capture, an album pick or a crop as activity requests on a fragment. It then
 * turns the fragment's onActivityResult data into a Uri for the callback. Camera and crop write
 * JPEG files into a "wocao" folder of the app cache, and hand those files to the other app through
 * the FILE_PROVIDER content authority with read and write grants. The target file waits in a
 * static field between the start call and the result, so a new start replaces the file an earlier,
 * unfinished one was waiting for.
 */
package com.netease.nr.biz.plugin.wocao;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a picture with the camera, picks one from the album, or crops one, and hands the resulting
 * Uri back to the fragment's WocaoPluginCallback from its onActivityResult.
 */
public class WocaoPluginHelper {

    /**
     * Source values for pickAlbum. Only SOURCE_CAMERA is tested there; any other value picks from
     * the album.
     */
    public static final int SOURCE_CAMERA = 0;
    public static final int SOURCE_ALBUM = 1;

    /**
     * handleActivityResult acts on these numbers alone, so the fragment's own requests need other
     * codes or their results are taken here.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_CROP = 6709;

    static final String FILE_PROVIDER = "com.netease.publisher.fileprovider";

    /**
     * These hold the output file of the last openCamera or cropImage call, read back in
     * handleActivityResult. Because they are static, one pending capture and one pending crop are
     * tracked at a time.
     */
    private static File cameraFile;
    private static File cropFile;

    public interface WocaoPluginCallback {
        void startResult(Uri uri);

        void startResultForCrop(Uri uri);
    }

    public static void openCamera(Fragment fragment) {
        // The millisecond stamp gives each capture a new name, so an older picture in the cache is
        // not overwritten.
        cameraFile = newFile(fragment.getContext(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content Uri rather than the path, because the file sits in the
        // app's private cache where it could not write otherwise.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.getContext(), FILE_PROVIDER, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * SOURCE_CAMERA takes a new picture; any other source picks an image from the album.
     */
    public static void pickAlbum(Fragment fragment, int source) {
        if (source == SOURCE_CAMERA) {
            openCamera(fragment);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void cropImage(Fragment fragment, Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        cropFile = newFile(fragment.getContext(), "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        // the camera's picture is in the private cache too: the crop app reads it through the provider
        if ("file".equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(fragment.getContext(), FILE_PROVIDER, new File(uri.getPath()));
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");
        // The output Uri is set both as EXTRA_OUTPUT and as clip data so that the grant flags on
        // the intent reach it, not only the input Uri.
        Uri output = FileProvider.getUriForFile(fragment.getContext(), FILE_PROVIDER, cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }

    public static void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data, WocaoPluginCallback callback) {
        // A cancelled or failed request, or a missing callback, delivers nothing.
        if (resultCode != Activity.RESULT_OK || callback == null) {
            return;
        }
        // The camera's result intent is not read. The picture is the file named before launch,
        // passed on as a file Uri that cropImage converts back through the provider.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            callback.startResult(Uri.fromFile(cameraFile));
        } else if (requestCode == REQUEST_ALBUM) {
            // An album pick returns the chosen item's Uri in the data intent; a missing intent
            // gives the callback null.
            callback.startResult(data == null ? null : data.getData());
        } else if (requestCode == REQUEST_CROP && cropFile != null) {
            callback.startResultForCrop(Uri.fromFile(cropFile));
        }
    }

    private static File newFile(Context context, String name) {
        // FileProvider.getUriForFile throws for paths its configuration does not cover, so
        // FILE_PROVIDER has to expose this cache subfolder.
        File dir = new File(context.getCacheDir(), "wocao");
        dir.mkdirs();
        return new File(dir, name);
    }
}
