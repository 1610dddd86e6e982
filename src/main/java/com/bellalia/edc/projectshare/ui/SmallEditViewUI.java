package com.bellalia.edc.projectshare.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.mdt.R;

/**
 * One-line editor. The title, starting text and input type arrive as the key_title, key_text and
 * key_inputtype extras. OK sends the text to the observers of this class (event 111) and closes.
 */
public class SmallEditViewUI extends BaseActivity {

	public static final String key_title = "key_title";
	public static final String key_text = "key_text";
	public static final String key_inputtype = "key_inputtype";

	/** Observer event carrying the edited text. */
	public static final int EVENT_TEXT = 111;

	protected EditText ui_my_introduce_editText;
	protected TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_small_editview);

		ui_my_introduce_editText = (EditText) findViewById(R.id.ui_my_introduce_editText);
		title = (TextView) findViewById(R.id.title);

		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.ui_my_introduce_button_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Override_onClick(v);
			}
		});

		Intent intent = getIntent();
		title.setText(intent.getStringExtra(key_title));
		int inputType = intent.getIntExtra(key_inputtype, 0);
		if (inputType != 0) {
			ui_my_introduce_editText.setInputType(inputType);
		}
		String text = intent.getStringExtra(key_text);
		if (text != null) {
			ui_my_introduce_editText.setText(text);
			ui_my_introduce_editText.setSelection(text.length());
		}
	}

	/** The text as typed, trimmed. */
	protected String getText() {
		return ui_my_introduce_editText.getText().toString().trim();
	}

	/**
	 * Called when OK is pressed: sends the text to the observers and closes. Subclasses act on the
	 * text first and then call this.
	 */
	protected void Override_onClick(View v) {
		mObserverUtil.sendObserver(this, EVENT_TEXT, getText());
		finish();
	}

	/**
	 * NEW_TASK allows this to be started from a context that is not an activity.
	 */
	public static void openUI(Context context, String title, String text, int inputType) {
		Intent intent = new Intent(context, SmallEditViewUI.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(key_title, title);
		intent.putExtra(key_text, text);
		intent.putExtra(key_inputtype, inputType);
		context.startActivity(intent);
	}
}
