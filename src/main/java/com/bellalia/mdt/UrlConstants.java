package com.bellalia.mdt;

import com.bellalia.common.AppConfig;

/**
 * Server addresses of the MDT app. Every URL is built on the address of the environment chosen
 * in AppConfig at the moment of the call, so switching the environment takes effect at once.
 */
public class UrlConstants {

    /**
     * The current environment's address: scheme and host, no trailing slash (e.g.
     * "https://api.service.example").
     */
    public static String getIP() {
        return AppConfig.getEnvi();
    }

    /**
     * The full URL of an API path such as "/health/user/login".
     */
    public static String getUrl(String path) {
        if (path == null) {
            path = "";
        }
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return getIP() + path;
    }
}
