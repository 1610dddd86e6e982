/*
 * Runs the first step of a password reset: the user enters a phone number, asks for an SMS code,
 * then types the code and moves on to SetPassActivity. sendcode posts the number to the code
 * endpoint through Volley. On success the returned smsId is kept in a field and a two-minute
 * countdown locks the send button. next checks the inputs and forwards smsId, code and phone to
 * the next screen. When that screen reports success, this activity passes RESULT_OK back to its
 * own caller and closes.
 */
package com.bellalia.mdt.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.GetCodeVO;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.util.DownTimer;
import com.bellalia.mdt.util.DownTimerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码的第一步页面
 */
public class PreResetPasswdActivityOld extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PreResetPasswdActivityOld.class.getSimpleName();

    @Nullable
    @BindView(R.id.phone_numer_edit)
    EditText phone_numer_edit;

    @Nullable
    @BindView(R.id.auth_code_edit)
    EditText auth_code_edit;

    @Nullable
    @BindView(R.id.send_again_btn)
    Button send_again_btn;

    @Nullable
    @BindView(R.id.next_step_btn)
    Button next_step_btn;

    /**
     * Drives the resend lockout; its listener is set in onCreate, before getcode can start it.
     */
    private DownTimer downTimer;
    /**
     * Set only by a successful code request, so it stays null if next runs before any code
     * arrives.
     */
    private String smsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_reset_passwd_old);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        downTimer = new DownTimer();
        downTimer.setListener(new DownTimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                send_again_btn.setEnabled(false);
                // Shows whole seconds left, truncated: 65500 ms becomes "65s".
                send_again_btn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                send_again_btn.setText("发送验证码");
                send_again_btn.setEnabled(true);

            }
        });
    }

    @OnClick(R.id.send_again_btn)
    public void sendcode(){
        String phone = phone_numer_edit.getText().toString();
        // Only emptiness is checked here; the 11-character format check is in next.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(PreResetPasswdActivityOld.this, "手机号码不能为空");
            return;
        }
        getcode(phone);
    }

    @OnClick(R.id.next_step_btn)
    public void next(){
        String phone = phone_numer_edit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(PreResetPasswdActivityOld.this, "手机号码不能为空");
            return;
        }
        // A number passes only if it has exactly 11 characters and starts with 1; a 10-character
        // entry or one starting with 2 is rejected.
        if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
            ToastUtil.showToast(PreResetPasswdActivityOld.this, "请输入正确的手机号码");
            return;
        }
        String authCode = auth_code_edit.getText().toString();

        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.showToast(PreResetPasswdActivityOld.this, "验证码不能为空");
            return;
        }

        Intent intent = new Intent(PreResetPasswdActivityOld.this,
                SetPassActivity.class);
        intent.putExtra("smsId", smsId);
        intent.putExtra("code", authCode);
        intent.putExtra("telephone", phone);
        // Request code 100 lets onActivityResult receive the outcome of the password step.
        startActivityForResult(intent, 100);
    }

    private void getcode(String phone){
        Map<String, String> map = new HashMap<String, String>();
        map.put("telephone", phone);
        map.put("type", "1");

        String url = UrlConstants.getUrl("/mdt/sms/getCode");
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String msg) {
                Logger.e(TAG, msg);
                // The response body is parsed as GetCodeVO to get the smsId that next later
                // forwards.
                GetCodeVO codeVO = JSON.parseObject(msg, GetCodeVO.class);
                smsId = codeVO.getSmsId();
                // 2 * 60 * 1000 = 120000 ms, so the button stays disabled for two minutes while
                // its label counts down from about 120s.
                downTimer.startDown(2 * 60 * 1000);
                ToastUtil.showToast(PreResetPasswdActivityOld.this, "短信已发送，请注意查收");
                getProgressDialog().dismiss();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(mThis, error);
                getProgressDialog().dismiss();
            }
        };

        // RequestHelper turns the one listener into separate Volley success and error callbacks;
        // the request then runs asynchronously on the shared queue.
        ImCommonRequest request = new ImCommonRequest(url, map,
                RequestHelper.makeSucListener(false, listener),
                RequestHelper.makeErrorListener(listener));

        VolleyUtil.getQueue(mThis).add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the started screen ends this step too and reports OK upward; other
        // results leave the user here to retry.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    public static final String SMSID = "smsid";
    public static final String RANCODE = "ranCode";
    public static final String PHONE = "phone";

}
