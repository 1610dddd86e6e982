/*
 * Password login screen. On create it pre-fills the phone field with the last phone that logged
 * in. On tap it checks that both fields are filled, posts them as form parameters to the login
 * endpoint and, on success, stores the returned user and token, starts the IM SDK for that user
 * and routes by user status. Tapping the title repeatedly opens an environment picker, which saves
 * the chosen index under "urlEnv" and applies it through AppCommonUtils.changeEvn. The progress
 * dialog shown before the request is dismissed by both the success and the error callback.
 */
package com.bellalia.mdt.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.PasswordView;
import com.bellalia.edc.activity.IdentifyingCodeLoginActivity;
import com.bellalia.edc.activity.MyAuthUI;
import com.bellalia.edc.activity.PreResetPasswdActivity;
import com.bellalia.edc.activity.RegisterUserBasicInfoActivity;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.entity.User;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.activity.me.UserAgreementActivity;
import com.bellalia.mdt.exception.TextEmptyException;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.tools.CircleDataManager;
import com.bellalia.mdt.util.AppCommonUtils;
import com.bellalia.mdt.util.SpUtils;
import com.bellalia.mdt.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**@ Description 登录界面 */
public class LoginActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through LoginActivity_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(R.id.et_phone) public EditText etPhone;
    @BindView(R.id.et_pwd) public PasswordView etPwd;

    /**
     * Counts taps on the title; onLoginTitleClicked resets it each time the picker opens.
     */
    private int clickTitle;

    public static final String TAG = LoginActivity.class.getSimpleName();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Read with a null default, so the phone field stays empty until a login has succeeded
        // once; clickLogin writes this key only on success.
        String lastPhone = SpUtils.getSp().getString("lastLoginPhone", null);
        etPhone.setText(lastPhone);
    }

    @OnClick(R.id.login_btn)
    public void clickLogin() {
        final String userName;
        final String pwd;
        // checkTextEmpty throws with the empty view attached. The phone is checked first, so when
        // both fields are empty only the phone field gets focus and the error.
        try {
            userName = ViewUtils.checkTextEmpty(etPhone);
            pwd = ViewUtils.checkTextEmpty(etPwd.getEditView());
        } catch (TextEmptyException e) {
            e.tv.requestFocus();
            e.tv.setError(Html.fromHtml("<font color='red'>不能为空!</font>"));
            return;
        }
        String url = UrlConstants.getUrl("/health/user/login");
        RequestHelperListener listener = new RequestHelperListener() {
            @Override public void onSuccess(String info) {
                getProgressDialog().dismiss();
                // The response body is mapped straight onto LoginRegisterResult. The lines below
                // read result.user and its fields without null checks, so the response is expected
                // to carry a user object.
                LoginRegisterResult result = JSON.parseObject(info, LoginRegisterResult.class);
                UserDao.getInstance().saveUserLogin(result.user);
                MyApplication.getInstance().mUserInfo = result;
                // Saved so the next onCreate can pre-fill the phone field.
                SpUtils.edit().putString("lastLoginPhone", etPhone.getText().toString()).apply();

                // The token and result are stored first, then the IM SDK is started with the same
                // token and the user's id, names and avatar file.
                SpUtils.saveUser(result.access_token, result);
                ImSdk.getInstance()
                     .initUser(result.access_token, result.userId, result.user.name,
                             result.user.nickname, result.user.getHeadPicFileName());
                // Only status 1 reaches MainActivity and finishes this screen. Every other status
                // opens either basic-info registration or MyAuthUI and leaves this activity open
                // underneath, so pressing back returns to the login form.
                if (result.user.status != 1) {
                    // status 7: the user's basic info has not been filled in yet
                    if (result.user.status == 7) {
                        Intent intent =
                                new Intent(LoginActivity.this, RegisterUserBasicInfoActivity.class);
                        intent.putExtra("from", "login");
                        startActivity(intent);
                    } else {
                        MyAuthUI.openUI(mThis, result.user, 1);
                    }
                } else {
                    // Both fetches are keyed by ImSdk's current userId, which is read here after
                    // initUser has run above.
                    CircleDataManager.getInstance(ImSdk.getInstance().userId).fetchDepartment();
                    CircleDataManager.getInstance(ImSdk.getInstance().userId).fetchFriend();
                    startActivity(new Intent(mThis, MainActivity.class));
                    finish();
                }
            }

            // Error code 1040103 opens PreResetPasswdActivity with the validated phone as the
            // "phone" extra. Any other code shows the server's error text as a toast. The dialog
            // is dismissed on both paths.
            @Override public void onError(int code, String error) {
                if (code == 1040103) {
                    Intent intent = new Intent(LoginActivity.this, PreResetPasswdActivity.class);
                    intent.putExtra("phone", userName);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(mThis, error);
                }
                getProgressDialog().dismiss();
            }
        };
        // RequestHelper wraps the listener for both success and error. The anonymous subclass
        // supplies the form body through Volley's getParams, which is called when the POST body is
        // built.
        DCommonRequest request =
                new DCommonRequest(Request.Method.POST, url, RequestHelper.makeSucListener(false,
                        listener), RequestHelper.makeErrorListener(listener)) {
                    @Override protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("telephone", userName);
                        params.put("password", pwd);
                        // userType and model are fixed values sent with every login from this
                        // screen.
                        params.put("userType", "3");
                        params.put("model", "android");
                        return params;
                    }
                };
        // Shown before the request is queued, so it is already visible when either callback
        // dismisses it.
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }

    @OnClick(R.id.tv_login_title)
    void onLoginTitleClicked() {
        // Trace from 0: taps one to four raise the count to 4. The fifth tap sees 4 > 3, resets to
        // 0 and opens the sheet, so the picker appears on every fifth tap.
        if (clickTitle > 3) {
            clickTitle = 0;
            ActionSheet.createBuilder(this, getSupportFragmentManager())
                       .setCancelButtonTitle("取消")
                       .setOtherButtonTitles("正式环境(默认)", "开发环境", "3.62环境", "生产测试环境", "测试环境")
                       .setCancelableOnTouchOutside(false)
                       .setListener(titleListener)
                       .show();
        } else {
            clickTitle++;
        }
    }

    @OnClick(R.id.register_account_btn)
    void onClickRegister() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.forget_password_btn)
    void forgetPass() {
        // Started for a result with request code 100; no result handling for that code appears in
        // this class.
        Intent intent = new Intent(this, PreResetPasswdActivity.class);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.change_login_mode_tv)
    void onChangeLoginModeTvClicked() {
        Intent intent = new Intent(this, IdentifyingCodeLoginActivity.class);
        startActivity(intent);
        // Finishing here means leaving the code-login screen does not return to this form.
        finish();
    }

    private void completeRegister(User user) {
    }

    private ActionSheet.ActionSheetListener titleListener = new ActionSheet.ActionSheetListener() {
        // The index follows the order of the titles passed in onLoginTitleClicked: 0 is the first
        // title and 4 the last. The toast only confirms the choice.
        @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            if (index == 0) {
                ToastUtil.showToast(mThis, "已切换到正式环境(默认)");
            } else if (index == 1) {
                ToastUtil.showToast(mThis, "已切换到开发环境");
            } else if (index == 2) {
                ToastUtil.showToast(mThis, "已切换到3.62环境");
            } else if (index == 3) {
                ToastUtil.showToast(mThis, "已切换到生产测试环境");
            } else if (index == 4) {
                ToastUtil.showToast(mThis, "已切换到测试环境");
            }
            // The index is saved before changeEvn applies it, so the choice outlives this process.
            SpUtils.edit().putInt("urlEnv", index).apply();
            AppCommonUtils.changeEvn(index);
        }

        @Override public void onDismiss(ActionSheet actionSheet, boolean b) {
        }
    };
}
