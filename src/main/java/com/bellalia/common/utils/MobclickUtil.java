/*
 * Writes each event id to the debug log under the Mobclick_ tag and reports it to the analytics
 * agent as an event.
 */
package com.bellalia.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class MobclickUtil {
    public static final String TAG = "Mobclick_";

    /**
     * 记录日志并上报统计事件
     * @param context
     * @param eventId
     */
    public static void onMobclick(Context context, String eventId) {
        Logger.d(TAG, eventId);
        MobclickAgent.onEvent(context, eventId);
    }
}
