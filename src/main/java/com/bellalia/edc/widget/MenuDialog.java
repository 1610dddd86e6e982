/*
 * Builds a bottom menu in code, with no layout file: a white 48 dp row for each text, then a
 * cancel row set 8 dp apart, all on a light grey background. Each item row closes the dialog and
 * then reports its index. The cancel row, a touch outside and a null item array give no callback.
 */
package com.bellalia.edc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.mdt.R;

/**
 * A bottom menu listing the given texts, one row each, plus a cancel row. Tapping a row reports
 * its position and closes the menu.
 */
public class MenuDialog extends Dialog {

	/** Receives the position of the tapped row. */
	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position);
	}

	private final String[] mItems;
	private OnMenuItemClickListener mListener;

	public MenuDialog(Context context, String[] items) {
		super(context, R.style.bottom_dialog);
		// A null array leaves only the cancel row.
		this.mItems = items == null ? new String[0] : items;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.parseColor("#f2f2f2"));
		for (int i = 0; i < mItems.length; i++) {
			// Each listener captures its own final copy of the index, so row i reports i and not
			// the loop's last value.
			final int position = i;
			TextView row = makeRow(context, mItems[i]);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissed first, then the listener runs; without a listener the tap only
					// closes the menu.
					dismiss();
					if (mListener != null) {
						mListener.onMenuItemClick(position);
					}
				}
			});
			root.addView(row);
		}
		// The cancel row is added after the items and reports no position.
		TextView cancel = makeRow(context, "取消");
		// The cast holds because makeRow always sets LinearLayout.LayoutParams; only the top
		// margin is added to the 48 dp height and 1 px bottom margin already there.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cancel.getLayoutParams();
		lp.topMargin = dp(context, 8);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(cancel, lp);
		setContentView(root);

		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
		}
		setCanceledOnTouchOutside(true);
	}

	private static TextView makeRow(Context context, String text) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setGravity(Gravity.CENTER);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		row.setTextColor(Color.parseColor("#333333"));
		row.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
		// This margin is 1 pixel, not 1 dp, so the grey background shows through as a thin line
		// between rows.
		lp.bottomMargin = 1;
		row.setLayoutParams(lp);
		return row;
	}

	/**
	 * Converts dp to pixels for this screen and drops the fraction: 48 dp at density 2.0 gives 96
	 * px, and at 1.5 gives 72.
	 */
	private static int dp(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
}
