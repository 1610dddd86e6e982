package com.bellalia.edc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bellalia.mdt.R;

/**
 * A dialog with a title (tv_tips_title), one text field (tv_use_txt) and cancel / confirm
 * buttons. The caller fills the title, reads the field and decides on confirm whether to close.
 */
public class CommonEditDialog extends Dialog {

	private View.OnClickListener mConfirmListener;

	public CommonEditDialog(Context context) {
		super(context, R.style.Dialog);
		setContentView(R.layout.dialog_common_edit);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		this.mConfirmListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mConfirmListener != null) {
					mConfirmListener.onClick(v);
				} else {
					dismiss();
				}
			}
		});
		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
