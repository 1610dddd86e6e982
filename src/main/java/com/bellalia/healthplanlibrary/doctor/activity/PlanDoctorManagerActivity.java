/*
 * Lets a doctor edit the doctors attached to a pack, the split ratio each one gets and two
 * per-doctor flags, then save them to the server. The list arrives as JSON in the "doctors" extra.
 * Ratios and flags set earlier are restored from a cache keyed by the class's simple name, which
 * is written before leaving for the add screen or the per-doctor ratio screen. Tapping a doctor
 * opens the ratio screen, and its result is merged back in onActivityResult. Submitting posts the
 * list only when ratios total exactly 100, and mHandler closes the screen on success. CommonUitls'
 * selected-group set is kept in step with the list so the add screen sees who is already chosen.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.BroadcastManager;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanDoctorAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CircleFriend;
import com.bellalia.healthplanlibrary.doctor.http.bean.PackDoctor;
import com.bellalia.healthplanlibrary.doctor.http.bean.PackDoctorFencheng;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class PlanDoctorManagerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener{

	private NoScrollerListView swipeListView;
	private ImageView btn_add;
	private Button btn_submit;
	private LinearLayout layout_empty;
	private PlanDoctorAdapter adapter;
	/**
	 * Used as the request code when opening the ratio screen; onActivityResult does not check it,
	 * so any RESULT_OK result is merged.
	 */
	public static int UDPATE_SUC_CODE = 23423;
	/**
	 * The what code that mHandler matches for the save reply.
	 */
	private final int REQUEST_CODE = 3234;
	private String doctors;
	private String curUserid;
	/**
	 * Static, so the value is shared by every instance; it is sent unchanged as the pack id on
	 * submit.
	 */
	public static String packId = "0";
	/**
	 * JSON body built on submit and sent by sendRequest.
	 */
	private String data;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_doctor_manager_layout);
		
		doctors = getIntent().getStringExtra("doctors");
		
		curUserid = JumpHelper.method.getUserId();
		adapter  = new PlanDoctorAdapter(this , this);
		layout_empty = (LinearLayout) getViewById(R.id.layout_empty);
		btn_add = (ImageView) getViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);
		btn_submit = (Button) getViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		swipeListView = (NoScrollerListView) getViewById(R.id.swipeListView);
		swipeListView.setOnItemClickListener(this);
		swipeListView.setOnItemLongClickListener(this);
		swipeListView.setAdapter(adapter);
		
		// With no doctors extra, neither the list nor the empty view is touched.
		if(!TextUtils.isEmpty(doctors)){
			List<CircleFriend> list = JsonMananger.jsonToList(doctors, CircleFriend.class);
			adapter.setDataSet(list);
			List<CircleFriend> dataSet = adapter.getDataSet();
			if(dataSet != null && adapter.getDataSet().size() > 0){
				// Cleared whenever the list is non-empty, but refilled only in the cache branch
				// below, so with no cache it stays empty.
				CommonUitls.clearSelectCreateGroup();
				String userId = JumpHelper.method.getUserId();
				layout_empty.setVisibility(View.GONE);
				
				// restore ratios and flags cached before leaving this screen
				int sum = 0;
				List<CircleFriend> cacheDatas = (List<CircleFriend>) CacheManager.readObject(PlanDoctorManagerActivity.class.getSimpleName());
				if(cacheDatas != null && cacheDatas.size() > 0){
					for(CircleFriend bean : adapter.getDataSet()){
						CommonUitls.addSelectCreateGroup(bean.getUserId());
						for(CircleFriend friend : cacheDatas){
							if(bean.getUserId().equals(friend.getUserId())){
								sum += friend.getFengcheng();
								bean.setFengcheng(friend.getFengcheng());
								bean.setIsReceiveRemind(friend.getIsReceiveRemind());
								bean.setAppointment(friend.getAppointment());
							}
						}
						
						// The current user gets 100 only if no cached ratio has been added by the
						// time that user's bean is reached. For example, if the user comes first
						// with a cached 0, it becomes 100. If an earlier doctor had 30, sum is 30
						// and the user keeps the cached value.
						if(sum == 0 && !TextUtils.isEmpty(userId) && userId.equals(bean.getUserId())){
							bean.setFengcheng(100);
						}
					}
				}
				
				adapter.notifyDataSetChanged();
			}else{
				layout_empty.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void sendRequest(){
		if(mDialog != null){
			mDialog.show();
		}
		// The reply reaches mHandler with what REQUEST_CODE; data must already hold the JSON built
		// in onClick.
		HttpCommClient.getInstance().savePackDoctor(context,mHandler,REQUEST_CODE,data);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_add) {
			// Saves current ratios and flags under the class name so onCreate can restore them
			// when this screen is opened again with a new doctors list.
			CacheManager.writeObject(adapter.getDataSet(), PlanDoctorManagerActivity.class.getSimpleName());
			
			if(adapter.getDataSet() != null && adapter.getDataSet().size() > 0){
				// Marks every listed doctor as already selected for the add screen opened next.
				CommonUitls.clearSelectCreateGroup();
				
				for(CircleFriend bean : adapter.getDataSet()){
					CommonUitls.addSelectCreateGroup(bean.getUserId());
				}
			}
			Intent intent = new Intent();
			// Started by action string, with from set to this class's name, without waiting for a
			// result.
			intent.setAction("mdt.com.bellalia.dgroupdoctor.ui.circle.CreateGroupActivity");
			intent.putExtra("groupFlag", true);
			intent.putExtra("isCreateGroup", true);
			intent.putExtra("groupId", DoctorHelper.method.getCompanyId());
			intent.putExtra("from", PlanDoctorManagerActivity.class.getSimpleName());
			startActivity(intent);
		} else if (id == R.id.btn_submit) {
			PackDoctorFencheng pack = new PackDoctorFencheng();
			pack.setPackId(packId);
			List<PackDoctor> list = new ArrayList<PackDoctor>();
			List<CircleFriend> datas = adapter.getDataSet();
			
			double sum = 0;
			if(datas != null && datas.size() > 0){
				for(CircleFriend bean : datas){
					PackDoctor doctor = new PackDoctor();
					doctor.setDoctorId(bean.getUserId());
					doctor.setSplitRatio(bean.getFengcheng());
					
					// A missing flag is sent as "0".
					String isReceiveRemind = bean.getIsReceiveRemind() != null ? bean.getIsReceiveRemind() : "0";
					doctor.setReceiveRemind(isReceiveRemind);
					
					String isProcessingAppointment = bean.getAppointment() != null ? bean.getAppointment() : "0";
					doctor.setAppointment(isProcessingAppointment);
					
					list.add(doctor);
					
					sum += bean.getFengcheng();
				}
				pack.setPackDoctorList(list);
			}
			
			// Ratios are ints, so the double sum is exact. For example, 60 and 40 give 100 and the
			// request is sent, while 60 and 30 give 90 and a toast asks for redistribution.
			if(sum - 100 == 0){
				data = JsonMananger.beanToJson(pack);
				sendRequest();
			}else{
				UIHelper.ToastMessage(this, "设置的分成比例有误，请重新分配");
				return;
			}
		}
	}
	
	public void deleteDoctor(String userid){
		if(adapter != null){
			// Copies every doctor except those whose user id matches; an unknown id leaves the
			// content unchanged.
			List<CircleFriend> list = new ArrayList<CircleFriend>();
			List<CircleFriend> datas = adapter.getDataSet();
			if(datas != null && datas.size() > 0){
				for(CircleFriend friend : datas){
					if(!friend.getUserId().equals(userid)){
						list.add(friend);
					}
				}
			}
			// The adapter is re-set on the list view before its data is replaced.
			swipeListView.setAdapter(adapter);
			adapter.setDataSet(list);
			adapter.notifyDataSetChanged();
			
			if(adapter.getDataSet() != null && adapter.getDataSet().size() > 0){
				layout_empty.setVisibility(View.GONE);
				// Rebuilt so the add screen sees only the doctors still listed.
				CommonUitls.clearSelectCreateGroup();
				for(CircleFriend friend : adapter.getDataSet()){
				CommonUitls.addSelectCreateGroup(friend.getUserId());
				}
			}else{
				layout_empty.setVisibility(View.VISIBLE);
			}
		}
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REQUEST_CODE:
				if(mDialog != null && mDialog.isShowing()){
					mDialog.dismiss();
				}
				
				// arg1 of 1 marks a delivered reply; if isSuccess is false, no message is shown
				// and the screen stays open.
				if(msg.arg1 == 1){
					if(msg.obj != null){
						BaseResponse baseResponse = (BaseResponse)msg.obj;
						if(baseResponse.isSuccess()){
							UIHelper.ToastMessage(PlanDoctorManagerActivity.this, "设置成功！");
							// Lets listeners for "plan.edit.recevie" refresh before this screen
							// finishes.
							BroadcastManager.getInstance(PlanDoctorManagerActivity.this).sendBroadcast("plan.edit.recevie");
							
							finish();
						}
					}
				}else{
					// On failure msg.obj carries the text shown to the user.
					UIHelper.ToastMessage(PlanDoctorManagerActivity.this, String.valueOf(msg.obj));
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Extras are read only from a RESULT_OK reply; fengcheng must be a decimal integer string
		// for parseInt.
		if (resultCode == RESULT_OK) {
			String userid = data.getStringExtra("userid");
			String fengcheng = data.getStringExtra("fengcheng");
			String isReceiveRemind = data.getStringExtra("isReceiveRemind");
			String isProcessingAppointment = data.getStringExtra("isProcessingAppointment");
			
			List<CircleFriend> datas = adapter.getDataSet();
			if(datas != null && datas.size() > 0){
				for(CircleFriend friend : datas){
					// Every doctor with a matching id gets the new ratio and both flags.
					if(friend.getUserId().equals(userid)){
						friend.setFengcheng(Integer.parseInt(fengcheng));
						friend.setIsReceiveRemind(isReceiveRemind);
						friend.setAppointment(isProcessingAppointment);
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	public int getTotal(){
		int total = 0;
		// Expects getDataSet to be non-null once the adapter exists; an empty list returns 0.
		if(adapter != null && adapter.getDataSet().size() > 0){
			for(CircleFriend friend : adapter.getDataSet()){
				total += friend.getFengcheng();
			}
		}
		
		return total;
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CircleFriend bean = adapter.getDataSet().get(position);
		
		int uedFencheng = getTotal();
		// Cached so ratios survive if this screen is rebuilt from the doctors extra.
		CacheManager.writeObject(adapter.getDataSet(), PlanDoctorManagerActivity.class.getSimpleName());
		Intent intent = new Intent(this, PlanDoctorFenchengActivity.class);
		intent.putExtra("userid", bean.getUserId());
		intent.putExtra("title", bean.getName());
		intent.putExtra("fengcheng", String.valueOf(bean.getFengcheng()));
		intent.putExtra("isReceiveRemind", bean.getIsReceiveRemind());
		intent.putExtra("isProcessingAppointment", bean.getAppointment());
		// The balance is the most this doctor can take: 100 minus the others' share. For example,
		// a total of 90 with this doctor at 30 gives 100 - 90 + 30 = 40.
		intent.putExtra("balance", String.valueOf(100 - uedFencheng + bean.getFengcheng()));
		startActivityForResult(intent, UDPATE_SUC_CODE);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		final CircleFriend bean = adapter.getDataSet().get(position);
		
		// The current user cannot be removed. Returning true consumes the long press, so no item
		// click follows.
		if(!TextUtils.isEmpty(curUserid) && curUserid.equals(bean.getUserId())){
			UIHelper.ToastMessage(this, "不能删除自己本人！");
			return true;
		}
		CustomDialog.Builder builder = new CustomDialog.Builder(this, new CustomDialog.CustomClickEvent() {
			
			@Override
			public void onDismiss(CustomDialog dialog) {
				dialog.dismiss();
			}
			
			@Override
			public void onClick(CustomDialog dialog) {
				// Deletion runs only on the dialog's positive action.
				deleteDoctor(String.valueOf(bean.getUserId()));
				dialog.dismiss();
			}
		});
		
		builder.setMessage("你确定要删除吗？").setPositive("确定").setNegative("取消").create().show();
		return true;
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}


}
