/*
 * Centred confirmation dialog whose title, body and cancel label depend on type. onCreate picks
 * the texts with one check per type value. Confirm hands the click to its listener and leaves the
 * dialog open, while cancel calls its listener and closes.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;

public class HealthHelpConfirmDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private ImageView img_tips;
	private TextView tv_tips_txt,tv_tips_title;
	private Button btn_confirm,btn_cancel;
	/**
	 * Chooses the texts: 1 and 4 share a title and cancel label, as do 2 and 5, each with its own
	 * body; 3 also changes the image and the confirm label. Any other value keeps the layout's own
	 * texts.
	 */
	private int type=1;

	/**
	 * Shown only for type 3, where it is parsed as HTML.
	 */
	private String message;

	public HealthHelpConfirmDialog(Context context,String message, int type) {
		super(context, R.style.health_dialog);
		this.mContext = context;
		this.message = message;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_dialog_health_helpconfrim);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.5f;
		// Centred and sized to its content, unlike the full-width bottom dialogs.
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
		window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		img_tips = (ImageView) findViewById(R.id.img_tips);
		tv_tips_txt = (TextView) findViewById(R.id.tv_tips_txt);
		tv_tips_title = (TextView) findViewById(R.id.tv_tips_title);

		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);

		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		btn_confirm.setOnClickListener(this);

		if(type==1){
			tv_tips_title.setText("确定处理");
			btn_cancel.setText("取消");
			tv_tips_txt.setText("您确定解决了患者本次的求助了吗？确定后，系统将代表您发一条消息给患者。");
		}

		if(type==2){
			tv_tips_title.setText("处理完成");
			btn_cancel.setText("暂不处理");
			tv_tips_txt.setText("您刚才拨打了患者的电话，是否确定处理了患者的“求助/病情跟踪告警”问题。");
		}

		if(type==4){
			tv_tips_title.setText("确定处理");
			btn_cancel.setText("取消");
			tv_tips_txt.setText("您确定解决了患者病情反馈问题吗？确定后，系统将代表您发一条消息给患者。");
		}

		if(type==5){
			tv_tips_title.setText("处理完成");
			btn_cancel.setText("暂不处理");
			tv_tips_txt.setText("您刚才回复了患者，是否确定处理了患者的“求助/病情跟踪告警”问题。");
		}


		if(type==3){
			img_tips.setBackgroundResource(R.drawable.illness_following);
			tv_tips_title.setText("咨询记录");
			btn_cancel.setText("返回文本提示");
			btn_confirm.setText("电话联系");
			// Html.fromHtml renders tags in message as styled text rather than showing them
			// literally.
			tv_tips_txt.setText(Html.fromHtml(message));
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch not handled by the dialog's views, such as one outside its window, closes the
		// dialog.
		this.dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_confirm) {
			// Confirm does not dismiss; the listener must close the dialog if needed.
			if(confirmListener!=null){
				confirmListener.onClick(v);
			}
		} else if (id == R.id.btn_cancel) {
			if(cancelListener!=null){
				cancelListener.onClick(v);
			}
			// Cancel closes even with no listener set.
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
