/*
 * Bottom-anchored picker for a drug's usage: two wheels choose a day count and a times count, from
 * 1 to 7 each. Every wheel change stores the chosen label in day or times and installs a fresh
 * TextAdapter so the chosen row is drawn darker. Confirm turns the two labels into a DrugResult
 * and passes its JSON to the confirm listener on the clicked view's tag, then closes; cancel calls
 * its listener and closes. The preset methods use wheels created in onCreate, so they work only
 * once the dialog has been shown.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.Logger;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.DrugResult;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.OnWheelChangedListener;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.WheelView;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter.TextWheelAdapter;

public class DrugUsageDialog extends Dialog implements View.OnClickListener{

	private Context mContext;
	private TextView tv_cancel, tv_confirm;
	private WheelView wheel_day,wheel_times;
	/**
	 * onClick strips the unit from the chosen label to get the bare number, so each entry must
	 * keep the number-then-unit form.
	 */
	private String[] dayData = {"1 天","2 天","3 天","4 天","5 天","6 天","7 天"};
	private String[] timesData = {"1 次","2 次","3 次","4 次","5 次","6 次","7 次"};
	/**
	 * The chosen labels, read by onClick; onCreate starts both at the first entry.
	 */
	private String day;
	private String times;


	public DrugUsageDialog(Context context) {
		super(context, R.style.bottom_dialog);
		this.mContext=context;
	}
	
	public DrugUsageDialog(Context context, int theme) {
		super(context, theme);
		this.mContext=context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_usage);
		
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Assigning replaces any flags already set with the dim flag alone; dimAmount 0.5
		// half-darkens the screen behind, and the layout call below makes the dialog full width at
		// the bottom.
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.5f;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(params);
		window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(this);

		day = dayData[0];
		wheel_day = (WheelView) findViewById(R.id.wheel_day);
		wheel_day.setViewAdapter(new TextAdapter(mContext,dayData,0));
		wheel_day.addChangingListener(new OnWheelChangedListener() {
			// Rebuilding the adapter with newValue moves the dark highlight: scrolling from index
			// 0 to 2 sets day to "3 天" and draws row 2 dark.
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				day = dayData[newValue];
				wheel_day.setViewAdapter(new TextAdapter(mContext,dayData,newValue));
			}
		});
		//初始值
		times = timesData[0];
		wheel_times = (WheelView) findViewById(R.id.wheel_times);
		wheel_times.setViewAdapter(new TextAdapter(mContext, timesData, 0));
		wheel_times.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				times = timesData[newValue];
				wheel_times.setViewAdapter(new TextAdapter(mContext,timesData,newValue));
			}
		});
	}
	
	/**
	 * getItem records the index being built in currentItem, and configureTextView compares it with
	 * currentValue, which is fixed when the adapter is made.
	 */
	private class TextAdapter extends TextWheelAdapter {
		int currentValue;
		int currentItem;

		public TextAdapter(Context context, String[] list, int current) {
			super(context, list);
			this.currentValue=current;
			setTextSize(18);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if(currentItem==currentValue){
				view.setTextColor(mContext.getResources().
						getColor(R.color.text_black));
			}else{
				view.setTextColor(mContext.getResources().
						getColor(R.color.text_hint_color));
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
	
	
	/**
	 * Matches the label exactly, e.g. "3 天" with its space; a label not in dayData changes
	 * nothing. setCurrentTime follows the same rule for timesData.
	 */
	public void setCurrentDay(String currentDay){
		for (int i = 0; i < dayData.length; i++) {
			if(dayData[i].equals(currentDay)){
				day=currentDay;
				wheel_day.setCurrentItem(i);
			}
		}
	}

	public void setCurrentTime(String currentTime){
		for (int i = 0; i < timesData.length; i++) {
			if(timesData[i].equals(currentTime)){
				times = currentTime;
				wheel_times.setCurrentItem(i);
			}
		}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Dialog receives touches that no view in it handled, such as ones outside its window; any
		// of them closes the dialog.
		dismiss();
		return true;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_confirm) {
			// With no confirm listener the click does nothing and the dialog stays open.
			if(confirmListener!=null){
				try {
					DrugResult drug = new DrugResult();
					// With day "3 天" and times "2 次": title "3 天  2 次", number "3", times "2",
					// text "3 天".
					drug.setUsageTitle(day + "  " + times);
					drug.setUnit("天");
					drug.setNumber(day.replace("天","").trim());
					drug.setText(day);
					drug.setTimes(times.replace(" 次",""));
					Logger.e("DrugUsageDialog", JsonMananger.beanToJson(drug));
					// The listener gets the result only as this JSON string on the view's tag.
					v.setTag(JsonMananger.beanToJson(drug));
					confirmListener.onClick(v);
					// Reached only if building and delivering the result threw nothing; on an
					// exception the trace is printed and the dialog stays open.
					this.dismiss();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		} else if (id == R.id.tv_cancel) {
			if(cancelListener!=null){
				cancelListener.onClick(v);
			}
			// Cancel closes whether or not a listener is set.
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
