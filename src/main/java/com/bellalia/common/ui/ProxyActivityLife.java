/*
 * Gives every IProxyActivityLife callback an empty body and reports activity results as not
 * handled. A subclass overrides only the callbacks it needs.
 */
package com.bellalia.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bellalia.common.interfaces.IProxyActivityLife;

/**
 * IProxyActivityLife with empty callbacks; override only what is needed.
 */
public class ProxyActivityLife implements IProxyActivityLife {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Not handled by default.
     */
    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Subclasses that act on activity results override this method.
        return false;
    }
}
