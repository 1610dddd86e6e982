/*
 * Point-reward screen: the payer picks a preset amount from a grid built from the comma-separated
 * "plays" preference or types one, chooses personal points or company coins, and may tick
 * small-amount free-password authorization. Confirm validates the amount, writes feeAmount and
 * creditFee into the PayBridgeModel from the "model" extra, checks the balance, then opens the pay
 * dialog or the password-setup flow. The grid and the text field share mCount, and isSelect tells
 * the text watcher whether a grid choice is in effect. A PayState with status 1 received over
 * EventBus closes the screen; the subscription lasts from onCreate to onDestroy.
 */
package com.bellalia.openbridges.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.media.view.CircleImageView;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.adapter.OpenIntegralPackageAdapter;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayState;
import com.bellalia.openbridges.utils.ManagerPyPasswordUtil;
import com.bellalia.openbridges.utils.PayBridgeUtils;
import com.bellalia.openbridges.utils.PayToastUtils;
import com.bellalia.openbridges.utils.PreferencesManager;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenIntegralRewardActivity extends PayBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public static final int GET_COMPANY_POINT_HANDLER = 101;
	public static final String oderIdFlag = "oderId";
	public static final String appIdFlag = "appId";
	private NoScrollerGridView integral_gridview;
	private TextView btn_confirm;
	/**
	 * Chosen amount as text, from the grid or copied from the typed field; empty means nothing is
	 * chosen.
	 */
	private String mCount = "";
	private CircleImageView user_avater;
	private ClearEditText integral_edit;
	OpenIntegralPackageAdapter mAdapter;
	public ImageView iv_checkbox;
	PayBridgeModel model;
	public TextView tv_authorize;
	ImageView open_iv_pay_selfp_select;
	ImageView open_iv_pay_company_select;
	TextView open_tv_pay_last_self;
	TextView open_tv_pay_last;
	/**
	 * Personal (false) or company (true) payment; copied into model.choiceCompany after every
	 * click.
	 */
	boolean choiceCompany;
	/**
	 * True when the model already reports "USE"; the authorization row is then hidden, and the
	 * value becomes model.setFreePassword on confirm.
	 */
	boolean isSelectAuthorize;
	private TextView user_name;
	private LinearLayout reward_rank_lay;
	RelativeLayout rl_authorize;
	TextView tv_appaction;
	ImageView tv_litterapp;
	/**
	 * Set by a grid pick so that clearing the text field does not wipe the grid amount.
	 */
	private boolean isSelect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_activity_integral_reward);
		initView();
		EventBus.getDefault().register(this);
	}

	@Override
	public void initView() {
		super.initView();
		setTitle("积分打赏");
		user_avater = (CircleImageView) this.getViewById(R.id.user_avater);
		user_name = (TextView) this.getViewById(R.id.user_name);
		integral_edit = (ClearEditText) this.getViewById(R.id.integral_edit);
		integral_edit.addTextChangedListener(watcherIntegral);
		integral_gridview = (NoScrollerGridView) this.getViewById(R.id.integral_gridview);
		integral_gridview.setOnItemClickListener(this);
		btn_confirm = (TextView) this.getViewById(R.id.btn_confirm);
		tv_authorize = (TextView) this.findViewById(R.id.tv_authorize);
		tv_litterapp = (ImageView) this.findViewById(R.id.tv_litterapp);
		tv_appaction = (TextView) this.findViewById(R.id.tv_appaction);
		rl_authorize = (RelativeLayout) this.findViewById(R.id.rl_authorize);
		tv_authorize.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		open_iv_pay_selfp_select = (ImageView) this.findViewById(R.id.open_iv_pay_selfp_select);
		open_iv_pay_company_select = (ImageView) this.findViewById(R.id.open_iv_pay_company_select);
		open_iv_pay_selfp_select.setOnClickListener(this);
		open_iv_pay_company_select.setOnClickListener(this);
		open_tv_pay_last_self = (TextView) this.findViewById(R.id.open_tv_pay_last_self);
		open_tv_pay_last = (TextView) this.findViewById(R.id.open_tv_pay_last);
		findViewById(R.id.iv_close).setOnClickListener(this);
		model = (PayBridgeModel) getIntent().getSerializableExtra("model");
		// The company row starts visible; the accountType check below may hide it again.
		findViewById(R.id.rl_companypay).setVisibility(View.VISIBLE);
		iv_checkbox = (ImageView) this.getViewById(R.id.iv_checkbox);
		iv_checkbox.setOnClickListener(this);
		mAdapter = new OpenIntegralPackageAdapter(this);
		mAdapter.setUnit("");
		integral_gridview.setAdapter(mAdapter);
		final String plays = PreferencesManager.getInstance(this).get("plays");
		// A preference such as "10,50,100" yields three grid cells.
		String[] split = plays.split(",");
		List<String> asList = Arrays.asList(split);
		mAdapter.addData(asList);
		mAdapter.notifyDataSetChanged();
		user_name.setOnClickListener(this);

		if (model != null) {
			// accountType 1 keeps the personal row and 2 keeps the company row; a null or empty
			// list leaves both rows visible.
			if (model.accountType!=null&&model.accountType.size()>0) {
				if (!model.accountType.contains(1)) {
					findViewById(R.id.open_rl_selfpay).setVisibility(View.GONE);
				}
				if (!model.accountType.contains(2)) {
					findViewById(R.id.rl_companypay).setVisibility(View.GONE);
				}
			}
			tv_appaction.setText(model.appName);
			if (model.payeeInfo != null) {
				CustomImagerLoader.getInstance().loadNoholder(this, model.payeeInfo.headPic, user_avater,
						R.drawable.pay_head_icon, R.drawable.pay_head_icon);
				user_name.setText(model.payeeInfo.name);
			}
			user_avater.setOnClickListener(this);
			CustomImagerLoader.getInstance().loadNoholder(this, model.headPic,
					tv_litterapp, R.drawable.open_litterapp_defaut, R.drawable.open_litterapp_defaut);
			if ("USE".equals(model.freePasswordFlag)) {
					isSelectAuthorize = true;
			}
			open_tv_pay_last_self.setText("可用" + model.leftPoint + "积分");
			open_tv_pay_last.setText("可用" + model.leftCompanyPoint + "企业币");
		}

		// Users who are already authorized do not see the authorization checkbox; others see it
		// unticked.
		if (isSelectAuthorize) {
			rl_authorize.setVisibility(View.GONE);
		}else {
			rl_authorize.setVisibility(View.VISIBLE);
			iv_checkbox.setImageResource(R.drawable.open_not_select);
		}
		// The order pay type is set to POINT for this screen.
		model.orderPayType = PayBridgeUtils.OrderPayType.POINT.getDecription();
		reward_rank_lay = (LinearLayout) this.getViewById(R.id.reward_rank_lay);
		reward_rank_lay.setOnClickListener(this);

		//隐藏输入框的软键盘
		hideKeyBoard();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PayState state) {
		if (state.status == 1) {
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Closing slides the screen out with push_bottom_out and uses no enter animation for the
		// screen beneath.
		this.overridePendingTransition(0, R.anim.push_bottom_out);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.btn_confirm) {
			// Nothing typed and no grid pick is rejected, and a typed value of 0 is rejected as
			// below 1.
			if (TextUtils.isEmpty(integral_edit.getText().toString()) && mCount.equals("")) {
				ToastUtil.showToast(this, "请选择打赏额度");
				return;
			} else if (!TextUtils.isEmpty(integral_edit.getText().toString())) {
				int integerLonger = Integer.valueOf(integral_edit.getText().toString());
				if (integerLonger == 0) {
					ToastUtil.showToast(this, "请输入≥1");
					return;
				}
			}
			if (model!=null) {
				model.setFreePassword = isSelectAuthorize;
			}
			if (!OpenIntegralRewardActivity.isNumeric(integral_edit.getText().toString())) {
				ToastUtil.showToast(this, "请输入数字格式");
			}
			if (!NetUtil.checkNetworkEnable(this)) {
				ToastUtil.showToast(this, "网络异常，请检查您的网络设置");
				return;
			}
			// mCount wins because the watcher copies typed text into it: picking 50 and then
			// typing 30 leaves mCount at "30", so feeAmount is 30.
			if (!TextUtils.isEmpty(mCount)) {
				model.feeAmount = Integer.parseInt(mCount);
			} else if (!TextUtils.isEmpty(integral_edit.getText())) {
				model.feeAmount = Integer.parseInt(integral_edit.getText().toString());
			}

			// creditFee carries the same amount as text, so 30 becomes "30".
			model.creditFee = model.feeAmount + "";

			// Stays on this screen when PayToastUtils reports that the balance is too low.
			if (!PayToastUtils.enougthMoney(this, model, false)) {
				return;
			}
			if (ManagerPyPasswordUtil.getInstance().isSetPassword(this)) {
				PayBridgeUtils.startPayDialog(this, model);
				// With free-password use on and the fee within the limit, the screen stays open
				// and is left for the PayState event to close; with a limit of 50, a fee of 30
				// stays open and a fee of 80 finishes at once.
				if (model.freePasswordFlag != null
						&& model.freePasswordFlag.equals("USE")
						&& model.feeAmount <= model.limit) {
				} else {
					finish();
				}
			} else {
				// No payment password is set yet, so the password flow starts instead of the pay
				// dialog.
				ManagerPyPasswordUtil.isPasswordSet(this, model, true, true);
			}

		} else if (id == R.id.iv_checkbox) {
			isSelectAuthorize = !isSelectAuthorize;
			if (isSelectAuthorize) {
				iv_checkbox.setImageResource(R.drawable.open_select);
				model.canSetFreePassword = true;
			} else {
				iv_checkbox.setImageResource(R.drawable.open_not_select);
				model.canSetFreePassword = false;
			}

		} else if (id == R.id.tv_authorize) {
			startActivity(new Intent(this, PayIssutrateActivity.class));
		} else if (id == R.id.tv_cancel || id == R.id.iv_close) {
			finish();
		} else if (id == R.id.open_iv_pay_selfp_select) {
			// The two payment-method images act as a radio pair: the chosen one gets the selected
			// background and the other gets the plain one.
			choiceCompany = false;
			open_iv_pay_selfp_select.setBackgroundResource(R.drawable.open_maxpay_pointw);
			open_iv_pay_company_select.setBackgroundResource(R.drawable.close_pay_selectpaymethod);

		} else if (id == R.id.open_iv_pay_company_select) {
			choiceCompany = true;
			open_iv_pay_selfp_select.setBackgroundResource(R.drawable.close_pay_selectpaymethod);
			open_iv_pay_company_select.setBackgroundResource(R.drawable.open_maxpay_pointw);

		}
		// Runs for every click, including clicks that have just closed the screen.
		model.choiceCompany = choiceCompany;
	}
	
	/**
	 * The whole string must be digits: "12" passes, while "1.5" and "-5" fail.
	 */
	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mAdapter.setSeclection(position);
		mAdapter.notifyDataSetChanged();
		// The text is cleared first because setText fires the watcher, which may reset mCount; the
		// grid amount is stored only after that.
		integral_edit.setText("");
		btn_confirm.setBackgroundResource(R.drawable.opencorner_blue_bg);
		btn_confirm.setEnabled(true);
		mCount = mAdapter.getDataSet().get(position);
		isSelect = true;
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		// Any request result, success or failure, dismisses mDialog.
		mDialog.dismiss();
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		super.onFailure(requestCode, state, result);
		mDialog.dismiss();
	}


	/**
	 * 隐藏输入框的软键盘
	 */
	private void hideKeyBoard(){
		// Focus is cleared and the keyboard is hidden using the field's window token, so the
		// screen opens without the keyboard.
		integral_edit.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(integral_edit.getWindowToken(), 0);
	}

	TextWatcher watcherIntegral = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String content = integral_edit.getText().toString();
			if (!TextUtils.isEmpty(content)) {
				btn_confirm.setBackgroundResource(R.drawable.opencorner_blue_bg);
				btn_confirm.setOnClickListener(OpenIntegralRewardActivity.this);
				// Typing clears the grid highlight and makes the typed text the amount.
				mAdapter.setSeclection(-1);
				mAdapter.notifyDataSetChanged();
				mCount = content;
				isSelect = false;
			} else {
				// An empty field after typing resets the amount and switches the button to the
				// light background; after a grid pick the amount is kept and the button stays
				// active.
				if(!isSelect){
					mCount = "";
					btn_confirm.setBackgroundResource(R.drawable.open_corner_light_blue_bg);
				}else{
					btn_confirm.setBackgroundResource(R.drawable.opencorner_blue_bg);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters to match the registration in onCreate.
		EventBus.getDefault().unregister(this);
	}
}
