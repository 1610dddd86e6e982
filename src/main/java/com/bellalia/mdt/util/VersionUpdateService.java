package com.bellalia.mdt.util;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

/**
 * Downloads a new version of the app ("url") with the system download manager, into the app's
 * download folder under "fileName"; the notification shows "desc". Tapping the finished download
 * in the notification installs it.
 */
public class VersionUpdateService extends IntentService {

    public VersionUpdateService() {
        super("VersionUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String fileName = intent.getStringExtra("fileName");
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update_" + System.currentTimeMillis() + ".apk";
        }
        String desc = intent.getStringExtra("desc");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(TextUtils.isEmpty(desc) ? fileName : desc);
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
