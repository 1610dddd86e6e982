/*
 * Picks a capture strategy and drives it with a timestamped output path. On API 21 and above it
 * uses MediaProjection unless the second constructor asks for bitmap-only capture; below that it
 * uses the view bitmap. Each takeScreenShot releases the previous capture before starting, and a
 * host using the MediaProjection strategy must forward its onActivityResult here.
 */
package com.bellalia.common.utils.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenShotManager {
    /**
     * Request code for the consent screen; onActivityResult treats only results with this code as
     * a capture.
     */
    private static final int REQ_SCREEN_SHOT = 0x99;
    private IScreenShotHelper mScreenShotHelper;
    private Context mContext;

    public ScreenShotManager(Context context) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上使用MediaProjection截屏
            mScreenShotHelper = new ScreenShotHelper21Impl();
        } else {
            // 5.0以下使用Bitmap截屏
            mScreenShotHelper = new ScreenShotHelperImpl();
        }
    }

    public ScreenShotManager(Context context, boolean onlyBitmapCapture) {
        mContext = context;
        if (onlyBitmapCapture) {
            mScreenShotHelper = new ScreenShotHelperImpl();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以上使用MediaProjection截屏
                mScreenShotHelper = new ScreenShotHelper21Impl();
            } else {
                // 5.0以下使用Bitmap截屏
                mScreenShotHelper = new ScreenShotHelperImpl();
            }
        }
    }

    /**
     * fragment截屏
     *
     * @param fragment
     * @param callback
     */
    public void takeScreenShot(Fragment fragment, final ScreenShotCallback callback) {
        // Clears any earlier capture's delayed tasks, display and projection before reusing the
        // helper.
        release();
        mScreenShotHelper.startScreenShot(fragment, getOutputPath(), callback, REQ_SCREEN_SHOT);
    }

    /**
     * Activity截屏
     *
     * @param activity
     * @param callback
     */
    public void takeScreenShot(Activity activity, final ScreenShotCallback callback) {
        release();
        mScreenShotHelper.startScreenShot(activity, getOutputPath(), callback, REQ_SCREEN_SHOT);
    }

    /**
     * 部分截图
     * @param activity
     * @param ll_screenshot
     * @param callback
     */
    public void takeScreenShot(Activity activity, LinearLayout ll_screenshot, final ScreenShotCallback callback) {
        release();
        mScreenShotHelper.startScreenShot(activity, ll_screenshot, getOutputPath(), callback, REQ_SCREEN_SHOT);
    }

    private String getOutputPath() {
        String sdRoot;
        // External storage when mounted, otherwise the app's private cache directory.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            File cacheDir = mContext.getApplicationContext().getCacheDir();
            sdRoot = cacheDir.getAbsolutePath();
        }
        File dir = new File(sdRoot, "YSQ" + "/" + "pic");
        if (!dir.exists()) {
            // Null is returned when the folder cannot be created.
            if (!dir.mkdirs()) {
                return null;
            }
        }
        // Name has the form PIC_yyyyMMdd_HHmmss.png, so two shots in the same second share one
        // name and the later overwrites the earlier.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = dateFormat.format(new Date());
        return dir.getPath() + File.separator + "PIC_"
                + date + ".png";
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matching results hand the consent data to the helper and return true so the host knows
        // the result was consumed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SCREEN_SHOT && data != null) {
            mScreenShotHelper.startScreenShotReally(data);
            return true;
        }
        // Every other result, including other request codes, passes null, which the
        // MediaProjection helper reports as failure when a callback is set; the bitmap helper
        // ignores it.
        mScreenShotHelper.startScreenShotReally(null);
        return false;
    }

    public void release() {
        mScreenShotHelper.release();
    }


}
