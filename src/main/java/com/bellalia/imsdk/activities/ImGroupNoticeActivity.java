/*
 * Shows a group's notices in a pull-to-refresh list and lets members whose role is 1 or 2 open the
 * screen for adding one. The group row is read from the local ChatGroupDao by the intent's group
 * id, and the screen closes before any view is set up if none is found. getNoticeList fetches
 * through SessionGroup with the group id and the ts cursor, and refreshData resets that cursor so
 * the next reply replaces the list. A pull-up moves ts to the send time of the last row of the
 * previous page. A RESULT_OK from a launched screen and a NoticePublishEvent both trigger
 * refreshData.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.NoticeAdapter;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.NoticeModel;
import com.bellalia.imsdk.entity.event.NoticePublishEvent;
import com.bellalia.imsdk.net.SessionGroup;
import com.bellalia.imsdk.views.EmptyView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImGroupNoticeActivity extends BellaLiaBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    protected static final int REQUEST_CODE_NOTICE = 9001;
    private Button back_btn;
    private ImageView iv_add;
    private PullToRefreshListView notice_list;
    private NoticeAdapter mAdapter;
    private String groupId;
    private ChatGroupPo chatGroupPo;
    /**
     * Paging cursor sent to the server; "0" asks for the first page, and later pages use a
     * notice's sendTime.
     */
    private String ts = "0";
    /**
     * Page counter kept only on this side: 1 makes the next success clear the adapter, and on
     * pull-up it locates the row that supplies the cursor.
     */
    private int pageNo = 1;
    /**
     * Expected page length; a reply shorter than this turns pull-up off.
     */
    private int pageSize = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_manager_notice_activity);
        // Matched by the unregister in onDestroy, which also runs when the screen finishes early
        // below.
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra("intent_extra_group_id");
        ChatGroupDao chatGroupDao = new ChatGroupDao();
        chatGroupPo = chatGroupDao.queryForId(groupId);
        if(null == chatGroupPo){
            finish();
            return;
        }
        initView();
        getNoticeList();
    }

    private void initView() {
        back_btn = getViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        iv_add = getViewById(R.id.iv_add);
        iv_add.setOnClickListener(this);
        notice_list = getViewById(R.id.notice_list);
        mAdapter = new NoticeAdapter(this);
        notice_list.setAdapter(mAdapter);
        notice_list.setOnItemClickListener(this);
        notice_list.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        notice_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        notice_list.setOnRefreshListener(this);
        EmptyView.setViewData(this, notice_list, "暂无公告");

        // groupUsers holds the member list as JSON; a null parse result skips the loop, and the
        // add button keeps its layout visibility.
        List<GroupInfo2Bean.Data.UserInfo> userInfoList = JSON.parseArray(chatGroupPo.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
        for(int i = 0; userInfoList != null && i < userInfoList.size(); i++){
            if(userInfoList.get(i).id.equals(JumpHelper.method.getUserId())){
                // Only roles 1 and 2 reveal the add button; any other role for the current user
                // leaves it untouched.
                switch (userInfoList.get(i).role){
                    case 1:
                    case 2:
                        iv_add.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.iv_add) {
            Intent intent = new Intent(this, AddNoticeActivity.class);
            intent.putExtra("intent_extra_group_id", groupId);
            startActivityForResult(intent, REQUEST_CODE_NOTICE);
        }
    }

    public void getNoticeList(){
        SessionGroup sessionGroup = new SessionGroup(this);
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String s) {
                // Ends the pull indicator first, so it stops on every reply, including an empty
                // one.
                notice_list.onRefreshComplete();
                // A first-page reply replaces the list instead of appending to it.
                if(pageNo == 1){
                    mAdapter.removeAll();
                }
                if(!TextUtils.isEmpty(s)){
                    List<NoticeModel> data = JsonMananger.jsonToList(s, NoticeModel.class);
                    mAdapter.addData(data);
                    // A reply of 100 notices enables both pull directions, while a reply of 37
                    // means there are no more pages and leaves only pull-down.
                    if(data.size() < pageSize){
                        notice_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }else{
                        notice_list.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(String error) {
                notice_list.onRefreshComplete();
                ToastUtil.showToast(mThis, error);
            }
        };
        sessionGroup.getList(groupId, ts, listener);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshData();
    }

    private void refreshData() {
        pageNo = 1;
        ts = "0";
        getNoticeList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;
        // the next page starts after the last notice loaded
        if(mAdapter.getDataSet().size() >= (pageNo - 1) * pageSize){
            // With pageSize 100 and pageNo now 2, this needs at least 100 rows and reads index 99,
            // the last row of page one; with fewer rows loaded, ts keeps its previous value.
            NoticeModel noticeModel = (NoticeModel) mAdapter.getItem((pageNo -1) * pageSize - 1);
            ts = noticeModel.sendTime + "";
        }
        getNoticeList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImNoticeDetailActivity.class);
        // The adapter index is the click position minus one because the pull-to-refresh list puts
        // its header row ahead of the data.
        intent.putExtra("data", (NoticeModel) mAdapter.getItem(position -1));
        startActivityForResult(intent, REQUEST_CODE_NOTICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The add screen and the detail screen are both started with this code, and a RESULT_OK
        // from either reloads from the first page.
        if(requestCode == REQUEST_CODE_NOTICE) {
            switch (resultCode) {
                case RESULT_OK:
                    refreshData();
                    break;
            }
        }
    }
    /**
     * Runs on the main thread when a notice is published, so the list reloads even when the
     * publishing screen was not started for a result from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticePublishEvent event) {
        refreshData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
