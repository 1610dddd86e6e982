/*
 * Shows the given strings as a list in a dialog pinned to the bottom of the screen, at full width.
 * Both listeners are read when a tap happens, so they can be set before or after show. A tapped
 * row reports its index and leaves the dialog open; confirm only forwards the click, and only
 * cancel or a touch outside closes it.
 */
package com.bellalia.edc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bellalia.mdt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet listing choices (a drug's usages) under a title. Tapping a choice reports its
 * position; the confirm button is for adding a choice of one's own.
 */
public class BottomListDialog extends Dialog {

	/** Receives the position of the tapped choice. */
	public interface onListItemClickListener {
		void onClick(int position);
	}

	private final List<String> mItems;
	private onListItemClickListener mItemListener;
	private View.OnClickListener mConfirmListener;

	public BottomListDialog(Context context, List<String> items) {
		super(context, R.style.bottom_dialog);
		// A null list becomes an empty one; a list that is given is kept by reference and is not
		// copied.
		this.mItems = items == null ? new ArrayList<String>() : items;
		// The layout is set in the constructor so that the views exist when onCreate looks them
		// up.
		setContentView(R.layout.dialog_bottom_list);
	}

	public void setOnListItemClickListener(onListItemClickListener listener) {
		this.mItemListener = listener;
	}

	public void setConfirmListener(View.OnClickListener listener) {
		this.mConfirmListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = (ListView) findViewById(R.id.lv_list);
		// The adapter reads mItems directly, so the rows are in the same order as the list and the
		// position reported is an index into it.
		listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.row_constant_select, mItems));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mItemListener != null) {
					mItemListener.onClick(position);
				}
			}
		});
		findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is not dismissed here, so the listener must close it if needed.
				if (mConfirmListener != null) {
					mConfirmListener.onClick(v);
				}
			}
		});
		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			// Full width in place of the default dialog width, so the sheet spans the screen.
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
		}
		setCanceledOnTouchOutside(true);
	}
}
