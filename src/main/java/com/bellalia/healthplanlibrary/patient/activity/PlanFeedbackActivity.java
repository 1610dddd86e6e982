/*
 * Shows one filled-in answer sheet of a care item: the answers with their scores, the doctor
 * replies, a hint text and, when the screen is opened with a non-empty "from" extra, a line chart
 * of the patient's total scores over time. onCreate reads the intent extras and builds the views;
 * each onResume then issues the answer-detail and message requests, plus the score-curve request
 * when "from" is set. Results come back through onSuccess, which fills the shared answerList and
 * messageList behind the two adapters. Selecting a chart point swaps careItemId and answerSheetId
 * for that point's values and reloads both lists, so the chart drives which sheet is shown.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.HealthConditionAdapter;
import com.bellalia.healthplanlibrary.patient.adapter.HealthReplyAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.AnswerDetailData;
import com.bellalia.healthplanlibrary.patient.http.bean.AnswerDetailResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetMessageData;
import com.bellalia.healthplanlibrary.patient.http.bean.GetMessageResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetScoreByCareItemSourceIdResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.ScoreCurveParams;
import com.bellalia.healthplanlibrary.patient.http.bean.score;
import com.bellalia.healthplanlibrary.doctor.widget.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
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

public class PlanFeedbackActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Request codes passed to request() and switched on in doInBackground, onSuccess and
	 * onFailure; they must stay distinct from each other.
	 */
	private final int GETANSWERDETAIL = 2401;
	private final int GETMESSAGE = 2402;
	private final int GETSCORECURVESBYPATIENT = 23;
	
	/**
	 * Public static flag cleared on every onResume.
	 */
	public static boolean needRefresh = false;
	
	private TextView tv_title;
	private TextView tv_time;
	private TextView reply_tv;
	private TextView help_tv;
	private TextView btn_right;
	
	private TextView table_txt;
	private TextView reply_txt;
	private TextView tv_max;
	private LineChart chart;
	private FrameLayout layout_chart;
	
	private NoScrollerListView refreshlistview;
	/**
	 * Backing list owned by conditionAdapter; onSuccess clears and refills it in place so the
	 * adapter keeps the same reference.
	 */
	private List<AnswerDetailData> answerList = new ArrayList<>();
	private HealthConditionAdapter conditionAdapter;
	
	private NoScrollerListView replylistview;
	/**
	 * Backing list owned by replyAdapter, refilled in place the same way as answerList.
	 */
	private List<GetMessageData> messageList = new ArrayList<GetMessageData>();
	private HealthReplyAdapter replyAdapter;
	
	private String title;
	/**
	 * Together with answerSheetId, identifies the sheet whose details and replies are fetched;
	 * both are overwritten when a chart point is selected.
	 */
	private String careItemId;
	private String type;
	private String answerSheetId;
	private String careItemSourceId;
	private TextView tv_tips;
	private TextView tv_remind;
	
	private LinearLayout layout_ystishi;
	private TextView tv_remind1;
	private TextView tv_dati_result;
	
	private String lifeScaleId;
	private String version;
	private String patientId;
	/**
	 * Non-empty value turns on chart mode in onResume; the simple names PlanOderActivity or
	 * "MyHealthIndexActivity" also enable the total-score line.
	 */
	private String from;
	
	/**
	 * Dots of the last score-curve response; each dot is also attached to its chart Entry as data.
	 */
	private List<ScoreCurveParams> params;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_health_feedback);
		
		title = getIntent().getStringExtra("title");
		careItemId = getIntent().getStringExtra("careItemId");
		careItemSourceId = getIntent().getStringExtra("careItemSourceId");
		type = getIntent().getStringExtra("type");
		answerSheetId = getIntent().getStringExtra("answerSheetId");
		lifeScaleId = getIntent().getStringExtra("lifeScaleId");
		version = getIntent().getStringExtra("version");
		patientId = getIntent().getStringExtra("patientId");
		from = getIntent().getStringExtra("from");
		
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		needRefresh = false;
		mDialog.show();
		request(GETANSWERDETAIL);
		request(GETMESSAGE);
		
		// Chart mode: shows the chart and the button that opens PlanExam1Activity, hides the
		// feedback time, and adds the curve request to the two list requests.
		if (!TextUtils.isEmpty(from)) {
			layout_chart.setVisibility(View.VISIBLE);
			
			tv_time.setVisibility(View.GONE);
            btn_right.setVisibility(View.VISIBLE);
            request(GETSCORECURVESBYPATIENT);
		}
	}
	
	@SuppressLint("SetTextI18n")
	private void initView() {
		// Looks up views, wires both adapters to their initially empty lists, then picks the
		// section heading and which hint block is visible from the title and then from the type
		// code.
		tv_title = getViewById(R.id.tv_title);
		tv_time = getViewById(R.id.tv_time);
		tv_tips = getViewById(R.id.tv_tips);
		tv_tips.setVisibility(View.GONE);
		
		tv_dati_result = getViewById(R.id.tv_dati_result);
		
		layout_ystishi = getViewById(R.id.layout_ystishi);
		layout_ystishi.setVisibility(View.GONE);
		
		conditionAdapter = new HealthConditionAdapter(this);
		conditionAdapter.setDataSet(answerList);
		refreshlistview = getViewById(R.id.refreshlistview);
		refreshlistview.setAdapter(conditionAdapter);
		conditionAdapter.notifyDataSetChanged();
		
		btn_right = getViewById(R.id.btn_right);
		btn_right.setOnClickListener(this);
		btn_right.setVisibility(View.GONE);
		
		reply_txt = getViewById(R.id.reply_txt);
		reply_tv = getViewById(R.id.reply_tv);
		reply_tv.setOnClickListener(this);
		help_tv = getViewById(R.id.help_tv);
		help_tv.setOnClickListener(this);
		help_tv.setText(Html.fromHtml(getString(R.string.health_plan_help_desp)));
		help_tv.setVisibility(View.GONE);
		
		tv_remind = getViewById(R.id.tv_remind);
		tv_remind1 = getViewById(R.id.tv_remind1);
		
		replyAdapter = new HealthReplyAdapter(this);
		replyAdapter.setDataSet(messageList);
		replylistview = getViewById(R.id.replylistview);
		replylistview.setAdapter(replyAdapter);
		replyAdapter.notifyDataSetChanged();
		
		table_txt = getViewById(R.id.table_txt);
		
		// Keyword checks run in order, so a title matching several keywords ends with the last
		// match's heading; the second check also hides the block the first one showed.
		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
			if (title.indexOf("病情") > -1) {
				layout_ystishi.setVisibility(View.VISIBLE);
				table_txt.setText("病情反馈详情");
			}
			if (title.indexOf("量表") > -1) {
				tv_remind1.setVisibility(View.VISIBLE);
				layout_ystishi.setVisibility(View.GONE);
				table_txt.setText("答题详情");
			}
			if (title.indexOf("调查") > -1) {
				table_txt.setText("调查表详情");
			}
		}
		
		// Runs after the title checks, so a matching type code overrides what the title chose;
		// type "10" shows layout_ystishi, "30" shows tv_remind1 and hides layout_ystishi, "40"
		// only changes the heading.
		if (!TextUtils.isEmpty(type)) {
			if(type.equals("10")) {
				layout_ystishi.setVisibility(View.VISIBLE);
				table_txt.setText("病情反馈详情");
			}
			if(type.equals("30")) {
				tv_remind1.setVisibility(View.VISIBLE);
				layout_ystishi.setVisibility(View.GONE);
				table_txt.setText("答题详情");
			}
			if(type.equals("40")) {
				table_txt.setText("调查表详情");
			}
		}
		
		//chart
		tv_max = getViewById(R.id.tv_max);
		tv_max.setVisibility(View.GONE);
		layout_chart = getViewById(R.id.layout_chart);
		layout_chart.setVisibility(View.GONE);
		chart = getViewById(R.id.chart);
		chart.setDrawGridBackground(false);
		chart.getDescription().setEnabled(false);
		chart.setDrawBorders(false);
		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);
		chart.setScaleXEnabled(false);
		chart.setScaleYEnabled(false);
		chart.setPinchZoom(false);
		chart.setAutoScaleMinMaxEnabled(true);
		chart.setNoDataText("暂无数据");
		chart.getLegend().setEnabled(false);
		
		 MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
       // Set the marker to the chart
       mv.setChartView(chart);
       chart.setMarker(mv);
		
		chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only entries built in generateData carry a ScoreCurveParams as data; this check
                // skips any selection without one.
                if (e.getData() != null) {
                	ScoreCurveParams params = (ScoreCurveParams) e.getData();
                    
                    careItemId = params.getCareItemId();
        			answerSheetId = params.getAnswerSheetId();
                    
        			// Reloads detail and replies for the tapped dot; later reply and exam clicks
        			// also use these new ids.
        			mDialog.show();
        			request(GETANSWERDETAIL);
        			request(GETMESSAGE);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
		
		// Gives the title focus when the views are built, so neither list takes the initial focus.
		tv_title.setFocusable(true);
		tv_title.setFocusableInTouchMode(true);
		tv_title.requestFocus();
	}
	
	@Override
	public Object doInBackground(int requestType) throws HttpException {
		PatientAction action = new PatientAction(context);
		switch (requestType) {
		case GETANSWERDETAIL:
			return action.getAnswerDetail(careItemId, answerSheetId);
		case GETMESSAGE:
			return action.getMessage(careItemId, answerSheetId);
		case GETSCORECURVESBYPATIENT:
			return action.getScoreCurveById(lifeScaleId, version, patientId);
		}
		return super.doInBackground(requestType);
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void onSuccess(int requestType, Object result) {
		// Each branch dismisses the shared progress dialog whether or not the response succeeded,
		// so the first response to arrive closes it.
		switch (requestType) {
		case GETANSWERDETAIL:
			if (result != null) {
				AnswerDetailResponse resp = (AnswerDetailResponse) result;
				if (resp.isSuccess() && resp.getData() != null) {
					tv_time.setText("记录反馈时间：" + resp.getData().getCreateTimeStr());
					tv_remind.setText(resp.getData().getMarkedWords());
					tv_remind1.setText(resp.getData().getMarkedWords());
					if (resp.getData().getAnswers() != null) {
						answerList.clear();
						// Sums every non-empty score string across all answers; for example,
						// answers scored "2", "" and "3" give 5. Null answers are still added to
						// the list but contribute nothing.
						int totalScore = 0;
						for (AnswerDetailData data : resp.getData().getAnswers()) {
							answerList.add(data);
							if (data != null && data.getScores() != null) {
								for (int i = 0; i < data.getScores().size(); ++i) {
									if (data.getScores().get(i) != null && !data.getScores().get(i).equals("")) {
										totalScore += Integer.valueOf(data.getScores().get(i));
									}
								}
							}
						}
						// The total line is shown only for the two known callers and hidden
						// otherwise, including when the screen is opened again with another
						// "from".
						if (PlanOderActivity.class.getSimpleName().equals(from) || "MyHealthIndexActivity".equals(from)) {
							tv_dati_result.setVisibility(View.VISIBLE);
							tv_dati_result.setText("您于" + resp.getData().getCreateTimeStr() + "测试结果为" + totalScore + "分");
						} else {
							tv_dati_result.setVisibility(View.GONE);
						}
						conditionAdapter.notifyDataSetChanged();
					}
				} else {
					UIHelper.ToastMessage(this, resp.getResultMsg());
				}
			}
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case GETMESSAGE:
			if (result != null) {
				GetMessageResponse resp = (GetMessageResponse) result;
				if (resp.isSuccess()) {
					// When data is null the reply list is left empty.
					messageList.clear();
					if (resp.getData() != null) {
						for (GetMessageData reply : resp.getData()) {
							messageList.add(reply);
						}
					}
					replyAdapter.notifyDataSetChanged();
				} else {
					// On a failed response the old replies are removed, so a tapped point whose
					// replies cannot be loaded shows none.
					messageList.clear();
					replyAdapter.notifyDataSetChanged();
					UIHelper.ToastMessage(this, resp.getResultMsg());
				}
			}
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case GETSCORECURVESBYPATIENT:
			if (result != null) {
				GetScoreByCareItemSourceIdResponse resp = (GetScoreByCareItemSourceIdResponse) result;
				if (resp.isSuccess()) {
					// A response with no dots leaves the chart untouched, which keeps its "no
					// data" text or the previous curve.
					if (resp.getData() != null && resp.getData().getDots() != null && resp.getData().getDots().size() >0) {
						params = resp.getData().getDots();
						generateData(params, resp.getData().getScores(), chart, title);
					}
				}
			}
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		}
	}
	
	/**
	 * Each dot's x value is its index in params. highlightX is the point to highlight: the dot whose
	 * answer sheet matches answerSheetId, otherwise the last dot, or -1 when there are no dots.
	 * For example, 5 dots with no match give highlightX = 4.
	 */
	private void generateData(List<ScoreCurveParams> params,List<score> scores, LineChart chartView , String title) {
        float highlightX = -1;
        ArrayList<Entry> entries = new ArrayList<>();
        if (params != null && params.size() > 0) {
            highlightX =     params.size()-1 ;
            for (int i = 0; i < params.size(); i++) {
                 Entry e = new Entry(i, params.get(i).getTotalScore(), params.get(i));
                entries.add(e);

                // A later match overrides an earlier one, so with duplicate answer sheet ids the
                // last matching index wins.
                if (params.get(i).getAnswerSheetId().equals(answerSheetId)) {
                    highlightX = i;
                }
            }
        }


        // Configures the x axis with one label per whole index, matching the integer x values
        // given to the entries.
        XAxis xAxis = chartView.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.rgb(0xc4, 0xc4, 0xc4));
        xAxis.setTextColor(Color.rgb(0xc4, 0xc4, 0xc4));
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Finds the entry at this x and shows characters 5 to 9 of its creation time; a
                // time of 10 or fewer characters, or a value with no entry, gives a blank label.
                for (Entry entry : entries) {
                    if (entry.getX() != value) continue;
                    ScoreCurveParams params = (ScoreCurveParams) entry.getData();
                    String text = params.getCreateTimeStr();
                    if (!TextUtils.isEmpty(text) && text.length() >10){
                        text = text.substring(5,10);
                    } else {
                        text="";
                    }
                    return text;
                }
                return "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });


        // Left axis starts at 0 and draws each threshold from scores as a thin grey limit line
        // behind the curve; old limit lines are removed first because this runs again on every
        // curve response.
        YAxis leftAxis = chartView.getAxisLeft();
        leftAxis.setTextSize(10f);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineColor(Color.rgb(0xc4, 0xc4, 0xc4));
        leftAxis.setTextColor(Color.rgb(0xc4, 0xc4, 0xc4));

        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.removeAllLimitLines();
        if (scores != null && scores.size() > 0) {

            for (int i = 0; i < scores.size(); i++) {
                LimitLine limitLine = new LimitLine(scores.get(i).getRigthScore(), "");
                limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
                limitLine.setLineWidth(0.1f);
                limitLine.setLineColor(Color.rgb(0xc4, 0xc4, 0xc4));
                limitLine.setTextSize(10f);

                leftAxis.addLimitLine(limitLine);
            }
        }


        // Labels only values equal to a threshold score; for thresholds 10 and 20, ticks at 10 and
        // 20 are labelled and all others are blank.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (scores != null && scores.size() > 0) {
                    for (score e    : scores) {
                        if (e.getRigthScore() == value) {
                            return String.valueOf(e.getRigthScore());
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


        YAxis rightAxis = chartView.getAxisRight();
        rightAxis.setEnabled(false);

        // The only data set, at index 0, which the highlight below relies on.
        LineDataSet set1 = new LineDataSet(entries, title);
        set1.setLineWidth(3f);
        set1.setValueTextSize(10f);
        set1.setColor(Color.rgb(0x62, 0xd9, 0xb8));
        set1.setCircleRadius(5f);
        set1.setCircleColor(Color.rgb(0x62, 0xd9, 0xb8));
        set1.setHighLightColor(Color.rgb(0x62, 0xd9, 0xb8));
        set1.setDrawValues(false);
        set1.setDrawFilled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.patient_fade_red);
            set1.setFillDrawable(drawable);
        }
        else {
            set1.setFillColor(getResources().getColor(R.color.color_A6E6D5));
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);

        // Value labels are enabled on LineData but the set above turns its own off; the formatter
        // would show scores truncated to whole numbers, for example 7.9 as 7.
        LineData data = new LineData(dataSets);
        data.setDrawValues(true);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.rgb(0x56, 0x98, 0xa6));

        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                return String.valueOf((int) value);
            }
        });


        chartView.setData(data);
        // Resets any previous zoom or scroll before the new data is animated in.
        chartView.fitScreen();

        chartView.animateXY(400, 400);
        chartView.invalidate();


        // Highlights data set 0 at highlightX; passing true fires onValueSelected, which loads the
        // detail and replies for that dot as well.
        if (highlightX >= 0) {
            chartView.highlightValue(new Highlight(highlightX, 0, -1),true);
            chartView.moveViewToX(highlightX);
        }


        // Shows at most 7 points at once: 10 dots give a window of 7 that can be dragged, 3 dots
        // show all 3.
        int count = entries.size();
        int visibleCount = count >= 7? 7: count;
        chartView.setVisibleXRangeMaximum(visibleCount);


        if (scores != null && scores.size() > 0) {
            // Picks the highest threshold by comparing getRigthScore values in ascending order.
            score max = Collections.max(scores, new Comparator<score>() {
                @Override
                public int compare(score  lhs, score rhs) {

                    return lhs.getRigthScore() < rhs.getRigthScore() ? -1 : (lhs.getRigthScore() == rhs.getRigthScore() ? 0 : 1);
                }
            });


            // When the computed axis top is positive but below the highest threshold, that
            // threshold's line falls outside the drawn range, so its value is shown in tv_max
            // instead.
            if (leftAxis.getAxisMaximum() < max.getRigthScore() && leftAxis.getAxisMaximum() > 0.0f) {
                tv_max.setVisibility(View.VISIBLE);
                tv_max.setText(String.valueOf(max.getRigthScore()));
            }
        }


    }
	
	@Override
	public void onFailure(int requestType, int errCode, Object result) {
		super.onFailure(requestType, errCode, result);
		switch (requestType) {
		case GETANSWERDETAIL:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case GETMESSAGE:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case GETSCORECURVESBYPATIENT:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		}

	}
	
	@Override
	public void onLeftClick(View v) {
		finish();
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.reply_tv) {
			Intent intent1 = new Intent(this, PlanReplyActivity.class);
			intent1.putExtra("careItemId", careItemId);
			intent1.putExtra("answerSheetId", answerSheetId);
			startActivity(intent1);
		} else if (id == R.id.help_tv) {
			Intent intent = new Intent();
			intent.putExtra("help", "help");
			setResult(RESULT_OK, intent);
			finish();
		} else if (id == R.id.btn_right) {
			Intent intent2 = new Intent(this, PlanExam1Activity.class);
			intent2.putExtra("careItemId", careItemId);
			intent2.putExtra("type", type);
			intent2.putExtra("title", title);
			startActivity(intent2);
		}
	}
	
}
