package com.bellalia.imsdk.utils;

import android.text.TextUtils;

import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.service.ImRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the device's push token with the IM server so messages can be pushed to it.
 */
public class PushUtils {
    /** push channels */
    public static final int CHANNEL_HUAWEI = 1;
    public static final int CHANNEL_JPUSH = 2;
    public static final int CHANNEL_XIAOMI = 3;

    /**
     * Nothing is sent without a token or a signed-in user. The listener (may be null) hears the
     * result.
     */
    public static void registerDevice(int channel, String token, SimpleResultListenerV2 listener) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(ImSdk.getInstance().userId)) {
            return;
        }
        if (listener == null) {
            listener = new SimpleResultListenerV2() {
                @Override
                public void onSuccess(String data) {
                }
            };
        }
        Map<String, Object> params = new HashMap<>();
        params.put("channel", channel);
        params.put("token", token);
        params.put("userId", ImSdk.getInstance().userId);
        ImCommonRequest request = new ImCommonRequest(PollingURLs.registerDevice(), params,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
    }
}
