/*
 * Holds the method name and callback id shared by bridge requests and responses. It also keeps a
 * weak reference to the hosting activity, so a pending call does not keep that activity alive.
 */
package com.bellalia.common.lightbridge;

import android.content.Context;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class BaseLightModel implements Serializable {

	public String method;
	public String callbackId;
	private Context context;
	public WeakReference<LightAppActivity> lightAppActivity;

	public BaseLightModel(LightAppActivity lightAppActivity, String callbackId,
			String method) {
		super();
		if (lightAppActivity != null) {
			context = lightAppActivity.getApplicationContext();
			this.lightAppActivity = new WeakReference<>(lightAppActivity);
		}
		this.callbackId = callbackId;
		this.method = method;
	}

	/**
	 * LightAppNativeResponse calls this after delivering its result, so any later get() on the
	 * reference returns null.
	 */
	protected void release() {
		if (lightAppActivity != null) {
			lightAppActivity.clear();
		}
	}
}
