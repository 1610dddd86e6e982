package com.bellalia.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Serializable objects as files in the app's cache folder (set once at start with
 * setSysCachePath), one file per key.
 */
public class CacheManager {
    private static String sysCachePath;

    public static void setSysCachePath(String path) {
        sysCachePath = path;
    }

    private static File getFile(String key) {
        if (TextUtils.isEmpty(sysCachePath) || key == null) {
            return null;
        }
        File dir = new File(sysCachePath, "object_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = key.replaceAll("[^A-Za-z0-9_.-]", "_");
        if (name.length() > 120) {
            name = name.substring(0, 60) + "_" + Integer.toHexString(key.hashCode());
        }
        return new File(dir, name);
    }

    /**
     * Writes obj under key; returns false if it is not Serializable or the write fails.
     */
    public static boolean writeObject(Object obj, String key) {
        File file = getFile(key);
        if (file == null || !(obj instanceof Serializable)) {
            return false;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(obj);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The object saved under key, or null when there is none or it cannot be read.
     */
    public static Object readObject(String key) {
        File file = getFile(key);
        if (file == null || !file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void clearCache(String key) {
        File file = getFile(key);
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
