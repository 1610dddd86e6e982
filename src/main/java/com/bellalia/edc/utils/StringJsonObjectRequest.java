/*
 * Sends a form POST through Volley and binds the reply with fastjson into ObjectResult with T as
 * the type of data. Volley calls getParams to build the body, then parseNetworkResponse on a
 * worker thread, then deliverResponse with the result. Parse failures go to the error listener as
 * a ParseError.
 */
package com.bellalia.edc.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley POST that sends the given map as form fields and reads the reply as an
 * ObjectResult&lt;T&gt; (resultCode, resultMsg, data). For Void the data part is not read.
 */
public class StringJsonObjectRequest<T> extends Request<ObjectResult<T>> {

	/** Receives the parsed reply on the main thread. */
	public interface Listener<T> {
		void onResponse(ObjectResult<T> result);
	}

	private final Context mContext;
	private final Listener<T> mListener;
	private final Class<T> mClazz;
	private final Map<String, String> mParams;

	public StringJsonObjectRequest(Context context, String url, Response.ErrorListener errorListener,
			Listener<T> listener, Class<T> clazz, Map<String, String> params) {
		super(Method.POST, url, errorListener);
		this.mContext = context;
		this.mListener = listener;
		this.mClazz = clazz;
		// A null map becomes an empty one, so getParams can always iterate.
		this.mParams = params == null ? new HashMap<String, String>() : params;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Volley refuses null values in a form body, so empty ones are sent as "".
		Map<String, String> params = new HashMap<String, String>();
		// Copied into a new map, so the caller's map is left as it was.
		for (Map.Entry<String, String> entry : mParams.entrySet()) {
			params.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
		}
		return params;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Response<ObjectResult<T>> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, falling back to UTF-8 when the
			// header names none.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			ObjectResult<T> result;
			// The data member is removed before binding, so a reply whose data has an unexpected
			// shape cannot make parsing fail; the result has data null.
			if (mClazz == null || mClazz == Void.class) {
				com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
				object.remove("data");
				result = JSON.toJavaObject(object, ObjectResult.class);
			} else {
				// Builds the generic type ObjectResult<mClazz>; for a Province class, data is
				// bound as a Province, not as a raw JSON map.
				Type type = new ParameterizedTypeImpl(new Type[] { mClazz }, null, ObjectResult.class);
				result = JSON.parseObject(json, type);
			}
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (RuntimeException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(ObjectResult<T> response) {
		// With no listener, the parsed reply is dropped.
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	public Context getContext() {
		return mContext;
	}
}
