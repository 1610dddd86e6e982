/*
 * Dialog that shows the open_sang_point_dialog layout centered on screen, at full width and
 * content height, with the window behind it dimmed.
 */
package com.bellalia.openbridges.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bellalia.openbridges.R;

public class SangPointDialog extends Dialog {
	private String mIntegral;

	private Context mContext;

	public SangPointDialog(Context context) {
		super(context, R.style.AlertActivity_AlertStyle);
		this.mContext = context;
	}

	public SangPointDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_sang_point_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Assigning flags replaces whatever flags the window already had with FLAG_DIM_BEHIND
		// alone. The 0.5 dimAmount only applies because this flag is set.
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.5f;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
		// Width MATCH_PARENT and height WRAP_CONTENT are applied after the attributes.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

}
