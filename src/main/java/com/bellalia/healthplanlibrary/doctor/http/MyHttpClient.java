/*
 * Provides one process-wide AsyncHttpClient configured with a 30-second timeout and HTTPS support
 * from HttpsSupportCompat. getInstance builds the client lazily with double-checked locking. The
 * posting methods log the request, then send form parameters, a UTF-8 JSON body, or a JSON body
 * with an access-token header. The Context passed as tag is handed to the library so requests can
 * be grouped.
 */
package com.bellalia.healthplanlibrary.doctor.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bellalia.common.Cts;
import com.bellalia.common.DCommonSdk;
import com.bellalia.common.http.HttpsSupportCompat;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.UnsupportedEncodingException;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.Header;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

public class MyHttpClient extends AsyncHttpClient {

	private static String TAG = "yehj";
	/**
	 * volatile lets the double-checked locking in getInstance publish the fully configured client
	 * to other threads.
	 */
	private static volatile MyHttpClient httpClient;
	/**
	 * Set only when getInstance(Context) is the call that creates the instance.
	 */
	private Context mContext;

	private MyHttpClient(Context context) {
		super();
		mContext = context;
	}

	private MyHttpClient() {
		super();
	}

	public static MyHttpClient getInstance() {
		if (httpClient == null) {
			synchronized (MyHttpClient.class) {
				// A second check inside the lock stops two threads that both saw null from each
				// building a client.
				if (httpClient == null) {
					MyHttpClient client = new MyHttpClient();
					client.setTimeout(30000);//设置超时时间
					new HttpsSupportCompat(Cts.getContext())
							.compatAsyncHttp(client.getHttpClient());
					// The field is assigned only after timeout and HTTPS setup, so other threads
					// never see a half-configured client.
					httpClient = client;
				}

			}
		}
		return httpClient;
	}

	/**
	 * If the instance already exists, the context argument is ignored and the existing client is
	 * returned.
	 */
	public static MyHttpClient getInstance(Context context) {
		if (httpClient == null) {
			synchronized (MyHttpClient.class) {
				if (httpClient == null) {
					MyHttpClient client = new MyHttpClient(context);
					client.setTimeout(30000);//设置超时时间
					new HttpsSupportCompat(Cts.getContext())
							.compatAsyncHttp(client.getHttpClient());
					httpClient = client;
				}

			}
		}
		return httpClient;
	}

	/**
	 * 开始请求
	 * 
	 * @param tag
	 *            用于识别一组请求的标志，这样可以批量取消这一组的所有请求。
	 * @param postParams
	 *            post参数键值对
	 * @param url
	 *            post url
	 * @param responseHandler
	 * @return RequestHandle
	 */
	public RequestHandle post(Context tag, RequestParams postParams, String url,
			ResponseHandlerInterface responseHandler) {
		Logger.d(TAG,"====================================");
		Logger.e(TAG,"URL: " + url);
		Logger.e(TAG,"params: "+postParams );
		Logger.d(TAG,"====================================");
		StringBuilder sb = new StringBuilder();
		// Builds the user agent as reqLabel/versionName/http.agent; if the package lookup fails
		// the version part is left empty, giving "label//agent".
		sb.append(DCommonSdk.reqLabel).append("/");
		PackageInfo pkgInfo;
		try {
			pkgInfo = tag.getPackageManager().getPackageInfo(
					tag.getPackageName(), 0);
			sb.append(pkgInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		sb.append("/").append(System.getProperty("http.agent"));
		// The user agent is set on the shared client, so it also applies to later postJson and
		// postIm calls.
		setUserAgent(sb.toString());

		return super.post(tag, url, postParams, responseHandler);

	}

	public RequestHandle postJson(Context tag,String postJson, String url, ResponseHandlerInterface responseHandler) {
		Logger.d(TAG,"====================================");
		Logger.e(TAG,"URL: " + url);
		Logger.e(TAG,"json: "+postJson );
		Logger.d(TAG,"====================================");
		StringEntity stringEntity = null;
		try {
			try {
				// If encoding fails, stringEntity stays null and the request is still sent.
				stringEntity = new StringEntity(postJson, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch(UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		return super.post(tag, url,stringEntity ,
				"application/json", responseHandler);

	}

	/**
	 * 开始请求
	 *
	 * @param tag
	 *            用于识别一组请求的标志，这样可以批量取消这一组的所有请求。
	 * @param url
	 *            post url
	 * @param responseHandler
	 * @return RequestHandle
	 */
	public RequestHandle postIm(Context tag,String postJson, String url, ResponseHandlerInterface responseHandler) {
		Logger.d(TAG,"====================================");
		Logger.e(TAG,"URL: " + url);
		Logger.e(TAG,"json: "+postJson );
		Logger.d(TAG,"====================================");
		Header[] headers = new Header[1];
		// The token is fetched on every call, so each request carries whatever token is current at
		// the time.
		headers[0] = new BasicHeader("access-token", JumpHelper.method.getToken());
		ByteArrayEntity jsonEntity = null;
		try {
			// The JSON is sent as raw UTF-8 bytes, with the content type passed separately as
			// application/json.
			byte[] bytes = postJson.getBytes("UTF-8");
			jsonEntity = new ByteArrayEntity(bytes);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return super.post(tag, url,headers,jsonEntity,
			"application/json", responseHandler);

	}

	public RequestHandle downloadFile(Context tag, String url, final String[] saveFilePath,
			ResponseHandlerInterface responseHandler) {
		// Issues a plain GET through the library; tag and saveFilePath are not passed on.
		return super.get(url, responseHandler);

	}

	public static org.apache.http.conn.ssl.SSLSocketFactory getSocketFactory() {
		Logger.d(TAG,"SSLSocketFactory");
		// Platform trust store with hostname verification
		return SSLSocketFactory.getSocketFactory();
	}
}
