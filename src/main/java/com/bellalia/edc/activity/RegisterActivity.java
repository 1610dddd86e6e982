/*
 * Checks the phone number, then asks the server for a code by SMS or by voice. A 120-second
 * countdown, run through messages on a Handler, blocks new code requests. The registration then
 * posts the code together with the smsid taken from the code reply. On success the reply is stored
 * in the local table, in an app-wide field and in preferences, and then the next screen opens.
 * Requests carry the class tag and the countdown lives in handler messages, so onDestroy clears
 * both.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.PasswordView;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.StringJsonObjectRequest;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration with a phone number: an SMS (or voice) code is sent to the phone, then the phone,
 * code and password are registered. The new user is signed in at once and goes on to fill in the
 * basic info (RegisterUserBasicInfoActivity).
 */
public class RegisterActivity extends BaseActivity {

	/**
	 * Set on both the code requests and the registration request, so onDestroy can hand one tag to
	 * cancelAll.
	 */
	private static final String TAG = RegisterActivity.class.getSimpleName();

	@Nullable
	@BindView(R.id.back_step_btn)
	Button btn_back;
	@Nullable
	@BindView(R.id.phone_numer_edit)
	EditText mPhoneNumEdit;
	@Nullable
	@BindView(R.id.auth_code_edit)
	EditText mAuthCodeEdit;
	@Nullable
	@BindView(R.id.password_edit)
	PasswordView mPasswordEdit;
	@Nullable
	@BindView(R.id.send_again_btn)
	Button mSendAgainBtn;
	@Nullable
	@BindView(R.id.next_step_btn)
	Button mNextStepBtn;
	@Nullable
	@BindView(R.id.get_call_code)
	TextView get_call_code;

	/** Set from the reply to a code request and sent back with the registration. */
	private String smsid = "";

	/** 用于动态计时 */
	private int reckonTime = 120;

	/**
	 * Countdown. Message 1 shows the seconds left and reposts itself every second; message 2 ends
	 * it and lets a code be asked for again.
	 */
	private Handler mReckonHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 counts down from 120: it shows 120s, 119s, … 0s, one label per second, 121
			// labels in all. After 0s the counter reaches -1 and message 2 follows at once.
			if (msg.what == 1) {
				mSendAgainBtn.setText(reckonTime + "s");
				mSendAgainBtn.setTextColor(getResources().getColor(R.color.common_text_grey));
				mSendAgainBtn.setEnabled(false);
				reckonTime--;
				if (reckonTime < 0) {
					mReckonHandler.sendEmptyMessage(2);
				} else {
					mReckonHandler.sendEmptyMessageDelayed(1, 1000);
				}
			} else if (msg.what == 2) {
				mSendAgainBtn.setText(R.string.again);
				mSendAgainBtn.setTextColor(Color.parseColor("#496fb7"));
				mSendAgainBtn.setEnabled(true);
				// Turns the voice code link back on, which a successful code request had greyed
				// out.
				get_call_code.setTextColor(getResources().getColor(R.color.blue_496fb7));
				get_call_code.setClickable(true);
				// Resets the counter so the next countdown starts again from 120.
				reckonTime = 120;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		// Drops pending ticks so the handler stops changing views of a destroyed screen. cancelAll
		// is given the tag that both request kinds carry.
		mReckonHandler.removeCallbacksAndMessages(null);
		cancelAll(TAG);
		super.onDestroy();
	}

	@OnClick(R.id.back_step_btn)
	void onBackStepBtnClicked() {
		finish();
	}

	/**
	 * Returns the phone number when it is 11 characters starting with "1"; otherwise shows why
	 * and returns null.
	 */
	private String checkedPhone() {
		// The text is trimmed, so spaces around it do not count toward the 11 characters.
		String phoneNumber = mPhoneNumEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtil.showToast(this, "请输入手机号码");
			return null;
		}
		// Only length and first character are checked. Ten digits, or a number starting with 2,
		// fail. Any 11-character text starting with 1 passes, letters included.
		if (phoneNumber.length() != 11 || !phoneNumber.startsWith("1")) {
			ToastUtil.showToast(this, "请输入正确的手机号码");
			return null;
		}
		return phoneNumber;
	}

	@OnClick(R.id.send_again_btn)
	void onSendAgainBtnClicked() {
		// SMS and voice use the same request; only the endpoint and the success text differ.
		String phone = checkedPhone();
		if (phone != null) {
			requestCode(Constants.SEND_AUTH_CODE, phone, "短信已发送，请注意查收");
		}
	}

	@OnClick(R.id.get_call_code)
	void onGetCallCodeClicked() {
		String phone = checkedPhone();
		if (phone != null) {
			requestCode(Constants.GETVOICECODE, phone, "语音验证码已发送，请注意接听电话");
		}
	}

	private void requestCode(String url, String phone, final String sentText) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// The same userType value is also sent with the registration request.
		params.put("userType", "3");
		StringJsonObjectRequest<String> request = new StringJsonObjectRequest<String>(this, url,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showToast(RegisterActivity.this, R.string.get_auth_code_failed);
						// Clearing pending ticks and then sending 2 ends any running countdown and
						// turns both code buttons back on at once.
						mReckonHandler.removeCallbacksAndMessages(null);
						mReckonHandler.sendEmptyMessage(2);
					}
				}, new StringJsonObjectRequest.Listener<String>() {
					@Override
					public void onResponse(ObjectResult<String> result) {
						// resultCode 1 is the only success; a null result shows nothing at all.
						if (result != null && result.getResultCode() == 1) {
							String data = result.getData();
							if (!TextUtils.isEmpty(data)) {
								try {
									// A malformed data string leaves smsid at its earlier value,
									// which is empty if no code request has succeeded yet.
									smsid = new JSONObject(data).getString("smsid");
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							// The countdown starts only after the server accepts, so a failed
							// request never locks the button.
							mReckonHandler.sendEmptyMessage(1);
							get_call_code.setTextColor(getResources().getColor(R.color.gray_time_text));
							get_call_code.setClickable(false);
							ToastUtil.showToast(RegisterActivity.this, sentText);
						} else if (result != null) {
							ToastUtil.showToast(RegisterActivity.this, result.getResultMsg());
						}
					}
				}, String.class, params);
		request.setTag(TAG);
		// 10 s timeout with one retry; Volley grows the timeout by the 1.0 multiplier, so the
		// retry waits 20 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
		addDefaultRequest(request);
	}

	@OnClick(R.id.next_step_btn)
	void onNextStepBtnClicked() {
		final String phone = checkedPhone();
		if (phone == null) {
			return;
		}
		// The checks run phone, then code, then password, and stop at the first failure with its
		// own toast.
		String authCode = mAuthCodeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(authCode)) {
			mAuthCodeEdit.requestFocus();
			ToastUtil.showToast(this, "请输入验证码");
			return;
		}
		// A missing password view gives an empty string, which the length check then rejects.
		String password = mPasswordEdit == null ? "" : mPasswordEdit.getEditView().getText().toString();
		// The length counts raw characters without trimming: five characters fail, six pass.
		if (password.length() < 6) {
			ToastUtil.showToast(this, "请输入6位以上的密码");
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("telephone", phone);
		params.put("password", password);
		params.put("userType", "3");
		params.put("ranCode", authCode);
		// Holds the smsid of the latest successful code request on this screen.
		params.put("smsid", smsid);
		// Shown before sending; both listeners dismiss it.
		if (mDialog != null) {
			mDialog.show();
		}
		StringJsonObjectRequest<LoginRegisterResult> request = new StringJsonObjectRequest<LoginRegisterResult>(this,
				Constants.USER_REGISTER, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dismissDialog();
						ToastUtil.showErrorNet(RegisterActivity.this);
					}
				}, new StringJsonObjectRequest.Listener<LoginRegisterResult>() {
					@Override
					public void onResponse(ObjectResult<LoginRegisterResult> result) {
						dismissDialog();
						// Signs in only on code 1 with a data object. A null result just dismisses
						// the dialog.
						if (result != null && result.getResultCode() == 1 && result.getData() != null) {
							// The phone is saved before sign-in, so it is kept even if a later
							// step throws.
							SpUtils.edit().putString("lastLoginPhone", phone).apply();
							signIn(result.getData());
						} else if (result != null) {
							ToastUtil.showToast(RegisterActivity.this, result.getResultMsg());
						}
					}
				}, LoginRegisterResult.class, params);
		request.setTag(TAG);
		addDefaultRequest(request);
	}

	/**
	 * Keeps the new user as the signed-in one, as the code login does, and opens the basic info
	 * form.
	 */
	private void signIn(LoginRegisterResult loginResult) {
		// The user goes into the local table first. UserDao ignores a null user, or one without an
		// id, and the steps below still run.
		UserDao.getInstance().saveUserLogin(loginResult.user);
		MyApplication.getInstance().mUserInfo = loginResult;
		SpUtils.saveUser(loginResult.access_token, loginResult);
		// The IM setup reads the user's names and head picture, so it is skipped when the reply
		// has no user object.
		if (loginResult.user != null) {
			ImSdk.getInstance().initUser(loginResult.access_token, loginResult.userId,
					loginResult.user.name, loginResult.user.nickname, loginResult.user.getHeadPicFileName());
		}
		Intent intent = new Intent(this, RegisterUserBasicInfoActivity.class);
		intent.putExtra("from", "register");
		startActivity(intent);
		// Finishing removes the registration screen, so going back from the basic info form does
		// not return here.
		finish();
	}

	/**
	 * Used by both listeners; does nothing when the dialog is absent or already hidden.
	 */
	private void dismissDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
