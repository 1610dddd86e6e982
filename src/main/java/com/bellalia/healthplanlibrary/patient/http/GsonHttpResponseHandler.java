/*
 * Turns raw HTTP responses from the async client into a single android.os.Message for a caller's
 * Handler. The byte-level callbacks parse the body into a JsonObject, a JsonArray or plain text,
 * first passing it through RC4.decryptionRC4 when isDecode is set, then dispatch to the typed
 * onSuccess/onFailure overloads. A JsonObject on success goes to sendSuccessMsg, which reads
 * resultCode and either fills msg with the parseJson result or error text, or handles certain
 * codes itself and sends nothing. Every failure path ends in sendFailedMsg. Subclasses override
 * parseJson to map the object to a bean, and MyHttpClient.post records mParams and mUrl so
 * GuestTokenHandler can repeat the request.
 */
package com.bellalia.healthplanlibrary.patient.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bellalia.common.Cts;
import com.bellalia.common.toolbox.CommonUiToolsOld;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONException;
import com.bellalia.healthplanlibrary.doctor.http.RC4;

public class GsonHttpResponseHandler extends TextHttpResponseHandler {
	/**
	 * Parameters and URL of the last MyHttpClient.post made with this handler; GuestTokenHandler
	 * reads them to resend the same request.
	 */
	public RequestParams mParams;
	public String mUrl;
	/**
     * UTF8 BOM (Byte Order Mark) is sent by some server within response stream, this U+FEFF
     * code character is invisible in most texts and can cause errors while parsing response
     */
    public static final String UTF8_BOM = "\uFEFF";

	/**
	 * Target Handler, message code and context are set only by the three-argument constructor;
	 * with the other constructors handler stays null, and sendFailedMsg then sends nothing.
	 */
	private Handler handler;

	private int what;

	private Context context;
	/**
	 * When true, parseResponse runs the response text through RC4.decryptionRC4 with a fixed
	 * string before parsing; only the boolean constructor sets it.
	 */
	private boolean isDecode = false;
	/**
	 * Message code that GuestTokenHandler reacts to.
	 */
	private static final int MSG_WHAT_GET_GUEST_TOKEN = 99889988;
	private static final String LOG_TAG = "yehj";

	public GsonHttpResponseHandler() {
	}

	public GsonHttpResponseHandler(Handler handler, int what, Context context) {
		this.handler = handler;
		this.what = what;
		this.context = context;
	}

	public GsonHttpResponseHandler(boolean isDecode) {
		this.isDecode = isDecode;
	}

	/**
	 * Reached for bodies that are not JSON, coming from the byte callbacks below; the text is only
	 * logged and the caller gets the generic message for the HTTP status.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		Logger.w(LOG_TAG, "onFailure statusCode:" + statusCode + ", responseString:" + responseString + " throwable:" + throwable);
		sendFailedMsg(what, handler, statusCode);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		Logger.w(LOG_TAG,
				"onSuccess(int, Header[], String) was not overriden, but callback was received");
	}

	/**
	 * Of the success overloads, only this JsonObject one passes anything to the caller's Handler.
	 */
	public void onSuccess(int statusCode, Header[] headers,
			JsonObject response) {
		Logger.d(LOG_TAG , "onSuccess");
		sendSuccessMsg(response);
	}

	/**
	 * A JSON array body on success is only logged; no message reaches the caller.
	 */
	public void onSuccess(int statusCode, Header[] headers,
			JsonArray response) {
		Logger.w(LOG_TAG,
				"onSuccess(int, Header[], JSONArray) was not overriden, but callback was received");
	}

	/**
	 * Both JSON failure overloads ignore the parsed error body and report only the status code.
	 */
	public void onFailure(int statusCode, Header[] headers,
						  Throwable throwable, JsonObject errorResponse) {
		Logger.w(LOG_TAG,
				"onFailure(int, Header[], Throwable, JsonObject) statusCode:"
						+ statusCode + ",  throwable:" + throwable);
		sendFailedMsg(what, handler, statusCode);
	}

	public void onFailure(int statusCode, Header[] headers,
						  Throwable throwable, JsonArray errorResponse) {
		Logger.w(LOG_TAG,
				"onFailure(int, Header[], Throwable, JsonArray) statusCode:"
						+ statusCode + ",  throwable:" + throwable);
		sendFailedMsg(what, handler, statusCode);
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers,
								final byte[] responseBytes) {
		Logger.d(LOG_TAG, "onSuccess");
		// A 204 has no body, so an empty JsonObject is passed on directly; sendSuccessMsg then
		// finds no resultCode, the exception is caught, and the caller gets arg1 -1 with the
		// error_other text.
		if (statusCode != 204) {
			// Parsing runs on a new thread unless the client is in synchronous mode, and each
			// outcome is handed back through the library's postRunnable to reach the typed
			// callbacks.
			Runnable parser = new Runnable() {
				@Override
				public void run() {
					try {
						final Object jsonResponse = parseResponse(responseBytes);
						postRunnable(new Runnable() {
							@Override
							public void run() {
								Logger.d(LOG_TAG, "onSuccess run1");
								if (jsonResponse instanceof JsonObject) {
									Logger.d(LOG_TAG, "onSuccess run2");
									onSuccess(statusCode, headers,
											(JsonObject) jsonResponse);
								} else if (jsonResponse instanceof JsonArray) {
									onSuccess(statusCode, headers,
											(JsonArray) jsonResponse);
								} else if (jsonResponse instanceof String) {
									// Text that is not JSON comes back as a String and is reported
									// as a failure even though the HTTP status was a success.
									Logger.d(LOG_TAG, "onSuccess run3");
									onFailure(statusCode, headers,
											(String) jsonResponse,
											new JSONException(
													"Response cannot be parsed as JSON data"));
								} else {
									Logger.d(LOG_TAG, "onSuccess run4");
									onFailure(statusCode, headers,
											new JSONException(
													"Unexpected response type "
															+ (jsonResponse == null ? "null"
															: jsonResponse.getClass()
															.getName())),
											(JsonObject) null);
								}
							}
						});
					} catch (final JSONException ex) {
						postRunnable(new Runnable() {
							@Override
							public void run() {
								onFailure(statusCode, headers, ex, (JsonObject) null);
							}
						});
					}
				}
			};
			if (!getUseSynchronousMode()) {
				new Thread(parser).start();
			} else {
				parser.run();
			}
		} else {
			onSuccess(statusCode, headers, new JsonObject());
		}
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers,
								final byte[] responseBytes,
								final Throwable throwable) {
		Logger.d(LOG_TAG, "onFailure");
		// A body is parsed the same way and routed to the matching failure overload; without a
		// body, the JsonObject overload gets null.
		if (responseBytes != null) {
			Runnable parser = new Runnable() {
				@Override
				public void run() {
					try {
						final Object jsonResponse = parseResponse(responseBytes);
						postRunnable(new Runnable() {
							@Override
							public void run() {
								if (jsonResponse instanceof JsonObject) {
									onFailure(statusCode, headers, throwable,
											(JsonObject) jsonResponse);
								} else if (jsonResponse instanceof JsonArray) {
									onFailure(statusCode, headers, throwable,
											(JsonArray) jsonResponse);
								} else if (jsonResponse instanceof String) {
									onFailure(statusCode, headers,
											(String) jsonResponse, throwable);
								} else {
									onFailure(statusCode, headers,
											new JSONException(
													"Unexpected response type "
															+ jsonResponse
															.getClass()
															.getName()),
											(JsonObject) null);
								}
							}
						});
					} catch (final JSONException ex) {
						postRunnable(new Runnable() {
							@Override
							public void run() {
								onFailure(statusCode, headers, ex, (JsonObject) null);
							}
						});
					}
				}
			};
			if (!getUseSynchronousMode()) {
				new Thread(parser).start();
			} else {
				parser.run();
			}
		} else {
			Log.v(LOG_TAG,
					"response body is null, calling onFailure(Throwable, JSONObject)");
			onFailure(statusCode, headers, throwable, (JsonObject) null);
		}
	}

	/**
	 * A null body returns null; otherwise the result is a JsonObject for text starting with "{", a
	 * JsonArray for "[", or else the text itself.
	 */
	protected Object parseResponse(byte[] responseBody) throws JSONException {
		if (null == responseBody)
			return null;
		Object result = null;
		// trim the string to prevent start with blank, and test if the string
		// is valid JSON. If Json is not valid the string itself is returned
		String jsonString = getResponseString(responseBody, getCharset());
		String deCodeJsonStr = jsonString;

		Logger.d(LOG_TAG, "parseResponse jsonString : " + jsonString);
		if (isDecode) {
			deCodeJsonStr = RC4.decryptionRC4(jsonString,
					"5oiR5piv5LiA5LiqQkFTRTY05Zyo57q/57yW56CBL+ino+eggeeahOWwj+W3peWFt++8jOivt+i/memHjOi+k+WFpeimgeWkhOeQhueahOWtl+espuS4sg==");
		}
		Logger.d(LOG_TAG, "parseResponse deCodeJsonStr :" + deCodeJsonStr);
		if (deCodeJsonStr != null) {
			deCodeJsonStr = deCodeJsonStr.trim();
			result = deCodeJsonStr;
			Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 1");
			if (deCodeJsonStr.startsWith(UTF8_BOM)) {
				deCodeJsonStr = deCodeJsonStr.substring(1);
				result = deCodeJsonStr;
			}
			// A malformed object or array is caught here and the trimmed string is returned
			// instead, which the callers treat as a non-JSON failure.
			try {
				Gson gson = new Gson();
				Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 2");
				if (deCodeJsonStr.startsWith("{")) {
					JsonObject jsonObject = gson.fromJson(deCodeJsonStr, JsonObject.class);
					Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 3");
					result = jsonObject;
				} else if (deCodeJsonStr.startsWith("[")) {
					JsonArray jsonArray = gson.fromJson(deCodeJsonStr, JsonArray.class);
					Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 4");
					result = jsonArray;
				} else {
					Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 5");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 6");
			}
		}

		// Reached when decoding yields null; the undecoded text is returned instead.
		if (result == null) {
			result = jsonString;
			Logger.d(LOG_TAG, "parseResponse result :" + result);
			Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 6");
		}
		return result;
	}
	// 将请求的结果封装到统一的MSG里并传递出去
	protected void sendSuccessMsg(JsonObject response) {
		// Requires a resultCode field; if it is missing, or anything else throws, the catch below
		// reports -1 through sendFailedMsg, which sends nothing when handler is null.
		Logger.d(LOG_TAG, "SuccessMsg==" + response);
		try {
			int status_code = response.get("resultCode").getAsInt();
			msg.what = what;
			this.msg.arg1 = status_code;
			// resultCode 1 is success and msg.obj is whatever parseJson returns; a null there
			// becomes arg1 -1 with the error_response text plus a toast. Any code not matched
			// below is passed through in arg1 with resultMsg or error_other as obj.
			if (status_code == 1) {
				msg.obj = parseJson(response);
				if (msg.obj == null) {
					msg.arg1 = -1;
					JumpHelper.method.getAppType();
					msg.obj = Cts.getContext().getResources()
							.getString(R.string.error_response);
					UIHelper.ToastMessage(
							Cts.getContext(),
							Cts.getContext().getResources()
									.getString(R.string.error_response));
					Logger.w(LOG_TAG, "error msg: " + msg.obj);
				}
			} else if(1030101 == status_code || 1030102 == status_code){
				if(context instanceof BaseActivity){
					BaseActivity aty = (BaseActivity) context;
					if(aty.mDialog != null){
						aty.mDialog.dismiss();
					}
				}
				return;
			}else if(1030103 == status_code || 1030104 == status_code){
				return;
			}else if (status_code == 101) {
				// For 101 the server's resultMsg, or error_other if it is absent, is handed to
				// appVersionUpdate.
				CommonUiToolsOld.getInstance().appVersionUpdate(context, getErrorMsg(response));
				if(context instanceof BaseActivity){
					BaseActivity aty = (BaseActivity) context;
					if(aty.mDialog != null){
						aty.mDialog.dismiss();
					}
				}
				return;
			}
			else {
				Logger.d(LOG_TAG, "request has some error, status:"
						+ status_code);
				Logger.d(LOG_TAG, "error msg: " + msg.obj);
				msg.obj = getErrorMsg(response);
			}
			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			sendFailedMsg(what, handler, -1);
		}

	}

	/**
	 * Default result is the raw JSON text; subclasses override this to return a bean, and
	 * returning null makes sendSuccessMsg report an error.
	 */
	protected Object parseJson(JsonObject response) {
		return response.toString();
	}

	/**
	 * Does nothing without a Handler; otherwise arg1 is set to -1 and the HTTP status only chooses
	 * the text.
	 */
	protected void sendFailedMsg(int what, Handler handler, int errorCode) {
		if (handler == null)
			return;
		msg.what = what;
		msg.arg1 = -1;
		msg.obj = getHttpErrorMsg(errorCode);
		handler.sendMessage(msg);
	}

	private String getErrorMsg(JsonObject response) {
		String errorMsg = "";
		if (response.has("resultMsg") && !response.get("resultMsg").isJsonNull()) {
			errorMsg = response.get("resultMsg").getAsString();
		} else {
			errorMsg = Cts.getContext().getResources()
					.getString(R.string.error_other);
		}
		return errorMsg;
	}

	/**
	 * 0 gives the http_timeout text; 500, the -1 used for parse failures and every other code give
	 * error_other.
	 */
	private String getHttpErrorMsg(int errorCode) {
		String errorMsg = "";
		switch (errorCode) {
			case 0:// 请求超时
				errorMsg = Cts.getContext().getString(R.string.http_timeout);
				break;
			case 500:
				errorMsg = Cts.getContext().getString(R.string.error_other);
				break;
			default:
				errorMsg = Cts.getContext().getResources()
						.getString(R.string.error_other);
				break;
		}
		return errorMsg;

	}

	/**
	 * 拿到guest token后用原来的参数和地址重新请求数据
	 */
	private static class GuestTokenHandler extends Handler {

		/**
		 * Held weakly so this Handler does not keep the response handler reachable.
		 */
		private WeakReference<GsonHttpResponseHandler> mResponseHandlerWeakReference;

		public GuestTokenHandler(GsonHttpResponseHandler responseHandler) {
			mResponseHandlerWeakReference = new WeakReference<GsonHttpResponseHandler>(
					responseHandler);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			GsonHttpResponseHandler responseHandler = mResponseHandlerWeakReference
					.get();
			// Only a guest-token message with arg1 equal to 1 triggers the repost with the saved
			// context, params and URL through the shared client.
			if (msg.what == MSG_WHAT_GET_GUEST_TOKEN && msg.arg1 == 1) {
				MyHttpClient.getInstance().post(responseHandler.context,
						responseHandler.mParams, responseHandler.mUrl,
						responseHandler);
			}
		}
	}

	/**
	 * One Message per response handler, filled and sent by sendSuccessMsg and sendFailedMsg.
	 */
	protected Message msg = new Message();
}
