/*
 * Lets a user bind a phone number and set a password, then logs them in with the account the
 * server returns. A resend or voice-code click first has the server check the number, and on
 * success asks for an SMS or voice code. Entering the code and password then verifies the code and
 * resets phone and password, and completeRegister stores the user and picks the next screen. Every
 * server call reports back to the single mHandler by its message code, with arg1 of 1 meaning
 * success, so each step starts from the handler case of the step before. Messages 1 and 2 drive a
 * 120-second resend countdown on the same handler.
 */
package com.bellalia.edc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import com.bellalia.common.AppManager;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.common.widget.PasswordView;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.entity.HospitalList;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.DepartmentResponse;
import com.bellalia.edc.http.bean.GetFriendsResponse;
import com.bellalia.edc.http.bean.LoginResponse;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.main.LoginActivity;
import com.bellalia.mdt.activity.main.MainActivity;
import com.bellalia.mdt.tools.CircleDataManager;
import com.bellalia.mdt.util.SpUtils;

public class BindingPhoneActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.phone_number_edit)
    ClearEditText mPhoneNumberEt;

    @Nullable
    @BindView(R.id.auth_code_edit)
    EditText mAuthCodeEt;

    @Nullable
    @BindView(R.id.send_again_btn)
    Button mSendAgainBtn;

    @Nullable
    @BindView(R.id.get_call_code)
    TextView mCallCodeTv;

    @Nullable
    @BindView(R.id.next_step_btn)
    Button mNextStepBtn;

    @Nullable
    @BindView(R.id.password_edit)
    PasswordView mPasswordView;

    /**
     * Read from the inputs on each click and reused by later handler steps, so the reset request
     * sends the values that bindingPhone validated.
     */
    private String mPhoneNumber;
    private String mAuthCode;
    private String mPassword;

    /**
     * Taken from the docNumber intent extra; stays null if the extra is missing or empty, and is
     * passed as is to resetPhoneAndPassword.
     */
    private String mDocNumber;

    /**
     * Values for CODE_TYPE; its default of 0 means an SMS code is requested unless the voice-code
     * link set VOICE_CODE.
     */
    private int IDENTIFYING_CODE = 0;
    private int VOICE_CODE = 1;
    private int CODE_TYPE;
    /**
     * Message codes passed to HttpCommClient so each response reaches the matching handler case;
     * they all sit above 1 and 2, which the countdown uses.
     */
    private static final int GET_IDENTIFYING_CODE=1001;
    private static final int GET_VOICE_CODE=1002;
    private static final int RESET_PHONE_AND_PASSWORD=1003;
    private static final int GET_GROUP_AND_DEPARTMENT_BY_ID =1005;
    private static final int GET_FRIENDS=1007;
    private static final int VERIFY_TELEPHONE=1008;
    private static final int VERIFY_CODE=1009;

    /**
     * Kept from a successful reset so goMainActivity can read the user's hospital list and login
     * time.
     */
    private LoginResponse mLoginResponse;
    /**
     * Seconds left on the resend countdown; decremented on each tick and set back to 120 when the
     * countdown ends.
     */
    private int reckonTime=120;
    private static final String TEMPLATE_ID = "25118";

    private String hospital;
    private String headPicFileName;
    private String departments;

    private String havecert;
    private String title;
    private String name;

    /**
     * Created without a Looper while the activity is constructed on the main thread, so every case
     * runs on the UI thread and may touch views directly.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_IDENTIFYING_CODE:
                    if(mDialog!=null && mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    // On success the countdown starts at once and the voice-code link is greyed
                    // out and made unclickable until case 2 restores it.
                    if(msg.arg1==1){
                        ToastUtil.showToast(BindingPhoneActivity.this,"短信已发送，请注意查收");
                        mHandler.sendEmptyMessage(1);
                        mCallCodeTv.setTextColor(context.getResources().getColor(R.color.gray_time_text));
                        mCallCodeTv.setClickable(false);
                    }else{
                        ToastUtil.showToast(context,(String)msg.obj);
                    }
                    break;
                case GET_VOICE_CODE:
                    if(mDialog!=null && mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    if(msg.arg1==1){
                        ToastUtil.showToast(BindingPhoneActivity.this,"语音验证码已发送，请注意接听电话");
                        mHandler.sendEmptyMessage(1);
                        mCallCodeTv.setTextColor(context.getResources().getColor(R.color.gray_time_text));
                        mCallCodeTv.setClickable(false);
                    }else{
                        ToastUtil.showToast(context,(String)msg.obj);
                    }
                    break;

                // Success keeps the dialog open and goes straight to completeRegister, which
                // finishes this screen; only a failure dismisses the dialog here.
                case RESET_PHONE_AND_PASSWORD:
                    if(msg.arg1==1){
                        mLoginResponse = (LoginResponse) msg.obj;
                        completeRegister(mLoginResponse.getData());
                    }else{
                        if(mDialog!=null && mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(context,(String)msg.obj);
                    }
                    break;

                // Only a correct code leads to the reset call, which reuses the phone, password
                // and doc number captured in bindingPhone.
                case VERIFY_CODE:
                    if(msg.arg1==1){
                        HttpCommClient.getInstance().resetPhoneAndPassword(context, mHandler, RESET_PHONE_AND_PASSWORD, mDocNumber,mPhoneNumber,mPassword);
                    }else{
                        if(mDialog!=null && mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(context,(String)msg.obj);
                    }
                    break;
                case VERIFY_TELEPHONE:
                    if(msg.arg1==1){
                        // CODE_TYPE was set by the click that started the check, so one
                        // verification step serves both SMS and voice requests.
                        if(CODE_TYPE == IDENTIFYING_CODE){
                            HttpCommClient.getInstance().getIdentifyingCode(context, mHandler, GET_IDENTIFYING_CODE, mPhoneNumber,TEMPLATE_ID);
                        }else{
                            HttpCommClient.getInstance().getVoiceCode(context, mHandler, GET_VOICE_CODE, mPhoneNumber,TEMPLATE_ID);
                        }
                    }else{
                        if(mDialog!=null && mDialog.isShowing()){
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(context,String.valueOf(msg.obj));
                    }
                    break;

                // Countdown tick: shows the remaining seconds, then reschedules itself one second
                // later. Starting at 120 it shows 120s down to 0s, after which reckonTime becomes
                // -1 and case 2 runs without delay, so the button stays disabled for about 121
                // seconds.
                case 1:
                    mSendAgainBtn.setText(reckonTime+"s");
                    mSendAgainBtn.setTextColor(getResources().getColor(R.color.common_text_grey));
                    mSendAgainBtn.setEnabled(false);
                    reckonTime--;
                    if (reckonTime < 0) {
                        mHandler.sendEmptyMessage(2);
                    } else {
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                // Ends the countdown: re-enables the resend button and the voice-code link and
                // sets reckonTime back to 120 for the next request.
                case 2:
                    mSendAgainBtn.setText("重新获取");
                    mSendAgainBtn.setTextColor(getResources().getColor(R.color.action_bar_bg_color));
                    mSendAgainBtn.setEnabled(true);
                    mCallCodeTv.setTextColor(getResources().getColor(R.color.action_bar_bg_color));
                    mCallCodeTv.setClickable(true);
                    reckonTime=120;
                    break;
                // On a successful response the four circle tables are cleared before the group and
                // hospital lists are saved, so old rows do not mix with new ones; the friend list
                // is requested whether or not this step succeeded.
                case GET_GROUP_AND_DEPARTMENT_BY_ID:
                    if(msg.arg1==1 && msg.obj!=null){
                        DepartmentResponse departmentResponse = (DepartmentResponse) msg.obj;
                        long currTime = System.currentTimeMillis();
                        Logger.d("mcp_test", (System.currentTimeMillis() - currTime) + " start");
                        if(departmentResponse.isSuccess() && departmentResponse.getData()!=null){
                            DBManager.getInstance(context).getDaoSession().getCircleGroupDao().deleteAll();
                            DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao().deleteAll();
                            DBManager.getInstance(context).getDaoSession().getCircleDoctorDao().deleteAll();
                            DBManager.getInstance(context).getDaoSession().getCircleFrienderDao().deleteAll();

                            EdcUtils.saveGroupData(departmentResponse.getData().getGroupList(),context,"group");
                            EdcUtils.saveGroupData(departmentResponse.getData().getHospitalList(),context,"hospital");
                        }
                        Logger.d("mcp_test", (System.currentTimeMillis() - currTime) + " end");
                    }
                    HttpCommClient.getInstance().getFriends(context,mHandler,GET_FRIENDS);
                    break;
                // Friends are saved only when the response, its data and its user list are all
                // present; a failed request shows its message instead.
                case GET_FRIENDS:
                    if(msg.arg1==1){
                        if(msg.obj!=null){
                            GetFriendsResponse response = (GetFriendsResponse) msg.obj;
                            if(response.isSuccess()&&response.getData()!=null&&response.getData().getUsers()!=null){
                                EdcUtils.saveFrindData(response.getData().getUsers(),context);
                            }
                        }
                    }else{
                        UIHelper.ToastMessage(BindingPhoneActivity.this,String.valueOf(msg.obj));
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the self-rescheduling loop stops touching views once
        // the activity is gone.
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        super.onDestroy();
    }

    private void init() {
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        mPasswordView.setPassWordShowingMode(true);
        String extra = getIntent().getStringExtra("docNumber");
        if(!TextUtils.isEmpty(extra)){
            mDocNumber = extra;
        }
    }

    /**
     * The resend and voice-code clicks differ only in the CODE_TYPE they set before the shared
     * phone check; the next-step button starts binding.
     */
    @Nullable
    @OnClick({R.id.send_again_btn,R.id.get_call_code,R.id.next_step_btn,R.id.back_step_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_step_btn:
                finish();
                break;
            case R.id.get_call_code:
                CODE_TYPE=VOICE_CODE;
                verifyTelephone();
                break;
            case R.id.next_step_btn:
                bindingPhone();
                break;
            case R.id.send_again_btn:
                CODE_TYPE=IDENTIFYING_CODE;
                verifyTelephone();
                break;

        }
    }

    /**
     * Checks the phone, then the four-digit code, then the password, stopping at the first bad
     * field with a toast and focus on that field; only then does it show the dialog and send the
     * code for verification, whose reply lands in the VERIFY_CODE case.
     */
    private void bindingPhone() {
        mPhoneNumber = mPhoneNumberEt.getText().toString();
        mPassword = mPasswordView.getText().toString();
        mAuthCode = mAuthCodeEt.getText().toString();
        if (!StringUtils.isPhoneNumber(mPhoneNumber)) {
            mPhoneNumberEt.requestFocus();
            ToastUtil.showToast(context, "请输入正确的手机号码");
            return;
        }
        if(!StringUtils.isFourIdentifyingCode(mAuthCode)){
            mAuthCodeEt.requestFocus();
            ToastUtil.showToast(this, "请输入四位验证码");
            return;
        }
        if (!StringUtils.isPassWord(mPassword)) {
            mPasswordView.requestFocus();
            ToastUtil.showToast(this, R.string.wrong_password);
            return;
        }
        if(mDialog!=null){
            mDialog.show();
        }
        HttpCommClient.getInstance().verifyCode(context,mHandler,VERIFY_CODE,mPhoneNumber,mAuthCode,TEMPLATE_ID);
    }

    /**
     * Checks the phone format locally, then has the server check the number; the VERIFY_TELEPHONE
     * case then sends the actual code request.
     */
    private void verifyTelephone(){
        mPhoneNumber = mPhoneNumberEt.getText().toString();
        if (!StringUtils.isPhoneNumber(mPhoneNumber)) {
            ToastUtil.showToast(context, "请输入正确的手机号码");
            return;
        }
        mDialog.show();
        HttpCommClient.getInstance().verifyTelephoneNumber(context, mHandler, VERIFY_TELEPHONE, mPhoneNumber, "3");
    }

    /**
     * Stores the account in the user store, the application and shared preferences, remembers the
     * phone as the last login, and starts the IM user before routing by status: 1 loads circle
     * data, opens the main screen and closes every other activity; 7 opens the basic-info form
     * marked as coming from login; any other status opens the authentication screen.
     */
    private void completeRegister(LoginRegisterResult mUserInfo) {

        UserDao.getInstance().saveUserLogin(mUserInfo.user);
        MyApplication.getInstance().mUserInfo = mUserInfo;
        SpUtils.edit().putString("lastLoginPhone", mPhoneNumber).apply();
        SpUtils.saveUser(mUserInfo.access_token, mUserInfo);

        ImSdk.getInstance().initUser(mUserInfo.access_token,
                mUserInfo.userId, mUserInfo.user.name, mUserInfo.user.nickname,
                mUserInfo.user.getHeadPicFileName());
        if (mUserInfo.user.status == 1) {
            // 初始化im消息相关
            CircleDataManager.getInstance(ImSdk.getInstance().userId).fetchDepartment();
            CircleDataManager.getInstance(ImSdk.getInstance().userId).fetchFriend();
            startActivity(new Intent(mThis,MainActivity.class));
            finish();
            AppManager.getAppManager().finishAllActivity();
        }else {
            if(mUserInfo.user.status == 7){
                Intent registerUserBasicInfoActivity = new Intent(this, RegisterUserBasicInfoActivity.class);
                registerUserBasicInfoActivity.putExtra("from", "login");
                startActivity(registerUserBasicInfoActivity);
            }else{
                //进入认证页面
                MyAuthUI.openUI(mThis,mUserInfo.user,1);
            }
            finish();
        }
    }


    private void cleanSearchHistory() {

    }

    /**
     * Opens the main screen and closes the login screen. The hospital-management flag is set only
     * when the first hospital entry has manage equal to "true" and a joinDate later than the login
     * time; for example, a joinDate of 2000 against a loginTime of 1500 sets it, while 1500
     * against 2000 does not.
     */
    private void goMainActivity(){
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        if(mLoginResponse.getData()!=null && mLoginResponse.getData().getUser()!=null
                && mLoginResponse.getData().getUser().getHospitalList()!=null
                && mLoginResponse.getData().getUser().getHospitalList().length>0){
            HospitalList hospitalList = mLoginResponse.getData().getUser().getHospitalList()[0];
            if(hospitalList.getManage()!=null && hospitalList.getManage().equals("true") && hospitalList.getJoinDate()>mLoginResponse.getData().getLogin().getLoginTime()){
                intent.putExtra("showHospitalManage",true);
            }
        }
        startActivity(intent);
        finish();
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    private static final String ACTION="login_getFriend_result";

    private BroadcastReceiver myReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.v("getFriendResult",intent.getBooleanExtra("result",false)+"");
            // Unregisters itself on the first broadcast so the move to the main screen happens
            // once; the result flag is only logged.
            BindingPhoneActivity.this.unregisterReceiver(myReceiver);
            goMainActivity();
        }
    };
}
