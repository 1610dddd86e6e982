/*
 * A single-character box for a verification code. It inflates verification_edtitext_view with an
 * EditText and an underline, and forwards events to a public OnVerificationListener. When exactly
 * one character is inserted, the listener gets onVerificationListener. When delete is pressed on
 * an empty field, it gets onVerificationBack. A parent holding several boxes uses these two
 * callbacks to move focus forward and back. The underline turns blue when the field is focused and
 * grey when it is not. requestFouce and cleanFouce switch focusability together with focus.
 */
package com.bellalia.openbridges.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.openbridges.R;

public class VerificationEditTextView extends LinearLayout implements View.OnFocusChangeListener {

	Context mContext;
	private LinearLayout mLoginVerificationLl1;
	private EditText mLoginVerificationEt1;
	private View mLoginPasswordLine1;
	/**
	 * Public and also set by setVerificationListener. It may be null, and every callback checks
	 * for that.
	 */
	public OnVerificationListener mVerificationListener;

	public interface OnVerificationListener {
		/**
		 * 监听回删
		 * 
		 * @param verificationEdit
		 * @return 是否消费了回删事件
		 */
		boolean onVerificationBack(VerificationEditTextView verificationEdit);

		/**
		 * 监听输入事件
		 * 
		 * @param verificationEdit 当前EditText
		 * @param s 输入的字符序列
		 * @param count s 新输入的字符串长度
		 */
		boolean onVerificationListener(VerificationEditTextView verificationEdit, CharSequence s, int count);
	}

	/**
	 * The ids are looked up in this view's inflated children, so this must follow initView.
	 */
	private void assignViews() {
		mLoginVerificationLl1 = (LinearLayout) findViewById(R.id.login_verification_ll_1);
		mLoginVerificationEt1 = (EditText) findViewById(R.id.login_verification_et_1);
		mLoginPasswordLine1 = findViewById(R.id.login_password_line_1);
	}

	public VerificationEditTextView(Context context) {
		this(context, null);
	}

	public VerificationEditTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VerificationEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView(context);
		assignViews();
		// This view handles its own field's focus changes to recolor the underline.
		mLoginVerificationEt1.setOnFocusChangeListener(this);
		mLoginVerificationEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Log.e("zxy :", "49 : VerificationEditTextView : onEditorAction : " + actionId);
				// Only logs the action id. Returning false keeps the keyboard's default action.
				return false;
			}
		});
		mLoginVerificationEt1.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (v instanceof EditText) {
					String text = ((EditText) v).getText().toString().trim();
					// Trimming means a field holding only spaces also counts as empty here. Only
					// the DEL key-down passes, so holding the key can repeat the callback, but a
					// release does not.
					if (text.length() == 0 && keyCode == KeyEvent.KEYCODE_DEL
							&& event.getAction() == KeyEvent.ACTION_DOWN) {
						if (mVerificationListener != null)
							mVerificationListener.onVerificationBack(VerificationEditTextView.this);
					}
				}
				// The key is not consumed, so normal deletion still happens.
				return false;
			}
		});

		mLoginVerificationEt1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Multi-character pastes and deletions do not notify. Clearing the box through
				// cleanText reports count 0, so it never triggers a forward move.
				if (count == 1) {
					if (mVerificationListener != null)
						mVerificationListener.onVerificationListener(VerificationEditTextView.this, s, count);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	private void initView(Context context) {
		View.inflate(context, R.layout.verification_edtitext_view, this);
	}

	public void requestFouce() {
		// cleanFouce makes the field non-focusable, so focusability is restored before
		// requestFocus.
		mLoginVerificationEt1.setFocusable(true);
		mLoginVerificationEt1.setFocusableInTouchMode(true);
		mLoginVerificationEt1.requestFocus();

	}

	public void cleanFouce() {
		mLoginVerificationEt1.setFocusable(false);
		mLoginVerificationEt1.setFocusableInTouchMode(false);
		mLoginVerificationEt1.clearFocus();
		// The underline is reset explicitly because onFocusChange does not run for a box that had
		// no focus.
		mLoginPasswordLine1.setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
	}

	public void cleanText() {
		mLoginVerificationEt1.setText("");
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Blue while focused, grey otherwise.
			mLoginPasswordLine1.setBackgroundColor(getResources().getColor(R.color.color_0b92ff));
		} else {
			mLoginPasswordLine1.setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
		}

	}

	public EditText getView() {
		return mLoginVerificationEt1;
	}

	public void setVerificationListener(OnVerificationListener listener) {
		mVerificationListener = listener;
	}

	public String getNum() {
		// The trimmed text of this one box. A parent joins these values into the full code.
		return mLoginVerificationEt1.getText().toString().trim();
	}

	public void setLineWeight(int lineWeight) {
		// Sets the underline width in pixels and needs its existing layout params.
		ViewGroup.LayoutParams layoutParams = mLoginPasswordLine1.getLayoutParams();
		layoutParams.width = lineWeight;
		mLoginPasswordLine1.setLayoutParams(layoutParams);
	}

}
