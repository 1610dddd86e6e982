/*
 * Keeps one shared OpenBridgeInterface in a public static field and builds it lazily; the default
 * instance passes every call straight to Test.canSuccess.
 */
package com.bellalia.makejar;

import java.io.Serializable;

/**
 * @Description 桥接接口实例管理
 */
public class DCOpenBridgeManager implements Serializable {
    public static OpenBridgeInterface manger;

    public static OpenBridgeInterface getOpenBridgeInstance() {
        // An instance assigned to the field before the first call is kept and returned instead.
        if (manger == null) {
            manger = new OpenBridgeInterface() {
                @Override
                public void callDCAppBridge(String methodName, String param, CallBack callBack) {

                    Test.canSuccess(methodName, param, callBack);

                }
            };

        }
        return manger;
    }
}
