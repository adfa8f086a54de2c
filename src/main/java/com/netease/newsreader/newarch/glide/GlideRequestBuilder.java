/*
 * Builds Glide image requests for one url through the app's own model loader, then either shows
 * the result in a view or downloads it. Chained setters only store options. Each terminal call
 * builds a fresh request from them through getRequestBuilder, so every setter must run before into
 * or a download call. Whether no-picture mode applies is fixed when the builder is created, and
 * only forceLoad clears it. Of the terminal calls, only the into path checks that flag.
 */
package com.netease.newsreader.newarch.glide;

import android.graphics.Bitmap;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.newarch.glide.model.ImageModel;
import com.netease.newsreader.newarch.glide.model.ImageModelLoader;
import com.netease.newsreader.newarch.glide.model.ResizeImageModel;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.config.serverconfig.ServerConfigManager;
import com.netease.util.network.NetworkStatus;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideRequestBuilder {

    private boolean useResize = true;
    private String url;
    private RequestManager requestManager;
    /**
     * Worked out once, at construction, from the settings and network state of that moment. A
     * later switch to wifi does not change it for this builder.
     */
    private boolean skipNetwork = checkShouldSkipNetwork();
    /**
     * When true, the built request bypasses the memory cache as well.
     */
    private boolean forceLoad;
    private Priority priority = Priority.NORMAL;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.SOURCE;
    /**
     * Both callbacks return false, so Glide still does its own handling, such as setting the
     * resource or the error drawable. A failure is only logged, together with the resize flag and
     * the model.
     */
    private RequestListener<ImageModel, GlideDrawable> listener = new RequestListener<ImageModel, GlideDrawable>() {


        @Override
        public boolean onResourceReady(GlideDrawable resource, ImageModel model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }


        @Override
        public boolean onException(Exception e, ImageModel model, Target<GlideDrawable> target, boolean isFirstResource) {
            AppSetup.logDebug("GlideRequestBuilder", "GlideListener : onResourceFailed!! Exception=" + e + "||useResize=" + useResize + "||model=" + model);
            return false;
        }

    };
    private int placeholderResId;

    public GlideRequestBuilder(RequestManager requestManager, String url) {
        this.requestManager = requestManager;
        this.url = url;
        // The value -1 means no placeholder in getRequestBuilder. The skip path in into draws one
        // only for ids above 0.
        placeholderResId = RequestManagerProvider.getDefaultPlaceholderRes();
    }



    public GlideRequestBuilder useResize(boolean resize) {
        useResize = resize;
        return this;
    }

    public void into(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        into(ImageViewTargets.create(imageView));
    }

    public <Y extends Target<GlideDrawable>> void into(Y target) {
        if (target == null) {
            return;
        }
        // The request is built even when it will not run, so the skip is still logged in debug
        // output.
        DrawableTypeRequest<ImageModel> r = getRequestBuilder();
        // Glide has no network switch of its own: in no-picture mode the target only gets the
        // placeholder and nothing is fetched.
        if (skipNetwork) {
            target.onLoadStarted(placeholderResId > 0 ? BaseApplication.getInstance().getResources().getDrawable(placeholderResId) : null);
            return;
        }
        r.into(target);
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    @WorkerThread
    public String downloadOnly2BitmapPath(int width, int height) {
        // get() blocks until the source file is in Glide's disk cache, hence the worker-thread
        // annotation. Interruption, a failure or a null file all give an empty string.
        FutureTarget futureTarget = getRequestBuilder().downloadOnly(width, height);
        try {
            File file = (File) futureTarget.get();
            return file == null ? "" : file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return "";
        }
    }

    public <Y extends Target<File>> void downloadOnly(Y target) {
        if (target == null) {
            return;
        }
        getRequestBuilder().downloadOnly(target);
    }

    public String getUrl() {
        return url;
    }

    private boolean checkShouldSkipNetwork() {
        // Skips only if all three hold: the no-picture setting is on, the app is in the foreground
        // and the device is not on wifi. For example, with the setting on but on wifi, images load
        // normally.
        boolean should = ConfigDefault.getSettingNoPicture(false) && ActivityChecker.isAppForeground(BaseApplication.getInstance()) && !NetworkStatus.isWifi(BaseApplication.getInstance());
        return should;
    }

    DrawableTypeRequest<ImageModel> getRequestBuilder() {
        ResizeImageModel loader = new ResizeImageModel(url, useResize);
        DrawableTypeRequest r = RequestManagerProvider.ensureRequestManager(getRequestManager()).using(new ImageModelLoader(getRequestManager(), BaseApplication.getInstance())).load(loader);

        if (skipNetwork) {
            AppSetup.logDebug("GlideRequestBuilder", "isSkipNetwork!! " + url);
        }

        // Unless the server switch is on, images whose url ends with "webp" are decoded as RGB_565
        if (!ServerConfigManager.getInstance().isWebpRgb565Disabled()) {
            // The url for a 1x1 size is used only to test its suffix.
            String local = loader.getUrl(1, 1);
            if (!TextUtils.isEmpty(local) && local.endsWith("webp")) {
                r.asBitmap().format(DecodeFormat.PREFER_RGB_565);
            }
        }
        // Cross-fade lasts 300 ms. skipMemoryCache(true) happens only after forceLoad.
        r.crossFade(300).skipMemoryCache(this.forceLoad);
        r.diskCacheStrategy(diskCacheStrategy);
        r.priority(priority);
        r.listener(listener);
        // A value of 0 still reaches Glide, and only -1 leaves the placeholder unset.
        if (placeholderResId != -1) {
            r.placeholder(placeholderResId);
        }
        return r;
    }

    @WorkerThread
    public String getDownloadPath() {
        // This switches resizing off on this builder for good, not just for this call.
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the file is fetched at full size.
        return useResize(false).downloadOnly2BitmapPath(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public Bitmap downloadOnly2Bitmap(int w, int h) {
        try {
            // Blocks until the bitmap is decoded at w by h. Any exception gives null.
            return (Bitmap) getRequestBuilder().asBitmap().into(w, h).get();
        } catch (Exception e) {
                e.printStackTrace();
                return null;
        }
    }

    public GlideRequestBuilder priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    @Deprecated
    public GlideRequestBuilder requestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
        return this;
    }

    // Loads from the network even when no-picture mode would skip it
    public GlideRequestBuilder forceLoad() {
        // Both flags are needed: clearing skipNetwork lets into start a load, and forceLoad makes
        // the request skip the memory cache.
        this.skipNetwork = false;
        this.forceLoad = true;
        return this;
    }

    public GlideRequestBuilder placeholder(int mPlaceholderResId) {
        this.placeholderResId = mPlaceholderResId;
        return this;
    }
}
