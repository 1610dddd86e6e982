/*
 * Lets the user pick patients and send them a health plan or a fee bill, in a mode set by the
 * "userids" extra. Without it, the screen fetches all patients and tags, caches the patient list
 * under key, and lists the tags. Tapping a tag starts another instance that shows that tag's
 * patients, passed as JSON in "userids". Picked ids live in the CommonUitls selection store, which
 * initBottomListview matches against the cached list to fill the bottom strip and the button
 * count. Sending goes through HttpCommClient or a Volley fee-bill request; both success paths open
 * the main screen and finish.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.AppConfig;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthBottomAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthGroupAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthPatientAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetPatientsResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.HealthTag;
import com.bellalia.healthplanlibrary.doctor.http.bean.HealthUser;
import com.bellalia.healthplanlibrary.doctor.http.bean.SendPayOrderByNotice3Data;
import com.bellalia.healthplanlibrary.doctor.http.bean.SendPayOrderByNotice3Response;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ObjectResult;
import com.bellalia.common.media.view.HorizontalListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康计划
 */
public class HealthPatientActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>,View.OnClickListener {
	
	private static final String TAG = "HealthPatientActivity";
	
	private HealthGroupAdapter groupAdapter;
	
	/**
	 * adapter lists the patients that can be picked; addAdapter holds the picked ones shown in the
	 * horizontal strip.
	 */
	private HealthPatientAdapter adapter;
	private HealthBottomAdapter addAdapter;
	
	private HorizontalListView addlistview;
	private NoScrollerListView refreshlistview;
	private NoScrollerListView groupListView;
	private View layout_top;
	private TextView tv_title;
	private TextView tv_empty;
	
	private Button btn_add;
	
	public static final int ADDFOLLOWDOCTOR = 234;
	public static final int ADDSENDORDERNOTIFY = 545;
	public static final int PACKCAREADD = 26;
	/**
	 * REQUEST_CODE and SENDPAYORDERBYNOTICE are the message codes that mHandler switches on for
	 * the two HttpCommClient replies.
	 */
	public static final int REQUEST_CODE = 23;
	
	public static final int SENDPAYORDERBYNOTICE = 213;
	public static final int QUERYFOLLOWTEMPLATE = 564;//查询模板查询
	/**
	 * JSON list of patients from the intent; empty means this is the top-level instance that loads
	 * everything from the server.
	 */
	private String userids;
	private String packId;
	/**
	 * Company id sent with the plan request; the fee bill uses the separate "groupId" intent extra
	 * instead.
	 */
	private String groupId;
	/**
	 * Compared with PlanEditActivity's simple name in onClick to choose which send path runs.
	 */
	private String from;
	/**
	 * Being the simple class name, this cache key is shared by parent and child instances, so a
	 * child reads the list its parent wrote.
	 */
	private final String key = HealthPatientActivity.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_patient_layout);
		packId = getIntent().getStringExtra("packId");
		from = getIntent().getStringExtra("from");
		groupId = DoctorHelper.method.getCompanyId();
		
		groupAdapter = new HealthGroupAdapter(this);
		
		layout_top = getViewById(R.id.layout_top);
		layout_top.setVisibility(View.GONE);
		tv_empty = (TextView) getViewById(R.id.tv_empty);
		tv_empty.setVisibility(View.GONE);
		
		tv_title = (TextView) getViewById(R.id.tv_title);
		tv_title.setFocusable(true);
		tv_title.setFocusableInTouchMode(true);
		tv_title.requestFocus();

		
		groupListView = (NoScrollerListView) getViewById(R.id.groupListView);
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				HealthTag info= groupAdapter.getItem(position);
				// Tags with an empty or zero count do nothing on tap.
				if(!TextUtils.isEmpty(info.getNum()) && Integer.parseInt(info.getNum())!= 0 ){
					List<HealthUser> usersResults= new ArrayList<>();
					List<HealthUser> users  = (List<HealthUser>) CacheManager.readObject(key);
					
					if(users != null && users.size()>0){
						// Results follow the order of the tag's patientIds; ids with no cached
						// patient are skipped, and a patient cached twice would be added twice.
						for(int i=0 ;i <info.getPatientIds().size();i++){
							for(int j=0;j<users.size();j++){
								HealthUser item = users.get(j);
								if(info.getPatientIds().get(i).equals(item.getPatientId())){
									usersResults.add(item);
								}
							}
						}
					}

					// Reusing the current intent keeps packId, from and the fee-bill extras, so
					// the child sends the same way; only userids is added.
					Intent intent = getIntent();
					intent.setClass(HealthPatientActivity.this, HealthPatientActivity.class);
					intent.putExtra("userids", JsonMananger.beanToJson(usersResults));
					startActivity(intent);
				}
			}
		});
		adapter = new HealthPatientAdapter(this);
		
		
		refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
		refreshlistview.setAdapter(adapter);
		refreshlistview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Records the tapped patient's id in the shared selection store, then rebuilds the
				// row marks and bottom strip from that store.
				CommonUitls.addSelectHealthPatient(adapter.getDataSet().get(position).getPatientId());
				initBottomListview();
			}
		});
		addAdapter = new HealthBottomAdapter(this);
		addlistview = (HorizontalListView) getViewById(R.id.addlistview);
		addlistview.setAdapter(addAdapter);
		addlistview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Tapping a patient in the bottom strip passes that id to the same store and
				// rebuilds the view the same way.
				CommonUitls.addSelectHealthPatient(addAdapter.getDataSet().get(position).getPatientId());
				initBottomListview();
			}
		
		});
		
		btn_add = (Button) getViewById(R.id.btn_add);
		btn_add.setText("发送");
		btn_add.setOnClickListener(this);
		
		sendRequest();
		
	}
	
	private void sendRequest(){
		// Read on every call, so onRefresh repeats whichever mode this instance started in.
		userids = getIntent().getStringExtra("userids");
		if(TextUtils.isEmpty(userids)){
			// Only the top-level instance clears the cache and selection, giving each new session
			// an empty pick; child instances keep the parent's picks.
			CacheManager.clearCache(key);
			CommonUitls.clearSelectHealthPatient();
			groupListView.setVisibility(View.VISIBLE);
			if(mDialog != null)
				mDialog.show();
			HttpCommClient.getInstance().getAllMyPatientsBySelect(context, mHandler, REQUEST_CODE);
		}else{
			groupListView.setVisibility(View.GONE);
			layout_top.setVisibility(View.VISIBLE);
			// Child mode shows the passed list without any request and hides the tag list.
			List<HealthUser> users = JsonMananger.jsonToList(userids, HealthUser.class);
			adapter.setDataSet(users);
			adapter.notifyDataSetChanged();
		}
	}
	
	private void initBottomListview(){
		
		List<String> lists = CommonUitls.getSelectHealthPatient();
		// The adapter marks rows whose ids appear in the selection list.
		adapter.setHashset(lists);
		adapter.notifyDataSetChanged();
		
		List<HealthUser> addUsers = new ArrayList<>();
		List<HealthUser> users  = (List<HealthUser>) CacheManager.readObject(key);
		
		// Picked patients follow selection order, and ids without a cached match are left out;
		// e.g. 3 selected ids with 2 cached matches give a strip of 2 and the label "发送(2)".
		if(lists != null && lists.size()>0 && users != null && users.size()>0){
			for(String id :lists){
				for(HealthUser item : users){
					if(id.equals(item.getPatientId())){
						addUsers.add(item);
					}
				}
			}
		}
		
		
		btn_add.setText("发送("+addUsers.size()+")");
		addAdapter.removeAll();
		addAdapter.addData(addUsers);
		addAdapter.notifyDataSetChanged();
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding on resume shows picks made in a child instance after the user returns.
		initBottomListview();
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> listview) {
		sendRequest();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REQUEST_CODE:
				// The dialog is closed whether the request succeeded or not.
				if(mDialog!=null && mDialog.isShowing()){
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if(msg.obj != null){
						GetPatientsResponse datar = (GetPatientsResponse) msg.obj;
						if(datar.isSuccess()){
							
							List<HealthTag> dataSet = new ArrayList<>();
							
							if(datar!=null && datar.getData()!=null){
								List<HealthTag> datas = datar.getData().getTags();
								if(datas!=null && datas.size()>0){
									for(HealthTag data : datas ){
										// Only tags whose count parses above zero are listed; a
										// count of "0" or "" is dropped.
										if(!TextUtils.isEmpty(data.getNum()) && Integer.parseInt(data.getNum())>0){
											dataSet.add(data);
										}
									}
								}
							}
							groupAdapter.setDataSet(dataSet);
							groupAdapter.notifyDataSetChanged();

							if(datar.getData() != null && datar.getData().getUsers() != null ){
								// Caching before display lets group taps and initBottomListview
								// match ids later; when users is null the adapter keeps its
								// previous list.
								CacheManager.writeObject(datar.getData().getUsers(), key);
								adapter.setDataSet(datar.getData().getUsers());
							}
							
							
							adapter.notifyDataSetChanged();
						}
					}
				}else{
					UIHelper.ToastMessage(HealthPatientActivity.this, String.valueOf(msg.obj));
				}
				
				// The top layout shows if either list has rows; otherwise only the empty text is
				// visible.
				if((adapter.getDataSet() != null && adapter.getDataSet().size() != 0) || (groupAdapter.getDataSet() != null && groupAdapter.getDataSet().size() != 0) ){
					layout_top.setVisibility(View.VISIBLE);
					tv_empty.setVisibility(View.GONE);
				}else{
					layout_top.setVisibility(View.GONE);
					tv_empty.setVisibility(View.VISIBLE);
				}
				break;
			case SENDPAYORDERBYNOTICE:
				if(mDialog!=null && mDialog.isShowing()){
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if(msg.obj != null){
						SendPayOrderByNotice3Response datar = (SendPayOrderByNotice3Response) msg.obj;
						if(datar.isSuccess()){

							String inUseNames = "";
							String sentNames = "";
							for(int i =0;i<datar.getData().size();i++){
								SendPayOrderByNotice3Data da = datar.getData().get(i);
								// A patient whose isIfNewOrder is false already uses the plan; the
								// others were sent a new order.
								if(!da.isIfNewOrder()){
									inUseNames = inUseNames + "" + da.getPatient().getUserName()+",";
								}else{
									sentNames = sentNames + "" + da.getPatient().getUserName()+",";
								}
							}
							if(!inUseNames.equals("")){
								// The substring drops the trailing comma; e.g. A already in use
								// with B and C new gives "A正在使用该计划，无需发送。B,C发送成功！".
								inUseNames = inUseNames.substring(0, inUseNames.lastIndexOf(",")) + "正在使用该计划，无需发送。";
							}
							if(!sentNames.equals("")){
								sentNames = sentNames.substring(0, sentNames.lastIndexOf(",")) + "发送成功！";
							}
							UIHelper.ToastMessage(HealthPatientActivity.this, inUseNames + sentNames);
							
							Intent intent = new Intent();
	    					// Opens the main screen by intent action with CLEAR_TOP and
	    					// patientFlag, then closes this screen.
	    					intent.setAction("mdt.com.bellalia.doctor.ui.MainActivity");
	    					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    					intent.putExtra("patientFlag", true);
	    					startActivity(intent);
							finish();
						}
					}else{
						UIHelper.ToastMessage(HealthPatientActivity.this, String.valueOf(msg.obj));
					}
				}else{
					UIHelper.ToastMessage(HealthPatientActivity.this, String.valueOf(msg.obj));
				}
			default:
				break;
			}
		}
	};

	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_add) {
			// Joins the ids of the strip's patients with commas, e.g. 11 and 12 give "11,12".
			StringBuilder buffer = new StringBuilder(); 
			if(addAdapter.getDataSet() != null){
				for(int i = 0 ;i <addAdapter.getDataSet().size();i++){
					buffer.append(addAdapter.getDataSet().get(i).getPatientId());
					if(i<addAdapter.getDataSet().size()-1){
						buffer.append(",");
					}
				}
			}
			// With no patient picked the buffer is empty, so a toast is shown and nothing is sent.
			if(TextUtils.isEmpty(buffer)){
				Toast.makeText(this, "请选择患者", Toast.LENGTH_SHORT).show();
				return;
			}
			// Coming from PlanEditActivity sends the plan by packId with the company id and "4";
			// any other caller sends a fee bill built from intent extras.
			if(PlanEditActivity.class.getSimpleName().equals(from)){
				if(mDialog!=null){
					mDialog.show();
				}
				HttpCommClient.getInstance().sendPayOrderByNotice3(context, mHandler, SENDPAYORDERBYNOTICE,packId, String.valueOf(buffer),groupId,"4");
				if(AppConfig.isProEnv(context)){
					MobclickAgent.onEvent(context, "ys_sy_jkgh_qdfs_click");
				}
			}else{
				sendFeeBill(getIntent().getStringExtra("serviceItemId"), getIntent().getStringExtra("price"), getIntent().getStringExtra("hospitalId"), getIntent().getStringExtra("groupId"), String.valueOf(buffer));
			}
		}
	}
	
	/**
	 * 发送收费单
	 */
	private void sendFeeBill(final String serviceItemId,final String price,final String hospitalId,final String groupId,final String userIds) {
		if (mDialog != null) {
			mDialog.show();
		}

		RequestQueue queue = VolleyUtil.getQueue(context);
		// Cancelling by tag first leaves only the newest fee-bill request pending.
		queue.cancelAll("sendFeeBill");
		Logger.d(TAG, "url=" + Constants.SEND_FEE_BILL);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				Constants.SEND_FEE_BILL, new Response.Listener<String>() {
					@Override
					public void onResponse(String arg0) {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						handleResponse(arg0);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						ToastUtil.showErrorNet(context);
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Posted form fields: the access token plus the fee-bill values from the intent
				// and the joined patient ids.
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token", JumpHelper.method.getToken());
				map.put("serviceItemId", serviceItemId);
				map.put("price", price);
				map.put("hospitalId", hospitalId);
				map.put("groupId", groupId);
				map.put("userIds", userIds);
				// keep the access token out of the log
				Map<String, String> logMap = new HashMap<String, String>(map);
				logMap.remove("access_token");
				Logger.d(TAG, logMap.toString());
				
				return map;
			}
		};
		// 20-second timeout with no retries and no backoff.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
				0,
				0.0F));
		stringRequest.setTag("sendFeeBill");
		queue.add(stringRequest);
	}

	/**
	 * 处理服务器返回值
	 * 
	 * @param response
	 */
	private void handleResponse(final String response) {
		Logger.d(TAG, "response=" + response);
		// If parsing fails, result stays null and nothing is shown; the caller has already closed
		// the dialog.
		ObjectResult<Void> result = null;
		try {
			result = JSON.parseObject(response,
					new TypeReference<ObjectResult<Void>>() {
					});
		} catch (JSONException e) {
			Logger.d(TAG, "parse error=" + e.getMessage());
		}
		if (result != null) {
			// resultCode 1 means success; any other code shows the server's message and stays on
			// this screen.
			if (result.getResultCode() == 1) {
				UIHelper.ToastMessage(HealthPatientActivity.this,"发送成功！");
				
				Intent intent = new Intent();
				intent.setAction("mdt.com.bellalia.doctor.ui.MainActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("patientFlag", true);
				startActivity(intent);
				
				finish();
			} else {
				UIHelper.ToastMessage(HealthPatientActivity.this,result.getResultMsg());
			}
		}
	}

}
