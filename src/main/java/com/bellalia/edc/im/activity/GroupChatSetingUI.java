/*
 * Shows the settings screen for one chat group: it loads the group's members from the server,
 * fills a grid of member tiles with optional add and delete tiles, and sends single group actions
 * such as renaming, toggling notifications, removing a member or leaving the group. The field
 * execute_what records the pending action. Callers set it and then call executeUpdateTask, whose
 * response handler branches on the same field and then resets it. When opened from the
 * doctor-to-patient health-plan chat, the patient is taken out of the grid and shown in a separate
 * header filled from an order-detail request, and a delete tile appears only while more members
 * remain than the order has doctors. A new group name arrives through the observer callback from
 * the edit screen and is sent on the next onResume.
 */
package com.bellalia.edc.im.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.json.GJson;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.Observer;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.UISwitchButton;
import com.bellalia.edc.activity.DoctorInfoActivity;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.im.activity.GroupChatSetingUI.Item.Extra;
import com.bellalia.edc.im.adapter.GroupChatSetingAdapter;
import com.bellalia.edc.im.entity.UpdateGroup2Bean;
import com.bellalia.edc.projectshare.ui.SmallEditViewUI;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.OrderDetailNewResponse;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ArrayResult;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.ChatActivityUtilsV2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Observer so that init can register this screen for events from SmallEditViewUI, which
 * onEvent then receives.
 */
public class GroupChatSetingUI extends BaseActivity implements Observer{
	
	private static final String TAG = GroupChatSetingUI.class.getSimpleName();

	public static final String Key_groupId = "key_groupId";
	
	/**
	 * Boolean extra; when true, initGridItem adds neither the add tile nor the delete tile.
	 */
	public static final String Key_NO_ADD = "key_no_add";
	
	/**
	 * When a screen started with this request code returns RESULT_OK, onActivityResult passes
	 * RESULT_OK on to this screen's caller and finishes.
	 */
	public static final int REQUEST_CODE_UPDATE_GROUP = 10001;

	private String groupId = null;
	private boolean noAdd;
	private int extraItemNum = 2;

	private String groupName = null;	
	private boolean messgeRemind = false;	
	/**
	 * The member tile chosen for removal, kept across the asynchronous request so that the success
	 * handler removes the same tile.
	 */
	private Item deleteItem = null;
	
	/**
	 * Gate for the notification switch listener. It stays false until the first group-info load
	 * succeeds, so setChecked calls made while filling the screen send nothing. The error handler
	 * clears it around its own revert for the same reason.
	 */
	private boolean b_executeObtainTask_successed = false;
	/**
	 * Action codes stored in execute_what; whatNotKnowTask (-1) means no action is pending.
	 */
	private int whatNotKnowTask = -1;
	private int whatExitMultipleChatTask = 1;
	private int whatChangeGroupNameTask = 2;
	private int whatMessgeRemindYesTask = 3;
	private int whatMessgeRemindNoTask = 4;
	private int whatDeleteUserTask = 6;
	/**
	 * The pending action; it is read both when the request is built and again when the response
	 * arrives.
	 */
	private int execute_what = whatNotKnowTask;
	/**
	 * Set in init from the local user list and decreased by one on each successful removal. It is
	 * compared with the doctor-id count to decide whether a delete tile is offered in health-plan
	 * mode.
	 */
	private int mUserCount = 0;
	/**
	 * Doctor user ids for the group's order, replaced on each getOrderDoctorIds success.
	 */
	public Set<String> mExpertUserIdsSet = new HashSet<>();

	@Nullable
	@BindView(R.id.im_group_chat_ui_title)
	TextView im_group_chat_ui_title;

	@Nullable
	@BindView(R.id.im_group_chat_ui_gridView)
	GridView im_group_chat_ui_gridView;

	@Nullable
	@BindView(R.id.im_group_chat_ui_clear_chat_record)
	RelativeLayout im_group_chat_ui_clear_chat_record;

	@Nullable
	@BindView(R.id.im_group_chat_ui_name_value)
	TextView im_group_chat_ui_name_value;

	@Nullable
	@BindView(R.id.im_group_chat_ui_exit_multiple_chat)
	Button im_group_chat_ui_exit_multiple_chat;

	@Nullable
	@BindView(R.id.im_group_chat_ui_setting_name_layout)
	RelativeLayout im_group_chat_ui_setting_name_layout;

	/**
	 * Bound by hand with findViewById in init instead of by ButterKnife.
	 */
	UISwitchButton im_group_chat_ui_setting_messge_remind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_group_chat_setting_ui);
		// The DAO is used later by exitMultipleChat to delete the local group record.
		dao = new ChatGroupDao();
		// Binding must come before init, because init and the methods it calls use the bound
		// views.
		ButterKnife.bind(this);
		init();
	}

	@BindView(R.id.name)
	TextView mName;

	@BindView(R.id.age)
	TextView mAge;

	@BindView(R.id.sex)
	TextView mSex;

	@BindView(R.id.avatar)
	ImageView mAvatar;

	@BindView(R.id.group_settting_layout)
	LinearLayout mGroupSettingLayout;

	@BindView(R.id.patient_layout)
	LinearLayout mPatientLayout;

	/**
	 * setGroupInfo can run twice (once from the intent extra and once from the server), so this
	 * flag ensures the order-detail request for the patient header is sent only once.
	 */
	private boolean mIsSetPatientInfo;

	/**
	 * Only real member tiles react here; ADD and DELETE tiles are ignored. A doctor tile opens the
	 * doctor profile, passing the current access token as ownerId and the tile's userId as
	 * friendId.
	 */
	@OnItemClick(R.id.im_group_chat_ui_gridView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item item = (Item) parent.getItemAtPosition(position);
		if (item != null){
			if (item.extra != Item.Extra.ADD && item.extra != Item.Extra.DELETE) {
				// 3: 医生
				if(item.userType == 3){
					Intent intent = new Intent(this,DoctorInfoActivity.class);
					intent.putExtra("ownerId", ImSdk.getInstance().accessToken);
					intent.putExtra("friendId",item.userId);
					startActivity(intent);
				}
			}
		}
	}
	
	/**
	 * Reads the group id and then hides the optional rows until data arrives. It wires the switch,
	 * creates the adapter and registers for edit-screen events. Any group info the caller passed
	 * is shown at once, and the fresh copy is then requested from the server.
	 */
	private void init(){
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				groupId = bundle.getString(Key_groupId);
			}
		}
		
		// When opened from the health-plan chat, the whole group settings block is hidden.
		if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName()
				.equals(getIntent().getStringExtra("from"))) {
			mGroupSettingLayout.setVisibility(View.GONE);
		}

		// These rows start hidden; setGroupInfo shows the name row and the exit button depending
		// on the group type.
		setClearChatRecordVisibility(false);
		setGroupNameVisibility(false);
		setExitMultipleChatVisibility(false);
		
		noAdd = getIntent().getBooleanExtra(Key_NO_ADD, false);
		if (noAdd) {
			extraItemNum = 0;
		}

		im_group_chat_ui_setting_messge_remind = (UISwitchButton) this.findViewById(R.id.im_group_chat_ui_setting_messge_remind);
		im_group_chat_ui_setting_messge_remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Changes made before the first successful load, or during an error revert, send
				// nothing.
				if (b_executeObtainTask_successed) {
					if (isChecked) {
						execute_what = whatMessgeRemindYesTask;
					} else {
						execute_what = whatMessgeRemindNoTask;
					}
					executeUpdateTask();
				}
			}
		});

		mAdapter = new GroupChatSetingAdapter(this, R.layout.im_group_chat_gridview, getIntent().getStringExtra("from"));
		mAdapter.setGroupId(groupId);
		im_group_chat_ui_gridView.setAdapter(mAdapter);
		// Initial member count taken from the local chat utility, not from the server response.
		mUserCount = ChatActivityUtilsV2.getUserList(groupId).size();
		mObserverUtil.addObserver(SmallEditViewUI.class,this);
		
		// Optional group info passed by the caller through openUIForResult, shown right away so
		// the grid is not empty while the request runs.
		GroupInfo2Bean.Data bean = (GroupInfo2Bean.Data) getIntent().getSerializableExtra("groupInfo");
		if(bean != null){
			setGroupInfo(bean);
		}
		executeObtainTask();
	}
	
	/**
	 * Only records the new name and the pending action; the request itself is sent from onResume
	 * when this screen comes back to the foreground.
	 */
	@Override
	public void onEvent(Object form, int event, int value1, int value2, Object obj) {
		Log.e(TAG,"onEvent()");
		if (form != null && form.getClass() == SmallEditViewUI.class) {
			// 111: 编辑界面返回的文字
			if (event == 111) {
				Log.e(TAG,"SmallEditViewUI text:" + (String)obj);
				groupName = (String) obj;
				execute_what = whatChangeGroupNameTask;
			}
		}
	}

	/**
	 * Stores the name as well as showing it, so that a later rename request or event uses the same
	 * value.
	 */
	private void setGroupChatName(final String bean){
		groupName = bean;
		im_group_chat_ui_name_value.setText(groupName);
	}
	
	private void setMessgeRemind(final boolean bean){
		messgeRemind = bean;
		im_group_chat_ui_setting_messge_remind.setChecked(messgeRemind);
	}
	
	/**
	 * @param bean
	 * 1代表开启消息提醒
	 */
	private void setMessgeRemind(final int bean) {
		setMessgeRemind(bean == 1 ? true : false);
	}
	
	/**
	 * Group type 1 hides the exit button and any other type shows it; for example, data.type 2
	 * makes it visible.
	 */
	private void setExitMultipleChatVisibility(int bean) {
		if (bean == 1) {
			setExitMultipleChatVisibility(false);
		} else {
			setExitMultipleChatVisibility(true);
		}
	}

	private void setClearChatRecordVisibility(boolean bean){
		if (bean) {
			im_group_chat_ui_clear_chat_record.setVisibility(View.VISIBLE);
		} else {
			im_group_chat_ui_clear_chat_record.setVisibility(View.GONE);
		}
	}
	
	private void setExitMultipleChatVisibility(boolean bean){
		if (bean) {
			im_group_chat_ui_exit_multiple_chat.setVisibility(View.VISIBLE);
		} else {
			im_group_chat_ui_exit_multiple_chat.setVisibility(View.GONE);
		}
	}
	
	private void setGroupNameVisibility(boolean bean){
		if (bean) {		
			im_group_chat_ui_setting_name_layout.setVisibility(View.VISIBLE);
		} else {
			im_group_chat_ui_setting_name_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Formats the member count into the title; for example, 4 gives "聊天信息(4)".
	 */
	private void updateTitle(int value) {
		String title = String.format(Locale.getDefault(), "聊天信息(%d)", value);
		im_group_chat_ui_title.setText(title);
	}

	/**
	 * Counts only member tiles and skips ADD and DELETE. For example, self plus three others plus
	 * ADD and DELETE gives 4.
	 */
	private void updateTitle(List<Item> users) {
		int size = 0;
		for (Item user : users) {
			if (user.extra != Extra.ADD && user.extra != Extra.DELETE) {
				size++;
			}
		}
		updateTitle(size);
	}

	private GroupChatSetingAdapter mAdapter;

	/**
	 * Builds the tile list in a fixed order: self first, then the other members in server order,
	 * then any action tiles. The self tile is built from the current ImSdk user rather than from
	 * infos. A server entry whose id matches the own id, ignoring case, only supplies userType.
	 * Entries with a null id are skipped. isCreate uses an exact equals against creator.
	 */
	private void initGridItem(GroupInfo2Bean.Data.UserInfo[] infos,
							  String creator) {

		List<Item> users = new ArrayList<Item>();
		users.clear();

		String my_id = ImSdk.getInstance().userId;

		Item my = new Item();
		my.isMy = true;
		my.isUser = true;
		my.userId = my_id;
		my.name = ImSdk.getInstance().userName;
		my.avatarImageUri = StringUtils.getAvatarUrl(my_id, ImSdk.getInstance().userAvatar);
		my.extra = Extra.NotKnow;
		my.isCreate = my.userId.equals(creator);
		users.add(my);
		
		if (infos != null) {
			for (int i = 0; i < infos.length; i++) {
				if (infos[i] != null) {
					if (infos[i].id == null) {
						continue;
					}
					if (infos[i].id.equalsIgnoreCase(my_id)) {
						my.userType = infos[i].userType;
					} else {
						Item user = new Item();
						user.isMy = false;
						user.isUser = true;
						user.userId = infos[i].id;
						user.name = infos[i].name;
						user.userType = infos[i].userType;
						user.avatarImageUri = infos[i].pic;
						user.extra = Extra.NotKnow;
						user.isCreate = user.userId.equals(creator);
						users.add(user);
					}
				}
			}
		}
		
		// Tile rules: with noAdd there are no action tiles. In health-plan mode only the creator
		// gets an ADD tile, and the DELETE tile is added later by getOrderDoctorIds. Otherwise ADD
		// is always added, and DELETE is added only when the locally stored group has type 2.
		if (!noAdd) {
			if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName()
					.equals(getIntent().getStringExtra("from"))) {
				if (ImSdk.getInstance().userId
						.equals(creator)) {
					Item add = new Item();
					add.isMy = false;
					add.isUser = false;
					add.userId = null;
					add.name = null;
					add.avatarImageUri = null;
					add.extra = Extra.ADD;
					users.add(add);
				}
			} else {
				Item add = new Item();
				add.isMy = false;
				add.isUser = false;
				add.userId = null;
				add.name = null;
				add.avatarImageUri = null;
				add.extra = Extra.ADD;
				users.add(add);

				// Looks up the locally stored group record to read its type.
				ChatGroupDao dao = new ChatGroupDao();
				ChatGroupPo po = dao.queryForId(groupId);
				if (po != null && po.type == 2) {
					Item delete = new Item();
					delete.isMy = false;
					delete.isUser = false;
					delete.userId = null;
					delete.name = null;
					add.avatarImageUri = null;
					delete.extra = Extra.DELETE;
					users.add(delete);
				}
			}
		}

		// Replaces all adapter items with the freshly built list.
		mAdapter.setItems(users);
	}
	
	/**
	 * Keeps, in input order, only the ids that match a non-self member tile, ignoring case. For
	 * example, ["a","B","x"] with members a and b gives ["a","B"]; duplicates in the input are
	 * kept.
	 */
	private List<String> filterUserId(List<String> users) {
		List<String> filter_users = new ArrayList<String>();
		List<Item> items = mAdapter.getItems();
		for (String toUserId : users) {
			boolean bContain = false;
			for (Item it : items) {
				if (it.userId != null && it.isUser && !it.isMy) {
					if (it.userId.equalsIgnoreCase(toUserId)) {
						bContain = true;
						break;
					}
				}
			}
			if (bContain) {
				filter_users.add(toUserId);
			}
		}
		return filter_users;
	}
	
	/**
	 * Only records the tile and sends the delete request; the tile leaves the grid in
	 * __removeGridView after the server reports success.
	 */
	public void removeGridView(Item item) {
		deleteItem = item;
		execute_what = whatDeleteUserTask;
		executeUpdateTask();
	}
	
	/**
	 * Removes the tile and recounts the title from the remaining items.
	 */
	private void __removeGridView(Item item) {
		mAdapter.remove(item);
		updateTitle(mAdapter.getItems());
	}

	/**
	 * Starts the screen without a result and with adding allowed.
	 */
	public static void openUI(Context context, String groupId, GroupInfo2Bean.Data data,String from) {
		openUIForResult(context, groupId, data, from, false, 0);
	}

	public static void openUIForResult(Context context, String groupId,GroupInfo2Bean.Data data, String from,
			boolean forResult, int requestCode) {
		openUIForResult(context, groupId, data, from, forResult, requestCode, false);
	}
	
	/**
	 * A result launch needs an Activity context; otherwise a toast is shown and nothing starts. A
	 * normal launch adds FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can start it.
	 */
	public static void openUIForResult(Context context, String groupId,GroupInfo2Bean.Data data, String from,
			boolean forResult, int requestCode,boolean noAdd) {
		Intent intent = new Intent(context, GroupChatSetingUI.class);
		Bundle bundle = new Bundle();
		bundle.putString(Key_groupId, groupId);
		bundle.putBoolean(Key_NO_ADD, noAdd);
		intent.putExtras(bundle);
		intent.putExtra("groupInfo",data);//群信息
		intent.putExtra("from", from);
		
		if (forResult) {
			if (context instanceof Activity) {
				((Activity) context)
						.startActivityForResult(intent, requestCode);
			} else {
				UIHelper.ToastMessage(context, "程序错误");
			}
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	@Nullable
	@OnClick(R.id.im_group_chat_ui_back)
	void onClick_im_group_chat_ui_back() {
		finish();
	}

	@Nullable
	@OnClick(R.id.im_group_chat_ui_setting_name_layout)
	void onClick_im_group_chat_ui_setting_name_layout() {
		String name_value = im_group_chat_ui_name_value.getText().toString();
		SmallEditViewUI.openUI(context,"编辑群聊名称",name_value,1);
	}
	
	/**
	 * Collects the ids of non-self member tiles in grid order.
	 */
	private List<String> getUserIds(){
		List<String> userIds = new ArrayList<String>();
		List<Item> users = mAdapter.getItems();
		for(Item it : users){
			if (it != null && it.isUser) {
				if (it.isMy) {
					// 把自己过滤
				} else {
					userIds.add(it.userId);
				}
			}
		}
		return userIds;
	}
	
	/**
	 * Joins the ids with '|'; for example, [a, b, c] gives "a|b|c". An empty list gives an empty
	 * string and null gives null.
	 */
	private String formatUserIds(List<String> userIds){
		if(userIds==null){
			return null;
		}
		else{			
			StringBuilder formatUserIds = new StringBuilder();
			for(int i=0;i<userIds.size();i++){
				if(i>0){
					formatUserIds.append('|');
				}
				formatUserIds.append(userIds.get(i));
			}
			return formatUserIds.toString();
		}
	}
	
	@Override
	protected void onResume() {
		Log.w(TAG, "onResume()");
		if (execute_what == whatChangeGroupNameTask) {
			executeUpdateTask();
		}
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.w(TAG, "onActivityResult():arg0:" + requestCode + ",arg1:" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_UPDATE_GROUP && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
    		finish();
		}
	}
	
	private ChatGroupDao dao;
	/**
	 * Requests the group info with the token, group id and user id, showing the progress dialog
	 * until it answers. A parse failure is caught and leaves vo null, so only the dialog is
	 * dismissed. Only resultCode 1 applies the data and enables the switch listener.
	 */
	private void executeObtainTask(){
		mDialog.show();
        RequestQueue queue = VolleyUtil.getQueue(context);
        
        String url = "";
		url = PollingURLs.getGroupInfo();
       
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", ImSdk.getInstance().accessToken);
        params.put("gid", groupId);
      	params.put("userId", ImSdk.getInstance().userId);

        StringRequest request = new ImCommonRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
            	Logger.d(TAG, "executeObtainTask():onResponse():result:" + result);
            	mDialog.dismiss();
            	GroupInfo2Bean vo = null;
            	try {
            		vo = JSON.parseObject(result, GroupInfo2Bean.class);
            	} catch (RuntimeException e) {
            		e.printStackTrace();
            	}
            	if(vo!= null){
	            	if(vo.resultCode == 1){
						GroupInfo2Bean.Data bean = vo.data;
						if (bean != null) {
							setGroupInfo(bean);
							if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName()
									.equals(getIntent().getStringExtra("from"))) {
								// In health-plan mode, fetches the order's doctor ids so that the
								// delete tile can be decided.
								checkMember();
							}
						}
						b_executeObtainTask_successed = true;
					}else{
						ToastUtil.showToast(context, vo.resultMsg);
					}
            	}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	Log.w(TAG, "onErrorResponse()");
            	mDialog.dismiss();
            	ToastUtil.showErrorNet(context);
            }
        });
        // 20-second timeout, no retries and no backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
				0, 0f));	
        queue.add(request);
	}

	/**
	 * Reads the order id from the JSON param of the locally stored group record and passes it to
	 * getOrderDoctorIds; a missing record or param stops here.
	 */
	private void checkMember() {
		ChatGroupDao dao = new ChatGroupDao(context, ImUtils.getLoginUserId());
		ChatGroupPo po = dao.queryForId(groupId);
		if (po != null) {
			ChatGroupPo.ChatGroupParam param = JSON.parseObject(po.param,
					ChatGroupPo.ChatGroupParam.class);
			if (param != null) {
				getOrderDoctorIds(param.orderId);
			}
		}
	}
		/**
		 * In health-plan mode, the first entry with userType 1 is taken out of the member list and
		 * shown in the patient header instead of the grid. The remaining fields then set the
		 * adapter's session type, the tiles, the title, the name, the notify switch and the exit
		 * button.
		 */
		private void setGroupInfo(GroupInfo2Bean.Data data) {
			GroupInfo2Bean.Data.UserInfo[] userInfos = data.userList;
			if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName()
					.equals(getIntent().getStringExtra("from"))) {
				mPatientLayout.setVisibility(View.VISIBLE);
				GroupInfo2Bean.Data.UserInfo patientInfo = getPatient(data.userList);
				if (patientInfo != null) {
					if (!mIsSetPatientInfo) {
						setPatientInfo();
						mIsSetPatientInfo = true;
					}
					userInfos = removePatient(data.userList, patientInfo);
				}

			}
		// The session type is given to the adapter before the tiles are built.
		mAdapter.setSessionType(data.type);
		initGridItem(userInfos, data.creator);
		updateTitle(mAdapter.getItems());
		setGroupChatName(data.gname);
		// The name row is shown only for type 2 and is not hidden again here.
		if (data.type == 2) {
			setGroupNameVisibility(true);
		}
		setMessgeRemind(data.notify);
		setExitMultipleChatVisibility(data.type);
	}

	private void setPatientInfo() {
		ChatGroupDao dao = new ChatGroupDao(context, ImUtils.getLoginUserId());
		ChatGroupPo po = dao.queryForId(groupId);
		if (po != null) {
			ChatGroupPo.ChatGroupParam param = JSON.parseObject(po.param,
					ChatGroupPo.ChatGroupParam.class);
			if (param != null) {
				HttpCommClient.getInstance().orderDetail(mThis,mHandler,GET_ORDER_DETAIL,param.orderId);
			}
		}
	}

	/**
	 * Returns the first non-null entry with userType 1, or null for a null or empty array or when
	 * no entry matches.
	 */
	private GroupInfo2Bean.Data.UserInfo getPatient(GroupInfo2Bean.Data.UserInfo[] userInfos) {
		if (userInfos == null || userInfos.length == 0) {
			return null;
		}
		for (GroupInfo2Bean.Data.UserInfo userInfo : userInfos) {
			// 1: 患者
			if (userInfo != null && userInfo.userType == 1) {
				return userInfo;
			}
		}
		return null;
	}

	/**
	 * Copies into an ArrayList because the list from Arrays.asList has a fixed size and its remove
	 * would throw. Only the first entry equal to patientInfo is removed. Returns null when the
	 * patient was the only entry, which initGridItem handles as having no other members.
	 */
	private GroupInfo2Bean.Data.UserInfo[] removePatient(GroupInfo2Bean.Data.UserInfo[] userInfos, GroupInfo2Bean.Data.UserInfo patientInfo) {
		if (userInfos == null || userInfos.length == 0) {
			return userInfos;
		}
		List<GroupInfo2Bean.Data.UserInfo> userInfoList = Arrays.asList(userInfos);
		List<GroupInfo2Bean.Data.UserInfo> userInfoListNew  = new ArrayList<GroupInfo2Bean.Data.UserInfo>(userInfoList);
		userInfoListNew.remove(patientInfo);
		if(userInfoListNew.size() > 0) {
			GroupInfo2Bean.Data.UserInfo[] userInfosNew = new GroupInfo2Bean.Data.UserInfo[userInfoListNew.size()];
			userInfoListNew.toArray(userInfosNew);
			return userInfosNew;
		}
		return null;
	}
	
	/**
	 * Builds the endpoint and parameters from execute_what. Every action sends gid and fromUserId.
	 * Leaving the group sends the own id as toUserId, removal sends the chosen tile's id, the
	 * notification toggle sends an act value, and a rename sends the name.
	 */
	private void executeUpdateTask() {
		mDialog.show();
        RequestQueue queue = VolleyUtil.getQueue(context);
        
        String url = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("gid", groupId);
      	params.put("fromUserId", ImSdk.getInstance().userId);
        
        if (execute_what == whatExitMultipleChatTask) {
			url = PollingURLs.delGroup();
			params.put("toUserId", ImSdk.getInstance().userId);
        } else if (execute_what == whatDeleteUserTask) {
			url = PollingURLs.delGroupUser();
			// Without a chosen tile, toUserId is left out of the request.
			if (deleteItem != null) {
				params.put("toUserId", deleteItem.userId);
			}
        } else if (execute_what == whatMessgeRemindYesTask) {
        	params.put("act", "8");
        	url = PollingURLs.togglePush();
        } else if (execute_what == whatMessgeRemindNoTask) {
        	params.put("act", "7");
        	url = PollingURLs.togglePush();
        } else if (execute_what == whatChangeGroupNameTask) {
        	url = PollingURLs.updateGroupName();
            params.put("name", groupName);
        }
       
        StringRequest request = new ImCommonRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
            	Log.w(TAG, "executeUpdateTask():onResponse():result:" + result);
            	mDialog.dismiss();
            	UpdateGroup2Bean vo = GJson.parseObject(result, UpdateGroup2Bean.class);
				if(vo!=null){
	            	if(vo.resultCode == 1){
						UpdateGroup2Bean.data data = vo.data;
						// execute_what is read again at response time, so it must not change while
						// a request is in flight.
						if (execute_what == whatExitMultipleChatTask) {
							exitMultipleChat();
						} else if (execute_what == whatDeleteUserTask) {
							__removeGridView(deleteItem);
							mUserCount--;
							// Worked case: with mUserCount 5 and 3 doctor ids, one removal makes
							// the count 4 and 4 - 1 == 3, so the trailing DELETE tile is removed
							// because only doctors besides self remain. The tile is removed only
							// if it is the last item.
							if(Doctor2PatientHealthPlanChatActivity.class.getSimpleName()
									.equals(getIntent().getStringExtra("from")) && mUserCount - 1 == mExpertUserIdsSet.size()){
								List<Item> items = mAdapter.getItems();
								if (items != null) {
									Item item = items.get(items.size() - 1);
									if (item != null && item.extra == Extra.DELETE) {
										mAdapter.remove(item);
									}
								}
							}
							ToastUtil.showToast(context, "删除用户成功");
						} else if (execute_what == whatMessgeRemindYesTask) {
							setMessgeRemind(true);
						} else if (execute_what == whatMessgeRemindNoTask) {
							setMessgeRemind(false);
						} else if (execute_what == whatChangeGroupNameTask) {
							setGroupChatName(groupName);
							// Posts the new name as a String event on the default EventBus.
							EventBus.getDefault().post(groupName);
						}
					}else{
						ToastUtil.showToast(context, vo.resultMsg);
					}
				}
				// Reset after every response, including non-1 result codes and unparseable bodies,
				// so a later onResume does not repeat the action.
				execute_what = whatNotKnowTask;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	// Clears the gate so that reverting the switch to its previous state does not send
            	// another update, then sets it again.
            	b_executeObtainTask_successed = false;
            	if (execute_what == whatMessgeRemindYesTask) {
            		setMessgeRemind(false);
            	} else if (execute_what == whatMessgeRemindNoTask) {
            		setMessgeRemind(true);
            	}
            	b_executeObtainTask_successed = true;
            	
            	execute_what = whatNotKnowTask;
            	mDialog.dismiss();
				ToastUtil.showErrorNet(context);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
				0, 0f));	
        queue.add(request);
	}
	
	/**
	 * After confirmation, clears the stored messages of this group through ImUtils.
	 */
	private void showClearChatRecordDialog() {

		new AlertDialog.Builder(ui)
				.setMessage("是否清空聊天记录?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						ImUtils.clearMessage(context,groupId);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}

	@Nullable
	@OnClick(R.id.im_group_chat_ui_clear_chat_record)
	void onClick_im_group_chat_ui_clear_chat_record() {
			showClearChatRecordDialog();
	}

	/**
	 * Asks before leaving; confirming sets the leave action and sends it.
	 */
	private void showExitMultipleChatDialog() {
		new AlertDialog.Builder(ui)
				.setMessage("是否退出多人聊天?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						execute_what = whatExitMultipleChatTask;
						executeUpdateTask();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}
	
	/**
	 * Runs only after the server accepts the leave request. It deletes the local group record,
	 * returns RESULT_OK to the caller and closes this screen.
	 */
	private void exitMultipleChat(){
		dao.deleteById(groupId);
		ToastUtil.showToast(context, "退出群聊成功");
		setResult(RESULT_OK);
		finish();
	}
	
	@Nullable
	@OnClick(R.id.im_group_chat_ui_exit_multiple_chat)
	void onClick_im_group_chat_ui_exit_multiple_chat() {
		showExitMultipleChatDialog();
	}

	
	/**
	 * One grid tile: either a member (isUser true) or an action tile marked ADD or DELETE in
	 * extra.
	 */
	public static class Item implements Serializable {
		
		private static final long serialVersionUID = 4246023372580873963L;
		
		public enum Extra{
			NotKnow,ADD,DELETE
		}
		
		/**
		 * 是否是我
		 */
		public boolean isMy;
		/**
		 * 是否是用户(false:添加/删除按钮)
		 */
		public boolean isUser;
		/**
		 * 用户ID
		 */
		public String userId;
		/**
		 * 用户昵称
		 */
		public String name;
		/**
		 * 用户头像
		 */
		public String avatarImageUri;

		/**
		 *	创建者
		 */
		public boolean isCreate;

		/**
		 * 用户type
		 */
		public int userType;

		/**
		 * Member tiles use NotKnow; only action tiles use ADD or DELETE.
		 */
		public Extra extra = Extra.NotKnow;
		
		/**
		 * Not set by this class; it keeps the default false.
		 */
		public boolean isShowDelete = false;
	
	}


	/**
	 * Message code passed to HttpCommClient.orderDetail and matched in mHandler.
	 */
	private static final int GET_ORDER_DETAIL = 6901;
	/**
	 * Handles the order-detail reply for the patient header. arg1 == 1 means obj holds an
	 * OrderDetailNewResponse; otherwise obj is shown as toast text. Sex 1 and 2 get labels and any
	 * other value hides the field. The avatar loads only when a non-empty URL is built.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == GET_ORDER_DETAIL){
				if(mDialog!=null && mDialog.isShowing())
					mDialog.dismiss();
				if(msg.arg1==1){
					if(msg.obj!=null){
						OrderDetailNewResponse response = (OrderDetailNewResponse)msg.obj;
						if(response.isSuccess()){
							if(response.getData() == null){
								return;
							}
							mName.setText(response.getData().getPatientName());
							mAge.setText(response.getData().getAgeStr());
							int sex = response.getData().getSex();
							if (sex == 1) {
								mSex.setText("男");
							} else if (sex == 2) {
								mSex.setText("女");
							} else {
								mSex.setVisibility(View.INVISIBLE);
							}
							String headPic = StringUtils.getAvatarUrl(response.getData().getPatientUserId(), response.getData().getHeadPicFileName());
							if(headPic != null && !TextUtils.isEmpty(headPic)){
								ImageLoader.getInstance().displayImage(headPic, mAvatar);
							}
						}

					}
				}else{
					UIHelper.ToastMessage(mThis, msg.obj + "");
				}
			}
		}
	};

	/**
	 * Cancels any earlier request with the same tag before adding a new one, so only the latest
	 * reply updates the view. Errors are ignored.
	 */
	@Deprecated
	private void getUserDetail(final String userId) {
		RequestQueue queue = VolleyUtil.getQueue(context);
		queue.cancelAll("getUserDetail");
		StringRequest request = new StringRequest(Request.Method.POST,
				Constants.GET_USER_DETAIL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				handleResponse(response);
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}

		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token", ImSdk.getInstance().accessToken);
				map.put("userId", userId);
				return map;
			}
		};

		request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0f));
		request.setTag("getUserDetail");
		queue.add(request);
	}

	/**
	 * On resultCode 1 with data, fills sex the same way as mHandler and writes the age as text;
	 * any other reply changes nothing.
	 */
	private void handleResponse(String response) {
		ObjectResult<User> result = JSON.parseObject(response,
				new TypeReference<ObjectResult<User>>() {
				});
		if (result != null && result.getResultCode() == 1 && result.getData() != null) {
			User user = result.getData();
			if (user.sex == 1) {
				mSex.setText("男");
			} else if (user.sex == 2) {
				mSex.setText("女");
			} else {
				mSex.setVisibility(View.INVISIBLE);
			}
			mAge.setText("" + user.age);
		}
	}

	/**
	 * A null or empty order id returns without any request. An earlier request with the same tag
	 * is cancelled first. Unlike the other requests here, this one is retried up to 3 times.
	 */
	private void getOrderDoctorIds(final String orderId) {
		if (TextUtils.isEmpty(orderId)) {
			return;
		}
		RequestQueue queue = VolleyUtil.getQueue(context);
		queue.cancelAll("getOrderDoctorIds");
		StringRequest request = new StringRequest(Request.Method.POST,
				Constants.GET_ORDER_DOCTOR_IDS, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Logger.d(TAG, "response=" + response);
				ArrayResult<String> result = JSON.parseObject(response,
						new TypeReference<ArrayResult<String>>() {
						});
				if (result != null && result.getResultCode() == 1) {
					List<String> ids = result.getData();
					if (ids != null) {
						mExpertUserIdsSet.clear();
						mExpertUserIdsSet.addAll(ids);
						// The delete tile is added only while the non-self members outnumber the
						// doctors; for example, mUserCount 5 and 3 ids gives 4 > 3. It is added to
						// the current grid without a rebuild.
						if (mUserCount - 1 > ids.size()) {
							Item delete = new Item();
							delete.isMy = false;
							delete.isUser = false;
							delete.userId = null;
							delete.name = null;
							delete.extra = Extra.DELETE;
							Logger.d(TAG, "count=" + mAdapter.getCount());
							mAdapter.addItem(delete);
						}
					}
				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtil.showErrorNet(context);
			}

		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token", ImSdk.getInstance().accessToken);
				map.put("orderId", orderId);
				Logger.d(TAG, map.toString());
				return map;
			}
		};

		request.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 0f));
		request.setTag("getOrderDoctorIds");
		queue.add(request);
	}

}
