/*
 * Shows one patient's feedback answer sheet for a care item and lets the doctor reply to it or
 * confirm that its warning has been handled. onCreate reads the ids, either from a JSON Unfinished
 * extra or from separate extras, and configures the views and the chart. Each onResume calls
 * sendRequest, which asks HttpCommClient for the answer detail, the plan messages and, for type
 * "30", the score curve. Every reply comes back to mHandler, which routes it by its message id to
 * fill adapters, texts and visibility. The chart, the reply buttons and the broadcast receiver all
 * feed back into the same shared careItemId/answerSheetId fields and the same confirmDealWarning
 * call.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.baoyz.actionsheet.ActionSheet.ActionSheetListener;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthConditionAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthReplyAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.AnswerDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.AnswerDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetMessageResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetScoreByCareItemSourceIdResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.ScoreCurveParams;
import com.bellalia.healthplanlibrary.doctor.http.bean.Unfinished;
import com.bellalia.healthplanlibrary.doctor.http.bean.WarningRecord;
import com.bellalia.healthplanlibrary.doctor.http.bean.score;
import com.bellalia.healthplanlibrary.doctor.widget.MyMarkerView;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.HealthHelpConfirmDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlanFeedbackActivity extends BaseActivity implements OnClickListener{
    /**
     * Broadcast action that this activity listens for while it exists; on receiving it, the
     * activity shows the help-confirmation dialog (kind 5).
     */
    public static final String REFRESH_ACTION = "feeback.refresh.action";
    private HealthConditionAdapter conditionAdapter;
    private TextView tv_phoneReply, tv_textReply, tv_reply, tv_title, table_txt,tv_infotitle;
    private HealthReplyAdapter replyAdapter;
    private TextView tv_time , tv_tips, tv_dati_result,tv_tips_feedback,tv_max;
    
    private LineChart chart;
    private TextView tv_markedWords, tv_markedWords1 ;
    private LinearLayout layout_markedWords, layout_handlerbtn;
    private NoScrollerListView replylistview, refreshlistview;
    private FrameLayout layout_chart;
    /**
     * Carries the warning record (care item id, order id) and group id that the reply and confirm
     * actions read; it is built by hand when no JSON extra was passed, so it is non-null after
     * onCreate on both paths.
     */
    private Unfinished item;
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_feedback);
        setTheme(R.style.ActionSheetStyleiOS7);
        String json = getIntent().getStringExtra("data");
        // The JSON path fills only careItemId, orderId and groupId, so title, type, answerSheetId,
        // lifeScaleId, version and patientId stay null and the type-specific layout and chart
        // request below are skipped.
        if(!TextUtils.isEmpty(json)){
        	item = JsonMananger.jsonToBean(json,Unfinished.class);
        	careItemId = item.getWarningRecord().getCareItemId();
        	orderId = item.getWarningRecord().getOrderId();
        	groupId = item.getmGroupId();
        }else{
        	// The extras path has every id supplied separately; answerSheetId chosen here is the
        	// sheet loaded first and is the point highlighted on the score curve.
        	careItemSourceId = getIntent().getStringExtra("careItemSourceId");
        	careItemId = getIntent().getStringExtra("careItemId");
        	answerSheetId = getIntent().getStringExtra("answerSheetId");
        	orderId = getIntent().getStringExtra("orderId");
        	groupId = getIntent().getStringExtra("groupId");
        	title = getIntent().getStringExtra("title");
        	
        	type = getIntent().getStringExtra("type");
        	lifeScaleId = getIntent().getStringExtra("lifeScaleId");
        	version = getIntent().getStringExtra("version");
        	
        	patientId = getIntent().getStringExtra("patientId");
        	
        	// A minimal Unfinished is assembled from the extras so later code can read
        	// item.getWarningRecord() the same way on both paths.
        	item = new Unfinished();
        	WarningRecord record = new WarningRecord();
        	record.setCareItemId(careItemId);
        	record.setOrderId(orderId);
        	item.setWarningRecord(record);
        	item.setmGroupId(groupId);
        	
        }
        // These views start hidden and are only revealed by the title/type checks below or by the
        // score-curve reply (tv_max, layout_chart).
        table_txt = (TextView) getViewById(R.id.table_txt);
        table_txt.setVisibility(View.GONE);
        tv_dati_result = (TextView) getViewById(R.id.tv_dati_result);
        tv_max = (TextView) getViewById(R.id.tv_max);
        tv_max.setVisibility(View.GONE);
        layout_chart = (FrameLayout) getViewById(R.id.layout_chart);
        layout_chart.setVisibility(View.GONE);
        
        chart = (LineChart) getViewById(R.id.chart);
        chart.setDrawGridBackground(false);
        Description d = chart.getDescription();
        d.setEnabled(false);
        chart.setDrawBorders(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // Dragging is allowed but zooming is disabled on both axes; horizontal scrolling across
        // points relies on setVisibleXRangeMaximum in generateData.
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        // Lets the y-axis range follow the points currently visible while the user drags across
        // the curve.
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setNoDataText("暂无数据");
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // The marker view is drawn over the highlighted point; it is attached to the chart so it
        // can position itself inside it.
        MyMarkerView mv = new MyMarkerView(this,R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv); 
        
        // Selecting a point switches the whole page to that point's answer sheet: the shared
        // careItemId and answerSheetId are overwritten, so later sendRequest calls from onResume
        // or after a confirmation also load the selected sheet.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
	        @Override
	        public void onValueSelected(Entry e, Highlight h) {
	        	// Each entry created in generateData carries its ScoreCurveParams as data; entries
	        	// without data are ignored here.
	        	if(e.getData() != null){
					if (mDialog != null) {
			            mDialog.show();
			        }
					ScoreCurveParams p = (ScoreCurveParams) e.getData();
	            	careItemId = p.getCareItemId();
	            	answerSheetId = p.getAnswerSheetId();
		        	// Both requests answer through mHandler; the progress dialog is dismissed by
		        	// whichever reply arrives first.
		        	HttpCommClient.getInstance().getAnswerDetail(context, mHandler, GETANSWERDETAIL, careItemId, answerSheetId);
		        	HttpCommClient.getInstance().getPlanMessage(context,mHandler,GETPLANMESSAGE,careItemId,answerSheetId);
	        	}
	        }
	        @Override
	        public void onNothingSelected() {
	        	
	        }	
        });
        
        tv_title = (TextView) getViewById(R.id.tv_title);
        tv_time = (TextView) getViewById(R.id.tv_time);
        tv_tips = (TextView) getViewById(R.id.tv_tips);
        tv_infotitle = (TextView) getViewById(R.id.tv_infotitle);
        tv_tips_feedback = (TextView) getViewById(R.id.tv_tips_feedback);
        tv_tips_feedback.setText(Html.fromHtml(getString(R.string.plan_feeback_format)));
        conditionAdapter = new HealthConditionAdapter(this);
        refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
        refreshlistview.setAdapter(conditionAdapter);
        conditionAdapter.notifyDataSetChanged();
        
        replyAdapter = new HealthReplyAdapter(this);
        replylistview = (NoScrollerListView) getViewById(R.id.replylistview);
        replylistview.setAdapter(replyAdapter);
        replyAdapter.notifyDataSetChanged();
        
        tv_markedWords = (TextView) getViewById(R.id.tv_markedWords);
        tv_markedWords1 = (TextView) getViewById(R.id.tv_markedWords1);
        layout_markedWords = (LinearLayout) getViewById(R.id.layout_markedWords);

        layout_handlerbtn = (LinearLayout) getViewById(R.id.layout_handlerbtn);
        tv_reply = (TextView) getViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        tv_phoneReply = (TextView) getViewById(R.id.tv_phoneReply);
        tv_phoneReply.setOnClickListener(this);
        tv_textReply = (TextView) getViewById(R.id.tv_textReply);
        tv_textReply.setOnClickListener(this);
        tv_textReply.setText(Html.fromHtml(getString(R.string.plan_helpconfirm_format)));
        
        // The title test and the type test below configure the same views, so either one can
        // switch the page into the scale layout.
        if(!TextUtils.isEmpty(title)){
        	tv_title.setText(title);
        	// A title with the first keyword gets the scale layout (time hidden, table label,
        	// score result and the inline marked-words text shown instead of the boxed one);
        	// either keyword hides the info title and feedback tips.
        	if(title.indexOf("量表") > -1 || title.indexOf("调查") > -1){
        		if(title.indexOf("量表") > -1){
                	tv_time.setVisibility(View.GONE);
        			table_txt.setVisibility(View.VISIBLE);
        			tv_dati_result.setVisibility(View.VISIBLE);
        			tv_markedWords1.setVisibility(View.VISIBLE);
        			layout_markedWords.setVisibility(View.GONE);
        		}
    			tv_infotitle.setVisibility(View.GONE);
    			tv_tips_feedback.setVisibility(View.GONE);
        	}
        }
        // Type "30" mirrors the first title keyword and is also the only type for which
        // sendRequest requests the score curve; type "40" only hides the info title and tips.
        if(!TextUtils.isEmpty(type)){
        	if(type.equals("30")){
        		tv_time.setVisibility(View.GONE);
    			table_txt.setVisibility(View.VISIBLE);
    			tv_dati_result.setVisibility(View.VISIBLE);
    			tv_markedWords1.setVisibility(View.VISIBLE);
    			layout_markedWords.setVisibility(View.GONE);
    			
        	}
        	
        	if(type.equals("30") || type.equals("40")){
        		tv_infotitle.setVisibility(View.GONE);
    			tv_tips_feedback.setVisibility(View.GONE);
        	}
        }

        // Registered here and unregistered in onDestroy, so the refresh broadcast is handled for
        // the whole life of the activity, even while it is in the background.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlanFeedbackActivity.REFRESH_ACTION);
        registerReceiver(dataChageReceiver, filter);
        
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.requestFocus();
    }
    
    private HealthHelpConfirmDialog helpConfirmDialog;
    /**
     * Any broadcast with REFRESH_ACTION builds a new confirmation dialog (kind 5) and stores it in
     * the shared helpConfirmDialog field, replacing any earlier dialog reference.
     */
    BroadcastReceiver dataChageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (!TextUtils.isEmpty(action)) {
                if (REFRESH_ACTION.equals(action)) {
                	
                	// The HELPCONFIRM branch of mHandler dismisses whatever dialog this field
                	// refers to at that moment and then reloads the page.
                	helpConfirmDialog = new HealthHelpConfirmDialog(PlanFeedbackActivity.this, "",5);
                	helpConfirmDialog.setConfirmListener(new OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							if (mDialog != null) {
					            mDialog.show();
					        }
							
							String userId = JumpHelper.method.getUserId();
							// Confirms the warning for the care item stored in item, not the
							// possibly chart-updated careItemId field, using the current user's
							// id.
							HttpCommClient.getInstance().confirmDealWarning(PlanFeedbackActivity.this.context, mHandler, HELPCONFIRM, item.getWarningRecord().getCareItemId(), userId);
						}
					});
                	helpConfirmDialog.show();
                }
            }
        }

    };
    /**
     * careItemId and answerSheetId identify the answer sheet shown; they are set in onCreate and
     * replaced when a chart point is selected.
     */
    private String careItemId;
    private String answerSheetId;
    private String careItemSourceId;
    private String orderId;
    private String groupId;
    /**
     * Last status from the answer detail reply; 2 and 0 select the reply-only button layout.
     */
    private int status;
    private String title;
    private String type;
    
    private String lifeScaleId;
    private String version;
    
    private String patientId;
    
    /**
     * Message ids that HttpCommClient posts back to mHandler; they must stay distinct because the
     * handler switches on msg.what.
     */
    private final int GETANSWERDETAIL = 234;
    private final int GETPLANMESSAGE = 34;
    private final int HELPCONFIRM = 96;
    private final int GETSCOREBYCAREITEMSOURCEID = 895;
    /**
     * Loads or reloads the page; called from every onResume and after a successful confirmation,
     * using the current values of the shared id fields.
     */
    private void sendRequest(){
    	if(item != null){
	    	if (mDialog != null) {
	            mDialog.show();
	        }
	    	HttpCommClient.getInstance().getAnswerDetail(context, mHandler, GETANSWERDETAIL, careItemId, answerSheetId);
	    	HttpCommClient.getInstance().getPlanMessage(context,mHandler,GETPLANMESSAGE,careItemId,answerSheetId);
	    	
	    	// The curve needs lifeScaleId, version and patientId, which only the extras path
	    	// provides; the chart container is made visible before the data arrives.
	    	if("30".equals(type)){
	    		layout_chart.setVisibility(View.VISIBLE);
	    		HttpCommClient.getInstance().getScoreCurveByPatient(context, mHandler, GETSCOREBYCAREITEMSOURCEID, lifeScaleId, version, patientId);
	    	}
	    	
    	}
    }
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Answer detail fills the warning tips, feedback time, marked words, answer list,
                // button layout and total score.
                case GETANSWERDETAIL:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if(msg.arg1 == 1){
                    	if(msg.obj != null ){
                    		AnswerDetailResponse ad = (AnswerDetailResponse) msg.obj;
                    		
                            if (ad.isSuccess()) {
                            	if(ad.getData() != null){
	                    			// Only a positive warning count shows the tips line; zero or a
	                    			// negative value hides it.
	                    			if(ad.getData().getWarningCount() > 0){
	                    				tv_tips.setVisibility(View.VISIBLE);
		                    			tv_tips.setText("病情反馈详情出现" + ad.getData().getWarningCount() + "个异常");
	                    			}else{
	                    				tv_tips.setVisibility(View.GONE);
	                    			}
	                    			tv_time.setText("记录反馈时间　" + ad.getData().getCreateTimeStr());
	                    			
	                    			String markedWords = ad.getData().getMarkedWords();
	                    			if(!TextUtils.isEmpty(markedWords)){
	                    				// tv_dati_result being visible marks the scale layout,
	                    				// where the text is shown through tv_markedWords1 instead,
	                    				// so the boxed layout stays hidden.
	                    				if(tv_dati_result.getVisibility() == View.GONE){
		                    				layout_markedWords.setVisibility(View.VISIBLE);
	                    				}
	                    				tv_markedWords.setText(markedWords);
	                    				tv_markedWords1.setText(markedWords);
	                    			}else{
	                    				layout_markedWords.setVisibility(View.GONE);
	                    			}
	                    			
	                    			// The same answer list is then walked again below to sum the
	                    			// scores.
	                    			conditionAdapter.setDataSet(ad.getData().getAnswers());
	                    			conditionAdapter.notifyDataSetChanged();
	                    			
	                    			// Status 2 or 0 hides the handler buttons and shows only the
	                    			// reply button; any other value shows the handler buttons and
	                    			// hides the reply button.
	                    			status = ad.getData().getStatus();
	                    			if(2 == status || 0 == status){
	                    				layout_handlerbtn.setVisibility(View.GONE);
	                    				tv_reply.setVisibility(View.VISIBLE);
	                    			}else{
	                    				layout_handlerbtn.setVisibility(View.VISIBLE);
	                    				tv_reply.setVisibility(View.GONE);
	                    			}
	                    			
	                        		// Sums every non-null, non-empty score string of every answer,
	                        		// e.g. scores ["3", "", "2"] and ["5"] give 3 + 2 + 5 = 10.
	                        		int totalScore = 0;
	                    			for(AnswerDetailData ad1 : ad.getData().getAnswers()){
	                    				if(ad1 != null && ad1.getScores() != null){
		                    				for(int i = 0; i < ad1.getScores().size(); i++){
		                    					if(ad1.getScores().get(i) != null && !ad1.getScores().get(i).equals("")){
		                    						totalScore += Integer.valueOf(ad1.getScores().get(i));
		                    					}
		                    				}
	                    				}
	                    			}
	                    			tv_dati_result.setText("患者于"+ ad.getData().getCreateTimeStr() +"测试结果为" + totalScore + "分");
                            	}
                            }
                    	}
                    }else{
                    	UIHelper.ToastMessage(PlanFeedbackActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case GETPLANMESSAGE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if(msg.arg1 == 1){
                    	if(msg.obj != null ){
                    		GetMessageResponse gm = (GetMessageResponse) msg.obj;
                            if (gm.isSuccess()) {
                        		// Plan messages replace the reply list wholesale; an unsuccessful
                        		// response leaves the old list in place.
                        		replyAdapter.setDataSet(gm.getData());
                        		replyAdapter.notifyDataSetChanged();
                            }
                    	}
                    }else{
                    	UIHelper.ToastMessage(PlanFeedbackActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                // A confirmation reply may come from the refresh receiver, the text-reply button
                // or onActivityResult; all three share this id and the helpConfirmDialog field.
                case HELPCONFIRM:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if(msg.arg1 == 1){
                    	// Notifies other screens through a broadcast, which is sent on any success
                    	// even when no dialog is referenced.
                    	sendBroadcast(new Intent().setAction("action.help.receive.message"));
                        UIHelper.ToastMessage(context, "恭喜你，确认成功！");
                        // The page reloads only when a dialog reference exists, which is the case
                        // whenever a confirm listener started the request.
                        if(helpConfirmDialog != null){
                        	helpConfirmDialog.dismiss();
                        	sendRequest();
                        }
                    }else{
                        UIHelper.ToastMessage(context, String.valueOf(msg.obj));
                    }
                    break;
                    
                // Failures of the score-curve request are silently ignored; the chart then keeps
                // its "no data" text.
                case GETSCOREBYCAREITEMSOURCEID:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if(msg.arg1 == 1){
                    	if(msg.obj != null ){
                    		GetScoreByCareItemSourceIdResponse r = (GetScoreByCareItemSourceIdResponse) msg.obj;
                            if (r.isSuccess() && r.getData() != null) {
                        		// The chart label is the page title, which may be null on the JSON
                        		// path.
                        		generateData(r.getData().getDots(), r.getData().getScores(), chart, title);
                            }
                    	}
                    }
                    break;
                    
            }
        }
    };
    
    @Override
    public void onLeftClick(View v) {
        finish();
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The phone-reply button opens an action sheet: index 0 starts the call screen through an
		// implicit action, index 1 opens the text reply screen; both use request code 100.
		if (id == R.id.tv_phoneReply) {
			ActionSheet.createBuilder(this, getSupportFragmentManager())
            .setCancelButtonTitle("取消") 
            .setOtherButtonTitles("电话回复","文字回复")
            .setCancelableOnTouchOutside(true).setListener(new ActionSheetListener() {

                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }

                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                	// The call screen takes the order, care item and group from item, and the
                	// patientId extra, which is null on the JSON path.
                	if(index == 0 && item != null && item.getWarningRecord() != null){
                        Intent intent = new Intent();
                        intent.setAction("mdt.com.bellalia.doctor.ui.order.CallPatientActivity");
                        intent.putExtra("orderId", item.getWarningRecord().getOrderId());
                        intent.putExtra("careItemId", item.getWarningRecord().getCareItemId());
                        intent.putExtra("groupId", item.getmGroupId());
                        intent.putExtra("helpMessage", "病情跟踪告警");
                        
                        // Names another activity class as the "from" extra, so the call screen
                        // receives that class's simple name, not this one's.
                        intent.putExtra("from", PlanDoneHelpActivity.class.getSimpleName());
                        intent.putExtra("patientId", patientId);
                        startActivityForResult(intent, 100);
                	}
                	// The text reply uses the shared careItemId/answerSheetId, so it targets the
                	// sheet currently selected on the chart.
                	if(index == 1 && item != null && item.getWarningRecord() != null){
                		Intent Intent = new Intent(PlanFeedbackActivity.this,PlanReplyActivity.class);
                		Intent.putExtra("careItemId", careItemId);
                		Intent.putExtra("answerSheetId", answerSheetId);
                		startActivityForResult(Intent, 100);
                	}
                }

            }).show();
		} else if (id == R.id.tv_textReply) {
			// The text-reply button shows the confirmation dialog of kind 4; confirming goes
			// through the same confirmDealWarning request as the other dialogs.
			helpConfirmDialog = new HealthHelpConfirmDialog(PlanFeedbackActivity.this, "",4);
        	helpConfirmDialog.setConfirmListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					if (mDialog != null) {
			            mDialog.show();
			        }
					String userId = JumpHelper.method.getUserId();
					HttpCommClient.getInstance().confirmDealWarning(context, mHandler, HELPCONFIRM, item.getWarningRecord().getCareItemId(), userId);
				}
			});
        	helpConfirmDialog.show();
		} else if (id == R.id.tv_reply) {
			// The reply button opens the reply screen without expecting a result, so returning
			// from it only triggers the onResume reload.
			if(item != null && item.getWarningRecord() != null){
        		Intent Intent = new Intent(PlanFeedbackActivity.this,PlanReplyActivity.class);
        		Intent.putExtra("careItemId", careItemId);
        		Intent.putExtra("answerSheetId", answerSheetId);
        		startActivity(Intent);
        	}
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on the first start and on every return to this screen, so data is always refetched
		// after the call and reply screens close.
		sendRequest();
	}
	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		super.onDestroy();
        if (dataChageReceiver != null) {
            unregisterReceiver(dataChageReceiver);
        }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any child activity that returns RESULT_OK, whatever its request code, leads to the
		// confirmation dialog of kind 5, so a reply is followed by a prompt to confirm the
		// warning.
		if(resultCode == Activity.RESULT_OK){
			helpConfirmDialog = new HealthHelpConfirmDialog(PlanFeedbackActivity.this, "",5);
        	helpConfirmDialog.setConfirmListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					if (mDialog != null) {
			            mDialog.show();
			        }
					String userId = JumpHelper.method.getUserId();
					HttpCommClient.getInstance().confirmDealWarning(context, mHandler, HELPCONFIRM, item.getWarningRecord().getCareItemId(), userId);
				}
			});
        	helpConfirmDialog.show();
		}
	}
	/**
	 * 
	 * @param dots 曲线数据点
	 * @param scores Y轴分数线
	 * @param chart 图表
	 * @param desc 图表描述
	 */
	private void generateData(List<ScoreCurveParams> dots, final List<score> scores, LineChart chart, String desc) {
        // Builds one entry per dot with x = its position, so x values run 0..n-1. current_index
        // points at the dot whose answerSheetId matches the loaded sheet, or at the last dot when
        // none matches; it stays -1 when there are no dots.
        final ArrayList<Entry> entries = new ArrayList<Entry>();
        float current_index = -1;
        if(dots != null && dots.size() > 0){
        	current_index = dots.size() - 1;
	        for (int i = 0; i < dots.size(); i++) {
	        	entries.add(new Entry(i, dots.get(i).getTotalScore(), dots.get(i)));
	        	// Dots with a null answerSheetId would fail on this equals call; a null
	        	// answerSheetId field simply never matches.
	        	if(dots.get(i).getAnswerSheetId().equals(answerSheetId)){
	        		current_index = i;
	        	}
	        }
        }
        
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f); 
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.rgb(196, 196, 196));
        xAxis.setTextColor(Color.rgb(196, 196, 196));
        xAxis.setDrawGridLines(false); 
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(true);
        // X labels look up the entry whose x equals the axis value and show characters 5 to 9 of
        // its time string; a string of 10 characters or fewer, or a value with no entry, gives an
        // empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				for (Entry ent : entries) {
					if(ent.getX() == value){
						String label = ((ScoreCurveParams)ent.getData()).getCreateTimeStr();
						if(!TextUtils.isEmpty(label) && label.length() > 10){
							label = label.substring(5, 10);
						}else{
							label = "";
						}
						return label;
					}
				}
				return "";
			}
			@Override
			public int getDecimalDigits() {
				return 0;
			}
		});
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(false);
        // The y axis always starts at zero; its maximum is left to auto-scaling and is read back
        // at the end.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineColor(Color.rgb(196, 196, 196));
        leftAxis.setTextColor(Color.rgb(196, 196, 196));
        
        leftAxis.setDrawLimitLinesBehindData(true);
        
        // The method runs again on every curve reply, so old threshold lines are cleared before
        // new ones are added.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        
		if(scores != null && scores.size() > 0){
			for (int i = 0; i < scores.size(); i++) {
	            // One thin grey line is drawn at each score threshold's value.
	            LimitLine ll = new LimitLine(scores.get(i).getRigthScore(), "");
	            ll.setLineWidth(0.1f);
	            ll.setLineColor(Color.rgb(196, 196, 196));
	            leftAxis.addLimitLine(ll); 
			}
		}
        
        // Only values equal to a threshold get a label, so the y axis shows just the threshold
        // numbers and leaves all other ticks blank.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				if(scores != null && scores.size() > 0){
					for (score se : scores) {
						if(se.getRigthScore() == value){
							return String.valueOf(se.getRigthScore());
						}
					}
				}
				return "";
			}
			@Override
			public int getDecimalDigits() {
				return 0;
			}
		});
        
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        LineDataSet set1;
        set1 = new LineDataSet(entries, desc);
        set1.setLineWidth(3f);
        
        set1.setValueTextSize(10f);
        set1.setColor(Color.rgb(98, 217, 184));
        set1.setCircleRadius(5f);
        set1.setCircleColor(Color.rgb(98, 217, 184));
        set1.setHighLightColor(Color.rgb(98, 217, 184));
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        // Fill drawables need API level 18, so older devices fall back to a solid fill colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // drawables only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
            set1.setFillDrawable(drawable);
        }
        else {
            set1.setFillColor(getResources().getColor(R.color.color_A6E6D5));
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        data.setDrawValues(true);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.rgb(86, 152, 166));
        // Point values are printed as truncated integers, e.g. 7.8 shows as 7, although drawing of
        // values is turned off on the data set itself.
        data.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
				return String.valueOf((int)value);
			}
		});
        // Setting the data, resetting any zoom and animating must come before the highlight and
        // scroll below, which work on the data already set.
        chart.setData(data);
        chart.fitScreen();
        chart.animateXY(400,400);
        chart.invalidate();
        
        if(current_index >= 0){
        	// Passing true also invokes the selection listener registered in onCreate, which
        	// reloads the answer detail and messages for the highlighted point.
        	chart.highlightValue(new Highlight(current_index, 0, -1), true);
        	chart.moveViewToX(current_index);
        }
        
        // At most 7 points are visible at once, e.g. 12 dots show 7 and can be dragged through,
        // while 3 dots show all 3.
        int count = entries.size();
        if(count >= 7){
        	count = 7;
        } 
        
        chart.setVisibleXRangeMaximum(count);
        
        
        
        if(scores != null && scores.size() > 0){
        	// Finds the highest threshold to compare it with the axis maximum computed from the
        	// data.
        	score score = Collections.max(scores, new Comparator<score>(){
				@Override
				public int compare(score lhs, score rhs) {
					return lhs.getRigthScore() < rhs.getRigthScore() ? -1 : (lhs.getRigthScore() == rhs.getRigthScore() ? 0 : 1);     //根据rightScore做比较
				}
        	});
        	// When the axis top is above zero but below the highest threshold, that threshold's
        	// line is out of view, so its value is shown in tv_max instead; e.g. thresholds 10, 20
        	// and 40 with an axis top of 30 show 40.
        	if(leftAxis.getAxisMaximum() < score.getRigthScore() && leftAxis.getAxisMaximum() > 0f){
        		tv_max.setVisibility(View.VISIBLE);
        		tv_max.setText(String.valueOf(score.getRigthScore()));
        	}
        }
        
    }
	
}
