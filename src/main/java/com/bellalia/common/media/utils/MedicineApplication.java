package com.bellalia.common.media.utils;

import android.content.Context;

import com.bellalia.common.AppConfig;
import com.bellalia.common.media.config.UserInfo;

import java.util.HashMap;

/**
 * Process-wide state of the medicine module: the application context (set by Cts.setContext), the
 * server address of the chosen environment and the signed-in user's values.
 */
public class MedicineApplication {
    public static Context context;

    private static CallApplicationInterface callApplicationInterface;

    /**
     * Lets the host app pause and resume its IM connection when medicine screens come and go.
     */
    public interface CallApplicationInterface {
        void resumeIm();

        void pauseIm();
    }

    public static CallApplicationInterface getCallApplicationInterface() {
        return callApplicationInterface;
    }

    public static void setCallApplicationInterface(CallApplicationInterface callInterface) {
        callApplicationInterface = callInterface;
    }

    /**
     * Base URL of the environment picked in AppConfig.
     */
    public static String getIP() {
        return AppConfig.getEnvi();
    }

    /**
     * Short name of the environment ("www", "test", "dev" ...).
     */
    public static String getEnviroment() {
        return AppConfig.getCurIp().env;
    }

    public static String getUserType() {
        if (context == null) {
            return "";
        }
        return UserInfo.getInstance(context).getUserType();
    }

    /**
     * The values medicine pages put into image and request URLs: ip, session, userId, userType and
     * enviroment.
     */
    public static HashMap<String, String> getMapConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ip", getIP());
        map.put("enviroment", getEnviroment());
        if (context != null) {
            UserInfo userInfo = UserInfo.getInstance(context);
            map.put("session", userInfo.getSesstion());
            map.put("userId", userInfo.getId());
            map.put("id", userInfo.getId());
            map.put("userType", userInfo.getUserType());
        }
        return map;
    }
}
