/*
 * Shows a centred, content-sized dialog over a half-dimmed background, and fills a shared tips
 * layout with a title, a message and two button labels in onCreate. Both buttons report to this
 * class's onClick. Confirm is passed on to the listener set through setConfirmListener, and any
 * other click dismisses the dialog. The listener is read at click time, so it can be set before or
 * after show(). When a listener is set, the dialog stays open on confirm unless the listener
 * dismisses it.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;

/**
 * Centered dialog for a doctor whose hospital is verified but whose own qualification is not:
 * confirm leads to the certification screen (through the confirm listener), cancel closes.
 */
public class OnlyHospitalDialog extends Dialog implements View.OnClickListener {

	/**
	 * Called on confirm instead of dismissing. When null, confirm only closes the dialog.
	 */
	private View.OnClickListener confirmListener;

	public OnlyHospitalDialog(Context context) {
		// The style resource is the dialog's theme, which the window settings in onCreate then
		// adjust.
		super(context, R.style.health_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_health_helpconfrim);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Plain assignment, so the flags end up as exactly FLAG_DIM_BEHIND. The 0.5 dim amount has
		// an effect only because that flag is set.
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.5f;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
		// Called after setAttributes so that the window wraps the inflated layout instead of
		// taking the theme's width.
		window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The casts and setText calls expect the layout to hold these ids as TextView and Button.
		// If an id is absent, findViewById gives null and the setText that follows throws.
		TextView title = (TextView) findViewById(R.id.tv_tips_title);
		TextView text = (TextView) findViewById(R.id.tv_tips_txt);
		Button cancel = (Button) findViewById(R.id.btn_cancel);
		Button confirm = (Button) findViewById(R.id.btn_confirm);
		title.setText("资质认证");
		text.setText("您目前仅完成了医院认证，完成个人执业资质认证后才能添加健康计划和随访。");
		cancel.setText("取消");
		confirm.setText("去认证");
		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any view other than the confirm button closes the dialog. Only cancel is wired here.
		if (v.getId() == R.id.btn_confirm) {
			if (confirmListener != null) {
				confirmListener.onClick(v);
			} else {
				dismiss();
			}
		} else {
			dismiss();
		}
	}

	public View.OnClickListener getConfirmListener() {
		return confirmListener;
	}

	public void setConfirmListener(View.OnClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}
}
