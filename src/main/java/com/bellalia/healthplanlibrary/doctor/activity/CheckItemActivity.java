/*
 * Lets the user pick one check item by walking a tree that is fetched level by level with
 * getCheckSuggest. Each screen loads the children of its parentId into CheckItemAdapter and
 * registers with ExitSelHospital. Picks are kept through CommonUitls under the "SelectAttention"
 * key. initData turns the stored picks into a set of ids for the adapter, and it runs at start and
 * after every accepted pick.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.CheckItemAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One screen per level of the check item tree, keyed by the "parentId" extra. Non-leaf taps open
 * another level. An enabled leaf tap stores the pick and calls ExitSelHospital.exit().
 */
public class CheckItemActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * This what value routes the suggestion reply to mHandler.
	 */
	private final int SEARCH_CHECK_ITEM_RESULT = 1000;
	private RelativeLayout group_personal_data_top;
	private Button btn_back;
	private TextView tv_title;
	private ClearEditText search_edit;
	private TextView tv_search_result;
	private NoScrollerListView results_listview;
	private CheckItemAdapter adapter;
	private String parentId;
	/**
	 * Holds only the last accepted leaf, since it is cleared before each add.
	 */
	List<DiseaseType> expertise;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_item);
		bindViews();
		// Every level registers with the same shared instance, the one whose exit() a leaf pick
		// calls.
		ExitSelHospital.getInstance().addActivity(this);
		// The value is null when the extra is absent, and it is passed to the request unchanged.
		parentId = getIntent().getStringExtra("parentId");
		adapter = new CheckItemAdapter(context);
		results_listview.setAdapter(adapter);
		results_listview.setOnItemClickListener(this);
		// The fetch completes later on mHandler, so initData here hands the adapter the stored ids
		// before any rows arrive.
		requestData();
		initData();
	}

	
	
	private void requestData(){
		mDialog.show();
		HttpCommClient.getInstance().getCheckSuggest(context, mHandler, SEARCH_CHECK_ITEM_RESULT, parentId);
	}
	private void bindViews() {

		group_personal_data_top = (RelativeLayout) findViewById(R.id.group_personal_data_top);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_title = (TextView) findViewById(R.id.tv_title);
		search_edit = (ClearEditText) findViewById(R.id.search_edit);
		tv_search_result = (TextView) findViewById(R.id.tv_search_result);
		results_listview = (NoScrollerListView) findViewById(R.id.results_listview);
	}




	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the adapter's data set directly, and that set holds the last reply's
		// list.
		DiseaseType diseaseType = adapter.getDataSet().get(
				position);
		if (!diseaseType.isLeaf()) {
			Intent intent = new Intent(context, CheckItemActivity.class);
			intent.putExtra("parentId", diseaseType.getId());
			intent.putExtra("deptName", diseaseType.getName());
			startActivity(intent);
		} else {
			// A disabled leaf is neither stored nor closes the picker.
			if (!diseaseType.isDisable()) {
				// Clearing before adding keeps only this leaf stored, so the picker allows a
				// single choice.
				CommonUitls.clearSelectAttention("SelectAttention");
				CommonUitls.addSelectAttention(diseaseType,"SelectAttention");
				if (expertise == null) {
					expertise = new ArrayList<DiseaseType>();
				} else {
					if (!expertise.isEmpty())
						expertise.clear();
				}
				expertise.add(diseaseType);
				// Refreshes the adapter's id set to the new pick before exit() runs.
				initData();
				ExitSelHospital.getInstance().exit();
			}
		}
	}
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SEARCH_CHECK_ITEM_RESULT) {
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// An arg1 of 1 marks a reply, and only an object whose isSuccess() is true
				// replaces the rows. Any other arg1 shows msg.obj as a toast.
				if (msg.arg1 == 1) {
					if(msg.obj!=null){
						DiseaseByDeptResponse resonse = (DiseaseByDeptResponse) msg.obj;
						if(resonse.isSuccess()){
							List<DiseaseType> list =resonse.getData();
							// This replaces the rows rather than appending: an old list of 5 rows
							// and a reply of 3 leave 3.
							adapter.removeAll();
							adapter.addData(list);
							adapter.notifyDataSetChanged();
						}
					}
				
				}else{
					UIHelper.ToastMessage(CheckItemActivity.this,String.valueOf(msg.obj));
				}

			}

		}
	};
	
	/**
	 * Rebuilds the selected id set from storage on each call, so picks saved on another level are
	 * included. For example, stored items with ids "7" and "9" give the set {"7","9"}.
	 */
	private void initData(){

		// The result may be null or empty, and both give an empty id set.
		HashSet<DiseaseType> diseaseTypeList = CommonUitls.getSelectAttention("SelectAttention");
		HashSet<String> selectAttention = new HashSet<String>();
		List<DiseaseType> SelectAttentionList = new ArrayList<DiseaseType>();
		if(diseaseTypeList != null && diseaseTypeList.size()>0){
			Iterator<DiseaseType> it = diseaseTypeList.iterator();
			while (it.hasNext()) {
				DiseaseType disease = it.next();
				SelectAttentionList.add(disease);
				selectAttention.add(disease.getId());
			}
		}
		adapter.setHashset(selectAttention);
		adapter.notifyDataSetChanged();
	
	}
	
}
