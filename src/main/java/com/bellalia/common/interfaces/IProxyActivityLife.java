package com.bellalia.common.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Lifecycle of the invisible ProxyActivity, forwarded to whoever started it.
 */
public interface IProxyActivityLife {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    /**
     * @return true when the result was handled
     */
    boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
