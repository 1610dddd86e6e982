package com.bellalia.common.utils.downloader;

import android.view.View;

/**
 * Progress of one Downloader task, called on the main thread.
 */
public interface DownloadProgressListener {
    /**
     * @param current bytes received so far
     * @param total   size of the file, or -1 when the server does not tell
     */
    void onProgressUpdate(String url, View view, int current, int total);
}
