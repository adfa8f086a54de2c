/*
 * Downloads a release's APK and opens it in the system installer. download shows a toast and runs
 * fetch on a new thread into the file that getApkFile names for the URL and version. It then posts
 * back to the main looper, which either shows a failure toast or, while the activity is still
 * open, calls installApk on that same file. isApkDownloaded looks at the same path, so callers can
 * check for a finished download by URL and version. fetch copies into a ".tmp" sibling and renames
 * it only after the whole body has been read.
 */
package com.netease.nr.biz.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.netease.newsreader.activity.R;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.update.bean.VersionUpdateBean;
import com.netease.util.time.VersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new release's APK into the app's files ("update" folder, one file per version) and
 * hands it to the system installer.
 */
public class UpdateManager {

    static final String APK_TYPE = "application/vnd.android.package-archive";
    static final String FILE_PROVIDER = "com.netease.publisher.fileprovider";

    static File getApkFile(String fileUrl, float version) {
        String name = Uri.parse(fileUrl).getLastPathSegment();
        return new File(new File(BaseApplication.getInstance().getFilesDir(), "update"), version + "_" + name);
    }

    /**
     * A null URL gives false before any parsing, and a file of length 0 does not count as
     * downloaded.
     */
    public static boolean isApkDownloaded(String fileUrl, float version) {
        if (fileUrl == null) {
            return false;
        }
        File file = getApkFile(fileUrl, version);
        return file.isFile() && file.length() > 0;
    }

    /**
     * @param force true for a release that must be installed; the installer opens the same way
     */
    public static void installApk(Activity activity, VersionUpdateBean.UpBean upBean, boolean force) {
        File file = getApkFile(upBean.getFileUrl(), VersionUtils.parseVersion(upBean.getVersion()));
        // The installer cannot read the app's private files directly, so it gets a content URI
        // from FileProvider plus a read grant. The authority must match a provider declared for
        // the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * Downloads on a thread of its own, then installs; a failed download shows a toast.
     */
    public static void download(final Activity activity, final VersionUpdateBean.UpBean upBean) {
        // Toasts use the application context, which stays valid after the activity finishes, and
        // the handler brings the result back to the main thread for the toast and startActivity.
        final Context context = activity.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        ToastUtils.show(context, R.string.update_downloading);
        new Thread() {
            @Override
            public void run() {
                // The network and file work stays on this background thread; only the boolean
                // result crosses to the main thread.
                final boolean done = fetch(upBean.getFileUrl(), getApkFile(upBean.getFileUrl(), VersionUtils.parseVersion(upBean.getVersion())));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!done) {
                            ToastUtils.show(context, R.string.update_download_failed);
                        } else if (!activity.isFinishing()) {
                            installApk(activity, upBean, false);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Writes to a temporary file first, so a broken download never counts as downloaded.
     */
    private static boolean fetch(String fileUrl, File target) {
        // The target name only ever appears through renameTo, after every byte has been copied.
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            // The update folder is made on first use; if that fails, opening the temp file throws
            // and the catch returns false.
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            // Any status other than 200, redirects included, gives false before a file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Both streams are closed even when a read or write throws; the exception then
                // reaches the outer catch, which deletes the partial temp file.
                out.close();
                in.close();
            }
            // The result of the rename is the result of the download, so a failed rename also
            // makes download show the failure toast.
            return temp.renameTo(target);
        } catch (Exception e) {
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
