/*
 * Shows one notice passed in as the serializable "data" extra and offers delete and edit to
 * members whose role is 1 or 2. The group's member list is read from the local ChatGroupDao using
 * the notice's gid, and it decides which controls appear. Delete asks for confirmation, calls
 * SessionGroup.delete and finishes with RESULT_OK so the list screen reloads. Edit opens
 * AddNoticeActivity with the notice's id and current text, and this screen closes itself when a
 * NoticePublishEvent arrives.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.media.net.glide.GlideUtils;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.NoticeModel;
import com.bellalia.imsdk.entity.event.NoticePublishEvent;
import com.bellalia.imsdk.net.SessionGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImNoticeDetailActivity extends BellaLiaBaseActivity implements View.OnClickListener {

    private Button back_btn;
    private TextView tv_complete;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_content;
    private TextView edit;
    private LinearLayout bottom_lay;
    private ChatGroupPo chatGroupPo;
    private String mNoticeId;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_manager_notice_detail_activity);
        // Registered before the views are set up so that a publish event from the edit screen can
        // close this one; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        back_btn = getViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        tv_complete = getViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(this);
        iv_avatar = getViewById(R.id.iv_avatar);
        tv_name = getViewById(R.id.tv_name);
        tv_time = getViewById(R.id.tv_time);
        tv_content = getViewById(R.id.tv_content);
        edit = getViewById(R.id.edit);
        edit.setOnClickListener(this);
        bottom_lay = getViewById(R.id.bottom_lay);
    }

    private void initData() {
        Intent intent = getIntent();
        // The notice must be present under "data"; its user, gid and id fill the views and the
        // fields that delete and edit use.
        NoticeModel noticeModel = (NoticeModel) intent.getSerializableExtra("data");
        GlideUtils.loadCircle(this,noticeModel.user.headPic, iv_avatar);
        tv_name.setText(noticeModel.user.name);
        // The list screen uses this same sendTime value as its paging cursor.
        tv_time.setText(TimeUtils.mutual_wechat_comment_str(noticeModel.sendTime));
        tv_content.setText(noticeModel.content);
        groupId = noticeModel.gid;
        mNoticeId = noticeModel.id;
        ChatGroupDao chatGroupDao = new ChatGroupDao();
        // The group row comes from the local database and not from the notice, so the controls
        // follow the locally stored membership.
        chatGroupPo = chatGroupDao.queryForId(groupId);

        List<GroupInfo2Bean.Data.UserInfo> userInfoList = JSON.parseArray(chatGroupPo.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
        for(int i = 0; userInfoList != null && i < userInfoList.size(); i++){
            if(userInfoList.get(i).id.equals(JumpHelper.method.getUserId())){
                // Roles 1 and 2 show the delete action and the bottom bar that holds edit; any
                // other role for the current user hides the bar, and tv_complete keeps its layout
                // visibility.
                switch (userInfoList.get(i).role){
                    case 1:
                    case 2:
                        tv_complete.setVisibility(View.VISIBLE);
                        bottom_lay.setVisibility(View.VISIBLE);
                        break;
                    default:
                        bottom_lay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_complete) {
            deleteDialog();
        } else if (id == R.id.edit) {
            Intent intent = new Intent(this, AddNoticeActivity.class);
            intent.putExtra("intent_extra_group_id", groupId);
            intent.putExtra("intent_extra_notice_id", mNoticeId);
            // The text comes from the view, which holds the content set in initData.
            intent.putExtra("intent_extra_content", tv_content.getText().toString());
            // Started without a request code; this screen learns of the save through
            // NoticePublishEvent instead.
            startActivity(intent);
        }
    }

    public void deleteDialog() {
        MessageDialog dialog = new MessageDialog(this, "确定删除吗？");
        // Only this button runs the delete.
        dialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delNotice();
            }
        });
        dialog.show();
    }

    public void delNotice(){
        SessionGroup sessionGroup = new SessionGroup(this);
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast(mThis, "删除成功");
                // RESULT_OK reaches the list screen's onActivityResult, which reloads from the
                // first page.
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void onError(String error) {
                // On failure the screen stays open and shows the server message.
                ToastUtil.showToast(mThis, error);
            }
        };
        sessionGroup.delete(mNoticeId, listener);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticePublishEvent event) {
        // Closes on any publish event, so after an edit the user lands back on the refreshed list.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
