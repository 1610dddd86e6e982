/*
 * Reads query parameters from a URL into a map and builds GET URLs from a host and a parameter
 * map. getParamFormUrl looks one name up in the map that getUrlParams builds from the query
 * TruncateUrlPage cuts out.
 */
package com.bellalia.common.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
	public static String getParamFormUrl(String url, String name) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		Map<String, String> map = getUrlParams(url);
		if (map == null || TextUtils.isEmpty(name)) {
			return null;
		}
		return map.get(name);
	}

	public static Map<String, String> getUrlParams(String url) {
		Map<String, String> map = new HashMap<String, String>();
		if (TextUtils.isEmpty(url)) {
			return map;
		}

		String truncatedUrl = TruncateUrlPage(url);
		if (truncatedUrl == null) {
			return map;
		}
		// Values stay URL-encoded. For example, "a=1&b&c=2=3" gives a→1, b→"" and c→2, and a
		// repeated key keeps its last value.
		String[] pair = truncatedUrl.split("[&]");
		for (String p : pair) {
			String[] ps = p.split("[=]");
			if (ps.length > 1) {
				map.put(ps[0], ps[1]);
			} else {
				if (!ps[0].equals("")) {
					map.put(ps[0], "");
				}
			}
		}
		return map;
	}

	private static String TruncateUrlPage(String url) {
		String strAllParam = null;

		url = url.trim();

		// Only the text between the first and second '?' counts; a URL with no '?', or with only a
		// trailing one, yields null.
		String[] arrUrl = url.split("[?]");
		if (url.length() > 1 && arrUrl.length > 1) {
			if (arrUrl[1] != null) {
				strAllParam = arrUrl[1];
			}
		}

		return strAllParam;
	}

	/**
	 * 生成GET请求的URL
	 * 
	 * @param host
	 *            请求目标的地址
	 * @param params
	 *            参数
	 * @return 返回实际的请求url，request method可以直接使用GET方式提交
	 */
	public static String makeGetUrl(String host, Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		sb.append(host);
		// A '?' or '&' past the first character means the host already carries a query, so the new
		// parameters are joined with '&'.
		if (host.indexOf('&') > 0 || host.indexOf('?') > 0) {
			sb.append("&");// url中已经带了参数
		} else {
			sb.append("?");
		}
		for (Map.Entry<String, String> it : params.entrySet()) {
			String params_value = "";
			try {
				params_value = URLEncoder.encode(it.getValue(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			sb.append(it.getKey()).append("=").append(params_value)
					.append("&");
		}
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}
	
}
