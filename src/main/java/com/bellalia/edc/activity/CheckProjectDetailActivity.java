/*
 * Shows the details of one check item. onCreate builds the views, then asks CheckProjectHelper for
 * the item whose id arrived in the "checkItemId" intent extra, with a loading dialog shown while
 * it waits. The helper answers through the two callbacks this activity implements. getCheckProject
 * fills the title, the suggested date, the attention text and the list of suggested sub-items.
 * onFailed shows the message as a toast. Both callbacks dismiss the dialog, and onDestroy releases
 * the helper.
 */
package com.bellalia.edc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.community.activity.BaseActivity;
import com.bellalia.edc.adapter.CheckSuggestItemAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.PateintDetailBean;
import com.bellalia.healthplanlibrary.doctor.utils.CheckProjectListener;
import com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper;
import com.bellalia.mdt.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckProjectDetailActivity extends BaseActivity implements CheckProjectListener.CheckProject{

	private TextView choice_check_time_txt;//选择检查时间
	private TextView tip_txt;//注意事项
	private NoScrollerListView listview;//选择检查患者对应的检查子项
	private CheckSuggestItemAdapter adapter;//检查子项的适配器
	private CheckProjectHelper helper;
	private String checkItemId;
	/**
	 * Applied to getSuggestCheckTime(), which is treated as milliseconds since the epoch and
	 * formatted in the device's default time zone.
	 */
	private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
	private LinearLayout attention_patient_lay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_project_detail);
		initView();
		initData();
		// The right button is hidden here and rightClick is left empty, so this screen has no
		// right-hand action.
		btn_right.setVisibility(View.GONE);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// helper is only assigned in initData, so this guards against the activity being destroyed
		// before that ran.
		if(helper!=null){
			helper.onDestory();
		}
	}

	@Override
	protected void rightClick(View view) {
	
	}
	
	@Override
	public void onFailed(String message) {
		dismissDialog();
		ToastUtil.showToast(this, message);
	}
	
	@Override
	public void getCheckProject(PateintDetailBean.DataBean bean) {
		dismissDialog();
		// The dialog is already dismissed, so a null bean simply leaves the default texts in
		// place.
		if(bean==null){
			return;
		}
		if(!TextUtils.isEmpty(bean.getCheckupName())){
			setTitle(bean.getCheckupName());
		}
		// Only positive timestamps are shown; 0 or a negative value keeps whatever text the layout
		// already has.
		if(bean.getSuggestCheckTime()>0){
			choice_check_time_txt.setText(format.format(new Date(bean.getSuggestCheckTime())));
		}
		if(!TextUtils.isEmpty(bean.getAttention())){
			tip_txt.setText(bean.getAttention());
		}
		// adapter is always created in initView before the request goes out, so it is non-null
		// here. Old rows are cleared before new ones are added, so a repeated callback never
		// duplicates items.
		if(bean.getResetCheckSuggestItems()!=null&&!bean.getResetCheckSuggestItems().isEmpty()){
			attention_patient_lay.setVisibility(View.VISIBLE);
			if(adapter!=null){
				adapter.removeAll();
			}
			adapter.addData(bean.getResetCheckSuggestItems());
			adapter.notifyDataSetChanged();
		}else{
			if(adapter!=null){
				adapter.removeAll();
				adapter.notifyDataSetChanged();
			}
			attention_patient_lay.setVisibility(View.GONE);
		}
	}
	
	
	
	
	private void initView(){
		setTitle(getResources().getString(R.string.check_project_str));
		attention_patient_lay=getViewById(R.id.attention_patient_lay);
		choice_check_time_txt=getViewById(R.id.choice_check_time_txt);
		tip_txt=getViewById(R.id.tip_txt);
		listview=getViewById(R.id.listview);
		// The adapter must exist before initData starts the request, because the callback writes
		// into it.
		adapter=new CheckSuggestItemAdapter(this);
		listview.setAdapter(adapter);
	}
	
	/**
	 * Must run after initView, since the helper's callback touches the views that initView looks
	 * up.
	 */
	private void initData(){
		helper=CheckProjectHelper.getHelper(this, this);
		checkItemId=getIntent().getStringExtra("checkItemId");
		showDialog();
		helper.getCheckProject(checkItemId);
	}
	
	/**
	 * Does nothing when the base class has no dialog; dismissDialog below also skips a dialog that
	 * is not showing.
	 */
	private void showDialog(){
		if(mDialog!=null){
			mDialog.show();
		}
	}
	
	private void dismissDialog(){
		if(mDialog!=null&&mDialog.isShowing()){
			mDialog.dismiss();
		}
	}

}
