/*
 * Pops up a centered, dimmed dialog built from the mutual_point_dialog layout. It shows a points
 * value prefixed with "+ " and a description line. The window width is a fraction of the screen
 * width, chosen by orientation. A tap on the gif_lay container either goes to an optional listener
 * or closes the dialog.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.utils.DisplayUtil;

public class CustomGetPointDialog extends Dialog implements android.view.View.OnClickListener {

	private Context mContext;
	private String mIntegral;
	private LinearLayout mDialogLay;
	private OnDialogClickListener onDialogClickListener;
	private String mDesp;
	
	public CustomGetPointDialog(Context context, String mIntegral, String desp) {
		super(context, R.style.Dialog);
		this.mIntegral = mIntegral;
		this.mContext = context;
		this.mDesp = desp;
	}

	/**
	 * Leaves mIntegral and mDesp null, so onCreate would show "+ null" as the price and set null
	 * description text.
	 */
	private CustomGetPointDialog(Context context, int theme) {
		super(context,theme);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mutual_point_dialog);
		Window window = this.getWindow();
		LayoutParams lp = window.getAttributes();

		// Assigning flags replaces every existing window flag with just the dim flag.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;

		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);

		// Reads the full display width in pixels to size the dialog from it.
		DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Landscape gets 40% of the width and portrait gets 80%, both truncated by the int cast.
        // For example, 1920 px wide in landscape gives 768, and 1080 px in portrait gives 864. Any
        // other orientation keeps the theme's width.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
           ViewGroup.LayoutParams attr = window.getAttributes();
           attr.width = (int)(screenWidth*0.4);//修改宽度
           // The -2 height is WRAP_CONTENT.
           window.setLayout(attr.width, -2);
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
           ViewGroup.LayoutParams attr = window.getAttributes();
           attr.width = (int)(screenWidth*0.8);//修改宽度
           window.setLayout(attr.width, -2);

        }
		
		mDialogLay = (LinearLayout) findViewById(R.id.gif_lay);
		mDialogLay.setOnClickListener(this);
		
		((TextView)findViewById(R.id.tv_price)).setText("+ "+ mIntegral);
		TextView tvDesp = (TextView) findViewById(R.id.desp);
		tvDesp.setGravity(Gravity.CENTER_HORIZONTAL);
		// Converts 20 dp to pixels for the current density before using it as horizontal padding.
		int padding = DisplayUtil.dip2px(mContext, 20);
		tvDesp.setPadding(padding, 0, padding, 0);
		tvDesp.setText(mDesp);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if( id == R.id.gif_lay){
			// A set listener takes the place of dismissal, so the listener must close the dialog
			// itself if it wants it closed.
			if(onDialogClickListener!=null){
				onDialogClickListener.onDialogResult();
			}else{
				this.dismiss();
			}
		}
	}

	public interface OnDialogClickListener {
		public void onDialogResult();
	}

	public OnDialogClickListener getOnDialogClickListener() {
		return onDialogClickListener;
	}

	public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
		this.onDialogClickListener = onDialogClickListener;
	}

}
