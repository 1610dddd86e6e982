/*
 * Full-screen text editor that opens with a title and text passed as intent extras. init reads the
 * extras and places the cursor after the last character. The back button closes the screen. The OK
 * button copies the edited text into the text field and does nothing else.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.mdt.R;

public class BigEditViewUI extends BaseActivity {
    private static final String TAG = BigEditViewUI.class.getSimpleName();
    public static final String key_title = "key_title";
    public static final String key_text = "key_text";

    /**
     * Both stay null when the intent has no extras, and the views are then given null.
     */
    protected String title = null;
    protected String text = null;
    protected Button ui_my_introduce_back;
    protected Button ui_my_introduce_button_ok;
    protected TextView ui_my_introduce_button_sumbit;
    protected EditText ui_my_introduce_editText;
    protected TextView ui_my_introduce_title;
    protected TextView ui_my_introduce_zishu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_big_editview);
        ButterKnife.bind(this);

        ui_my_introduce_back = (Button) findViewById(R.id.ui_my_introduce_back);
        ui_my_introduce_title = (TextView) findViewById(R.id.ui_my_introduce_title);
        ui_my_introduce_editText = (EditText) findViewById(R.id.ui_my_introduce_editText);
        ui_my_introduce_button_ok = (Button) findViewById(R.id.ui_my_introduce_button_ok);
        ui_my_introduce_button_sumbit = (TextView) findViewById(R.id.ui_my_introduce_button_sumbit);
        ui_my_introduce_zishu = (TextView) findViewById(R.id.ui_my_introduce_zishu);

        ui_my_introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ui_my_introduce_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only updates the field; nothing is returned to the caller and the screen stays
                // open.
                text = ui_my_introduce_editText.getText().toString();
            }
        });

        init();
    }

    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
            	title = extras.getString(key_title);
            	text = extras.getString(key_text);
            }
        }
        Log.w(TAG, "title:"+title);
        Log.w(TAG, "text:"+text);
        ui_my_introduce_title.setText(title);
        ui_my_introduce_editText.setText(text);
        // Puts the cursor at the end of the loaded text.
        ui_my_introduce_editText.setSelection(ui_my_introduce_editText.getText().length());
    }

    protected void setTitle(String title) {
        // Changes only the field; the title view keeps what init set.
        this.title = title;
    }


    //打开UI
    public static void openUI(Context context, String title,String text) {
        Intent intent = new Intent(context, BigEditViewUI.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key_title, title);
        intent.putExtra(key_text, text);
        context.startActivity(intent);
    }
}
