/*
 * Asks the server for the latest app version and, when VersionUtils finds it newer than the
 * installed one, shows an upgrade dialog. With recordGap, the request is rate-limited by a
 * timestamp stored in shared preferences.
 */
package com.bellalia.common.utils;

import android.app.Activity;

import com.bellalia.common.bean.VersionInfo;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.toolbox.CommonUiTools;
import com.bellalia.net.DcNet;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.RequestParams;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.NormalResponseCallback;

public class VersionCheckUtils {
    public static final  String UPDATE_RECORD                    = "UPDATE_RECORD";
    /**
     * 8,640,000 ms, which is 2.4 hours.
     */
    private static final long   updateGap                        = 8640000L;
    public static final String GET_LATEST_APP_VERSION = "/appService/getLatestAppVersion";

    public static void checkHasNewVersion(final Activity context, final boolean recordGap) {
        // Without recordGap it always requests. With recordGap, a missing record (-1) or one at
        // least updateGap old lets the request through.
        if (!recordGap || (SharedPreferenceUtil.getLong(context, UPDATE_RECORD, -1) <= (System.currentTimeMillis() - updateGap))) {
            RequestParams.Builder params = RequestParams.builder();
            RequestBean.Builder builder = RequestBean.builder()
                    .setMethod("GET")
                    .setParams(params)
                    .setUrl(GET_LATEST_APP_VERSION);
            DcNet.with(context).doAsynRequest(builder, new NormalResponseCallback<VersionInfo>() {
                @Override
                public void onSuccessful(String msg, VersionInfo data) {
                    boolean hasNewVersion = VersionUtils.hasNewVersion(context, data.version);
                    if (!hasNewVersion)
                        return;
                    CommonUiTools.sugesstUpgradeDialog(context, data.info, data.downloadUrl);
                    // The time is stored only after a dialog is shown, so an up-to-date answer or
                    // a failure leaves the next call free to request again.
                    if (recordGap)
                        SharedPreferenceUtil.putLong(context, UPDATE_RECORD, System.currentTimeMillis());
                }

                // Failures are ignored.
                @Override
                public void onFailure(int errCode, String errMsg, String message, ResponseBean<VersionInfo> response) {

                }
            });
        }
    }
}
