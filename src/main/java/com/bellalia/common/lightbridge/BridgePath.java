/*
 * Holds the IDcBridge service path constant, tagged with DcServices for that interface.
 */
package com.bellalia.common.lightbridge;

import com.bellalia.annotation.DcServices;
import com.bellalia.common.lightbridge.callback.IDcBridge;

final class BridgePath {

	@DcServices(targetType = IDcBridge.class)
	public static final String SERVICES_IDCBRIDGE = "/service/idcbridge";
}
