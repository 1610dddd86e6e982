/*
 * Builds HTTP requests by collecting ordinary parameters and control options into one map, then
 * passes the map, URL, response class and callback to DcNetCompat.QuiclyHttpUtils_request. Control
 * options such as caching flags, method, JSON body, headers and callback are stored under reserved
 * "quiclyhttputils_" keys in the same map as business parameters. The usual chain is createMap,
 * then put and setter calls, then request. Static requestJson and request overloads skip the
 * builder.
 */
package com.bellalia.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.compat.DcNetCompat;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

@Deprecated
public class QuiclyHttpUtils {

	/**
	 * 备份本地缓存
	 */
	private static final String CACHE = "quiclyhttputils_cache";
	private static final String CACHE_TIME = "quiclyhttputils_cache_time";
	private static final String CACHE_FIRST = "quiclyhttputils_cache_first";
	private static final String REQUEST_METHOD = "quiclyhttputils_request_method";
	private static final String REQUEST_JSON = "quiclyhttputils_request_json";
	private static final String REQUEST_HEADER = "quiclyhttputils_request_header";
	private static final String CALLBACK_THREAD = "quiclyhttputils_callback_thread";

	/**
	 * Shared by all chained calls on one instance. It mixes business parameters with the reserved
	 * control keys, and its HashMap iteration order is unspecified.
	 */
	private HashMap<String, Object> params = new HashMap<String, Object>();

	public final static void toast(Context context, BaseResponse response) {
		// A null response shows a fixed network-error text; otherwise the server's result message
		// is shown.
		ToastUtil.showToast(context, response == null?"网络错误":response.getResultMsg());
	}

	public void request(String url) {
		// No callback and the BaseResponse type, so the outcome is not reported to the caller.
		request(url, params, BaseResponse.class, null);
	}

	public <T extends BaseResponse> void request(String url, Class<T> clazz, Callback<T> callback) {
		request(url, params, clazz, callback);
	}
	
	public static <T extends BaseResponse> void requestJson(String url,String json, Class<T> clazz, Callback<T> callback){
		requestJson(url, json, null, clazz, callback);
	}
	
	/**
	 * A null or empty json is sent as "{}", and the header entry is added only when headers is
	 * non-null.
	 */
	public static <T extends BaseResponse> void requestJson(String url,String json,Header[] headers, Class<T> clazz, Callback<T> callback){
		HashMap<String,Object> param = new HashMap<String, Object>();
		param.put(REQUEST_JSON, TextUtils.isEmpty(json)?"{}":json);
		if(headers != null)param.put(REQUEST_HEADER, headers);
		request(url, param, clazz, callback);
	}

	/**
	 * Any exception thrown synchronously while dispatching is logged and swallowed; this method
	 * then does not invoke the callback itself.
	 */
	public static <T extends BaseResponse> void request(String url, Map<String, ? extends Object> params, Class<T> clazz,
			Callback<T> callback) {
		try {
			DcNetCompat.QuiclyHttpUtils_request(url, params, clazz, callback);
		} catch (Exception e) {
			Log.e("QuiclyHttpUtils", "request: ", e);
		}
	}

	/**
	 * Parses the cached text into clazz. On success it flags the response as from local cache and
	 * replaces result's contents with the raw text. An empty file or a null parse gives null and
	 * leaves result untouched. A parse exception also returns null and schedules the file for
	 * deletion at JVM exit, not immediately.
	 */
	private static <T extends BaseResponse> T readFromCache(File cacheFile, Class<T> clazz, StringBuilder result) {
		BaseResponse fromLocalCache = null;
		String readFile = FileUtils.readFile(cacheFile);
		Log.w("QuiclyHttpUtils", "QuiclyHttpUtils read cache:" + cacheFile.getAbsolutePath());
		Log.d("QuiclyHttpUtils", "QuiclyHttpUtils read cache:" + readFile);
		if (!TextUtils.isEmpty(readFile)) {
			try {
				fromLocalCache = JSON.parseObject(readFile, clazz);
				if (fromLocalCache != null) {
					fromLocalCache.setFromLocalCache(true);
					result.delete(0, result.length());
					result.append(readFile);
				} else {
					fromLocalCache = null;
				}
			} catch (Exception e) {
				fromLocalCache = null;
				cacheFile.deleteOnExit();
			}
		}
		return (T) fromLocalCache;
	}
	
	/**
	 * Falls back to "0.0" when the package lookup fails.
	 */
	public static final String getVersionName(Context context) {
		String versionName = "0.0";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return versionName;
	}

	/**
	 * Maps a request to cacheDir/versionName/url?k1=v1&k2=v2, skipping entries with a null key or
	 * value. The length check adds "&" only after the first pair: for url "a", the builder is "a?"
	 * (length 2), and any later pair sees length > 2. Slashes in the URL nest the file in
	 * subdirectories, which is why the parent is created. Pair order follows map iteration.
	 */
	private final static File generatorFile(String url, Map<String, ? extends Object> params) {
		Application app = BellaLiaApplication.getUniqueInstance();
		File cacheFile = new File(app.getCacheDir(), getVersionName(app));
		if (!cacheFile.exists()) {
			cacheFile.mkdirs();
		}
		StringBuilder urlBuilder = new StringBuilder(url);
		urlBuilder.append("?");
		if (params == null) {
			params = new HashMap<String, Object>();
		}
		for (Map.Entry<String, ? extends Object> entry : params.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				if (urlBuilder.length() > url.length() + 1) {
					urlBuilder.append("&");
				}
				urlBuilder.append(entry.getKey());
				urlBuilder.append("=").append(entry.getValue());
			}
		}
		cacheFile = new File(cacheFile, urlBuilder.toString());
		cacheFile.getParentFile().mkdirs();
		return cacheFile;
	}

	/**
	 * Instances come only from createMap.
	 */
	private QuiclyHttpUtils() {
	};

	public final static QuiclyHttpUtils createMap() {
		return createMap(null);
	}

	/**
	 * A null map gives an empty builder; otherwise entries are copied, so later changes to the
	 * argument do not affect this instance.
	 */
	public final static QuiclyHttpUtils createMap(HashMap<String, ? extends Object> params) {
		QuiclyHttpUtils qYHttpUtils = new QuiclyHttpUtils();
		if (params != null)
			qYHttpUtils.params.putAll(params);
		return qYHttpUtils;
	}

	public QuiclyHttpUtils setBackupCache(boolean useCache) {
		// Stored as the string "true" or "false", not a Boolean.
		params.put(CACHE, useCache + "");
		return this;
	}

	/**
	 * A null argument becomes "{}", a String is used verbatim, and any other object is serialized
	 * with JsonMananger.
	 */
	public QuiclyHttpUtils setRequestJson(Object json) {
		if(json == null)
			params.put(REQUEST_JSON, "{}");
		else if(json instanceof String)
			params.put(REQUEST_JSON, json);
		else params.put(REQUEST_JSON, JsonMananger.beanToJson(json));
		return this;
	}
	
	public QuiclyHttpUtils setRequestHeader(Header[] headers) {
		params.put(REQUEST_HEADER, headers);
		return this;
	}
	
	/**
	 * Serializes only the business parameters as the JSON body by removing the seven reserved
	 * keys, written as literals that match the constants, from a copy. The originals stay in
	 * params, so they remain in the map passed to the request.
	 */
	public QuiclyHttpUtils toRequestJson(){
		HashMap<String,Object> map = new HashMap<String, Object>();
		map.putAll(params);
		map.remove("quiclyhttputils_request_json");
		map.remove("quiclyhttputils_request_header");
		map.remove("quiclyhttputils_cache");
		map.remove("quiclyhttputils_cache_first");
		map.remove("quiclyhttputils_request_method");
		map.remove("quiclyhttputils_cache_time");
		map.remove("quiclyhttputils_callback_thread");
		return setRequestJson(JSON.toJSONString(map));
	}
	
	public QuiclyHttpUtils setBackupCacheFirst(boolean useCacheFirst) {
		params.put(CACHE_FIRST, useCacheFirst + "");
		return this;
	}

	/**
	 * The callback object itself is stored as a parameter value under the reserved key.
	 */
	public <T extends BaseResponse> QuiclyHttpUtils setCallBackOnThread(Callback<T> callback) {
		params.put(CALLBACK_THREAD, callback);
		return this;
	}

	/**
	 * A null key or value is silently ignored; an existing key is overwritten.
	 */
	public QuiclyHttpUtils put(String key, Object value) {
		if (key == null || value == null) {
			return this;
		}
		params.put(key, value);
		return this;
	}

	/**
	 * Unlike put, null values inside the map are copied as-is.
	 */
	public QuiclyHttpUtils putAll(Map<? extends String, ? extends String> params) {
		if (params == null) {
			return this;
		}
		this.params.putAll(params);
		return this;
	}

	/**
	 * get and post write the same key, so the last call wins.
	 */
	public QuiclyHttpUtils get() {
		params.put(REQUEST_METHOD, "get");
		return this;
	}

	public QuiclyHttpUtils post() {
		params.put(REQUEST_METHOD, "post");
		return this;
	}

	/**
	 * Receives the success flag, the parsed response (typed by the class passed to request) and an
	 * error message.
	 */
	public static interface Callback<T extends BaseResponse> {
		void call(boolean success, T response, String errorMsg);
	}
}
