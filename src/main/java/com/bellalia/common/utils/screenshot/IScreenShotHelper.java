/*
 * Contract shared by the two capture strategies: start a full-screen or layout capture into a file
 * path, finish a consent-based capture from activity result data, and free held resources.
 */
package com.bellalia.common.utils.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

public interface IScreenShotHelper {

    public void startScreenShot(Fragment fragment, String path, ScreenShotCallback callback, int reqCode);

    public void startScreenShot(Activity activity, String path, ScreenShotCallback callback, int reqCode);

    void startScreenShot(Activity activity, LinearLayout ll_screenshot, String path, ScreenShotCallback callback, int reqCode);

    void release();

    void startScreenShotReally(Intent data);

}
