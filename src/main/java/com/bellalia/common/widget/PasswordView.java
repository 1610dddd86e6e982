/*
 * A password field built in code: an EditText and a tappable TextView side by side in a horizontal
 * row, where the text label switches between masking the typed characters and showing them. Every
 * mode change goes through setPassWordShowingMode, which updates the showing flag, the field's
 * transformation method and the label together so the three stay in step. The remaining public
 * methods pass straight through to the EditText.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A password field with a "显示/隐藏" toggle at its right that shows or hides the typed text.
 */
public class PasswordView extends LinearLayout {
    private EditText editText;
    private TextView toggle;
    /**
     * Mirrors the current mode. The toggle's click handler inverts it.
     */
    private boolean showing = false;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The password input type stays the same in both modes; only the transformation method
        // changes what is displayed.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Width 0 with weight 1 gives the field all the space left over after the toggle is
        // measured.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#999999"));
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 8 dp converted with the screen density; for example, density 2 gives 16 px of padding on
        // each side.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, pad, pad, pad);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPassWordShowingMode(!showing);
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Ends construction in masked mode, which also gives the toggle its first label.
        setPassWordShowingMode(false);
    }

    /**
     * true shows the typed text, false hides it behind dots; the cursor stays at the end.
     */
    public void setPassWordShowingMode(boolean show) {
        showing = show;
        // HideReturnsTransformationMethod displays the characters as typed, while
        // PasswordTransformationMethod replaces them with dots.
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Places the cursor after the last character; with empty text this is position 0.
        editText.setSelection(editText.getText().length());
        toggle.setText(show ? "隐藏" : "显示");
    }

    public EditText getEditView() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus requests on the whole row are sent to the field, so the EditText, not the
        // container, takes focus and input.
        return editText.requestFocus(direction, previouslyFocusedRect);
    }
}
