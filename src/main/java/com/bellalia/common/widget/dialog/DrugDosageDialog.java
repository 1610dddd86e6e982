/*
 * Collects a drug dose from three wheels at the bottom of the screen: frequency, amount and unit.
 * On confirm it packs them into a DrugResult and hands that result to the confirm listener as
 * JSON. Each wheel's change listener updates the matching String field and re-creates its adapter
 * with the new index, so only the selected row is drawn in black. Wheel fields exist only after
 * onCreate, which runs on the first show(). The setCurrent methods must therefore be called after
 * show().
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
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.wheel.OnWheelChangedListener;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.common.widget.wheel.adapter.TextWheelAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class DrugDosageDialog extends Dialog implements android.view.View.OnClickListener {

	private Context mContext;
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;
	private TextView tv_confirm;
	private TextView tv_cancel;
	private WheelView wheel_times;
	private WheelView wheel_num;
	private WheelView wheel_unit;
	/**
	 * Holds only one entry, so the times wheel cannot change the frequency.
	 */
	private String[] timesData = { "1次" };
	/**
	 * Index 0 is the "适量" entry. Confirm treats it specially, and the rest are the plain numbers 1
	 * to 30.
	 */
	private String[] numData = { "适量", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
			"17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30" };
	private String[] unitData = { "包", "粒", "克", "盒", "袋", "片", "剂", "瓶", "毫升" };
	/**
	 * The next three fields hold the currently selected text of each wheel and are what confirm
	 * reads.
	 */
	private String times;
	private String num;
	private String unit;
	public DrugDosageDialog(Context context) {
		super(context, R.style.bottom_dialog);
		this.mContext = context;
	}

	public DrugDosageDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_dosage_common);
		Window window = this.getWindow();
		LayoutParams lp = window.getAttributes();

		// Assigning flags drops any other window flags and keeps only the dim.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;

		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(lp);
		// Spans the full screen width, anchored to the bottom by the gravity above.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(this);
		
		times = timesData[0];
		wheel_times = (WheelView) findViewById(R.id.wheel_times);
		wheel_times.setViewAdapter(new TextAdapter(mContext, timesData,0));
		wheel_times.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
					times = timesData[newValue];
					// A new adapter is built so the newly selected index is the one drawn in
					// black. The TextAdapter only highlights the index it was constructed with.
					wheel_times.setViewAdapter(new TextAdapter(mContext,timesData,newValue));
			}
		});
		
		num = numData[0];
		wheel_num = (WheelView) findViewById(R.id.wheel_num);
		wheel_num.setViewAdapter(new TextAdapter(mContext, numData,0));
		wheel_num.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				num = numData[newValue];
				wheel_num.setViewAdapter(new TextAdapter(mContext,numData,newValue));
			}
		});
		// Starts the amount wheel on "1" at index 1 instead of "适量" at index 0. The num field is
		// only updated if the wheel fires its change listener for this call.
		wheel_num.setCurrentItem(1);
		
		unit = unitData[0];
		wheel_unit = (WheelView) findViewById(R.id.wheel_unit);
		wheel_unit.setViewAdapter(new TextAdapter(mContext, unitData,0));
		wheel_unit.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				unit = unitData[newValue];
				wheel_unit.setViewAdapter(new TextAdapter(mContext,unitData,newValue));
			}
		});
	}
	
	/**
	 * Scans every entry, so a string that is not in numData leaves the wheel and num unchanged.
	 * wheel_num is null before onCreate.
	 */
	public void setCurrentNum(String str){
		for(int i=0; i<numData.length; i++){
			if(numData[i].equals(str)){
				// Not placed after a break, so with duplicate entries the last match wins.
				num = str;
				wheel_num.setCurrentItem(i);
			}
		}
	}
	
	/**
	 * Works like setCurrentNum, on the unit wheel.
	 */
	public void setCurrentUnit(String str){
		for(int i=0; i<unitData.length; i++){
			if(unitData[i].equals(str)){
				unit = str;
				wheel_unit.setCurrentItem(i);
			}
		}
	}

	
	/**
	 * Sizes text at 18 and colors one row, the selected index passed in, in text_black and every
	 * other row in text_hint_color.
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
			// Records the index before delegating, so a configureTextView call made while building
			// this item compares against the right row.
			currentItem = index;
			return super.getItem(index, convertView, parent);
		}
		
	}

	
	/**
	 * Any touch the dialog's views do not consume, such as one on the dimmed area, closes the
	 * dialog.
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
					// "适量" has no count, so quantity is sent as "0", the title is just "适量", and a
					// toast asks for details in the remarks.
					if("适量".equals(num)){
						dr.setTitle("适量");
						dr.setQuantity("0");
						ToastUtil.showToast(mContext, "请在备注中描述清楚适量的具体服用情况，正确引导患者。");
					}else{
						dr.setQuantity(num);
						// For example, "1次", "2" and "粒" give the title "1次  2 粒", with two spaces
						// after the frequency.
						dr.setTitle(times+"  "+ num +" "+unit);
					}
					dr.setUnit(unit);
					Logger.e("DrugDosageDialog", JsonMananger.beanToJson(dr));
					// The JSON travels on the clicked view's tag, so the confirm listener reads
					// the result with getTag.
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

	/**
	 * Only affects a unit wheel built after this call; the wheel is filled from unitData in
	 * onCreate.
	 */
	public void setUnitData(String[] unitData) {
		this.unitData = unitData;
	}

}
