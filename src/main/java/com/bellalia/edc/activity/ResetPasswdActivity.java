/*
 * Lets a user set a new password after phone verification, using the phone number, random code and
 * SMS id passed in the launching Intent. It checks the two password fields and posts the reset to
 * the server with a Volley request. onCreate must bind the views and read the extras before a
 * click can reach sureResetPasswd. A resultCode of 1 brings up the login screen, other results
 * show the server message or a network error, and each callback dismisses the progress dialog.
 */
package com.bellalia.edc.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.AppManager;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.PasswordView;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.StringJsonObjectRequest;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.main.LoginActivity;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ResetPasswdActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = "ResetPasswdActivity";
	@Nullable @BindView(R.id.reset_top_txt) TextView mResetTopTxt;
	@Nullable @BindView(R.id.password_edit) PasswordView mPasswordEdit;
	@Nullable @BindView(R.id.confirm_password_edit) PasswordView mConfirmPasswordEdit;
	/**
	 * Created anew by each reset call; cancelling the dialog calls cancelAll with the same tag the
	 * request carries.
	 */
	protected ProgressDialog mProgressDialog;
	private String phone;
	/**
	 * ranCode and smsid are taken from the Intent extras in onCreate and sent unchanged in the
	 * request; they are null if the caller did not supply them.
	 */
	private String ranCode;
	private String smsid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_passwd);
		ButterKnife.bind(this);
		phone = getIntent().getStringExtra("phone");
		ranCode = getIntent().getStringExtra("ranCode");
		smsid = getIntent().getStringExtra("smsid");
		
	
		initView();
		// The inherited context is set to the application context; the success Toast uses it
		// later.
		context = getApplicationContext();
	}

	/**
	 * Assumes the layout contains all three views, because they are optional bindings and would be
	 * null otherwise.
	 */
	private void initView() {
		mResetTopTxt.setText("修改密码");
		mPasswordEdit.setHint("请输入新密码");
		mConfirmPasswordEdit.setHint("请输入确认密码");
	}

	@Nullable
	@OnClick(R.id.back_step_btn)
	void onBackBtnClicked() {
		finish();
	}

	@Nullable
	@OnClick(com.bellalia.mdt.R.id.sure_btn)
	void onSureBtnClicked() {
		sureResetPasswd();
	}
	
	@Override
	public void onClick(View v) {
		
	}

	private void sureResetPasswd() {
		// Input is trimmed, so leading or trailing spaces never become part of the password.
		String pwd = mPasswordEdit.getText().toString().trim();
		// The first password field is checked, then compared with the confirmation. Once both pass, the request is sent.
		if (!StringUtils.isPassWord(pwd)) {
			mPasswordEdit.requestFocus();
			ToastUtil.showToast(this, R.string.wrong_password);
			return;
		}
		// The confirmation is trimmed the same way, so "abc123" and " abc123 " count as equal.
		String confirmPwd = mConfirmPasswordEdit.getText().toString().trim();
		if (!pwd.equals(confirmPwd)) {
			mConfirmPasswordEdit.requestFocus();
			ToastUtil.showToast(this, "两次输入的密码不一致");
			return;
		}
		// userType is the fixed value "3" for this screen. The password sent is read again from
		// the field inside reset.
		reset(pwd,"3");
		
	}
	
	/**
	 * 重设密码
	 */
	private void reset(String phone,String userType) {
		// The dialog is created cancellable, and its cancel listener uses the same "Reset" tag
		// that is set on the request below.
		mProgressDialog = ProgressDialogUtil.init(this, null, getString(com.bellalia.mdt.R.string.please_wait), true);
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelAll("Reset");
			}
		});
		ProgressDialogUtil.show(mProgressDialog);
		HashMap<String,String> map=new HashMap<>();
		// The phone comes from the field set in onCreate, not from the method's first argument.
		map.put("phone", this.phone);
		map.put("userType", userType);
		map.put("smsid", smsid);
		map.put("ranCode", ranCode);
		map.put("password", mPasswordEdit.getText().toString().trim());
		// Called with the "Reset" tag before the new request with that tag is queued.
		cancelAll("Reset");
		StringJsonObjectRequest sojr = new StringJsonObjectRequest<String>(ResetPasswdActivity.this, Constants.RESET_PASSWD, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ProgressDialogUtil.dismiss(mProgressDialog);
				ToastUtil.showErrorNet(ResetPasswdActivity.this);
			}
		}, new StringJsonObjectRequest.Listener<String>() {
			@Override
			public void onResponse(ObjectResult<String> result) {
				
				// Only result code 1 counts as success. A non-null result with any other code
				// shows its message, and a null result shows the network error.
				if (result != null && result.getResultCode() == 1) {
					Toast.makeText(context, "修改密码成功", Toast.LENGTH_SHORT).show();
					AppManager.getAppManager().showActivity(LoginActivity.class);
				} else if (result != null) {
					ToastUtil.showToast(ResetPasswdActivity.this, result.getResultMsg());
				} else {
					ToastUtil.showErrorNet(ResetPasswdActivity.this);
				}
				// The dismiss call runs after every branch, including the success branch that
				// brings up the login screen.
				ProgressDialogUtil.dismiss(mProgressDialog);
			}
		}, String.class,map);
		sojr.setTag("Reset");
		// Each attempt has a 10-second timeout, with Volley's default retry count and backoff
		// multiplier.
		sojr.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		addDefaultRequest(sojr);
	}

}
