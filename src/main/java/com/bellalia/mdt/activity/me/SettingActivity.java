/*
 * Routes taps by view id. Three rows open their screens, and the logout button first asks for
 * confirmation in a CustomDialog. AppCommonUtils.logout is called only from that dialog's onClick
 * callback, while onDismiss just closes the dialog. The agreement screen is opened with
 * INTENT_HIDE_BTN set to true.
 */
package com.bellalia.mdt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.AppCommonUtils;

/**
 * 设置: general settings (speech language), about (version and update), the user agreement, and
 * logging out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onClick(View v) {
        // Taps on views with any other id fall through every branch and do nothing.
        int id = v.getId();
        if (id == R.id.layout_common_set) {
            startActivity(new Intent(mThis, CommonSetActivity.class));
        } else if (id == R.id.layout_about) {
            startActivity(new Intent(mThis, AboutActivity.class));
        } else if (id == R.id.layout_agreement) {
            startActivity(new Intent(mThis, UserAgreementActivity.class)
                    .putExtra(UserAgreementActivity.INTENT_HIDE_BTN, true));
        } else if (id == R.id.btn_logout) {
            confirmLogout();
        }
    }

    private void confirmLogout() {
        CustomDialog.CustomClickEvent event = new CustomDialog.CustomClickEvent() {
            @Override
            public void onClick(CustomDialog dialog) {
                // The dialog is dismissed before logout runs, so it is no longer showing when
                // logout proceeds.
                dialog.dismiss();
                AppCommonUtils.logout();
            }

            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }
        };
        new CustomDialog.Builder(mThis, event).setMessage("确定退出登录？").setPositive("退出")
                .setNegative("取消").create().show();
    }
}
