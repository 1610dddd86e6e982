package com.bellalia.healthplanlibrary.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bellalia.common.AppManager;
import com.bellalia.healthplanlibrary.R;

/**
 * Base for the MDT screens built on the health plan library. It keeps mThis/context for the
 * subclasses, registers with the app's activity stack, and owns one lazily built progress dialog.
 * Title bars call onLeftClick (back) and onRightClick (for subclasses) from their layouts.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	protected Activity mThis;
	protected Context context;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mThis = this;
		context = this;
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		AppManager.getAppManager().finishActivity(this);
		super.onDestroy();
	}

	/**
	 * The same dialog every time, built on first use with the loading text.
	 */
	public ProgressDialog getProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this, R.style.IMDialog);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setMessage("正在加载");
		}
		return mProgressDialog;
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 点击返回
	 */
	public void onLeftClick(View v) {
		onBackPressed();
	}

	/**
	 * 子类重写该方法
	 */
	public void onRightClick(View v) {
	}
}
