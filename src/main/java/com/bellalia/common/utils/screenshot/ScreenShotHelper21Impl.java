/*
 * Captures the whole screen through MediaProjection in two stages separated by a system consent
 * screen. A startScreenShot overload records screen size, output file and callback, builds a
 * one-image ImageReader and launches the consent intent with the caller's request code. The host
 * must then pass the result Intent to startScreenShotReally. That method schedules startVirtual
 * after 150 ms, which mirrors the display into the reader's surface, and startCapture after 300
 * ms, which saves the latest frame as a PNG and reports through the callback.
 */
package com.bellalia.common.utils.screenshot;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bellalia.common.utils.CommonExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ScreenShotHelper21Impl implements IScreenShotHelper {

    /**
     * Single-slot RGBA reader sized to the screen; the virtual display renders into its surface
     * and startCapture reads frames from it.
     */
    private ImageReader mImageReader;
    private MediaProjectionManager mMediaProjectionManager;
    private MediaProjection mMediaProjection;
    private int mScreenDensity;
    private int mScreenWidth;
    private int mScreenHeight;
    private VirtualDisplay mVirtualDisplay;
    private Intent mResultData;
    private File mOutputFile;
    private WindowManager mWindowManager;
    private ScreenShotCallback mCallback;
    /**
     * Holds both delayed runnables so release can cancel them before the fields they use are
     * cleared.
     */
    private Handler mHandler;

    @Override
    @TargetApi(21)
    public void startScreenShot(Fragment fragment, String path, ScreenShotCallback callback, int reqCode) {
        Activity activity = fragment.getActivity();
        startScreenShotReal(activity, path, callback);
        if (mMediaProjectionManager == null) {
            return;
        }
        // The consent screen's result comes back to the fragment's onActivityResult with reqCode,
        // and must be forwarded to startScreenShotReally.
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        fragment.startActivityForResult(captureIntent, reqCode);
    }

    @Override
    @TargetApi(21)
    public void startScreenShot(Activity activity, String path, ScreenShotCallback callback, int reqCode) {
        startScreenShotReal(activity, path, callback);
        if (mMediaProjectionManager == null) {
            return;
        }
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        activity.startActivityForResult(captureIntent, reqCode);
    }

    @Override
    public void startScreenShot(Activity activity, LinearLayout ll_screenshot, String path, ScreenShotCallback callback, int reqCode) {
        startScreenShotReal(activity, path, callback);
        if (mMediaProjectionManager == null) {
            return;
        }
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        activity.startActivityForResult(captureIntent, reqCode);
    }

    @TargetApi(21)
    private void startScreenShotReal(Activity activity, String path, ScreenShotCallback callback) {
        mWindowManager = (WindowManager) activity.getSystemService(Service.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        // Width, height and density from the default display size both the reader and the virtual
        // display, so a mirrored frame fills the buffer exactly.
        mScreenDensity = metrics.densityDpi;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        // maxImages of 1 means at most one acquired frame at a time; startCapture closes it after
        // writing.
        mImageReader = ImageReader.newInstance(mScreenWidth, mScreenHeight, PixelFormat.RGBA_8888, 1);
        mOutputFile = new File(path);
        mCallback = callback;
        mMediaProjectionManager = (MediaProjectionManager) activity.getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    @Override
    public void release() {
        // Pending startVirtual/startCapture runnables are removed first so none runs against the
        // fields cleared below.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mResultData = null;
        mOutputFile = null;
        mCallback = null;
        // The virtual display is released before the reader is closed because it renders into the
        // reader's surface; the projection is stopped last.
        stopVirtual();
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        tearDownMediaProjection();
    }

    @Override
    public void startScreenShotReally(Intent resultData) {
        if (resultData != null) {
            mResultData = resultData;
            // Handler binds to the calling thread's Looper, so this must run on a thread that has
            // one, such as the main thread delivering onActivityResult.
            Handler handler = new Handler();
            mHandler = handler;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startVirtual();
                }
            }, 150);
            // Capture runs 150 ms after the display is created, giving it time to push a frame
            // into the reader.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCapture();

                }
            }, 300);
        } else if (mCallback != null) {
            mCallback.onFailure();
        }
    }

    public void startVirtual() {
        if (mMediaProjection != null) {
            virtualDisplay();
        } else {
            setUpMediaProjection();
            virtualDisplay();
        }
    }

    @TargetApi(21)
    private void virtualDisplay() {
        // AUTO_MIRROR makes the virtual display show the default display's content at full screen
        // size, drawn into the reader's surface.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-mirror",
                mScreenWidth, mScreenHeight, mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);
    }

    @TargetApi(21)
    public void setUpMediaProjection() {
        if (mResultData != null) {
            // RESULT_OK is passed as the code because the manager forwards data only for
            // successful results.
            mMediaProjection = mMediaProjectionManager.getMediaProjection(Activity.RESULT_OK, mResultData);
        }
    }

    @TargetApi(19)
    private void startCapture() {
        final Image image = mImageReader.acquireLatestImage();

        // Conversion and PNG encoding run on the shared executor; future.get() below waits for
        // them, so the callback fires on the calling thread.
        FutureTask<Boolean> future = CommonExecutor.getInstance().runTask(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                int width = image.getWidth();
                int height = image.getHeight();
                final Image.Plane[] planes = image.getPlanes();
                final ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Rows can be wider than width pixels: width 1080, pixelStride 4, rowStride 4352
                // gives rowPadding 32 bytes, so the bitmap is made 1080 + 32/4 = 1088 pixels wide
                // to match the buffer layout.
                int rowPadding = rowStride - pixelStride * width;
                // create bitmap
                Bitmap bmp = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                bmp.copyPixelsFromBuffer(buffer);
                // Crops back to width x height, dropping the padding columns (1088 to 1080 in the
                // example above).
                Bitmap undeCodeBmp = Bitmap.createBitmap(bmp, 0, 0, width, height);

                if (undeCodeBmp != null) {
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(mOutputFile);
                        undeCodeBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                            // Closing the image frees the reader's only slot.
                            image.close();
                        } catch (IOException ioe) {
                            return false;
                        }
                    }
                }
                return true;
            }
        });
        try {
            // A false result or any exception while waiting, such as an ExecutionException from
            // the task, is reported as failure.
            if (future != null && future.get()) {
                mCallback.onSuccess(mOutputFile);
            } else {
                mCallback.onFailure();
            }
        } catch (Exception e) {
            mCallback.onFailure();
        }
    }

    @TargetApi(21)
    private void tearDownMediaProjection() {
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    @TargetApi(19)
    private void stopVirtual() {
        if (mVirtualDisplay == null) {
            return;
        }
        mVirtualDisplay.release();
        mVirtualDisplay = null;
    }
}
