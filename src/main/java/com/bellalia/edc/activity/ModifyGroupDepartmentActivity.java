/*
 * Shows one department of a group as a breadcrumb row, a list of sub-departments and, when isMe is
 * 0, a member list, all read from the local department tree through EdcUtils.getDepartment. With
 * isMe 1 the user picks a sub-department and the save button posts it through updateDepartment,
 * after which the screen finishes. With isMe 0 the user browses into departments, and the button
 * opens InvitationActivity once the permission reply has made it visible. initView reads the
 * intent extras and runs the first refresh or refresh2; later navigation (list taps, breadcrumb
 * taps, back) goes through those two methods, which rebuild officeHeads and the adapters and set
 * the parentId/isTop pair that onLeftClick uses to go up a level or leave.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.edc.adapter.ChooseGroupDepAdaptar;
import com.bellalia.edc.adapter.CircleMembersAdapter;
import com.bellalia.edc.adapter.CircleOfficeHeadAdapter;
import com.bellalia.edc.entity.OfficeHead;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.Department;
import com.bellalia.edc.http.bean.HasPermissionByInviteResponse;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.edc.widget.HorizontalListView;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *修改集团科室
 */
public class ModifyGroupDepartmentActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>{
	/**
	 * Also passed to CircleOfficeHeadAdapter as its second constructor argument.
	 */
	private static final String TAG = ModifyGroupDepartmentActivity.class.getSimpleName();
	
	private HorizontalListView headlistview;
	private NoScrollerListView officelistview,msglistview;
	private ChooseGroupDepAdaptar officeAdapter;
	private CircleOfficeHeadAdapter headAdapter;
	private CircleMembersAdapter memberAdapter;
	/**
	 * Last tapped sub-department; in set mode modify() sends it, and while it is null saving just
	 * closes the screen.
	 */
	private Department chooseDep;
	private OfficeHead officeHead;
	private Button btn_save,btn_close;
	private LinearLayout layout_member_tips,layout_office;
	private TextView tv_office_title;
	private PullToRefreshScrollView refreshScrollView; 
	public String departName,groupId;
	public String parentId,Id;
	/**
	 * Filled from the permission reply; "0" keeps the invite button hidden, and the value is
	 * forwarded to InvitationActivity.
	 */
	private String hasPermission;
	public int isMe;
	/**
	 * Message code given to HttpCommClient.HasPermissionByInvite and matched in mHandler.
	 */
	private final int HASPERMISSIONBYINVITE = 23523;
	
	/**
	 * Set by refresh and refresh2: 1 when the shown department has no parentId, so onLeftClick
	 * finishes instead of going up.
	 */
	public int isTop = 0;  //0--children,1--top
	/**
	 * Breadcrumb entries; refresh replaces this reference with the department's head list, so the
	 * clear() at the start of the next refresh acts on whatever list the previous call stored
	 * here.
	 */
	private List<OfficeHead> officeHeads = new ArrayList<OfficeHead>();
	/**
	 * arg1 1 carries a HasPermissionByInviteResponse in obj; any other arg1 carries text in obj
	 * that is shown as a toast.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
			case HASPERMISSIONBYINVITE:
				if(msg.arg1==1){
					HasPermissionByInviteResponse response= (HasPermissionByInviteResponse) msg.obj;
					if(response!=null){
						if(response.isSuccess()){
							if(response.getData()!=null){
								hasPermission = response.getData().getHasPermission();
								// Example: "0" hides the button, while "1", any other text or null
								// shows it, since "0".equals(null) is false.
								btn_save.setVisibility("0".equals(hasPermission) ? View.GONE : View.VISIBLE);
							}
						}
					}
				}else{
					UIHelper.ToastMessage(context, String.valueOf(msg.obj));
				}
				break;

			}

		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_group_department);
		ButterKnife.bind(this);
		initView();
	}

	private void initView(){
		Id = getIntent().getStringExtra("Id");
		groupId = getIntent().getStringExtra("groupId");
		departName = getIntent().getStringExtra("departName");
		// isMe defaults to 0 when the extra is absent, selecting browse and invite mode; values
		// other than 0 and 1 take neither branch below.
		isMe = getIntent().getIntExtra("isMe", 0);
		
		btn_save = (Button) getViewById(R.id.btn_save);
		// For isMe 0 or 1 this listener is replaced below; otherwise a tap reaches onClick, whose
		// switch has no case for btn_save.
		btn_save.setOnClickListener(this);
		btn_close = (Button) getViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		layout_member_tips = (LinearLayout) getViewById(R.id.layout_member_tips);
		layout_office = (LinearLayout) getViewById(R.id.layout_office);

		refreshScrollView=(PullToRefreshScrollView) getViewById(R.id.refreshScrollView);
		// Pulling does nothing; the scroll view is only used to smooth-scroll back to the top
		// after each refresh.
		refreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);

		tv_office_title = (TextView) getViewById(R.id.tv_office_title);
		
		if(1 ==isMe){
			tv_office_title.setText("设置组织");
			btn_save.setText("保存");
			btn_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					modify();
				}
			});
		}else if(isMe == 0){
			tv_office_title.setText(departName);
			btn_save.setText("邀请");
			btn_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Reuses the incoming intent, so its extras travel on together with the
					// possibly replaced groupId and hasPermission.
					Intent intent = getIntent();
					intent.setClass(context, InvitationActivity.class);
					intent.putExtra("groupId", groupId);
					intent.putExtra("hasPermission", hasPermission);

					startActivity(intent);
				}
			});
			// Starts hidden; the permission reply's handler shows it unless hasPermission is "0".
			btn_save.setVisibility(View.GONE);
		}
		officeAdapter = new ChooseGroupDepAdaptar(this,
				R.layout.item_modify_group_department,this,isMe);
		officelistview = (NoScrollerListView)getViewById(R.id.officelistview);
		officelistview.setAdapter(officeAdapter);
		if(1 ==isMe){
			// In set mode a tap only marks the selection; nothing navigates until save.
			officelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					chooseDep = officeAdapter.getItem(position);
					officeAdapter.setSelectedPosition(position);
					officeAdapter.notifyDataSetChanged();
				}
			});

		}else if(isMe == 0){
			officelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					chooseDep = officeAdapter.getItem(position);
					// The "未分配" entry goes through refresh2, which skips the empty-id check and
					// keeps every matching selection pass.
					if(chooseDep.getName().equals("未分配")){
						refresh2(chooseDep.getId());
					}else{
						refresh(chooseDep.getId());
					}
				}
			});
		}
		
		headAdapter = new CircleOfficeHeadAdapter(this,TAG);
		headlistview = (HorizontalListView)getViewById(R.id.headlistview);
		headlistview.setAdapter(headAdapter);
		headlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Position 0 is refreshed by its own id; later heads are first resolved to a
				// Department, and that department's id is refreshed.
				if(position>0){
					OfficeHead head = headAdapter.getDataSet().get(position);
					Department head_de =EdcUtils.getDepartment(groupId, head.getId(), context);
					if(head_de!=null&& head_de.getId()!=null) {
						refresh(head_de.getId());
					}
				}else{
					OfficeHead head = headAdapter.getDataSet().get(position);
					if(head!=null&& head.getId()!=null) {
						refresh(head.getId());
					}
				}


			}
		});


		if(isMe==0) {
			// The member list exists only in browse mode; memberAdapter and msglistview stay null
			// otherwise, so they are touched only inside isMe 0 blocks.
			memberAdapter = new CircleMembersAdapter(this, false);
			msglistview = (NoScrollerListView) getViewById(R.id.msglistview);
			msglistview.setAdapter(memberAdapter);

			msglistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					CircleDoctor doctor = memberAdapter.getDataSet().get(position);
					Intent intent = new Intent(ModifyGroupDepartmentActivity.this, DoctorInfoActivity.class);
					intent.putExtra("ownerId", ImSdk.getInstance().userId);
					intent.putExtra("friendId", doctor.getDoctorId());
					// groupId comes from the tapped doctor, not from this screen.
					intent.putExtra("groupId", doctor.getGroupId());
					startActivity(intent);
				}
			});
			msglistview.setVisibility(View.VISIBLE);
		}

		// The first load needs Id, a locally known department and its parentId; otherwise nothing
		// is loaded and the lists stay empty.
		Department depart = EdcUtils.getDepartment(groupId, Id, context);
		if(Id!=null&&depart!=null&&depart.getParentId()!=null&&!departName.equals("未分配")){
			// The department's own groupId replaces the extra before the permission request and
			// every later lookup.
			groupId = depart.getGroupId();
			if(isMe==0){
				HttpCommClient.getInstance().HasPermissionByInvite(context,mHandler,HASPERMISSIONBYINVITE,groupId);
			}
			// Browse mode opens the department itself; set mode opens its parent, so the
			// department appears among its siblings and refresh preselects it by departName.
			if(isMe == 0){
				parentId = depart.getId();
			}else if( 1 ==isMe){
				parentId = depart.getParentId();
			}
			refresh(parentId);
		}else if(Id!=null&&depart!=null&&depart.getParentId()!=null&&departName.equals("未分配")){
			groupId = depart.getGroupId();
			if(isMe==0){
				HttpCommClient.getInstance().HasPermissionByInvite(context,mHandler,HASPERMISSIONBYINVITE,groupId);
			}
			if(isMe == 0){
				parentId = depart.getId();
				refresh2(parentId);
			}else if( 1 ==isMe){
				parentId = depart.getParentId();
				refresh(parentId);
			}

		}

	}
	
	/**
	 * Rebuilds the breadcrumb, sub-department list, title and members for department id, then
	 * scrolls to the top.
	 */
	public void refresh(String id) {
		// Clears the highlight before reloading; the name match below sets a new one when a
		// sub-department is named departName.
		officeAdapter.setSelectedPosition(999);
		// An empty id only scrolls to the top; lists, breadcrumb, parentId and isTop keep their
		// previous values.
		if (TextUtils.isEmpty(id)) {
			refreshScrollView.getRefreshableView().smoothScrollTo(0,0);
			return;
		}
		
		//科室提升listview
		officeHeads.clear();
		// The breadcrumb is emptied before the lookup, so an unknown id leaves it cleared and
		// changes nothing else.
		headAdapter.notifyDataSetChanged();

		Department depart = EdcUtils.getDepartment(groupId, id, context);
		if (depart == null) {
			return;
		}
		officeHead = new OfficeHead(depart.getId(), depart.getName());
		officeHeads = depart.getHeadList();
		// Drops the first head titled "集团通讯录"; breaking right after remove keeps the for-each from
		// continuing over the list it just changed.
		for(OfficeHead head : officeHeads) {
			if(head.getTitle().equals("集团通讯录")){
				officeHeads.remove(head);
				break;
			}
		}
		headAdapter.setDataSet(officeHeads);
		headAdapter.notifyDataSetChanged();

		//下级科室、成员
		if(depart!=null){
			List<Department> subList = depart.getSubList();
			if(subList!= null && subList.size()>0){

				// Set mode drops the first "未分配" sub-department so it cannot be chosen as a
				// target.
				if(1 ==isMe){
					for(int i=0;i<subList.size();i++){
						if(subList.get(i).getName().equals("未分配")){
							subList.remove(i);
							break;
						}
					}
				}

				// With no sub-departments the adapter keeps its previous items; browse mode hides
				// the list below.
				officeAdapter.setItems(subList);
				if(!TextUtils.isEmpty(departName)) {
					// The first name match wins, e.g. departName "A" with subs [B, A, A] selects
					// position 1.
					for(int i=0;i<subList.size();i++) {
	                    if (subList.get(i).getName() != null && subList.get(i).getName().equals(departName)) {
	                        officeAdapter.setSelectedPosition(i);
	                        break;
	                    }
	                }
				}
				officeAdapter.notifyDataSetChanged();
			}
		}
		if(isMe == 0) {
			// With an empty name, the title falls back to the breadcrumb only if it holds exactly
			// one head.
			if (!TextUtils.isEmpty(depart.getName())){
				tv_office_title.setText(depart.getName());
			}else if(officeHeads.size()==1){
				tv_office_title.setText(officeHeads.get(0).getTitle());
			}

			List<Department> subList = depart.getSubList();
			List<CircleDoctor> circleList = depart.getCircleList();

			// Rows are replaced only by a non-empty member list; otherwise the old rows stay but
			// the list is hidden below.
			if(circleList!=null && circleList.size()>0){
				memberAdapter.removeAll();
				memberAdapter.addData(circleList);
				memberAdapter.notifyDataSetChanged();
			}

            // 下级科室和科室成员 是否为空、是否都不为空状态
			if(subList== null||subList.size()==0){
				officelistview.setVisibility(View.GONE);
			}else{
				officelistview.setVisibility(View.VISIBLE);
			}
			if(circleList == null||circleList.size()==0){
				msglistview.setVisibility(View.GONE);
			}else{
				msglistview.setVisibility(View.VISIBLE);
			}
			// The tips row appears only when both sub-departments and members are present.
			if(subList!= null && subList.size()>0 && circleList !=null && circleList.size()>0){
				layout_member_tips.setVisibility(View.VISIBLE);
			}else{
				layout_member_tips.setVisibility(View.GONE);
			}

		}
		// The parentId saved here is what onLeftClick and btn_back navigate to next.
		if(depart!=null&&depart.getParentId()!=null){
			parentId = depart.getParentId();
			isTop = 0;
		}else{
			isTop = 1;
		}

		refreshScrollView.getRefreshableView().smoothScrollTo(0,0);
    }   
	/**
	 * Variant of refresh used for the "未分配" department: it has no empty-id or missing-department
	 * guard, keeps "未分配" sub-departments, and always sets the title from the department name.
	 */
	public void refresh2(String id) {
		officeAdapter.setSelectedPosition(999);
		//科室提升listview
		officeHeads.clear();
		headAdapter.notifyDataSetChanged();

		Department depart = EdcUtils.getDepartment(groupId, id, context);
		officeHead = new OfficeHead(depart.getId(), depart.getName());
		officeHeads = depart.getHeadList();
		for(OfficeHead head : officeHeads) {
			if(head.getTitle().equals("集团通讯录")){
				officeHeads.remove(head);
				break;
			}
		}
		headAdapter.setDataSet(officeHeads);
		headAdapter.notifyDataSetChanged();

		//下级科室、成员
		if(depart!=null){
			List<Department> subList = depart.getSubList();
			if(subList!= null && subList.size()>0){
				officeAdapter.setItems(subList);
				if(!TextUtils.isEmpty(departName)) {
					// No break, so the last match wins, e.g. [A, B, A] selects position 2.
					for(int i=0;i<subList.size();i++) {
	                    if (subList.get(i).getName() != null && subList.get(i).getName().equals(departName)) {
	                        officeAdapter.setSelectedPosition(i);
	                    }
	                }
				}
				officeAdapter.notifyDataSetChanged();
			}
		}
		if(isMe == 0) {
			tv_office_title.setText(depart.getName());

			List<Department> subList = depart.getSubList();
			List<CircleDoctor> circleList = depart.getCircleList();

			if(circleList!=null && circleList.size()>0){
				memberAdapter.removeAll();
				memberAdapter.addData(circleList);
				memberAdapter.notifyDataSetChanged();
			}

			// 下级科室和科室成员 是否为空、是否都不为空状态
			if(subList== null||subList.size()==0){
				officelistview.setVisibility(View.GONE);
			}else{
				officelistview.setVisibility(View.VISIBLE);
			}
			if(circleList == null||circleList.size()==0){
				msglistview.setVisibility(View.GONE);
			}else{
				msglistview.setVisibility(View.VISIBLE);
			}
			if(subList!= null && subList.size()>0 && circleList !=null && circleList.size()>0){
				layout_member_tips.setVisibility(View.VISIBLE);
			}else{
				layout_member_tips.setVisibility(View.GONE);
			}

		}
		if(depart!=null&&depart.getParentId()!=null){
			parentId = depart.getParentId();
			isTop = 0;
		}else{
			isTop = 1;
		}
		refreshScrollView.getRefreshableView().smoothScrollTo(0,0);
	}

	/**
	 * Without a selection the screen closes and nothing is sent.
	 */
	private void modify(){
		if (chooseDep != null) {
			updateDepartment();
		} else {
			finish();
		}
	}

	public void updateDepartment() {
		
		// 更新科室
		RequestQueue mqueue = VolleyUtil.getQueue(context);
		mqueue.cancelAll("updateDepartment");
		DCommonRequest jsonRequest = new DCommonRequest(ImSdk.getInstance().context,
				Request.Method.POST,
				Constants.UPDATEDEPARTMENT,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Logger.v("updateDepartment", response);
						getUpdateDepartmentResponse(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showErrorNet(context);
						finish();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("access_token", ImSdk.getInstance().accessToken);
				params.put("groupId", chooseDep.getGroupId());
				params.put("doctorId", ImSdk.getInstance().userId);
				params.put("departmentId", chooseDep.getId());

				return params;
			}
		};
		// 10-second timeout with 0 retries and a 0 backoff multiplier, so a failed POST is not
		// resent.
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0));
		jsonRequest.setTag(this);
		mqueue.add(jsonRequest);
	}
	
	/**
	 * A resultCode of 1 closes silently; other codes toast resultMsg; parse errors are only
	 * printed; the finally block closes the screen in every case.
	 */
	public void getUpdateDepartmentResponse(String response) {
		ObjectResult result = new ObjectResult<>();
		try {
			JSONObject jsonObject = JSON.parseObject(response);
			// fastjson's getIntValue yields 0 for a missing key, which counts as failure.
			result.setResultCode(jsonObject.getIntValue("resultCode"));
			result.setResultMsg(jsonObject.getString("resultMsg"));
			
			if (result.getResultCode() == 1) {
				// 更新成功
			} else {
				// 更新失败
				ToastUtil.showToast(context, result.getResultMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			finish();
		}
	}
	@Override
	public void onLeftClick(View v) {
		// Goes up one level through parentId unless the shown department is the top one.
		if(1 == isTop){
			finish();
		}else{
			refresh(parentId);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Goes up like onLeftClick, but without the isTop check.
			refresh(parentId);
			break;
		case R.id.btn_close:
			finish();
			break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

	}
}
