package com.bellalia.common.lightbridge.proxy;

import com.bellalia.common.lightbridge.callback.IDcBridge;
import com.bellalia.router.DcRouter;

/**
 * Route table of the light-app bridge service (from com.bellalia.common.lightbridge.BridgePath).
 */
public final class BridgePath {

    public static final class SERVICES_IDCBRIDGE {
        public static final String THIS = "/services_idcbridge_349157008/service/idcbridge";

        /**
         * The bridge bound to this route, or null when no module provides one.
         */
        public static IDcBridge navigation() {
            return (IDcBridge) DcRouter.build(THIS).navigation();
        }

        public static Class targetClass() {
            return IDcBridge.class;
        }
    }
}
