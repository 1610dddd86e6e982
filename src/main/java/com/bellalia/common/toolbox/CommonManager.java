package com.bellalia.common.toolbox;

import com.bellalia.common.async.NetCheckIntercept;
import com.bellalia.common.json.EmptyResult;
import com.bellalia.common.ui.DialogAlertActivity;

/**
 * Handles the result codes every request shares before the request's own listener sees them.
 */
public class CommonManager {

    /**
     * @return true when the result was handled here (login no longer valid, version no longer
     * supported), so the listener need not handle it
     */
    public static boolean onResult(EmptyResult result) {
        if (result == null) {
            return false;
        }
        return NetCheckIntercept.onIntercept(String.valueOf(result.resultCode), result.resultMsg);
    }

    /**
     * resultCode 101: this app version is no longer supported, so the forced upgrade is shown.
     */
    public static boolean onUpdateVersionErr(String msg) {
        DialogAlertActivity.openDialog(msg, DialogAlertActivity.TYPE_UPGRADE_FOCUS);
        return true;
    }
}
