/*
 * Shows a loading dialog in one of two modes chosen by process-wide static flags: the platform
 * ProgressDialog look, or an inflated custom layout in a MEDICAL or PATIENT variant. In the custom
 * mode, title and message text is held in fields until setView inflates the layout, then pushed
 * into its TextViews. The PATIENT variant also creates a PatientAnim callback that show and
 * dismiss drive after the window appears or goes away. Call setDialogType before constructing,
 * since the one-argument constructor picks its theme from useNewDialog.
 */
package com.bellalia.common.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bellalia.common.inter.IDialogCallback;
import com.bellalia.dccommon.R;

public class BellaliaProgressDialog extends ProgressDialog {
	/**
	 * Static, so every instance created afterwards shares the variant chosen by the last
	 * setDialogType call.
	 */
	private static int styleType = StyleType.MEDICAL;
	public static boolean useNewDialog;

	private IDialogCallback mDialogCallback;

	private TextView message;
	private TextView title;
	/**
	 * Compared against 1 in setView, so setProgressStyle must run before setView for a horizontal
	 * bar to keep the platform view.
	 */
	private int curStyle = 0;// 0:spinner 1:horizontal
	private CharSequence mTitle;
	private CharSequence mMessage;

	public BellaliaProgressDialog(Context context, int theme) {
		super(context, theme);
		setCancelable(true);
		// In custom mode no default message is set; the custom layout's own content applies unless
		// setMessage is called.
		if(!useNewDialog){
			setMessage("正在加载");
		}
	}

	public BellaliaProgressDialog(Context context) {
		this(context, useNewDialog ? R.style.BellaliaProgressDialog : R.style.IMDialog);
	}

	/**
	 * 设置dialog
	 */
	public static void setDialogType(boolean isNew, int type) {
		useNewDialog = isNew;
		styleType = type;
	}

	@Override
	public void setProgressStyle(int progessStyle) {
		super.setProgressStyle(progessStyle);
		curStyle = progessStyle;
	}

	@Override
	public void setMessage(CharSequence message) {
		if (!useNewDialog) {
			super.setMessage(message);
		} else {
			if (this.message != null) {
				this.message.setText(message);
			} else {
				// Buffered until setView finds the message TextView; setView then replays it
				// through this method.
				this.mMessage = message;
			}
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		if (!useNewDialog) {
			super.setTitle(title);
		} else {
			if (this.title != null) {
				this.title.setText(title);
			} else {
				this.mTitle = title;
			}
		}
	}

	@Override
	public void setView(View view) {
		// In custom mode the passed view is thrown away and replaced by the inflated layout,
		// unless the style is horizontal. If styleType is neither MEDICAL nor PATIENT, the passed
		// view is kept but still goes through the zero-spacing call below.
		if (useNewDialog && curStyle != 1) {
			if (styleType == StyleType.MEDICAL) {
				view = View.inflate(getContext(), R.layout.frame_loading_view, null);
				final View content = view.findViewById(R.id.ll_content);
				content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Removed on the first layout pass so the width is adjusted once, not on
						// every relayout.
						content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						// Makes the content box at least as wide as it is tall. A 120 px tall box
						// gets a minimum width of 120 px.
						content.setMinimumWidth(content.getHeight());
					}
				});
				title = (TextView) view.findViewById(R.id.tv_title);
				message = (TextView) view.findViewById(R.id.tv_message);
				if (mTitle != null) {
					setTitle(mTitle);
				}
				if (mMessage != null) {
					setMessage(mMessage);
				}
			} else if (styleType == StyleType.PATIENT) {
				view = View.inflate(getContext(), R.layout.patient_loading_view, null);
				final View content = view.findViewById(R.id.ll_content);
				content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						content.setMinimumWidth(content.getHeight());
					}
				});
				title = (TextView) view.findViewById(R.id.tv_title);
				message = (TextView) view.findViewById(R.id.tv_message);
					
				View llContent = view.findViewById(R.id.ll_content);
				// Only this variant sets mDialogCallback, so show and dismiss run animations only
				// for PATIENT dialogs.
				mDialogCallback = new PatientAnim(llContent);
				
				if (mTitle != null) {
					setTitle(mTitle);
				}
				if (mMessage != null) {
					setMessage(mMessage);
				}
			}
			// Uses zero spacing on every side so the inflated layout fills the dialog's custom
			// area with no padding.
			super.setView(view, 0, 0, 0, 0);
		} else
			super.setView(view);
	}

	public static class StyleType {
		public static final int MEDICAL = 99;
		public static final int PATIENT = 100;
	}

	@Override
	public void show() {
		super.show();
		if (null!=mDialogCallback) {
			// Runs after super.show, so the animated view is already attached to a showing window.
			mDialogCallback.showDialogAnim();
		}
	}
	
	@Override
	public void dismiss() {
		// Any exception from super.dismiss or from the animation callback is swallowed. If
		// super.dismiss throws, the dismiss animation is skipped.
		try {
			super.dismiss();
			if (null!=mDialogCallback) {
				mDialogCallback.dismissDialogAnim();
			}
		} catch (Exception e) {
		}
	}

}
