/*
 * Shows the doctor group's follow-up plan library as an expandable list and lets the doctor add a
 * plan to a doctor. onCreate sets up the list and sends the first query. Every HttpCommClient
 * reply comes back through mHandler: a template query fills the adapter, and a successful add sets
 * isUpdate and queries again. When the screen closes, isUpdate decides whether the caller gets the
 * ADDFOLLOWDOCTOR result. A detail screen that returns PACKCAREADD also triggers a reload.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowupExpandAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.FollowItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryFollowTemplateResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 随访库
public class FollowLibActivity extends BaseActivity implements
								PullToRefreshBase.OnRefreshListener<ListView> {
	
	/**
	 * Result code returned to the caller when at least one plan was added during this visit.
	 */
	public static final int ADDFOLLOWDOCTOR = 234;
	public static final int REQUEST_CODE = 23;
	
	private TextView tv_title;
	
	private ExpandableListView refreshlistview;
	private FollowupExpandAdapter adapter;
	/**
	 * Template id of the most recent add request; set in addFollowDoctor.
	 */
	private String tmplateId;
	/**查询随访模板*/
	public static final int QUERYFOLLOWTEMPLATE = 0x234;
	/**添加*/
	public static final int PACKCAREADD = 0x1a;
	/**
	 * Index of the last expanded group, so that group can be opened again after a reload; starts
	 * at 0, so the first group opens on the first load.
	 */
	private int position=0;
	/**
	 * Set once an add succeeds, either here or in the detail screen; the back and left-button
	 * handlers read it to choose the result.
	 */
	private boolean isUpdate=false;
	
	
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case QUERYFOLLOWTEMPLATE:
				// The progress dialog is closed whatever the outcome, so a failed query does not
				// leave it showing.
				if(mDialog!=null&&mDialog.isShowing()){
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						QueryFollowTemplateResponse response=(QueryFollowTemplateResponse)msg.obj;
				        if(response.isSuccess()){
				        	// Sets the adapter again before loading the new list, then re-expands
				        	// the remembered group. For example, if group 2 was open before an
				        	// add, it is open again after the reload.
				        	refreshlistview.setAdapter(adapter);
							adapter.setList(response.getData());
							adapter.notifyDataSetChanged();
							refreshlistview.expandGroup(position);
				        } 
					} else {
						UIHelper.ToastMessage(FollowLibActivity.this,String.valueOf(msg.obj));
					}
				}
				// Runs after both success and failure, so an empty or missing list always shows
				// the message that the group has no follow-up plans.
				if(adapter.getList()==null||adapter.getList().size()==0){
					refreshlistview.setEmptyView(CommonUitls.getEmptyView(FollowLibActivity.this, "医生集团当前没有随访计划，请在医生集团管理后台添加随访计划后使用。"));
				}
				break;
			case PACKCAREADD:
				if(mDialog!=null&&mDialog.isShowing()){
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						BaseResponse response=(BaseResponse)msg.obj;
				        if(response.isSuccess()){
				        	// Marks the visit as changed and reloads so the list reflects the new
				        	// assignment.
				        	isUpdate=true;
				        	sendRequest();
				        }				        
					} else {
						UIHelper.ToastMessage(FollowLibActivity.this,String.valueOf(msg.obj));
					}
				}
				break;
			}
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_care_lib_layout);
		tv_title = (TextView)getViewById(R.id.tv_title);
		tv_title.setText("随访计划库");
		
		adapter=new FollowupExpandAdapter(this, this);
		refreshlistview=(ExpandableListView)getViewById(R.id.refreshlistview);
		refreshlistview.setGroupIndicator(null);
		refreshlistview.setAdapter(adapter);	
		// Keeps only one group open at a time. For example, with three groups, expanding group 1
		// collapses groups 0 and 2.
		refreshlistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {			
			@Override
			public void onGroupExpand(int groupPosition) {
				position=groupPosition;
            	for(int i=0; i<adapter.getGroupCount(); i++){	                
                    if(groupPosition!=i){//判断是否是之前打开的组，不是则缩起来	                            
            			refreshlistview.collapseGroup(i);
            		}
           		}
			}
		});
		
		sendRequest();
	}

	
	/**
	 * Shows the progress dialog and queries templates for the current company and user; the reply
	 * reaches mHandler as QUERYFOLLOWTEMPLATE.
	 */
	private void sendRequest() {
		if(mDialog!=null){
			mDialog.show();
		}
		// 查询随访模板（集团ID、医生ID）
		HttpCommClient.getInstance().queryFollowTemplate(context, mHandler,QUERYFOLLOWTEMPLATE,  DoctorHelper.method.getCompanyId(),DoctorHelper.method.getUserId());
	}
	
    
	@Override
	public void onBackPressed() {
		// If nothing was added, no result is set, so the caller receives the default result.
		if(isUpdate){
			setResult(FollowLibActivity.ADDFOLLOWDOCTOR);
		}
		finish();
	}
	
	@Override
	public void onLeftClick(View v) {
		if(isUpdate){
			setResult(FollowLibActivity.ADDFOLLOWDOCTOR);
		}
		finish();		
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		sendRequest();
	}
	
	//展示随访计划库列表中指定病情的随访计划详情
	public void itemNameClick(FollowItem model) {
		// Opens the plan detail with the template id and its status as a string; a PACKCAREADD
		// result from it is handled in onActivityResult.
		Intent intent=new Intent(this, FollowDetailActivity.class);
		intent.putExtra("tmplateId", model.getTemplateId());
		intent.putExtra("status", String.valueOf(model.getStatus()));
		startActivityForResult(intent, 1000);
	}
	
	/**
	 * Stores the template id and sends the add request with the fixed value 4; the reply arrives
	 * as PACKCAREADD.
	 */
	public void addFollowDoctor(String tmplateId, String docId) {
		this.tmplateId=tmplateId;
		if(mDialog!=null){
			mDialog.show();
		}
		
		/**添加随访*/
		HttpCommClient.getInstance().packCareAdd(context, mHandler, PACKCAREADD, this.tmplateId,String.valueOf(4),docId);
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on the result code rather than the request code, so any child screen that
		// returns PACKCAREADD triggers a reload.
		switch (resultCode) {
		case PACKCAREADD:
			isUpdate=true;
			sendRequest();
			break;
		}
	}
}
