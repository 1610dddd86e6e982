/*
 * Validates the two password fields and, once they pass, posts the reset request. The path is
 * onClick, then commit, then three checks in a fixed order, then one queued request whose listener
 * handles both outcomes. A progress dialog is opened just before the request is queued and closed
 * by whichever callback answers. The caller's intent carries the other request values, and this
 * screen never changes them.
 */
package com.bellalia.mdt.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of the password reset: the new password, typed twice, is sent with the phone, the
 * SMS code and its smsId. On success the screen answers RESULT_OK, which closes the first step
 * too.
 */
public class SetPassActivity extends BaseActivity {

    private EditText etPwd;
    private EditText etPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwdAgain = (EditText) findViewById(R.id.et_pwd_again);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            commit();
        }
    }

    private void commit() {
        // Both fields are trimmed before any check, so surrounding spaces are neither counted nor
        // sent; "  abc123 " is treated as "abc123".
        String pwd = etPwd.getText().toString().trim();
        String again = etPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(mThis, "请输入新密码");
            return;
        }
        // The bounds are inclusive: 6 and 18 characters pass, 5 and 19 are refused. Length is
        // tested before equality, so a matching but too short pair still gets the length message.
        if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtil.showToast(mThis, "密码长度为6-18位");
            return;
        }
        if (!pwd.equals(again)) {
            ToastUtil.showToast(mThis, "两次输入的密码不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The three values are read from the starting intent without checks; a missing extra gives
        // null, and that is what goes into the map.
        params.put("telephone", getIntent().getStringExtra("telephone"));
        params.put("smsId", getIntent().getStringExtra("smsId"));
        params.put("code", getIntent().getStringExtra("code"));
        params.put("password", pwd);
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, "密码已重置，请重新登录");
                // The result is set before finish() so the opening screen receives RESULT_OK in
                // its onActivityResult.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/mdt/user/resetPassword"), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        // The dialog is shown before the request is queued, so it is already up when a callback
        // dismisses it.
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }
}
