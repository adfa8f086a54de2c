package com.netease.util.file;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {

    /**
     * Paths of the files in the folder; empty when it does not exist.
     */
    public static ArrayList<String> getFileNames(String dirPath) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getAbsolutePath());
                }
            }
        }
        return names;
    }
}
