/*
 * Extracts the file name from a path or URL, and reads a text file whole as UTF-8, returning null
 * when it is missing or reading fails.
 */
package com.bellalia.common.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File name and text file helpers.
 */
public class FileUtils {

    /**
     * The last path segment with its extension ("a/b/c.mp3?x=1" gives "c.mp3").
     */
    public static String getFileNameWithEx(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String p = path;
        // The query is cut first, so a slash inside it is not taken for a path separator:
        // "a/b?x=1/2" gives "b".
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        // Either separator counts; with none, the whole remaining string is the name, and a
        // trailing slash gives "".
        int slash = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
        return slash >= 0 ? p.substring(slash + 1) : p;
    }

    /**
     * The file's UTF-8 text, or null when it does not exist or cannot be read.
     */
    public static String readFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            // Reads in 4096-char chunks; only the len chars filled by each read are appended.
            char[] buf = new char[4096];
            int len;
            while ((len = reader.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure partway through yields null, not the partial text gathered so far.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
