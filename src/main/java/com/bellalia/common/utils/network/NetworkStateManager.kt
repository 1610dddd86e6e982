/*
 * Keeps a process-wide list of NetworkStateObserver instances and fans network changes out to
 * them. Callers register and unregister observers, and whoever detects a change calls
 * notifyObservers with the new NetworkType. The copy-on-write list lets an observer register or
 * unregister during a notify loop; the loop keeps iterating the snapshot taken when it began.
 */
package com.bellalia.common.utils.network

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络状态管理器
 */
object NetworkStateManager {

    /** 网络监测，观察者集合 */
    private val mObservers = CopyOnWriteArrayList<NetworkStateObserver>()

    /**
     * 注册观察者
     */
    fun registerObserver(observer: NetworkStateObserver?) {
        // The contains check stops duplicate registration, so each observer gets at most one
        // callback per notify.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer)
        }
    }

    /**
     * 反注册观察者
     */
    fun unregisterObserver(observer: NetworkStateObserver?) {
        if (observer != null && mObservers.contains(observer)) {
            mObservers.remove(observer)
        }
    }

    /**
     * 通知观察者
     */
    fun notifyObservers(networkType: NetworkType) {
        // NO_NETWORK goes to onNetworkDisconnect; any other type, including UNKNOWN, goes to
        // onNetworkConnect.
        if (networkType == NetworkType.NO_NETWORK) {
            for (observer in mObservers) {
                observer.onNetworkDisconnect()
            }
        } else {
            for (observer in mObservers) {
                observer.onNetworkConnect(networkType)
            }
        }
    }

}
