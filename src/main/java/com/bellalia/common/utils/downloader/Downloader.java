/*
 * Runs file downloads on a three-thread pool, one task per URL, streaming each response into a
 * ".tmp" file beside the target and renaming it into place only after the whole body is read. The
 * tasks map, guarded by the instance lock, blocks a second start of a URL until finish removes it
 * on success, failure or cancellation. Every listener call is posted to the main handler, so
 * onStarted, progress updates and then one of complete, failed or cancelled arrive in order on the
 * main thread.
 */
package com.bellalia.common.utils.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bellalia.common.Cts;
import com.bellalia.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads files by URL into one folder (set with init; when none was set, a "downloads" folder
 * under the app's files) under the URL's file name. Listeners are called on the main thread; a URL
 * already being downloaded is not started twice.
 */
public class Downloader {
    private static Downloader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by URL; an entry exists from submission until finish, so its presence means the URL is
     * queued or running.
     */
    private final Map<String, Future<?>> tasks = new HashMap<>();
    private String dir;

    private Downloader() {
    }

    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    /**
     * The folder downloads are saved in; it is created if missing.
     */
    public void init(String dir) {
        this.dir = dir;
        if (!TextUtils.isEmpty(dir)) {
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
    }

    public String getDir() {
        return dir;
    }

    /**
     * Where url is (or will be) saved.
     */
    public File getFile(String url) {
        // The name comes from the URL alone, so two URLs ending in the same file name map to the
        // same file.
        return new File(dir == null ? "" : dir, FileUtils.getFileNameWithEx(url));
    }

    public void addDownload(String url, DownloadListener listener) {
        addDownload(url, null, listener, null);
    }

    public void addDownload(String url, DownloadListener listener, DownloadProgressListener progressListener) {
        addDownload(url, null, listener, progressListener);
    }

    public void addDownload(String url, View view, DownloadListener listener) {
        addDownload(url, view, listener, null);
    }

    public synchronized void addDownload(final String url, final View view, final DownloadListener listener,
                                         final DownloadProgressListener progressListener) {
        if (TextUtils.isEmpty(url)) {
            postFailed(url, view, listener, new FailReason(FailReason.FailType.INVALID,
                    new IllegalStateException("empty url")));
            return;
        }
        if (TextUtils.isEmpty(dir)) {
            // The folder is chosen lazily, so downloads work even if init was never called.
            init(new File(Cts.getContext().getFilesDir(), "downloads").getAbsolutePath());
        }
        // A repeat request for a URL already in flight is dropped silently, and its listener gets
        // no callbacks.
        if (tasks.containsKey(url)) {
            return;
        }
        Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                download(url, view, listener, progressListener);
            }
        });
        // Putting while holding the lock means the task's finish, which also needs the lock,
        // cannot remove the entry before it is added, even if the download ends at once.
        tasks.put(url, future);
    }

    /**
     * Must run on every exit path of download, or the URL stays blocked by the duplicate check in
     * addDownload.
     */
    private synchronized void finish(String url) {
        tasks.remove(url);
    }

    private void download(final String url, final View view, final DownloadListener listener,
                          final DownloadProgressListener progressListener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStarted(url, view);
            }
        });
        final File target = getFile(url);
        // Writing to a sibling temp file keeps a partial body from ever appearing under the target
        // name.
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            // Any non-2xx code fails with NETWORK_DENIED; for example, a 404 gives the cause
            // message "HTTP 404".
            if (code < 200 || code >= 300) {
                finish(url);
                postFailed(url, view, listener, new FailReason(FailReason.FailType.NETWORK_DENIED,
                        new Exception("HTTP " + code)));
                return;
            }
            // This is -1 when no Content-Length is sent, and it is passed unchanged to progress
            // listeners.
            final int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                int current = 0;
                while ((len = in.read(buffer)) != -1) {
                    // Checked once per 8 KB chunk, so an interrupt of the worker thread stops the
                    // copy at the next read and is reported as a cancel, not a failure.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    out.write(buffer, 0, len);
                    current += len;
                    if (progressListener != null) {
                        final int cur = current;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                progressListener.onProgressUpdate(url, view, cur, total);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // An older file of the same name is removed first, since renaming onto an existing
            // file may not replace it.
            if (target.exists()) {
                target.delete();
            }
            temp.renameTo(target);
            finish(url);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onComplete(url, target.getAbsolutePath(), view);
                }
            });
        } catch (InterruptedException e) {
            // Partial data is discarded on a cancel and on any error, so a later retry starts from
            // zero.
            temp.delete();
            finish(url);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onCancelled(url, view);
                }
            });
        } catch (Exception e) {
            temp.delete();
            finish(url);
            postFailed(url, view, listener, new FailReason(FailReason.FailType.IO_ERROR, e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void postFailed(final String url, final View view, final DownloadListener listener, final FailReason reason) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onFailed(url, reason, view);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
