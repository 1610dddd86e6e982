package com.bellalia.imsdk.activities;

import android.view.View;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.imsdk.net.ImPolling;

/**
 * Base of the IM screens. The title bar's buttons call onLeftClick / onRightClick (android:onClick
 * in the layouts); the message polling, paused while no IM screen is shown, resumes with one.
 */
public class ImBaseActivity extends BellaLiaBaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
        ImPolling.getInstance().onResume();
    }

    /**
     * The title bar's back button: closes the screen.
     */
    public void onLeftClick(View view) {
        finish();
    }

    /**
     * The title bar's right button; screens with one override this.
     */
    public void onRightClick(View view) {
    }
}
