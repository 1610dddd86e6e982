/*
 * A Volley string request that checks every response centrally before the caller's listener sees
 * it, and stamps each request with a User-Agent and a request id. deliverResponse parses the body
 * as EmptyResult and offers it to CommonManager: resultCode 101 goes in as a version error, any
 * other code as a general result. When CommonManager consumes the result and deliverAnyWay is
 * false, the caller's listener is skipped and only onDone runs. The static factories adapt Volley
 * callbacks to SimpleResultListenerV2, and whenever a listener is set, onDone follows every
 * outcome.
 */
package com.bellalia.common.toolbox;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.DCommonSdk;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.json.EmptyResult;
import com.bellalia.net.util.XRequestIDGenerator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DCommonRequest extends StringRequest{
	/**
	 * When true, responses reach the listener even after CommonManager consumed them. There is no
	 * setter here; it is protected, so subclasses or classes in the same package set it.
	 */
	protected boolean deliverAnyWay;
	/**
	 * Used only to build the headers; when it is null, the User-Agent and XRequestID headers are
	 * left out.
	 */
	private Context context;
	private SimpleResultListenerV2 mListener;
	public DCommonRequest(Context context, int method, String url,
						   Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.context = context;
	}

	public DCommonRequest(int method, String url, Response.Listener<String> listener,
           Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		// Falls back to the SDK-wide context held in DCommonSdk.mContext.
		context = DCommonSdk.mContext;
	}

	public DCommonRequest(int method, String url,
			SimpleResultListenerV2 mListener) {
		// Wraps mListener into Volley listeners and also keeps it, so deliverResponse can call
		// onDone when a result is consumed.
		super(method, url, makeSucListener(mListener), makeErrListener(mListener));
		context = DCommonSdk.mContext;
		this.mListener = mListener;
	}

	public DCommonRequest(Context context, String url, Response.Listener<String> listener,
						   Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
		this.context = context;
	}

	@Override
	protected void deliverResponse(String response) {
		boolean consumed = false;
		EmptyResult result = null;
		try {
			// A body that is not JSON skips CommonManager and is delivered raw.
			result = JSON.parseObject(response, EmptyResult.class);
		} catch(Exception e) {
			e.printStackTrace();
			super.deliverResponse(response);
			return;
		}
		if(result != null){
			// Example: resultCode 101 goes to onUpdateVersionErr with resultMsg, while 1 or any
			// other code goes to onResult. Whether the result is consumed is decided by
			// CommonManager's return value.
			if (result.resultCode == 101){
				consumed = CommonManager.onUpdateVersionErr(result.resultMsg);
			} else {
				consumed = CommonManager.onResult(result);
			}
		} else {
			consumed = false;
		}
		// A consumed response never reaches the success listener, so onDone is called here to keep
		// the rule that every request ends with onDone.
		if (deliverAnyWay || !consumed) {
			super.deliverResponse(response);
		} else {
			if (mListener != null) {
				mListener.onDone();
			}
		}
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = super.getHeaders();
		// Volley's default headers are an immutable empty map, so the map is replaced before any
		// put.
		if (headers == null
				|| headers.equals(Collections.emptyMap())) {
			headers = new HashMap<String, String>();
		}
		if (context != null) {
			// Format is label/versionName/appId/android/system agent, for example
			// label/2.3.0/42/android/Dalvik/2.1.0 (...). If the package lookup fails, versionName
			// is appended as "null".
			StringBuilder sb = new StringBuilder();
			sb.append(DCommonSdk.reqLabel).append("/");
			String versionName = null;
			try {
				versionName = context.getPackageManager().getPackageInfo(
								context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
			sb.append(versionName)
					.append("/").append(DCommonSdk.mAppId).append("/")
					.append("android").append("/").append(System.getProperty("http.agent"));
			headers.put("User-Agent", sb.toString());
			// A fresh id is generated each time the headers are built.
			String xrequestId = XRequestIDGenerator.get().generate();
			headers.put("XRequestID", xrequestId);
		}

		return headers;
	}
	
	public static Response.Listener<String> makeSucListener(final SimpleResultListenerV2 listener) {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if(listener == null) return;
				EmptyResult result = null;
				try {
					result = JSON.parseObject(response, EmptyResult.class);
				} catch(Exception e) {
					e.printStackTrace();
				}
				if(result == null) {
					// Parsing failed or gave null: the caller gets a generic request-error
					// message.
					listener.onError("请求出错");
				} else if (result.resultCode == 1) {
					listener.onSuccess(result.data);
				} else {
					// Prefers resultMsg and falls back to detailMsg, which may itself be empty.
					if(!TextUtils.isEmpty(result.resultMsg)) {
						listener.onError(result.resultMsg);
					} else {
						listener.onError(result.detailMsg);
					}
				}
				listener.onDone();
			}
			
		};
	}
	
	public static Response.ErrorListener makeErrListener(final SimpleResultListenerV2 listener) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(listener == null) return;
				// Every Volley error, whatever its cause, maps to the same network error message.
				listener.onError(DCommonSdk.NETWORK_ERR_MSG);
				listener.onDone();
			}
			
		};
	}

}
