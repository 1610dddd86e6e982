/*
 * Test screen for the grid password input. It loads its layout, finds the GridPasswordView, and
 * one second later asks the input method to show the keyboard for that view. The view's
 * focusability follows window focus, so it can take focus only while the window holds focus.
 */
package com.bellalia.openbridges.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.bellalia.openbridges.R;
import com.bellalia.openbridges.views.GridPasswordView;
import com.bellalia.openbridges.views.SoftInputUtils;

public class TestButtonActivity extends PayBaseActivity implements View.OnClickListener{
    private Handler mHandler = new Handler();
    private EditText mEdit;
    private Button mButton;
    private static final String TAG = "Scroll";
    GridPasswordView gpv_normal;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_testinput);
        // The delayed task below reads this field, so it must be assigned before the task is
        // posted.
        gpv_normal = (GridPasswordView) findViewById(R.id.gpv_normal);
        // Show the soft keyboard for the password view once the layout has settled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED is requested through InputMethodManager, and SoftInputUtils is then
                // called on the same activity as a second request.
                imm.showSoftInput(gpv_normal, InputMethodManager.SHOW_FORCED);
                SoftInputUtils.showSoftInput(TestButtonActivity.this);
            }

        }, 1000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The focus flags are set before super runs, so they already match the window state when
        // the base class handles the change.
        gpv_normal.setFocusable(hasFocus);
        gpv_normal.setFocusableInTouchMode(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
    }
}
