/*
 * Opens the URL from the launching intent's "url" extra in a WebView. When the page starts a
 * download, the file is fetched through the shared Downloader and the screen switches to the
 * in-app file viewer. A file that already exists at the Downloader's path for that URL is shown at
 * once. Otherwise a loading dialog covers the download, and the viewer appears when it completes.
 * The right button hands the same local file to another app, and back handling and teardown depend
 * on which of the two views is showing.
 */
package com.bellalia.common.superfileview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.R;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.TBSWebViewUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.downloader.DownloadListener;
import com.bellalia.common.utils.downloader.DownloadProgressListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;

import java.io.File;

/**
 * 在线文件预览，此Activity只供显示某个文件用，显示哪个文件由启动者控制
 */
public class WebFileDisplayActivity extends BellaLiaBaseActivity {
    protected SuperFileView2 mSuperFileView;
    private WebView mWebView;
    private WebSettings mWebSettings;
    private String mUrl;
    protected TextView btn_left;
    protected Button btn_right;
    /**
     * True once the file viewer has replaced the web view; onBackPressed reads it.
     */
    protected boolean isDisplayFileMode;
    /**
     * URL of the last download the WebView started; openByOtherApp and onBackPressed resolve and
     * compare against it.
     */
    protected String downloadFileUrl = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_file_display);
        initViews();
    }

    /**
     * Shows either the web view or the file viewer, and shows the open-with-other-app button only
     * alongside the viewer. It does nothing while mWebView is null, as after onDestroy.
     */
    private void switchShowingMode(boolean isFileMode) {
        if (mWebView == null) return;
        if (isFileMode) {
            btn_right.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            mSuperFileView.setVisibility(View.VISIBLE);
            isDisplayFileMode = true;
        } else {
            btn_right.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mSuperFileView.setVisibility(View.GONE);
            isDisplayFileMode = false;
        }
        TBSWebViewUtils.setAndroidWebViewUserAgent(mWebView);
    }

    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2, final String filePath) {
        mSuperFileView2.displayFile(new File(filePath));
    }

    /**
     * Returns early when the activity is finishing, so a late download callback does not touch a
     * closing screen. It then registers a listener that the viewer calls back with itself to load
     * the path, and closes the loading dialog.
     */
    public void displayFile(final String filePath) {
        if (isFinishing()) return;
        switchShowingMode(true);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2, filePath);
            }
        });
        mSuperFileView.show();
        mDialog.dismiss();
    }

    /**
     * Maps the URL to a local file in the Downloader's directory and reuses that file when
     * present, so opening the same link twice downloads it only once.
     */
    protected void downLoadFile(String url) {
        // The Downloader directory is set lazily to this app's external Documents folder.
        // openByOtherApp repeats the same check before it resolves a file.
        if (TextUtils.isEmpty(Downloader.getInstance().getDir())) {
            Downloader.getInstance().init(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        }
        File file = Downloader.getInstance().getFile(url);
        if (file.exists()) {
            displayFile(file.getAbsolutePath());
        } else {
            mDialog.show();
            // Failure and cancellation only close the dialog and leave the web view on screen.
            // Progress updates are ignored.
            Downloader.getInstance().addDownload(url, new DownloadListener() {
                @Override
                public void onStarted(String url, View view) {
                    mDialog.show();
                }

                @Override
                public void onFailed(String url, FailReason reason, View view) {
                    mDialog.dismiss();
                }

                @Override
                public void onComplete(String url, String path, View view) {
                    mDialog.dismiss();
                    displayFile(path);
                }

                @Override
                public void onCancelled(String url, View view) {
                    mDialog.dismiss();
                }
            }, new DownloadProgressListener() {
                @Override
                public void onProgressUpdate(String url, View view, int cur, int total) {
                }
            });
        }
    }

    /**
     * The URL is loaded last, after the download listener and client are attached, so a download
     * started by the first page is still caught.
     */
    void initViews() {
        mWebView = (WebView) findViewById(R.id.webview);
        mSuperFileView = (SuperFileView2) super.findViewById(R.id.mSuperFileView);
        mUrl = getIntent().getStringExtra("url");

        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network instead of the WebView cache.
        mWebSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

        btn_left = (TextView) findViewById(R.id.btn_left);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setText("用其他应用打开");
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openByOtherApp();
            }
        });

        mWebView.setDownloadListener(new android.webkit.DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The URL is stored so that the other-app button can find the local file and the
                // back handling can compare it with the launch URL.
                downloadFileUrl = url;
                downLoadFile(url);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks every link as handled by the app, so tapping a link inside
                // the page does not navigate anywhere.
                return true;
            }
        });
        mWebView.loadUrl(mUrl);
        // The dialog stays up until onPageFinished dismisses it or a file is displayed.
        showDilog();
    }

    @Override
    public void onBackPressed() {
        // When the launch URL was itself the download, the web view has no earlier page behind the
        // file, so back closes the screen. Otherwise back walks the WebView history before the
        // default handling runs.
        if (isDisplayFileMode && !TextUtils.isEmpty(downloadFileUrl) && downloadFileUrl.equals(mUrl)) {
            finish();
            return;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    private void openByOtherApp() {
        if (TextUtils.isEmpty(Downloader.getInstance().getDir())) {
            Downloader.getInstance().init(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        }
        // Nothing happens when no local file exists for the stored URL.
        File file = Downloader.getInstance().getFile(downloadFileUrl);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(this, RequesPermission.getPackageName(this) + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            else{
                uri = Uri.fromFile(file);
            }
            // The type comes from the file extension, with PDF when it is unknown.
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(uri, type != null ? type : "application/pdf");
            // When no installed app accepts the intent, the exception is caught and a toast is
            // shown instead of crashing.
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(this, "未找到可以打开此文件的程序");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading blank content and clearing history stops the current page. The view is then
            // removed from its parent before destroy, and mWebView is nulled, so switchShowingMode
            // does nothing afterwards.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        dismissDialog();
        if (mSuperFileView != null) {
            // Stops the file viewer's display so that it does not outlive the activity.
            mSuperFileView.onStopDisplay();
        }
        super.onDestroy();
    }
}
