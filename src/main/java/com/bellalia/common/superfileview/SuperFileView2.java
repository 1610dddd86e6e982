/*
 * Chooses how to show a local file from the lower-cased text after the last dot of its name.
 * Picture extensions are decoded into a bitmap in an ImageView, and html, htm, txt, xml, json and
 * log files load in a WebView by file URI. Anything else ends as a centred text message, and so
 * does a missing file or a picture that fails to decode. Each display first tears down the
 * previous content through onStopDisplay, so mContentView names the one child shown.
 */
package com.bellalia.common.superfileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

/**
 * Shows a local file: pictures in an image view; web pages, text and PDF files in a web view;
 * other types as a line naming the file, since they cannot be rendered here. show() asks the
 * OnGetFilePathListener for the file, which answers with displayFile.
 */
public class SuperFileView2 extends FrameLayout {
    private static final String TAG = "SuperFileView2";

    /**
     * Null until set, and show() does nothing while it is null.
     */
    private OnGetFilePathListener mOnGetFilePathListener;
    /**
     * The one child currently shown, or null after onStopDisplay.
     */
    private View mContentView;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 mSuperFileView2);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.mOnGetFilePathListener = listener;
    }

    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        // Clears the previous content first, so repeated calls never stack children.
        onStopDisplay();
        if (file == null || !file.exists()) {
            Log.w(TAG, "file not found: " + file);
            // For a null or missing file, the path is logged and a not-found message is shown.
            showText("文件不存在");
            return;
        }
        String type = getFileType(file.getName());
        if (isImage(type)) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // decodeFile returns null for a file it cannot decode. That case falls through to the
            // unsupported-file message below.
            if (bitmap != null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(bitmap);
                setContent(imageView);
                return;
            }
        } else if (isWebReadable(type)) {
            WebView webView = new WebView(getContext());
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // Allows pinch zoom without the on-screen zoom buttons.
            webView.getSettings().setDisplayZoomControls(false);
            webView.loadUrl(Uri.fromFile(file).toString());
            setContent(webView);
            return;
        }
        showText("暂不支持预览此文件：" + file.getName());
    }

    /**
     * Releases what the current file holds; the view is empty afterwards.
     */
    public void onStopDisplay() {
        if (mContentView instanceof WebView) {
            WebView webView = (WebView) mContentView;
            // Stops loading and detaches the WebView before destroy releases it.
            webView.stopLoading();
            removeView(webView);
            webView.destroy();
        } else if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = null;
    }

    private void showText(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        setContent(textView);
    }

    private void setContent(View view) {
        mContentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static String getFileType(String name) {
        if (name == null) {
            return "";
        }
        int i = name.lastIndexOf('.');
        // "Report.Final.PDF" gives "pdf", while "notes." and "README" give "". Locale.US keeps the
        // lowercasing independent of the device language.
        return i < 0 || i == name.length() - 1 ? "" : name.substring(i + 1).toLowerCase(Locale.US);
    }

    private static boolean isImage(String type) {
        return "jpg".equals(type) || "jpeg".equals(type) || "png".equals(type) || "gif".equals(type)
                || "bmp".equals(type) || "webp".equals(type);
    }

    private static boolean isWebReadable(String type) {
        return "html".equals(type) || "htm".equals(type) || "txt".equals(type)
                || "xml".equals(type) || "json".equals(type) || "log".equals(type);
    }
}
