/*
 * Static entry point forwarding every call, unchanged, to the shared instance from
 * DCOpenBridgeManager.
 */
package com.bellalia.makejar;

/**
 * @Description 统一调用入口
 */
public class DCInvokeBridge {

    public static void call(String method, String param, OpenBridgeInterface.CallBack callBack) {
        DCOpenBridgeManager.getOpenBridgeInstance().callDCAppBridge(method, param, callBack);
    }

}
