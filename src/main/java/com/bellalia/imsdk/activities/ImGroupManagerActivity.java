/*
 * Group management screen for one group, read from the local database by the id in
 * "intent_extra_group_id"; if no group is stored, the screen closes at once. initView finds the
 * current user's role in the stored member JSON, shows the two manager entries only to role 1, and
 * sets the ban switch from the stored manager settings. Toggling the switch records the pending
 * action in execute_what and sends it through SessionGroup. SetBannedListener then applies or
 * reverts the switch and, on success, posts a ForbiddenWordEvent. The activity stays registered
 * with EventBus from onCreate to onDestroy and closes on a GroupTransferEvent.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.UISwitchButton;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.event.ForbiddenWordEvent;
import com.bellalia.imsdk.entity.event.GroupTransferEvent;
import com.bellalia.imsdk.net.SessionGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群管理
 * */
public class ImGroupManagerActivity extends BellaLiaBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private View split_line1, split_line2;
	private RelativeLayout im_group_chat_manager_ray, im_manager_change_ray;
	private UISwitchButton is_banned;
    private Button back_btn;

	private String groupId;

    private int userRole;

	/**
	 * execute_what holds the pending ban action (bannedYesTask or bannedNoTask, or -1 before any
	 * toggle), so the shared listener knows which state to apply or undo.
	 */
	private int whatNotKnowTask = -1;
	private int execute_what = whatNotKnowTask;
	private int bannedYesTask = 3;
	private int bannedNoTask = 4;
	private boolean b_executeObtainTask_successed = true;
	private ChatGroupPo chatGroupPo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.im_group_manager_activity);
        // Registered before the group lookup, so the early-finish path also depends on onDestroy
        // to unregister.
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra("intent_extra_group_id");
        chatGroupPo = new ChatGroupDao().queryForId(groupId);
        if(chatGroupPo == null){
        	finish();
        }else {
        	initView();
            initData();
        }
    }
    
    private void initView() {
    	split_line1 = (View) getViewById(R.id.split_line1);
    	split_line2 = (View) getViewById(R.id.split_line2);
    	
    	im_group_chat_manager_ray = (RelativeLayout) getViewById(R.id.im_group_chat_manager_ray);
    	im_group_chat_manager_ray.setOnClickListener(this);
    	
    	im_manager_change_ray = (RelativeLayout) getViewById(R.id.im_manager_change_ray);
    	im_manager_change_ray.setOnClickListener(this);
    	
    	is_banned = (UISwitchButton) getViewById(R.id.is_banned);
    	is_banned.setOnCheckedChangeListener(this);

		back_btn = (Button) getViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);

        @SuppressWarnings("unchecked")
		List<GroupInfo2Bean.Data.UserInfo> userInfos = JSON.parseArray(chatGroupPo.groupUsers,GroupInfo2Bean.Data.UserInfo.class);
        if(userInfos==null){
        	userInfos = new ArrayList<GroupInfo2Bean.Data.UserInfo>();
        }
        // Looks up the logged-in user among the members. If no entry matches, userRole keeps its
        // default of 0 and the user is treated as an ordinary member.
        for (int i = 0; i < userInfos.size(); i++) {
			if(userInfos.get(i).id.equals(JumpHelper.method.getUserId())){
				userRole =userInfos.get(i).role;
				break;
			}
		}

        // Role 2 and every other role get the same hidden layout, so only role 1 can reach
        // ManagerSetActivity and ManagerChangeActivity from here.
        if(userRole == 1){//群创建者
            im_group_chat_manager_ray.setVisibility(View.VISIBLE);
            im_manager_change_ray.setVisibility(View.VISIBLE);
            split_line1.setVisibility(View.VISIBLE);
            split_line2.setVisibility(View.VISIBLE);
        }else if(userRole == 2){//群管理员
            im_group_chat_manager_ray.setVisibility(View.GONE);
            im_manager_change_ray.setVisibility(View.GONE);
            split_line1.setVisibility(View.GONE);
            split_line2.setVisibility(View.GONE);
        }else{//普通成员
            im_group_chat_manager_ray.setVisibility(View.GONE);
            im_manager_change_ray.setVisibility(View.GONE);
            split_line1.setVisibility(View.GONE);
            split_line2.setVisibility(View.GONE);
        }
        // A group without stored manager settings falls back to ChatGroupPo's default manager for
        // the initial switch state.
        ChatGroupPo.ChatGroupManager groupManager = JSON.parseObject(chatGroupPo.manager, ChatGroupPo.ChatGroupManager.class);
        if (groupManager == null) {
            groupManager = ChatGroupPo.makeDefManager();
        }
        is_banned.setChecked(groupManager.banned,false);
    }

    private void initData() {
	}

	@Override
	public void onClick(View v) {
		// Both manager screens get the group id under the same extra key this activity reads. The
		// second check is a separate if, which behaves the same because a view has only one id.
		int id = v.getId();
		if(id == R.id.back_btn){
			finish();
		} else if (id == R.id.im_group_chat_manager_ray) {
			Intent it = new Intent(this,ManagerSetActivity.class);
	    	it.putExtra("intent_extra_group_id", groupId);
	    	startActivity(it);
		}
		if(id == R.id.im_manager_change_ray){
			Intent it = new Intent(this,ManagerChangeActivity.class);
	    	it.putExtra("intent_extra_group_id", groupId);
	    	startActivity(it);
		}
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int buttonId = buttonView.getId();
		if (buttonId == R.id.is_banned) {
			// The pending action is recorded before the request, so the callback can tell a ban
			// from an unban.
			if (isChecked) {
				execute_what = bannedYesTask;
			} else {
				execute_what = bannedNoTask;
			}
			managerSetBanned();
		}
	}

	class SetBannedListener extends SimpleResultListenerV2 {
		@Override
        public void onSuccess(String result) {
            mDialog.dismiss();
            if (execute_what == bannedYesTask) {
                is_banned.setChecked(true, false);
                EventBus.getDefault().post(new ForbiddenWordEvent(ForbiddenWordEvent.TYPE_FORBIDE));
            } else if (execute_what == bannedNoTask) {
                is_banned.setChecked(false, false);
                EventBus.getDefault().post(new ForbiddenWordEvent(ForbiddenWordEvent.TYPE_CANCEL));
            }
        }
		@Override
        public void onError(String errMsg) {
            mDialog.dismiss();
            ToastUtil.showToast(mThis, errMsg);
            if (execute_what == bannedYesTask) {
                is_banned.setChecked(false, false);
            } else if (execute_what == bannedNoTask) {
                is_banned.setChecked(true, false);
            }
        }
	}

	private void managerSetBanned() {
        // 背景接口交互
        mDialog.show();
        SessionGroup sessionGroup = new SessionGroup(this);
        SimpleResultListenerV2 listener = new SetBannedListener();
        // isChecked already holds the new value, because this runs from onCheckedChanged.
        sessionGroup.setBanned(is_banned.isChecked(), groupId, listener);
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GroupTransferEvent event) {
        finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
}
