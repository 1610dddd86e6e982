/*
 * Shows one level of a group's organization tree: its sub-departments, its doctors and a
 * breadcrumb of parent levels. The user can drill down or back up, and can pick doctors to start
 * or extend a group chat or to refer a patient. EdcUtils.getOfficeDepartment loads the level into
 * departmentTemp, and intiOffice, initMembers, initHeadView and inttCreateGroup each rebuild one
 * section from it, so departmentTemp must be reloaded before they run. Picked user ids live in the
 * set kept by CommonUitls, which initBottomListview mirrors into the bottom strip and the button
 * count. Server results come back on mHandler, keyed by request code, and a FRIEND_REFRESH_ACTION
 * broadcast reruns initView.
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

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.edc.adapter.CircleCreateGroupAdapter;
import com.bellalia.edc.adapter.CircleMembersAdapter;
import com.bellalia.edc.adapter.CircleOfficeAdapter;
import com.bellalia.edc.adapter.CircleOfficeHeadAdapter;
import com.bellalia.edc.db.circle.CircleDepartment;
import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.entity.OfficeHead;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.CreateGroupResponse;
import com.bellalia.edc.http.bean.DepartmentTemp;
import com.bellalia.edc.http.bean.HasPermissionByInviteResponse;
import com.bellalia.edc.im.activity.Doctor2PatientHealthPlanChatActivity;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.edc.widget.HorizontalListView;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoctorManagerActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles clicks for btn_close, btn_invitation and btn_add; the "from", "isCreateGroup" and
 * "updateGroup" extras read in initView decide which mode the screen runs in.
 */
public class OfficeActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView> {

	/**
	 * Request codes passed to HttpCommClient and matched against msg.what in mHandler; they must
	 * stay distinct from each other and from GETILLCASECARDINFO and SENDDOCTORCARDINFO.
	 */
	private final int CREATEGROUP = 6767;
	private final int UPDATEGROUP = 6868;
	private final int HASPERMISSIONBYINVITE = 23523;

	private CircleOfficeAdapter officeAdapter;
	private CircleMembersAdapter memberAdapter;

	private CircleOfficeHeadAdapter headAdapter;
	private CircleCreateGroupAdapter addAdapter;
	private LinearLayout layout_add_group, layout_member_tips, layout_office;
	private TextView  tv_office_title;
	private NoScrollerListView officelistview, msglistview;
	private Button btn_close, btn_invitation, btn_add;
	private String groupId, groupType, orderId, illCaseInfoId, parentId;
	public static String OFFICE_HEAD = "office_head";
	private boolean isCreateGroup,groupFlag;;
	private GroupInfo2Bean res;
	private DepartmentTemp departmentTemp;
	public static final String FRIEND_REFRESH_ACTION = "office.refresh.action";

	private HorizontalListView addlistview, headlistview;
	private PullToRefreshScrollView refreshScrollView;

	/**
	 * Back target for the back key and the left title button, set by initHeadView to the parent
	 * breadcrumb entry; an id of "-1" means leave the screen instead of navigating.
	 */
	private OfficeHead headitem;
	private String type,from,patientName;

	private String mUrl;
	private String mContent, mCopyPath, mTitle, mArticleId;
	private String gid;
	private String groupName;
	/**
	 * Only the exact value "0" hides the invite button in initInvitation; null or any other value
	 * shows it.
	 */
	private String hasPermission;// 是否有邀请资格 0无，1有
	/**
	 * Built on each btn_add click as the selected user ids joined with "|", for example "a|b|c",
	 * and sent as one string in the create or add request.
	 */
	private StringBuilder userIds;
	/**
	 * When true, btn_add adds the selection to the existing group gid instead of creating a new
	 * group.
	 */
	private boolean updateGroup = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_office_old);
		ButterKnife.bind(this);
		initView();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(FRIEND_REFRESH_ACTION);
		registerReceiver(dataChageReceiver, intentFilter);

	}

	/**
	 * Reads every extra first, then builds the sections. departmentTemp must be loaded before
	 * intiOffice, initMembers and initHeadView because each reads it. intiOffice must run before
	 * initMembers, which checks layout_office visibility to decide whether to show the empty text.
	 */
	private void initView() {
		from = getIntent().getStringExtra("from");
		groupId = getIntent().getStringExtra("groupId");
		groupType = getIntent().getStringExtra("groupType"); 
		parentId= getIntent().getStringExtra("parentId");
		patientName= getIntent().getStringExtra("patientName");
		groupFlag = getIntent().getBooleanExtra("groupFlag",false);
		isCreateGroup = getIntent().getBooleanExtra("isCreateGroup", false);
		type = getIntent().getStringExtra("type");
		orderId = getIntent().getStringExtra("orderId");
		illCaseInfoId = getIntent().getStringExtra("illCaseInfoId");
		mUrl = getIntent().getStringExtra("url");
		mContent = getIntent().getStringExtra("content");
		mCopyPath = getIntent().getStringExtra("copyPath");
		mTitle = getIntent().getStringExtra("title");
		mArticleId = getIntent().getStringExtra("articleId");
		gid = getIntent().getStringExtra("gid");
		updateGroup = getIntent().getBooleanExtra("updateGroup", false);

		layout_office = (LinearLayout) getViewById(R.id.layout_office);
		refreshScrollView = (PullToRefreshScrollView) getViewById(R.id.refreshScrollView);
		layout_member_tips = (LinearLayout) getViewById(R.id.layout_member_tips);
		layout_add_group = (LinearLayout) getViewById(R.id.layout_add_group);
		tv_office_title = (TextView) getViewById(R.id.tv_office_title);
		btn_add = (Button) getViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);
		btn_close = (Button) getViewById(R.id.btn_close);
		btn_close.setVisibility(View.VISIBLE);
		btn_close.setOnClickListener(this);
		btn_invitation = (Button) getViewById(R.id.btn_invitation);
		btn_invitation.setOnClickListener(this);
		// Confirm wording for the two health-plan callers; when selection mode is on,
		// initBottomListview replaces this text with a counted label.
		if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)
				|| Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
			btn_add.setText("确定");
		}

		// The first level shown is the department given by the parentId extra.
		departmentTemp = EdcUtils.getOfficeDepartment(groupId, parentId,
				context, groupType);

		intiOffice();
	
			initMembers();
		initHeadView();

		inttCreateGroup();
		// Starts hidden; only initInvitation, run after a HASPERMISSIONBYINVITE reply, can show it
		// again.
		btn_invitation.setVisibility(View.GONE);

		// 每次显示刷新scroll
		refreshScrollView.getRefreshableView().smoothScrollTo(0, 0);

	}

	/**
	 * Reruns initView, which rereads the intent extras, so a refresh returns the screen to the
	 * starting department, not the one currently open.
	 */
	private BroadcastReceiver dataChageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action) && FRIEND_REFRESH_ACTION.equals(action)) {
				initView();
			}

		}
	};

	/**
	 * Lets any component make a running OfficeActivity rebuild; the broadcast carries only the
	 * action and no extras.
	 */
	public static void refreshFriend(Context context) {
		Intent intent = new Intent();
		intent.setAction(FRIEND_REFRESH_ACTION);
		context.sendBroadcast(intent);
	}

	/**
	 * Moves the screen to another department of the same group. It reloads departmentTemp for
	 * departmentId and then rebuilds every section in the same order initView uses. Callers pass
	 * the groupId field as the first argument.
	 */
	private void refreshCruView(String groupId, String departmentId) {
		departmentTemp = EdcUtils.getOfficeDepartment(groupId, departmentId,
				context, groupType);
			intiOffice();
			initMembers();
		//组织架构刷新 更新headview
		initHeadView();
		
		inttCreateGroup();
		
		// 每次显示刷新scroll
		refreshScrollView.getRefreshableView().smoothScrollTo(0, 0);
		
		if ("singleSelect".equals(from)) {
			layout_add_group.setVisibility(View.GONE);
			btn_invitation.setVisibility(View.GONE);
			return;
		}
	}

	/**
	 * 聊天（创建群组，拉人进群） 或（ 疾病卡片）选择联系人，转诊
	 */
	private void inttCreateGroup() {
		// Single-select (referral) mode picks one doctor through a confirmation dialog in
		// initMembers, so the multi-select strip and invite button stay hidden.
		if ("singleSelect".equals(from)) {
			layout_add_group.setVisibility(View.GONE);
			btn_invitation.setVisibility(View.GONE);
			return;
		}
		// 聊天 群组
		if (isCreateGroup) {
			layout_add_group.setVisibility(View.VISIBLE);
			btn_add.setEnabled(true);
			// A fresh adapter is filled by initBottomListview from the shared selection, so
			// choices made on other levels still appear after navigating.
			addAdapter = new CircleCreateGroupAdapter(this);
			addlistview = (HorizontalListView) getViewById(R.id.addlistview);
			addlistview.setAdapter(addAdapter);
			initBottomListview();

			addlistview
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							// Hands the tapped user's id to CommonUitls.addSelectCreateGroup and
							// redraws the strip; in plan-manager mode the user's own chip is
							// refused with a toast before that call.
							CircleFriender friender = addAdapter.getDataSet()
									.get(position);
							if(PlanDoctorManagerActivity.class.getSimpleName().equals(from) 
									&& ImSdk.getInstance().userId.equals(friender.getUserId())){
								Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
								return ;
							}
							CommonUitls.addSelectCreateGroup(friender.getUserId());
							initBottomListview();
						}
					});
		}else{
			layout_add_group.setVisibility(View.GONE);
		}
	}

	/**
	 * Later checks override earlier ones: a non-empty url or either health-plan caller always
	 * hides the button. For example, hasPermission "1" together with a url still ends hidden.
	 */
	private void initInvitation() {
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
		if(Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)){
			btn_invitation.setVisibility(View.GONE);
		}
	}

	/**
	 * 查看部门
	 */
	private void intiOffice() {
		// Clicking a department row drills into it through refreshCruView with that department's
		// id.
		officeAdapter = new CircleOfficeAdapter(this);
		officelistview = (NoScrollerListView) getViewById(R.id.officelistview);
		officelistview.setAdapter(officeAdapter);
		officelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				CircleDepartment item = officeAdapter.getDataSet()
						.get(position);
				if (item != null) {
					refreshCruView(groupId, item.getId());
				}
			}

		});

		officeAdapter.setDataSet(departmentTemp.getSubList());
		officeAdapter.notifyDataSetChanged();

		// Shares the tv_yishengempty view with initMembers; here it is only hidden when
		// departments exist, and initMembers decides when it is shown.
		TextView tv_office_empty = (TextView) getViewById(R.id.tv_yishengempty);
		// A null or empty sub-department list hides the whole department section.
		if (officeAdapter.getDataSet() == null
				|| officeAdapter.getDataSet().size() == 0) {
			layout_office.setVisibility(View.GONE);
		} else {
			layout_office.setVisibility(View.VISIBLE);
			tv_office_empty.setVisibility(View.GONE);
		}
	}

	/**
	 * 查看医生
	 */
	private void initMembers() {
		// Row clicks select doctors when isCreateGroup is true and open a doctor profile
		// otherwise.
		memberAdapter = new CircleMembersAdapter(this, isCreateGroup);
		memberAdapter.setFrom(from);
		TextView tv_member_empty = (TextView) getViewById(R.id.tv_yishengempty);
		msglistview = (NoScrollerListView) getViewById(R.id.msglistview);
		msglistview.setAdapter(memberAdapter);
		msglistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (isCreateGroup) {
					final CircleDoctor bean = memberAdapter.getDataSet().get(position);
					// 如果不是本群成员才可以加入群 选中状态
					if (!bean.isExits()) {
						// Referral mode asks for confirmation naming the patient and doctor; on
						// confirm it sends the doctor's card for gid, and the reply is handled
						// under SENDDOCTORCARDINFO.
						if("singleSelect".equals(from)){
							MessageDialog dialog = new MessageDialog(OfficeActivity.this,"是否确定将患者"+patientName+"转诊给"+bean.getName()+"医生？");
							dialog.setBtn1ClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									HttpCommClient.getInstance().sendDoctorCardInfo(context, mHandler, SENDDOCTORCARDINFO, bean.getDoctorId(), gid);
								}
							});
							dialog.show();
						}else{
						// Other selection modes add the doctor to the shared selection and redraw
						// the bottom strip and row checks.
						CommonUitls.addSelectCreateGroup(bean.getDoctorId());
						initBottomListview();
						}
					} else if(PlanDoctorManagerActivity.class.getSimpleName().equals(from) 
							&& ImSdk.getInstance().userId.equals(bean.getDoctorId())){
						Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
						return ;
					}
				} else {
					// Outside selection mode the row opens the doctor's profile, passing the
					// current user, the doctor and the doctor's group.
					CircleDoctor bean = memberAdapter.getDataSet()
							.get(position);
					if (bean != null) {
						Intent intent = new Intent(OfficeActivity.this,
								DoctorInfoActivity.class);
						intent.putExtra("ownerId", ImSdk.getInstance()
								.userId);
						intent.putExtra("friendId", bean.getDoctorId());
						intent.putExtra("groupId", bean.getGroupId());
						intent.putExtra("from", "group_contact");
						startActivity(intent);
					}
				}
			}

		});
		List<CircleDoctor> doctorList = departmentTemp.getDoctorList();
		// 禁用已经是存在群内的人员
		if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from) && doctorList != null && CreateGroupActivity.exitsUserIds != null&& CreateGroupActivity.exitsUserIds.size() > 0) {
			
			for (String e : CreateGroupActivity.exitsUserIds) {
				for (CircleDoctor d : doctorList) {
					if (e.equals(d.getDoctorId())) {
						d.setExits(true);
					}
				}
			}
		}
		// In plan-manager mode the current user is marked as existing, which blocks picking
		// oneself and triggers the "cannot delete yourself" toast on tap.
		if(PlanDoctorManagerActivity.class.getSimpleName().equals(from) && doctorList != null && doctorList.size()>0){
			String userId = ImSdk.getInstance().userId;
			for (CircleDoctor d : doctorList) {
				if (userId.equals(d.getDoctorId())) {
					d.setExits(true);
				}
			}
		}
		memberAdapter.setDataSet(doctorList);
		memberAdapter.notifyDataSetChanged();
		// With no doctors, the tips row is hidden and the empty text appears only if the
		// department section is also hidden, so it shows only for a level with neither departments
		// nor doctors.
		if (memberAdapter.getDataSet() == null
				|| memberAdapter.getDataSet().size() <= 0) {
			layout_member_tips.setVisibility(View.GONE);
			if (layout_office.getVisibility() == View.GONE) {
				tv_member_empty.setVisibility(View.VISIBLE);
			} else {
				tv_member_empty.setVisibility(View.GONE);
			}
		} else {
			layout_member_tips.setVisibility(View.VISIBLE);
			tv_member_empty.setVisibility(View.GONE);
		}

	}

	/**
	 * Fills the breadcrumb; tapping an entry jumps to that level, and the "-1" entry closes the
	 * screen.
	 */
	private void initHeadView() {
		headAdapter = new CircleOfficeHeadAdapter(this);
		headlistview = (HorizontalListView) getViewById(R.id.headlistview);
		headlistview.setAdapter(headAdapter);
		headlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				try {
					headitem = headAdapter.getDataSet().get(position);
					if ("-1".equals(headitem.getId())) {
						OfficeActivity.this.finish();
					} else {
						refreshCruView(groupId, headitem.getId());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		

		headAdapter.setDataSet(departmentTemp.getHeadList());
		headAdapter.notifyDataSetChanged();
		// Needs at least two entries. With heads [root, A, B], size - 2 is 1, so headitem becomes
		// A, the parent of the current level B. With one entry headitem keeps its earlier value.
		if (headAdapter.getDataSet() != null
				&& headAdapter.getDataSet().size() > 1) {
			headitem = headAdapter.getDataSet().get(
					headAdapter.getDataSet().size() - 2);
		}

		List<OfficeHead> office = departmentTemp.getHeadList();
		if (office != null) {
			// The title is taken from the last breadcrumb entry, which is the level being shown.
			tv_office_title.setText(office.get(office.size() - 1).getTitle());

		}

	}

	/**
	 * 初始化底部人员显示（只有聊天才显示，添加群用户时）
	 */
	private void initBottomListview() {
		// Pushes the shared selection into memberAdapter so rows show their checked state, then
		// resolves each selected id to a friend record. Ids with no matching friend are dropped,
		// so selecting {a, b} when only a is a known friend gives a count of 1. List order follows
		// the selection set's iteration order.
		memberAdapter.setHashset(CommonUitls.getSelectCreateGroup());
		memberAdapter.notifyDataSetChanged();
		
		List<CircleFriender> list = new ArrayList<CircleFriender>();
		List<CircleFriender> allCircleFriend = EdcUtils.getALLCircleFriend(context);
		if (allCircleFriend != null) {
			for (String friendUserId : CommonUitls.getSelectCreateGroup()) {
				for (CircleFriender circleFriender : allCircleFriend) {
					if (friendUserId.equals(circleFriender.getUserId())) {
						list.add(circleFriender);
					}
				}
			}
		}
		// Health-plan callers get a confirm label; other callers get a start label, both followed
		// by the count in brackets.
		if (PlanDoctorManagerActivity.class.getSimpleName().equals(from) || Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
			btn_add.setText("确定(" + list.size() + ")");
		}else{
			btn_add.setText("开始(" + list.size() + ")");
		}
		// The strip is replaced wholesale on every call rather than updated item by item.
		addAdapter.removeAll();
		addAdapter.addData(list);
		addAdapter.notifyDataSetChanged();

	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> arg0) {

	}

	/**
	 * Back goes up one breadcrumb level through headitem, or finishes when headitem is null or is
	 * the "-1" entry.
	 */
	@Override
	public void onBackPressed() {

		try {
			if (headitem != null) {
				if ("-1".equals(headitem.getId())) {
					OfficeActivity.this.finish();
				} else {
					refreshCruView(groupId, headitem.getId());
				}
			}else{
				OfficeActivity.this.finish();
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Same navigation as onBackPressed, applied to the left title-bar button.
	 */
	@Override
	public void onLeftClick(View v) {
		try {
			if (headitem != null) {
				if ("-1".equals(headitem.getId())) {
					OfficeActivity.this.finish();
				} else {
					refreshCruView(groupId, headitem.getId());
				}
			}else{
				OfficeActivity.this.finish();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_close:// 关闭当前窗口
				finish();
				break;
			case R.id.btn_invitation:// 跳转到邀请信息页面
				// Reuses the incoming intent, so every original extra is forwarded to
				// InvitationActivity along with groupId and the title of breadcrumb entry 1 as
				// groupName.
				Intent intent = getIntent();
				intent.setClass(this, InvitationActivity.class);
				intent.putExtra("groupId", groupId);
				if (departmentTemp != null
						&& departmentTemp.getHeadList() != null) {
					intent.putExtra("groupName", departmentTemp.getHeadList()
							.get(1).getTitle());
				}
				startActivity(intent);
				break;
			case R.id.btn_add:
				//创建群聊/开始
				String fromId = ImSdk.getInstance().userId;
				// Selected ids from the strip are joined with "|" and no trailing separator: three
				// picks give "a|b|c".
				userIds = new StringBuilder();
				if(addAdapter.getDataSet()!=null){
					for (int i = 0; i < addAdapter.getDataSet().size(); i++) {
						CircleFriender friender = addAdapter.getDataSet().get(i);
						userIds.append(friender.getUserId());
						if (i < addAdapter.getDataSet().size() -1) {
							userIds.append("|");
						}
					}
				}
				// An empty strip yields an empty builder, and the user is asked to choose a
				// contact.
				if (TextUtils.isEmpty(userIds)) {
					Toast.makeText(OfficeActivity.this, "请选择联系人", Toast.LENGTH_SHORT).show();
					return;
				}
				// Blocks a chat with only oneself: "u1" matching the user's own id stops here,
				// while "u1|u2" goes ahead.
				if (fromId.equals(String.valueOf(userIds))) {
					Toast.makeText(OfficeActivity.this, "不能仅添加自己创建会话",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Plan-manager mode makes no server call; it returns the selected friends as JSON
				// to PlanDoctorManagerActivity, clearing the activities above it.
				if(PlanDoctorManagerActivity.class.getSimpleName().equals(from)){
					Intent mIntent = new Intent(context,PlanDoctorManagerActivity.class);
					mIntent.putExtra("doctors",JsonMananger.beanToJson(addAdapter.getDataSet()));
					mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(mIntent);
				}else{
				// Disabled to prevent a double submit; mHandler re-enables it when any result
				// arrives.
				btn_add.setEnabled(false);
				// Adds the selection to group gid when updateGroup is set, otherwise creates a new
				// group with the fixed arguments shown; both replies come back to mHandler.
				if (updateGroup) {
					HttpCommClient.getInstance().addGroupUser(context, mHandler, UPDATEGROUP, gid, "1", fromId,
							String.valueOf(userIds), null);
				} else {
					HttpCommClient.getInstance().createGroup(context, mHandler, CREATEGROUP, fromId,
							String.valueOf(userIds), "3_3", "0");
				}
				}
				break;
		}

	}

	/**
	 * Rebuilds the selection strip on every return to the screen so changes made to the shared
	 * selection elsewhere are shown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if ("singleSelect".equals(from)) {
			layout_add_group.setVisibility(View.GONE);
			btn_invitation.setVisibility(View.GONE);
			return;
		}
		// 聊天 群组
		if (isCreateGroup) {
			layout_add_group.setVisibility(View.VISIBLE);
			btn_add.setOnClickListener(this);
			btn_add.setEnabled(true);
			addAdapter = new CircleCreateGroupAdapter(this);
			addlistview = (HorizontalListView) getViewById(R.id.addlistview);
			addlistview.setAdapter(addAdapter);
			initBottomListview();

		}else{
			layout_add_group.setVisibility(View.GONE);
		}
	}

	/**
	 * Pairs with registerReceiver in onCreate.
	 */
	@Override
	protected void onDestroy() {
		if (dataChageReceiver != null) {
			unregisterReceiver(dataChageReceiver);
		}
		super.onDestroy();
	}

	private final int GETILLCASECARDINFO = 2003;
	private final int SENDDOCTORCARDINFO = 2332;
	/**
	 * Handles server results. arg1 == 1 means the call succeeded and obj carries the response; any
	 * other arg1 shows obj as toast text.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Runs for every result, success or failure, so btn_add is usable again after any
			// reply.
			btn_add.setEnabled(true);
			switch (msg.what) {
				case SENDDOCTORCARDINFO:
					if (msg.arg1 == 1) {
						// A successful referral returns result code 300 to the caller and closes
						// the screen.
						setResult(300);
						finish();
					} else {
						UIHelper.ToastMessage(context, String.valueOf(msg.obj));
					}
					break;
				// On success the selection is cleared and the chat
				// for gid is reopened on top of the task.
				case UPDATEGROUP:
					if (msg.arg1 == 1) {
						if (msg.obj != null) {
							CreateGroupResponse mCreateGroupResponse = (CreateGroupResponse) msg.obj;
							if (mCreateGroupResponse.isSuccess()) {
								CommonUitls.clearSelectCreateGroup();
								// The chat is opened with the display name derived by
								// CommonUitls.getGroupName from the returned gname and with the
								// original gid.
								String gName = CommonUitls.getGroupName(mCreateGroupResponse.getData().getGname());
										Intent mIntent = new Intent(context,Doctor2PatientHealthPlanChatActivity.class);
										if(Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)){
											mIntent = new Intent(context,Doctor2PatientHealthPlanChatActivity.class);
										}
									mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									mIntent.putExtra("intent_extra_group_name",gName);
									mIntent.putExtra("intent_extra_group_id", gid);
									startActivity(mIntent);
								finish();
							}
						}
				
					
					} else {
						UIHelper.ToastMessage(OfficeActivity.this, String.valueOf(msg.obj));
					}
					break;
				// On success the selection is cleared, the strip is redrawn empty, and the
				// returned group info is saved through ChatGroupDao.
				case CREATEGROUP:// 创建群
					if (msg.arg1 == 1) {
						if (msg.obj != null) {
							res = (GroupInfo2Bean) msg.obj;
							if (res.resultCode == 1) {
								CommonUitls.clearSelectCreateGroup();
								initBottomListview();
								String gname = res.data.gname;
								String gid = res.data.gid;
								List<?> userList = new ArrayList<>(Arrays.asList(res.data.userList));
								new ChatGroupDao().saveOldGroupInfo(res.data);
							}
						}
						
					} else {
						UIHelper.ToastMessage(OfficeActivity.this, String.valueOf(msg.obj));
					}
					break;
				// Stores the returned permission flag and reapplies the invite button's visibility
				// through initInvitation.
				case HASPERMISSIONBYINVITE:// 是否有邀请的权限
					if (msg.arg1 == 1) {
						if (msg.obj != null) {
							HasPermissionByInviteResponse response = (HasPermissionByInviteResponse) msg.obj;
							if (response.isSuccess()) {
								if (response.getData() != null) {
									hasPermission = response.getData().getHasPermission();
									initInvitation();
								}
							}
						}
					} else {
						UIHelper.ToastMessage(OfficeActivity.this, String.valueOf(msg.obj));
					}
					break;

				case GETILLCASECARDINFO:
					break;
			}
		}
	};

}
