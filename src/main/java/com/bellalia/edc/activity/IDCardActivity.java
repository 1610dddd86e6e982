/*
 * Lets the user enter or edit an ID-card number and returns it to the caller, together with sex,
 * age and birthday derived from it by IdCardUtils. The current number arrives in the "idCard"
 * extra, and the keyboard is opened on start. Confirm rejects empty or invalid input. When the
 * "from" extra is "add", the result is returned at once. Otherwise the number goes to
 * PatientAction.updateUserInfo through the base class's request, doInBackground, onSuccess and
 * onFailure cycle, keyed by UPDATE_IDCARD_CODE, and is returned only after the server reports
 * success.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.utils.IdCardUtils;
import com.bellalia.mdt.R;

public class IDCardActivity extends BaseActivity implements View.OnClickListener{
	private Button btn_left,btn_right;
	private TextView tv_title;
	private ClearEditText idcard_edit;
	/**
	 * The code that ties request() to the matching branches in doInBackground, onSuccess and
	 * onFailure.
	 */
	private final int UPDATE_IDCARD_CODE = 9003;
	/**
	 * The empty default lets mFrom.equals run when no "from" extra is given, and that case takes
	 * the server-update path.
	 */
	private String mFrom = "";
	private String idcard_value;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_idcard);
		initView();
		openKeybord(idcard_edit);
	}

	private void initView(){
		btn_left = getViewById(R.id.btn_left);
		btn_left.setOnClickListener(this);
		btn_right = getViewById(R.id.btn_right);
		btn_right.setText("确定");
		btn_right.setOnClickListener(this);
		btn_right.setVisibility(View.VISIBLE);
		tv_title = getViewById(R.id.tv_title);
		tv_title.setText("身份证");
		idcard_edit = (ClearEditText)getViewById(R.id.idcard_edit);
        idcard_value = getIntent().getStringExtra("idCard");
        idcard_edit.setText(idcard_value);
        // Puts the cursor after the prefilled number, so typing continues at its end.
        idcard_edit.setSelection(idcard_value.length());
		if(getIntent().getStringExtra("from")!=null){
			mFrom = getIntent().getStringExtra("from");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			String enteredNumber = idcard_edit.getText().toString();
			if(TextUtils.isEmpty(enteredNumber)){
				ToastUtil.showToast(IDCardActivity.this,"请输入身份证号码");
				return;
			}
			// Both empty and malformed numbers stop here with a toast, and nothing is sent or
			// returned.
			if(!IdCardUtils.isValidatedAllIdcard(enteredNumber)){
				ToastUtil.showToast(IDCardActivity.this,"请输入正确的身份证号码");
				return;
			}
			// In "add" mode nothing is saved on the server; the caller receives the number and its
			// derived fields directly.
			if(mFrom.equals("add")){
				String idCardNumber = idcard_edit.getText().toString();
				Intent data = new Intent();
				data.putExtra("idCard", idCardNumber);
				data.putExtra("sex", IdCardUtils.userGender(idCardNumber));
				data.putExtra("age", IdCardUtils.userAge(idCardNumber));
				data.putExtra("birthday", IdCardUtils.userBirthday(idCardNumber));
				setResult(RESULT_OK, data);
				finish();
				return;
			}
			// The dialog shown here is dismissed in onSuccess or onFailure once the request for
			// UPDATE_IDCARD_CODE completes.
			mDialog.show();
			request(UPDATE_IDCARD_CODE);
			break;
		default:
			break;
		}
	}

	@Override
	public Object doInBackground(int what) throws HttpException {
		PatientAction action = new PatientAction(this);
		switch (what) {
		case UPDATE_IDCARD_CODE:
			return action.updateUserInfo(idcard_edit.getText().toString());
		}
		return super.doInBackground(what);
	}

	@Override
	public void onSuccess(int what, Object result) {
		switch (what){
			case UPDATE_IDCARD_CODE:
				// A null result skips both toasts but still reaches the dialog dismissal below.
				if (result != null) {
					BaseResponse resp = (BaseResponse) result;
					if (resp.isSuccess()) {
						Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
						// The extras match the "add" path, so the caller reads both kinds of
						// result the same way.
						String idCardNumber = idcard_edit.getText().toString();
						Intent data = new Intent();
						data.putExtra("idCard", idCardNumber);
						data.putExtra("sex", IdCardUtils.userGender(idCardNumber));
						data.putExtra("age", IdCardUtils.userAge(idCardNumber));
						data.putExtra("birthday", IdCardUtils.userBirthday(idCardNumber));
						setResult(RESULT_OK, data);
						finish();
					} else {
						// When the server rejects the number, the screen stays open and shows the
						// server's message, so the user can correct it.
						Toast.makeText(context, resp.getResultMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				if(mDialog!=null && mDialog.isShowing()){
					mDialog.dismiss();
				}
				break;
		}
	}

	@Override
	public void onFailure(int what, int status, Object obj) {
		// The base class handles the failure first; here only the dialog opened for this request
		// is closed.
		super.onFailure(what, status, obj);
		switch (what){
			case UPDATE_IDCARD_CODE:
				if(mDialog!=null && mDialog.isShowing()){
					mDialog.dismiss();
				}
		}
	}

	public void openKeybord(ClearEditText mEditText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Requests the soft keyboard for the ID field as soon as the screen is created, so the
		// user can type straight away.
		imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
