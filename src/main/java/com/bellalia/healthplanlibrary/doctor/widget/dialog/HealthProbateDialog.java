/*
 * Centred notice dialog whose medal image, title, body and submit label are fixed in onCreate.
 * Submit calls the confirm listener and leaves the dialog open; the close icon calls the cancel
 * listener and closes; a touch that no view handles also closes it.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;

public class HealthProbateDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private ImageView img_tips;
	private ImageView btn_close;
	private TextView tv_tips_txt,tv_tips_title;
	private TextView tv_submit;

	public HealthProbateDialog(Context context){
		super(context, R.style.health_dialog);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_dialog_health_tips);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.5f;
		// Centred and only as large as its content.
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
		window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		img_tips = (ImageView) findViewById(R.id.img_tips);
		tv_tips_title = (TextView) findViewById(R.id.tv_tips_title);
		tv_tips_txt = (TextView) findViewById(R.id.tv_tips_txt);
		btn_close = (ImageView) findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);


		// These fixed texts are written each time onCreate runs, replacing whatever the layout
		// defines.
		img_tips.setBackgroundResource(R.drawable.ic_medal);
		tv_tips_title.setText("申请平台的认证后，可以使用其他所有服务。");
		tv_tips_title.setGravity(Gravity.CENTER);

		tv_submit.setText("马上申请平台认证");
		tv_tips_txt.setText("您当前仅有医院认证，只能使用会诊服务。");
		tv_tips_txt.setGravity(Gravity.CENTER);
	}

	/**
	 * Replaces the default body text; tv_tips_txt is assigned in onCreate, so call this after the
	 * dialog is shown.
	 */
	public void setTips(String tips){
		tv_tips_txt.setText(tips);
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Closes on any touch the views leave unhandled, including one outside the window.
		this.dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_submit) {
			// Submit forwards the click but does not dismiss.
			if(confirmListener!=null){
				confirmListener.onClick(v);
			}
		} else if (id == R.id.btn_close) {
			if(cancelListener!=null){
				cancelListener.onClick(v);
			}
			// Close dismisses with or without a listener.
			this.dismiss();
		}
	}


	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;

	public View.OnClickListener getConfirmListener() {
		return confirmListener;
	}

	public void setConfirmListener(View.OnClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public View.OnClickListener getCancelListener() {
		return cancelListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}


}
