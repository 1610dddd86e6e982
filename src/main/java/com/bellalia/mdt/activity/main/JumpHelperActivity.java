package com.bellalia.mdt.activity.main;

import android.content.Intent;
import android.os.Bundle;

import com.bellalia.common.Cts;
import com.bellalia.common.utils.Logger;
import com.bellalia.edc.activity.DoctorInfoActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;

/**
 * Answers JumpHelper's action (com.bellalia.common.jumphelper): opens the screen that the name in
 * Cts.TYPE_JUMP_ACTIVITY stands for, with the extras it was given, and closes; that screen's
 * result goes on to the caller. Names of screens this app doesn't have open nothing.
 */
public class JumpHelperActivity extends BaseActivity {
    private static final String TAG = JumpHelperActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(Cts.TYPE_JUMP_ACTIVITY);
        Class<?> target = null;
        if (Cts.TYPE_JUMP_LOGIN.equals(name)) {
            target = LoginActivity.class;
        } else if (Cts.TYPE_JUMP_DOCTOR.equals(name)) {
            target = DoctorInfoActivity.class;
        } else if (Cts.TYPE_JUMP_COMMUNUTY.equals(name)) {
            target = CommunityActivity.class;
        }
        if (target == null) {
            Logger.w(TAG, "no screen for " + name);
        } else {
            Intent intent = new Intent(this, target).putExtras(getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        }
        finish();
    }
}
