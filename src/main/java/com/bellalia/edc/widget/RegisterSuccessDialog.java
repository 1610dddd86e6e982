/*
 * Builds a centered dialog that touches outside it do not close, showing either a view the caller
 * supplied or the default inflated layout. Instances come from Builder.create.
 */
package com.bellalia.edc.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellalia.mdt.R;

/**
 * Customed dialog class
 */
public class RegisterSuccessDialog extends Dialog {
	
	
	public static class Builder implements View.OnClickListener{
		private RegisterSuccessDialog dialog;
		private Context context;
		private View contentView;
		
		public Builder(Context context){
			this.context = context;
		}
		
		public Builder setContentView(View view) {
			this.contentView = view;
			return this;
		}
		
		/**
		 * Each call makes a new dialog and keeps it in the builder's field, which
		 * setDialogAttribute then reads, so setContentView must be called before this to take
		 * effect.
		 */
		public RegisterSuccessDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new RegisterSuccessDialog(context, R.style.Dialog);
			dialog.setCanceledOnTouchOutside(false);
			// A view set through setContentView takes precedence; if none was set, the default
			// layout is inflated with no parent.
			View layout = contentView != null ? contentView : inflater.inflate(R.layout.register_success_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			this.setDialogAttribute();
			return dialog;
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			
			}
		}
		
		/**
		 * 设置dialog的显示位置
		 */
		private void setDialogAttribute() {
			dialog.getWindow().setGravity(Gravity.CENTER);
		}
		
		
	}
	
	
	/**
	 * Private, so Builder.create is the way to obtain an instance.
	 */
	private RegisterSuccessDialog(Context context, int theme) {
		super(context, theme);
	}

	public interface CustomClickEvent{
		public void onDismiss(RegisterSuccessDialog dialog);
		public void onClick(RegisterSuccessDialog dialog);
	}
}
