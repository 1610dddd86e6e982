/*
 * Shows a care plan's order items grouped by date for the order and type passed in the intent, and
 * lets the caller know whether a date was changed. onCreate reads the extras, binds the views and
 * list adapter, then calls sendRequest. The reply comes back to mHandler, which fills the title,
 * subtitle and list. A successful ADJUSTORDERCAREDATE reply sets isUpdate and fetches the list
 * again. Both exit paths return RESULT_OK only when isUpdate is set, so the caller can tell
 * whether to refresh.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanOrderTimeAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindCareOrderGroupByDateResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;

public class PlanOrderTimeActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	private NoScrollerListView refreshlistview;
	private PlanOrderTimeAdapter adapter;
	private TextView tv_start;
	private TextView tv_title;
	private TextView tv_subtitle;

    private String orderId;
    private String type;
    private String oldDate;
    private String newDate;

    /**
     * Message what codes that tell mHandler which request a reply belongs to, so the two values
     * must stay distinct.
     */
    private final int ADJUSTORDERCAREDATE = 23423;
    private final int QUERYCAREPLANITEMPREVIEW = 23;
    /**
     * Becomes true only after a successful date adjustment and is never reset, so one change is
     * enough for the exit paths to report RESULT_OK.
     */
    private boolean isUpdate = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_plan_item_time_layout);
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        oldDate = getIntent().getStringExtra("oldDate");
        tv_title = ((TextView)getViewById(R.id.tv_title));
        tv_subtitle = ((TextView)getViewById(R.id.tv_subtitle));
        tv_start = ((TextView)getViewById(R.id.tv_start));
		adapter=new PlanOrderTimeAdapter(context,this);
		refreshlistview=(NoScrollerListView)getViewById(R.id.refreshlistview);
		refreshlistview.setOnItemClickListener(this);
		refreshlistview.setAdapter(adapter);
        // The request goes out last so the views and adapter already exist when the handler fills
        // them.
        sendRequest();
	}


    /**
     * Shows the progress dialog if there is one, then asks for the order's date groups; the reply
     * reaches mHandler with what set to QUERYCAREPLANITEMPREVIEW. It runs at startup and again
     * after each successful adjustment, so the list reloads.
     */
    private void sendRequest() {
        if(mDialog!=null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().findCareOrderGroupByDate(context, mHandler, QUERYCAREPLANITEMPREVIEW, orderId, type);
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs on the UI
     * thread and may update views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QUERYCAREPLANITEMPREVIEW:
                    // The dialog closes before the result is checked, so it also closes when the
                    // request fails.
                    if(mDialog!=null&&mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Only replies marked with arg1 equal to 1 are read; any other value leaves
                    // the screen unchanged apart from closing the dialog.
                    if (msg.arg1 == 1) {//结果正确
                        if(msg.obj!=null){
                            FindCareOrderGroupByDateResponse order = (FindCareOrderGroupByDateResponse) msg.obj;
                            if(order.isSuccess()){
                                tv_title.setText(order.getData().getCareName());
                                tv_subtitle.setText(order.getData().getCareName());
                                // The response groups are flattened into Ghnr items by
                                // CommonUitls, and that list replaces the adapter's data before it
                                // is told to redraw.
                                adapter.setDataSet(CommonUitls.getOrderTimeGhnrList(order.getData().getCareOrderGroups()));
                                adapter.notifyDataSetChanged();
                                if (adapter.getDataSet() != null) {
                                    adapter.getDataSet().size();
                                }
                            }
                        }else{
                            UIHelper.ToastMessage(PlanOrderTimeActivity.this, String.valueOf(msg.obj));
                        }
                    }
                    break;
                case ADJUSTORDERCAREDATE:
                    if(mDialog!=null&&mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {//结果正确
                        if(msg.obj!=null){
                            BaseResponse bsResponse = (BaseResponse) msg.obj;
                            if(bsResponse.isSuccess()){
                                // The flag is set before the reload, so a failed reload still
                                // reports the change on exit.
                                isUpdate = true;
                                sendRequest();
                            }
                        }else{
                            UIHelper.ToastMessage(PlanOrderTimeActivity.this, String.valueOf(msg.obj));
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    };

	@Override
	public void onBackPressed() {
        // With no adjustment, no result is set and the caller receives the default
        // RESULT_CANCELED.
        if(isUpdate){
            setResult(RESULT_OK);
        }
		finish();
	}
	@Override
	public void onLeftClick(View v) {
        if(isUpdate){
            setResult(RESULT_OK);
        }
        finish();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

    public void adjustOrderCareDate(Ghnr ghnr) {
    }
}
