package com.bellalia.net;

/**
 * 网络层常量：服务器地址和本地错误码
 */
public class Constants {
    /**
     * 当前环境的服务器地址，由 AppConfig 按所选环境设置
     */
    public static String IP = "";

    /**
     * 本地错误码：请求超时、网络不可用、其他异常
     */
    public static final int TIMEOUT_ERROR = -1001;
    public static final int HTTP_STATUS_ERROR = -1002;
    public static final int UNKNOW_ERROR = -1003;

    /**
     * A relative path gets the current server address in front, joined by one "/" (callers give
     * both "health/base/getDisease" and "/mdt/..."); a full address is kept as is.
     */
    public static String getUrl(String url) {
        if (url == null) {
            return IP;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (!url.startsWith("/") && !IP.endsWith("/")) {
            return IP + "/" + url;
        }
        if (url.startsWith("/") && IP.endsWith("/")) {
            return IP + url.substring(1);
        }
        return IP + url;
    }
}
