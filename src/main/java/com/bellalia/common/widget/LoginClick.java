/*
 * Wraps a click listener behind UIHelper.checkMoreTemp on the current activity. The click is
 * forwarded only when that check passes or has been turned off.
 */
package com.bellalia.common.widget;

import android.view.View;

import com.bellalia.common.AppManager;
import com.bellalia.common.utils.UIHelper;

@Deprecated
public class LoginClick implements View.OnClickListener {

    private View.OnClickListener listener;
    private boolean checkIdentify = true;

    /**
     * Without a listener, a click only runs the check.
     */
    public LoginClick() {
    }

    public LoginClick(View.OnClickListener listener) {
        this.listener = listener;
    }

    public LoginClick setCheckIdentify(boolean checkIdentify) {
        this.checkIdentify = checkIdentify;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With the check on, the click is dropped when UIHelper.checkMoreTemp returns false.
        if (checkIdentify && !UIHelper.checkMoreTemp(true, AppManager.getAppManager().currentActivity())) {
            return;
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Same as the one-argument constructor, since checkIdentify already defaults to true.
     */
    public static LoginClick newClick(View.OnClickListener listener) {
        return new LoginClick(listener).setCheckIdentify(true);
    }
}
