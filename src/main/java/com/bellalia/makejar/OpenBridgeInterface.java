/*
 * Contract for a named bridge call whose outcome comes back through CallBack.
 */
package com.bellalia.makejar;

public interface OpenBridgeInterface {
    void callDCAppBridge(String methodName, String param, CallBack callBack);

    interface CallBack {
        void callBack(boolean isKill, String result);
    }

}
