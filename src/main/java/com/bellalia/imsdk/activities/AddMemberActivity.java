/*
 * Screen for picking members of a locally stored chat group and adding them as managers. onCreate
 * looks up the group record by the id in the Intent and closes if none is stored; initData parses
 * the record's user JSON and keeps only users with role 3 as candidates. A selection lives in
 * three places that must stay in step: each candidate's selected flag, mSelectList, and the
 * horizontal strip adapter. List taps, strip taps and results from the search screen all update
 * them and then call initAdapterHorizontalData to restyle the confirm button. Pressing that button
 * sends the chosen ids and, on success, returns them to the caller.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.adapter.BaseRecyclerAdapter;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.MemberHorizontalAdapter;
import com.bellalia.imsdk.adapter.MultiManagerAdapter;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.net.SessionGroup;
import com.bellalia.imsdk.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class AddMemberActivity extends BellaLiaBaseActivity implements View.OnClickListener {

    /**
     * Matched in onActivityResult to pick up the selection returned by the search screen.
     */
    protected static final int REQUEST_CODE_SEARCH = 9001;
    private TextView tv_cancel;
    private RelativeLayout search_ray;
    private Button btn_add;
    private ListView member_list;
    /**
     * Every user parsed from the group's stored JSON, before filtering by role.
     */
    private List<GroupInfo2Bean.Data.UserInfo> managerList;
    private MultiManagerAdapter mAdapter;
    /**
     * Removals use the same index in this list and in the strip adapter, so the two are expected
     * to hold their items in the same order.
     */
    private ArrayList<GroupInfo2Bean.Data.UserInfo> mSelectList;
    private RecyclerView mSelectedRecycler;
    private MemberHorizontalAdapter addAdapter;
    private String groupId;
    /**
     * Filled when the add button is pressed and read again in the success callback to hand the ids
     * back.
     */
    private ArrayList<String> ids;
    private ChatGroupPo chatGroupPo;
    /**
     * onActivityResult assumes the main adapter's data set holds these candidates at the same
     * indices.
     */
    private List<GroupInfo2Bean.Data.UserInfo> memberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.im_add_member_activity);
        // The id must name a group already saved in the local database; otherwise the activity
        // finishes before any view is set up.
        groupId = getIntent().getStringExtra("intent_extra_group_id");
        chatGroupPo = new ChatGroupDao().queryForId(groupId);
        if (chatGroupPo == null) {
            finish();
            // Returning here skips initView and initData, which would otherwise read fields of the
            // missing group record.
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        btn_add = getViewById(R.id.btn_add);
        btn_add.setOnClickListener(AddMemberActivity.this);
        // Starts disabled and grey because nothing is selected yet; initAdapterHorizontalData
        // applies the same styling whenever the selection becomes empty.
        btn_add.setEnabled(false);
        btn_add.setBackgroundResource(R.drawable.im_corner_grey_btn);
        btn_add.setTextColor(Color.parseColor("#aaaaaa"));
        tv_cancel = getViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        search_ray = getViewById(R.id.search_ray);
        search_ray.setOnClickListener(this);
        member_list = getViewById(R.id.member_list);
        member_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupInfo2Bean.Data.UserInfo userInfo = (GroupInfo2Bean.Data.UserInfo) mAdapter.getItem(position);
                memberListClick(userInfo);
            }
        });
        mAdapter = new MultiManagerAdapter(AddMemberActivity.this, AddMemberActivity.this);
        member_list.setAdapter(mAdapter);
        EmptyView.setViewData(AddMemberActivity.this, member_list);
        mSelectedRecycler = (RecyclerView) findViewById(R.id.selected_recycler);
        mSelectedRecycler.setLayoutManager(new LinearLayoutManager(AddMemberActivity.this, LinearLayoutManager.HORIZONTAL, false));
        addAdapter = new MemberHorizontalAdapter(AddMemberActivity.this);
        mSelectedRecycler.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                // Strip items arrive as the user's id string, so it is compared against ids below.
                String itemName = (String) item;

                // Scanning from the end and stopping at the first match removes a single entry at
                // the same index from both the selection and the strip.
                for (int i = mSelectList.size() - 1; i >= 0; i--) {
                    if (mSelectList.get(i).id.equals(itemName)) {
                        mSelectList.remove(i);
                        addAdapter.removeData(i);
                        break;
                    }
                }

                // Clears the flag on the matching candidate so the main list shows it unselected
                // again.
                for (int i = 0; i < memberList.size(); i++) {
                    if (memberList.get(i).id.equals(itemName)) {
                        memberList.get(i).selected = false;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                initAdapterHorizontalData();

            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        mSelectList = new ArrayList<>();
        memberList = new ArrayList<>();
        // If parsing yields null, the loop condition checks managerList first, so memberList just
        // stays empty.
        managerList = JSON.parseArray(chatGroupPo.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
        for (int i = 0; managerList != null && i < managerList.size(); i++) {
            // Only users whose role is 3 become candidates; users with any other role never appear
            // on this screen.
            if (managerList.get(i).role == 3) {
                memberList.add(managerList.get(i));
            }
        }
        mAdapter.addData(memberList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.search_ray) {
            Intent intent = new Intent(AddMemberActivity.this, ManagerSearchActivity.class);
            // The search screen gets all candidates and the current selection as JSON, plus
            // singleType false; its answer comes back through onActivityResult.
            intent.putExtra("data", JsonMananger.beanToJson(memberList));
            intent.putExtra("selectList", JsonMananger.beanToJson(mSelectList));
            intent.putExtra("singleType", false);
            startActivityForResult(intent, REQUEST_CODE_SEARCH);
        } else if (id == R.id.btn_add) {
            SessionGroup sessionGroup = new SessionGroup(AddMemberActivity.this);
            // Rebuilt from the current selection on every press, so a retry after an error sends
            // the latest ids.
            ids = new ArrayList<>();
            for (GroupInfo2Bean.Data.UserInfo info : mSelectList) {
                ids.add(info.id);
            }
            SimpleResultListenerV2 simpleResultListenerV2 = new SimpleResultListenerV2() {
                @Override
                public void onSuccess(String message) {
                    ToastUtil.showToast(mThis, "添加管理员成功");
                    Intent intent = new Intent();
                    // The caller receives the added ids under the ids extra together with
                    // RESULT_OK.
                    intent.putStringArrayListExtra("ids", ids);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(String errorMessage) {
                    // On failure the screen stays open with the selection intact, so the user can
                    // press again.
                    ToastUtil.showToast(mThis, errorMessage);
                }
            };

            sessionGroup.addManager(ids, groupId, simpleResultListenerV2);
        }
    }


    /**
     * 渲染底部数据
     */
    private void initAdapterHorizontalData() {
        // Builds the label: the word alone when nothing is chosen, or with the count appended,
        // e.g. three selections give 确定(3).
        StringBuilder sb = new StringBuilder();
        sb.append("确定");
        //渲染确定
        if (mSelectList.size() == 0) {
            btn_add.setEnabled(false);
            btn_add.setBackgroundResource(R.drawable.im_corner_grey_btn);
            btn_add.setTextColor(Color.parseColor("#aaaaaa"));
        } else {
            sb.append("(").append(mSelectList.size()).append(")");
            btn_add.setEnabled(true);
            btn_add.setBackgroundResource(R.drawable.im_corner_confirm_btn);
            btn_add.setTextColor(Color.parseColor("#ffffff"));
        }
        btn_add.setText(sb.toString());

        // Refreshes the strip after items were added or removed directly through its adapter.
        addAdapter.notifyDataSetChanged();
    }

    public void memberListClick(GroupInfo2Bean.Data.UserInfo info) {
        // Flips the tapped candidate's flag first; the branch below then adds it to the selection
        // or removes it by id.
        info.selected = !info.selected;
        mAdapter.notifyDataSetChanged();
        // The contains check keeps the same entry from being added twice.
        if (info.selected && !mSelectList.contains(info)) {
            mSelectList.add(info);
            addAdapter.addData(mSelectList);
        } else if (mSelectList != null && mSelectList.size() > 0) {
            for (int i = mSelectList.size() - 1; i >= 0; i--) {
                GroupInfo2Bean.Data.UserInfo userInfo = mSelectList.get(i);
                if (userInfo != null
                        && userInfo.id.equals(info.id)) {
                    mSelectList.remove(i);
                    addAdapter.removeData(i);
                    break;
                }
            }

        }
        initAdapterHorizontalData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH) {
            switch (resultCode) {
                case RESULT_OK:
                    // A result without the data extra leaves the current selection untouched.
                    if (!data.hasExtra("data")) {
                        break;
                    }
                    List<GroupInfo2Bean.Data.UserInfo> userList = JsonMananger.jsonToList(data
                            .getStringExtra("data"), GroupInfo2Bean.Data.UserInfo.class);
                    //把返回的list 数据赋值mSelectList
                    mSelectList = (ArrayList<GroupInfo2Bean.Data.UserInfo>) userList;
                    // An empty result clears every candidate's flag and empties the strip.
                    if (userList.size() == 0) {
                        if (mAdapter.getDataSet().size() > 0) {
                            for (int i = 0; i < mAdapter.getDataSet().size(); i++) {
                                mAdapter.getDataSet().get(i).selected = false;
                                // Indexes memberList with the adapter's positions, relying on both
                                // lists having the same order and length.
                                memberList.get(i).selected = false;
                            }
                        }
                        addAdapter.removeAll();
                    } else {
                        addAdapter.removeAll();
                        // Each candidate is reset and then marked if its id is in the returned
                        // list, e.g. returning B and C out of candidates A, B and C selects only B
                        // and C; the strip is then refilled from the returned list.
                        for (int i = 0; i < memberList.size(); i++) {
                            mAdapter.getDataSet().get(i).selected = false;
                            memberList.get(i).selected = false;
                            for (int j = 0; j < userList.size(); j++) {
                                if (userList.get(j).id.equals(memberList.get(i).id)) {
                                    memberList.get(i).selected = true;
                                    mAdapter.getDataSet().get(i).selected = true;
                                    break;
                                }
                            }
                        }
                        addAdapter.addData(mSelectList);

                    }
                    mAdapter.notifyDataSetChanged();
                    initAdapterHorizontalData();
                    break;

            }
        }
    }


}
