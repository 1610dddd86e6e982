/*
 * Shows the doctors of a group, fetched from a server, and lets the user pick some of them into a
 * horizontal selection strip. With the picks it either creates a chat group, adds members to an
 * existing group, hands them back to PlanDoctorManagerActivity, or refers a patient to one doctor.
 * Intent extras read in initView choose the mode, mainly "from", isCreateGroup and updateGroup.
 * The picked ids live in a shared set in CommonUitls, and initBottomListview rebuilds the strip
 * and the list highlights from that set and from mDoctors. Server replies come back to mHandler
 * keyed by request codes, and a FRIEND_REFRESH_ACTION broadcast reruns initView.
 */
package com.bellalia.edc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.edc.adapter.CircleCreateDoctorAdapter;
import com.bellalia.edc.adapter.CircleMembersAdapter;
import com.bellalia.edc.adapter.CircleOfficeAdapter;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.CreateGroupResponse;
import com.bellalia.edc.http.bean.HasPermissionByInviteResponse;
import com.bellalia.edc.im.activity.Doctor2PatientHealthPlanChatActivity;
import com.bellalia.edc.widget.HorizontalListView;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoctorManagerActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.entity.PageTemplate;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.GroupDoctorInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own button clicks through onClick, which switches on the view id, and is registered
 * as the pull-to-refresh listener.
 */
public class OfficeActivityV2 extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {

    private NoScrollerListView officelistview;

    private CircleOfficeAdapter officeAdapter;

    private NoScrollerListView msglistview;

    private CircleMembersAdapter memberAdapter;

    private PullToRefreshScrollView refreshScrollView;

    /**
     * Holds the last create-group reply that mHandler received.
     */
    private GroupInfo2Bean res;

    /**
     * mTitle replaces the header text only when the extra is non-empty; otherwise the layout's own
     * title stays.
     */
    private String groupName, mTitle;

    private Button btn_add, btn_close, btn_invitation;

    private TextView tv_office_title;

    private HorizontalListView addlistview;

    public static String OFFICE_HEAD = "office_head";

    private LinearLayout layout_office, layout_add_group;

    private String type;

    private String orderId;// 收到该医生名片的订单id

    private String illCaseInfoId;//病例id

    private CircleCreateDoctorAdapter addAdapter;

    /**
     * Rebuilt on every btn_add click as the strip's doctor ids joined by "|", for example
     * "d1|d2|d3", and passed as one string to the group requests.
     */
    private StringBuilder userIds;

    /**
     * Request codes are handed to HttpCommClient and come back as msg.what in mHandler, so each
     * one must stay distinct from the others.
     */
    private final int CREATEGROUP = 6767;
    private final int UPDATEGROUP = 6868;//修改群成员（添加人）
    private final int HASPERMISSIONBYINVITE = 23523;
    private final int GETILLCASECARDINFO = 2003;
    private final int SENDDOCTORCARDINFO = 2332;

    private String from;

    /**
     * Set from the invite-permission reply; the value "0" hides the invitation button in
     * initInvitation.
     */
    private String hasPermission;

    /**
     * When true, btn_add adds the picks to the existing group gid instead of creating a new group.
     */
    private boolean updateGroup = false;

    /**
     * Target group for addGroupUser and for the referral request, taken from the "gid" extra.
     */
    private String gid;

    private boolean groupFlag;
    /**
     * Switches the screen into selection mode: member taps add to the selection, and the strip and
     * btn_add are shown.
     */
    private boolean isCreateGroup;
    /**
     * A non-empty value hides the invitation button, whatever the permission says.
     */
    private String mUrl;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_office);
        ButterKnife.bind(this);
        // Empties the shared selection before any view reads it, so picks left over from an
        // earlier screen do not appear in the strip.
        CommonUitls.clearSelectCreateGroup();

        initView();
        // The receiver is registered after the first initView; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(FRIEND_REFRESH_ACTION);
        registerReceiver(dataChageReceiver, filter);
    }


    private void initView() {
        // Every extra is read again here because the refresh broadcast calls initView a second
        // time, which also rebuilds adapters and fetches again.
        from = getIntent().getStringExtra("from");
        groupId = getIntent().getStringExtra("groupId");
        groupType = getIntent().getStringExtra("groupType");
        parentId = getIntent().getStringExtra("parentId");
        patientName = getIntent().getStringExtra("patientName");
        groupFlag = getIntent().getBooleanExtra("groupFlag", false);
        isCreateGroup = getIntent().getBooleanExtra("isCreateGroup", false);//true创建群
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");//收到该医生名片的订单id
        illCaseInfoId = getIntent().getStringExtra("illCaseInfoId");//病例类型的详情页面跳转的
        mUrl = getIntent().getStringExtra("url");
        mContent = getIntent().getStringExtra("content");
        mCopyPath = getIntent().getStringExtra("copyPath");//资料图片的地址
        mTitle = getIntent().getStringExtra("title");
        mArticleId = getIntent().getStringExtra("articleId");
        gid = getIntent().getStringExtra("gid");
        updateGroup = getIntent().getBooleanExtra("updateGroup", false);//true只是添加群成员
        layout_office = (LinearLayout) getViewById(R.id.layout_office);
        refreshScrollView = (PullToRefreshScrollView) getViewById(R.id.refreshScrollView);
        layout_add_group = (LinearLayout) getViewById(R.id.layout_add_group);
        tv_office_title = (TextView) getViewById(R.id.tv_office_title);
        if (!TextUtils.isEmpty(mTitle)) {
            tv_office_title.setText(mTitle);
        }

        btn_add = (Button) getViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        btn_close = (Button) getViewById(R.id.btn_close);
        btn_close.setVisibility(View.GONE);
        btn_close.setOnClickListener(this);
        btn_invitation = (Button) getViewById(R.id.btn_invitation);
        btn_invitation.setOnClickListener(this);
        // These two callers use the screen to return a doctor choice, so the button reads
        // "confirm" instead of "start".
        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)
                || Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
            btn_add.setText("确定");
        }
        // 用来更新联系人列表
        initMembers();
        fetchData();
        inttCreateGroup();
        // 创建群，群设置 添加群成员
        btn_invitation.setVisibility(View.GONE);

        // Returns the scroll view to the top after the lists are filled in.
        refreshScrollView.getRefreshableView().smoothScrollTo(0, 0);
    }


    private void fetchData() {
        // Posts a form request for the doctors of groupId. On success it replaces mDoctors and the
        // member list; on error it only shows the server text as a toast.
        String url = UrlConstants.getUrl("/health/group/doctor/searchByGroupDoctor");
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String result) {
                // The reply is a paged wrapper. A null wrapper or a null page leaves the current
                // list and mDoctors unchanged.
                PageTemplate<GroupDoctorInfo> pageTemplate = JSON.parseObject(result,
                        new TypeReference<PageTemplate<GroupDoctorInfo>>() {
                        });
                if (pageTemplate == null || pageTemplate.pageData == null) {
                    return;
                }
                List<CircleDoctor> cockpits = new ArrayList<>();
                // Entries without a doctor object are dropped, so the list can be shorter than
                // pageData.
                for (GroupDoctorInfo groupDoctorInfo : pageTemplate.pageData) {
                    if (groupDoctorInfo.doctor == null) {
                        continue;
                    }
                    cockpits.add(groupDoctorInfo.doctor);
                }
                // Kept so that initBottomListview can map selected ids back to doctor objects.
                mDoctors = cockpits;
                refreshMembers(cockpits);
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(mThis, error);
            }
        };
        DCommonRequest request = new DCommonRequest(Request.Method.POST, url, DCommonRequest.makeSucListener
                (listener), DCommonRequest.makeErrListener(listener)) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_token", ImSdk.getInstance().accessToken);
                params.put("groupId", groupId);
                // Asks for one page of up to 2000 entries. Anything past that is never loaded,
                // because no later page is requested.
                params.put("pageIndex", "0");
                params.put("pageSize", "2000");
                return params;
            }
        };
        // Runs asynchronously. Volley delivers the callbacks on the main thread, so they can touch
        // views directly.
        VolleyUtil.getQueue(getApplicationContext()).add(request);
    }

    private void inttCreateGroup() {
        // "singleSelect" is the referral mode, where one tap picks a doctor, so the selection
        // strip and the invitation button stay hidden.
        if ("singleSelect".equals(from)) {
            layout_add_group.setVisibility(View.GONE);
            btn_invitation.setVisibility(View.GONE);
        } else {
            if (isCreateGroup) {
                layout_add_group.setVisibility(View.VISIBLE);
                btn_add.setEnabled(true);
                // A fresh adapter per call; initBottomListview fills it from the shared selection
                // right away.
                addAdapter = new CircleCreateDoctorAdapter(this);
                addlistview = (HorizontalListView) getViewById(R.id.addlistview);
                addlistview.setAdapter(addAdapter);
                initBottomListview();

                // Tapping a chip passes its id to addSelectCreateGroup again and then rebuilds the
                // strip. For the PlanDoctorManagerActivity caller, the user's own chip is blocked
                // with a toast.
                addlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CircleDoctor doctor = addAdapter.getDataSet().get(position);
                        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)&&ImSdk.getInstance().userId.equals(doctor.getDoctorId())) {
                            Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        CommonUitls.addSelectCreateGroup(doctor.getDoctorId());
                        initBottomListview();
                    }
                });
            } else {
                layout_add_group.setVisibility(View.GONE);
            }
        }
    }

    private void initInvitation() {
        // The checks run in order and later ones only hide. The button ends up visible only when
        // the permission is not "0", mUrl is empty, and "from" is neither of the two plan screens.
        if ("0".equals(hasPermission)) {
            btn_invitation.setVisibility(View.GONE);
        } else {
            btn_invitation.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mUrl)) {
            btn_invitation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(from) && PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
            btn_invitation.setVisibility(View.GONE);
        }
        if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
            btn_invitation.setVisibility(View.GONE);
        }

    }

    private void initMembers() {// 获取圈子列表信息
        // isCreateGroup is given to the adapter at construction, so rerunning initView with a
        // different extra builds a new adapter.
        memberAdapter = new CircleMembersAdapter(this, isCreateGroup);
        memberAdapter.setFrom(from);
        msglistview = (NoScrollerListView) getViewById(R.id.msglistview);
        msglistview.setAdapter(memberAdapter);
        msglistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In selection mode, a tap depends on the isExits flag set in refreshMembers.
                // Doctors already marked as existing are never added; the tap only shows the
                // self-delete toast or does nothing.
                if (isCreateGroup) {
                    final CircleDoctor bean = memberAdapter.getDataSet().get(position);
                    if (bean.isExits()) {
                        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)&&ImSdk.getInstance().userId.equals(bean.getDoctorId())) {
                            Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {//转诊
                        // Referral: after the user confirms, sendDoctorCardInfo is sent for this
                        // doctor and gid. On success mHandler closes the screen with result 300.
                        if ("singleSelect".equals(from)) {
                            final MessageDialog dialog = new MessageDialog(OfficeActivityV2.this, "是否确定将患者" + patientName + "转诊给" + bean.getName() + "医生？");
                            dialog.setBtn1ClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HttpCommClient.getInstance().sendDoctorCardInfo(context, mHandler,
                                            SENDDOCTORCARDINFO, bean.getDoctorId(), gid);
                                }
                            });
                            dialog.show();
                        } else {
                            // Adds the id to the shared selection and redraws the strip and the
                            // highlights together.
                            CommonUitls.addSelectCreateGroup(bean.getDoctorId());
                            initBottomListview();
                        }
                    }
                } else {
                    // Outside selection mode, a tap opens the doctor's profile and passes this
                    // doctor's own group id, not the screen's groupId.
                    CircleDoctor circleDoctor = memberAdapter.getDataSet().get(position);
                    if (circleDoctor != null) {
                        Intent intent = new Intent(OfficeActivityV2.this, DoctorInfoActivity.class);
                        intent.putExtra("ownerId", ImSdk.getInstance().userId);
                        intent.putExtra("friendId", circleDoctor.getDoctorId());
                        intent.putExtra("groupId", circleDoctor.getGroupId());
                        intent.putExtra("from", "group_contact");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void refreshMembers(List<CircleDoctor> cockpits) {
        // For the health-plan chat caller, doctors whose ids are in
        // CreateGroupActivityV2.exitsUserIds are flagged as existing, so taps will not add them
        // again. The check compares every id with every doctor.
        if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
            //将已存在的用户标记
            if (cockpits != null && CreateGroupActivityV2.exitsUserIds != null && CreateGroupActivityV2.exitsUserIds.size() > 0) {
                for (String userId : CreateGroupActivityV2.exitsUserIds) {
                    for (CircleDoctor doctor : cockpits) {
                        if (userId.equals(doctor.getDoctorId())) {
                            doctor.setExits(true);
                        }
                    }
                }
            }
        }
        // For the plan manager caller, only the current user is flagged, which keeps the user from
        // being picked a second time.
        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
            //将已存在的用户标记
            if (cockpits != null && cockpits.size() > 0) {
                String userId = ImSdk.getInstance().userId;
                for (CircleDoctor doctor : cockpits) {
                    if (userId.equals(doctor.getDoctorId())) {
                        doctor.setExits(true);
                    }
                }
            }
        }
        // The empty label shows only when the list is empty and layout_office is GONE. An empty
        // list with the office layout visible shows nothing.
        final TextView tv_yishengempty = (TextView) getViewById(R.id.tv_yishengempty);
        memberAdapter.setDataSet(cockpits);
        memberAdapter.notifyDataSetChanged();
        if (memberAdapter.getDataSet() != null && memberAdapter.getDataSet().size() > 0) {
            tv_yishengempty.setVisibility(View.GONE);
        } else {
            if (layout_office.getVisibility() == View.GONE) {
                tv_yishengempty.setVisibility(View.VISIBLE);
            } else {
                tv_yishengempty.setVisibility(View.GONE);
            }

        }
    }

    BroadcastReceiver dataChageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Reruns initView, which reads the extras again, rebuilds the lists and fetches again.
            // Actions other than this one are ignored.
            if (FRIEND_REFRESH_ACTION.equals(action)) {
                initView();
            }
        }
    };

    public static final String FRIEND_REFRESH_ACTION = "office.refresh.action";

    /**
     * Lets any code holding a Context refresh an open instance of this screen through the
     * broadcast.
     */
    public static void refreshFriend(Context context) {
        Intent intent = new Intent();
        intent.setAction(FRIEND_REFRESH_ACTION);
        context.sendBroadcast(intent);
    }

    /**
     * Needs addAdapter to exist. inttCreateGroup and onResume create it only in selection mode
     * outside "singleSelect".
     */
    private void initBottomListview() {// 底
        //左边的选中
        memberAdapter.setHashset(CommonUitls.getSelectCreateGroup());
        memberAdapter.notifyDataSetChanged();

        List<CircleDoctor> saveDocotrs = new ArrayList<>();
        List<CircleDoctor> unselectContacts = mDoctors;
        if (unselectContacts != null) {
            // The strip follows the iteration order of the selected set, and ids that are missing
            // from mDoctors are dropped. For example, selection {A, B} with mDoctors [A, C] gives
            // the strip [A] and the label "开始(1)". Before the first fetch mDoctors is null, so the
            // strip stays empty.
            for (String memberId : CommonUitls.getSelectCreateGroup()) {
                for (CircleDoctor contact : unselectContacts) {
                    if (memberId.equals(contact.getDoctorId())) {
                        saveDocotrs.add(contact);//找到医生列表中匹配的初始id
                    }
                }
            }
        }
        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)
                || Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
            // The count shown is the number of matched doctors, not the size of the selection.
            btn_add.setText("确定(" + saveDocotrs.size() + ")");
        } else {
            btn_add.setText("开始(" + saveDocotrs.size() + ")");
        }
        addAdapter.removeAll();
        addAdapter.addData(saveDocotrs);
        addAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Joins the strip's ids with "|". The "|" is appended after every id except the
                // last, so two doctors d1 and d2 give "d1|d2".
                String myUserId = ImSdk.getInstance().userId;
                userIds = new StringBuilder();
                if (addAdapter.getDataSet() != null) {
                    for (int i = 0; i < addAdapter.getDataSet().size(); i++) {
                        CircleDoctor doctor = addAdapter.getDataSet().get(i);
                        userIds.append(doctor.getDoctorId());
                        if (i < addAdapter.getDataSet().size() - 1) {
                            userIds.append("|");
                        }
                    }
                }
                // No chips means an empty builder, and nothing is sent.
                if (TextUtils.isEmpty(userIds)) {
                    Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects a selection made up of only the current user. "u1" equal to myUserId is
                // refused, while "u1|u2" passes.
                if (myUserId.equals(String.valueOf(userIds))) {
                    Toast.makeText(this, "不能仅添加自己创建会话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The plan manager caller gets the picked doctors back as JSON. CLEAR_TOP removes
                // the activities stacked above an existing PlanDoctorManagerActivity, and no
                // server call is made.
                if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
                    Intent intent = new Intent(context, PlanDoctorManagerActivity.class);
                    intent.putExtra("doctors", JsonMananger.beanToJson(addAdapter.getDataSet()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return;
                }

                // Disabled to stop double submission. mHandler enables it again on every message
                // it handles, success or failure.
                btn_add.setEnabled(false);
                if (updateGroup) {
                    HttpCommClient.getInstance().addGroupUser(context, mHandler, UPDATEGROUP, gid, "1",
                            myUserId, String.valueOf(userIds), null);
                } else {
                    // Creates a new group with the current user and the picked ids; the reply
                    // arrives as CREATEGROUP.
                    HttpCommClient.getInstance().createGroup(context, mHandler, CREATEGROUP, myUserId, String.valueOf(userIds),
                            "3_3", "0");
                }
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the strip setup from inttCreateGroup without the item listener, which stays on
        // the list view. A new adapter is filled from the shared selection, so changes made on
        // other screens show up here. On first start this runs right after onCreate, so the
        // adapter is built twice.
        if ("singleSelect".equals(from)) {
            layout_add_group.setVisibility(View.GONE);
            btn_invitation.setVisibility(View.GONE);
        } else {
            if (isCreateGroup) {
                layout_add_group.setVisibility(View.VISIBLE);
                btn_add.setOnClickListener(this);
                btn_add.setEnabled(true);
                addAdapter = new CircleCreateDoctorAdapter(this);
                addlistview = (HorizontalListView) getViewById(R.id.addlistview);
                addlistview.setAdapter(addAdapter);
                initBottomListview();
            } else {
                layout_add_group.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate so the receiver doesn't outlive the activity.
        if (dataChageReceiver != null) {
            unregisterReceiver(dataChageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {

    }

    /**
     * Group whose doctors fetchData requests; read from the "groupId" extra.
     */
    private String groupId;
    /**
     * Latest list of fetched doctors. It is null until the first successful fetch.
     */
    private List<CircleDoctor> mDoctors;
    private String parentId, groupType;
    /**
     * patientName appears in the referral confirmation text.
     */
    private String patientName, mContent, mCopyPath;
    private String mArticleId;

    /**
     * Created while the activity is constructed, so it uses the main looper and its cases may
     * update views. For every code, arg1 == 1 means success, and otherwise obj is shown as the
     * error text.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            btn_add.setEnabled(true);
            switch (msg.what) {
                case CREATEGROUP:
                    // 1.更新本地会话信息 2.保存医生群信息
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            res = (GroupInfo2Bean) msg.obj;
                            // Only resultCode 1 clears the shared selection, empties the strip and
                            // stores the new group in the local chat-group table. The screen stays
                            // open.
                            if (res.resultCode == 1) {
                                CommonUitls.clearSelectCreateGroup();
                                initBottomListview();
                                String gname = res.data.gname;
                                String gid = res.data.gid;
                                new ArrayList<>(Arrays.asList(res.data.userList));
                                new ChatGroupDao().saveOldGroupInfo(res.data);
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(OfficeActivityV2.this, String.valueOf(msg.obj));
                    }
                    break;
                case HASPERMISSIONBYINVITE:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            HasPermissionByInviteResponse bean = (HasPermissionByInviteResponse) msg.obj;
                            if (bean.isSuccess() && bean.getData() != null) {
                                // Stores the permission value and then applies the visibility
                                // rules in initInvitation.
                                hasPermission = bean.getData().getHasPermission();
                                initInvitation();
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(OfficeActivityV2.this, String.valueOf(msg.obj));
                    }
                    break;
                case GETILLCASECARDINFO:
                    break;
                case SENDDOCTORCARDINFO:
                    if (msg.arg1 == 1) {
                        // Reports the referral to the caller with result code 300 and closes the
                        // screen.
                        OfficeActivityV2.this.setResult(300);
                        OfficeActivityV2.this.finish();
                    } else {
                        UIHelper.ToastMessage(OfficeActivityV2.this.context, String.valueOf(msg.obj));
                    }
                    break;
                case UPDATEGROUP:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            CreateGroupResponse resBean = (CreateGroupResponse) msg.obj;
                            // On success the selection is cleared and the user is taken to the
                            // group chat, with CLEAR_TOP reusing an existing chat screen, and this
                            // screen finishes.
                            if (resBean.isSuccess()) {
                                CommonUitls.clearSelectCreateGroup();

                                String gname = CommonUitls.getGroupName(resBean.getData().getGname());

                                Intent intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);

                                if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
                                    intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
                                }
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("intent_extra_group_name", gname);
                                // gid here is the field from the intent, meaning the group the
                                // members were added to; the local gid in the CREATEGROUP case is
                                // not visible here.
                                intent.putExtra("intent_extra_group_id", gid);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(OfficeActivityV2.this, String.valueOf(msg.obj));
                    }
                    break;
            }
        }
    };
}
