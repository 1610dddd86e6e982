/*
 * A lazily created singleton that tracks downloads in a map keyed by the item's url, or by its
 * fileId when the url is null. startDownload stores a fresh ArchiveTaskInfo and starts an
 * ArchiveDownloadTask that fills it in, while cancelDownload and onTaskEnd drop entries. Changes
 * post a DownloadChangeEvent on the default EventBus. getInfo checks the map first and then
 * whether the target file exists, so a finished download is found again once its entry is gone.
 */
package com.bellalia.imsdk.archive.download;

import android.text.TextUtils;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.archive.entity.ArchiveItem;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads archive files into the app's cache, one task per url, and reports every change with a
 * DownloadChangeEvent carrying the url.
 */
public class ArchiveLoader {
    private static ArchiveLoader instance;
    /**
     * Holds tasks started by startDownload until they fail or are canceled; successful ones stay
     * with STATE_DOWNLOAD_OK.
     */
    private final Map<String, ArchiveTaskInfo> mInfos = new HashMap<>();

    public static class DownloadChangeEvent {
        public String url;

        public DownloadChangeEvent(String url) {
            this.url = url;
        }
    }

    public static synchronized ArchiveLoader getInstance() {
        if (instance == null) {
            instance = new ArchiveLoader();
        }
        return instance;
    }

    private static String key(ArchiveItem item) {
        // A null url falls back to the text of fileId.
        return item.url == null ? String.valueOf(item.fileId) : item.url;
    }

    /**
     * Local file a download of the item is written to.
     */
    public File getDownloadFile(ArchiveItem item) {
        File dir = new File(ImSdk.getInstance().context.getCacheDir(), "archive");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name falls back to the key's hash and the id to its absolute hash, and slashes in
        // the name become underscores so the file stays in the archive directory. Example: fileId
        // "42" with name "a/b.pdf" gives 42_a_b.pdf.
        String name = TextUtils.isEmpty(item.name) ? String.valueOf(key(item).hashCode()) : item.name;
        String id = TextUtils.isEmpty(item.fileId) ? String.valueOf(Math.abs(key(item).hashCode())) : item.fileId;
        return new File(dir, id + "_" + name.replace('/', '_'));
    }

    /**
     * The item's download state; never null (a finished file on disk counts as downloaded).
     */
    public synchronized ArchiveTaskInfo getInfo(ArchiveItem item) {
        // A map entry wins over the disk check, so a running download reports its live state.
        ArchiveTaskInfo info = mInfos.get(key(item));
        if (info != null) {
            return info;
        }
        File file = getDownloadFile(item);
        // An existing but empty file counts as not downloaded.
        if (file.exists() && file.length() > 0) {
            info = new ArchiveTaskInfo(ArchiveTaskInfo.STATE_DOWNLOAD_OK);
        } else {
            info = new ArchiveTaskInfo(ArchiveTaskInfo.STATE_NOT_DOWNLOAD);
        }
        // This info is not put into the map; only startDownload stores one.
        info.url = item.url;
        return info;
    }

    public synchronized void startDownload(ArchiveItem item) {
        ArchiveTaskInfo info = getInfo(item);
        // Running or finished items are left alone, so repeated calls start at most one task per
        // key.
        if (info.state == ArchiveTaskInfo.STATE_IN_DOWNLOADIN || info.state == ArchiveTaskInfo.STATE_DOWNLOAD_OK) {
            return;
        }
        // A new info is stored and handed to the task, so the task writes into the same object the
        // map holds.
        info = new ArchiveTaskInfo(ArchiveTaskInfo.STATE_IN_DOWNLOADIN);
        info.url = item.url;
        mInfos.put(key(item), info);
        info.mTask = new ArchiveDownloadTask(item.url, getDownloadFile(item), info);
        info.mTask.start();
        notifyChange(item.url);
    }

    public synchronized void cancelDownload(ArchiveItem item) {
        ArchiveTaskInfo info = mInfos.get(key(item));
        if (info == null) {
            return;
        }
        // The entry is removed at once; when the task ends later, onTaskEnd finds no matching
        // entry and only posts another change event.
        info.canceled = true;
        if (info.mTask != null) {
            info.mTask.cancel();
        }
        mInfos.remove(key(item));
        notifyChange(item.url);
    }

    /**
     * Called by the download task when it ends; a failed or canceled task is forgotten.
     */
    synchronized void onTaskEnd(ArchiveTaskInfo info) {
        if (info.failed || info.canceled) {
            for (Map.Entry<String, ArchiveTaskInfo> e : mInfos.entrySet()) {
                // Matched by identity, so an entry replaced by a newer download under the same key
                // survives; breaking right after the removal stops iteration over the changed map.
                if (e.getValue() == info) {
                    mInfos.remove(e.getKey());
                    break;
                }
            }
        }
        notifyChange(info.url);
    }

    void notifyChange(String url) {
        // Posts on the calling thread: the main thread for task reports, and the caller's thread
        // for startDownload and cancelDownload.
        EventBus.getDefault().post(new DownloadChangeEvent(url));
    }
}
