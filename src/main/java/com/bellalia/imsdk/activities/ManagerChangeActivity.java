/*
 * Lets the user pick one non-role-1 member of a locally stored group and, after a confirmation
 * dialog, transfer ownership to them through SessionGroup. onCreate loads the ChatGroupPo by the
 * intent's group id, then initData parses its groupUsers JSON into the list shown by
 * RadioManagerAdapter. A pick comes either from tapping a row (memberListClick) or from
 * ManagerSearchActivity in single-select mode (onActivityResult); both leave the choice in
 * mSelectId and mSelectName. The edit_txt view opens the dialog only when mSelectId is non-empty.
 * On server success the local roles are rewritten and saved, and a GroupTransferEvent is posted
 * before the screen closes.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.RadioManagerAdapter;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.bellalia.imsdk.entity.event.GroupTransferEvent;
import com.bellalia.imsdk.net.SessionGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerChangeActivity extends BellaLiaBaseActivity implements View.OnClickListener {
    private Button back_btn;
    /**
     * Ties the launch of ManagerSearchActivity to the branch in onActivityResult that reads its
     * selection.
     */
    protected static final int REQUEST_CODE_SEARCH = 9002;
    private ListView member_list;
    private TextView edit_txt;
    private RelativeLayout search_ray;
    private String groupId;
    /**
     * Members of the group whose role is not 1; this is also the list sent to the search screen as
     * JSON.
     */
    private List<UserInfo> memberList;
    /**
     * An empty string means no member is picked, and edit_txt then does nothing; the value is kept
     * in step with the adapter's single selected row.
     */
    private String mSelectId = "";
    private String mSelectName = "";
    private RadioManagerAdapter mAdapter;
    private ChatGroupPo chatGroupPo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.im_manager_change_activity);
        groupId = getIntent().getStringExtra("intent_extra_group_id");
        // A missing group record ends the activity before initView runs, so no views, adapter or
        // listeners are set up in that case.
        chatGroupPo = new ChatGroupDao().queryForId(groupId);
        if (chatGroupPo == null) {
            finish();
            return;
        }
        initView();
        initData();
    }
    private void initView(){
        back_btn = getViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        edit_txt = getViewById(R.id.edit_txt);
        edit_txt.setOnClickListener(this);
        search_ray = getViewById(R.id.search_ray);
        search_ray.setOnClickListener(this);

        member_list = getViewById(R.id.member_list);
        mAdapter = new RadioManagerAdapter(this,this);
        member_list.setAdapter(mAdapter);
        member_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfo userInfo = mAdapter.getItem(position);
                memberListClick(userInfo);
            }
        });
    }
    private void initData() {
        String groupMember = chatGroupPo.groupUsers;
        // A null or empty groupUsers can give a null list, which the loop condition below treats
        // as having no members.
        List<UserInfo> members = JSON.parseArray(groupMember, UserInfo.class);
        memberList = new ArrayList<>();
        for(int i=0;members != null && i<members.size();i++){
            // Members with role 1 are left out, so for roles [1, 2, 3] only the role-2 and role-3
            // members are offered.
            if(members.get(i).role!=1)
                memberList.add(members.get(i));
        }
        mAdapter.addData(memberList);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) { ///返回
            finish();
        }else if(id == R.id.search_ray){ //搜素
            Intent intent = new Intent(this,ManagerSearchActivity.class);
            // The search screen gets its own JSON copy, so selection flags it changes never reach
            // these objects; its answer comes back only as selectId and selectName.
            intent.putExtra("data",JsonMananger.beanToJson(memberList));
            // Single-select mode makes the search screen return as soon as one row is tapped.
            intent.putExtra("singleType",true);
            startActivityForResult(intent,REQUEST_CODE_SEARCH);
        }else if(id == R.id.edit_txt){
            if(TextUtils.isEmpty(mSelectId))
                return;
            // mSelectName fills the %s in the confirmation text, and mSelectId is passed on to the
            // server call.
            changeManagerDialog(mSelectId,mSelectName);
        }
    }

    public void memberListClick(UserInfo userInfo) {
        // Tapping the selected row again clears it; tapping another row selects that row and the
        // loop clears every other one, so at most one row is ever selected.
        userInfo.selected = !userInfo.selected;
        for(int i=0;i<mAdapter.getDataSet().size();i++){
            // Rows are matched by id rather than by reference, so a row whose id equals the tapped
            // one takes the tapped row's new flag.
            if(!mAdapter.getDataSet().get(i).id.equals(userInfo.id)){ //排除不是自己的点击，其他都需要设置成未选中
                mAdapter.getDataSet().get(i).selected = false;
            }else{
                mAdapter.getDataSet().get(i).selected = userInfo.selected;
            }
        }
        mAdapter.notifyDataSetChanged();
        // The picked id and name are mirrored into the fields that the edit_txt handler reads.
        if(userInfo.selected){
            mSelectId = userInfo.id;mSelectName = userInfo.name;
        }else{
            mSelectId = "";mSelectName = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH) {
            if(resultCode!=RESULT_OK)
                return;
            // A result without selectId leaves the current pick and row flags as they were.
            if(data.hasExtra("selectId")){
                mSelectId = data.getStringExtra("selectId");
                mSelectName = data.getStringExtra("selectName");
                for(int i=0;i<mAdapter.getDataSet().size();i++){
                    // The search screen sends an empty selectId when its tapped row ends up
                    // deselected, so an empty value clears every row here as well.
                    if(TextUtils.isEmpty(mSelectId)){ //取消选中
                        mAdapter.getDataSet().get(i).selected = false;
                    }else{ //排除不是自己的点击，其他都需要设置成未选中
                        if(mSelectId.equals(mAdapter.getDataSet().get(i).id)){
                            mAdapter.getDataSet().get(i).selected = true;
                        }else{
                            mAdapter.getDataSet().get(i).selected = false;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void changeManagerDialog(final String id, final String name) {
        // Nothing is sent until button 1 of the dialog is pressed; other dismissals do nothing.
        MessageDialog dialog = new MessageDialog(this,String.format("确定选择%s为新群主，你将自动放弃群主身份", name));
        dialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferOwner(id);
            }
        });
        dialog.show();
    }

    public void transferOwner(final String id){
        SessionGroup sessionGroup = new SessionGroup(this);
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast(mThis,"群主转让成功");

                //修改本地群成员的角色
                String groupMember = chatGroupPo.groupUsers;
                // The stored member JSON is parsed again, so the rewrite works on fresh objects
                // and not on the adapter's rows.
                List<UserInfo> members = JSON.parseArray(groupMember, UserInfo.class);
                // The chosen id becomes role 1 and any other role-1 member becomes role 3. For
                // example, A(1), B(2), C(3) transferred to C gives A(3), B(2), C(1).
                for(int i=0;i<members.size();i++){
                    if(id.equals(members.get(i).id)){
                        members.get(i).role = 1;
                    }else if(members.get(i).role == 1){
                        members.get(i).role = 3;
                    }
                }
                // The rewritten list is written back to the same ChatGroupPo and saved, so the
                // next screen that reads groupUsers sees the new roles.
                chatGroupPo.groupUsers = JsonMananger.beanToJson(members);
                new ChatGroupDao().saveGroup(chatGroupPo);

                // ManagerSetActivity finishes when it receives this event, so a manager screen
                // still open behind this one closes as well.
                EventBus.getDefault().post(new GroupTransferEvent());
                finish();
            }

            @Override
            public void onError(String s) {
                // Failure only shows the message; the selection, local data and screen are left
                // unchanged.
                ToastUtil.showToast(mThis,s);
            }
        };
        // The new owner's id comes before the group id in this call.
        sessionGroup.transferOwner(id, groupId, listener);
    }

}
