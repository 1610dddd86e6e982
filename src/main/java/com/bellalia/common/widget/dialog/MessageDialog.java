/*
 * Builds a message dialog on top of BaseDialog by inflating a message layout and returning it from
 * createContentView. The main constructor hides the divider and the title. It then sets the title,
 * the message and the first button's text only for non-empty arguments, and hides the second
 * button when its text is empty. The shorter constructors supply defaults from string resources
 * and all pass false for canNotCancel. When canNotCancel is true, Back and Search key presses are
 * swallowed so the user must press a button to leave.
 */
package com.bellalia.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bellalia.dccommon.R;

public class MessageDialog extends BaseDialog {

    private View contentView;
    public TextView tv_message;
    // 是否能取消，如果要强制用户点击两个按钮之一的话，设置这个变量为true；
    private boolean canNotCancel = false;

    public MessageDialog(Context context, String title, String text1, String text2, String message, boolean canNotCancel) {
        super(context);
        this.canNotCancel = canNotCancel;
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied at this point.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog_message, null);
        tv_message = (TextView) contentView.findViewById(R.id.tv_message);
        // view_line and tvTitle come from BaseDialog; the title stays hidden unless a non-empty
        // title is passed.
        view_line.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        // With an empty text1 the first button keeps whatever text BaseDialog gave it.
        if (!TextUtils.isEmpty(text1)) {
            setBtn1Text(text1);
        }
        if (TextUtils.isEmpty(text2)) {
            setBtn2Visible(false);
        } else {
            setBtn2Visible(true);
            setBtn2Text(text2);
        }
    }

    public MessageDialog(Context context, String message) {
        // Message-only form: no title, plus confirm and cancel buttons taken from string
        // resources.
        this(context, null, context.getString(R.string.common__confirm), context.getString(R.string.common__cancel), message, false);
    }

    public MessageDialog(Context context, String title, String message) {
        // Passing null as text2 hides the second button, leaving a single confirm button under the
        // title.
        this(context, title, context.getString(R.string.common__confirm), null, message, false);
    }

    public MessageDialog(Context context, String text1, String text2, String message) {
        this(context, null, text1, text2, message, false);
    }

    public MessageDialog(Context context, String title, String text1, String text2, String message) {
        this(context, title, text1, text2, message, false);
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the key only when canNotCancel is set; every other key, and these keys on a
        // cancelable dialog, go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) && canNotCancel) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setMessage(String message){
        setMessage(message, false);
    }

    /**
     * With isHtml the message is parsed as HTML markup; the public overload always passes false,
     * so callers get plain text.
     */
    private void setMessage(String message, boolean isHtml){
        if (isHtml){
            tv_message.setText(Html.fromHtml(message));
        }else{
            tv_message.setText(message);
        }
    }

    /**
     * Changes only the given button's text color to a fixed ARGB value.
     */
    public void setGreenTextColor(Button button){
        button.setTextColor(Color.parseColor("#ff24BC92"));
    }

    public void setGrayTextColor(Button button){
        button.setTextColor(Color.parseColor("#ff999999"));
    }
}
