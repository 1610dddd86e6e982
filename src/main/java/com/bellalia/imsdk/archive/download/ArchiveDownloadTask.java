/*
 * Runs one HTTP download on its own thread, streaming the body into a temporary file beside the
 * target and renaming it into place at the end. Progress, end state and failure text go straight
 * into the shared ArchiveTaskInfo, and report posts to the main thread, where ArchiveLoader picks
 * them up. cancel only sets a flag that the copy loop checks between reads.
 */
package com.bellalia.imsdk.archive.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into a file on a background thread, writing progress into its
 * ArchiveTaskInfo; changes are reported to the ArchiveLoader on the main thread.
 */
public class ArchiveDownloadTask extends Thread {
    private final String mUrl;
    private final File mFile;
    private final ArchiveTaskInfo mInfo;
    /**
     * volatile because cancel runs on another thread than run.
     */
    private volatile boolean mCanceled;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ArchiveDownloadTask(String url, File file, ArchiveTaskInfo info) {
        this.mUrl = url;
        this.mFile = file;
        this.mInfo = info;
    }

    public void cancel() {
        mCanceled = true;
    }

    @Override
    public void run() {
        // The thread id in the name keeps concurrent tasks for the same target apart; the target
        // file itself appears only through a successful rename.
        File tmp = new File(mFile.getAbsolutePath() + "." + getId() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // HttpURLConnection gives -1 when the length is unknown, and that value is stored as
            // is.
            mInfo.totalLength = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            int len;
            long lastReport = 0;
            try {
                while ((len = in.read(buf)) != -1) {
                    // The flag is checked after each read, so the chunk just read is dropped, and
                    // a blocked read ends only when data arrives or the 20 s timeout fires.
                    if (mCanceled) {
                        break;
                    }
                    out.write(buf, 0, len);
                    mInfo.downLength += len;
                    long now = System.currentTimeMillis();
                    // Throttles progress events to about one per 300 ms; the end is always
                    // reported below.
                    if (now - lastReport > 300) {
                        lastReport = now;
                        report(false);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (mCanceled) {
                tmp.delete();
                mInfo.canceled = true;
            } else if (tmp.renameTo(mFile)) {
                mInfo.state = ArchiveTaskInfo.STATE_DOWNLOAD_OK;
            } else {
                mInfo.failed = true;
                mInfo.failMsg = "保存文件失败";
            }
        } catch (Exception e) {
            e.printStackTrace();
            tmp.delete();
            mInfo.failed = true;
            mInfo.failMsg = "下载失败";
        } finally {
            if (conn != null) conn.disconnect();
        }
        // Failed or canceled tasks end in the not-downloaded state; a success keeps
        // STATE_DOWNLOAD_OK.
        if (mInfo.failed || mInfo.canceled) {
            mInfo.state = ArchiveTaskInfo.STATE_NOT_DOWNLOAD;
        }
        report(true);
    }

    /**
     * The final report goes through onTaskEnd, which may drop the entry, while progress reports
     * only post a change event.
     */
    private void report(final boolean end) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (end) {
                    ArchiveLoader.getInstance().onTaskEnd(mInfo);
                } else {
                    ArchiveLoader.getInstance().notifyChange(mInfo.url);
                }
            }
        });
    }
}
