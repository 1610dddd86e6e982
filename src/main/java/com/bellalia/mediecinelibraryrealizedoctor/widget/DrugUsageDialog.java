/*
 * Bottom-anchored dialog with two wheels for picking a course length of 1 to 30 days and a
 * frequency of 1 to 30 times. The label arrays are built in the constructor, the wheels are wired
 * in onCreate, and each wheel change updates the selected label and rebuilds that wheel's adapter
 * so the chosen row is highlighted. On confirm the two labels are packed into a DrugResult,
 * serialized to JSON and attached as the clicked view's tag before confirmListener runs.
 */
package com.bellalia.mediecinelibraryrealizedoctor.widget;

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
import android.widget.TextView;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.widget.wheel.OnWheelChangedListener;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.common.widget.wheel.adapter.TextWheelAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.R;

public class DrugUsageDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private TextView tv_cancel;
	private TextView tv_confirm;
	private String[] timesData;
	private String[] dayData;
	private String day;
	private String times;

	private WheelView wheel_day;
	private WheelView wheel_times;
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;

	public DrugUsageDialog(Context context) {
		this(context, R.style.bottom_dialog);
	}

	public DrugUsageDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.mContext = context;
		// Labels run from "1 天" to "30 天" and "1 次" to "30 次"; setCurrentDay, setCurrentTime and
		// the confirm parsing all depend on this exact number-space-unit form.
		dayData = new String[30];
		for (int i = 0; i < dayData.length; i++) {
			dayData[i] = (i + 1) + " " +"天";
		}
		timesData = new String[30];
		for (int i = 0; i < timesData.length; i++) {
			timesData[i] = (i + 1)  + " "+"次";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_usage1);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Assigning flags replaces any existing window flags with dim-behind only, and the content
		// behind is then dimmed by half.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(lp);

		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(this);

		
		// The defaults match wheel index 0, so confirming without scrolling yields "1 天" and "1
		// 次".
		day = dayData[0];
		wheel_day = (WheelView) findViewById(R.id.wheel_day);
		wheel_day.setViewAdapter(new TextAdapter(mContext, dayData, 0));
		wheel_day.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// A new adapter with newValue as its current value is set on every change, because
				// TextAdapter fixes the highlighted row when it is constructed.
				day = dayData[newValue];
				wheel_day.setViewAdapter(new TextAdapter(mContext, dayData,
						newValue));
			}
		});


		times = timesData[0];
		wheel_times = (WheelView) findViewById(R.id.wheel_times);
		wheel_times.setViewAdapter(new TextAdapter(mContext, timesData, 0));
		wheel_times.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				times = timesData[newValue];
				wheel_times.setViewAdapter(new TextAdapter(mContext, timesData,
						newValue));
			}
		});

	}
	/**
	 * The wheels are assigned only in onCreate, so call this after the dialog is shown; the
	 * argument must equal a label exactly, such as "7 天", and a string that matches nothing leaves
	 * the selection unchanged.
	 */
	public void setCurrentDay(String day){
		for(int i = 0;i<dayData.length;i++){
			if(dayData[i].equals(day)){
				this.day = day;
				wheel_day.setCurrentItem(i);
			}
		}
	}


	public void setCurrentTime(String times){
		for(int i = 0;i<timesData.length;i++){
			if(timesData[i].equals(times)){

				this.times = times;
				wheel_times.setCurrentItem(i);
			}
		}
	}
	/**
	 * Any touch that no view in the dialog consumes closes it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_confirm) {
			if (confirmListener != null) {
				try {
					// Example: "7 天" and "3 次" give title "7 天  3 次", number "7", text "7 天" and
					// times "3"; the JSON travels on v's tag, so the listener must read it from
					// the view it receives.
					DrugResult drugRult = new DrugResult();
					drugRult.setUsageTitle(day +"  " + times);
					drugRult.setUnit("天");
					drugRult.setNumber(day.replace("天","").trim());
					drugRult.setText(day);
					drugRult.setTimes(times.replace(" 次", ""));
					Logger.e("DrugUsageDialog", JsonMananger.beanToJson(drugRult));
					v.setTag(JsonMananger.beanToJson(drugRult));
					confirmListener.onClick(v);
					// An exception while building the result or in the listener skips this
					// dismiss, so the dialog stays open.
					dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (id ==  R.id.tv_cancel) {
				if (cancelListener != null) {
						cancelListener.onClick(v);
				}
				// Cancel dismisses even when no listener is set.
				dismiss();
			} 
	}

	
	/**
	 * Colors the row whose index equals currentValue as selected and all other rows as hints;
	 * getItem records the index before delegating so configureTextView can compare it.
	 */
	private class TextAdapter extends TextWheelAdapter {
		int currentValue;
		int currentItem;
		public TextAdapter(Context context, String[] items, int currentValue) {
			super(context, items);
			this.currentValue = currentValue;
			setTextSize(18);
		}
		
		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if (currentItem == currentValue) {
				view.setTextColor(mContext.getResources().getColor(R.color.text_black));
			}else{
				view.setTextColor(mContext.getResources().getColor(R.color.text_hint_color));
			}
			view.setTypeface(Typeface.SANS_SERIF);
			view.setPadding(10, 10, 10, 10);
		}
		
		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			currentItem = index;
			return super.getItem(index, cachedView, parent);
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
