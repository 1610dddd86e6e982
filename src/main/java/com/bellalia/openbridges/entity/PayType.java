/*
 * Result whose data describes a pay setup: payType and accountType codes, app and scene names,
 * appId, actionName and create and update times as longs.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class PayType extends Result {
	public Data data;

	public class Data {

		public int payType;

		public int accountType;

		public long createTime;

		public String appName;

		public String sceneName;

		public String appId;

		public String actionName;

		public long updateTime;

	}
}
