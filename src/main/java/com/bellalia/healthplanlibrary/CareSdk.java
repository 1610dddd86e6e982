package com.bellalia.healthplanlibrary;

import android.app.Activity;
import android.text.TextUtils;

import com.bellalia.imsdk.out.ImObserverManager;

/**
 * Hooks the health plan screens call into the host app. mTool starts with the default below; a
 * host may replace it.
 */
public class CareSdk {

	public interface CareTool {
		/**
		 * Called after the doctor accepted a follow-up order whose conversation is msgGroupId.
		 */
		void afterAcceptCare(Activity activity, String msgGroupId);
	}

	/**
	 * Default: opens the order's chat group through the IM listener.
	 */
	public static CareTool mTool = new CareTool() {
		@Override
		public void afterAcceptCare(Activity activity, String msgGroupId) {
			if (activity == null || TextUtils.isEmpty(msgGroupId) || ImObserverManager.imSdkListener == null) {
				return;
			}
			ImObserverManager.imSdkListener.goTargetGroup(activity, msgGroupId);
		}
	};

	public static void setTool(CareTool tool) {
		mTool = tool;
	}
}
