/*
 * Screen for writing a group notice and publishing it to the group whose id arrives in the Intent.
 * When a notice id extra is present, its text is prefilled and that id is sent with the publish;
 * otherwise an empty id is sent. The complete button is enabled only while the box holds text;
 * pressing it rejects whitespace-only input, then asks for confirmation before sending through
 * SessionGroup.issue. On success it shows a toast, posts a NoticePublishEvent on the default
 * EventBus and closes; the top-left back button asks first whether to leave the edit.
 */
package com.bellalia.imsdk.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.event.NoticePublishEvent;
import com.bellalia.imsdk.net.SessionGroup;

import org.greenrobot.eventbus.EventBus;

/**创建组群公告
 */
public class AddNoticeActivity extends BellaLiaBaseActivity implements View.OnClickListener {
    private Button back_btn;
    private TextView tv_complete;
    private EditText edit_txt;
    private String groupId;

    //公告id
    private String mNoticeId = "";
    //公告内容
    private String mContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_add_notice);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        back_btn  = getViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        tv_complete = getViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(this);
        tv_complete.setEnabled(false);
        edit_txt = getViewById(R.id.edit_txt);
    }

    private void initData() {
        groupId = getIntent().getStringExtra("intent_extra_group_id");
        if(getIntent().hasExtra("intent_extra_notice_id")){
            mNoticeId = getIntent().getStringExtra("intent_extra_notice_id");
            mContent = getIntent().getStringExtra("intent_extra_content");
            edit_txt.setText(mContent);
        }
    }
    private void initListener() {
        edit_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, spaces included, enables the button; text made only of spaces is
                // caught later in onClick.
                if (s.toString().length() > 0) {
                    tv_complete.setEnabled(true);
                    tv_complete.setTextColor(getResources().getColor(R.color.gray_444444));
                } else {
                    tv_complete.setEnabled(false);
                    tv_complete.setTextColor(getResources().getColor(R.color.gray_999999));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //点击左上角的返回按钮
        if (id == R.id.back_btn) {
            backDialog();
        //点击右上角的完成按钮
        } else if (id == R.id.tv_complete) {
            // Trims before checking, so text of only spaces shows a toast instead of opening the
            // publish dialog.
            if(TextUtils.isEmpty(edit_txt.getText().toString().trim())){
                ToastUtil.showToast(this , "内容不能为空");
                return;
            }
            publishDialog();
        }
    }

    /**
     * 发布公告
     */
    public void addNotice(){
        String noticeId = mNoticeId;
        SessionGroup sessionGroup = new SessionGroup(AddNoticeActivity.this);

        SimpleResultListenerV2 simpleResultListenerV2 = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String message) {
                ToastUtil.showToast(mThis, "发布公告成功");
                // Posted before the screen closes, so subscribers can reload the notices.
                EventBus.getDefault().post(new NoticePublishEvent());
                // Goes through onBackPressed so the keyboard is hidden as the screen closes.
                onBackPressed();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.showToast(mThis, errorMessage);
            }
        };
        sessionGroup.issue(groupId, noticeId, edit_txt.getText().toString(), simpleResultListenerV2);
    }


    /**
     * 点击返回键时隐藏软键盘
     */
    @Override
    public void onBackPressed() {
        // The system back key calls this directly, so it leaves without the confirmation dialog
        // that the back button shows; the keyboard is hidden after finishing starts, using
        // whichever view still has focus.
        super.onBackPressed();
        hideSoftKeyboard(this);
    }

    /**
     * 隐藏当前焦点视图的软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide against, so nothing is done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 退出对话框
     */
    public void backDialog(){

        // The first button leaves through onBackPressed, so the keyboard is hidden too; the second
        // only closes the dialog and editing continues.
        final MessageDialog messageDialog = new MessageDialog(AddNoticeActivity.this, "退出", "继续编辑",
                "退出此次编辑");

        messageDialog.setBtn1ClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messageDialog.dismiss();
                onBackPressed();
            }
        });

        messageDialog.setBtn2ClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }

    /**
     * 发布对话框
     */
    public void publishDialog(){

        // The first button publishes through addNotice; the second only closes the dialog, and the
        // message warns that every member will be notified.
        final MessageDialog messageDialog = new MessageDialog(AddNoticeActivity.this, "发布", "取消",
                "公告发布之后会通知全部成员");

        messageDialog.setBtn1ClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messageDialog.dismiss();
                addNotice();
            }
        });

        messageDialog.setBtn2ClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }
}
