/*
 * Shows a full-width dialog anchored to the bottom of the screen with up to four buttons: confirm,
 * middle, bottom and cancel. Labels, visibility flags and the middle text colour come from the
 * constructors and setters but are only read in onCreate, so they must be set before the dialog is
 * first shown. Visibility rules run in a fixed order, and the mShowFlag presets run last and
 * override everything before them. Clicks go through onClick to whichever listener is registered
 * for that button, and the cancel button also dismisses the dialog.
 */
package com.bellalia.edc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bellalia.mdt.R;

public class BottomMenuDialog extends Dialog implements View.OnClickListener {

	public BottomMenuDialog(Context context) {
		super(context, R.style.bottom_dialog);
	}

	public BottomMenuDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every listener is optional; a null listener makes its button do nothing, except cancel,
	 * which still dismisses the dialog.
	 */
	private View.OnClickListener confirmListener, cancelListener, middleListener,
			bottomListener;
	private Button createImgAndTxt, computerWrite, cancelBtn, addlink;
	private String middleText; // 中间文字
	private String confirmText; // 确定文字
	private boolean isVisble = true;
	/**
	 * When 1, onCreate hides the bottom button and forces the middle button visible; other values
	 * leave visibility to the other flags.
	 */
	private int mFlag = 0; // 控制显示 只显示中间
	/**
	 * 0xffffffff equals -1 as an int, so by default the colour check in onCreate is false and the
	 * layout's own colour stays; only setMiddleColor with a value other than -1 applies a colour.
	 */
	private int middleTextColor = 0xffffffff; // 中间的字体颜色
	/**
	 * Preset applied at the end of onCreate: 2 and 4 show only confirm and cancel, 3 shows
	 * confirm, middle and cancel, and 0 or any other value applies no preset.
	 */
	private int mShowFlag = 0;;

	public BottomMenuDialog(Context context, String confirmText,
			String middleText) {
		super(context, R.style.bottom_dialog);
		this.confirmText = confirmText;
		this.middleText = middleText;
	}

	public BottomMenuDialog(Context context, String confirmText,
			String middleText, String bottomText, String cancelText) {
		super(context, R.style.bottom_dialog);
		this.confirmText = confirmText;
		this.middleText = middleText;
		this.bottomText = bottomText;
		this.cancelText = cancelText;
	}

	/**
	 * hiddenBtn true hides both the middle and bottom buttons; mFlag is pinned to 0 and mShowFlag
	 * stays 0, so nothing later in onCreate shows the middle one again.
	 */
	public BottomMenuDialog(Context context, String confirmText,
			String middleText, boolean hiddenBtn) {
		super(context, R.style.bottom_dialog);
		this.confirmText = confirmText;
		this.middleText = middleText;
		this.hiddenBtn = hiddenBtn;
		mFlag = 0;
	}

	// 中间按钮另一个构造
	public BottomMenuDialog(Context context, String confirmText,
			String middleText, int mFlag) {
		super(context, R.style.bottom_dialog);
		this.confirmText = confirmText;
		this.middleText = middleText;
		this.mFlag = mFlag;
	}

	// 中间按钮另一个构造
	public BottomMenuDialog(Context context, String confirmText,
			String middleText, String cancelText) {
		super(context, R.style.bottom_dialog);
		this.confirmText = confirmText;
		this.middleText = middleText;
		this.cancelText = cancelText;
	}
	
    /**
     * Supplies a default cancel label; middleText and bottomText stay null, so the bottom button
     * ends up hidden by onCreate.
     */
    public BottomMenuDialog(Context context, int mShowFlag, String confirmText) {
        super(context, R.style.bottom_dialog);
        this.confirmText = confirmText;
        this.cancelText="取消";
        this.mShowFlag=mShowFlag;
    }
	
    public BottomMenuDialog(Context context, int mShowFlag, String confirmText, String middleText, String bottomText, String cancelText) {
        super(context, R.style.bottom_dialog);
        this.confirmText = confirmText;
        this.middleText = middleText;
        this.bottomText=bottomText;
        this.cancelText=cancelText;
        this.mShowFlag=mShowFlag;
    }

	private String bottomText;
	private String cancelText;
	private boolean hiddenBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_bottom);
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, and
		// dimAmount 0.5 darkens what lies behind to half.
		wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wl.dimAmount = 0.5f;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(wl);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		createImgAndTxt = (Button) findViewById(R.id.createImgAndTxt);
		addlink = (Button) findViewById(R.id.addlink);
		computerWrite = (Button) findViewById(R.id.computerWrite);
		cancelBtn = (Button) findViewById(R.id.cancelBtn);
		// Null or empty text keeps the label defined in the layout.
		if (!TextUtils.isEmpty(confirmText)) {
			createImgAndTxt.setText(confirmText);
		}
		if (!TextUtils.isEmpty(middleText)) {
			addlink.setText(middleText);
		}
        if (hiddenBtn) {
            computerWrite.setVisibility(View.GONE);
            addlink.setVisibility(View.GONE);
        } else {
            computerWrite.setVisibility(View.VISIBLE);
        }
		// A missing bottomText hides the bottom button even when hiddenBtn is false, so the
		// VISIBLE set just above only holds if bottomText is given.
		if(!TextUtils.isEmpty(bottomText)){
		    computerWrite.setText(bottomText);
		}else{
		    computerWrite.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(cancelText)) {
			cancelBtn.setText(cancelText);
		}
		if (middleTextColor != -1) {
			addlink.setTextColor(middleTextColor);
		}
		// Runs after the hiddenBtn branch, so mFlag 1 can make the middle button visible even when
		// hiddenBtn hid it.
		if (mFlag == 1) {
			computerWrite.setVisibility(View.GONE);
			addlink.setVisibility(View.VISIBLE);
		}
		if (!isVisble) {
			createImgAndTxt.setVisibility(View.GONE);
		}
		
		
		// These presets set confirmText directly without the empty check used above, so a null
		// confirmText leaves the button with empty text instead of the layout's label.
		if(mShowFlag==2){
		    createImgAndTxt.setText(confirmText);
		    createImgAndTxt.setVisibility(View.VISIBLE);
		    computerWrite.setVisibility(View.GONE);
		    addlink.setVisibility(View.GONE);
		    cancelBtn.setVisibility(View.VISIBLE);
		}else if(mShowFlag==3){
            createImgAndTxt.setText(confirmText);
            addlink.setText(middleText);
            createImgAndTxt.setVisibility(View.VISIBLE);
            addlink.setVisibility(View.VISIBLE);
            computerWrite.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.VISIBLE);
        }else if(mShowFlag==4){
            createImgAndTxt.setText(confirmText);
            createImgAndTxt.setVisibility(View.VISIBLE);
            addlink.setVisibility(View.GONE);
            computerWrite.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.VISIBLE);
        }

		// All four buttons share this dialog as their listener, and onClick dispatches by view id.
		cancelBtn.setOnClickListener(this);
		createImgAndTxt.setOnClickListener(this);
		addlink.setOnClickListener(this);
		computerWrite.setOnClickListener(this);

	}

	/**
	 * Touches that no button consumes end up here, close the dialog and are reported as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.createImgAndTxt) {
			if (confirmListener != null) {
				confirmListener.onClick(v);
			}
		} else if (id == R.id.addlink) {
			if (middleListener != null) {
				middleListener.onClick(v);
			}
		} else if (id == R.id.computerWrite) {
			if (bottomListener != null) {
				bottomListener.onClick(v);
			}
		} else if (id == R.id.cancelBtn) {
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

	public View.OnClickListener getCancelListener() {
		return cancelListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public View.OnClickListener getMiddleListener() {
		return middleListener;
	}

	public void setMiddleListener(View.OnClickListener middleListener) {
		this.middleListener = middleListener;
	}

	public View.OnClickListener getBottomListener() {
		return bottomListener;
	}

	public void setBottomListener(View.OnClickListener bottomListener) {
		this.bottomListener = bottomListener;
	}

	public void setMiddleColor(int middleTextColor) {
		this.middleTextColor = middleTextColor;
	}

	/**
	 * Only takes effect before the dialog is first shown; false hides the confirm button unless an
	 * mShowFlag preset makes it visible again.
	 */
	public void setCreateImgAndTxtVIew(boolean isVisble) {
		this.isVisble = isVisble;
	}
}
