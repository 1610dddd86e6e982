/*
 * Shows the members of a locally stored group that have role 2, and lets the user add more through
 * AddMemberActivity or remove one by long press. The list is built from the ChatGroupPo's
 * groupUsers JSON into mGroupManagerList, and managerList is filtered from it. Removal goes
 * through a confirmation dialog and SessionGroup.delManager, then refreshList updates the rows.
 * Both adding and removing end by posting GroupTransferEvent and finishing. The activity stays
 * registered on the EventBus from onCreate to onDestroy, so that event, from here or from
 * ManagerChangeActivity, also finishes it.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.ManagerAdapter;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.bellalia.imsdk.entity.event.GroupTransferEvent;
import com.bellalia.imsdk.net.SessionGroup;
import com.bellalia.imsdk.out.ImMsgHandler;
import com.bellalia.imsdk.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerSetActivity extends BellaLiaBaseActivity implements View.OnClickListener{
    private Button back_btn;
    protected static final int REQUEST_CODE_SEARCH = 9001;
    private ListView member_list;
    private String groupId;
    private List<UserInfo> managerList;
    /**
     * Every parsed member of the group, whatever the role; role changes made on this screen are
     * written into these objects only.
     */
    private List<UserInfo> mGroupManagerList; //群里所有的列表
    private ManagerAdapter mAdapter;
    private TextView add_manager;
    private ChatGroupPo chatGroupPo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.im_manager_set_activity);
        // Registration happens before the null check, so even an activity that finishes at once is
        // registered until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra("intent_extra_group_id");
        chatGroupPo = new ChatGroupDao().queryForId(groupId);
        if (chatGroupPo == null) {
            finish();
            return;
        }
        initView();
    }
    private void initView(){
        back_btn = getViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);

        member_list = getViewById(R.id.member_list);
        mAdapter = new ManagerAdapter(this);
        member_list.setAdapter(mAdapter);
        member_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfo userInfo = mAdapter.getItem(position);
                // A tap on a row hands the member to the SDK listener's message handler as a
                // ChatMessagePo carrying only the user type, sender id and group id.
                ImMsgHandler im = ImSdk.getInstance().getImSdkListener().makeMsgHandler(mThis, null);
                ChatMessagePo chatMessagePo = new ChatMessagePo();
                chatMessagePo.type = userInfo.userType;
                chatMessagePo.fromUserId = userInfo.id;
                chatMessagePo.groupId = groupId;
                im.onClickOtherUser(chatMessagePo,null);
            }
        });
        member_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The long-pressed position is saved for refreshList, which removes that adapter
                // row after the server confirms the change.
                index = position;
                deleteDialog(mAdapter.getDataSet().get(position).id,mAdapter.getDataSet().get(position).name);
                return true;
            }
        });
        EmptyView.setViewData(ManagerSetActivity.this,member_list);
        add_manager = getViewById(R.id.add_manager);
        add_manager.setOnClickListener(this);
        String groupMember = chatGroupPo.groupUsers;
        mGroupManagerList = JSON.parseArray(groupMember, UserInfo.class);
        // A null parse is replaced with an empty list, so the loops below and in onActivityResult
        // can rely on a non-null list.
        if(mGroupManagerList==null)
            mGroupManagerList = new ArrayList<>();
        managerList = new ArrayList<>();
        for(int i=0;i<mGroupManagerList.size();i++){
            // Only role-2 members are listed; roles 1 and 3 are left out.
            if(mGroupManagerList.get(i).role==2)
                managerList.add(mGroupManagerList.get(i));
        }
        mAdapter.addData(managerList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) { ///返回
            finish();
        }else if (id == R.id.add_manager) { //选择群管理员
            Intent intent = new Intent(this,AddMemberActivity.class);
            intent.putExtra("intent_extra_group_id", groupId);
            // The group id lets the add screen work on the same group; its answer comes back as an
            // "ids" string list.
            startActivityForResult(intent,REQUEST_CODE_SEARCH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH) {
            if(resultCode!=RESULT_OK)
                return;
                if(managerList!=null)
                    managerList.clear();
                else
                    managerList = new ArrayList<>();
                mAdapter.removeAll();
                ArrayList<String> ids = data.getStringArrayListExtra("ids");
                // Each member whose id appears in ids is set to role 2, then every role-2 member
                // is listed again. For example, existing B(2) and ids [C] give B and C.
                for (int i = 0; i < mGroupManagerList.size(); i++) {
                    for (int j = 0; j < ids.size(); j++) {
                        if (mGroupManagerList.get(i).id.equals(ids.get(j))) {
                            mGroupManagerList.get(i).role = 2;
                        }
                    }
                    if (mGroupManagerList.get(i).role == 2) managerList.add(mGroupManagerList.get(i));
                }
                mAdapter.addData(managerList);
                mAdapter.notifyDataSetChanged();
                // The event reaches this activity's own subscriber too, so finish is reached both
                // here and through onEventMainThread.
                EventBus.getDefault().post(new GroupTransferEvent());
                finish();
        }
    }
    /**
     * -1 until the first long press; later it holds the position of the row most recently
     * long-pressed.
     */
    private int index = -1;
    public void deleteDialog(final String id, final String name) {
        MessageDialog dialog = new MessageDialog(this,String.format("确定取消%s的管理员身份吗？", name));
        dialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delManager(id);
            }
        });
        dialog.show();
    }

    public void delManager(final String id){
        SessionGroup sessionGroup = new SessionGroup(this);
        List<String> ids = new ArrayList<>();
        // The server call takes a list, so the single id is wrapped in one.
        ids.add(id);
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast(mThis,"取消成功");
                // The local list changes only after the server reports success; on error only a
                // toast is shown.
                refreshList(id);
            }

            @Override
            public void onError(String s) {
                ToastUtil.showToast(mThis,s);
            }
        };
        sessionGroup.delManager(ids, groupId, listener);
    }
    private void refreshList(String id){
        // Removal is by the saved position, not by id, so it relies on the adapter rows being in
        // the same order as at the long press.
        mAdapter.remove(index);
        mAdapter.notifyDataSetChanged();
        for(int i=0;i<mGroupManagerList.size();i++){
            if(id.equals(mGroupManagerList.get(i).id)){
                // The matching member is set to role 3, and the first id match stops the loop.
                mGroupManagerList.get(i).role = 3;
                break;
            }
        }
        EventBus.getDefault().post(new GroupTransferEvent());
        finish();
    }

    /**
     * Any GroupTransferEvent closes this screen on the main thread, including ownership transfers
     * posted by ManagerChangeActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupTransferEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate, so the bus does not deliver events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
