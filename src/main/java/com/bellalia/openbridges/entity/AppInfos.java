/*
 * Response wrapper whose data field holds the list of PayBridgeModel entries returned with a
 * Result.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

import java.util.ArrayList;

public class AppInfos extends Result {
    public ArrayList<PayBridgeModel> data;
}
