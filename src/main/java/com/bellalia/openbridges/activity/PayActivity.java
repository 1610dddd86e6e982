/*
 * Runs a password-entry payment screen: it reads a PayBridgeModel from the launching intent, picks
 * a portrait or landscape layout, and sends the finished password either to pay or to cancel
 * password-free authorization. Results come back asynchronously, as PayState and PaySuccessEvent
 * events delivered by EventBus on the main thread and as messages to the handler. The event
 * methods also post delayed handler messages that close dialogs and finish the screen. Error codes
 * and messages live in the shared static PayBridgeUtils.payBridgeModel, which this class both
 * reads and writes, so later handler messages see what earlier events stored.
 */
package com.bellalia.openbridges.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.AppManager;
import com.bellalia.common.bean.PaySuccessEvent;
import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayState;
import com.bellalia.openbridges.entity.PayStates;
import com.bellalia.openbridges.entity.SetOverFreePay;
import com.bellalia.openbridges.utils.ManagerPyPasswordUtil;
import com.bellalia.openbridges.utils.OpenIterfaceInit;
import com.bellalia.openbridges.utils.PayBridgeUtils;
import com.bellalia.openbridges.utils.PayDataProcess;
import com.bellalia.openbridges.utils.PointUtils;
import com.bellalia.openbridges.views.CashPayView;
import com.bellalia.openbridges.views.CustomerPayFailDialog;
import com.bellalia.openbridges.views.CustomerPaySuccessDialog;
import com.bellalia.openbridges.views.GridPasswordView;
import com.bellalia.openbridges.views.SoftInputUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付界面的activity
 */
public class PayActivity extends PayBaseActivity {
    /**
     * Values compared against the intent's "flag" extra; PAY_CANCEL_NOPASSWORD turns the screen
     * into a password check for cancelling password-free payment.
     */
    public static final String PAY_NROMAL = "1";
    public static final String PAY_INTERVAL = "2";
    public static final String PAY_CANCEL_NOPASSWORD = "3";
    /**
     * Intent extra key for the PayBridgeModel, used when reading it in onCreate and when
     * forwarding it to CustomerSetFreePayPassWordActivity.
     */
    public static final String modelkey = "model";
    /**
     * Handler message codes: PAY_CANCEL_DIALOG closes the result dialogs, PAY_FINISH ends the
     * screen after a success, and DISMISSALLDIALOG clears the input and hides the cash view.
     */
    public static final int PAY_CANCEL_DIALOG = 4;
    public static final int PAY_FINISH = 6;
    public static final int IS_SETPASSWORD = 7;
    public static final int DISMISSALLDIALOG = 8;

    /**
     * Delay in milliseconds before result dialogs close. PAY_FINISH is sent 100 ms earlier, so
     * with 1500 the finish runs at 1400 ms and the dialog cleanup at 1500 ms.
     */
    public static int dialogdismisstime = 1500;
    GridPasswordView gpv_normal;
    String payType = "";
    TextView tv_point_left;
    TextView money;
    TextView money_unit;
    TextView tv_title;
    /**
     * Set in onCreate from the intent; the handler and event methods read it without further null
     * checks.
     */
    PayBridgeModel model;
    ImageView iv_cancel;
    RelativeLayout rl_input;
    RelativeLayout rl_authorization_des;
    LinearLayout ll_content;
    public String flag = "";
    // 积分支付成功dialog
    CustomerPaySuccessDialog success_dialog;
    // 积分支付失败dialog
    CustomerPayFailDialog failDialog;
    int orientation;
    // 现金支付
    CashPayView cashPayView;
    /**
     * Set true once a successful PayState arrives; create is true only between onCreate and the
     * first onResume.
     */
    boolean paysuccess;

    /**
     * Receives this class's own delayed messages and the results from PayDataProcess and
     * ManagerPyPasswordUtil, which are handed this handler. Any exception thrown inside is caught
     * and ignored, so the rest of that branch is skipped without notice.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == PAY_CANCEL_DIALOG) {
                    // 支付成功
                    success_dialog.closeDialog();
                    closeLoadingDialog();
                    if (failDialog != null) {
                        failDialog.closeDialog();
                    }
                    // The cash view stays open when the shared code is ORDER_BACK, which the
                    // PaySuccessEvent method stores when the third-party result errCode is -2.
                    if (cashPayView != null
                            && PayBridgeUtils.payBridgeModel.payErrorCode != PayBridgeUtils.PayFailCode.ORDER_BACK
                            .getDecription()) {
                        cashPayView.dismiss();
                    }
                    // && binds tighter than ||, so the screen finishes only when the error message
                    // is non-empty and contains "密码", and at least one of these holds: the
                    // free-password flag is "USE", the error code is nonzero and not ORDER_BACK,
                    // or finishAll is set.
                    if ((model.freePasswordFlag != null
                            && model.freePasswordFlag.equals("USE")
                            || PayBridgeUtils.payBridgeModel.payErrorCode != PayBridgeUtils.PayFailCode.ORDER_BACK
                            .getDecription()
                            && PayBridgeUtils.payBridgeModel.payErrorCode != 0
                            || PayBridgeUtils.payBridgeModel.finishAll) && !TextUtils.isEmpty(PayBridgeUtils.payBridgeModel.errormessage) && PayBridgeUtils.payBridgeModel.errormessage.contains("密码")) {
                        SoftInputUtils.hideSoftInput(PayActivity.this);
                        finish();
                    } else if (create) {

                    } else if (paysuccess) {

                    }
                } else if (msg.what == PAY_FINISH) {
                    // The payment succeeded, so the screen closes without the cancel path and
                    // leaves the shared error untouched.
                    finish();
                    // finish() only asks for the screen to close, so the rest of this branch still
                    // runs.
                    closeLoadingDialog();
                    // 开启支付成功后展示免密码支付界面
                    boolean showOpen = CustomerSetFreePayPassWordActivity
                            .showOpenNotPassword(PayActivity.this, model);
                    boolean noShowAlways = CustomerSetFreePayPassWordActivity
                            .notShowAlways(PayActivity.this, model);
                    boolean isUse = false;
                    if (model != null && model.freePasswordFlag != null
                            && model.freePasswordFlag.equals("USE")) {
                        isUse = true;
                    }
                    // For payType 3, a user with the free-password prompt enabled, not set to hide
                    // it, and not already using free payment is sent to
                    // CustomerSetFreePayPassWordActivity with the model. Other payType 3 users get
                    // a SetOverFreePay with state 1 posted instead.
                    if (model.payType == 3
                            && showOpen && !noShowAlways && !isUse) {
                        finish();
                        Intent intent = new Intent(PayActivity.this,
                                CustomerSetFreePayPassWordActivity.class);
                        intent.putExtra(modelkey, model);
                        startActivity(intent);
                    } else if (model.payType == 3) {
                        SetOverFreePay paystate = new SetOverFreePay();
                        paystate.state = 1;
                        // 通知刷新页面
                        EventBus.getDefault().post(paystate);
                    }
                } else if (msg.what == 10001) {
                    // Mixed or cash orders leave password entry here: the input area is hidden and
                    // the cash view is shown.
                    if (model.orderPayType == PayBridgeUtils.OrderPayType.MIXPAY
                            .getDecription()
                            || model.orderPayType == PayBridgeUtils.OrderPayType.CASH
                            .getDecription()) {
                        dismissDialog();
                        rl_input.setVisibility(View.GONE);
                        cashPayView.show();
                    }
                } else if (msg.what == 10002) {
                } else if (msg.what == DISMISSALLDIALOG) {
                    // Clears the entered digits so the next attempt starts empty.
                    if (gpv_normal != null) {
                        gpv_normal.setPassword("");
                    }
                    if (cashPayView != null) {
                        cashPayView.dismiss();
                    }
                    dismissDialog();
                }
            } catch (Exception e) {
            }
        }
    };

    boolean create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isPortrait = false;
        // Marks the first resume; onResume clears it.
        create = true;
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The launching intent must carry a PayBridgeModel under modelkey, because the lines after
        // this dereference model directly.
        model = (PayBridgeModel) getIntent().getSerializableExtra(modelkey);
        flag = getIntent().getStringExtra("flag");
        // screenState 2 selects the landscape layout; 1 and any other value keep the portrait
        // layout.
        int layout = R.layout.pay_main_activity;
        if (model.screenState == 1) {
            layout = R.layout.pay_main_activity;
        } else if (model.screenState == 2) {
            layout = R.layout.pay_main_activity_lands;
        }
        setContentView(layout);
        rl_input = (RelativeLayout) findViewById(R.id.rl_input);
        rl_authorization_des = (RelativeLayout) findViewById(R.id.rl_authorization_des);
        findViewById(R.id.tv_forgetpassword).setOnClickListener(this);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_point_left = (TextView) findViewById(R.id.tv_point_left);
        money_unit = (TextView) findViewById(R.id.money_unit);
        money = (TextView) findViewById(R.id.money);
        // On the new pay flow for payType other than 3, the authorization text and the amount are
        // hidden.
        if (model.payType != 3) {
            if (PayBridgeUtils.isNewPAY(model)) {
                rl_authorization_des.setVisibility(View.GONE);
                money_unit.setVisibility(View.GONE);
                money.setVisibility(View.GONE);
            }
        }
        if (tv_point_left != null) {
            tv_point_left.setText("可用" + PointUtils.getUserPoint(PayActivity.this)
                    + "积分");
        }
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
        cashPayView = new CashPayView(this);
        cashPayView.setCanceledOnTouchOutside(false);
        // 显示修改界面
        if (!TextUtils.isEmpty(flag) && flag.equals(PAY_CANCEL_NOPASSWORD)) {
            rl_authorization_des.setVisibility(View.GONE);
            tv_title.setText("验证支付密码");
            money.setVisibility(View.GONE);
            money_unit.setVisibility(View.GONE);
        }
        gpv_normal = (GridPasswordView) findViewById(R.id.gpv_normal);
        success_dialog = new CustomerPaySuccessDialog(PayActivity.this);
        gpv_normal
                .setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(String psw) {

                    }

                    @Override
                    public void onInputFinish(String psw) {
                        // Without a network connection the entry is cleared and nothing is sent,
                        // so the user can retype once connected.
                        if (!NetUtil.checkNetworkEnable(PayActivity.this)) {
                            gpv_normal.setPassword("");
                            ToastUtil.showToast(PayActivity.this, "网络异常，请检查您的网络设置");
                            return;
                        }
                        // The password is stored on the model before either call, because both
                        // calls receive the model.
                        model.password = psw;
                        if (!TextUtils.isEmpty(flag)
                                && flag.equals(PAY_CANCEL_NOPASSWORD)) {
                            // 取消积分支付密码
                            showLoadingDialog();
                            ManagerPyPasswordUtil.getInstance();
                            ManagerPyPasswordUtil.cancelfreePassword(PayActivity.this, model, false, psw, handler);
                        } else {
                            // 积分支付
                            mDialog.setMessage("正在支付");
                            showLoadingDialog();
                            PayDataProcess.getInstance().checkByPayKeyAndPay(PayActivity.this, model, handler);
                        }
                    }
                });
        money.setText(model.feeAmount + "");
        boolean useFreePassword = false;
        if (model.freePasswordFlag != null
                && model.freePasswordFlag.equals("USE")) {
            useFreePassword = true;
        }
        // Reads as (free password && fee <= limit) || payWeiXinBack. For example, flag "USE" with
        // feeAmount 50 and limit 100 pays at once with the form hidden, while feeAmount 150 shows
        // the password grid. payWeiXinBack alone also pays at once.
        if (useFreePassword && model.feeAmount <= model.limit || model.payWeiXinBack) {
            // 使用免密额度支付时，不展示支付界面， 直接进行支付
            if (ll_content != null) {
                ll_content.setVisibility(View.GONE);
            }
            // New-pay orders that are mixed or cash show the cash view; all other orders show the
            // loading dialog while the payment call runs.
            if (PayBridgeUtils.isNewPAY(model)
                    && (model.orderPayType == PayBridgeUtils.OrderPayType.MIXPAY.getDecription() || model.orderPayType == PayBridgeUtils.OrderPayType.CASH
                    .getDecription())) {
                cashPayView.show();
            } else {
                mDialog.setMessage("正在支付");
                showLoadingDialog();
            }
            PayDataProcess.getInstance().checkByPayKeyAndPay(PayActivity.this, model, handler);
        }
        // Gives the password grid focus so entry can start without a tap.
        gpv_normal.forceInputViewGetFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayState paystate) {
        if (paystate.status == -100) {
            if (model != null && model.canSetFreePassword) {
                ManagerPyPasswordUtil.setfreePassword(PayActivity.this, model, true);
            }
        } else if (paystate.status == 1) { // 支付成功时弹窗
            // 更新现有的本地积分
            PointUtils.getPoint(PayActivity.this);
            paysuccess = true;
            // 开启支付成功后展示免密码支付界面
            boolean showOpen = CustomerSetFreePayPassWordActivity
                    .showOpenNotPassword(PayActivity.this, model);
            boolean noShowAlways = CustomerSetFreePayPassWordActivity
                    .notShowAlways(PayActivity.this, model);
            boolean isUse = false;
            if (model != null && model.freePasswordFlag != null
                    && model.freePasswordFlag.equals("USE")) {
                isUse = true;
            }
            if (model.payType == 3
                    && showOpen && !noShowAlways && !isUse) {
                // 设置支付成功
                success_dialog.showDialog();
                // Both branches use the same timing: PAY_FINISH runs after 1400 ms and
                // PAY_CANCEL_DIALOG after 1500 ms, so the screen is finishing before the success
                // dialog is closed.
                handler.sendEmptyMessageDelayed(PAY_CANCEL_DIALOG, dialogdismisstime);
                handler.sendEmptyMessageDelayed(PAY_FINISH, (dialogdismisstime - 100));
            } else {
                success_dialog.showDialog();
                handler.sendEmptyMessageDelayed(PAY_CANCEL_DIALOG, dialogdismisstime);
                handler.sendEmptyMessageDelayed(PAY_FINISH, (dialogdismisstime - 100));
            }
        } else if (paystate.status == 2) {
            // 支付失败时弹窗
            gpv_normal.setPassword("");
            // A cancellation, as stored by onClick's cancel button, closes the screen at once with
            // no failure dialog.
            if (PayBridgeUtils.payBridgeModel.payErrorCode == PayBridgeUtils.PayFailCode.ORDER_CANCEL
                    .getDecription()) {
                finish();
            } else {
                // A message about the password or about points is shown as it is; any other
                // failure shows the shared error message instead.
                if (!TextUtils.isEmpty(paystate.message)
                        && (paystate.message.contains("密码")
                        || paystate.message.contains("积分"))) {
                    failDialog = new CustomerPayFailDialog(PayActivity.this,
                            paystate.message);
                    failDialog.showDialog();
                } else {
                    int orderType = PayBridgeUtils.payBridgeModel.payErrorCode;
                    failDialog = new CustomerPayFailDialog(PayActivity.this,
                            PayBridgeUtils.payBridgeModel.errormessage + "");
                    failDialog.showDialog();
                    // This failure code gets its own dialog state through
                    // setPayWXSuccessPointFail.
                    if (PayBridgeUtils.payBridgeModel.payErrorCode == PayBridgeUtils.PayFailCode.WX_SUCCESS_POINT_FAIL.getDecription()) {
                        failDialog.setPayWXSuccessPointFail();
                    }
                }
                // The failure dialog closes after the delay; PAY_CANCEL_DIALOG then finishes the
                // screen only if the shared error message contains "密码".
                handler.sendEmptyMessageDelayed(PAY_CANCEL_DIALOG, dialogdismisstime);
            }
        } else if (paystate.status == 3) {// 取消支付密码成功
            ToastUtils.showToast(PayActivity.this, "取消授权成功");
            dismissDialog();
            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().finishActivity();
        } else if (paystate.status == 4) {
            gpv_normal.setPassword("");
            ToastUtils.showToast(PayActivity.this, paystate.message);
            dismissDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Local points are refreshed on every resume, including the first one.
        PointUtils.getPoint(PayActivity.this);
        if ((model.freePasswordFlag == null
                || !model.freePasswordFlag.equals("USE")
                || model.feeAmount > model.limit)
                && !create) {
        }
        // Cleared here so that later resumes are told apart from the first one.
        create = false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_forgetpassword) {
            OpenIterfaceInit.startResetPassword(null);
        } else if (id == R.id.iv_cancel) {
            // On the new pay flow, the cancel is written into the shared model and a PayStates
            // with status 2, the prepay id and the amount is posted. This happens before
            // finishing, so subscribers see the cancellation.
            if (PayBridgeUtils.payBridgeModel != null
                    && PayBridgeUtils.isNewPAY(PayBridgeUtils.payBridgeModel)) {
                // 对返回按钮进行拦截
                PayBridgeUtils.payBridgeModel.errormessage = PayBridgeUtils.PayFailCode.ORDER_CANCEL.getName();
                PayBridgeUtils.payBridgeModel.payErrorCode = PayBridgeUtils.PayFailCode.ORDER_CANCEL.getDecription();
                PayStates payStates = new PayStates();
                payStates.status = 2;
                payStates.prePayId = PayBridgeUtils.payBridgeModel.prePayId;
                payStates.feeAmount = model.feeAmount;
                EventBus.getDefault().post(payStates);
            }
            finish();
        }
    }

    @Override
    public void finish() {
        // Every finish from this screen, including the handler paths, uses the slide-out-to-bottom
        // animation.
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected void onDestroy() {
        // Dialogs and the cash view are closed before the activity is torn down. EventBus
        // registration is removed last, matching the register call in onCreate.
        if (success_dialog != null)
            success_dialog.closeDialog();
        if (failDialog != null)
            failDialog.closeDialog();
        if (cashPayView != null)
            cashPayView.dismiss();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessEvent event) {
        // Maps the third-party result: 0 gives PAYSUCCESS; -2 gives PAYFAIL with ORDER_BACK; any
        // other value, for example -1, gives PAYFAIL with WX_FAIL. The result is then reported
        // through thirdPayAppNotify with the event's prepay id.
        int errCode = event.errCode;
        // 0: 支付成功，-2: 用户取消
        boolean success = errCode == 0;
        if (success) {
            PayBridgeUtils.payBridgeModel.thirdPayStatus = PayBridgeUtils.ThirdPayStatus.PAYSUCCESS.getDecription();
        } else {
            PayBridgeUtils.payBridgeModel.thirdPayStatus = PayBridgeUtils.ThirdPayStatus.PAYFAIL.getDecription();
            if (errCode == -2) {
                PayBridgeUtils.payBridgeModel.payErrorCode = PayBridgeUtils.PayFailCode.ORDER_BACK.getDecription();
            } else {
                PayBridgeUtils.payBridgeModel.payErrorCode = PayBridgeUtils.PayFailCode.WX_FAIL.getDecription();
            }
        }
        PayBridgeUtils.thirdPayAppNotify(this, event.prepayId, null);
    }
}
