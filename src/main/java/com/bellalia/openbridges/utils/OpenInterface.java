/*
 * Hooks supplied by the host for starting password setup and for looking up app details by app id
 * and action code.
 */
package com.bellalia.openbridges.utils;

import com.bellalia.openbridges.entity.PayBridgeModel;

public interface OpenInterface {
    void startResetPassword(PayBridgeModel model);
    PayBridgeModel getAppInfo(String appId,String actionCode);
}
