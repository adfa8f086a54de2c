/*
 * Each key is turned into one file name, and put and get open that file with Java object streams.
 * After every successful put, trim sums the sizes of all files in the folder and deletes the least
 * recently modified ones until the total fits. Nothing is kept in memory, so several instances
 * opened on the same folder see the same entries.
 */
package com.netease.newsreader.framework.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Serializable objects kept as files in one folder of the app's cache, one file per key. When the
 * folder grows past its size limit, the oldest entries are dropped.
 */
public class DiskObjectCache {

    /**
     * The folder named at open, made under the app's cache dir; every file in it counts toward the
     * limit.
     */
    private final File dir;
    /**
     * The byte limit trim enforces; ObjectCacheUtils passes 536870912 (512 MiB).
     */
    private final long maxSize;

    private DiskObjectCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    public static DiskObjectCache open(Context context, String name, long maxSize) {
        File dir = new File(context.getCacheDir(), name);
        // mkdirs returns false if the folder already exists, so its result is not checked.
        dir.mkdirs();
        return new DiskObjectCache(dir, maxSize);
    }

    /**
     * Returns null for a missing or unreadable entry.
     */
    public Object get(String key) {
        File file = new File(dir, fileName(key));
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        // If the ObjectInputStream constructor throws, in stays null, so fileIn is closed
        // separately in the finally block.
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(fileIn);
        }
    }

    public boolean put(String key, Serializable value) {
        File file = new File(dir, fileName(key));
        FileOutputStream fileOut = null;
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates an existing entry, so a failed write also loses the old
            // value for that key.
            fileOut = new FileOutputStream(file);
            out = new ObjectOutputStream(fileOut);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is removed so it neither counts toward the size limit nor stays
            // behind as an unreadable entry.
            file.delete();
            return false;
        } finally {
            close(out);
            close(fileOut);
        }
        trim();
        return true;
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Sorting by lastModified oldest first lets the loop below drop entries in write order.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Example with maxSize 100 and sizes 60, 50, 30 from oldest to newest: the total is 140,
        // deleting the 60 leaves 80, and the loop stops.
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private static String fileName(String key) {
        // The hash prefix tells apart keys that become the same once sanitized; for example "a/b"
        // hashes to 0x17234 and gives "17234_a_b".
        return Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_");
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
