/*
 * Edits the doctor's self-introduction in BigEditViewUI's editor and shows a live count of the
 * characters left out of 4000. Submitting posts the text through Volley to the setIntro endpoint.
 * A reply with resultCode 1 writes the text into the cached user, saves it through SpUtils and
 * finishes with RESULT_OK, while any other outcome leaves the screen open.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.json.GJson;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.entity.MyIntroduce2Bean;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class MyIntroduceUI extends BigEditViewUI {

	private static final String TAG = MyIntroduceUI.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This OK button gets a listener but is hidden below; the submit button is the one shown.
		ui_my_introduce_button_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				text = ui_my_introduce_editText.getText().toString();
				executeTask(Constants.doctor_setIntro, text);
				
			}
		});
		init();
		ui_my_introduce_zishu.setVisibility(View.VISIBLE);
		ui_my_introduce_button_ok.setVisibility(View.GONE);
		ui_my_introduce_button_sumbit.setVisibility(View.VISIBLE);
		ui_my_introduce_button_sumbit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				text = ui_my_introduce_editText.getText().toString();
				// Text over 4000 characters is refused with a toast before any request is made;
				// empty text is still sent.
				if (!TextUtils.isEmpty(text)) {
					if (text.length() > 4000) {
						UIHelper.ToastMessage(MyIntroduceUI.this,"介绍超过4000字符！");
						return;
					}
				}
				executeTask(Constants.doctor_setIntro, text);
			}
		});
		
		// Sets the counter for text already in the editor when the screen opens; with empty text
		// the counter keeps what the layout shows until the first edit.
		String editString = ui_my_introduce_editText.getText().toString();
		if(!TextUtils.isEmpty(editString)){
			int len = 4000 - editString.length();
			ui_my_introduce_zishu.setText(String.valueOf(len));
		}
		ui_my_introduce_editText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Counts down from 4000 and may go negative: 4010 characters show -10 in red,
				// while 4000 show 0 in gray.
				int len = 4000 - s.length();
				ui_my_introduce_zishu.setText(String.valueOf(len));
				if(len >= 0){
					ui_my_introduce_zishu.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
				}else{
					ui_my_introduce_zishu.setTextColor(getResources().getColor(R.color.red));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	public static void openUI(Context context, String title, String text) {
		Intent intent = new Intent(context, MyIntroduceUI.class);
		// NEW_TASK lets callers that are not activities start this screen; title and text go in as
		// the key_title and key_text extras.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key_title", title);
		intent.putExtra("key_text", text);
		context.startActivity(intent);
	}

	protected void executeTask(String url,final String content){
		Log.w(TAG, "url:" + url);
		mDialog.show();
		RequestQueue mQueue = VolleyUtil.getQueue(ui);
		//定义参数对象
		final Map<String, String> params = new HashMap<String, String>();
		// access_token :	登录获得的access_token
		// introduction : 个人介绍
		mQueue.cancelAll(this);
		// Parameters are filled in getParams when Volley builds the body, so the access token is
		// read at send time rather than when the request object is created.
		DCommonRequest mJsonObjectRequest = new DCommonRequest(ui,
				Request.Method.POST,
				url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						mDialog.dismiss();
						Log.w(TAG, "result:" + response);
						MyIntroduce2Bean result = GJson.parseObject(response, MyIntroduce2Bean.class);
						// When parsing gives null, the dialog is closed and no message is shown.
						if (result != null) {
							if (result.resultCode == 1) {
								ToastUtil.showToast(context, "成功");
								// 保存自我介绍内容到用户缓存中
								LoginRegisterResult userInfo = MyApplication.getInstance().mUserInfo;
								// Each link of the cached user is checked, so without a cached
								// doctor the server still gets the text but nothing is stored
								// locally.
								if(userInfo != null){
									if(userInfo.user != null){
										if (userInfo.user.doctor != null) {
											userInfo.user.doctor.introduction = content;
											SpUtils.saveUser(userInfo);
										}
									}
								}
								setResult(RESULT_OK);
								finish();
							}else{
								ToastUtil.showToast(context, result.resultMsg);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						mDialog.dismiss();
						ToastUtil.showToast(context, "http failed");
					}
				}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				params.put("access_token", ImSdk.getInstance().accessToken);
				params.put("introduction", content);
				return params;
			}
		};

		// A 10-second timeout with no retries and no backoff multiplier, so a slow save fails once
		// and shows the error toast.
		mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0f));
		mQueue.add(mJsonObjectRequest);
	}
}
