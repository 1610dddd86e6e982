/*
 * Prompt shown as a dialog that offers free-password payment for one app scene, reading a
 * PayBridgeModel from the "model" extra. The checkbox toggles model.canSetFreePassword and also
 * stores a per-user, per-action, per-app preference through the static helpers, which all share
 * the one key built by getKey. "Open" enables free payment through ManagerPyPasswordUtil and
 * closes, and closing through finish posts a single SetOverFreePay event.
 */
package com.bellalia.openbridges.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.SetOverFreePay;
import com.bellalia.openbridges.utils.ManagerPyPasswordUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 免密支付的设置提示弹窗
 */
public class CustomerSetFreePayPassWordActivity extends PayBaseActivity implements View.OnClickListener {
	ImageView iv_checkbox;
	PayBridgeModel model;
	/**
	 * Checkbox state; it starts false and is set false again when the model reports "UNUSE".
	 */
	boolean freePasswordFlag;
	/**
	 * Set on the first finish call so the SetOverFreePay event is posted once even if finish runs
	 * again.
	 */
	boolean finish;
	TextView tv_desopen;
	TextView tv_notshowopen_again;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_dialog_paypasswordfree);
		model = (PayBridgeModel) getIntent()
				.getSerializableExtra("model");
		iv_checkbox = (ImageView) findViewById(R.id.iv_checkbox);
		iv_checkbox.setOnClickListener(this);
		findViewById(R.id.tv_notopen).setOnClickListener(this);
		findViewById(R.id.tv_open).setOnClickListener(this);
		findViewById(R.id.tv_authorize).setOnClickListener(this);
		findViewById(R.id.iv_checkbox).setOnClickListener(this);
		tv_notshowopen_again = (TextView) findViewById(R.id.tv_notshowopen_again);
		tv_desopen = (TextView) findViewById(R.id.tv_desopen);
		if (model.freePasswordFlag != null && model.freePasswordFlag.equals("UNUSE")) {
			freePasswordFlag = false;
		}
		if (freePasswordFlag) {
			iv_checkbox.setImageResource(R.drawable.open_select);
			model.canSetFreePassword = true;
		} else {
			iv_checkbox.setImageResource(R.drawable.open_not_select);
			model.canSetFreePassword = false;
		}
		tv_notshowopen_again.setText("不再提醒\"" + model.appName + "-" + model.sceneName + "\"");
		// The threshold in the text falls back to 50 when model.limit is 0; a limit of 200 would
		// read as 200.
		int money = 50;
		if (model.limit != 0) {
			money = model.limit;
		}
		tv_desopen.setText("开启免密支付，小于等于" + money + "积分无需输入支付密码，便捷又安全");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_checkbox) {
			freePasswordFlag = !freePasswordFlag;
			if (freePasswordFlag) {
				iv_checkbox.setImageResource(R.drawable.open_select);
				model.canSetFreePassword = true;
				// Unlike onCreate, a toggle here also writes the preference under getKey, so the
				// choice is kept for this user, action and app.
				setNotShowAlways(this, model, true);
			} else {
				iv_checkbox.setImageResource(R.drawable.open_not_select);
				model.canSetFreePassword = false;
				setNotShowAlways(this, model, false);
			}
		} else if (v.getId() == R.id.tv_authorize) {
			startActivity(new Intent(this, PayIssutrateActivity.class));
		} else if (v.getId() == R.id.tv_notopen) {
			finish();
		} else if (v.getId() == R.id.tv_open) {
			ManagerPyPasswordUtil.setfreePassword(getApplication(),model,true);
			finish();
		}
	}

	@Override
	public void finish() {
		if (!finish) {
			SetOverFreePay overFreePay = new SetOverFreePay();
			overFreePay.state = 1;
			EventBus.getDefault().post(overFreePay);
		}
		finish = true;
		super.finish();
	}

	/**
	 * Both readers use the same key and differ only in the default for a key never written: true
	 * here, false in notShowAlways.
	 */
	public static boolean showOpenNotPassword(Context context, PayBridgeModel model) {
		return SharedPreferenceUtil.getBoolean(context, getKey(context, model), true);
	}

	public static boolean notShowAlways(Context context, PayBridgeModel model) {
		return SharedPreferenceUtil.getBoolean(context, getKey(context, model), false);
	}

	public static void setNotShowAlways(Context context, PayBridgeModel model, boolean flag) {
		SharedPreferenceUtil.putBoolean(context, getKey(context, model), flag);
	}

	/**
	 * Writes the same key as setNotShowAlways, so the two setters have the same effect.
	 */
	public static void setShow(Context context, PayBridgeModel model, boolean flag) {
		SharedPreferenceUtil.putBoolean(context, getKey(context, model), flag);
	}

	/**
	 * The key joins user id, actionCode and appId with underscores, so id 42, action A and app 7
	 * give "42_A_7".
	 */
	public static String getKey(Context context, PayBridgeModel model) {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(UserInfo.getInstance(context).getId()).append("_")
				.append(model.actionCode).append("_").append(model.appId);
		return sBuffer.toString();

	}

}
