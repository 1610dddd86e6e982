package com.bellalia.common.utils.downloader;

import android.view.View;

/**
 * Outcome of one Downloader task, called on the main thread. view is the view given to
 * addDownload (may be null).
 */
public interface DownloadListener {
    void onStarted(String url, View view);

    void onFailed(String url, FailReason failReason, View view);

    /**
     * @param path the downloaded file
     */
    void onComplete(String url, String path, View view);

    void onCancelled(String url, View view);
}
