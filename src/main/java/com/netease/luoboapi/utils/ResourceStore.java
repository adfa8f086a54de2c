package com.netease.luoboapi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.luoboapi.download.ImageLoadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloaded picture resources, one folder a source under the cache dir: a zip is unpacked into
 * its folder, and each sub-folder (or the loose pictures of the folder) makes one picture set.
 */
public class ResourceStore {

    public static File getDir(Context context, String source) {
        return new File(new File(context.getCacheDir(), "luobo_res"), CryptoUtils.digest(source, null));
    }

    /**
     * The folder of a source that was fetched before, or null.
     */
    public static String find(Context context, String url) {
        if (context == null) {
            return null;
        }
        File dir = getDir(context, url);
        String[] names = dir.list();
        return names != null && names.length > 0 ? dir.getAbsolutePath() : null;
    }

    /**
     * Unpacks (when it is a zip) and loads the downloaded file in the background.
     */
    public static void fetch(Context context, String path, StoreListener listener) {
        new ImageLoadTask(null, listener).execute(path);
    }

    public static boolean isZip(File file) {
        byte[] head = new byte[2];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return in.read(head) == 2 && head[0] == 'P' && head[1] == 'K';
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    public static void unzip(File zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    close(os);
                }
            }
        } finally {
            close(in);
        }
    }

    /**
     * The loose pictures of the folder make the first set, then each sub-folder one set, in name
     * order; files that are not pictures are skipped.
     */
    public static List<Bitmap[]> loadImages(File dir) {
        List<Bitmap[]> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        List<Bitmap> loose = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                List<Bitmap[]> sub = loadImages(file);
                List<Bitmap> set = new ArrayList<>();
                for (Bitmap[] bitmaps : sub) {
                    set.addAll(Arrays.asList(bitmaps));
                }
                if (!set.isEmpty()) {
                    result.add(set.toArray(new Bitmap[set.size()]));
                }
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    loose.add(bitmap);
                }
            }
        }
        if (!loose.isEmpty()) {
            result.add(0, loose.toArray(new Bitmap[loose.size()]));
        }
        return result;
    }

    public static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
