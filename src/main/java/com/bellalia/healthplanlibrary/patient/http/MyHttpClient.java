/*
 * Wraps AsyncHttpClient as one shared instance with a 30-second timeout, with HttpsSupportCompat
 * applied to the underlying client. post requires an Activity context, records params and URL on
 * this package's GsonHttpResponseHandler, and rewrites the User-Agent before each request.
 */
package com.bellalia.healthplanlibrary.patient.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bellalia.common.Cts;
import com.bellalia.common.DCommonSdk;
import com.bellalia.common.http.HttpsSupportCompat;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class MyHttpClient extends AsyncHttpClient {
	private static String TAG = "yehj";
	private Context mContext;

	private MyHttpClient(Context context) {
		// Keeps the application context rather than the caller's; set only when
		// getInstance(Context) is the variant that builds the instance.
		this.mContext = context.getApplicationContext();
	};

	private MyHttpClient() {

	}

	private static volatile MyHttpClient httpClient;

	/**
	 * Double-checked locking on the volatile field: whichever getInstance variant runs first
	 * creates the client, and later calls return it unchanged, so a Context passed afterwards is
	 * ignored.
	 */
	public static MyHttpClient getInstance() {
		if (httpClient == null) {
			synchronized (MyHttpClient.class) {
				if (httpClient == null) {
					MyHttpClient client = new MyHttpClient();
					client.setTimeout(30 * 1000);
					HttpsSupportCompat support = new HttpsSupportCompat(
							Cts.getContext());
					support.compatAsyncHttp(client.getHttpClient());
					httpClient = client;

				}
			}
		}
		return httpClient;
	}

	public static MyHttpClient getInstance(Context context) {
		if (httpClient == null) {
			synchronized (MyHttpClient.class) {
				if (httpClient == null) {
					MyHttpClient client = new MyHttpClient(context);
					client.setTimeout(30 * 1000);
					HttpsSupportCompat support = new HttpsSupportCompat(
							Cts.getContext());
					support.compatAsyncHttp(client.getHttpClient());
					httpClient = client;

				}
			}
		}
		return httpClient;
	}

	public RequestHandle post(Context context, RequestParams reqParams,String url, ResponseHandlerInterface responseHandler) {
		// Any context that is not an Activity, such as the application context, throws here before
		// the request is sent.
		if (context instanceof Activity) {
        } else {
        	throw new RuntimeException("context must be activity");
        }
		if ((responseHandler != null)
				&& (responseHandler instanceof GsonHttpResponseHandler)) {
			((GsonHttpResponseHandler) responseHandler).mParams = reqParams;
			((GsonHttpResponseHandler) responseHandler).mUrl = url;
		}
		// Built as reqLabel/<versionName>/<http.agent>; if the package is not found the middle
		// part is empty, giving reqLabel//<http.agent>. The agent is set on the shared client, so
		// it also applies to later requests.
		StringBuilder buffer = new StringBuilder();
		buffer.append(DCommonSdk.reqLabel +"/");
		try {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo info = packageManager.getPackageInfo(context.getPackageName(),0);
		buffer.append(info.versionName);
		}catch (PackageManager.NameNotFoundException e){
			// 取不到版本号时User-Agent里不带版本
		}
		buffer.append("/"+System.getProperty("http.agent"));
		this.setUserAgent(buffer.toString());
		return super.post(context, url, reqParams, responseHandler);
	}
	
	/**
	 * Plain GET on configUrlPath, so it skips post's Activity check and User-Agent update.
	 */
	public RequestHandle downloadFile(Context context, String configUrlPath,
			String[] allowedTypes, ResponseHandlerInterface responseHandler) {

		return super.get(configUrlPath, responseHandler);
	}


}
