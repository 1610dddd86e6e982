/*
 * Shows a centered modal card over a half-dimmed background, with its icon, title, button text and
 * body chosen by the integer type given to the constructor. The message is shown as plain text for
 * type 1 and parsed as HTML for types 2 to 4. onCreate looks up the views, wires both buttons to
 * this class's onClick, and fills them in; onClick then passes clicks to whichever confirm or
 * cancel listener the caller set through the setters. A touch that no view inside the dialog
 * consumes closes it.
 */
package com.bellalia.edc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.mdt.R;

/** 健康提示框 */
public class HealthTipsDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private String message;
	private ImageView img_tips;
	private TextView tv_tips_title;
	private ImageView btn_close;
	private TextView tv_submit;
	private TextView tv_tips_txt;
	/** 1:患者发起求助, 2:病情跟踪, 3、4:咨询记录 */
	private int type = 1;
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;

	public HealthTipsDialog(Context context, String message, int type) {
		super(context, R.style.health_dialog);
		mContext = context;
		this.message = message;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_health_tips);
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Plain assignment replaces any window flags the theme set, leaving only the dim flag.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 背景变暗
		lp.dimAmount = 0.5f; // 设置背景的黑暗度 0->1
		window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
		window.setAttributes(lp);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		
		img_tips = (ImageView)findViewById(R.id.img_tips);
		tv_tips_title = (TextView)findViewById(R.id.tv_tips_title);
		tv_tips_txt = (TextView)findViewById(R.id.tv_tips_txt);
		// Lets a message longer than the text view scroll inside it instead of being cut off.
		tv_tips_txt.setMovementMethod(ScrollingMovementMethod.getInstance());
		btn_close = (ImageView)findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		tv_submit = (TextView)findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
		
		// Each type is tested by its own if, so exactly one branch runs for types 1 to 4; a
		// message such as "<b>x</b>" shows bold text for types 2 to 4 but literal tags for type 1.
		if(type == 1){
			img_tips.setBackgroundResource(R.drawable.help_to);
			tv_tips_title.setText("患者发起求助");
			tv_submit.setText("立即处理");
			tv_tips_txt.setText(message);
		}
		if(type == 2){
			img_tips.setBackgroundResource(R.drawable.illness_following);
			tv_tips_title.setText("病情跟踪");
			tv_submit.setText("马上处理");
			tv_tips_txt.setText(Html.fromHtml(message));
		}
		if(type == 3){
			img_tips.setBackgroundResource(R.drawable.illness_following);
			tv_tips_title.setText("咨询记录");
			tv_submit.setText("立即填写");
			tv_tips_txt.setText(Html.fromHtml(message));
		}
		if(type == 4){
			img_tips.setBackgroundResource(R.drawable.illness_following);
			tv_tips_title.setText("咨询记录");
			tv_submit.setText("查看并结束服务");
			tv_tips_txt.setText(Html.fromHtml(message));
		}
	}
	
	/**
	 * Dialog calls this only for touches its views did not consume, such as taps on the dimmed
	 * area; the first such event dismisses the dialog and is reported as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dismiss();
		return true;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The submit button does not dismiss the dialog itself, so it stays open unless the
		// confirm listener closes it.
		if (id == R.id.tv_submit) {
			if (confirmListener != null) {
				confirmListener.onClick(view);
			}
		} else if (id == R.id.btn_close) {
			// The cancel listener runs before dismiss, while the dialog is still showing; with no
			// listener set, the close button just dismisses.
			if (cancelListener != null) {
				cancelListener.onClick(view);
			}
			dismiss();
		}
	}

	public View.OnClickListener getConfirmListener() {
		return confirmListener;
	}

	/**
	 * Listeners are read at click time, so they can be set before or after the dialog is shown.
	 */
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
