/*
 * Builds a JavaScript call text of the form name(args) and runs it in a Cordova web view. The
 * Object overload turns a bean into one JSON argument and runs the text through loadUrl with a
 * javascript: prefix. The varargs overload quotes each string argument and passes the text to
 * sendJavascript.
 */
package com.bellalia.edc.cordova;

import com.bellalia.common.json.JsonMananger;

import org.apache.cordova.CordovaWebView;

/**
 * 供webview执行javascript使用的工具类
 */
public class JavaScriptUtils {

	private static final String tag = JavaScriptUtils.class.getSimpleName();

	/**
	 * 执行javascript
	 * 
	 * @param webView webview的对象
	 * @param param 要调用的javascript函数
	 */
	public static void sendJavascript(CordovaWebView webView, String param) {
		// An explicit String[] picks the varargs overload, so the page runs param() with no
		// arguments.
		sendJavascript(webView, param, new String[0]);
	}


	/**
	 * 执行javascript
	 * 
	 * @param webView webview的对象
	 * @param param 要调用的javascript函数
	 * @param optBean 请求的参数
	 */
	public static void sendJavascript(CordovaWebView webView, String param, Object optBean) {
		try {
			StringBuffer sBuffer = new StringBuffer(param);
			sBuffer.append("(");
			// A null bean gives an empty call, such as name(); a bean gives name(<json>).
			if (optBean != null) {
				String optJson = JsonMananger.beanToJson(optBean);
				sBuffer.append(optJson);
			}
			sBuffer.append(")");
			webView.loadUrl("javascript:" + sBuffer.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 执行javascript
	 * 
	 * @param webView webview的对象
	 * @param param 要调用的javascript函数
	 * @param optParam 请求的参数
	 */
	public static void sendJavascript(CordovaWebView webView, String param, String... optParam){
		// Java tries non-varargs overloads first, so a call with exactly one String argument goes
		// to the Object overload instead of this one.
		StringBuffer sBuffer = new StringBuffer(param);
		sBuffer.append("(");
		
		if (optParam != null) {
			for(int i = 0; i < optParam.length; i++) {
				// Backslashes are doubled before quotes are escaped; in the other order the
				// quote's new backslash would be doubled too. Example: a'b\c becomes 'a\'b\\c'. A
				// null element becomes 'null'.
				sBuffer.append("'" + String.valueOf(optParam[i]).replace("\\", "\\\\").replace("'", "\\'") + "'");
				if (i < optParam.length - 1)
					sBuffer.append(",");
			}
		}
		
		sBuffer.append(")");

		webView.sendJavascript(sBuffer.toString());
	}

}
