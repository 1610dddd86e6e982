/*
 * Carries the result of one bridge call and writes it back into the page. Success flag, result
 * code, message and data are encoded as JSON. On the view's thread, the callback id and that JSON
 * are passed to JSBridge.handleMessageFromDC.
 */
package com.bellalia.common.lightbridge;

import android.webkit.WebView;

import com.bellalia.common.utils.DcLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LightAppNativeResponse extends BaseLightModel implements Serializable {
	/**
	 * Defaults describe success: success 1, resultCode 0; fail() switches these to 0 and 1.
	 */
	private int success = 1;
	private Object data;
	private String resultMsg;
	private int resultCode;
	public boolean needLoadResult;
	public LightAppNativeResponse(LightAppActivity onlineShopActivity, String callbackId,
			String method) {
		super(onlineShopActivity, callbackId, method);
	}

	public void fail(String failMessage) {
		success = 0;
		resultCode = 1;
		resultMsg = failMessage;
	}

	public String encode() {

		JSONObject rs = new JSONObject();
		try {
			rs.put("success", success);
			rs.put("resultCode", resultCode);
			rs.put("resultMsg", resultMsg);
			// String data beginning with "[" or "{" is embedded as a parsed array or object, other
			// strings stay as text. A null resultMsg or data leaves that key out of the JSON.
			if (this.data instanceof String) {
				rs.put("data", parseDataStr((String) this.data));
			} else if (data != null) {
				rs.put("data", this.data);
			}
		} catch (Exception e) {
			fail("返回结果编码失败");
			rs = new JSONObject();
			try {
				rs.put("success", success);
				rs.put("resultCode", resultCode);
				rs.put("resultMsg", resultMsg);
			} catch (JSONException ignored) {
			}
		}
		return rs.toString();
	}

	private static String callbackLiteral(String id) {
		if (id == null) {
			return "null";
		}
		// Integer ids go in bare, others quoted: "12" gives 12, "-3" gives -3, "a1" gives "a1"
		// with quotes, and null gives null.
		if (id.matches("-?\\d+")) {
			return id;
		}
		return JSONObject.quote(id);
	}

	private Object parseDataStr(String dataStr) {
		try {
			if (dataStr.startsWith("[")) {
				return new org.json.JSONArray(dataStr);
			} else if (dataStr.startsWith("{")) {
				return new org.json.JSONObject(dataStr);
			}
		} catch (JSONException e) {
			return dataStr;
		}
		return dataStr;
	}

	public int isSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void loadResult() {
		// Delivered here, so the web view client's process() does not deliver it again.
		needLoadResult = false;
		// After a previous delivery has run release(), this returns null and nothing is sent
		// again.
		LightAppActivity onlineShopActivity = this.lightAppActivity.get();
		if (onlineShopActivity == null || onlineShopActivity.isFinishing()) {
			return;
		}
		final WebView webview = onlineShopActivity.getWebview();
		if (webview == null) {
			return;
		}
		// Encoding and loadUrl are posted to the view because process() and bridge methods run on
		// a pool thread.
		webview.post(new Runnable() {

			@Override
			public void run() {
				String result = encode();
				String js = String.format("javascript:JSBridge.handleMessageFromDC(%s,%s)",
						callbackLiteral(callbackId), result);
				DcLog.d("DcBridge", "response result: " + js);
				webview.loadUrl(js);
				release();
			}
		});

	}
}
