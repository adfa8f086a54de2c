/*
 * Provides two independent helpers. One reads a text stream into its trimmed, non-blank lines. The
 * other writes files and directory trees into one zip archive. zipFiles passes each given file to
 * the recursive addToZip, which names entries by joining the parent path and the file name. As a
 * result, directories appear only as name prefixes. Entry 0 of the shared strings table is the log
 * tag and entries 1 to 3 are charset names.
 */
package cn.jiguang.push.util;

import cn.jiguang.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtils {
    private static final String[] strings;

    public static ArrayList<String> readLines(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        ArrayList<String> lines = new ArrayList<>();
        try {
            String str;
            // Text is decoded with the charset named in entry 1 and read through a 2048-character
            // buffer.
            inputStreamReader = new InputStreamReader(inputStream, strings[1]);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 2048);
            while (true) {
                str = bufferedReader.readLine();
                if (str == null) {
                    break;
                }
                // Lines are trimmed and whitespace-only lines are dropped; for example, "  a  \n\n
                // b" yields ["a", "b"].
                str = str.trim();
                if (!"".equals(str)) {
                    lines.add(str);
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            // Any exception, including an unknown charset name, is logged, and the lines collected
            // so far are still returned.
            Logger.i(strings[0], e.getMessage());
        } finally {
            // This close runs even when an exception skipped the earlier one; closing the reader
            // also closes the caller's stream.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return lines;
    }

    public static void zipFiles(Collection<File> files, File zipFile) throws IOException {
        // Creates or truncates zipFile behind a 1 MiB output buffer.
        ZipOutputStream jos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1048576));
        for (File file : files) {
            // Top-level files start with an empty path, so their entries are named by file name
            // alone.
            addToZip(file, jos, "");
        }
        // Closing writes the archive's central directory; without it the zip is unreadable.
        jos.close();
    }

    private static void addToZip(File file, ZipOutputStream jos, String path) throws IOException {
        // The separator is omitted when path is blank, so path "logs" and file "a.txt" give
        // "logs/a.txt" where the separator is '/'. The name is then re-encoded with entry 2 and
        // rebuilt with entry 3.
        String name = new String((path + (path.trim().length() == 0 ? "" : File.separator) + file.getName()).getBytes(strings[2]), strings[3]);
        // Directories get no entry of their own, and empty ones add nothing. A null listFiles
        // result, from an unreadable directory or an I/O error, skips the directory.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    addToZip(file2, jos, name);
                }
                return;
            }
            return;
        }
        byte[] buffer = new byte[1048576];
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), 1048576);
        // ZipOutputStream throws ZipException if two files map to the same entry name.
        jos.putNextEntry(new ZipEntry(name));
        while (true) {
            int len = bis.read(buffer);
            if (len == -1) {
                break;
            }
            // Only the len bytes actually read are written, so a short final chunk copies exactly.
            jos.write(buffer, 0, len);
        }
        bis.close();
        jos.flush();
        // Ends this entry so the next putNextEntry can start a new one.
        jos.closeEntry();
    }

    // Strings are stored XOR-ed with a repeating five-value key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // For example, index 3 gives 3 % 5 = 3 and key 94.
            switch (i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 29;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    static {
        // Filled once at class load, before either helper can read it.
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
    }
}
