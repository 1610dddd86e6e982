/*
 * Lets a doctor pick contacts from a friend list, headed by office and hospital sections and a
 * side letter bar, and then create a chat group, add members to an existing group, return the
 * picks to the plan manager screen, or refer a patient to one doctor. The chosen user ids live in
 * the shared selection store in CommonUitls. Each pick writes there, and initBottomListview
 * rebuilds the bottom strip and the button count from it. Callers launch through
 * updateGroupUIForResult, which sets the static curtype and exitsUserIds before the activity reads
 * them. Server results come back through the SessionGroup callback and through mHandler.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.bellalia.edc.adapter.CircleCreateGroupAdapter;
import com.bellalia.edc.adapter.CircleDepartmentAdapter;
import com.bellalia.edc.adapter.CircleDepartmentAdapterV2;
import com.bellalia.edc.adapter.CircleFriendsAdapter;
import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.entity.DoctorGroup;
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
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.activity.main.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGroupActivityV2 extends BaseActivity implements View.OnClickListener{

	private static final String TAG = CreateGroupActivityV2.class.getSimpleName();
	
	private Button btn_close;
	
	private LinearLayout layout_group_bottom;
	private PullToRefreshListView friendlistview;
	private HorizontalListView addlistview;
	private FrameLayout layout_search;
	private LinearLayout layout_office;
	private NoScrollerListView officelistview;
	private NoScrollerListView hospitallistview;
	private Button btn_add;

	private CircleFriendsAdapter friendAdapter;
	private CircleCreateGroupAdapter addAdapter;
	private CircleDepartmentAdapterV2 officeAdapter;
	private CircleDepartmentAdapter hospitalAdapter;

	private SessionGroup.SessionGroupCallback mCallback;
	private SessionGroup mSessionGroup;
	/**
	 * Both come from the launch intent. from chooses the mode: plan manager, health plan chat,
	 * single select or case discussion.
	 */
	private String gid, from;
	private View listview_head;
	private SideBar sideBar;
	private TextView tv_office_tips;
	private LinearLayout layout_hospital;
	/**
	 * Static, so it is shared by every instance; updateGroupUIForResult overwrites it on each
	 * launch.
	 */
	public static String curtype = "1";
	public static final String CASEDISCUSSION="caseDiscussion";
    public static final String SINGLESELECT="singleSelect";
	private final int CREATEGROUP=670,UPDATEGROUP=671;
	/**
	 * True only when the launch type is 2. It makes btn_add add members to gid instead of creating
	 * a new group.
	 */
	private boolean updateGroup=false;
	public final static int RESULKT_CASE = 300;
	
	private String mArticleId;
	private String mTitle;
	private String mUrl;
	private String mContent;
	private String mCopyPath;
	private String orderId;
    private String patientName;
	private String illCaseInfoId;
	/**
	 * Used as msg.what values, so mHandler can tell which HttpCommClient request has answered.
	 */
	private final int GETILLCASECARDINFO = 2003;
	private final int SENDDOCTORCARDINFO = 2332;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_create_group_v2);
		ButterKnife.bind(this);
		
		// The callback must exist before SessionGroup is built and initView runs, because btn_add
		// can start a request as soon as the view is shown.
		mCallback = new SessionGroup.SessionGroupCallback() {

			@Override
			public void onGroupInfo(GroupInfo2Bean.Data sessiondata, int code) {
				// btn_add was disabled when the request started, so it is enabled again on both
				// success and failure.
				btn_add.setEnabled(true);
				CreateGroupActivityV2.this.sessiondata=sessiondata;
				// Code 3 returns a result to the caller. Every other code saves the group locally
				// and then either sends a case card or closes.
				if(code==3){
					CommonUitls.clearSelectCreateGroup();
					String groupName = CommonUitls.getGroupName(sessiondata.gname);
					Intent data = new Intent();
					if(Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)){
						Intent intent = new Intent(context,Doctor2PatientHealthPlanChatActivity.class);
						intent.putExtra("intent_extra_order_id", orderId);
						// This is the gid field from the launch intent, not the server's gid, so
						// the chat screen gets back the group it asked to update.
						intent.putExtra("intent_extra_group_id", gid);
						intent.putExtra("intent_extra_group_name", groupName);
						setResult(Activity.RESULT_OK, intent);
					}else{
						setResult(Activity.RESULT_OK);
					}
					finish();
				}else{
					// The selection is cleared before initBottomListview runs below, so the strip
					// empties and the button count shows 0.
					CommonUitls.clearSelectCreateGroup();
					String gname = sessiondata.gname;
					String gid = sessiondata.gid;
					new ArrayList<>(Arrays.asList(sessiondata.userList));
					ChatGroupDao groupDao = new ChatGroupDao();
					groupDao.saveOldGroupInfo(sessiondata);
					if (CASEDISCUSSION.equals(from)) {
						initBottomListview();
						// The local gid holds the group id the server just returned, so the case
						// card goes to the new group.
						HttpCommClient.getInstance().sendIllCaseCardInfo(CreateGroupActivityV2.this, mHandler, GETILLCASECARDINFO, orderId, illCaseInfoId, gid);
					}else{
						HashMap fileParams = (HashMap)getIntent().getSerializableExtra("fileShareParams");
						finish();
					}
				}
				
			}

			@Override
			public void onGroupInfoFailed(String error) {
				btn_add.setEnabled(true);
				UIHelper.ToastMessage(CreateGroupActivityV2.this, error);
			}
		};
		mSessionGroup = new SessionGroup(this);
		mSessionGroup.setCallback(mCallback);
		initView();
	}
	private void initView() {
		
		Intent intent = getIntent();
		gid = intent.getStringExtra("gid");
		from = intent.getStringExtra("from");
		// The launch intent's extras are the only input. Missing strings stay null, and a missing
		// updateGroup means create.
		updateGroup = intent.getBooleanExtra("updateGroup", false);
        patientName = intent.getStringExtra("patientName");
		
		mUrl = intent.getStringExtra("url");
		orderId = intent.getStringExtra("orderId");
        patientName = intent.getStringExtra("patientName");
		illCaseInfoId = intent.getStringExtra("illCaseInfoId");
		mContent = intent.getStringExtra("content");
		mCopyPath = intent.getStringExtra("copyPath");
		mTitle = intent.getStringExtra("title");
		mArticleId = intent.getStringExtra("articleId");
		
		
		btn_close = (Button) getViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		btn_add = (Button) getViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);
		btn_add.setEnabled(true);
		if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)
				||Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
			btn_add.setText("确定");
		}
		// The letter overlay is added straight to the WindowManager, not to the layout. It is not
		// focusable and not touchable, so it never takes touches from the list. onDestroy must
		// remove it.
		TextView dialog = (TextView) LayoutInflater.from(this).inflate(R.layout.listview_position, null);
		dialog.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.addView(dialog, lp);
		positionOverlay = dialog;
		sideBar = (SideBar) getViewById(R.id.sideBar);
		sideBar.setTextView(dialog);
		sideBar.setVisibility(View.GONE);
		friendAdapter = new CircleFriendsAdapter(this,true);
		
		friendlistview = (PullToRefreshListView) getViewById(R.id.friendlistview);
		listview_head = LayoutInflater.from(this).inflate(R.layout.circle_create_group_head, null);
		friendlistview.getRefreshableView().addHeaderView(listview_head);
		friendlistview.setAdapter(friendAdapter);
		friendlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position counts the header rows ahead of the friends, this activity's
				// listview_head among them. Position 2 maps to friend index 0, and taps on
				// positions 0 and 1 are ignored.
				int realPosition = position - 2;
				if (realPosition < 0) {
					return;
				}
				final CircleFriender bean = friendAdapter.getDataSet().get(realPosition);
				// In single-select mode a tap does not select anyone. It asks for confirmation,
				// and only the dialog's button sends the doctor card for this friend to gid.
				if(SINGLESELECT.equals(from)){
					MessageDialog ShareDialog = new MessageDialog(CreateGroupActivityV2.this,"是否确定将患者"+patientName+"转诊给"+bean.getName()+"医生？" );
					ShareDialog.setBtn1ClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							HttpCommClient.getInstance().sendDoctorCardInfo(context, mHandler, SENDDOCTORCARDINFO, bean.getUserId(), gid);
						}
					});
					ShareDialog.show();
					return;
				}
				// Friends marked as existing members are not added. In plan manager mode, tapping
				// the current user shows the cannot-remove-yourself toast; any other existing
				// member is simply ignored.
				if (!bean.isExits()) {
					CommonUitls.addSelectCreateGroup(bean.getUserId());
					initBottomListview();
				} else {
					if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
						if (ImSdk.getInstance().userId.equals(bean.getUserId())) {
							Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
			}
		});
		
		List<CircleFriender> frindData = EdcUtils.getFrindData(context);
		// Marks existing members so the adapter can treat them apart. In plan manager mode only
		// the current user is marked. In health plan chat mode each id in exitsUserIds is matched
		// against every friend.
		if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
			String userId = ImSdk.getInstance().userId;
			for (CircleFriender friender : frindData) {
				if (userId.equals(friender.getUserId())) {
					friender.setExits(true);
				}
			}
		}else if(Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)){
			if (null!=exitsUserIds&&exitsUserIds.size() > 0) {
				for (String userId : exitsUserIds) {
					for (CircleFriender friender : frindData) {
						if (userId.equals(friender.getUserId())) {
							friender.setExits(true);
						}
					}
				}
			}
		}
		friendAdapter.setFrom(from);
		friendAdapter.addData(frindData);
		friendAdapter.notifyDataSetChanged();
		sideBar.setListView(friendlistview.getRefreshableView());
		
		tv_office_tips = (TextView) listview_head.findViewById(R.id.tv_office_tips);
		
		layout_search =  (FrameLayout) listview_head.findViewById(R.id.layout_search);
		layout_search.setOnClickListener(this);
		
		layout_office = (LinearLayout) listview_head.findViewById(R.id.layout_office);
		officeAdapter = new CircleDepartmentAdapterV2(this,this);
		officeAdapter.setFrom(from);
		officelistview = (NoScrollerListView) listview_head.findViewById(R.id.officelistview);
		officelistview.setAdapter(officeAdapter);
		// The office list is filled later by a network call. The hospital list below is filled at
		// once from local data.
		fetchGroupData();
		hospitalAdapter = new CircleDepartmentAdapter(this,this);
		hospitalAdapter.setType("hospital");
		hospitalAdapter.setFrom(from);
		hospitallistview= (NoScrollerListView) listview_head.findViewById(R.id.hospitallistview);
		layout_hospital= (LinearLayout) listview_head.findViewById(R.id.layout_hospital);
		hospitallistview.setAdapter(hospitalAdapter);
		List<GroupItem> groupData = EdcUtils.getGroupData(context, "hospital");
		hospitalAdapter.setDataSet(groupData);
		hospitalAdapter.notifyDataSetChanged();
		
		// The hospital section is hidden when there is no local hospital data. Nothing here shows
		// it again.
		if (null == hospitalAdapter.getDataSet() || hospitalAdapter.getDataSet().size() == 0) {
			layout_hospital.setVisibility(View.GONE);
		}
	
		layout_group_bottom = (LinearLayout) getViewById(R.id.layout_group_bottom);
		addAdapter = new CircleCreateGroupAdapter(this);
		addlistview = (HorizontalListView) getViewById(R.id.addlistview);
		addlistview.setAdapter(addAdapter);
		addlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a chip in the bottom strip passes its id through the same
				// addSelectCreateGroup call, then rebuilds the strip. The current user is stopped
				// first when in plan manager mode.
				CircleFriender circleFriender = addAdapter.getDataSet().get(position);
				if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
					if (ImSdk.getInstance().userId.equals(circleFriender.getUserId())) {
						Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				CommonUitls.addSelectCreateGroup(circleFriender.getUserId());
				initBottomListview();
			}
		});
        layout_group_bottom.setVisibility(View.GONE);
	}
	
	/**
	 * A null or empty list hides the office section. This method never makes it visible again.
	 */
	private void refreshGroup(List<GroupItem> groupItems){
		officeAdapter.setDataSet(groupItems);
		
		officeAdapter.notifyDataSetChanged();
		if (null == officeAdapter.getDataSet() || officeAdapter.getDataSet().size() == 0) {
			layout_office.setVisibility(View.GONE);
		}
	}
	
	/**
	 * POSTs the access token, parses the reply as a JSON array of DoctorGroup, and copies five
	 * fields of each into a GroupItem. A null or empty reply gives an empty list, which hides the
	 * office section.
	 */
	private void fetchGroupData(){
		String url = UrlConstants.getUrl("/health/group/doctor/getGroups");
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {

			@Override
			public void onSuccess(String message) {
				List<DoctorGroup> doctorGroups = JSON.parseArray(message, DoctorGroup.class);
				List<GroupItem> groupItems = new ArrayList<>();
				if(doctorGroups!=null && doctorGroups.size()!=0){
					for(DoctorGroup doctorGroup:doctorGroups){
						GroupItem groupItem = new GroupItem();
						groupItem.setId(doctorGroup.getId());
						groupItem.setCertStatus(doctorGroup.getCertStatus());
						groupItem.setName(doctorGroup.getName());
						groupItem.setGroupIconPath(doctorGroup.getGroupIconPath());
						groupItem.setIntroduction(doctorGroup.getIntroduction());
						groupItems.add(groupItem);
					}
				}
				refreshGroup(groupItems);
			}

			@Override
			public void onError(String error) {
				ToastUtil.showToast(mThis, error);
			}
		};
		DCommonRequest request = new DCommonRequest(Request.Method.POST, url,
				DCommonRequest.makeSucListener(listener),
				DCommonRequest.makeErrListener(listener)) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				params.put("access_token", ImSdk.getInstance().accessToken);
				return params;
			}
		};
		VolleyUtil.getQueue(getApplicationContext()).add(request);
	}
	
	/**
	 * Entry point for opening this screen. An empty groupId shows a toast and stops, so even a
	 * create launch needs a non-empty id.
	 */
	public static void updateGroupUIForResult(Context context,String groupId,int type,ArrayList<String> userIds,String from,boolean fromResult,int requestCode){
		
		if(TextUtils.isEmpty(groupId)){
			Toast.makeText(context, "群组id不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		curtype = String.valueOf(type);
		// The caller's own list is stored, not a copy, so the current user id appended below also
		// goes into the caller's list.
		exitsUserIds = userIds;
		if (exitsUserIds != null) {
			String userId = ImSdk.getInstance().userId;
			//自己加入已经存在的成员中，使成员不能被移除
			exitsUserIds.add(userId);
		}
		CommonUitls.clearSelectCreateGroup();
		Intent intent = new Intent(context, CreateGroupActivityV2.class);
		boolean updateGroup = false;
		switch (type) {
		case 1://创建
			break;
			
		case 2://添加
			updateGroup = true;
			break;

		default:
			break;
		}
		
		// Joins the ids with "|". For ["a","b"] the extra is "a|b". Because the list is the same
		// object, it now ends with the current user's id too.
		StringBuilder builder=new StringBuilder();
		if (null!=userIds) {
			for (int i=0;i<userIds.size();i++) {
				builder.append(userIds.get(i));
				if (i < userIds.size() - 1 ) {
					builder.append("|");
				}
			}
		}
		
		intent.putExtra("updateGroup", updateGroup);
		intent.putExtra("gid", groupId);
		intent.putExtra("from", from);
		intent.putExtra("type", String.valueOf(type));
		intent.putExtra("userIds", builder.toString());
		// startActivityForResult exists only on Activity, so a non-activity context only gets an
		// error toast. The plain start path needs FLAG_ACTIVITY_NEW_TASK, because the context may
		// not be an activity.
		if(fromResult){
			if (context instanceof Activity) {
				Activity a = (Activity) context;
				a.startActivityForResult(intent, requestCode);
			}else{
				UIHelper.ToastMessage(context, "程序错误");
			}
		}else{
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Rebuilds the screen from the shared selection store. It pushes the ids to the friend
	 * adapter, then collects matching friends in selection order. A friend appears once for each
	 * time its id is selected. The button shows the count: three picks give "开始(3)", or "确定(3)" in
	 * the plan manager and chat modes.
	 */
	private void initBottomListview() {
		List<String> selectedUserIds = CommonUitls.getSelectCreateGroup();
		friendAdapter.setHashset(selectedUserIds);
		friendAdapter.notifyDataSetChanged();
		List<CircleFriender> list=new ArrayList<CircleFriender>();
		List<CircleFriender> allFriend = EdcUtils.getALLCircleFriend(context);
		if (selectedUserIds != null && selectedUserIds.size() > 0 && allFriend != null && allFriend.size() > 0) {
			for (String selectedUserId : selectedUserIds) {
				for (int i = 0; i < allFriend.size(); i++) {
					CircleFriender bean=allFriend.get(i);
					if(selectedUserId.equals(bean.getUserId())){
						list.add(bean);
					}
				}
			}
		}
		if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)||Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
			btn_add.setText("确定(" + list.size()+")");
		}else {
			btn_add.setText("开始" + "(" + list.size() + ")");
		}
		addAdapter.removeAll();
		addAdapter.addData(list);
		addAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLeftClick(View v) {
		// Clearing the shared store means the next time this screen opens, nobody is preselected.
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
		// Clears the selection, then returns to MainActivity with CLEAR_TOP, which finishes any
		// activities above MainActivity in the task.
		case R.id.btn_close:
			CommonUitls.clearSelectCreateGroup();
			Intent intent;
			intent = new Intent(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_add:
			String userId = ImSdk.getInstance().userId;
			// The ids are read from the bottom strip, not from the store, so they match what the
			// user sees.
			List<String> userIds = new ArrayList<>();
			if (addAdapter.getDataSet()!=null) {
				for (int j = 0; j < addAdapter.getDataSet().size(); j++) {
					userIds.add(addAdapter.getDataSet().get(j).getUserId());
				}
			}
			if (userIds.size() == 0) {
				Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
				return;
			}
			// Stops a group made of the current user alone. A one-person pick of anyone else is
			// allowed.
			if(1==userIds.size()&& userId.equals(userIds.get(0))){
				Toast.makeText(this, "不能仅添加自己创建会话", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (PlanDoctorManagerActivity.class.getSimpleName().equals(from)) {
				Intent planMangerIntent = new Intent(context,PlanDoctorManagerActivity.class);
				// The picked friends go back as JSON in the "doctors" extra. CLEAR_TOP brings back
				// the plan manager already in the task and finishes this screen with the others
				// above it.
				planMangerIntent.putExtra("doctors",JsonMananger.beanToJson(addAdapter.getDataSet()));
				planMangerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(planMangerIntent);
				return;
			}
			
			// Stays disabled until the callback answers, so repeated taps cannot send a second
			// request.
			btn_add.setEnabled(false);
			if(updateGroup){
				mSessionGroup.addGroupUser(userIds, gid);
			}else{
				mSessionGroup.createGroup(userIds, "3_3");
			}
			
			break;
		case R.id.layout_search:
			// The search screen gets this activity's own intent object, retargeted, so it receives
			// every launch extra. Single-select and case discussion screens close here, because
			// search carries on that flow.
			Intent searchIntent = getIntent();
			searchIntent.setClass(context, CreateSearchActivity.class);
			startActivity(searchIntent);
			if (SINGLESELECT.equals(from) || CASEDISCUSSION.equals(from)) {
				finish();
			}

			break;
		}
	}
	
	/**
	 * Static and set only by updateGroupUIForResult. It holds the ids already in the group, the
	 * current user included.
	 */
	public static ArrayList<String> exitsUserIds;
	private GroupInfo2Bean.Data sessiondata;
	private TextView positionOverlay;

	@Override
	protected void onDestroy() {
		// Removes the overlay added in initView. Without this, the window would outlive the
		// activity.
		if (positionOverlay != null) {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(positionOverlay);
			positionOverlay = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each return to this screen, so picks made in the search screen show up in the
		// strip and the count.
		initBottomListview();
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// Every reply enables btn_add again before the message type is checked.
			btn_add.setEnabled(true);
			super.handleMessage(msg);
			switch(msg.what){
				case GETILLCASECARDINFO:
					break;
				case SENDDOCTORCARDINFO:
					// arg1 equal to 1 means the referral card was sent, and the screen closes.
					// Otherwise msg.obj is shown as the error text.
					if (msg.arg1 == 1) {
						finish();
					}else{
						UIHelper.ToastMessage(context, String.valueOf(msg.obj));
					}
					break;
			}
		}

	};


}
