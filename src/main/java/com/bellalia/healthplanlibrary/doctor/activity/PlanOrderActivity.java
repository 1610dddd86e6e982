/*
 * Shows the detail of one follow-up care plan order and lets the doctor start, edit, assess or end
 * it. onCreate reads the order id, group id, session status and person ids from the launching
 * Intent, builds a ListView with an inflated header, and asks HttpCommClient for the plan. Each
 * server reply arrives on mHandler under the request code it was sent with; the plan reply fills
 * the header and the schedule list, then scrolls to the item nearest today. sessionStatus decides
 * what the submit button does, and date edits go through TimeDialog to the server and then trigger
 * a fresh plan query.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanOrderAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.common.media.utils.TimeUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * 计划套餐订单详情
 */
public class PlanOrderActivity extends BaseActivity implements View.OnClickListener {

    public static final int CAREPLANCODE = 33;//随诊计划code

    private ListView refreshlistview;
    private View layout_header;
    private LinearLayout layout_doctor;
    private LinearLayout layout_line;
    private TextView tv_name;
    private TextView tv_help;
    private TextView tv_price;
    private TextView tv_desc;
    private TextView tv_time;
    private TextView patient_info;
    private RelativeLayout layout_new;
    private View layout_new_line1;
    private View layout_new_line2;
    private View layout_new_line3;
    private TextView add_schedule;
    private PlanOrderAdapter adapter;
    private TextView tv_title;
    private TextView tv_submit;
    private LinearLayout layout_drug;
    private TextView tv_drugnum;
    private LinearLayout layout_line_drug;
    private TextView tv_drugtxt;
    private TextView btn_end;
    private String carePlanId;
    private String orderid;
    private String groupId;
    private TextView tv_plan_title;
    private int recordStatus;
    private int sessionStatus;
    /**
     * Request codes handed to HttpCommClient; each one comes back as msg.what and selects a branch
     * in mHandler, so every value here must stay distinct.
     */
    private final int QUERYCARETEMPLATEDETAIL = 2342;
    private final int QUERYCAREPLANBYONE = 232;
    private final int BEGINSERVER = 65;
    private final int OVERSERVER = 3453;
    private final int UPDATESTARTTIME = 12334;
    private final int UPDATESCHEDULEDATE = 1234;
    private LinearLayout layout_starttime;
    /**
     * Set to false only for session status 4 or 17, and passed to the medicine screen as its
     * editFlag extra.
     */
    private boolean editFlag = true;
    private String mIllHistoryInfoId = "";
    private String doctorId = "";
    private String patientId = "";


    /**
     * Created through the no-argument Handler constructor on the thread building the activity, so
     * replies are handled on that thread's looper where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every branch first dismisses the loading dialog; arg1 equal to 1 marks a delivered
            // reply, and any other value has its obj shown as toast text.
            switch (msg.what) {
                case QUERYCARETEMPLATEDETAIL:
                case QUERYCAREPLANBYONE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            // For this request obj is already a parsed response object, while the
                            // start and end replies below carry raw JSON text that is parsed here.
                            final QueryCarePlanByOrderResponse response = (QueryCarePlanByOrderResponse) msg.obj;
                            if (response.isSuccess()) {
                                final CareTemplateDetailData carePlanAll = response.getData();
                                adapter.setPatientId(carePlanAll.getPatientId());
                                tv_drugnum.setText("用药关怀（" + carePlanAll.getCount() + "）");
                                tv_drugtxt.setText(carePlanAll.getMedicalName());
                                // The template id becomes carePlanId, which the schedule picker,
                                // the medicine screen and updateStartTime all need;
                                // updateStartTime does nothing until this is set.
                                carePlanId = carePlanAll.getTemplateId();
                                tv_name.setText(carePlanAll.getCareName());
                                // The price is shown in yuan, so a stored 5000 is shown as 50 and
                                // 1999 as 19.99.
                                tv_price.setText("￥" + BigDecimal.valueOf(carePlanAll.getPrice(), 2).stripTrailingZeros().toPlainString());
                                tv_desc.setText("    " + carePlanAll.getCareDesc());
                                tv_help.setText(Html.fromHtml(getString(R.string.plan_help_format, carePlanAll.getHelpTimes())));
                                // With no start time from the server, the label shows today's date
                                // and is tagged "true", which tells updateStartTime to change only
                                // the label and not call the server.
                                if (TextUtils.isEmpty(carePlanAll.getStartTime())) {
                                    tv_time.setText(startTime);
                                    tv_time.setTag("true");
                                } else {
                                    tv_time.setText(carePlanAll.getStartTime());
                                }
                                // The list is replaced, not appended to, so repeated queries after
                                // edits do not duplicate rows.
                                adapter.removeAll();
                                adapter.addData(CommonUitls.getGhnrList(carePlanAll));
                                adapter.notifyDataSetChanged();
                                // A plan whose price is 0 with status 3 hides the start button.
                                if (carePlanAll.getPrice() == 0 && sessionStatus == 3) {
                                    tv_submit.setVisibility(View.GONE);
                                }
                                // Runs only after the adapter holds the new rows, since it reads
                                // them to pick a scroll target.
                                doDaySub();
                            }
                        } else {
                            UIHelper.ToastMessage(PlanOrderActivity.this, String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(PlanOrderActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case BEGINSERVER:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            // On success the activity returns RESULT_OK to its caller and closes.
                            final BaseResponse response = JsonMananger.jsonToBean(String.valueOf(msg.obj), BaseResponse.class);
                            if (response.isSuccess()) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else {
                            UIHelper.ToastMessage(PlanOrderActivity.this, String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(PlanOrderActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case OVERSERVER:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            // A successful end closes the screen without setting a result.
                            BaseResponse response = JsonMananger.jsonToBean(String.valueOf(msg.obj), BaseResponse.class);
                            if (response.isSuccess()) {
                                finish();
                            }
                        } else {
                            UIHelper.ToastMessage(PlanOrderActivity.this, String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(PlanOrderActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                // Both date edits reload the whole plan, so the header and list show the server's
                // state rather than the picked value.
                case UPDATESTARTTIME:
                case UPDATESCHEDULEDATE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            UIHelper.ToastMessage(PlanOrderActivity.this, "修改成功！");
                            queryCarePlanByOrder();
                        }
                    } else {
                        UIHelper.ToastMessage(PlanOrderActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Asks for confirmation; only the positive button shows the loading dialog and sends the end
     * request, whose reply is handled under OVERSERVER.
     */
    private void showEndDialog() {
        new CustomDialog.Builder(this, new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                if (mDialog != null) {
                    mDialog.show();
                }
                HttpCommClient.getInstance().overServer(context, mHandler, OVERSERVER, orderid);
            }
        })
                .setMessage("结束随访后，患者将不能与您沟通")
                .setPositive("确认结束").setNegative("暂不结束")
                .create().show();
    }

    /**
     * Public and reusable: it runs at start, after date edits and after some child screens return,
     * and the activity also hands itself to the adapter. The reply is always routed to the
     * QUERYCARETEMPLATEDETAIL branch.
     */
    public void queryCarePlanByOrder() {
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().queryCarePlanByOrder(context, mHandler, QUERYCARETEMPLATEDETAIL, orderid);
    }

    /**
     * Today's date, taken once in onCreate; shown as the start time when the server has none.
     */
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_plan_order_layout);
        orderid = getIntent().getStringExtra("orderid");
        groupId = getIntent().getStringExtra("groupId");
        recordStatus = getIntent().getIntExtra("recordStatus", 0);
        // Defaults to -1, which matches no branch below, so the submit button then only shows the
        // unpaid toast.
        sessionStatus = getIntent().getIntExtra("sessionStatus", -1);
        mIllHistoryInfoId = getIntent().getStringExtra("mIllHistoryInfoId");
        doctorId = getIntent().getStringExtra("doctorId");
        patientId = getIntent().getStringExtra("patientId");
        tv_title = getViewById(R.id.tv_title);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.requestFocus();
        tv_title.setText("随访计划");
        // Inflated without a parent and added to the list as a header, so all header views are
        // looked up inside it rather than in the activity layout.
        layout_header = LayoutInflater.from(this).inflate(R.layout.health_plan_order_head_layout, null);
        layout_doctor = getViewById(layout_header, R.id.layout_doctor);
        layout_doctor.setOnClickListener(this);
        layout_doctor.setVisibility(View.GONE);
        layout_line = getViewById(layout_header, R.id.layout_line);
        layout_line.setVisibility(View.GONE);
        tv_name = getViewById(layout_header, R.id.tv_name);
        tv_help = getViewById(layout_header, R.id.tv_help);
        tv_price = getViewById(layout_header, R.id.tv_price);
        tv_desc = getViewById(layout_header, R.id.tv_desc);
        tv_time = getViewById(layout_header, R.id.tv_time);
        layout_new = getViewById(layout_header, R.id.layout_new);
        patient_info = getViewById(layout_header, R.id.patient_info);
        add_schedule = getViewById(layout_header, R.id.add_schedule);
        layout_new_line1 = getViewById(layout_header, R.id.layout_new_line1);
        layout_new_line2 = getViewById(layout_header, R.id.layout_new_line2);
        layout_new_line3 = getViewById(layout_header, R.id.layout_new_line3);
        layout_starttime = getViewById(layout_header, R.id.layout_starttime);
        layout_starttime.setOnClickListener(this);
        patient_info.setOnClickListener(this);
        add_schedule.setOnClickListener(this);
        tv_submit = getViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_submit.setText("开始计划");
        layout_drug = getViewById(layout_header, R.id.layout_drug);
        layout_drug.setOnClickListener(this);
        tv_drugnum = getViewById(layout_header, R.id.tv_drugnum);
        tv_drugtxt = getViewById(layout_header, R.id.tv_drugtxt);
        layout_line_drug = getViewById(layout_header, R.id.layout_line_drug);
        tv_plan_title = getViewById(layout_header, R.id.tv_plan_title);
        tv_plan_title.setText("开始时间");
        startTime = TimeUtils.getTimeDay();
        adapter = new PlanOrderAdapter(context);
        adapter.setOrderid(orderid);
        adapter.setGroupId(groupId);
        adapter.setSessionStatus(sessionStatus);
        adapter.setPlanOrderActivity(this);
        refreshlistview = getViewById(R.id.refreshlistview);
        // The header is added before setAdapter; older Android versions reject addHeaderView after
        // an adapter is set.
        refreshlistview.addHeaderView(layout_header);
        refreshlistview.setAdapter(adapter);
        btn_end = (TextView) findViewById(R.id.btn_end);
        btn_end.setVisibility(View.GONE);
        btn_end.setOnClickListener(this);


        //部分是付款  部分是待评估
        if (sessionStatus == 3) {
            // Status 3: the start button and the new-schedule row with its dividers are shown.
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setText("开始计划");
            tv_submit.setEnabled(true);
            layout_new.setVisibility(View.VISIBLE);
            layout_new_line1.setVisibility(View.VISIBLE);
            layout_new_line2.setVisibility(View.VISIBLE);
            layout_new_line3.setVisibility(View.VISIBLE);
        } else if (sessionStatus == 15 || sessionStatus == 16) {
            // Status 15 or 16: the button opens the assessment screen and the end button appears.
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setText("病情评估");
            tv_submit.setEnabled(true);
            btn_end.setVisibility(View.VISIBLE);
        } else if (sessionStatus == 4 || sessionStatus == 17) {
            tv_submit.setVisibility(View.VISIBLE);
            // Status 4 or 17: the plan is read-only, so the button and the start-time row are
            // disabled.
            editFlag = false;
            tv_submit.setText("计划已结束");
            tv_submit.setEnabled(false);
            layout_starttime.setEnabled(false);
        }

        // Called last because the reply handler writes into the views bound above.
        queryCarePlanByOrder();
    }


    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_end) {
            showEndDialog();
        } else if (viewId == R.id.add_schedule) {
            // The picked schedule returns through the SET_FOLLOW branch of onActivityResult.
            Intent intent1 = new Intent(this, FollowScheduleActivity.class);
            intent1.putExtra("doctorId", doctorId);
            intent1.putExtra("carePlanId", carePlanId);
            startActivityForResult(intent1, SET_FOLLOW);
        } else if (viewId == R.id.patient_info) {
            Intent intent = new Intent();
            // Resolved by action string, so an activity registered for that action must exist;
            // otherwise startActivity throws ActivityNotFoundException.
            intent.setAction("mdt.com.bellalia.dgroupdoctor.ui.patientcase.PatientCourseActivity");
            intent.putExtra("patientId", patientId);
            intent.putExtra("mIllHistoryInfoId", mIllHistoryInfoId);
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("orderId", orderid);
            intent.putExtra("from", PlanOrderActivity.class.getSimpleName());
            startActivity(intent);
        } else if (viewId == R.id.layout_drug) {
            Intent intent3 = new Intent(this, PlanMedicineManagerActivity.class);
            intent3.putExtra("careItemId", carePlanId);
            intent3.putExtra("orderId", orderid);
            intent3.putExtra("editFlag", editFlag);
            intent3.putExtra("from", PlanOrderActivity.class.getSimpleName());
            // Request code 126 has no branch of its own; the result is handled by the result-code
            // checks in onActivityResult.
            startActivityForResult(intent3, 126);
        } else if (viewId == R.id.layout_starttime) {
            // The current label text is the dialog's starting value.
            updateStartTime(tv_time.getText().toString());
        } else if (viewId == R.id.tv_submit) {

            if (sessionStatus == 3) {
                //开始计划
                if (mDialog != null) {
                    mDialog.show();
                }
                // Sends the order id, the label text as start time, and the template id picked in
                // the schedule screen, or an empty string if none was picked.
                HttpCommClient.getInstance().beginService4Plan(context, mHandler, BEGINSERVER, orderid,
                        tv_time.getText().toString(), careTemplateDetailData != null ? careTemplateDetailData.getTemplateId() : "");
            } else if (sessionStatus == 15 || sessionStatus == 16) {
                //病情评估
                Intent intent2 = new Intent(this, CreateCareSummaryActivity.class);
                intent2.putExtra("orderId", orderid);
                intent2.putExtra("groupId", groupId);
                intent2.putExtra("groupName", getIntent().getStringExtra("groupName"));
                intent2.putExtra("mIllHistoryInfoId", mIllHistoryInfoId);
                intent2.putExtra("packType", 3);
                // The result comes back through the REQ_CODE_CREATE_CARE_ITEM branch, which
                // reloads the plan.
                startActivityForResult(intent2, REQ_CODE_CREATE_CARE_ITEM);
            } else {
                //当前患者尚未付款
                UIHelper.ToastMessage(this, "当前患者尚未付款");
            }
        }
    }


    /**
     * Opens the assessment screen with request code 1; a return with result code 1 makes
     * onActivityResult pass RESULT_OK up and close.
     */
    private void createTreatementRecord() {
        Intent intent = new Intent(this, CreateCareSummaryActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("groupId", groupId);
        intent.putExtra("mIllHistoryInfoId", mIllHistoryInfoId);
        intent.putExtra("packType", 3);
        startActivityForResult(intent, 1);
    }

    /**
     * The first two checks run before the RESULT_OK guard, so they react to their own result
     * codes; every check after the guard runs only when the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == PlanEditInfoActivity.RESULT_DRUG) {
            queryCarePlanByOrder();
        }
        if (requestCode == 1 && resultCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
        if (resultCode != RESULT_OK) {
            return;
        }

        if (resultCode == PlanMedicineOrderActivity.UDPATE_SUC_CODE) {
            queryCarePlanByOrder();
        }

        if (requestCode == SET_FOLLOW) {
            // The picked template is kept so a later start request sends its id, and the list is
            // rebuilt from it locally without a server call.
            careTemplateDetailData = (CareTemplateDetailData) data.getSerializableExtra("CareTemplateDetailData");
            adapter.removeAll();
            adapter.addData(CommonUitls.getGhnrList(careTemplateDetailData));
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQ_CODE_CREATE_CARE_ITEM) {
            queryCarePlanByOrder();
        }
    }

    /**
     * Request code for the follow schedule screen.
     */
    public static int SET_FOLLOW = 1235;
    /**
     * Null until the schedule screen returns a template; the start request then falls back to an
     * empty template id.
     */
    CareTemplateDetailData careTemplateDetailData;

    private static final int REQ_CODE_CREATE_CARE_ITEM = 1001;


    /**
     * Both paths end in the same label: the local path sets it directly, and the server path sets
     * it through the reload triggered by the UPDATESTARTTIME reply.
     */
    public void updateStartTime(String oldTime) {
        if (!TextUtils.isEmpty(carePlanId)) {
            final TimeDialog dialog = new TimeDialog(this, oldTime);
            dialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
                @Override
                public void onTimeResult(String result) {
                    if ("true".equals(String.valueOf(tv_time.getTag()))) {
                        tv_time.setText(result);
                    } else {
                        if (mDialog != null) {
                            mDialog.show();
                        }
                        HttpCommClient.getInstance().updateStartTime(context, mHandler, UPDATESTARTTIME, carePlanId, result);
                    }
                }
            });
            dialog.show();
        }
    }


    /**
     * Public so a list row can change its own schedule date; both the old and the new date are
     * sent with the schedule id, and the reply reloads the plan.
     */
    public void updateScheduleDate(final String schedulePlanId, final String oldDate) {

        final TimeDialog dialog = new TimeDialog(this, oldDate);
        dialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
            @Override
            public void onTimeResult(String result) {
                if (mDialog != null) {
                    mDialog.show();
                }
                HttpCommClient.getInstance().updateScheduleDate(context, mHandler, UPDATESCHEDULEDATE, schedulePlanId, oldDate, result);
            }
        });
        dialog.show();
    }


    /**
     * Gives each row its distance in days from today, finds the smallest, and scrolls there. For
     * rows 5, 2 and 9 days away, the minimum is the row at index 1 and the list scrolls to
     * position 2.
     */
    private void doDaySub() {
        if (adapter.getDataSet() == null || adapter.getDataSet().size() <= 0) {
            return;
        }
        for (Ghnr item : adapter.getDataSet()) {
            // getDaySub returns an absolute value, so a row three days past and one three days
            // ahead both get 3.
            item.setRecentDay(getDaySub(com.bellalia.common.utils.TimeUtils.getCurrentTimeSimple(), item.getFullDateStr()));
        }

        // Collections.min replaces its candidate only on a strictly smaller value, so among ties
        // the first row wins.
        Ghnr minItem = Collections.min(adapter.getDataSet(), new Comparator<Ghnr>() {
            @Override
            public int compare(Ghnr lhs, Ghnr rhs) {
                return lhs.getRecentDay() < rhs.getRecentDay() ? -1 : (lhs.getRecentDay() == rhs.getRecentDay() ? 0 : 1);
            }
        });

        for (int i = 0; i < adapter.getDataSet().size(); i++) {
            // Matching on both day count and id picks the same row min returned, not just any row
            // with an equal day count.
            if (adapter.getItem(i).getRecentDay() == minItem.getRecentDay() && adapter.getItem(i).getId() == minItem.getId()) {
                position = i;
                break;
            }
        }
        if (position > -1 && position < adapter.getDataSet().size()) {
            // Scrolling waits one second after the rows were set; the index is raised by one
            // because the header view takes list position 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshlistview.smoothScrollToPosition(position + 1);
                }
            }, 1000);

        }
    }

    /**
     * Index within the adapter data of the row nearest today; -1 until doDaySub finds one, which
     * blocks scrolling.
     */
    int position = -1;


    /**
     * 计算两日期相差天数
     */
    public static long getDaySub(String date1, String date2) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        long day = 0;
        try {
            Date date = myFormatter.parse(date1);
            Date mydate = myFormatter.parse(date2);
            day = (mydate.getTime() - date.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Math.abs(day);
    }

}
