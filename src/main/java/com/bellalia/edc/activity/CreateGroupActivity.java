/*
 * Lets a doctor pick contacts from a list with side-bar index letters, either to start a new group
 * chat or to add people to an existing group. Callers configure the screen through
 * updateGroupUIForResult, which sets the static curtype and exitsUserIds fields and packs gid,
 * from, type and the joined user ids into the Intent before launching. The picked ids are kept by
 * CommonUitls, not by this class; initBottomListview reads them back to refresh the friend list
 * and the horizontal strip at the bottom. The bottom button sends the ids through SessionGroup,
 * and replies come back either to mCallback or, for card-info requests, to mHandler, which
 * re-enables the button. The "from" extra changes the button label, which contacts are pre-marked,
 * and where the screen goes when it finishes.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.edc.adapter.CircleCreateGroupAdapter;
import com.bellalia.edc.adapter.CircleDepartmentAdapter;
import com.bellalia.edc.adapter.CircleFriendsAdapter;
import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.GroupItem;
import com.bellalia.edc.im.activity.Doctor2PatientHealthPlanChatActivity;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.edc.widget.HorizontalListView;
import com.bellalia.edc.widget.SideBar;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoctorManagerActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.net.SessionGroup;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.main.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The activity handles its own clicks for the search box, the close button and the add button; the
 * two lists use anonymous item listeners instead.
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "CreateGroupActivity";
    private View listview_head;
    private TextView tv_dialog;
    private SideBar sideBar;
    private FrameLayout layout_search;
    private TextView tv_office_tips;
    private LinearLayout layout_office;
    private CircleDepartmentAdapter officeAdapter;
    private NoScrollerListView officelistview;
    private LinearLayout layout_hospital;
    private CircleDepartmentAdapter hospitalAdapter;
    private NoScrollerListView hospitallistview;
    private Button btn_close;
    private Button btn_add;
    private LinearLayout layout_group_bottom;
    private HorizontalListView addlistview;
    private CircleCreateGroupAdapter addAdapter;
    private PullToRefreshListView friendlistview;
    private CircleFriendsAdapter friendAdapter;
    private GroupInfo2Bean.Data sessiondata;
    private SessionGroup mSessionGroup;
    private String gid;
    private String from;
    private String patientName;
    private String orderId;
    private String illCaseInfoId;
    public static final String CASEDISCUSSION = "caseDiscussion";
    public static final String SINGLESELECT  = "singleSelect";
    /**
     * These are the request codes given to HttpCommClient. Replies come back to mHandler as
     * msg.what, and only GETILLCASECARDINFO and SENDDOCTORCARDINFO have cases there.
     */
    private final int CREATEGROUP = 670;
    private final int UPDATEGROUP = 671;
    private final int GETILLCASECARDINFO = 2003;
    private final int SENDDOCTORCARDINFO = 2332;
    private boolean updateGroup = false;
    /**
     * This is static, so it keeps the last type set by updateGroupUIForResult across instances.
     * Its default "1" means create, not update.
     */
    public static String curtype = "1";
    public static final int RESULKT_CASE = 300;
    /**
     * This static field is set by updateGroupUIForResult and read in initView, so it must be
     * assigned before the activity starts. It points to the caller's own list, not a copy.
     */
    public static ArrayList<String> exitsUserIds;
    private String mUrl;
    private String mContent;
    private String mCopyPath;
    private String mTitle;
    private String mArticleId;

    /**
     * The keys match the literal strings that initView reads, so "gid", "from" and "updateGroup"
     * written here are read back there.
     */
    static final String EXTRA_UPDATE_GROUP = "updateGroup";
    static final String EXTRA_GID = "gid";
    static final String EXTRA_FROM = "from";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_USERIDS = "userIds";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_create_group);
        ButterKnife.bind(this);
        // The callback is registered before initView, so a group reply cannot arrive to a
        // SessionGroup that has no callback.
        mSessionGroup = new SessionGroup(this);
        mSessionGroup.setCallback(mCallback);
        initView();
    }

    private void initView() {
        // The url, content, copyPath, title, articleId and patientName extras only reach this
        // screen if the launching Intent sets them. updateGroupUIForResult does not set them.
        gid = getIntent().getStringExtra("gid");
        from = getIntent().getStringExtra("from");
        updateGroup = getIntent().getBooleanExtra("updateGroup", false);
        patientName = getIntent().getStringExtra("patientName");
        mUrl = getIntent().getStringExtra("url");

        orderId = getIntent().getStringExtra("orderId");
        patientName = getIntent().getStringExtra("patientName");
        illCaseInfoId = getIntent().getStringExtra("illCaseInfoId");

        mContent = getIntent().getStringExtra("content");
        mCopyPath = getIntent().getStringExtra("copyPath");
        mTitle = getIntent().getStringExtra("title");
        mArticleId = getIntent().getStringExtra("articleId");

        btn_close = (Button) getViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
        btn_add = (Button) getViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        btn_add.setEnabled(true);
        // When launched from either health-plan screen, the button reads "确定" (confirm) instead of
        // the layout's default text.
        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from) || Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
            btn_add.setText("确定");
        }
        // The letter popup shown while dragging the side bar is a floating window. It is added
        // straight to the WindowManager, not placed in the layout, and is not focusable or
        // touchable, so it never takes input from the list underneath. onDestroy removes it again.
        tv_dialog = (TextView) LayoutInflater.from(this).inflate(R.layout.listview_position, null);
        tv_dialog.setVisibility(View.INVISIBLE);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(tv_dialog, lp);

        sideBar = (SideBar) getViewById(R.id.sideBar);
        sideBar.setTextView(tv_dialog);
        friendAdapter = new CircleFriendsAdapter(this,true);
        friendlistview = (PullToRefreshListView) getViewById(R.id.friendlistview);
        listview_head = LayoutInflater.from(this).inflate(R.layout.circle_create_group_head, null);
        // listview_head holds the search box and the department and hospital lists. Adding it as a
        // list header lets it scroll together with the friends.
        friendlistview.getRefreshableView().addHeaderView(listview_head);
        friendlistview.setAdapter(friendAdapter);
        friendlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list counts two header rows before the first friend, so click position 2
                // maps to friend index 0. Smaller positions are header clicks and are ignored.
                int realPosition = position - 2;
                if (realPosition >= 0) {
                    final CircleFriender bean = friendAdapter.getDataSet().get(realPosition);
                    // In single-select mode a tap does not change the selection. It asks for
                    // confirmation, and on confirm sends the card for this gid to the tapped
                    // doctor. The SENDDOCTORCARDINFO reply closes the screen on success.
                    if (SINGLESELECT.equals(from)) {
                        MessageDialog messageDialog = new MessageDialog(CreateGroupActivity.this, "是否确定将患者"+patientName+"转诊给" + bean.getName()+"医生？");
                        messageDialog.setBtn1ClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HttpCommClient.getInstance().sendDoctorCardInfo(context, mHandler, SENDDOCTORCARDINFO, bean.getUserId(), gid);
                            }
                        });
                        messageDialog.show();
                        return;
                    }

                    // Only contacts not marked as already present are passed to the shared
                    // selection; after that the friend list and bottom strip are rebuilt. Tapping
                    // a marked contact does nothing, except for the current user in
                    // PlanDoctorManagerActivity mode, which shows a toast.
                    if (bean.isExits() == false) {
                        CommonUitls.addSelectCreateGroup(bean.getUserId());
                        initBottomListview();
                    } else {
                        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from) && ImSdk.getInstance().userId.equals(bean.getUserId())) {
                            Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Contacts get their "already present" flag before they go into the adapter. In
        // PlanDoctorManagerActivity mode only the current user is marked. In
        // Doctor2PatientHealthPlanChatActivity mode, every id in exitsUserIds is matched against
        // every contact, so the cost is ids times contacts.
        List<CircleFriender> data = EdcUtils.getFrindData(context);
        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
            String currentUserId = ImSdk.getInstance().userId;
            for (CircleFriender circleFriender : data) {
                if(currentUserId.equals(circleFriender.getUserId())) {
                    circleFriender.setExits(true);
                }
            }
        } else if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)
                && exitsUserIds != null && exitsUserIds.size() > 0) {
            for (String exitsUserId : exitsUserIds) {
                for (CircleFriender circleFriender : data) {
                    if(exitsUserId.equals(circleFriender.getUserId())) {
                        circleFriender.setExits(true);
                    }
                }
            }
        }
        // from is passed to the adapter before the data, so each row is drawn with the right mode
        // on the first notify.
        friendAdapter.setFrom(from);
        friendAdapter.addData(data);
        friendAdapter.notifyDataSetChanged();
        sideBar.setListView(friendlistview.getRefreshableView());
        tv_office_tips = (TextView) listview_head.findViewById(R.id.tv_office_tips);
        layout_search = (FrameLayout) listview_head.findViewById(R.id.layout_search);
        layout_search.setOnClickListener(this);
        layout_office = (LinearLayout)listview_head.findViewById(R.id.layout_office);
        officeAdapter = new CircleDepartmentAdapter(this,this);
        officeAdapter.setFrom(from);
        officelistview = (NoScrollerListView)listview_head. findViewById(R.id.officelistview);
        officelistview.setAdapter(officeAdapter);
        List<GroupItem> officegroups = EdcUtils.getGroupData(context, "group");
        officeAdapter.setDataSet(officegroups);
        officeAdapter.notifyDataSetChanged();
        // An empty or null department list hides its whole section, so the header shows no empty
        // title.
        if (officeAdapter.getDataSet() == null || officeAdapter.getDataSet().size() == 0) {
            layout_office.setVisibility(View.GONE);
        }
        hospitalAdapter = new CircleDepartmentAdapter(this,this);
        hospitalAdapter.setType("hospital");
        hospitalAdapter .setFrom(from);
        hospitallistview = (NoScrollerListView)listview_head.findViewById(R.id.hospitallistview);
        layout_hospital = (LinearLayout) listview_head.findViewById(R.id.layout_hospital);
        hospitallistview.setAdapter(hospitalAdapter);
        List<GroupItem> hospitalgroups = EdcUtils.getGroupData(context, "hospital");
        hospitalAdapter.setDataSet(hospitalgroups);
        hospitalAdapter.notifyDataSetChanged();
        // The hospital section follows the same rule as the department section: if it has no
        // groups, the section is hidden.
        if (hospitalAdapter.getDataSet() == null || hospitalAdapter.getDataSet().size() == 0) {
            layout_hospital.setVisibility(View.GONE);
        }
        //初始化联系人listview
        layout_group_bottom = (LinearLayout) getViewById(R.id.layout_group_bottom);
        addAdapter = new CircleCreateGroupAdapter(this);
        addlistview = (HorizontalListView) getViewById(R.id.addlistview);
        addlistview.setAdapter(addAdapter);
        addlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions here index the strip's own data directly, because the horizontal list
                // has no header rows.
                CircleFriender bean = addAdapter.getDataSet().get(position);
                // The current user cannot be removed in PlanDoctorManagerActivity mode. Any other
                // tapped id goes to CommonUitls.addSelectCreateGroup, the same call used when
                // selecting, and the strip is then rebuilt from whatever the selection now holds.
                if (PlanDoctorManagerActivity.class.getSimpleName().equals(from) && ImSdk.getInstance().userId.equals(bean.getUserId())) {
                    Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUitls.addSelectCreateGroup(bean.getUserId());
                initBottomListview();
            }
        });
        // Single-select mode sends directly from the confirm dialog, so the bottom strip and its
        // button are hidden.
        if (SINGLESELECT.equals(from)) {
            layout_group_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 更新群组UI
     * @param context
     * @param gid
     * @param type
     * @param userIds
     */
    public static void updateGroupUIForResult(Context context, String gid, int type, ArrayList<String> userIds, String from, boolean forResult, int requestCode) {
        // An empty gid stops the call with a toast, before any static state changes or the
        // selection is cleared.
        if (TextUtils.isEmpty(gid)) {
            Toast.makeText(context,"群组id不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // If the caller passes ["u1"] and the current user is "me", exitsUserIds becomes
        // ["u1","me"]. The caller's list gains "me" as well, because both point to the same
        // object.
        curtype = String.valueOf(type);
        exitsUserIds = userIds;
        if (exitsUserIds != null) {
            String currentUserId = ImSdk.getInstance().userId;
            exitsUserIds.add(currentUserId);
        }
        // The shared selection is cleared first, so picks left over from an earlier visit do not
        // appear as preselected.
        CommonUitls.clearSelectCreateGroup();
        Intent intent = new Intent(context, CreateGroupActivity.class);
        // type 2 means update an existing group. Type 1 and any other value mean create, so type 3
        // gives false.
        boolean updateGroup = type == 1 ? false : (type == 2 ? true : false);
        // The ids are joined with "|" after the current user was added above. For ["u1","me"] the
        // extra becomes "u1|me", and an empty or null list gives "".
        StringBuffer sb = new StringBuffer();
        if (userIds != null) {
            for (int i = 0; i < userIds.size(); i++) {
                sb.append(userIds.get(i));
                if (i < userIds.size() - 1) {
                    sb.append("|");
                }
            }
        }
        intent.putExtra(EXTRA_UPDATE_GROUP, updateGroup);
        intent.putExtra(EXTRA_GID, gid);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_TYPE, String.valueOf(type));
        intent.putExtra(EXTRA_USERIDS, sb.toString());
        // startActivityForResult needs an Activity. With any other context, only a toast is shown
        // and nothing is launched.
        if (forResult) {
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(intent, requestCode);
            } else {
                UIHelper.ToastMessage(context, "程序错误");
            }
        } else {
            // FLAG_ACTIVITY_NEW_TASK is needed when starting from a context that may not be an
            // Activity, such as an application or service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 初始化底部listview
     */
    private void initBottomListview() {
        // The bottom strip is rebuilt from scratch each time from the shared id list. The friend
        // adapter gets the same list so its check marks stay in sync.
        List<String> hashSet = CommonUitls.getSelectCreateGroup();
        friendAdapter.setHashset(hashSet);
        friendAdapter.notifyDataSetChanged();
        List<CircleFriender> selectlist = new ArrayList<CircleFriender>();
        List<CircleFriender> alllist = EdcUtils.getALLCircleFriend(context);
        // Ids are matched against the full contact set, not only the visible friend data. Selected
        // ids keep their selection order, and an id found twice in alllist is added twice.
        if (hashSet != null && hashSet.size() > 0 && alllist != null && alllist.size() > 0) {
            for (String userId: hashSet) {
                for (CircleFriender bean: alllist) {
                    if (userId.equals(bean.getUserId())) {
                        selectlist.add(bean);
                    }
                }
            }
        }
        // The count in the label is the number of matched contacts, not the number of raw ids.
        // Three selected ids that all match show "(3)".
        if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)
                || Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
            btn_add.setText("确定(" + selectlist.size() + ")");
        } else {
            btn_add.setText("开始(" + selectlist.size() + ")");
        }
        // The strip is cleared before adding, so each rebuild replaces its contents instead of
        // adding to them.
        addAdapter.removeAll();
        addAdapter.addData(selectlist);
        addAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftClick(View v) {
        // Leaving by the title bar or the back key clears the shared selection, so it does not
        // carry over to the next launch.
        CommonUitls.clearSelectCreateGroup();
        finish();
    }

    @Override
    public void onBackPressed() {
        CommonUitls.clearSelectCreateGroup();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search:
                // The search screen is started with this activity's own Intent, so it gets the
                // same gid, from and other extras.
                Intent intent = getIntent();
                intent.setClass(context, CreateSearchActivity.class);
                startActivity(intent);
                // In single-select and case-discussion modes the search screen takes over, so this
                // screen closes instead of staying underneath.
                if (SINGLESELECT.equals(from) || CASEDISCUSSION.equals(from))
                    finish();
                break;
            case R.id.btn_close:
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and drops every
                // screen above it, this one included.
                CommonUitls.clearSelectCreateGroup();
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            case R.id.btn_add:
                String curUserId = ImSdk.getInstance().userId;
                List<String> userIds = new ArrayList<String>();
                // The ids sent are exactly those in the bottom strip, in strip order.
                if (addAdapter.getDataSet() != null){
                    for (int i = 0; i < addAdapter.getDataSet().size(); i++) {
                        userIds.add(addAdapter.getDataSet().get(i).getUserId());
                    }
                }
                if (userIds.size() == 0) {
                    Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A selection that holds only the current user is refused. Sending [me] alone
                    // would create a chat with no other member.
                    if (userIds.size() == 1 && curUserId.equals(userIds.get(0))) {
                        Toast.makeText(this, "不能仅添加自己创建会话", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // In PlanDoctorManagerActivity mode no group request is made. The selected
                // contacts go back as JSON in the "doctors" extra, and CLEAR_TOP returns to the
                // existing PlanDoctorManagerActivity.
                if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
                    Intent intent1 = new Intent(context, PlanDoctorManagerActivity.class);
                    intent1.putExtra("doctors", JsonMananger.beanToJson(addAdapter.getDataSet()));
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                } else {
                    // The button stays disabled until mCallback or mHandler answers, which blocks
                    // a second request from a double tap.
                    btn_add.setEnabled(false);
                    if (updateGroup) {
                        mSessionGroup.addGroupUser(userIds, gid);
                    } else {
                        // A new group is created from the selected ids and the group type "3_3".
                        // The reply arrives in onGroupInfo.
                        mSessionGroup.createGroup(userIds, "3_3");
                    }
                }
                break;
        }
    }

    /**
     * Handles SessionGroup replies. Both methods re-enable the add button first, so a failure
     * never leaves it stuck.
     */
    private SessionGroup.SessionGroupCallback mCallback = new SessionGroup.SessionGroupCallback() {
        @Override
        public void onGroupInfo(GroupInfo2Bean.Data data, int updateType) {
            btn_add.setEnabled(true);
            sessiondata = data;
            // updateType 3 ends an add-members request. The Doctor2PatientHealthPlanChatActivity
            // caller gets the order id, gid and group name back in the result Intent; other
            // callers get only RESULT_OK.
            if(updateType == 3){
                CommonUitls.clearSelectCreateGroup();
                String name = CommonUitls.getGroupName(data.gname);
                Intent intent = new Intent();
                if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
                    intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
                    intent.putExtra("intent_extra_order_id", orderId);
                    intent.putExtra("intent_extra_group_id", gid);
                    intent.putExtra("intent_extra_group_name", name);
                    CreateGroupActivity.this.setResult(RESULT_OK, intent);
                } else {
                    CreateGroupActivity.this.setResult(RESULT_OK);
                }
                CreateGroupActivity.this.finish();
                return;
            }
            // For a new group, the returned group info is saved locally before the screen moves
            // on.
            CommonUitls.clearSelectCreateGroup();
            String gName = data.gname;
            String gId = data.gid;
            List<GroupInfo2Bean.Data.UserInfo> userIdList = new ArrayList<GroupInfo2Bean.Data.UserInfo>(Arrays.asList(data.userList));
            new ChatGroupDao().saveOldGroupInfo(data);

            // In case-discussion mode the screen stays open and sends the case card to the new
            // group id. Its reply only re-enables the button.
            if (CASEDISCUSSION.equals(from)) {
                initBottomListview();
                HttpCommClient.getInstance().sendIllCaseCardInfo(CreateGroupActivity.this, mHandler, GETILLCASECARDINFO, orderId, illCaseInfoId, gId);
            } else {
                HashMap<String, Object> fileShareParams = (HashMap<String, Object>) getIntent().getSerializableExtra("fileShareParams");
                CreateGroupActivity.this.finish();
            }
        }

        @Override
        public void onGroupInfoFailed(String errorMsg) {
            btn_add.setEnabled(true);
            UIHelper.ToastMessage(CreateGroupActivity.this, errorMsg);
        }
    };

    /**
     * Receives HttpCommClient replies, keyed by the request codes above. Any message at all
     * re-enables the add button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btn_add.setEnabled(true);
            super.handleMessage(msg);
            switch (msg.what) {
                case GETILLCASECARDINFO:
                    break;
                case SENDDOCTORCARDINFO:
                    // arg1 == 1 marks success and closes the screen; otherwise msg.obj is shown as
                    // the error text.
                    if (msg.arg1 == 1) {
                        finish();
                    } else {
                        UIHelper.ToastMessage(context, String.valueOf(msg.obj));
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including the first time. It
        // re-reads the shared selection and rebuilds the lists and button count.
        initBottomListview();
    }

    @Override
    protected void onDestroy() {
        // The floating letter popup must be removed from the WindowManager before the activity is
        // destroyed, or its window outlives the activity. Setting it to null stops a second
        // removal.
        if (tv_dialog != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(tv_dialog);
            tv_dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
