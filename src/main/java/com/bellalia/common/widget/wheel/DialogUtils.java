/*
 * Creates dialogs: alert dialogs with fixed button labels that are shown at once, and a dialog
 * pinned to the bottom of the screen that is returned for the caller to show. The three alert
 * methods share one pattern of building, creating, then showing.
 */
package com.bellalia.common.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bellalia.common.R;

public class DialogUtils {

	/**
	 * 警告对话框
	 * 
	 * @param context
	 * @param theme
	 * @param msg
	 */
	public static void showWarmingDialog(Context context, int theme, String msg) {
		// A null listener means the single button only dismisses the dialog.
		show1ButtonDialog(context, theme, msg, null);
	}

	/**
	 * 一个按钮
	 * 
	 * @param context
	 * @param theme
	 * @param msg
	 * @param ok
	 */
	public static void show1ButtonDialog(Context context, int theme, String msg, DialogInterface.OnClickListener ok) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context, theme);
		dialog.setMessage(msg);
		dialog.setPositiveButton("确定", ok);
		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
	}

	/**
	 * 两个按钮
	 * 
	 * @param context
	 * @param theme
	 * @param msg
	 * @param ok
	 * @param Cancel
	 * @param cancelable
	 */
	public static void show2ButtonDialog(Context context, int theme, String msg, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener Cancel, boolean cancelable) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context, theme);
		dialog.setMessage(msg);
		// Both buttons dismiss the dialog after their listener runs, and a null listener just
		// dismisses.
		dialog.setPositiveButton("确定", ok).setNegativeButton("取消", Cancel);
		// When false, the back key and touches outside cannot close the dialog, so only the
		// buttons can.
		dialog.setCancelable(cancelable);
		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
	}
	
	/**
	 * 底部弹出
	 * @param act
	 * @param view
	 * @return
	 */
	public static Dialog makeBottomDialog(Activity act, View view) {
		Dialog dialog = new Dialog(act, R.style.bottom_dialog);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// Plain assignment replaces any flags already set on the window, leaving only dimming.
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// 0.5 darkens the content behind the dialog by half.
		params.dimAmount = 0.5f;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setAttributes(params);
		// Fills the screen width and wraps the view's height, so the view spans the bottom edge.
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// Returned unshown, so the caller must call show().
		return dialog;
	}
}
