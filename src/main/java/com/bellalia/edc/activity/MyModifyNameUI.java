/*
 * Edits a name in SmallEditViewUI's editor. On click it pushes the text into MyAuthUI when that
 * screen has a live instance, and only then runs the base click handling.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellalia.edc.projectshare.ui.SmallEditViewUI;

public class MyModifyNameUI extends SmallEditViewUI {

	@SuppressWarnings("unused")
	private static final String TAG = MyModifyNameUI.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void Override_onClick(View v) {
		if (MyAuthUI.instance != null) {
			MyAuthUI.instance.updataMyName(getText());

		}
		super.Override_onClick(v);
	}

	public static void openUI(Context context, String title, String text,
			int inputType) {
		Intent intent = new Intent(context, MyModifyNameUI.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key_title", title);
		intent.putExtra("key_text", text);
		// The input type goes in with title and text so the editor can set its keyboard.
		intent.putExtra("key_inputtype", inputType);
		context.startActivity(intent);
	}

}
