/*
 * Shows a bottom sheet with a single wheel of strings and reports the picked string on confirm.
 * The constructors fix the list and the start index. onCreate builds the wheel and seeds mValue
 * from that index, and the wheel's change listener keeps mValue and the highlighted row in step.
 * On confirm, onClick writes mValue into the clicked view's tag before calling the listener, so
 * the listener reads the choice with getTag().
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.OnWheelChangedListener;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.WheelView;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter.TextWheelAdapter;

/**
 * Bottom dialog with one wheel of choices (by default the number of days a drug is taken,
 * 1 to 90). On confirm the chosen text is put in the clicked view's tag and the confirm listener
 * is called; the dialog then closes.
 */
public class DrugDayDialog extends Dialog implements View.OnClickListener {

	private static final int DEFAULT_MAX_DAYS = 90;

	private Context mContext;
	private String mTitle;
	private String[] mData;
	/**
	 * Index of the starting row, which the constructor keeps inside mData.
	 */
	private int mCurrent;
	/**
	 * The text now selected on the wheel, which confirm hands out.
	 */
	private String mValue;
	private WheelView wheel_day;

	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;

	public DrugDayDialog(Context context) {
		this(context, "用药天数", makeDays(), 0);
	}

	public DrugDayDialog(Context context, String title, String[] data, int current) {
		super(context, R.style.bottom_dialog);
		mContext = context;
		mTitle = title;
		// Null or empty data falls back to the 90 day strings, so mData is never empty.
		mData = data == null || data.length == 0 ? makeDays() : data;
		// An out-of-range index resets to 0, so current 95 against 90 entries, or -1, starts on
		// the first row.
		mCurrent = current >= 0 && current < mData.length ? current : 0;
	}

	private static String[] makeDays() {
		String[] days = new String[DEFAULT_MAX_DAYS];
		// Entry i holds i+1, so index 6 is "7" and the list runs from "1" to "90".
		for (int i = 0; i < DEFAULT_MAX_DAYS; i++) {
			days[i] = String.valueOf(i + 1);
		}
		return days;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_drugtime);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Dims what lies behind the dialog to half brightness. The flags field is assigned rather
		// than combined, so it holds only this flag.
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.5f;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(params);
		// The dialog fills the full width, takes only the height of its content and is pinned to
		// the bottom.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView title = (TextView) findViewById(R.id.tv_title);
		if (title != null && !TextUtils.isEmpty(mTitle)) {
			title.setText(mTitle);
		}
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_confirm).setOnClickListener(this);

		// Set before any scroll, so confirming straight away returns the starting entry.
		mValue = mData[mCurrent];
		wheel_day = (WheelView) findViewById(R.id.wheel_day);
		wheel_day.setViewAdapter(new TextAdapter(mContext, mData, mCurrent));
		wheel_day.setCurrentItem(mCurrent);
		wheel_day.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mValue = mData[newValue];
				// A new adapter built with the new index makes only the selected row dark.
				wheel_day.setViewAdapter(new TextAdapter(mContext, mData, newValue));
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch the dialog's views do not consume closes it without calling either listener.
		dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_confirm) {
			if (confirmListener != null) {
				// The tag is set only when a confirm listener exists, and the dialog closes either
				// way.
				v.setTag(mValue);
				confirmListener.onClick(v);
			}
			dismiss();
		} else if (id == R.id.tv_cancel) {
			if (cancelListener != null) {
				cancelListener.onClick(v);
			}
			dismiss();
		}
	}

	public View.OnClickListener getConfirmListener() {
		return confirmListener;
	}

	public void setConfirmListener(View.OnClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	private class TextAdapter extends TextWheelAdapter {
		/**
		 * Holds the index of the row being built, so configureTextView can tell whether that row
		 * is the selected one.
		 */
		int currentItem;
		int currentValue;

		public TextAdapter(Context context, String[] strings, int currentValue) {
			super(context, strings);
			this.currentValue = currentValue;
			setTextSize(18);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			// The selected row gets text_black and every other row gets text_hint_color.
			if (currentItem == currentValue) {
				view.setTextColor(mContext.getResources().getColor(R.color.text_black));
			} else {
				view.setTextColor(mContext.getResources().getColor(R.color.text_hint_color));
			}
			view.setTypeface(Typeface.SANS_SERIF);
			view.setPadding(10, 10, 10, 10);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Stored before delegating, so the row's styling can compare it against currentValue.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}
}
