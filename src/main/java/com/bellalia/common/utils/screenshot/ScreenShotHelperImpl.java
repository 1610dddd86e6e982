/*
 * Captures a view's drawing cache instead of the screen, so no consent step is needed. Every
 * startScreenShot overload reduces to the private view-based method: the Activity path passes the
 * window's decor view, the layout path passes the given layout, and the fragment path goes through
 * its activity. The bitmap is compressed on the shared executor while the caller waits, then the
 * callback receives the file or a failure.
 */
package com.bellalia.common.utils.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.bellalia.common.utils.CommonExecutor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ScreenShotHelperImpl implements IScreenShotHelper {

    public void startScreenShot(Fragment fragment, String path, ScreenShotCallback callback, int reqCode) {
        Activity activity = fragment.getActivity();
        startScreenShot(activity, path, callback, reqCode);
    }

    public void startScreenShot(Activity activity, String path, final ScreenShotCallback callback, int reqCode) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        startScreenShot(decorView, path, callback);
    }

    @Override
    public void startScreenShot(Activity activity, LinearLayout ll_screenshot, String path, ScreenShotCallback callback, int reqCode) {
        startScreenShot(ll_screenshot, path, callback);
    }

    private void startScreenShot(final View decorView, String path, final ScreenShotCallback callback) {
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        final File outputFile = new File(path);
        // Reads the cache built just above on the caller's thread, before the background write
        // starts.
        final Bitmap bitmap = decorView.getDrawingCache();

        FutureTask<Boolean> future = CommonExecutor.getInstance().runTask(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                FileOutputStream fileOutputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(outputFile);
                    bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                    bufferedOutputStream.flush();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (bufferedOutputStream != null) {
                            bufferedOutputStream.close();
                        }
                        // The bitmap is recycled and the drawing cache destroyed and disabled
                        // after every write, whether it succeeded or not.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        decorView.destroyDrawingCache();
                        decorView.setDrawingCacheEnabled(false);
                    } catch (IOException ignored) {
                        return false;
                    }
                }
            }
        });
        try {
            // get() blocks the caller until the file is written; any exception thrown while
            // waiting counts as failure.
            if (future != null && future.get()) {
                callback.onSuccess(outputFile);
            } else {
                callback.onFailure();
            }
        } catch (Exception e) {
            callback.onFailure();
        }
    }

    /**
     * Nothing to free or resume: this strategy keeps no state between calls and has no consent
     * step.
     */
    @Override
    public void release() {

    }

    @Override
    public void startScreenShotReally(Intent data) {

    }
}
