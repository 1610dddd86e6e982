/*
 * Lets a user pick diseases for their expertise list from a tree of disease types, with one level
 * per instance of this activity. onCreate fetches the children of the passed parentId. The reply
 * reaches mHandler, which greys out ids already saved in the cache under MyGoodActivity's name and
 * then fills the list. Tapping a branch opens a new instance one level down, while tapping a leaf
 * goes to the selection held by CommonUitls, which every level reads through initBottomView.
 * Submitting sends the picked and saved ids together and, on success, returns to MyGoodActivity.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.edc.adapter.MygoodSelectAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagBaseAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagCloudLayout;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.me.MyInfoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MyGoodSelectActivity extends BaseActivity implements TagCloudLayout.TagItemClickListener, AdapterView.OnItemClickListener, View.OnClickListener{
	
	private String deptId;
	private String deptName;
	private String from;
	private MygoodSelectAdapter adapter;
	private TagBaseAdapter tagAdapter;
	private TagCloudLayout layout_mygood;
	private NoScrollerListView officelistview;
	private LinearLayout layout_mytag;
	private TextView tv_handle;
	private FrameLayout layout_search;
	private TextView tv_common;
	private TextView tv_title;
	
	/**
	 * Passed to HttpCommClient together with mHandler and matched against msg.what in
	 * handleMessage; SETEXPERTISE plays the same part for the save request.
	 */
	private final int HANDLER_QUERY_NEW_ORDER_LIST = 12;
	private final int SETEXPERTISE = 923;
	private String parentId;
	/**
	 * True on the first level; child levels are opened with false, and the value is handed to the
	 * adapter after each load.
	 */
	private boolean topFlag = true;
	/**
	 * Both replies dismiss the loading dialog first and act only when arg1 is 1.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_QUERY_NEW_ORDER_LIST:
				if(mDialog != null){
					if(mDialog.isShowing()){
						mDialog.dismiss();
					}
				}
				if(msg.arg1 == 1){
					if(msg.obj != null){
						DiseaseByDeptResponse response = (DiseaseByDeptResponse) msg.obj;
						if(response.isSuccess()){
							List<DiseaseType> list = response.getData();
							//已设置，不能添加
							List<DiseaseType> mySelfDis = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
							// Rows whose id is already saved are marked disabled so onItemClick
							// ignores them; a saved id 7, for example, disables the row with id 7
							// in this level's list.
							if(mySelfDis != null && list != null){
								for (DiseaseType type : mySelfDis) {
									for (DiseaseType dep : list) {
										if(type.getId().equals(dep.getId())){
											dep.setDisable(true);
										}
									}
								}
							}
							// The list is replaced, not appended, and initBottomView then marks
							// again the rows already picked.
							adapter.removeAll();
							adapter.addData(list);
							adapter.setTopFlag(topFlag);
							adapter.notifyDataSetChanged();
							
							initBottomView();
						}
					}else{
						UIHelper.ToastMessage(MyGoodSelectActivity.this, String.valueOf(msg.obj));
					}
				}
				break;
			case SETEXPERTISE:
				if(mDialog != null){
					if(mDialog.isShowing()){
						mDialog.dismiss();
					}
				}
				if(msg.arg1 == 1){
					if(msg.obj != null){
						// Refreshes the info screen's skills only while that screen still has a
						// live instance.
						if(null != MyInfoActivity.instance){
							MyInfoActivity.instance.fetchSkill();
						}
						
						// FLAG_ACTIVITY_CLEAR_TOP closes the picker levels stacked above
						// MyGoodActivity when it is already in the task, so one submit leaves the
						// whole tree.
						Intent intent = new Intent(context, MyGoodActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}else{
						UIHelper.ToastMessage(MyGoodSelectActivity.this, String.valueOf(msg.obj));
					}
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_good_select_layout);
		
		tv_title = (TextView) getViewById(R.id.tv_title);
		tagAdapter = new TagBaseAdapter(context);
		layout_mygood = (TagCloudLayout) getViewById(R.id.layout_mygood);
		layout_mygood.setItemClickListener(this);
		layout_mygood.setAdapter(tagAdapter);
		
		layout_mytag = (LinearLayout) getViewById(R.id.layout_mytag);
		layout_mytag.setVisibility(View.GONE);
		
		adapter = new MygoodSelectAdapter(context);
		officelistview = (NoScrollerListView) getViewById(R.id.officelistview);
		officelistview.setOnItemClickListener(this);
		officelistview.setAdapter(adapter);
		
		tv_handle = (TextView) getViewById(R.id.tv_handle);
		tv_handle.setOnClickListener(this);
		
		layout_search = (FrameLayout) getViewById(R.id.layout_search);
		layout_search.setOnClickListener(this);
		
		tv_common = (TextView) getViewById(R.id.tv_common);
		tv_common.setOnClickListener(this);
		
		// Extras from the level above: topFlag defaults to true for the first level, and deptName
		// falls back to a fixed title when absent or empty.
		topFlag = getIntent().getBooleanExtra("topFlag", true);
		from = getIntent().getStringExtra("from");
		deptName = getIntent().getStringExtra("deptName");
		if(TextUtils.isEmpty(deptName)){
			deptName = "选择病种";
		}
		tv_title.setText(deptName);
		
		parentId = getIntent().getStringExtra("parentId");
		// The dialog stays up until mHandler receives the reply for parentId.
		if(mDialog !=null){
			mDialog.show();
		}
		HttpCommClient.getInstance().getDisease(context, mHandler,HANDLER_QUERY_NEW_ORDER_LIST, parentId);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The selection lives in CommonUitls rather than in this activity, so other screens may
		// change it; the bottom view is rebuilt each time this screen comes back to the front.
		initBottomView();
	}
	
	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public void itemClick(int pos) {
		// The tag cloud shows the current selection, so a tapped tag is an entry already picked,
		// and it goes through the same addSelectMyGood call as a list row.
		DiseaseType type = tagAdapter.getmList().get(pos);
		CommonUitls.addSelectMyGood(type);
		initBottomView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		DiseaseType type = adapter.getDataSet().get(position);
		// Branch rows open the next level with topFlag false and carry from along, so deeper
		// levels keep the same bottom-view rule.
		if(!type.isLeaf()){
			Intent intent = new Intent(context, MyGoodSelectActivity.class);
			intent.putExtra("parentId", type.getId());
			intent.putExtra("deptName", type.getName());
			intent.putExtra("from", from);
			intent.putExtra("topFlag", false);
			startActivity(intent);
		}else{
			//已设置，不能添加
			if(!type.isDisable()){
				HashSet<DiseaseType> set = CommonUitls.getSelectMyGood();
				// The limit of 20 counts ids picked here plus ids already saved, which are not in
				// this set and which onClick appends separately. A row already picked is let
				// through, as addSelectMyGood then takes it back.
				List<DiseaseType> mySelfDis = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
				int total = (null == set ? 0 : set.size()) + (null == mySelfDis ? 0 : mySelfDis.size());
				// total > 19 blocks once 20 are counted: 15 picked plus 5 saved gives 20 and a new
				// row is refused, while 15 plus 4 gives 19 and the row is added.
				if(total > 19 && !adapter.getHashset().contains(type.getId())){
					Toast.makeText(context, "病种不能超过20个", Toast.LENGTH_SHORT).show();
					return;
				}else{
					CommonUitls.addSelectMyGood(type);
					initBottomView();
				}
			}
		}
	}
	
	private void initBottomView(){
		// Rebuilds two things from the shared selection: the picked-id set that marks list rows
		// and the entry list for the tag cloud; a null or empty selection gives empty ones.
		HashSet<DiseaseType> set = CommonUitls.getSelectMyGood();
		HashSet<String> tempSet = new HashSet<>();
		List<DiseaseType> list = new ArrayList<>();
		if(set != null && set.size() > 0){
			for (DiseaseType d : set) {
				list.add(d);
				tempSet.add(d.getId());
			}
		}
		adapter.setHashset(tempSet);
		adapter.notifyDataSetChanged();
		
		tagAdapter.setmList(list);
		tagAdapter.notifyDataSetChanged();
		// When opened from addArticle the tag strip stays hidden even with a selection; otherwise
		// it shows only while there is at least one tag.
		if("addArticle".equals(from)){
			layout_mytag.setVisibility(View.GONE);
		}else{
			if(tagAdapter.getmList() != null && tagAdapter.getmList().size() > 0){
				layout_mytag.setVisibility(View.VISIBLE);
			}else{
				layout_mytag.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.layout_search:
			intent = new Intent(this, MyGoodSearchActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_common:
			intent = new Intent(this, MyGoodCommonActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_handle:
			HashSet<DiseaseType> set = CommonUitls.getSelectMyGood();
			// Submit needs at least one new pick; saved ids alone send no request.
			if(set == null || set.size() == 0){
				Toast.makeText(context, "病种不能为空，请选择", Toast.LENGTH_SHORT).show();
			}else{
				// Ids are joined with a trailing comma, picked ones first in HashSet order: picked
				// {3, 5} and saved [9] give "3,5,9," or "5,3,9,".
				StringBuilder builder = new StringBuilder();
				for (DiseaseType type : set) {
					builder.append(type.getId());
					builder.append(",");
				}
				List<DiseaseType> mySelfDis = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
				if(mySelfDis != null && mySelfDis.size() > 0){
					for (DiseaseType diseaseType : mySelfDis) {
						builder.append(diseaseType.getId());
						builder.append(",");
					}
				}
				if(mDialog !=null){
					mDialog.show();
				}
				HttpCommClient.getInstance().setExpertise(context, mHandler,SETEXPERTISE, builder.toString());
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result delivered here is handed on to the caller with its code and data, and this
		// level closes.
		setResult(resultCode, data);
		finish();
	}
	
}
