// Stand-in for top.zibin.luban.Luban (Luban image compression, not served here): scales and re-encodes a picture as JPEG with android.graphics.Bitmap.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Luban.get(context).load(file).putGear(Luban.THIRD_GEAR).setCompressListener(l).launch()
 * compresses on a background thread into the app's cache directory and reports on the main thread.
 * Both gears keep at most 1280 px on the long side and re-encode as JPEG at quality 60;
 * THIRD_GEAR passes a file under 100 KB on unchanged and allows 2560 px for long strips.
 */
public class Luban {

    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;

    private static final String CACHE_DIR = "luban_disk_cache";
    /**
     * The library's third gear derives a target file size from the picture's shape and side
     * lengths, then lowers JPEG quality step by step until the copy fits. This stub always encodes
     * once at this fixed quality.
     */
    private static final int QUALITY = 60;
    private static final long SMALL_FILE = 100 * 1024;

    private final File mCacheDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private File mFile;
    private int mGear = THIRD_GEAR;
    private OnCompressListener mListener;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), CACHE_DIR));
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public Luban launch() {
        final File source = mFile;
        final int gear = mGear;
        final OnCompressListener listener = mListener;
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress(source, gear);
                    post(listener, result, null);
                } catch (final Throwable e) {
                    post(listener, null, e);
                }
            }
        }, "luban").start();
        return this;
    }

    private void post(final OnCompressListener listener, final File file, final Throwable error) {
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onSuccess(file);
                }
            }
        });
    }

    private File compress(File source, int gear) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("image file not found: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("not an image: " + source);
        }
        // In the library, the size below which the original is passed on depends on the picture's
        // shape and side lengths. Here it is one fixed 100 KB limit for every picture.
        if (gear == THIRD_GEAR && source.length() < SMALL_FILE) {
            return source;
        }
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // Long strips (e.g. screenshots of documents) keep twice the size so text stays readable.
        int maxLong = gear == THIRD_GEAR && shortSide * 2 < longSide ? 2560 : 1280;
        int targetLong = Math.min(longSide, maxLong);

        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (longSide / (sample * 2) >= targetLong) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        float scale = (float) targetLong / Math.max(bitmap.getWidth(), bitmap.getHeight());
        int degree = readDegree(source);
        Matrix matrix = new Matrix();
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        if (!mCacheDir.isDirectory() && !mCacheDir.mkdirs()) {
            throw new IOException("cannot create " + mCacheDir);
        }
        File target = new File(mCacheDir, System.currentTimeMillis() + "_" + Math.abs(source.getName().hashCode()) + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + source);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    /** The camera's rotation stored in the EXIF data, so the copy is upright. */
    private static int readDegree(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
