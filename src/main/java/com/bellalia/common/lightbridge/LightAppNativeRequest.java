/*
 * Parses a bridge URL into a method name, callback id and optional JSON parameters. It holds the
 * activity weakly through BaseLightModel so callers can reach it or its UI thread while it is
 * alive.
 */
package com.bellalia.common.lightbridge;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LightAppNativeRequest extends BaseLightModel {

	private JSONObject params;
	private String paramsStr;

	public void runOnUiThread(Runnable runnable) {

		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(runnable);
		}
	}

	public LightAppNativeRequest(LightAppActivity onlineShopActivity,
			String url) {
		super(onlineShopActivity, null, null);
		parse(url);
	}

	// Format: Bellalia_SimpleBridge:method:callbackId[:urlEncodedJsonParams]
	public void parse(String link) {
		// Null or blank links leave method and callbackId null; process() then stops on the empty
		// method.
		if (link == null || link.trim().length() == 0) {
			return;
		}
		String startString = "Bellalia_SimpleBridge:";
		// Text before the prefix is dropped; onLoadResource passes only URLs that contain it.
		String tempStr = link.substring(link.indexOf(startString));
		// Example: "Bellalia_SimpleBridge:share:7:%7B%22a%22%3A1%7D" gives method "share",
		// callbackId "7" and params {"a":1}. The params must be URL-encoded so inner colons do not
		// split. split drops trailing empty parts, so "Bellalia_SimpleBridge:m:" has two parts and
		// throws.
		String[] elems = tempStr.split(":");
		if (elems.length < 3) {
			throw new IllegalArgumentException("输入参数无法识别");
		}
		String appMethod = elems[1];
		String callbackId = elems[2];
		String params = null;

		method = appMethod;
		this.callbackId = callbackId;
		if (elems.length > 3) {
			params = elems[3];
			if (params != null && params.trim().length() != 0) {
				try {
					params = URLDecoder.decode(params, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new IllegalArgumentException("参数无法解码,编码错误");
				}
				// The literal "undefined" leaves both params and paramsStr null.
				if ("undefined".equals(params)) {
					return;
				}
				paramsStr = params;
				this.params = JSON.parseObject(params);
			}
		}
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public JSONObject getParams() {
		return params;
	}

	public String getParamsString() {
		if (paramsStr == null) {
			return "";
		} else {
			return paramsStr;
		}
	}

	public void setParams(JSONObject params) {
		this.params = params;
	}

	public LightAppActivity getActivity() {
		if (lightAppActivity != null) {
			return lightAppActivity.get();
		}
		return null;
	}

	public String getString(String key) {
		if (params == null) {
			return null;
		}
		return params.getString(key);
	}

}
