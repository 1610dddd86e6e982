/*
 * Runs the first step of a password reset. The user enters a phone number, asks for an SMS or
 * voice verification code, and submits that code for checking before moving on to
 * ResetPasswdActivity. Both code requests post the phone with a fixed userType of "3", save the
 * smsid returned by the server, and start a 120-second countdown in mReckonHandler. The countdown
 * disables the resend button and the voice-code link. verifyCode sends the phone, the code and
 * that smsid, and on success passes all three on as extras.
 */
package com.bellalia.edc.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.StringJsonObjectRequest;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.mdt.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreResetPasswdActivity extends BaseActivity implements
		View.OnClickListener {
	@Nullable
	@BindView(R.id.back_step_btn)
	Button btn_back;
	protected ProgressDialog mProgressDialog;

	/**
	 * Extra keys under which verifyCode hands the smsid, phone and entered code to
	 * ResetPasswdActivity.
	 */
	public static final String SMSID = "smsid";
	public static final String PHONE = "phone";
	public static final String RANCODE = "ranCode";
	/**
	 * Set from the "smsid" key of a successful code response and sent back by verifyCode. If the
	 * JSON lacks the key, the exception is caught and the previous value stays.
	 */
	private String smsid = "";
	private static final String TAG = "PreResetPasswdActivity";

	@Nullable
	@BindView(R.id.reset_top_txt)
	TextView mResetTopTxt;
	@Nullable
	@BindView(R.id.phone_numer_edit)
	EditText mPhoneNumEdit;
	@Nullable
	@BindView(R.id.auth_code_edit)
	EditText mAuthCodeEdit;
	@Nullable
	@BindView(R.id.send_again_btn)
	Button mSendAgainBtn;
	@Nullable
	@BindView(R.id.next_step_btn)
	Button mNextStepBtn;
	@Nullable
	@BindView(R.id.get_call_code)
	TextView get_call_code;

	/** 用于动态计时 */
	private int reckonTime = 120;
	/**
	 * Message 1 shows the remaining seconds, disables the button, decrements the counter and posts
	 * itself again one second later. Once reckonTime drops below 0 it posts message 2, which
	 * re-enables the controls and resets the counter to 120. Starting from 120, the button shows
	 * 120s down to 0s, 121 ticks in all, before it becomes usable again.
	 */
	private Handler mReckonHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				mSendAgainBtn.setText(reckonTime + "s");
				mSendAgainBtn.setTextColor(getResources().getColor(R.color.common_text_grey));
				mSendAgainBtn.setEnabled(false);
				reckonTime--;

				if (reckonTime < 0) {
					mReckonHandler.sendEmptyMessage(2);
				} else {
					mReckonHandler.sendEmptyMessageDelayed(1, 1 * 1000);
				}
			} else if (msg.what == 2) {
				mSendAgainBtn.setText(R.string.again);
				mSendAgainBtn.setTextColor(Color.parseColor("#496fb7"));
				mSendAgainBtn.setEnabled(true);
				get_call_code.setTextColor(context.getResources().getColor(R.color.blue_496fb7));
				get_call_code.setClickable(true);
				reckonTime = 120;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_reset_passwd);

		ButterKnife.bind(this);

		initView();

		// context is assigned only after initView has run. The toasts and handler colours that
		// read it run on later clicks and responses, so initView must not use it.
		context = getApplicationContext();
	}

	private void initView() {
		mResetTopTxt.setText("忘记密码");

		Intent it = getIntent();
		String phone = it.getStringExtra("phone");
		// Without a phone extra, the field is left blank for the user to type in.
		if (TextUtils.isEmpty(phone))
			return;

		mPhoneNumEdit.setText(phone);
	}

	@Nullable
	@OnClick(R.id.back_step_btn)
	void onBackBtnClicked() {
		finish();
	}

	@Nullable
	@OnClick(R.id.send_again_btn)
	void onSendAgainBtnClicked() {
		String phoneNumber = mPhoneNumEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtil.showToast(context, "请输入手机号码");
			return;
		}

		// Accepts only an 11-character string whose first character is "1". The other characters
		// are not checked, so a 10-character number, or one starting with "2", gets the error
		// toast.
		if ((phoneNumber.length() != 11)
				|| !phoneNumber.substring(0, 1).equals(
						"1")) {
			ToastUtil.showToast(context, "请输入正确的手机号码");
			return;
		}

		sendAgain();
	}

	@Nullable
	@OnClick(R.id.get_call_code)
	void onGetCallCodeClicked() {
		String phoneNumber = mPhoneNumEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtil.showToast(context, "请输入手机号码");
			return;
		}

		if ((phoneNumber.length() != 11)
				|| !phoneNumber.substring(0, 1).equals(
						"1")) {
			ToastUtil.showToast(context, "请输入正确的手机号码");
			return;
		}
		getVoiceCode(phoneNumber);
	}

	@Nullable
	@OnClick(R.id.next_step_btn)
	void onSureBtnClicked() {
		nextStep();
	}

	private void sendAgain() {
		String phoneNumber = mPhoneNumEdit.getText().toString().trim();
		mProgressDialog = ProgressDialogUtil.init(this, null,
				getString(R.string.please_wait), true);
		// Cancelling the wait dialog also cancels the queued send request that carries the
		// "preReset" tag.
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelAll("preReset");
			}
		});
		ProgressDialogUtil.show(mProgressDialog);

		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phoneNumber);
		params.put("userType", "3");

		// Drops any earlier send request still pending under the same tag, so that only the latest
		// response drives the countdown.
		cancelAll("preReset");
		StringJsonObjectRequest<String> jsonRequest = new StringJsonObjectRequest<>(this,
				Constants.PRE_RESET_PASSWD,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ProgressDialogUtil.dismiss(mProgressDialog);
						ToastUtil.showToast(PreResetPasswdActivity.this,
								R.string.get_auth_code_failed);

						// A network failure stops any running countdown and re-enables the resend
						// controls so the user can try again.
						mReckonHandler.removeCallbacksAndMessages(null);
						mReckonHandler.sendEmptyMessage(2);
					}
				},
				new StringJsonObjectRequest.Listener<String>() {
					@Override
					public void onResponse(ObjectResult<String> result) {
						if (result != null && result.getResultCode() == 1) {
							String str = result.getData();
							// A success with null or empty data starts no countdown and shows no
							// toast, but the dialog below is still dismissed.
							if (str != null && !str.isEmpty()) {
								try {
									JSONObject jsonObject = new JSONObject(
											result.getData());
									smsid = jsonObject.getString("smsid");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// The countdown starts even when JSON parsing failed, in which
								// case smsid keeps its earlier value.
								mReckonHandler.sendEmptyMessage(1);
								ToastUtil.showToast(PreResetPasswdActivity.this,
										"短信已发送，请注意查收");
								get_call_code.setTextColor(context.getResources().getColor(R.color.gray_time_text));
								get_call_code.setClickable(false);
							}
						} else {
							mReckonHandler.removeCallbacksAndMessages(null);
							mReckonHandler.sendEmptyMessage(2);
							ToastUtil.showToast(PreResetPasswdActivity.this, result != null
									? result.getResultMsg() : getString(R.string.get_auth_code_failed));
						}

						ProgressDialogUtil.dismiss(mProgressDialog);
					}
				}, String.class, params);
		jsonRequest.setTag("preReset");
		// Sets a 10-second timeout, one retry and a backoff multiplier of 1, so the retry also
		// waits 10 seconds.
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
		addDefaultRequest(jsonRequest);
	}

	/**
	 * Unlike sendAgain, this request shows no progress dialog and sets no tag or retry policy, so
	 * an earlier voice request is not cancelled before a new one is sent.
	 */
	private void getVoiceCode(String phone) {
		Map<String, String> params = new HashMap<>();
		params.put("phone", phone);
		params.put("userType", "3");
		StringJsonObjectRequest<String> jsonRequest = new StringJsonObjectRequest<>(this,
				Constants.PRERESETPASSWORDGETVOICECODE,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showToast(PreResetPasswdActivity.this,
								"获取语音验证码失败");
						mReckonHandler.removeCallbacksAndMessages(null);
						mReckonHandler.sendEmptyMessage(2);
					}
				}, new StringJsonObjectRequest.Listener<String>() {
			@Override
			public void onResponse(ObjectResult<String> result) {
				if (result != null
						&& result.getResultCode() == 1) {
					String str = result.getData();
					// A success with no data returns early, before the countdown starts and before
					// the voice-code link is disabled.
					if (str == null || str.isEmpty())
						return;

					try {
						JSONObject jsonObject = new JSONObject(
								str);
						smsid = jsonObject.getString("smsid");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mReckonHandler.sendEmptyMessage(1);
					ToastUtil.showToast(PreResetPasswdActivity.this,
							"语音验证码已发送，请注意接听电话");
					get_call_code.setTextColor(context.getResources().getColor(R.color.gray_time_text));
					get_call_code.setClickable(false);
				} else {
					mReckonHandler.removeCallbacksAndMessages(null);
					mReckonHandler.sendEmptyMessage(2);
					ToastUtil.showToast(PreResetPasswdActivity.this, result != null
							? result.getResultMsg() : "获取语音验证码失败");
				}
			}
		}, String.class, params);
		addDefaultRequest(jsonRequest);
	}

	/**
	 * Checks the same phone rules as the send buttons, then requires a non-blank code before
	 * contacting the server.
	 */
	private void nextStep() {
		String phoneNumber = mPhoneNumEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtil.showToast(this, "请输入手机号码");
			return;
		}

		if ((phoneNumber.length() != 11)
				|| !phoneNumber.substring(0, 1).equals(
						"1")) {
			ToastUtil.showToast(context, "请输入正确的手机号码");
			return;
		}

		String authCode = mAuthCodeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(authCode)) {
			// Moves focus to the empty code field so the user can type straight away.
			mAuthCodeEdit.requestFocus();
			ToastUtil.showToast(this, "请输入验证码");
			return;
		}

		verifyCode(phoneNumber, authCode);
	}

	/**
	 * The code is checked by the server against the phone and the stored smsid. smsid is still
	 * empty if no code request has succeeded in this activity.
	 */
	private void verifyCode(final String phoneNumber, final String randcode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phoneNumber);
		params.put("userType", "3");
		params.put("ranCode", randcode);
		params.put("smsid", smsid);

		StringJsonObjectRequest<Void> jsonRequest = new StringJsonObjectRequest<>(this,
				Constants.VERIFYRESETPASSWORD,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showToast(PreResetPasswdActivity.this,
								R.string.auth_code_error);
					}
				},
				new StringJsonObjectRequest.Listener<Void>() {
					@Override
					public void onResponse(ObjectResult<Void> result) {
						// Only resultCode 1 moves on. This activity is not finished, so pressing
						// back from the next screen returns here.
						if (result != null
								&& result.getResultCode() == 1) {
							Intent it = new Intent(PreResetPasswdActivity.this,
									ResetPasswdActivity.class);
							it.putExtra(SMSID, smsid);
							it.putExtra(PHONE, phoneNumber);
							it.putExtra(RANCODE, randcode);
							startActivity(it);
						} else
							ToastUtil.showToast(PreResetPasswdActivity.this,
									R.string.auth_code_error);
					}
				}, Void.class, params);
		addDefaultRequest(jsonRequest);
	}

	@Override
	protected void onDestroy() {
		// Removes pending countdown messages so the handler no longer touches this activity's
		// views after it is destroyed.
		mReckonHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onClick(View arg0) {
	}
}
