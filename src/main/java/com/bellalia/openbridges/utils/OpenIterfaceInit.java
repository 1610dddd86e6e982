/*
 * Holds the registered OpenInterface in a static field. The wrappers forward to it when it is set;
 * otherwise startResetPassword does nothing and getAppInfo returns a new empty PayBridgeModel.
 */
package com.bellalia.openbridges.utils;

import com.bellalia.openbridges.entity.PayBridgeModel;

public class OpenIterfaceInit {
    /**
     * The host must assign this before the wrappers have any effect. isPasswordSet also reads it
     * directly.
     */
    public static OpenInterface openInterface;
    public static void startResetPassword(PayBridgeModel model){
        if(openInterface!=null)
            openInterface.startResetPassword(model);
    }

    public static PayBridgeModel getAppInfo(String appId,String actionCode){
        if(openInterface!=null)
            return openInterface.getAppInfo(appId,actionCode);
        else
            return new PayBridgeModel();
    }
}
