package com.bellalia.common.toolbox;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

/**
 * Uploads one local file to Qiniu storage under the given key with an upload token from the
 * server. cancel() stops an upload in progress.
 */
public class QiniuUploadTask {
    private static UploadManager sUploadManager;

    private final String filePath;
    private final String key;
    private final String token;
    private final Callback callback;
    private volatile boolean cancelled;

    public interface Callback {
        /**
         * @param success true when the file is stored
         * @param key     the storage key
         * @param error   the failure text, null on success
         */
        void onResult(boolean success, String key, String error);
    }

    public QiniuUploadTask(String filePath, String key, String token, Callback callback) {
        this.filePath = filePath;
        this.key = key;
        this.token = token;
        this.callback = callback;
    }

    private static synchronized UploadManager manager() {
        if (sUploadManager == null) {
            sUploadManager = new UploadManager();
        }
        return sUploadManager;
    }

    public void start() {
        cancelled = false;
        UploadOptions options = new UploadOptions(null, null, false, null, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        });
        manager().put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String k, ResponseInfo info, JSONObject response) {
                if (callback == null) {
                    return;
                }
                boolean ok = info != null && info.isOK();
                callback.onResult(ok, k, ok ? null : (info == null ? "upload failed" : info.error));
            }
        }, options);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
