package com.bellalia.common;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计点击事件（友盟）。子类定义事件名。
 */
public class CommonClick {

    /**
     * Records one occurrence of the event. An empty event name or a null context records nothing.
     */
    public static void onClick(Context context, String eventId) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
