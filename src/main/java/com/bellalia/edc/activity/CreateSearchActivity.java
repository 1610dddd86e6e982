/*
 * Lets a doctor search the friend list, collect a selection of contacts and then either create a
 * group chat, add members to an existing group, return the picks to PlanDoctorManagerActivity, or,
 * in "singleSelect" mode, refer a patient to one doctor. initView reads the launch extras and
 * loads the full friend list, flagging members who are already in the group. It also wires live
 * name filtering and the two click paths. The selection lives in CommonUitls, and
 * initBottomListview rebuilds the bottom strip and the button count from it. Network calls go
 * through HttpCommClient, whose replies come back to mHandler keyed by the request-code constants.
 * The overlay view that initView adds to the WindowManager is removed in onDestroy.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.edc.adapter.CircleCreateGroupAdapter;
import com.bellalia.edc.adapter.CircleFriendsAdapter;
import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.CreateGroupResponse;
import com.bellalia.edc.im.activity.Doctor2PatientHealthPlanChatActivity;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.edc.widget.HorizontalListView;
import com.bellalia.edc.widget.SideBar;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoctorManagerActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click listener for btn_add and for the search row in the list header.
 */
public class CreateSearchActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = "CreateSearchActivity";
	private PullToRefreshListView friendlistview;
	private HorizontalListView addlistview;
	private Button btn_close,btn_add;
	private CircleFriendsAdapter friendAdapter;
	private CircleCreateGroupAdapter addAdapter;

	private String keyword,from;
	private SideBar sideBar;
	private View listview_head;
	private LinearLayout layout_search,layout_group_bottom;
	private EditText edit_searchdoc;
	private List<CircleFriender> userlist;
	/**
	 * Holds the group returned by the last successful CREATEGROUP reply.
	 */
	private GroupInfo2Bean res;
	
	/**
	 * Request codes handed to HttpCommClient and matched against msg.what in mHandler; they only
	 * need to differ from one another.
	 */
	private final int CREATEGROUP=670;
	private final int UPDATEGROUP=6868;
	private final int GETILLCASECARDINFO = 2003;
	private final int SENDDOCTORCARDINFO = 2332;
	private String orderId,illCaseInfoId;
	private boolean updateGroup=false;
	private String gid;
	private String groupId;
	private String groupType;
	private String parentId;
	private String patientName;
	private String type;
	private boolean groupFlag;
	private boolean isCreateGroup;
	private String mUrl, mContent, mCopyPath, mTitle, mArticleId;
	/**
	 * Rebuilt on every btn_add click as user ids joined with "|".
	 */
	private StringBuilder userIds;
	/**
	 * Kept so onDestroy can remove the overlay from the WindowManager it was added to.
	 */
	private TextView mOverlay;

	/**
	 * Receives HttpCommClient replies: arg1 == 1 means the request succeeded and obj carries the
	 * response bean; otherwise obj is shown as toast text.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Re-enables the button that onClick disabled before sending, whatever the outcome, so
			// a failed request can be retried.
			btn_add.setEnabled(true);
			switch (msg.what) {
			case CREATEGROUP:
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						res = (GroupInfo2Bean)msg.obj;

						// A resultCode other than 1 leaves the screen unchanged and shows no
						// message.
						if(res.resultCode == 1){
							// Empties the shared selection so the next group starts with nothing
							// picked.
							CommonUitls.clearSelectCreateGroup();

							String name = CommonUitls.getGroupName(res.data.gname);
							final String gid = res.data.gid;
							new ArrayList<>(Arrays.asList(res.data.userList));
							// In case-discussion mode the screen stays open: it refreshes the
							// now-empty bottom strip and sends the case card to the new group. The
							// GETILLCASECARDINFO reply is ignored, so nothing finishes the
							// activity afterwards.
							if("caseDiscussion".equals(from)){
								initBottomListview();
								HttpCommClient.getInstance().sendIllCaseCardInfo(CreateSearchActivity.this, mHandler, GETILLCASECARDINFO, orderId, illCaseInfoId, gid);
							} else{
								finish();
							}

						}
					}
				} else {
					UIHelper.ToastMessage(CreateSearchActivity.this, String.valueOf(msg.obj));
				}
				break;
			// The case-card reply needs no handling.
			case GETILLCASECARDINFO: 
				break;
			// The chat is opened with the gid from the launch intent, not with an id from the
			// response.
			case UPDATEGROUP:
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						CreateGroupResponse response = (CreateGroupResponse)msg.obj;
						
						if(response.isSuccess()){
							CommonUitls.clearSelectCreateGroup();

							String name = CommonUitls.getGroupName(response.getData().getGname());
							// Both branches build the same intent, so the "from" check changes
							// nothing.
							Intent intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
							if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)) {
								intent = new Intent(context, Doctor2PatientHealthPlanChatActivity.class);
							}
							// CLEAR_TOP reuses a chat screen already in the back stack and closes
							// the activities above it.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("intent_extra_group_name", name);
							intent.putExtra("intent_extra_group_id", gid);
							startActivity(intent);
							finish();
						}
					}
				} else {
					UIHelper.ToastMessage(CreateSearchActivity.this, String.valueOf(msg.obj));
				}
				break;
			// Reply to the referral card sent from the singleSelect dialog; success closes the
			// screen.
			case SENDDOCTORCARDINFO: {
				if (msg.arg1 == 1) {
					finish();
				} else {
					UIHelper.ToastMessage(context, String.valueOf(msg.obj));
				}
			}
				break;
			default:
				break;
			}
		};
	};


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_create_group);
		ButterKnife.bind(this);
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView(){
		// Missing string extras are null and missing booleans are false; later checks compare
		// constants against "from" so a null value is tolerated there.
		from = getIntent().getStringExtra("from");
		gid = getIntent().getStringExtra("gid");
		updateGroup = getIntent().getBooleanExtra("updateGroup", false);
		groupId =  getIntent().getStringExtra("groupId");
		groupType =  getIntent().getStringExtra("groupType");
		parentId = getIntent().getStringExtra("parentId");
		patientName = getIntent().getStringExtra("patientName");
		groupFlag = getIntent().getBooleanExtra("groupFlag", false);
		isCreateGroup = getIntent().getBooleanExtra("isCreateGroup", false);
		type =  getIntent().getStringExtra("type");
		orderId = getIntent().getStringExtra("orderId");
		illCaseInfoId = getIntent().getStringExtra("illCaseInfoId");
		
		mUrl = getIntent().getStringExtra("url");
		mContent = getIntent().getStringExtra("content");
		mCopyPath = getIntent().getStringExtra("copyPath");
		mTitle = getIntent().getStringExtra("title");
		mArticleId = getIntent().getStringExtra("articleId");

		tv_office_title = (TextView) getViewById(R.id.tv_office_title);
		tv_office_title.setText("搜索");
		btn_close=(Button) getViewById(R.id.btn_close);
		btn_close.setVisibility(View.GONE);
		
		btn_add=(Button) getViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);

		// The overlay shows the SideBar letter above the list; FLAG_NOT_FOCUSABLE and
		// FLAG_NOT_TOUCHABLE keep it from taking input meant for the screen below.
		TextView overlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.listview_position, null);
		overlay.setVisibility(View.INVISIBLE);
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		wm.addView(overlay, lp);
		mOverlay = overlay;

		sideBar = (SideBar) getViewById(R.id.sideBar);
		sideBar.setTextView(overlay);
		
		// userlist is the unfiltered master list; search filtering and initBottomListview both
		// read from it.
		userlist=EdcUtils.getALLCircleFriend(mThis);

		friendAdapter= new CircleFriendsAdapter(this,true);

		friendlistview= (PullToRefreshListView) getViewById(R.id.friendlistview);
		listview_head=LayoutInflater.from(this).inflate(R.layout.circle_create_search_head, null);
		friendlistview.getRefreshableView().addHeaderView(listview_head);
		friendlistview.setAdapter(friendAdapter);

		friendlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// skip the refresh header and the search header
				int selectPosition = position - 2;
				// For example, the first friend row arrives as position 2 and maps to index 0,
				// while taps on the two header rows give negative indexes and are ignored.
				if(selectPosition >= 0){
					// Indexes the adapter's current data set, which is the filtered list, so the
					// index matches the row on screen.
					final CircleFriender bean = friendAdapter.getDataSet().get(selectPosition);
					// In referral mode a tap asks for confirmation and sends the doctor card to
					// the group instead of adding to the selection.
					if("singleSelect".equals(from)){
						MessageDialog dialog = new MessageDialog(CreateSearchActivity.this, 
						"是否确定将患者" + patientName + "转诊给" + bean.getName() + "医生？");
						dialog.setBtn1ClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								HttpCommClient.getInstance().sendDoctorCardInfo(context, mHandler, SENDDOCTORCARDINFO, bean.getUserId(), gid);
							}
						});
						dialog.show();
					} else {
						// Only friends not flagged as existing members are added to the selection;
						// tapping an existing member selects nothing, and in plan-doctor mode
						// tapping yourself shows a toast.
						if(!bean.isExits()){
							CommonUitls.addSelectCreateGroup(bean.getUserId());
							initBottomListview();
						}else{
							if(PlanDoctorManagerActivity.class.getSimpleName().equals(from)){
								String doctorId = ImSdk.getInstance().userId;
								if(doctorId.equals(bean.getUserId())){
									Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
									return;
								}
							}
						}
					}
				}
			}
		});

		// Flags the current doctor, or the ids in CreateGroupActivity.exitsUserIds, as existing
		// members. The flag is stored on the shared objects in userlist, so it survives filtering.
		if(PlanDoctorManagerActivity.class.getSimpleName().equals(from)){
			String doctorId = ImSdk.getInstance().userId;
			for(CircleFriender friend : userlist){
				if(doctorId.equals(friend.getUserId())){
					friend.setExits(true);
				}
			}
		}else if(Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(from)){
			if(CreateGroupActivity.exitsUserIds != null && CreateGroupActivity.exitsUserIds.size() > 0){
				for(String exitUserId : CreateGroupActivity.exitsUserIds){
					for(CircleFriender friend : userlist){
						if(exitUserId.equals(friend.getUserId())){
							friend.setExits(true);
						}
					}
				}
			}
		}

		friendAdapter.addData(userlist);
		friendAdapter.notifyDataSetChanged();
		sideBar.setListView(friendlistview.getRefreshableView());

		layout_search=(LinearLayout) listview_head.findViewById(R.id.layout_search);
		layout_search.setOnClickListener(this);
		edit_searchdoc=(EditText) listview_head.findViewById(R.id.edit_searchdoc);

		edit_searchdoc.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filtering runs on every keystroke: an empty keyword restores the full list,
				// otherwise a name is kept when it contains the keyword as a case-sensitive
				// substring, e.g. "张" keeps every name containing 张.
				keyword=String.valueOf(s);
				List<CircleFriender> list=new ArrayList<CircleFriender>();
				if(TextUtils.isEmpty(keyword)){
					list.addAll(userlist);
				}else {
					if(userlist!=null&&userlist.size()>0){
						for(CircleFriender contact:userlist){
							String value=contact.getName();
							if(!TextUtils.isEmpty(keyword)&&value.indexOf(keyword)>-1){
								list.add(contact);
							}
						}
					}

				}
				friendAdapter.removeAll();
				friendAdapter.addData(list);
				friendAdapter.notifyDataSetChanged();
				// The SideBar is re-bound after each data change so its letter jumps index the new
				// rows.
				sideBar.setListView(friendlistview.getRefreshableView());			
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		edit_searchdoc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Filtering has already happened while typing, so the search key only hides the
				// keyboard; returning true consumes the action.
				if(actionId==EditorInfo.IME_ACTION_SEARCH) {       
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
					imm.hideSoftInputFromWindow(edit_searchdoc.getWindowToken(), 0);

					return true;        
				}
				return false;
			}
		});

		edit_searchdoc.requestFocus();

		layout_group_bottom=(LinearLayout) getViewById(R.id.layout_group_bottom);
		addAdapter= new CircleCreateGroupAdapter(this);
		addlistview= (HorizontalListView) getViewById(R.id.addlistview);
		addlistview.setAdapter(addAdapter);
		initBottomListview();
		addlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Tapping a chip passes its id to CommonUitls.addSelectCreateGroup and then
				// rebuilds the strip; in plan-doctor mode the doctor's own chip is refused first.
				CircleFriender bean=addAdapter.getDataSet().get(position);
				
				if(PlanDoctorManagerActivity.class.getSimpleName().equals(from)){
					String doctorId = ImSdk.getInstance().userId;
					if(doctorId.equals(bean.getUserId())){
						Toast.makeText(context, "不能删除自己", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				CommonUitls.addSelectCreateGroup(bean.getUserId());
				initBottomListview();
			}
		});
		// Referral mode selects one doctor through a dialog, so the bottom selection bar is
		// hidden.
		if("singleSelect".equals(from)){
			layout_group_bottom.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the bottom strip from the selected ids in CommonUitls, in selection order, and
	 * drops any id not found in userlist. It also passes the ids to friendAdapter so the list can
	 * mark them, and shows the count on the button, e.g. three picks give "开始(3)".
	 */
	private void initBottomListview(){
		List<String> CreateGroupList= CommonUitls.getSelectCreateGroup();
		friendAdapter.setHashset(CreateGroupList);
		friendAdapter.notifyDataSetChanged();
		List<CircleFriender> list=new ArrayList<CircleFriender>();
		if(CreateGroupList!=null&&CreateGroupList.size()>0&&userlist!=null&&userlist.size()>0){
			for(String id:CreateGroupList){
				for(CircleFriender contact:userlist){
					if(id.equals(contact.getUserId())){
						list.add(contact);
					}
				}
			}
		}
		btn_add.setText("开始("+list.size()+")");
		addAdapter.removeAll();
		addAdapter.addData(list);
		addAdapter.notifyDataSetChanged();
	}


	@Override
	public void onLeftClick(View v) {
		finish();
	}


	private TextView tv_office_title;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_add:

			 // A separator is appended after every id except the last, so ids a, b, c become
			 // "a|b|c".
			 userIds=new StringBuilder();
			if(addAdapter.getDataSet()!=null){
				for(int i=0;i<addAdapter.getDataSet().size();i++){
					CircleFriender friend=addAdapter.getDataSet().get(i);
					userIds.append(friend.getUserId());
					if(i<(addAdapter.getDataSet().size()-1)){
						userIds.append("|");
					}

				}
			}

			// The string is empty when the bottom strip holds no contacts.
			if(TextUtils.isEmpty(userIds)){
				Toast.makeText(CreateSearchActivity.this, "请选择联系人", Toast.LENGTH_SHORT).show();
				return;

			}else{
				final String doctorId = ImSdk.getInstance().userId;
				// The joined string equals the doctor's id only when the doctor is the single
				// selected member.
				if(doctorId.equals(String.valueOf(userIds))){
					Toast.makeText(CreateSearchActivity.this, "不能仅添加自己创建会话", Toast.LENGTH_SHORT).show();
					return;
				}

				// In plan-doctor mode the picks go back as JSON to PlanDoctorManagerActivity with
				// no network call; the button stays enabled because no reply will re-enable it.
				if(PlanDoctorManagerActivity.class.getSimpleName().equals(from)){
					Intent intent = new Intent(context, PlanDoctorManagerActivity.class);
					intent.putExtra("doctors", JsonMananger.beanToJson(addAdapter.getDataSet()));
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					return;
				}

				// Disabled until mHandler receives the reply, so repeated taps cannot send
				// duplicate requests.
				btn_add.setEnabled(false);

				// With updateGroup set, the ids are added to the existing group gid; otherwise a
				// new group is created with the fixed arguments "3_3" and "0".
				if(updateGroup){
					HttpCommClient.getInstance().addGroupUser(context, mHandler, UPDATEGROUP, gid, "1", doctorId, String.valueOf(userIds), null);
					return;
				}
				HttpCommClient.getInstance().createGroup(context, mHandler, CREATEGROUP, doctorId, String.valueOf(userIds), "3_3", "0");
			}

			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-reads the selection from CommonUitls each time the screen returns to the foreground,
		// so the strip and count match it.
		if("singleSelect".equals(from)){
			layout_group_bottom.setVisibility(View.GONE);
		} else {
			initBottomListview();
		}
	}

	@Override
	protected void onDestroy() {
		// The overlay was added straight to the WindowManager, so it has to be removed before the
		// window goes away or it would leak.
		if (mOverlay != null) {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			wm.removeViewImmediate(mOverlay);
			mOverlay = null;
		}
		super.onDestroy();
	}
}
