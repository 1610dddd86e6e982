package com.bellalia.common.media.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of the medicine module: image compression before upload and whole-file reads.
 */
public class FileUtil {

    /** Longest edge, in pixels, of a compressed image. */
    private static final int MAX_EDGE = 1280;

    /**
     * Decodes the image at path (scaled down so its longest edge is at most 1280 px), writes it as a
     * JPEG of the given quality next to the system temp files and returns that file.
     *
     * @throws FileNotFoundException when path is no readable image or the compressed file cannot be written
     */
    public static File compressImageToFile2(String path, int quality) throws FileNotFoundException {
        File src = new File(path);
        if (!src.exists()) {
            throw new FileNotFoundException(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while (longest / sample > MAX_EDGE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new FileNotFoundException("not an image: " + path);
        }
        File dir = new File(System.getProperty("java.io.tmpdir", src.getParent()));
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + src.getName() + ".jpg");
        boolean written = false;
        FileOutputStream fos = new FileOutputStream(out);
        try {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                written = false;
            }
            bitmap.recycle();
        }
        if (!written) {
            out.delete();
            throw new FileNotFoundException("could not write " + out);
        }
        return out;
    }

    public static File compressImageToFile(String path, int quality) throws FileNotFoundException {
        return compressImageToFile2(path, quality);
    }

    /**
     * The whole content of file.
     */
    public static byte[] getFileByteCode(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
