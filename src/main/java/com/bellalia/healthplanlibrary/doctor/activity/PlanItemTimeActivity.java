/*
 * Shows a preview of a care plan's items grouped by time. onCreate reads the "type", "templateId"
 * and "title" extras, puts the title in both the title and subtitle views, and sends the preview
 * query. The reply arrives at mHandler tagged QUERYCAREPLANITEMPREVIEW. The handler turns the
 * response's care order groups into Ghnr rows through CommonUitls.getOrderTimeGhnrList and swaps
 * them into the adapter. Tapping a row opens HealthWebActivity.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanPreviewAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindCareOrderGroupByDateResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;

public class PlanItemTimeActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private NoScrollerListView refreshlistview;
    private TextView tv_title,tv_subtitle;
    private PlanPreviewAdapter adapter;
    private String type,templateId,title; 

    /**
     * The message code that ties the preview request to its branch in mHandler.
     */
    private final int QUERYCAREPLANITEMPREVIEW = 23;//查询随访计划中的所有相关计划项目预览信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.health_plan_item_time_layout);
	type=getIntent().getStringExtra("type");
	templateId=getIntent().getStringExtra("templateId");
	title=getIntent().getStringExtra("title");
	
	tv_title=(TextView) getViewById(R.id.tv_title);
	tv_subtitle=(TextView) getViewById(R.id.tv_subtitle);
	
	tv_title.setText(title);
	tv_subtitle.setText(title);
	
	adapter=new PlanPreviewAdapter(context);
	refreshlistview=(NoScrollerListView) getViewById(R.id.refreshlistview);
	refreshlistview.setOnItemClickListener(this);
	refreshlistview.setAdapter(adapter);
	sendRequest();
    }
    
    private void sendRequest(){
	if (mDialog!=null) {
		mDialog.show();
	}
	// templateId and type are passed exactly as received from the intent, and are null if the
	// caller left them out.
	HttpCommClient.getInstance().queryCarePlanItemPreview(context, mHandler, QUERYCAREPLANITEMPREVIEW, templateId, type);
    }
    
    @Override
    public void onLeftClick(View v) {
	finish();
    }

    private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
		    super.handleMessage(msg);
		    if (QUERYCAREPLANITEMPREVIEW==msg.what) {
			if (mDialog!=null && mDialog.isShowing()) {
			    mDialog.dismiss();
			}
			// An arg1 of 1 means obj holds the response. Otherwise obj is shown as a toast, and
			// the list is left unchanged.
			if (msg.arg1 == 1) {
				if(null!=msg.obj){
				    FindCareOrderGroupByDateResponse response=(FindCareOrderGroupByDateResponse) msg.obj;
				    if (response.isSuccess() && response.getData() != null) {
						// setDataSet replaces the whole list with the grouped rows.
						adapter.setDataSet(CommonUitls.getOrderTimeGhnrList(response.getData().getCareOrderGroups()));
						adapter.notifyDataSetChanged();
					}
				}
			} else {
				UIHelper.ToastMessage(PlanItemTimeActivity.this, msg.obj+"");
			}
		    }
		}
    	
    };

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
	    // position indexes straight into the adapter's current data set.
	    Ghnr bean=adapter.getDataSet().get(position);
	    Intent intent=new Intent();
	    intent.setClass(PlanItemTimeActivity.this, HealthWebActivity.class);
	    startActivity(intent);
	}
		
    
}
