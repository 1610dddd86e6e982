/*
 * Lets the user pick a day number from a bottom-sheet wheel and hands the choice to a confirm
 * listener as DrugResult JSON. The constructor builds one label per day from the total count.
 * onCreate wires the wheel so each change updates the selected label and re-creates the adapter to
 * highlight it. On confirm, the label becomes the title and its bare number becomes the date
 * sequence.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.widget.wheel.OnWheelChangedListener;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.common.widget.wheel.adapter.TextWheelAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class DrugTimeDialog extends Dialog implements android.view.View.OnClickListener {

	private Context mContext;
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;
	private TextView tv_confirm;
	private TextView tv_cancel;
	private WheelView wheel_day;
	/**
	 * Filled by the constructor only when total is positive; onCreate reads index 0.
	 */
	private String[] dayData;
	private String day;
	public DrugTimeDialog(Context context,int total) {
		super(context, R.style.bottom_dialog);
		this.mContext = context;
		if(total>0){
			dayData = new String[total];
			for(int i=0; i<total; i++){
				// Labels are 1-based, so a total of 3 gives "第1天", "第2天" and "第3天".
				dayData[i] = "第"+(i+1)+"天";
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_drugtime_common);
		Window window = this.getWindow();
		LayoutParams lp = window.getAttributes();

		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;

		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(lp);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(this);
		
		// The first day is the default choice until the wheel changes.
		day = dayData[0];
		wheel_day = (WheelView) findViewById(R.id.wheel_day);
		wheel_day.setViewAdapter(new TextAdapter(mContext, dayData,0));
		wheel_day.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
					day = dayData[newValue];
					// Rebuilt so the adapter's highlighted index follows the new selection.
					wheel_day.setViewAdapter(new TextAdapter(mContext,dayData,newValue));
			}
		});
	}
	
	/**
	 * Sizes text at 18 and draws the index it was built with in text_black and all other rows in
	 * text_hint_color.
	 */
	private class TextAdapter extends TextWheelAdapter{
		
		int currentItem;
		int currentValue;
		public TextAdapter(Context context,String[] items,int currentValue) {
			super(context, items);
			this.currentValue = currentValue;
			setTextSize(18);
		}
		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if(currentItem==currentValue ){
				view.setTextColor(mContext.getResources().getColor(R.color.text_black));
			}else{
				view.setTextColor(mContext.getResources().getColor(R.color.text_hint_color));
			}
			view.setTypeface(Typeface.SANS_SERIF);
			view.setPadding(10, 10, 10,10);
		}
		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			// Stored before delegating so configureTextView can compare the row being built with
			// the selected index.
			currentItem = index;
			return super.getItem(index, convertView, parent);
		}
		
	}

	
	/**
	 * Touches that no view in the dialog handles, such as one outside the panel, dismiss it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dismiss();
		return true;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.tv_confirm) {
			if(confirmListener!=null){
				try {
					DrugResult dr = new DrugResult();
					dr.setTitle(day);
					// Removes both label characters to leave the bare number, so "第12天" becomes
					// "12".
					dr.setDateSeq(day.replace("天", "").trim().replace("第", "").trim());
					Logger.e("DrugUsageDialog", JsonMananger.beanToJson(dr));
					// The result is passed as JSON on the clicked view's tag for the confirm
					// listener to read.
					view.setTag(JsonMananger.beanToJson(dr));
					confirmListener.onClick(view);
					this.dismiss();
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		} else if (id == R.id.tv_cancel) {
			if(cancelListener!=null){
				cancelListener.onClick(view);
			}
			// Cancel always closes the dialog, whether or not a cancel listener is set.
			this.dismiss();
		}
	}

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
