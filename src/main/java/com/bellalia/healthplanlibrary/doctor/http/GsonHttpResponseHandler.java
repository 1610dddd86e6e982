/*
 * Turns asynchronous HTTP callbacks into Gson JSON values and reports the outcome to an Android
 * Handler as a Message. The final byte-level onSuccess and onFailure overrides decode the body
 * with parseResponse, off the main thread unless synchronous mode is on. Depending on what comes
 * back (JsonObject, JsonArray or plain string), they call the typed overloads through
 * postRunnable. A JsonObject success goes to sendSuccessMsg, which branches on the body's
 * resultCode: some codes act on the context and send nothing, and the rest send a Message.
 * Failures go through sendFailedMsg with arg1 set to -1. Every send reuses the one msg field.
 */
package com.bellalia.healthplanlibrary.doctor.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bellalia.common.Cts;
import com.bellalia.common.toolbox.CommonUiToolsOld;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONException;

@SuppressWarnings("deprecation")
public class GsonHttpResponseHandler extends TextHttpResponseHandler {

	/**
	 * The tag used for log output.
	 */
	private static final String LOG_TAG = "yehj";

	/**
	 * One Message shared by every send from this instance; sendSuccessMsg and sendFailedMsg
	 * overwrite its fields before each sendMessage.
	 */
	protected Message msg = new Message();
	/**
	 * handler, what and context are set only by the three-argument constructor; with a null
	 * handler, sendFailedMsg drops the result without sending.
	 */
	private Handler handler;
	private int what;
	private Context context;
	/**
	 * UTF8 BOM prefix. Return response string content will start with this symbol when charset encoding is set to UTF8
	 */
	public static final String UTF8_BOM = "\uFEFF";
	/**
	 * Off by default; only the boolean constructor turns on decryption in parseResponse.
	 */
	private boolean isDecode = false;

	/**
	 * Creates a new GsonHttpResponseHandler
	 */
	public GsonHttpResponseHandler() {
		super();
	}

	/**
	 * Results go to handler with Message.what equal to what; sendSuccessMsg uses context to close
	 * dialogs, start the update prompt or open an activity for special result codes.
	 */
	public GsonHttpResponseHandler(Handler handler, int what, Context context) {
		super();
		this.handler = handler;
		this.what = what;
		this.context = context;
	}

	/**
	 * Creates a new GsonHttpResponseHandler
	 * 
	 * @param isDecode
	 *            whether the response string is RC4-decrypted before parsing
	 */
	public GsonHttpResponseHandler(boolean isDecode) {
		super();
		this.isDecode = isDecode;
	}

	/**
	 * 
	 * @param statusCode
	 *            the status code of the response
	 * @param headers
	 *            the headers of the HTTP response
	 * @param response
	 *            the parsed response if the request was successful
	 */
	public void onSuccess(int statusCode, Header[] headers, JsonObject response) {
		Logger.d(LOG_TAG, "onSuccess");
		// Subclasses may override this; the default forwards the parsed object to resultCode
		// handling.
		sendSuccessMsg(response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

		Logger.w(LOG_TAG, "onFailure statusCode:" + statusCode + ", responseString:" + responseString
				+ " throwable:" + throwable);
		// Reached when a body is not JSON (from both byte-level callbacks); the failure Message
		// carries only the HTTP status, not responseString.
		sendFailedMsg(what, handler, statusCode);

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// The final byte-level onSuccess never calls this overload, so it only runs if a caller
		// invokes it directly.
		Logger.w(LOG_TAG, "onSuccess(int, Header[], String) was not overriden, but callback was received");
	}

	/**
	 * Returns when request succeeds
	 * 
	 * @param statusCode
	 *            the status code of the response
	 * @param headers
	 *            the headers of the HTTP response
	 * @param response
	 *            the parsed response if the request was successful
	 */
	public void onSuccess(int statusCode, Header[] headers, JsonArray response) {
		// Only logs, so a top-level JSON array produces no Handler message unless a subclass
		// overrides this.
		Logger.w(LOG_TAG, "onSuccess(int, Header[], JSONArray) was not overriden, but callback was received");
	}

	/**
	 * Returns when request failed
	 * 
	 * @param statusCode
	 *            http response status line
	 * @param headers
	 *            response headers if any
	 * @param throwable
	 *            throwable describing the way request failed
	 * @param errorResponse
	 *            parsed response if any
	 */
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonObject errorResponse) {
		Logger.w(LOG_TAG, "onFailure(int, Header[], Throwable, JsonObject) statusCode:" + statusCode
				+ ",  throwable:" + throwable);
		sendFailedMsg(what, handler, statusCode);

	}

	/**
	 * Returns when request failed
	 * 
	 * @param statusCode
	 *            http response status line
	 * @param headers
	 *            response headers if any
	 * @param throwable
	 *            throwable describing the way request failed
	 * @param errorResponse
	 *            parsed response if any
	 */
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonArray errorResponse) {
		Logger.w(LOG_TAG, "onFailure(int, Header[], Throwable, JsonArray) statusCode:" + statusCode
				+ ",  throwable:" + throwable);
		sendFailedMsg(what, handler, statusCode);
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBytes) {
		Logger.d(LOG_TAG, "onSuccess");
		// A 204 skips parsing and reports an empty JsonObject; with the default handling,
		// json.get("resultCode") then returns null, the call throws, and the catch sends a failure
		// with status still 200.
		if (statusCode != HttpStatus.SC_NO_CONTENT) {
			Runnable parser = new Runnable() {
				@Override
				public void run() {
					try {
						// Parsing runs on the parser thread, and postRunnable hands the typed
						// callback back to the response handler's thread.
						final Object jsonResponse = parseResponse(responseBytes);
						postRunnable(new Runnable() {
							@Override
							public void run() {
								Logger.d(LOG_TAG, "onSuccess run1");
								// Dispatch by parsed type, for example "{...}" becomes a
								// JsonObject and reaches sendSuccessMsg, while a plain "ok" stays
								// a String and is reported as a failure with a JSONException.
								if (jsonResponse instanceof JsonObject) {
									Logger.d(LOG_TAG, "onSuccess run2");
									onSuccess(statusCode, headers, (JsonObject) jsonResponse);
								} else if (jsonResponse instanceof JsonArray) {
									onSuccess(statusCode, headers, (JsonArray) jsonResponse);
								} else if (jsonResponse instanceof String) {
									Logger.d(LOG_TAG, "onSuccess run3");
									onFailure(statusCode, headers, (String) jsonResponse, new JSONException(
											"Response cannot be parsed as JSON data"));
								} else {
									Logger.d(LOG_TAG, "onSuccess run4");
									onFailure(statusCode, headers, new JSONException("Unexpected response type "
											+ (jsonResponse == null ? "null" : jsonResponse.getClass().getName())), (JsonObject) null);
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
			// Asynchronous mode parses on a new thread so large bodies do not block the callback
			// thread.
			if (!getUseSynchronousMode()) {
				new Thread(parser).start();
			} else {
				// In synchronous mode everything should be run on one thread
				parser.run();
			}
		} else {
			onSuccess(statusCode, headers, new JsonObject());
		}
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBytes,
			final Throwable throwable) {
		Logger.d(LOG_TAG, "onFailure");
		// With no body there is nothing to parse, so the original throwable goes straight to the
		// JsonObject failure overload.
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
									// Parsed error bodies keep the original throwable; only a
									// JSONException from parsing replaces it.
									onFailure(statusCode, headers, throwable, (JsonObject) jsonResponse);
								} else if (jsonResponse instanceof JsonArray) {
									onFailure(statusCode, headers, throwable, (JsonArray) jsonResponse);
								} else if (jsonResponse instanceof String) {
									onFailure(statusCode, headers, (String) jsonResponse, throwable);
								} else {
									onFailure(statusCode, headers, new JSONException("Unexpected response type "
											+ jsonResponse.getClass().getName()), (JsonObject) null);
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
				// In synchronous mode everything should be run on one thread
				parser.run();
			}
		} else {
			Log.v(LOG_TAG, "response body is null, calling onFailure(Throwable, JSONObject)");
			onFailure(statusCode, headers, throwable, (JsonObject) null);
		}
	}

	protected Object parseResponse(byte[] responseBody) throws JSONException {
		if (null == responseBody) {
			return null;
		}
		Object result = null;
		// Bytes are decoded with the handler's configured charset before any decryption or JSON
		// parsing.
		final String responseBodyStr = getResponseString(responseBody, getCharset());
		String jsonString = responseBodyStr;

		Logger.d(LOG_TAG, "parseResponse jsonString : " + jsonString);
		String deCodeJsonStr;
		if (isDecode) {
			// Passes the whole response text and a fixed key literal to RC4.decryptionRC4; the key
			// must match whatever the server uses.
			deCodeJsonStr = RC4
					.decryptionRC4(
							jsonString,
							"5oiR5piv5LiA5LiqQkFTRTY05Zyo57q/57yW56CBL+ino+eggeeahOWwj+W3peWFt++8jOivt+i/memHjOi+k+WFpeimgeWkhOeQhueahOWtl+espuS4sg==");
		} else {
			deCodeJsonStr = jsonString;
		}
		Logger.d(LOG_TAG, "parseResponse deCodeJsonStr :" + deCodeJsonStr);
		if (null != deCodeJsonStr) {
			// trim removes only characters up to U+0020, so a leading U+FEFF survives it and is
			// stripped by the next check.
			deCodeJsonStr = deCodeJsonStr.trim();
			result = deCodeJsonStr;
			Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 1");
			if (deCodeJsonStr.startsWith(UTF8_BOM)) {
				deCodeJsonStr = deCodeJsonStr.substring(1);
				result = deCodeJsonStr;
			}
			// The first character picks the target type; a Gson error is caught, so for "{bad" the
			// result stays the string "{bad" and the caller treats it as non-JSON.
			try {
				Gson gson = new Gson();

				Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 2");
				if (deCodeJsonStr.startsWith("{")) {
					result = gson.fromJson(deCodeJsonStr, JsonObject.class);
					Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 3");
				} else if (deCodeJsonStr.startsWith("[")) {
					result = gson.fromJson(deCodeJsonStr, JsonArray.class);
					Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 4");
				} else {
					Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 5");
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 6");
			}
		}
		// result is still null only when decryption returned null, and then the undecrypted text
		// is returned instead.
		if (null == result) {
			Logger.d(LOG_TAG, "parseResponse result :" + result);
			Logger.d(LOG_TAG, "parseResponse deCodeJsonStr 6");
			result = jsonString;
		}

		return result;
	}

	/*
	 * Sends the result to the handler according to the resultCode contained in the response.
	 */
	protected void sendSuccessMsg(JsonObject json) {
		Logger.e(LOG_TAG, "SuccessMsg=="+json);
		// If reading resultCode throws, this default of 200 is the status passed to sendFailedMsg,
		// which maps it to the generic error text.
		int status = 200;
		try {
			status = json.get("resultCode").getAsInt();
				msg.what = what;
				msg.arg1 = status;
				// resultCode 1 means success: obj becomes parseJson's output, and a null there
				// turns the Message into an error (arg1 -1, error text) plus a toast.
				if (status == 1) {
					msg.obj = parseJson(json);
					if (msg.obj == null) {
						msg.arg1 = -1;
						msg.obj = Cts.getContext().getResources().getString(R.string.error_response);
						UIHelper.ToastMessage(Cts.getContext(),Cts.getContext()
								.getResources().getString(R.string.error_response));
						Logger.w(LOG_TAG, "error msg: " + msg.obj);
					}

				} else {
					// These codes close the activity's dialog when there is one and return before
					// sendMessage, so the Handler never hears about the request.
					if(1030101 == status || 1030102 == status)
					{
						if(context instanceof BaseActivity && ((BaseActivity) context).mDialog != null)
							((BaseActivity) context).mDialog.dismiss();
						return;
					}
					else if(status == 101) {
						if(context instanceof BaseActivity && ((BaseActivity) context).mDialog != null)
							((BaseActivity) context).mDialog.dismiss();
						// Code 101 passes the server's resultMsg to the shared update prompt
						// instead of reporting to the Handler.
						CommonUiToolsOld.getInstance().appVersionUpdate(context,getErrorMsg(json));
						return;
					}
					else if (status == 1040103) {
						if(context instanceof BaseActivity && ((BaseActivity) context).mDialog != null)
							((BaseActivity) context).mDialog.dismiss();
						// Code 1040103 opens an activity by action string; this needs a non-null
						// context, and an exception here falls into the catch and sends a failure
						// instead.
						Intent intent = new Intent();
						intent.setAction("mdt.com.bellalia.patient.ui.account.PreResetPasswdActivity");
						context.startActivity(intent);
						return;
					}
					else {
						Logger.d(LOG_TAG, "request has some error, status:" + status);
						Logger.d(LOG_TAG, "error msg: " + msg.obj);
					}
					// For other codes arg1 keeps the server's resultCode and obj holds its
					// message, so receivers can tell 1 (success), -1 (local error) and server
					// codes apart.
					msg.obj = getErrorMsg(json);
				}
				handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a missing or non-numeric resultCode or a null handler, ends
			// up here.
			sendFailedMsg(what, handler, status);
		}

	}

	protected void sendFailedMsg(int what, Handler handler, int statusCode) {
		if (handler == null)
			return;

		msg.what = what;
		// arg1 -1 marks a transport or parse failure, and obj holds a user-facing string.
		msg.arg1 = -1;
		msg.obj = getHttpErrorMsg(statusCode);

		handler.sendMessage(msg);
	}

	private String getErrorMsg(JsonObject json) {
		// Uses resultMsg only when the key is present and not JSON null; otherwise it falls back
		// to the generic localized error.
		if (json.has("resultMsg") && !json.get("resultMsg").isJsonNull()) {
			return json.get("resultMsg").getAsString();
		} else {
			return Cts.getContext().getResources().getString(R.string.error_other);
		}
	}

	private String getHttpErrorMsg(int status) {
		// Only 0 gets its own timeout text; 500 and every other status map to the same generic
		// error string.
		switch (status) {
		case 0:// Request Timeout without reponse
			return Cts.getContext().getString(R.string.http_timeout);
		case 500:
			return Cts.getContext().getString(R.string.error_other);
		default:
			return Cts.getContext().getResources().getString(R.string.error_other);
		}
	}

	/**
	 * The default hands the Handler the raw JSON text; overriding methods that return null trigger
	 * the error branch in sendSuccessMsg.
	 */
	protected Object parseJson(JsonObject json) {
		return json.toString();
	}

}
