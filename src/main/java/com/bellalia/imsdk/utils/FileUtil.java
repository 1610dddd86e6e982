package com.bellalia.imsdk.utils;

import android.os.Environment;

import com.bellalia.imsdk.ImSdk;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * File helpers of the IM module. Image compression uses the common module's compressor.
 */
public class FileUtil {

    /**
     * Compresses the image at path and returns the path of the compressed JPEG.
     */
    public static String compressImage(String path, int quality) throws FileNotFoundException {
        return compressImageToFile(path, quality).getAbsolutePath();
    }

    public static File compressImageToFile(String path, int quality) throws FileNotFoundException {
        return com.bellalia.common.media.utils.FileUtil.compressImageToFile2(path, quality);
    }

    /**
     * The app's picture folder (created when missing): external pictures dir when mounted,
     * otherwise the app's own files dir.
     */
    public static File getAlbumDir() {
        File dir = null;
        if (ImSdk.getInstance().context != null) {
            dir = ImSdk.getInstance().context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(ImSdk.getInstance().context.getFilesDir(), "pictures");
            }
        } else {
            dir = new File(System.getProperty("java.io.tmpdir"), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
