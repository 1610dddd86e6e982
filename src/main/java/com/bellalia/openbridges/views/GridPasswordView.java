/*
 * Draws six bordered cells over a transparent, cursorless EditText that is limited to six
 * characters and receives all the typing. Every text change goes through the watcher to
 * refreshCells, which fills each cell with a dot or the character. The listener then gets
 * onTextChanged for every edit and onInputFinish when the length reaches six. Tapping the cells
 * refocuses the hidden input and opens the keyboard. mVisible and mType together decide whether
 * characters are shown, and every setter that changes them redraws the cells from the current
 * text.
 */
package com.bellalia.openbridges.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-cell pay password input. Digits go into a hidden edit box and show as dots in the cells
 * (or as digits when visible); the listener hears every change and the finished password.
 */
public class GridPasswordView extends FrameLayout implements PasswordView {
    /**
     * Sets the length filter, the number of cells and the finish check, so changing it changes all
     * three together.
     */
    public static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private EditText mInput;
    private TextView[] mCells;
    private boolean mVisible;
    private PasswordType mType = PasswordType.NUMBER;
    /**
     * May stay null. Edits then still redraw the cells, but nothing is notified.
     */
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        super(context);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter also applies to setText, so refreshCells never sees more than six characters.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInput.setCursorVisible(false);
        // Transparent text and background with no cursor hide the real input under the cells while
        // it still takes focus and keys.
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setBackgroundColor(Color.TRANSPARENT);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, Color.parseColor("#CCCCCC"));
        border.setColor(Color.WHITE);
        row.setBackground(border);
        mCells = new TextView[PASSWORD_LENGTH];
        // A 2-pixel divider goes before every cell except the first, giving five dividers between
        // six cells of equal weight.
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#CCCCCC"));
                row.addView(line, new LinearLayout.LayoutParams(2, LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The row is added after the input, so it is drawn on top and takes the taps. Each tap is
        // forwarded as a focus request.
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                refreshCells(psw);
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    // Fires each time an edit leaves exactly six characters. That happens after
                    // the sixth digit is typed, and again if a digit is deleted and retyped.
                    if (psw.length() == PASSWORD_LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    /**
     * Cells past the text length are blanked, so deleting the third of three digits clears the
     * cell at index 2.
     */
    private void refreshCells(String psw) {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i < psw.length()) {
                // Characters show as typed when visibility is on or the type is TEXTVISIBLE.
                // Otherwise each filled cell shows a dot.
                boolean show = mVisible || mType == PasswordType.TEXTVISIBLE;
                mCells[i].setText(show ? String.valueOf(psw.charAt(i)) : "●");
            } else {
                mCells[i].setText("");
            }
        }
    }

    /**
     * Focuses the input and opens the number keyboard.
     */
    public void forceInputViewGetFocus() {
        // Focusability is set again before focus is requested. The keyboard request is only
        // implicit, so the system may not open it.
        mInput.setFocusable(true);
        mInput.setFocusableInTouchMode(true);
        mInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public String getPassWord() {
        return mInput.getText().toString();
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!mVisible);
    }

    @Override
    public void setPasswordVisibility(boolean passwordVisible) {
        mVisible = passwordVisible;
        refreshCells(getPassWord());
    }

    @Override
    public void clearPassword() {
        // Clearing goes through the input, so the watcher redraws the cells and the listener hears
        // an empty password.
        mInput.setText("");
    }

    @Override
    public void setPassword(String password) {
        // null becomes empty. Longer text is cut to six characters by the filter, and a
        // six-character value fires onInputFinish.
        mInput.setText(password == null ? "" : password);
    }

    @Override
    public void setPasswordType(PasswordType passwordType) {
        mType = passwordType;
        // The type changes only the keyboard's input type. The cells are then redrawn, which
        // matters when switching to or from TEXTVISIBLE.
        if (passwordType == PasswordType.NUMBER) {
            mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else if (passwordType == PasswordType.TEXTVISIBLE) {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (passwordType == PasswordType.TEXTWEB) {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        } else {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        refreshCells(getPassWord());
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener onPasswordChangedListener) {
        mListener = onPasswordChangedListener;
    }
}
