package com.bellalia.common.utils.network

/**
 * 网络类型枚举
 */
enum class NetworkType(var desc: String) {

    /** Wi-Fi */
    WIFI("WiFi"),
    /** 移动网络 2G, 3G, 4G */
    MOBILE("mobile network (2G, 3G, 4G)"),
    /** 以太网 */
    ETHERNET("ethernet network"),
    /** 其他类型 */
    UNKNOWN("Unknown"),
    /** 没网络 */
    NO_NETWORK("No network");

    /**
     * String output shows desc, not the constant name.
     */
    override fun toString(): String {
        return desc
    };

}
