/*
 * Groups prePayId, appId and actionCode strings in one object.
 */
package com.bellalia.openbridges.entity;

public class WeiXinPayAppInfo {
	public String prePayId;
	public String appId;
	public String actionCode;
}
