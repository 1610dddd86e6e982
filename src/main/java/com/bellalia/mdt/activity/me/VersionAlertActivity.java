/*
 * Shows an update prompt whose message and download URL arrive as extras. Confirming starts
 * VersionUpdateService to download an APK. Every path that closes the dialog logs the user out and
 * finishes the screen. A static instance field tracks the current alert, and a newly created one
 * finishes the previous one.
 */
package com.bellalia.mdt.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.AppCommonUtils;
import com.bellalia.mdt.util.VersionUpdateService;

public class VersionAlertActivity extends BaseActivity {
    public static final String INTENT_MSG = "msg";
    public static final String INTENT_DOWNLOAD_URL = "url";
    public static VersionAlertActivity instance;
    public String url;

    /**
     * The new-task flag lets this be started from a Context that is not an Activity.
     */
    public static void openUi(Context activity, String msg, String url) {
        Intent intent = new Intent(activity, VersionAlertActivity.class);
        intent.putExtra(INTENT_MSG, msg);
        intent.putExtra(INTENT_DOWNLOAD_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes any alert already on screen, so the newest message and URL replace it.
        if (instance != null) {
            instance.finish();
        }
        instance = this;
        showDialog();
    }

    private void showDialog() {
        CustomDialog.CustomClickEvent event = new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                AppCommonUtils.logout();
                finish();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                // The service is started with the application context. The file name is made
                // unique with the current time in milliseconds; for example, 123 gives
                // "emdt_release_v123.apk".
                Intent downloadIntent = new Intent(MyApplication.getInstance(), VersionUpdateService.class);
                downloadIntent.putExtra("desc", MyApplication.getInstance().getResources().getString(R.string.app_name));
                downloadIntent.putExtra("fileName", "emdt_release_v" + System.currentTimeMillis() + ".apk");
                downloadIntent.putExtra("url", getIntent().getStringExtra(INTENT_DOWNLOAD_URL));
                MyApplication.getInstance().startService(downloadIntent);

                AppCommonUtils.logout();
                finish();
            }
        };

        String msg = getIntent().getStringExtra(INTENT_MSG);
        Dialog customDialog = new CustomDialog.Builder(this, event)
                .setMessage(msg).setPositive("下载")
                .setNegative("取消").create();

        // Touching outside the dialog does nothing, so the user has to press one of the two
        // buttons.
        customDialog.setCanceledOnTouchOutside(false);

        // This catches dismissals that don't go through the buttons, so logout and finish still
        // happen.
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppCommonUtils.logout();
                finish();
            }
        });

        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared only if it still points to this alert, so an older alert
        // being destroyed doesn't wipe the reference to a newer one.
        if (this == instance) {
            instance = null;
        }
        super.onDestroy();
    }
}
