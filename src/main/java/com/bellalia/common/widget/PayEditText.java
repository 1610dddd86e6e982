/*
 * Shows a six-cell payment password entry that takes characters from outside through addItem,
 * removeItem and clearItem and keeps them in a StringBuilder next to the cells. The builder's
 * length doubles as the index of the next free cell, so appending and deleting keep the cell text
 * and the buffer in step. After each of those calls an optional OnInputListener learns whether all
 * six cells are filled. getText returns the buffered characters.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.interfaces.PswOutput;

public class PayEditText extends FrameLayout implements PswOutput {

    private Context context;

    /**
     * Six cells; the array length is both the maximum password length and the value the full check
     * compares against.
     */
    private TextView[] input = new TextView[6];
    private StringBuilder mPassword;
    private OnInputListener onInputListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mPassword = new StringBuilder();
        initPayEditText();
    }

    /**
     * 设置点击事件
     *
     * @param l
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is not set on the frame itself: a full-size child with this view's id is
        // added on top of the cells and receives it, and each call adds another such child.
        View view = new View(getContext());
        view.setId(getId());
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(l);
    }

    //初始化PayEditText
    private void initPayEditText() {
        View view = View.inflate(context, R.layout.view_pay_edit, null);
        input[0] = view.findViewById(R.id.tv_pay1);
        input[1] = view.findViewById(R.id.tv_pay2);
        input[2] = view.findViewById(R.id.tv_pay3);
        input[3] = view.findViewById(R.id.tv_pay4);
        input[4] = view.findViewById(R.id.tv_pay5);
        input[5] = view.findViewById(R.id.tv_pay6);
        mPassword = new StringBuilder();
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void updatePwdShow(boolean showPwd) {
        for (TextView textView : input) {
            // A text password type is used when hidden and TYPE_TEXT_VARIATION_URI when shown, and
            // it is applied to every cell.
            textView.setInputType(showPwd ? InputType.TYPE_TEXT_VARIATION_URI
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    //获取支付密码
    public String getText() {
        return mPassword == null ? null : mPassword.toString();
    }

    //添加新的密码
    @Override
    public void addItem(String text) {
        if (mPassword.length() >= input.length) return;  //密码长度最长为6

        //设置密码
        input[mPassword.length()].setText(text);
        //添加密码
        mPassword.append(text);

        //密码输入改变监听
        if (onInputListener != null) {
            // Example: with three characters stored, the text goes into input[3], the length
            // becomes 4 and the listener gets false; the sixth addition reports true.
            onInputListener.onInputChange(mPassword.length() == input.length);
        }
    }

    @Override
    public void removeItem() {
        if (mPassword.length() <= 0) return;

        // Deleting first and then indexing with the new length clears the cell that held the
        // removed character, e.g. length 4 becomes 3 and input[3] is emptied.
        mPassword.deleteCharAt(mPassword.length() - 1);
        input[mPassword.length()].setText("");

        //密码输入改变监听
        if (onInputListener != null) {
            onInputListener.onInputChange(mPassword.length() == input.length);
        }
    }

    @Override
    public void clearItem() {
        for (TextView textView : input) {
            textView.setText("");
        }
        // A new empty builder replaces the old one, so the listener here always gets false.
        mPassword = new StringBuilder();
        //密码输入改变监听
        if (onInputListener != null) {
            onInputListener.onInputChange(mPassword.length() == input.length);
        }
    }

    //输入改变监听
    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Receives true only when the stored length equals the six cells.
     */
    public interface OnInputListener {
        void onInputChange(boolean isInputFull);
    }
}
