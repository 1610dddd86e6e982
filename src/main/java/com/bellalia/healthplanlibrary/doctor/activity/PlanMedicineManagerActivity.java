/*
 * Lists the drugs of a medication-care entry and, when allowed, lets them be edited and saved.
 * onCreate reads the extras and loads the current drugs with findMedicalCare(CarePlanId). The
 * "from" and "editFlag" extras decide whether the right-hand button appears. That button toggles
 * between "编辑" (edit) and "保存" (save). Edit shows the add-drug row and puts the adapter in update
 * mode; save confirms, serialises the adapter's data and posts it by pack or by order. Picked
 * drugs return through the static DataChanges.info callback, and edited rows return through
 * onActivityResult. setEmpty keeps the empty-state text in step with the data set after each
 * change.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanMedicineAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindPackDrugViewData;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetMedicalCareDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.mediecinelibraryrealizedoctor.activity.PreparedMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DataChanges;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DateChangeInterface;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class PlanMedicineManagerActivity extends BaseActivity implements  View.OnClickListener {

    private TextView tv_empty;
    private NoScrollerListView refreshlistview;
    private LinearLayout layout_addDrug;
    private PlanMedicineAdapter adapter;
    private TextView tv_right;
    private TextView tv_tips;
    private String careItemId,orderId,from,CarePlanId;
    private int executeTime;
    /**
     * These three codes share mHandler; the two save codes are handled by one branch.
     */
    private final int GETMEDICALCAREDETAIL = 435;//获取用药关怀详情
    private final int SAVEMEDICALBYPACK = 23;//按套餐保存用药关怀
    private final int SAVEMEDICALBYORDER = 28;//按订单保存用药关怀
    /**
     * Defaults to true. false hides the right-hand button whichever screen opened this one.
     */
    private boolean editFlag=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.health_medicine_manager_layout);
	// Defaults to 30 when the caller sends none, and is handed to the adapter.
	executeTime=getIntent().getIntExtra("executeTime", 30);
	careItemId=getIntent().getStringExtra("careItemId");
	orderId=getIntent().getStringExtra("orderId");
	from=getIntent().getStringExtra("from");
	editFlag=getIntent().getBooleanExtra("editFlag", true);
	CarePlanId=getIntent().getStringExtra("CarePlanId");
	// Plan-level callers (plan edit, order, detail) send the plan's own id as "careItemId".
	if (TextUtils.isEmpty(CarePlanId)) CarePlanId = careItemId;
	
	tv_empty=(TextView) getViewById(R.id.tv_empty);
	tv_tips=(TextView) getViewById(R.id.tv_tips);
	
	tv_right=(TextView) getViewById(R.id.tv_right);
	tv_right.setOnClickListener(this);
	
	layout_addDrug=(LinearLayout) getViewById(R.id.layout_addDrug);
	layout_addDrug.setOnClickListener(this);
	
	adapter=new PlanMedicineAdapter(PlanMedicineManagerActivity.this,this);
	adapter.setExecuteTime(executeTime);
	refreshlistview=(NoScrollerListView) getViewById(R.id.refreshlistview);
	refreshlistview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),true, true));
	refreshlistview.setAdapter(adapter);
	
	// The button is shown only for callers from plan edit or plan order; from any other caller its
	// visibility stays as the layout sets it.
	if (PlanEditActivity.class.getSimpleName().equals(from) ) {
		tv_right.setVisibility(View.VISIBLE);
	}
	
	if (PlanOrderActivity.class.getSimpleName().equals(from) ) {
		tv_right.setVisibility(View.VISIBLE);
	}
	
	if (!editFlag) {
		tv_right.setVisibility(View.GONE);
	}
	
	// The tips text is visible exactly when the right-hand button is gone.
	if(tv_right.getVisibility()==View.GONE){
		tv_tips.setVisibility(View.VISIBLE);
	}else{
		tv_tips.setVisibility(View.GONE);
	}
	
	if(mDialog!=null)mDialog.show();
	HttpCommClient.getInstance().findMedicalCare(context,mHandler, GETMEDICALCAREDETAIL,CarePlanId);
    }

    @Override
    public void onLeftClick(View v) {
    	// Asks for confirmation only while a save is pending, that is, when the button reads "保存"
    	// and is visible; otherwise it closes at once.
    	if("保存".equals(tv_right.getText().toString()) && tv_right.getVisibility()==View.VISIBLE){
    		new CustomDialog.Builder(this,new CustomDialog.CustomClickEvent() {
     			@Override
     			public void onDismiss(CustomDialog dialog) {
     				dialog.dismiss();
     			}
     			@Override
     			public void onClick(CustomDialog dialog) {
     				dialog.dismiss();
     				finish();
     			}
     		}).setMessage("确定放弃本次编辑？").setPositive("确定").setNegative("取消").create().show();
    	}else{
    	    finish();
    	}
    }
    
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            // On a successful save the activity returns RESULT_DRUG to its caller and closes. A
            // failed response is shown as a toast of obj, which here is the response object.
            case SAVEMEDICALBYPACK:
            case SAVEMEDICALBYORDER:
        		if(mDialog!=null && mDialog.isShowing()){
        			mDialog.dismiss();
        		}
        		if (msg.arg1 == 1) {
        			if(null!=msg.obj){
        				BaseResponse response=(BaseResponse) msg.obj;
					    if (response.isSuccess()) {
							UIHelper.ToastMessage(PlanMedicineManagerActivity.this,"设置成功！");
							setResult(PlanEditInfoActivity.RESULT_DRUG);
				    		finish();
						}else{
							UIHelper.ToastMessage(PlanMedicineManagerActivity.this, msg.obj+"");
						}
					}
		    	} else {
		    		UIHelper.ToastMessage(PlanMedicineManagerActivity.this, msg.obj+"");
				}
                break;
            case GETMEDICALCAREDETAIL:
                if(mDialog!=null && mDialog.isShowing()){
        			mDialog.dismiss();
        		}
        		if (msg.arg1 == 1) {
				    if(null!=msg.obj){
				    	GetMedicalCareDetailResponse response=(GetMedicalCareDetailResponse) msg.obj;
					    if (response.isSuccess() && response.getData()!=null) {
					    	// Replaces the list with the loaded drugs, then refreshes the
					    	// empty-state text.
					    	adapter.setDataSet(response.getData());
					    	adapter.notifyDataSetChanged();
					    	setEmpty();
						}
					}
		    	} else {
		    		UIHelper.ToastMessage(PlanMedicineManagerActivity.this, msg.obj+"");
				}
            	break;
            }
        }
    };
    
    /**
     * With the add-drug row visible, that is in edit mode, the empty text invites the user to add
     * a drug; otherwise it only says there are none.
     */
    public void setEmpty(){
    	if(adapter.getDataSet()==null || adapter.getDataSet().size()==0){
    		tv_empty.setVisibility(View.VISIBLE);
    		if (layout_addDrug.getVisibility()==View.VISIBLE) {
    			tv_empty.setText("暂无用药，请新增");
			}else{
				tv_empty.setText("暂无用药");
			}
    	}else{
    		tv_empty.setVisibility(View.GONE);
    	}
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_right) {
			String right=tv_right.getText().toString();
			// right was read before the label changes, so the click that switches to "保存" does not
			// also fall into the save branch below.
			if ("编辑".equals(right)) {
				tv_right.setText("保存");
				layout_addDrug.setVisibility(View.VISIBLE);
				adapter.setUpdateFlag(true);
				adapter.notifyDataSetChanged();
				setEmpty();
			}
			if ("保存".equals(right)) {
				// Saving is refused until the adapter reports that every drug has its usage info
				// set.
				if (!adapter.isFullInfo()) {
					UIHelper.ToastMessage(this, "设置药品用法信息才能保存用药关怀");
					return;
				}
				
				new CustomDialog.Builder(this,new CustomDialog.CustomClickEvent() {
	     			@Override
	     			public void onDismiss(CustomDialog dialog) {
	     				dialog.dismiss();
	     			}
	     			@Override
	     			public void onClick(CustomDialog dialog) {
		     			if(mDialog!=null){
		    			    mDialog.show();
		    			}
		     			
		     			// Replaces every occurrence of "适量" anywhere in the serialised list with
		     			// "0" before sending.
		     			String json=JsonMananger.beanToJson(adapter.getDataSet()).replaceAll("适量", "0");
		     			// The caller picks the endpoint: plan edit saves by careItemId (pack), and
		     			// plan order saves by orderId.
		     			if (PlanEditActivity.class.getSimpleName().equals(from)) {
		     				HttpCommClient.getInstance().saveMedicalByPack(context,mHandler, SAVEMEDICALBYPACK, careItemId, json);
						}
		     			if (PlanOrderActivity.class.getSimpleName().equals(from)) {
		     				HttpCommClient.getInstance().saveMedicalByOrder(context,mHandler, SAVEMEDICALBYORDER, orderId, json);
						}
		     			dialog.dismiss();
	     			}
	     		}).setMessage("本次修改会影响患者用药情况，确定保存吗？").setPositive("确定").setNegative("取消").create().show();
			}
		} else if (id == R.id.layout_addDrug) {
			// The callback is stored in the static DataChanges.info before the picker starts, and
			// it replaces any callback set earlier.
			DataChanges.info = new DateChangeInterface() {
				@Override
				public void DateChangeNotify(List<MedicineInfo> infos) {
				    List<MedicineInfo> list=new ArrayList<MedicineInfo>();
					if(null!=infos && infos.size()>0){
						for (MedicineInfo info : infos) {
							boolean isNew=true;
							if(adapter.getDataSet()!=null && adapter.getDataSet().size()>0){
							    for (FindPackDrugViewData bean :adapter.getDataSet()) {
								    // A picked medicine whose goods id matches an existing row
								    // adds its num to that row's quantity and does not make a new
								    // row. For example, a row with quantity 2 plus a pick of the
								    // same goods with num 3 becomes quantity 5. Unmatched picks
								    // become new rows through getDrugList.
								    if (!TextUtils.isEmpty(bean.getGoodsId()) && info.goods != null && bean.getGoodsId().equals(info.goods.id)) {
									bean.getTotalQuantity().setQuantity(bean.getTotalQuantity().getQuantity()+info.num);
									isNew=false;
									break;
								    }
								}
							}
							if(isNew){
							    list.add(info);
							}
						}
					}
					
					adapter.addData(CommonUitls.getDrugList(list));
					adapter.notifyDataSetChanged();
					setEmpty();
				}
			};
			Intent intent = new Intent(context, PreparedMedieActivity.class);
			// Started with startActivity, not startActivityForResult, so picked drugs come back
			// only through the callback above, never through onActivityResult.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any requestCode is accepted. The "result" extra is JSON for one FindPackDrugViewData,
		// and its position field chooses which row it replaces.
		if (resultCode==Activity.RESULT_OK) {
			String result=data.getStringExtra("result");
			FindPackDrugViewData bean=JsonMananger.jsonToBean(result, FindPackDrugViewData.class);
			adapter.getDataSet().set(bean.getPosition(), bean);
			adapter.notifyDataSetChanged();
			setEmpty();
		}
	}

}
