/*
 * Keeps response text in app-private storage, one file per URL. Each file sits in the directory
 * returned by Context.getDir under a fixed name and is named by the MD5 of the URL plus a .cache
 * suffix. writeCache replaces any existing file and writes the text as UTF-8 through a
 * FileChannel. readCache returns the file's content, or null when the file is absent or
 * unreadable. clearHttpCache deletes the whole directory recursively.
 */
package com.bellalia.net.util;

import android.content.Context;

import com.bellalia.common.utils.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class HttpCacheHelper {
    private static final String DA_HTTP_CACHE = "da_http_cache";

    public static void writeCache(Context context, String url, String json) {
        String cachePath = getCachePath(url);
        File file = context.getDir(DA_HTTP_CACHE, Context.MODE_PRIVATE);
        if (!file.exists()) {
            file.mkdirs();
        }
        File cacheFile = new File(file, cachePath);
        // Deleting first lets createNewFile below return true; if the delete fails, createNewFile
        // returns false and the old content stays as it was.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }

        try {
            // createNewFile returns false when the file already exists, and in that case nothing
            // is written.
            boolean newFile = cacheFile.createNewFile();
            if (newFile) {
                writeNIO(cacheFile, json);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readCache(Context context, String url) {
        String cachePath = getCachePath(url);
        File file = context.getDir(DA_HTTP_CACHE, Context.MODE_PRIVATE);
        File cacheFile = new File(file, cachePath);
        // A missing file gives null, the same value readNIO returns on an I/O error, so callers
        // cannot tell the two cases apart.
        if (cacheFile.exists()) {
            return readNIO(cacheFile);
        }
        return null;
    }

    private static String getCachePath(String url) {
        // Equal URLs map to the same file name, so a later write replaces the earlier entry for
        // that URL.
        return getFilenameForKey(url) + ".cache";
    }

    private static String getFilenameForKey(String url) {
        return Md5Util.toMD5(url);
    }

    public static boolean clearHttpCache(Context context) {
        File file = context.getDir(DA_HTTP_CACHE, Context.MODE_PRIVATE);
        // Returns false only when the directory does not exist; otherwise it returns true, even if
        // some deletions fail.
        return deleteFolder(file.getAbsolutePath());
    }

    private static boolean deleteFolder(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 判断目录或文件是否存在
        if (!file.exists()) { // 不存在返回 false
            return flag;
        } else {
            // 判断是否为文件
            if (file.isFile()) { // 为文件时调用删除文件方法
                file.delete();
                flag = true;
            } else { // 为目录时调用删除目录方法
                File[] it = file.listFiles();
                for (int i = 0; i < it.length; i++) {
                    // Results of the recursive calls are ignored; children are removed before
                    // their parent because File.delete only removes empty directories.
                    deleteFolder(it[i].getAbsolutePath());
                }
                file.delete();
                flag = true;
            }
        }
        return flag;

    }

    private static String readNIO(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            FileChannel fc = fis.getChannel();
            // Reads in 1024-byte chunks. Each read fills bb from index 0, clear resets the
            // position for the next read without erasing data, and the first len bytes of the
            // backing array are then copied out.
            ByteBuffer bb = ByteBuffer.allocate(1024);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            while ((len = fc.read(bb)) != -1) {
                bb.clear();
                byte[] b = bb.array();
                bos.write(b, 0, len);
            }
            fc.close();
            return new String(bos.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after either caught exception, so the caller sees null for any read failure.
        return null;
    }

    private static void writeNIO(File file, String msg) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            FileChannel fc = fos.getChannel();

            Charset charset = Charset.forName("utf8");
            // encode returns a buffer at position 0 whose limit is the encoded byte length.
            ByteBuffer encode = charset.encode(msg);

            // Loops until a write reports 0 bytes, which happens once no bytes remain. A partial
            // write leaves the rest for the next pass, and an empty string ends the loop at once,
            // leaving an empty file.
            while (fc.write(encode) != 0) {
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
