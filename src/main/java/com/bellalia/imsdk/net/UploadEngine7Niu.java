/*
 * Runs a two-step upload: a Volley request for a Qiniu token and serving domain for a bucket, then
 * UploadManager.put of the file under a fresh random key. The private upload method does the
 * shared work and reports both key and full address through KeyObserver. The public entry points
 * adapt that result: patient files return the address, uploadFileCommon returns the bare key, and
 * chat-message uploads write both into the message's param JSON. Progress and completion are
 * re-posted to the main thread.
 */
package com.bellalia.imsdk.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.service.ImRequestManager;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads files to the Qiniu storage. The IM server first hands out an upload token (and the
 * domain files are served from) for a bucket; the file is then put with that token.
 */
public class UploadEngine7Niu {
    /**
     * Bucket names sent with the token request; uploadFileCommon accepts any other name.
     */
    public static final String BUCKET_PATIENT = "patient";
    public static final String BUCKET_MSG = "message";

    /**
     * One UploadManager shared by every upload, created on first use.
     */
    private static UploadManager sUploadManager;
    /**
     * Progress and completion are re-posted through this handler, so observers run on the main
     * thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /** result of a plain file upload: the file's address (or key for uploadFileCommon) */
    public interface UploadObserver7Niu {
        void onUploadSuccess(String access);

        void onUploadFailure(String errorMsg);
    }

    public interface UploadProgress7Niu {
        void onProgress(double percent);
    }

    /** result of uploading the file behind a chat message */
    public interface FileUploadObserver7Niu {
        void onFileUploadSuccess(ChatMessagePo chatMessage);

        void onFileUploadFailure(ChatMessagePo chatMessage);
    }

    private interface TokenCallback {
        void onToken(String token, String domain);

        void onError(String msg);
    }

    /**
     * Synchronized so that concurrent first uploads create only one manager.
     */
    private static synchronized UploadManager manager() {
        if (sUploadManager == null) {
            sUploadManager = new UploadManager();
        }
        return sUploadManager;
    }

    private static void fetchToken(String bucket, final TokenCallback callback) {
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                JSONObject obj = null;
                try {
                    obj = JSON.parseObject(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A reply without a non-empty token counts as an error; a missing domain is
                // allowed and later makes the address equal to the bare key.
                if (obj == null || TextUtils.isEmpty(obj.getString("token"))) {
                    callback.onError("获取上传凭证失败");
                } else {
                    callback.onToken(obj.getString("token"), obj.getString("domain"));
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", bucket);
        ImCommonRequest request = new ImCommonRequest(PollingURLs.uploadToken(), params,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
    }

    /**
     * Example: "/sdcard/a/photo.jpg" gives a 32-character UUID with its dashes removed, plus
     * ".jpg". "README" gets no extension. A dot in a directory name is ignored because only the
     * file name is searched.
     */
    private static String makeKey(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : "";
        return UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /**
     * Uploads a local file to a bucket. The observer gets the key and the served address.
     */
    private static void upload(final String path, String bucket, final UploadProgress7Niu progress,
                               final KeyObserver observer) {
        // new File needs a non-null argument, so null becomes "" here. The check below then fails
        // before any token request is sent.
        final File file = new File(path == null ? "" : path);
        if (path == null || !file.exists()) {
            observer.onFailure("文件不存在");
            return;
        }
        fetchToken(bucket, new TokenCallback() {
            @Override
            public void onToken(String token, final String domain) {
                // The key is made only after the token arrives, so a failed token fetch uploads
                // nothing.
                final String key = makeKey(path);
                UpProgressHandler progressHandler = progress == null ? null : new UpProgressHandler() {
                    @Override
                    public void progress(String k, final double percent) {
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.onProgress(percent);
                            }
                        });
                    }
                };
                // Only the progress handler is supplied; the other options are left null or false.
                UploadOptions options = new UploadOptions(null, null, false, progressHandler, null);
                manager().put(file, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(final String k, final ResponseInfo info, org.json.JSONObject response) {
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (info != null && info.isOK()) {
                                    // The domain gets exactly one joining slash: "cdn.x.com" and
                                    // "cdn.x.com/" both give "cdn.x.com/KEY". With no domain the
                                    // address is just the key, and no scheme is ever added.
                                    String base = TextUtils.isEmpty(domain) ? "" : (domain.endsWith("/") ? domain : domain + "/");
                                    observer.onSuccess(k, base + k);
                                } else {
                                    // A null info gives a fixed message; otherwise Qiniu's error
                                    // text is passed on.
                                    observer.onFailure(info == null ? "上传失败" : info.error);
                                }
                            }
                        });
                    }
                }, options);
            }

            @Override
            public void onError(String msg) {
                observer.onFailure(msg);
            }
        });
    }

    private interface KeyObserver {
        void onSuccess(String key, String url);

        void onFailure(String msg);
    }

    public static void uploadPatientFile(String path, UploadObserver7Niu observer) {
        // Sends no progress reports.
        uploadPatientFile(path, observer, null);
    }

    /**
     * Uploads a file of the patient/doctor business; the observer gets its address.
     */
    public static void uploadPatientFile(String path, final UploadObserver7Niu observer,
                                         UploadProgress7Niu progress) {
        upload(path, BUCKET_PATIENT, progress, new KeyObserver() {
            @Override
            public void onSuccess(String key, String url) {
                // The observer is optional; when it is null the result is dropped.
                if (observer != null) observer.onUploadSuccess(url);
            }

            @Override
            public void onFailure(String msg) {
                if (observer != null) observer.onUploadFailure(msg);
            }
        });
    }

    public static void uploadFileCommon(String path, UploadObserver7Niu observer, String bucket) {
        uploadFileCommon(path, observer, bucket, null);
    }

    /**
     * Uploads a file to the named bucket (e.g. "avatar"); the observer gets the stored key.
     */
    public static void uploadFileCommon(String path, final UploadObserver7Niu observer, String bucket,
                                        UploadProgress7Niu progress) {
        upload(path, bucket, progress, new KeyObserver() {
            @Override
            public void onSuccess(String key, String url) {
                // Only the key is handed on; the served address is dropped.
                if (observer != null) observer.onUploadSuccess(key);
            }

            @Override
            public void onFailure(String msg) {
                if (observer != null) observer.onUploadFailure(msg);
            }
        });
    }

    /**
     * Uploads the local file of a chat message (found through ImSpUtils by its clientMsgId) and
     * writes the key and address into the message's param. requestState is 3 while uploading.
     */
    public static void uploadFile(final ChatMessagePo msg, final FileUploadObserver7Niu observer,
                                  UploadProgress7Niu progress) {
        // The path is whatever ImSpUtils stored under the clientMsgId. If it is null or the file
        // is gone, onFileUploadFailure is called without any request being sent.
        String path = ImSpUtils.getMsgFilePath(msg.clientMsgId);
        // Set on the caller's object only and not saved here; neither outcome below changes it.
        msg.requestState = 3;
        upload(path, BUCKET_MSG, progress, new KeyObserver() {
            @Override
            public void onSuccess(String key, String url) {
                JSONObject param = null;
                try {
                    // Existing param keys are kept and key and uri are added or overwritten. A
                    // param that is empty or not JSON starts from an empty object.
                    param = JSON.parseObject(msg.param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (param == null) param = new JSONObject();
                param.put("key", key);
                param.put("uri", url);
                msg.param = param.toJSONString();
                // The message is not saved here; the observer receives it with the updated param.
                if (observer != null) observer.onFileUploadSuccess(msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (observer != null) observer.onFileUploadFailure(msg);
            }
        });
    }
}
