/*
 * Signs a user in with a phone number and a one-time code delivered by text message or voice call.
 * HttpCommClient answers each request on mHandler with GET_IDENTIFYING_CODE, GET_VOICE_CODE or
 * CODE_LOGIN, and arg1 == 1 marks success. The same handler runs a once-a-second countdown on
 * messages 1 and 2, which locks the resend button after a code is sent. A successful login stores
 * the user in UserDao, MyApplication, shared preferences and ImSdk, then routes by the user's
 * status to basic-info entry, MyAuthUI or MainActivity. The last phone number used is saved and
 * prefilled next time.
 */
package com.bellalia.edc.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellalia.common.utils.DeviceInfoUtil;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.HospitalList;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.LoginResponse;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.main.LoginActivity;
import com.bellalia.mdt.activity.main.MainActivity;
import com.bellalia.mdt.tools.CircleDataManager;
import com.bellalia.mdt.util.SpUtils;

public class IdentifyingCodeLoginActivity extends BaseActivity {

    private static final String ACTION = "login_getFriend_result";
    /**
     * These are the Message.what values HttpCommClient replies with; starting at 1001 keeps them
     * apart from the countdown messages 1 and 2.
     */
    private static final int GET_IDENTIFYING_CODE = 1001;
    private static final int GET_VOICE_CODE = 1002;
    private static final int CODE_LOGIN = 1003;
    private static final int GET_CERT_PATH = 1004;
    private static final int GET_GROUP_AND_DEPARTMENT_BY_ID = 1005;
    private static final int HANDLE_GET_REPRESENTATIVE_LIST = 1006;
    private static final int GET_FRIENDS = 1007;
    @Nullable
    @BindView(R.id.phone_number_edit)
    ClearEditText mPhoneNumberEt;
    @Nullable
    @BindView(R.id.send_again_btn)
    Button mSendAgainBtn;
    @Nullable
    @BindView(R.id.auth_code_edit)
    EditText mAuthCodeEt;
    @Nullable
    @BindView(R.id.get_call_code)
    TextView mCallCodeTv;
    @Nullable
    @BindView(R.id.next_step_btn)
    Button mNextStepBtn;
    /**
     * Seconds left on the resend countdown; message 1 lowers it by one per tick and message 2
     * resets it to 120.
     */
    private int reckonTime = 120;
    private String mNumber;
    /**
     * Kept from the CODE_LOGIN reply so that goMainActivity can read the hospital list and login
     * time.
     */
    private LoginResponse mLoginResponse;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override protected void onDestroy() {
        // Drops pending countdown ticks so the handler does not keep rescheduling itself or
        // touching views after the activity is gone.
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        super.onDestroy();
    }

    private void initView() {
        // The layout is set here instead of in onCreate, and ButterKnife.bind must come after it
        // or the annotated fields would find no views.
        setContentView(R.layout.activity_identifying_code_login);
        ButterKnife.bind(this);

        // Prefills the number stored by a successful login and puts the cursor at its end.
        String lastLoginPhone = SpUtils.getSp().getString("lastLoginPhone", null);
        if (!TextUtils.isEmpty(lastLoginPhone)) {
            mPhoneNumberEt.setText(lastLoginPhone);
            Editable etable = mPhoneNumberEt.getText();
            Selection.setSelection(etable, etable.length());
        }
    }

    @Nullable
    @OnClick(value = { R.id.change_login_mode_tv, R.id.register_account_btn, R.id.next_step_btn, R.id.get_call_code,
        R.id.send_again_btn }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_step_btn:
                login();
                break;
            case R.id.get_call_code:
                getVoiceCode();
                break;
            case R.id.send_again_btn:
                getIdentifyingCode();
                break;
            case R.id.change_login_mode_tv:
                // Switching to password login replaces this screen, while registering (below)
                // leaves it on the back stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.register_account_btn:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void getIdentifyingCode() {
        String phoneNumber = mPhoneNumberEt.getText().toString();
        // A request goes out only for numbers that pass StringUtils.isPhoneNumber; the dialog
        // shown here is dismissed when the handler receives GET_IDENTIFYING_CODE.
        if (StringUtils.isPhoneNumber(phoneNumber)) {
            mDialog.show();
            HttpCommClient.getInstance().getIdentifyingCode(context, mHandler, GET_IDENTIFYING_CODE, phoneNumber);
        } else {
            ToastUtil.showToast(context, "请输入正确的手机号码");
        }
    }

    /**
     * 发送语音验证码
     */
    private void getVoiceCode() {
        String phoneNumber = mPhoneNumberEt.getText().toString();
        if (StringUtils.isPhoneNumber(phoneNumber)) {
            mDialog.show();
            HttpCommClient.getInstance().getVoiceCode(context, mHandler, GET_VOICE_CODE, phoneNumber);
        } else {
            ToastUtil.showToast(context, "请输入正确的手机号码");
        }
    }

    /**
     * Created with no Looper, so it runs on the thread that builds the activity, and view updates
     * from server replies and countdown ticks happen there.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each tick shows the remaining seconds: 120s, 119s and so on down to 0s.
                    // After 0s, reckonTime drops to -1 and message 2 ends the countdown, so 121
                    // labels appear over about two minutes.
                    mSendAgainBtn.setText(reckonTime + "s");
                    mSendAgainBtn.setTextColor(getResources().getColor(R.color.common_text_grey));
                    mSendAgainBtn.setEnabled(false);
                    reckonTime--;
                    if (reckonTime < 0) {
                        mHandler.sendEmptyMessage(2);
                    } else {
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // Re-enables resending and the voice-code link and restores the full 120
                    // seconds for the next countdown.
                    mSendAgainBtn.setText("重新获取");
                    mSendAgainBtn.setTextColor(getResources().getColor(R.color.action_bar_bg_color));
                    mSendAgainBtn.setEnabled(true);

                    mCallCodeTv.setTextColor(getResources().getColor(R.color.action_bar_bg_color));
                    mCallCodeTv.setClickable(true);
                    reckonTime = 120;
                    break;
                case GET_IDENTIFYING_CODE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        ToastUtil.showToast(IdentifyingCodeLoginActivity.this, "短信已发送，请注意查收");
                        // Starts the countdown at once; tick 1 disables the resend button, and the
                        // lines below grey out the voice link until message 2 restores both.
                        mHandler.sendEmptyMessage(1);

                        mCallCodeTv.setTextColor(context.getResources().getColor(R.color.gray_time_text));
                        mCallCodeTv.setClickable(false);
                    } else {
                        // On failure the message object carries the error text to show.
                        String result = (String) msg.obj;
                        ToastUtil.showToast(context, result);
                    }
                    break;
                case GET_VOICE_CODE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        ToastUtil.showToast(IdentifyingCodeLoginActivity.this, "语音验证码已发送，请注意接听电话");
                        // The voice path locks the same two controls as the text path, so only one
                        // kind of code can be requested per countdown.
                        mHandler.sendEmptyMessage(1);

                        mCallCodeTv.setTextColor(context.getResources().getColor(R.color.gray_time_text));
                        mCallCodeTv.setClickable(false);
                    } else {
                        String result = (String) msg.obj;
                        ToastUtil.showToast(context, result);
                    }
                    break;
                case CODE_LOGIN:
                    if (msg.arg1 == 1) {
                        // On success the message object is the whole LoginResponse, kept for
                        // goMainActivity.
                        mLoginResponse = (LoginResponse) msg.obj;
                        final LoginRegisterResult loginResult = mLoginResponse.getData();

                        UserDao.getInstance().saveUserLogin(loginResult.user);

                        MyApplication.getInstance().mUserInfo = loginResult;

                        // Saves the phone number that initView reads back on the next visit.
                        SpUtils.edit().putString("lastLoginPhone", mPhoneNumberEt.getText().toString())
                            .apply();
                        SpUtils.saveUser(loginResult.access_token, loginResult);
                        // ImSdk is set up before routing, because the main-screen branch keys
                        // CircleDataManager by ImSdk.getInstance().userId.
                        ImSdk.getInstance()
                            .initUser(loginResult.access_token, loginResult.userId, loginResult.user.name,
                                loginResult.user.nickname, loginResult.user.getHeadPicFileName());

                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // Status 1 opens the main screen; status 7 opens
                        // RegisterUserBasicInfoActivity with from=login; any other status opens
                        // MyAuthUI with 1. Only the status-1 branch finishes this screen.
                        if (loginResult.user.status != 1) {
                            //需要跳转到填写信息界面或者缺少资料的界面
                            if (loginResult.user.status == 7) {
                                Intent intent =
                                    new Intent(mThis, RegisterUserBasicInfoActivity.class);
                                intent.putExtra("from", "login");
                                startActivity(intent);
                            } else {
                                MyAuthUI.openUI(mThis, loginResult.user, 1);
                            }
                        } else {
                            // Starts the department and friend fetches before the main screen
                            // opens.
                            CircleDataManager.getInstance(ImSdk.getInstance().userId).fetchDepartment();
                            CircleDataManager.getInstance(ImSdk.getInstance().userId).fetchFriend();
                            startActivity(new Intent(mThis, MainActivity.class));
                            finish();
                        }

                    } else {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // A failed login keeps the screen open and shows the error text from the
                        // message object.
                        ToastUtil.showToast(context, (String) msg.obj);
                    }
                    break;
                // These replies are accepted and ignored.
                case GET_GROUP_AND_DEPARTMENT_BY_ID:
                    break;
                case HANDLE_GET_REPRESENTATIVE_LIST:
                    break;
                case GET_FRIENDS:
                    break;
            }
        }

    };

    private String headPicFileName;
    private String title;
    private String name;
    private String departments;
    private String hospital;
    /**
     * The receiver unregisters itself when its first broadcast arrives, so it fires at most once
     * per registration, then opens the main screen.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            Logger.v("getFriendResult", "" + intent.getBooleanExtra("result", false));
            IdentifyingCodeLoginActivity.this.unregisterReceiver(myReceiver);
            goMainActivity();
        }
    };

    private String havecert;

    //登录
    private void login() {
        // The dialog shown here is dismissed in the CODE_LOGIN branch on both success and failure.
        mDialog.show();
        mNumber = mPhoneNumberEt.getText().toString();
        String mPw = mAuthCodeEt.getText().toString();
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        // The typed code is sent in the password position, along with the fixed value "3" and this
        // device's id.
        HttpCommClient.getInstance().identifyingCodeLogin(context, mHandler, CODE_LOGIN, mNumber, "3", deviceId, mPw);
    }

    /**
     * 进入医聊
     */
    private void goMainActivity() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Intent intent = new Intent();

        intent.setClass(this, MainActivity.class);

        // Each step of the chain is checked for null, and an empty hospital array skips the flag,
        // so the main screen still opens without it.
        if (mLoginResponse.getData() != null
            && mLoginResponse.getData().getUser() != null
            && mLoginResponse.getData().getUser().getHospitalList() != null
            && mLoginResponse.getData().getUser().getHospitalList().length > 0) {

            // Only the first hospital in the list is examined.
            HospitalList list = mLoginResponse.getData().getUser().getHospitalList()[0];
            // The flag is set only when manage is the string "true" and joinDate is later than the
            // login time; for example, a joinDate of 2000 against a loginTime of 1500 sets it,
            // while equal values do not.
            if (list.getManage() != null
                && list.getManage().equals("true")
                && list.getJoinDate() > mLoginResponse.getData().getLogin().getLoginTime()) {
                intent.putExtra("showHospitalManage", true);
            }
        }

        this.startActivity(intent);
        this.finish();
    }

    private void cleanSearchHistory() {
    }
}
