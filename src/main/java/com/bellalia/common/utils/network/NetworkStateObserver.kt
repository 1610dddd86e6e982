package com.bellalia.common.utils.network

/**
 * 网络状态观察者
 */
interface NetworkStateObserver {

    /**
     * 联网
     *
     * @param networkType 网络类型
     */
    fun onNetworkConnect(networkType: NetworkType)

    /**
     * 断网
     */
    fun onNetworkDisconnect()

}
