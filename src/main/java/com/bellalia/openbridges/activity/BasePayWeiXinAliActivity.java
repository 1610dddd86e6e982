/*
 * Payment confirmation screen that reads a PayBridgeModel from the "model" extra and shows its
 * description, amount, app name and icon. It inflates a body layout returned by getLayout, which
 * subclasses may override. The pay button checks the network and the point balances, and for cash
 * or mixed payment it also checks that WeChat is installed. pay() then calls PayBridgeUtils.payTo
 * when a payment password is set, or else hands the model to ManagerPyPasswordUtil. Closing the
 * screen reports a cancel through PayDataProcess.callBace using the static
 * PayBridgeUtils.payBridgeModel, and a PayState event with status 1 or 6 closes the screen.
 */
package com.bellalia.openbridges.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.makejar.OpenBridgeInterface;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.app.Constants;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayState;
import com.bellalia.openbridges.utils.MDFontsUtils;
import com.bellalia.openbridges.utils.ManagerPyPasswordUtil;
import com.bellalia.openbridges.utils.PayBridgeUtils;
import com.bellalia.openbridges.utils.PayDataProcess;
import com.bellalia.openbridges.utils.PayToastUtils;
import com.bellalia.openbridges.views.CustomerPayDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasePayWeiXinAliActivity extends PayBaseActivity implements View.OnClickListener,HttpManager.OnHttpListener{
	/**
	 * Message codes the handler acts on; payFail is also the PayState status sent on cancel.
	 */
	public static final int paySuccess=1,payFail=2;
	/**
	 * Static, so it is shared by all instances; pay() passes it to PayBridgeUtils.payTo.
	 */
	public static OpenBridgeInterface.CallBack callback;
	public PayBridgeModel model;
	View view;
	/**
	 * Compared with the CASH and MIXPAY descriptions in onClick; only those two types trigger the
	 * WeChat check.
	 */
	int OrderPayType_2;
	int feeCash;
	ImageView iv_checkbox,iv_image;
	TextView tv_paypoint_name,tv_pay_button,tv_appname,tv_pay_big_num,tv_authorize,tv_money_weight,tv_point_weight;
	LinearLayout open_ll_pay_add_layout;
	/**
	 * Parsed from the model's string fields in onCreate; stays 0 when the string is empty or not
	 * an integer.
	 */
	int leftPoint = 0;
	int leftCompanyPoint = 0;
	boolean iscash=false;
	boolean isPoint =false;
	boolean isCompanyPoint =false;
	CustomerPayDialog dialog;
	TextView open_tv_paypointlast;
	/**
	 * True when freePasswordFlag is "USE", which also hides the authorize row. iv_checkbox toggles
	 * it, and pay() copies it into model.setFreePassword.
	 */
	boolean isSelectAuthorize;
	RelativeLayout rl_authorize;
    Handler handler = new Handler() {
    	@Override
		public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		// This handler is passed to PayDataProcess.checkByPayKeyAndPay and
    		// PayBridgeUtils.payTo; the paySuccess and payFail codes switch the header to the
    		// matching result.
    		if (msg.what==paySuccess) {
    			paySuccess();
			}else if (msg.what==payFail) {
				payFail();
			} else if (msg.what==3) {
				
			}else {
				
			}
    	};
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_pay_weixin_activity);
		dialog = new CustomerPayDialog(this);
		tv_paypoint_name = (TextView) findViewById(R.id.tv_paypoint_name);
		tv_pay_big_num = (TextView) findViewById(R.id.tv_pay_big_num);
		tv_appname = (TextView) findViewById(R.id.tv_appname);
		iv_image = (ImageView) findViewById(R.id.iv_image);
		iv_checkbox = (ImageView) findViewById(R.id.iv_checkbox);
		tv_authorize = (TextView) findViewById(R.id.tv_authorize);
		rl_authorize = (RelativeLayout) findViewById(R.id.rl_authorize);
		open_ll_pay_add_layout = (LinearLayout) findViewById(R.id.open_ll_pay_add_layout);
		tv_money_weight = (TextView) findViewById(R.id.tv_money_weight);
		tv_point_weight = (TextView) findViewById(R.id.tv_point_weight);
		tv_authorize.setOnClickListener(this);
		iv_checkbox.setOnClickListener(this);
		tv_pay_button = (TextView) findViewById(R.id.tv_pay_button);
		tv_pay_button.setOnClickListener(this);
		EventBus.getDefault().register(this);
		// The extra must be present with a non-null freePasswordFlag, because that field is read
		// just below, before any null check.
		model = (PayBridgeModel)getIntent().getSerializableExtra("model");

		if(model.freePasswordFlag.equals("USE")) {
			isSelectAuthorize = true;
		}
		// An already authorized model hides the checkbox row; otherwise the row shows with the box
		// unchecked.
		if(isSelectAuthorize) {
			rl_authorize.setVisibility(View.GONE);
		}else{
			rl_authorize.setVisibility(View.VISIBLE);
			iv_checkbox.setImageResource(R.drawable.open_not_select);
		}
		findViewById(R.id.iv_close).setOnClickListener(this);
		// Clears the container first, so exactly one body view from getLayout is shown.
		open_ll_pay_add_layout.removeAllViews();
		view = View.inflate(this, getLayout(), null);
		open_ll_pay_add_layout.addView(view);
		if (model!=null) {
			tv_paypoint_name.setText(model.describe);
			tv_pay_big_num.setText(model.feeAmount+"");
			MDFontsUtils.setDinNumOcticons(tv_pay_big_num);
			MDFontsUtils.setDinNumOcticons(tv_money_weight);
			tv_appname.setText(model.appName);
			CustomImagerLoader.getInstance().loadNoholder(this, model.headPic, iv_image, R.drawable.open_litterapp_defaut,R.drawable.open_litterapp_defaut);
		}
		if (!TextUtils.isEmpty(model.leftPoint)) {
			try {
				leftPoint = Integer.parseInt(model.leftPoint);
			} catch (Exception e) {

			}
		}
		if (!TextUtils.isEmpty(model.leftCompanyPoint	)) {
			try {
				leftCompanyPoint = Integer.parseInt(model.leftCompanyPoint);
			} catch (Exception e) {

			}
		}
		// With payWeiXinBack the form is hidden, a loading dialog appears and payment starts at
		// once. It goes through the password dialog when a payment password is set, or else
		// through checkByPayKeyAndPay with this handler.
		if (model.payWeiXinBack) {
			findViewById(R.id.rl_content1).setVisibility(View.GONE);
			mDialog.setMessage("正在支付");
			showLoadingDialog();
			if(ManagerPyPasswordUtil.getInstance().isSetPassword(BasePayWeiXinAliActivity.this)){
				PayBridgeUtils.startPayDialog(this,model);
			}
           else {
			PayDataProcess.getInstance().checkByPayKeyAndPay(this, model, handler);
			}
		}
	}

	public int getLayout(){
		return R.layout.open_layout_weixinpointpay;
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId()==R.id.tv_pay_button) {
			if (!NetUtil.checkNetworkEnable(this)) {
				ToastUtil.showToast(this, "网络异常，请检查您的网络设置");
				return;
			}
			if (model!=null) {
				// Example: paying only with points (iscash false, isPoint true) and choiceCompany
				// false, with leftPoint 50 and feeAmount 80. Since 50 < 80, the toast shows and
				// payment stops. When choiceCompany is true, the test compares against
				// leftCompanyPoint instead.
				if (!iscash&&isPoint&& ((leftPoint < model.feeAmount && !model.choiceCompany)||(model.choiceCompany&&model.feeAmount>leftCompanyPoint))) {
					ToastUtil.showToast(this, "余额不足");
					return;
				}
				// Stops here without a toast when enougthMoney returns false.
				if (!iscash&&isCompanyPoint) {
					if (!PayToastUtils.enougthMoney(this, model, iscash)) {
						return;
					}
				}
				if (OrderPayType_2==PayBridgeUtils.OrderPayType.CASH.getDecription()||OrderPayType_2 ==PayBridgeUtils.OrderPayType.MIXPAY.getDecription()) {
					IWXAPI api = WXAPIFactory.createWXAPI(this,null);
					api.registerApp(Constants.WeiXinAppID);
					// WeChat must be installed and must support the API; the toast and return
					// apply only when PayBridgeUtils.payBridgeModel is non-null.
					boolean f = (api.isWXAppInstalled()&& api.isWXAppSupportAPI());
					if (!f && PayBridgeUtils.payBridgeModel!=null) {
						ToastUtil.showToast(this, "未安装微信");
						return;
					}
				}
				pay();
			}
		}else if (v.getId()==R.id.tv_cancel || v.getId() ==R.id.iv_close) {
			// Cancel writes to the static PayBridgeUtils.payBridgeModel, not this screen's model,
			// so that static field must be non-null here.
			PayBridgeUtils.payBridgeModel.payErrorCode=PayBridgeUtils.PayFailCode.ORDER_CANCEL.getDecription();
			PayBridgeUtils.payBridgeModel.errormessage =PayBridgeUtils.PayFailCode.ORDER_CANCEL.getName();
			PayState state = new PayState();
			state.status = payFail;
			// Reports the cancel with payFail status, the cancel message and the fee amount, then
			// closes the screen.
			PayDataProcess.callBace(PayBridgeUtils.payBridgeModel.prePayId,state.status,PayBridgeUtils.payBridgeModel.errormessage,PayBridgeUtils.payBridgeModel.feeAmount);
			finish();
		}else if (v.getId()==R.id.iv_checkbox) {
			// Each tap flips the choice and mirrors it into model.canSetFreePassword.
			isSelectAuthorize = !isSelectAuthorize;
			if(isSelectAuthorize) {
				iv_checkbox.setImageResource(R.drawable.open_select);
				model.canSetFreePassword = true;
			}else{
				iv_checkbox.setImageResource(R.drawable.open_not_select);
				model.canSetFreePassword = false;
			}
		}else if(v.getId() == R.id.tv_authorize){
			Intent intentissuetrate = new Intent(this,PayIssutrateActivity.class);
			startActivity(intentissuetrate);
		}
	}

	public void pay() {
		if (model!=null) {
			// Records the checkbox choice on the model before either branch uses it.
			model.setFreePassword = isSelectAuthorize;
			if(ManagerPyPasswordUtil.getInstance().isSetPassword(BasePayWeiXinAliActivity.this)){
				// The screen closes right after payTo is called; callback and handler are handed
				// over for the result.
				PayBridgeUtils.payTo(this, model, callback, handler);
				finish();
			}else{
				// Without a payment password the model goes to ManagerPyPasswordUtil, and this
				// screen stays open.
				ManagerPyPasswordUtil.getInstance().isPasswordSet(BasePayWeiXinAliActivity.this, model, true, true);

			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Replaces the exit animation with a slide to the bottom for every finish in this class,
		// including the ones triggered by events.
		overridePendingTransition(0, R.anim.push_bottom_out);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PayState state) {
		// Status 1 matches paySuccess; status 6 also closes the screen.
		if (state.status==1) {
			finish();
		}else if (state.status==6) {
			finish();
		}
	}

	public void paySuccess() {
		tv_appname.setText(getString(R.string.pay_paysuccess));
		iv_image.setBackgroundResource(R.drawable.pay_paysuccess);
	}

	public void payFail() {
		tv_appname.setText(getString(R.string.pay_payfail));
		iv_image.setBackgroundResource(R.drawable.pay_fail);
	}

	@Override
	public void onSuccess(Result result) {

	}

	@Override
	public void onSuccess(ArrayList list) {

	}

	@Override
	public void onFailure(Exception ex, String tips, int errorNo) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register in onCreate, so events stop reaching a destroyed screen.
		EventBus.getDefault().unregister(this);
	}

	public void nopasswordPay(){
		// Like the payWeiXinBack branch of onCreate, but it also runs for payHalf, shows the
		// loading dialog only for payWeiXinBack, and finishes after opening the password dialog.
		if(model.payWeiXinBack || model.payHalf){
			findViewById(R.id.rl_content1).setVisibility(View.GONE);
			if(model.payWeiXinBack) {
				mDialog.setMessage("正在支付");
				showLoadingDialog();
			}
			if(ManagerPyPasswordUtil.getInstance().isSetPassword(BasePayWeiXinAliActivity.this)){
				PayBridgeUtils.startPayDialog(this,model);
				finish();
			}
			else {
				PayDataProcess.getInstance().checkByPayKeyAndPay(this, model, handler);
			}
		}

	}

}
