/*
 * Declares one entry point that takes an app id and an action code and reports back through an
 * OpenBridgeInterface.CallBack.
 */
package com.bellalia.openbridges.utils;

import com.bellalia.makejar.OpenBridgeInterface;

/**
 * 描述:桥接口调用类
 *
 */

public interface CallBridgeInterface {
    void processLitterApp(String appId, String actionCode, OpenBridgeInterface.CallBack callBack);
}
