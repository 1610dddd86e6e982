/*
 * Builds the same kind of BaseDialog message dialog as the plain message dialog, but its inflated
 * layout also carries two ClearEditText inputs. The constructor looks both inputs up, forces the
 * second one visible, and then applies title, message and button texts only for non-empty
 * arguments. The second button is hidden when its text is empty. getIpMessage and getWebSocket
 * read the inputs' current trimmed text, so callers read them on demand. When canNotCancel is
 * true, Back and Search are swallowed so only the buttons close the dialog.
 */
package com.bellalia.common.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.widget.ClearEditText;
import com.bellalia.dccommon.R;

public class MessageEditTextDialog extends BaseDialog {

    private View contentView;
    private TextView tv_message;
    // 是否能取消，如果要强制用户点击两个按钮之一的话，设置这个变量为true；
    private boolean canNotCancel = false;
    /**
     * Both inputs are looked up once in the constructor, so the getters can be called any time
     * after construction.
     */
    private ClearEditText phone_numer_edit,websocket_numer_edit;

    public MessageEditTextDialog(Context context, String title, String text1, String text2, String message, boolean canNotCancel) {
        super(context);
        this.canNotCancel = canNotCancel;
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_edittext_dialog_message, null);
        tv_message = (TextView) contentView.findViewById(R.id.tv_message);
        phone_numer_edit = (ClearEditText) contentView.findViewById(R.id.phone_numer_edit);
        websocket_numer_edit = (ClearEditText) contentView.findViewById(R.id.websocket_numer_edit);
        // Made visible here whatever its visibility is in the layout.
        websocket_numer_edit.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.GONE);
        // tvTitle and view_line come from BaseDialog; the title reappears only for a non-empty
        // title argument.
        tvTitle.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!TextUtils.isEmpty(text1)) {
            setBtn1Text(text1);
        }
        // An empty or null text2 hides the second button; otherwise it is shown with that text.
        if (TextUtils.isEmpty(text2)) {
            setBtn2Visible(false);
        } else {
            setBtn2Visible(true);
            setBtn2Text(text2);
        }
    }

    public MessageEditTextDialog(Context context, String message) {
        // Message-only form: no title, confirm and cancel buttons from string resources,
        // cancelable with Back.
        this(context, null, context.getString(R.string.common__confirm), context.getString(R.string.common__cancel), message, false);
    }

    public MessageEditTextDialog(Context context, String title, String message) {
        this(context, title, context.getString(R.string.common__confirm), null, message, false);
    }

    public MessageEditTextDialog(Context context, String text1, String text2, String message) {
        this(context, null, text1, text2, message, false);
    }

    public MessageEditTextDialog(Context context, String title, String text1, String text2, String message) {
        this(context, title, text1, text2, message, false);
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume Back and Search only when canNotCancel is set; otherwise the
        // default handling runs.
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
     * The public overload always passes false, so the HTML branch is reached only from inside this
     * class.
     */
    private void setMessage(String message, boolean isHtml){
        if (isHtml){
            tv_message.setText(Html.fromHtml(message));
        }else{
            tv_message.setText(message);
        }
    }
    /**
     * Returns the first input's text with surrounding whitespace removed, or an empty string when
     * nothing is typed.
     */
    public String getIpMessage(){
        return phone_numer_edit.getText().toString().trim();
    }
    /**
     * Same as getIpMessage but for the second, always-visible input.
     */
    public String getWebSocket(){
        return websocket_numer_edit.getText().toString().trim();
    }
}
