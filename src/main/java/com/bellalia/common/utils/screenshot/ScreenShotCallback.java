package com.bellalia.common.utils.screenshot;

import java.io.File;

/**
 * Result of a screenshot taken by ScreenShotManager.
 */
public interface ScreenShotCallback {
    /** The picture was written to file. */
    void onSuccess(File file);

    /** The screen could not be captured or saved. */
    void onFailure();
}
