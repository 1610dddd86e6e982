package com.bellalia.healthplanlibrary.doctor.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * Form parameters for MyHttpClient.post. set stores a text field the same way put does: a null
 * key or value is left out of the request.
 */
public class MyRequestParams extends RequestParams {

	private Context mContext;

	public MyRequestParams(Context context) {
		super();
		mContext = context;
	}

	public MyRequestParams() {
		super();
	}

	public void set(String key, String value) {
		put(key, value);
	}

	public Context getContext() {
		return mContext;
	}
}
