/*
 * One box of a multi-box code entry. It inflates a layout holding an EditText and an underline,
 * and reports events to one OnVerificationListener. Typing a single character fires
 * onVerificationListener, and pressing delete in an empty box fires onVerificationBack, so a
 * parent can move focus between boxes. The underline color follows focus, and requestFouce and
 * cleanFouce change focusability as well as focus.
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

public class VerificationEditPayTextView extends LinearLayout implements View.OnFocusChangeListener {

	Context mContext;
	private LinearLayout mLoginVerificationLl1;
	private EditText mLoginVerificationEt1;
	private View mLoginPasswordLine1;
	private OnVerificationListener mVerificationListener;

	/**
	 * This class ignores the boolean results of both callbacks.
	 */
	interface OnVerificationListener {

		boolean onVerificationBack(VerificationEditPayTextView verificationEdit);

		boolean onVerificationListener(VerificationEditPayTextView verificationEdit, CharSequence s, int count);
	}

	/**
	 * Must run after initView, because these ids only exist in the inflated layout.
	 */
	private void assignViews() {
		mLoginVerificationLl1 = (LinearLayout) findViewById(R.id.login_verification_ll_1);
		mLoginVerificationEt1 = (EditText) findViewById(R.id.login_verification_et_1);
		mLoginPasswordLine1 = findViewById(R.id.login_password_line_1);
	}

	public VerificationEditPayTextView(Context context) {
		this(context, null);
	}

	public VerificationEditPayTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VerificationEditPayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView(context);
		// Inflation must come before lookup, and lookup before the listeners below, or the field
		// is still null.
		assignViews();
		mLoginVerificationEt1.setOnFocusChangeListener(this);
		mLoginVerificationEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Log.e("zxy :", "49 : VerificationEditTextView : onEditorAction : " + actionId);
				// Returning false lets the default editor action run.
				return false;
			}
		});
		mLoginVerificationEt1.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (v instanceof EditText) {
					String text = ((EditText) v).getText().toString().trim();
					// Fires only when the trimmed text is empty and the key is DEL going down. The
					// key-up of the same press is ignored, so one press gives one callback.
					if (text.length() == 0 && keyCode == KeyEvent.KEYCODE_DEL
							&& event.getAction() == KeyEvent.ACTION_DOWN) {
						if (mVerificationListener != null)
							mVerificationListener.onVerificationBack(VerificationEditPayTextView.this);
					}
				}
				// Returning false lets the EditText still handle the key itself.
				return false;
			}
		});

		mLoginVerificationEt1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count is the number of characters just inserted. Typing "5" into an empty box
				// gives start 0, before 0, count 1 and notifies the listener. A paste of several
				// characters, or a deletion (count 0), does not.
				if (count == 1) {
					if (mVerificationListener != null)
						mVerificationListener.onVerificationListener(VerificationEditPayTextView.this, s, count);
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
		View.inflate(context, R.layout.verification_pay_edtitext_view, this);
	}

	public void requestFouce() {
		// Focusability has to be restored first, because cleanFouce turns it off and a
		// non-focusable view cannot take focus.
		mLoginVerificationEt1.setFocusable(true);
		mLoginVerificationEt1.setFocusableInTouchMode(true);
		mLoginVerificationEt1.requestFocus();

	}

	public void cleanFouce() {
		mLoginVerificationEt1.setFocusable(false);
		mLoginVerificationEt1.setFocusableInTouchMode(false);
		mLoginVerificationEt1.clearFocus();
		// clearFocus only triggers onFocusChange if the box was focused, so the grey underline is
		// also set here directly.
		mLoginPasswordLine1.setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
	}

	public void cleanText() {
		mLoginVerificationEt1.setText("");
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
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
		// Returns the trimmed text, so a box holding only spaces reads as empty.
		return mLoginVerificationEt1.getText().toString().trim();
	}

	public void setLineWeight(int lineWeight) {
		// The width is in pixels. This expects the underline to already have layout params from
		// inflation.
		ViewGroup.LayoutParams layoutParams = mLoginPasswordLine1.getLayoutParams();
		layoutParams.width = lineWeight;
		mLoginPasswordLine1.setLayoutParams(layoutParams);
	}

}
