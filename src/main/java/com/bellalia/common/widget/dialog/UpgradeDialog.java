/*
 * Shows an app update prompt whose layout id and showCloseAlway flag are static fields that
 * initUpgradeDialog overwrites for every dialog built afterwards. The constructor stores the texts
 * and init builds the view. An empty cancel text gives a forced-update layout (a close image and
 * upgrade_btn); otherwise the cancel and update buttons are shown. The window is 277dp wide in
 * portrait or 45% of the display width in landscape. Clicks go to two listeners, and onClick never
 * dismisses the dialog itself, so the listeners must.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.utils.CommonUtils;

/**
 * 更新对话框
 */
public class UpgradeDialog extends Dialog implements View.OnClickListener {
	/**
	 * Static and read once in init, so changing it affects only dialogs built afterwards.
	 */
	public static int layoutId = R.layout.common_upgrade_dialog;
	public static int cancelStrId = R.string.cancel;
	public static int updateStrId = R.string.update_str;
	public static int upgradleStrId = R.string.upgrade_now_str;

	/**
	 * When true, close_img is made visible even in the non-forced mode, which would otherwise hide
	 * it.
	 */
	public static boolean showCloseAlway=false;  //总是显示关闭按钮

	/**
	 * Call before constructing dialogs: it sets all five statics for the whole process.
	 */
	public static final void initUpgradeDialog(int layoutId,int cancelStrId,int updateStrId,int upgradleStrId,boolean showCloseAlway){
		UpgradeDialog.layoutId = layoutId;
		UpgradeDialog.cancelStrId = cancelStrId;
		UpgradeDialog.updateStrId = updateStrId;
		UpgradeDialog.upgradleStrId = upgradleStrId;
		UpgradeDialog.showCloseAlway = showCloseAlway;
	}


	protected TextView upgradeInfoTxt;
	protected Button cancelBtn;
	protected Button upgradeBtn;
	protected Button updateBtn;

	protected ImageView closeImg;

	private String upgradeMessage;
	private String cancelBtnStr;
	private String upgradeBtnStr;
	private Context mContext;

	/**
	 * Passes a null cancel text, which makes init choose the forced-update layout.
	 */
	public UpgradeDialog(Context context, String upgradeBtnName,
			String upgradeMessage) {
		this(context, null, upgradeBtnName, upgradeMessage);
	}

	public UpgradeDialog(Context context, String cancle, String upgradeBtnName,
			String upgradeMessage) {
		super(context);
		mContext = context;
		cancelBtnStr = cancle;
		this.upgradeBtnStr = upgradeBtnName;
		this.upgradeMessage = upgradeMessage;

		init();
	}

	private void init() {

		// 让这个dialog直接与输入法同级
		getContext().setTheme(android.R.style.Theme_InputMethod);

		// The theme is set just before this, so the content is inflated with it.
		super.setContentView(layoutId);

		// The layout must contain all five ids below, because a click listener is set on each
		// result.
		upgradeInfoTxt = (TextView) this.findViewById(R.id.upgrade_info_txt);

		cancelBtn = (Button) this.findViewById(R.id.cancel_btn);

		upgradeBtn = (Button) this.findViewById(R.id.upgrade_btn);

		updateBtn = (Button) this.findViewById(R.id.update_btn);

		closeImg = (ImageView) this.findViewById(R.id.close_img);

		cancelBtn.setOnClickListener(this);

		upgradeBtn.setOnClickListener(this);

		updateBtn.setOnClickListener(this);

		closeImg.setOnClickListener(this);

		// In the forced branch, update_btn is hidden and upgrade_btn is shown. The other branch
		// leaves upgrade_btn's visibility as the layout sets it.
		if(TextUtils.isEmpty(cancelBtnStr)){ //强制更新的dialog
			closeImg.setVisibility(View.VISIBLE);
			cancelBtn.setVisibility(View.GONE);
			updateBtn.setVisibility(View.GONE);
			upgradeBtn.setVisibility(View.VISIBLE);
		}else{
			closeImg.setVisibility(View.GONE);
			cancelBtn.setVisibility(View.VISIBLE);
			updateBtn.setVisibility(View.VISIBLE);
			cancelBtn.setText(cancelBtnStr);
		}

		// Runs after the branch above, so it overrides the GONE set in the non-forced case.
		if(showCloseAlway){
			closeImg.setVisibility(View.VISIBLE);
		}

		// Both upgrade buttons get the same text, and a null or empty name becomes "".
		upgradeBtn.setText(TextUtils.isEmpty(upgradeBtnStr) ? "" : upgradeBtnStr);
		updateBtn.setText(TextUtils.isEmpty(upgradeBtnStr) ? "" : upgradeBtnStr);

		// 设置升级提示信息
		setUpgradeInfo(upgradeMessage);

		Window window = this.getWindow();
		LayoutParams params = window.getAttributes();
		// Assigns, replacing the window's flags with only FLAG_DIM_BEHIND, which is what makes
		// dimAmount apply.
		params.flags = LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.4f;

		int width = 0;
		int height = LayoutParams.WRAP_CONTENT;
		if (isScreenOriatationPortrait(mContext))// 竖屏
		{
			// Portrait uses a fixed width converted from 277dp, so it does not depend on the
			// screen width.
			width = CommonUtils.dip2px(mContext, 277);
		} else {// 横屏
			WindowManager wm = window.getWindowManager();
			Display d = wm.getDefaultDisplay();
			// 45% of the display width, truncated; for example, 1920 px gives (int)(864.0) = 864
			// px.
			width = (int) (d.getWidth() * 0.45);
		}
		window.setLayout(width, height);
	}

	/**
	 * Null or empty text shows as "", and the method can be called again after construction to
	 * change the text.
	 */
	public void setUpgradeInfo(String upgradeMessage) {
		upgradeInfoTxt
				.setText(TextUtils.isEmpty(upgradeMessage) ? "" : upgradeMessage);
	}

	public boolean isScreenOriatationPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	private View.OnClickListener cancelListener;
	private View.OnClickListener upgradeListener;
	public void setOnCancelListener(View.OnClickListener listener) {
		cancelListener = listener;
	}

	public void setOnUpgradeListener(View.OnClickListener listener) {
		upgradeListener = listener;
	}

	/**
	 * close_img is treated like cancel, and upgrade_btn and update_btn share upgradeListener. No
	 * branch dismisses the dialog, and a null listener makes the click do nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel_btn) {
			// 点击了取消按钮
			if (null != cancelListener) {
				cancelListener.onClick(v);
			} 
		}else if(v.getId()==R.id.upgrade_btn){
			if (null != upgradeListener) {
				upgradeListener.onClick(v);
			} 
		}else if(v.getId()==R.id.update_btn){
			if (null != upgradeListener) {
				upgradeListener.onClick(v);
			}
		}else if (v.getId() == R.id.close_img) {
			// 点击了关闭按钮，按取消处理
			if (null != cancelListener) {
				cancelListener.onClick(v);
			} 
		}


	}

}
