/*
 * A row of up to six VerificationEditPayTextView boxes where a code is typed one character per
 * box. This view is the listener of every box and tells them apart by view id: a typed character
 * moves focus to the next box, and delete in an empty box moves it back. setVerificationCount
 * picks four boxes (VOICE_VERIFICATION) or six (NUM_VERIFICATION) and fills mEditTextViews, which
 * getCode joins in order. Until it is called that list is empty and getCode returns "". When the
 * last active box gets a character, OnVerificationOver receives the code. OnVerification gets the
 * current code and its length after every forward or back event.
 */
package com.bellalia.openbridges.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellalia.common.media.utils.DisplayUtil;
import com.bellalia.openbridges.R;

import java.util.ArrayList;

public class VerificationPayView extends LinearLayout implements VerificationEditPayTextView.OnVerificationListener {

	/**
	 * NUM_VERIFICATION uses six boxes and VOICE_VERIFICATION uses four.
	 */
	public static final int NUM_VERIFICATION = 1;
	public static final int VOICE_VERIFICATION = 2;

	/**
	 * Decides which box ends input: box 4 for VOICE, box 6 for NUM. It is 0 until
	 * setVerificationCount runs, and then neither end callback fires.
	 */
	private int mVerificationType;

	Context mContext;
	private VerificationEditPayTextView mLoginVerificationLl1;
	private VerificationEditPayTextView mLoginVerificationLl2;
	private VerificationEditPayTextView mLoginVerificationLl3;
	private VerificationEditPayTextView mLoginVerificationLl4;
	private VerificationEditPayTextView mLoginVerificationLl5;
	private VerificationEditPayTextView mLoginVerificationLl6;
	/**
	 * The active boxes in reading order. Only setVerificationCount fills it.
	 */
	private ArrayList<VerificationEditPayTextView> mEditTextViews = new ArrayList<VerificationEditPayTextView>();
	private OnVerificationOver mVerificationOver;
	private OnVerification mVerification;

	private String mCode;

	public VerificationPayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView(context);
		initData();

	}

	private void assignViews() {
		mLoginVerificationLl1 = (VerificationEditPayTextView) findViewById(R.id.login_verification_ll_1);
		// Every box starts unfocused with a grey underline, and initView then focuses the first
		// one.
		mLoginVerificationLl1.cleanFouce();
		mLoginVerificationLl2 = (VerificationEditPayTextView) findViewById(R.id.login_verification_ll_2);
		mLoginVerificationLl2.cleanFouce();
		mLoginVerificationLl3 = (VerificationEditPayTextView) findViewById(R.id.login_verification_ll_3);
		mLoginVerificationLl3.cleanFouce();
		mLoginVerificationLl4 = (VerificationEditPayTextView) findViewById(R.id.login_verification_ll_4);
		mLoginVerificationLl4.cleanFouce();
		mLoginVerificationLl5 = (VerificationEditPayTextView) findViewById(R.id.login_verification_ll_5);
		mLoginVerificationLl5.cleanFouce();
		mLoginVerificationLl6 = (VerificationEditPayTextView) findViewById(R.id.login_verification_ll_6);
		mLoginVerificationLl6.cleanFouce();

		// One listener serves all six boxes, so each box's id must be one of the R.id values
		// checked in the callbacks.
		mLoginVerificationLl1.setVerificationListener(this);
		mLoginVerificationLl2.setVerificationListener(this);
		mLoginVerificationLl3.setVerificationListener(this);
		mLoginVerificationLl4.setVerificationListener(this);
		mLoginVerificationLl5.setVerificationListener(this);
		mLoginVerificationLl6.setVerificationListener(this);

	}

	public VerificationPayView(Context context) {
		this(context, null);
	}

	public VerificationPayView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initData() {
		ArrayList<String> datas = new ArrayList<String>();

	}

	private void initView(Context context) {
		View.inflate(context, R.layout.verification_pay_view, this);
		assignViews();
		mLoginVerificationLl1.requestFouce();
	}

	public void setVerificationCount(int verificationType) {
		// clear focuses box 1 and empties all six boxes. Emptying reports count 0, so it causes no
		// focus jumps.
		clear();
		mEditTextViews.clear();
		mVerificationType = verificationType;
		switch (verificationType) {
		case VOICE_VERIFICATION:
			// Boxes 5 and 6 are hidden and left out of the list, so getCode ignores them.
			mLoginVerificationLl5.setVisibility(View.GONE);
			mLoginVerificationLl6.setVisibility(View.GONE);
			mEditTextViews.add(mLoginVerificationLl1);
			mEditTextViews.add(mLoginVerificationLl2);
			mEditTextViews.add(mLoginVerificationLl3);
			mEditTextViews.add(mLoginVerificationLl4);

			// Four boxes get a 60 dp underline and six get 40 dp. The value goes through
			// DisplayUtil.dip2px because setLineWeight takes pixels.
			setLineWeight(DisplayUtil.dip2px(mContext, 60));

			break;
		case NUM_VERIFICATION:
			mLoginVerificationLl5.setVisibility(View.VISIBLE);
			mLoginVerificationLl6.setVisibility(View.VISIBLE);
			mEditTextViews.add(mLoginVerificationLl1);
			mEditTextViews.add(mLoginVerificationLl2);
			mEditTextViews.add(mLoginVerificationLl3);
			mEditTextViews.add(mLoginVerificationLl4);
			mEditTextViews.add(mLoginVerificationLl5);
			mEditTextViews.add(mLoginVerificationLl6);

			setLineWeight(DisplayUtil.dip2px(mContext, 40));
			break;

		default:
			// Any other value leaves the list empty and the box visibility as it was.
			break;
		}
	}

	private void clear() {
		mLoginVerificationLl1.requestFouce();
		mLoginVerificationLl1.cleanText();
		mLoginVerificationLl2.cleanFouce();
		mLoginVerificationLl2.cleanText();
		mLoginVerificationLl3.cleanFouce();
		mLoginVerificationLl3.cleanText();
		mLoginVerificationLl4.cleanFouce();
		mLoginVerificationLl4.cleanText();
		mLoginVerificationLl5.cleanFouce();
		mLoginVerificationLl5.cleanText();
		mLoginVerificationLl6.cleanFouce();
		mLoginVerificationLl6.cleanText();
	}

	private void addYextView(VerificationEditPayTextView verificationEdit) {
		if (mEditTextViews.contains(verificationEdit))
			mEditTextViews.add(verificationEdit);
	}

	public String getCode() {
		// Each box's trimmed text is appended in list order. Boxes "1", "2", "", "4" give "124",
		// length 3, so an empty box shortens the code rather than leaving a gap.
		mCode = "";
		for (VerificationEditPayTextView edit : mEditTextViews) {
			mCode += edit.getNum();
		}
		Log.e("zxy :", "207 : VerificationView : getCode : length " + mCode.length());
		return mCode;
	}

	/**
	 * 设置验证码EditText 下方横线宽度(像素 px)
	 */
	public void setLineWeight(int lineWeight) {
		mLoginVerificationLl1.setLineWeight(lineWeight);
		mLoginVerificationLl2.setLineWeight(lineWeight);
		mLoginVerificationLl3.setLineWeight(lineWeight);
		mLoginVerificationLl4.setLineWeight(lineWeight);
		mLoginVerificationLl5.setLineWeight(lineWeight);
		mLoginVerificationLl6.setLineWeight(lineWeight);
	}
	
	/**
	 * 第一个输入框
	 */
	public EditText getView(){
		return mLoginVerificationLl1.getView();
	}

	@Override
	public boolean onVerificationListener(VerificationEditPayTextView verificationEdit, CharSequence s, int count) {
		String code = "";
		int id = verificationEdit.getId();
		// Example: in NUM mode a character in box 4 moves focus to box 5. In VOICE mode it instead
		// sends the code from boxes 1–4 to OnVerificationOver.
		if (id == R.id.login_verification_ll_1) {
			mLoginVerificationLl2.requestFouce();
		} else if (id == R.id.login_verification_ll_2) {
			mLoginVerificationLl3.requestFouce();
		} else if (id == R.id.login_verification_ll_3) {
			mLoginVerificationLl4.requestFouce();
		} else if (id == R.id.login_verification_ll_4) {
			if (mVerificationType == VOICE_VERIFICATION) {
				code = getCode();
				if (mVerificationOver != null)
					mVerificationOver.VerificationOver(code);
			} else {
				mLoginVerificationLl5.requestFouce();
			}
		} else if (id == R.id.login_verification_ll_5) {
			mLoginVerificationLl6.requestFouce();
		} else if (id == R.id.login_verification_ll_6) {
			// Box 6 only ends input in NUM mode.
			if (mVerificationType == NUM_VERIFICATION) {
				code = getCode();
				if (mVerificationOver != null)
					mVerificationOver.VerificationOver(code);
			}
		}

		// This runs after every typed character, including right after the completion callback.
		// The length is that of the joined code, not the number of the box.
		if (mVerification != null) {
			code = getCode();
			int truelength = 0;
			if (!TextUtils.isEmpty(code))
				truelength = code.length();
			mVerification.VerificationOver(truelength, code);
		}
		return false;
	}

	@Override
	public boolean onVerificationBack(VerificationEditPayTextView verificationEdit) {
		int id = verificationEdit.getId();
		// Box 1 has no earlier box, so focus stays put.
		if (id == R.id.login_verification_ll_1) {
			// 第一个输入框无需回退
		} else if (id == R.id.login_verification_ll_2) {
			mLoginVerificationLl1.requestFouce();
		} else if (id == R.id.login_verification_ll_3) {
			mLoginVerificationLl2.requestFouce();
		} else if (id == R.id.login_verification_ll_4) {
			mLoginVerificationLl3.requestFouce();
		} else if (id == R.id.login_verification_ll_5) {
			mLoginVerificationLl4.requestFouce();
		} else if (id == R.id.login_verification_ll_6) {
			mLoginVerificationLl5.requestFouce();
		}
		// A back event only moves focus. The earlier box keeps its character until delete is
		// pressed again, so the reported code is unchanged here.
		if (mVerification != null) {
			String code = getCode();
			int truelength = 0;
			if (!TextUtils.isEmpty(code))
				truelength = code.length();
			mVerification.VerificationOver(truelength, code);
		}
		return false;
	}

	/**
	 * Receives the full code only when the last active box gets a character.
	 */
	public void setVerificationOverListener(OnVerificationOver mVerificationOver) {
		this.mVerificationOver = mVerificationOver;
	}

	public void setVerificationListener(OnVerification mVerification) {
		this.mVerification = mVerification;
	}

	public interface OnVerification {
		public void VerificationOver(int count, String code);
	}

	public interface OnVerificationOver {
		public void VerificationOver(String code);
	}

}
