/*
 * Shows a bottom sheet of actions for one topic: report it when the current user is not the owner,
 * delete it when they are, or cancel. The caller builds it with create, supplies the topic through
 * setData and then calls show, which sizes the window and builds the content from those fields.
 * Delete goes through a confirmation dialog and then an async request. The outcome of that request
 * reaches the OnEditListener through onDelete.
 */
package com.bellalia.community.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.community.R;
import com.bellalia.community.activity.ReportActivity;
import com.bellalia.community.http.action.CommunityAction;

public class TopicEditDialog extends AlertDialog implements View.OnClickListener, OnDataListener {
    
    private String userId;
    
    private String topicId;
    
    private String topicOwnerId;
    
    private String topicOwnerName;
    
    private String topicTitle;
    
    private OnEditListener listener;
    
    /**
     * Accepts only an Activity context and throws a RuntimeException for any other.
     */
    public static TopicEditDialog create(Context context) {
        if (context instanceof Activity) {
            return new TopicEditDialog(context);
        } else {
            throw new RuntimeException("TopicEditDialog Context is not Activity");
        }
    }
    
    private TopicEditDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
    
    /**
     * Must be called before show, because initView reads these fields. The current user's id is
     * read at this moment. If setData is never called, the owner and user ids are both null,
     * compare equal, and delete is offered.
     */
    public TopicEditDialog setData(String topicId, String topicOwnerId, String topicOwnerName, String topicTitle) {
        this.topicId = topicId;
        this.topicOwnerId = topicOwnerId;
        this.topicOwnerName = topicOwnerName;
        this.topicTitle = topicTitle;
        this.userId = JumpHelper.method.getUserId();
        return this;
    }
    
    @Override
    public void show() {
        // Window attributes and content are applied after super.show(), because AlertDialog
        // installs its own layout when first shown and would replace a view set earlier.
        super.show();
        setUpAttribute();
        initView();
    }
    
    private void setUpAttribute() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Clearing the decor view's padding lets the sheet fill the whole width at the bottom of
        // the screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }
    
    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_topic, null);
        
        View reportText = contentView.findViewById(R.id.tv_report);
        // Report and delete are exclusive: the owner sees only delete, and anyone else sees only
        // report. TextUtils.equals treats two nulls as equal.
        reportText.setVisibility(TextUtils.equals(topicOwnerId, userId) ? View.GONE : View.VISIBLE);
        reportText.setOnClickListener(this);
        
        View deleteText = contentView.findViewById(R.id.tv_delete);
        deleteText.setOnClickListener(this);
        deleteText.setVisibility(TextUtils.equals(topicOwnerId, userId) ? View.VISIBLE : View.GONE);
        
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(contentView);
    }
    
    public OnEditListener getListener() {
        return listener;
    }
    
    public TopicEditDialog setListener(OnEditListener listener) {
        this.listener = listener;
        return this;
    }
    
    @Override
    public void onClick(View v) {
        // Every button, cancel included, closes this sheet first.
        dismiss();
        if (v.getId() == R.id.tv_report) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("userName", topicOwnerName);
            intent.putExtra("topicTitle", topicTitle);
            intent.putExtra("topicId", topicId);
            intent.putExtra("userId", topicOwnerId);
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.tv_delete) {
            // Button one (cancel) only closes the confirmation. Button two (delete) closes it and
            // starts request code 0 with this dialog as the data listener, so doInBackground,
            // onSuccess and onFailure below handle that request.
            final MessageDialog messageDialog = new MessageDialog(getContext(), null, "取消", "删除", "您确定要删除该帖子吗？");
            messageDialog.setBtn2ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                    AsyncTaskManager.getInstance(Cts.getContext()).request(0, TopicEditDialog.this);
                }
            });
            messageDialog.setBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                }
            });
            messageDialog.show();
        }
    }
    
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return new CommunityAction(Cts.getContext()).delete(topicId);
    }
    
    @Override
    public void onSuccess(int requestCode, Object result) {
        if (listener == null) {
            return;
        }
        // Success is reported only when the result is a BaseResponse whose isSuccess is true; null
        // or any other type is reported as failure. With no listener set, the outcome is dropped.
        boolean isSuccess = result != null && result instanceof BaseResponse ? ((BaseResponse) result).isSuccess() : false;
        listener.onDelete(isSuccess, topicId);
    }
    
    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // A failure reports false with the same topic id.
        if (listener != null) {
            listener.onDelete(false, topicId);
        }
    }
    
    @Override
    public boolean onIntercept(int requestCode, Object result) {
        return false;
    }
    
    public static interface OnEditListener {
        
        void onDelete(boolean success, String topicId);
    }
    
}
